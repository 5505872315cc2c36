package com.calsalia.zaoban.activity.my.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.response.AppInfoResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;

@Route(path = "/activity/aboutus/AboutUsActivity")
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.rl_about_introduce)
    RelativeLayout rlAboutIntroduce;
    @BindView(R.id.rl_about_kefu)
    RelativeLayout rlAboutKefu;
    @BindView(R.id.tv_about_url_copy)
    TextView tvAboutUrlCopy;
    @BindView(R.id.rl_about_url)
    RelativeLayout rlAboutUrl;
    @BindView(R.id.tv_about_email_copy)
    TextView tvAboutEmailCopy;
    @BindView(R.id.rl_about_email)
    RelativeLayout rlAboutEmail;
    @BindView(R.id.tv_about_kefu)
    TextView tvAboutKefu;
    @BindView(R.id.tv_about_url)
    TextView tvAboutUrl;
    @BindView(R.id.tv_about_email)
    TextView tvAboutEmail;
    @BindView(R.id.tv_about_copyright)
    TextView tvAboutCopyright;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_about_us;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        // Results arrive through onNext. onError, onErr and onComplete are empty, so after a
        // failure the text views keep whatever text the layout gave them.
        IndexNetFactory.getInstence(this).appInfo(new HttpCallBack<BaseResponse<AppInfoResponse>>() {
            @Override
            public void onNext(BaseResponse<AppInfoResponse> baseResponseBaseResponse) {
                // If the whole response is null, no views are updated.
                if (baseResponseBaseResponse != null) {
                    tvAboutUrl.setText(baseResponseBaseResponse.getData().getDomain());
                    tvAboutEmail.setText(baseResponseBaseResponse.getData().getEmail());
                    tvAboutKefu.setText(baseResponseBaseResponse.getData().getKefu());
                    tvAboutCopyright.setText(baseResponseBaseResponse.getData().getCopyright());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onErr(int paramCode, String message) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void regUIEvent() {
        rlAboutIntroduce.setOnClickListener(v -> {

        });
        rlAboutKefu.setOnClickListener(v -> {

            // ACTION_DIAL only opens the dialer with the number filled in and places no call. It
            // reads the text on screen, so tapping before the response arrives uses the layout's
            // default text.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvAboutKefu.getText().toString()));
            startActivity(intent);
        });
        tvAboutUrlCopy.setOnClickListener(v -> {

            // Copies exactly the text shown in the URL view, which is the domain once onNext has
            // run.
            copyTextToClipboard(tvAboutUrl.getText().toString());
        });
        tvAboutEmailCopy.setOnClickListener(v -> {
            copyTextToClipboard(tvAboutEmail.getText().toString());
        });
    }
}
