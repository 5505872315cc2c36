/*
 * Settings screen. initView reads an int extra that decides whether the invite-code row shows, and
 * fills in the phone and version labels. regUIEvent wires each row to navigation, logout, the
 * agreement pages, invite-code submission or an update check. onResume reloads the teen-mode label
 * from the stored login user each time the screen comes back. Submitting a code sends it over the
 * network; a success code closes the screen and posts BindSuccessEvent.
 */
package com.calsalia.zaoban.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.PromoteNetFactory;
import com.ai.xuyan.lib_net.request.BindingRelationRequest;
import com.ai.xuyan.lib_net.response.BindingRelationResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.WebActivityBean;
import com.calsalia.zaoban.event.BindSuccessEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.updata.UpDataVersion;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.xuyan.base.util.StringTools;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path, so other screens can open it by route string instead of by
 * class.
 */
@Route(path = "/activity/my/SettingActivity")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_setting_bang)
    RelativeLayout rl_setting_bang;
    @BindView(R.id.rl_setting_teenagers)
    RelativeLayout rl_setting_teenagers;
    @BindView(R.id.rl_set_black)
    RelativeLayout rl_set_black;
    @BindView(R.id.rl_setting_user_agreement)
    RelativeLayout rl_setting_user_agreement;
    @BindView(R.id.rl_setting_privacy_agreement)
    RelativeLayout rl_setting_privacy_agreement;
    @BindView(R.id.sy_bt_logout)
    Button sy_bt_logout;
    @BindView(R.id.st_tv_phone)
    TextView st_tv_phone;
    @BindView(R.id.tv_set_tennager_mode)
    TextView tv_set_tennager_mode;
    @BindView(R.id.tv_set_app_update)
    TextView tv_set_app_update;

    /**
     * Invite-code input. It can only be used while llInputCode is visible.
     */
    @BindView(R.id.ed_input_code)
    EditText edInputCode;
    @BindView(R.id.tv_sure_code)
    TextView tvSureCode;
    @BindView(R.id.ll_input_code)
    LinearLayout llInputCode;

    @BindView(R.id.rl_app_update)
    RelativeLayout rl_app_update;

    @Override protected int getLayoutResource() {
        return R.layout.activity_setting;
    }

    /**
     * Value of the "KEY_INT" extra. 0 is also what a missing extra yields, and it keeps the
     * invite-code row visible.
     */
    private int puid;
    /**
     * Youth flag last read in onResume. 1 means teen mode is on; any other value means off.
     */
    private int youth;

    @Override protected void initView() {
        setTitle(getString(R.string.app_set));

        // Example: an extra of 123 hides the invite-code row; no extra gives 0, so the row shows.
        puid = getIntent().getIntExtra("KEY_INT", 0);

        // 已有 puid 时隐藏邀请码输入
        if (puid != 0) {
            llInputCode.setVisibility(View.GONE);
        } else {
            llInputCode.setVisibility(View.VISIBLE);
        }

        // Adding the value to an empty string hands setText a String, whatever type getPhone
        // returns.
        st_tv_phone.setText("" + UserUtils.getPhone());
        // The version label is a fixed text, not read from the installed package.
        tv_set_app_update.setText("1.2.2");
    }

    @Override protected void regUIEvent() {
        // 老的手机号码找回
        rl_setting_bang.setOnClickListener(v -> {
            StartActivityTools.toBindOldMobileNumberActivity();
        });
        // 设置青少年模式
        rl_setting_teenagers.setOnClickListener(v -> {
            StartActivityTools.toTeenagersActivity();
        });
        // 黑名单
        rl_set_black.setOnClickListener(v -> {
            StartActivityTools.toBlackActivity();
        });
        // 退出当前账户
        sy_bt_logout.setOnClickListener(v -> {
            // Signs out of the NIM messaging service before the local user data is cleared. It
            // then starts the login screen and finishes every open activity.
            NIMClient.getService(AuthService.class).logout();
            UserUtils.clear();
            StartActivityTools.toLoginActivity();
            ActivityUtils.finishAllActivities();
        });
        // 用户协议
        rl_setting_user_agreement.setOnClickListener(v -> {
            // Both agreement rows open the same article-detail screen with rid 0. They differ only
            // in title and type: 4 here, 2 for the privacy policy.
            WebActivityBean webActivityBean = new WebActivityBean();
            webActivityBean.setRid(0);
            webActivityBean.setTitle("用户协议");
            webActivityBean.setType(4);
            StartActivityTools.toArticleDetailActivity(webActivityBean);
        });
        // 隐私政策
        rl_setting_privacy_agreement.setOnClickListener(v -> {
            WebActivityBean webActivityBean = new WebActivityBean();
            webActivityBean.setRid(0);
            webActivityBean.setTitle("隐私政策");
            webActivityBean.setType(2);
            StartActivityTools.toArticleDetailActivity(webActivityBean);
        });

        // 确定邀请码
        tvSureCode.setOnClickListener(v -> {
            submitCode();
        });

        // 检查版本更新
        rl_app_update.setOnClickListener(v -> {
            // Each tap builds a new UpDataVersion tied to this activity.
            new UpDataVersion(SettingActivity.this).version(true);
        });
    }

    /**
     * An empty code only shows a toast and sends no request. Otherwise a progress dialog is shown,
     * and every callback below dismisses it.
     */
    private void submitCode() {
        String code = getEtitText(edInputCode);
        if (StringTools.isEmpty(code)) {
            toast(getString(R.string.s_please_input_invite_code));
            return;
        }
        showProgress();
        BindingRelationRequest request = new BindingRelationRequest();
        request.setInvite(code);
        PromoteNetFactory.getInstence(this).bindingRelation(request, new HttpCallBack<BaseResponse<BindingRelationResponse>>() {
            @Override public void onNext(BaseResponse<BindingRelationResponse> t) {
                dismissProgress();
                toast(t.getMsg());
                // Only a SUCCESS code closes the screen and posts BindSuccessEvent for subscribers
                // elsewhere. Any other code just leaves the server message shown by the toast
                // above.
                if (t.getCode() == ResultCode.SUCCESS) {
                    finish();
                    EventBus.getDefault().post(new BindSuccessEvent());
                }
            }

            // onError only hides the progress dialog and shows no message. onErr also toasts the
            // text it gets.
            @Override public void onError(Throwable e) {
                dismissProgress();
            }

            // onComplete dismisses again, so one successful request can call dismissProgress more
            // than once.
            @Override public void onComplete() {
                dismissProgress();
            }

            @Override public void onErr(int code, String text) {
                dismissProgress();
                toast(text);
            }
        });
    }


    /**
     * This runs on every return to the foreground, so the label picks up changes made in the
     * teen-mode screens, which save the youth flag to the stored user.
     */
    @Override protected void onResume() {
        super.onResume();

        youth = UserUtils.getLoginUser().getYouth();// 1 开启，其他关闭

        if (tv_set_tennager_mode != null) {
            if (youth == 1) {
                tv_set_tennager_mode.setText("开");
            } else {
                tv_set_tennager_mode.setText("关");
            }
        }
    }
}
