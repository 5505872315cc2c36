/*
 * Shows the result of an online search on a radar view. It reads the request passed in the intent
 * and sends it once, from regUIEvent. On success it shows the signed-in user's avatar, adds each
 * result's avatar to the radar and then starts the radar. While the screen is open it listens to
 * the shared notification handler, so a pair-join notification opens a result fragment. It removes
 * that listener in onDestroy.
 */
package com.calsalia.zaoban.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.OnlineFindBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.request.OnlineFindRequest;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.fragment.FindPeopleResultFragment;
import com.calsalia.zaoban.nim.ImageUtils;
import com.calsalia.zaoban.nim.bean.JoinNotificationBean;
import com.calsalia.zaoban.nim.handler.NimNotificationHandler;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.view.RadarRandomView;
import com.xuyan.base.uikit.image.GlideRoundTransform;

import java.util.List;

@Route(path = "/activity/find/FindPeopleRadarActivity")
public class FindPeopleRadarActivity extends BaseActivity {


    @BindView(R.id.rl_lll)
    RelativeLayout rlLll;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rrv)
    RadarRandomView rrv;

    /**
     * Read from the intent in initView and sent unchanged to onlineFind; it is null if the extra
     * is absent.
     */
    OnlineFindRequest request;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_find_people_radar;
    }

    @Override
    protected void initView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rrv.getLayoutParams();
        // Sets the radar's height to the app's screen width; the cast assumes the radar's parent
        // is a RelativeLayout.
        layoutParams.height = ScreenUtils.getAppScreenWidth();
        rrv.setLayoutParams(layoutParams);
        // Stays hidden until the search succeeds and onNext loads the avatar; on failure it stays
        // hidden.
        ivHead.setVisibility(View.INVISIBLE);
        request = getIntent().getParcelableExtra("KEY_PARCELABLE");
        // setOnPairJoinListener takes a single listener object. It is set back to null in
        // onDestroy so the handler stops calling into this activity once it is gone.
        NimNotificationHandler.getInstance().setOnPairJoinListener(new NimNotificationHandler.OnPairJoinListener() {
            @Override
            public void onPairJoin(JoinNotificationBean bean) {
                FindPeopleResultFragment.newInstance(bean).showAdd(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected void regUIEvent() {
        // Loads each radar image as a bitmap through Glide with a round transform built from res,
        // caches on disk with DiskCacheStrategy.ALL, and shows the launcher icon if loading fails.
        // The casts keep the RequestBuilder type across the chained calls.
        rrv.setOnImageViewListener(new RadarRandomView.OnImageViewListener() {
            @Override
            public void onViewInit(ImageView view, String imgUrl, int res) {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                        .asBitmap()
                        .load(imgUrl)
                        .transform(new GlideRoundTransform(view.getContext(), res)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .error(R.mipmap.ic_launcher))
                        .into(view);
            }

            @Override
            public void onImageViewClicked(ImageView view) {
                //点击了好友
            }
        });
        doOnlineFind();
    }


    private void doOnlineFind() {
        SkillNetFactory.getInstence(this).onlineFind(request, new HttpCallBack<BaseResponse<List<OnlineFindBean>>>() {

            @Override
            public void onError(Throwable e) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {
                toast(errString);
            }

            @Override
            public void onNext(BaseResponse<List<OnlineFindBean>> baseResponse) {
                // The avatar URL is the image base path joined with the logged-in user's avatar
                // value; 60 is passed through to ImageUtils.
                ImageUtils.setImageRoundByString(ivHead.getContext(), ivHead,
                        Constants.IMG_PATH + UserUtils.getLoginUser().getAvatar(),
                        R.mipmap.ic_launcher, 60);
                ivHead.setVisibility(View.VISIBLE);
                // Each result adds one avatar URL; an empty list adds none, and show is still
                // called.
                for (OnlineFindBean bean : baseResponse.getData()) {
                    rrv.addKeyWord(Constants.IMG_PATH + bean.getAvatar());
                }
                rrv.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so pair-join notifications stop opening fragments on this activity after it is
        // destroyed.
        NimNotificationHandler.getInstance().setOnPairJoinListener(null);
    }
}
