/*
 * Teen-mode status screen. setView reads the stored login user's youth flag and sets the button
 * and title texts to match. The button opens the confirm screen to turn the mode off, or the
 * password-entry screen to turn it on. An UnLockEvent, handled on the main thread, reruns setView,
 * so the texts follow a change made on the confirm screen. The presenter is created lazily, and
 * both success callbacks are empty here.
 */
package com.calsalia.zaoban.activity.my;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.UnlockYouthRequest;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.TeenageersContract;
import com.calsalia.zaoban.activity.my.presenter.TeenagersPresenter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.UnLockEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.xuyan.base.util.StringTools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置青少年模式
 */
@Route(path = "/activity/my/TeenagersActivity")
public class TeenagersActivity extends BaseActivity implements TeenageersContract.View {

    private TeenagersPresenter presenter;
    /**
     * Flag cached by setView. The click handler branches on it, so it is refreshed together with
     * the texts.
     */
    private int youth;

    @BindView(R.id.set_bt_kaiqi)
    Button set_bt_kaiqi;

    @BindView(R.id.tv_teenager_title)
    TextView tv_teenager_title;

    @Override protected int getLayoutResource() {
        return R.layout.activity_teenagers;
    }

    @Override protected void initView() {
        setTitle(getString(R.string.s_teenagers_mode));

        setView();
    }

    private void setView() {
        youth = UserUtils.getLoginUser().getYouth();

        if (youth == 1) {
            set_bt_kaiqi.setText("关闭青少年模式");
            tv_teenager_title.setText("青少年模式已开启");
        } else {
            set_bt_kaiqi.setText("开启青少年模式");
            tv_teenager_title.setText("青少年模式未开启");
        }
    }


    @Override protected void regUIEvent() {
        set_bt_kaiqi.setOnClickListener(v -> {
            // 已开启时输入密码关闭，否则设置新密码
            if (youth == 1) {
                // Hands an empty string and 1 to the confirm screen. There, an empty password with
                // type 1 sends an unlock request of type 2.
                StartActivityTools.toTeenagersQuerenActivity("", 1);
            } else {
                // Only this branch finishes the screen. On the turn-off path it stays open, so the
                // UnLockEvent can refresh it.
                StartActivityTools.toTeenagersShuruActivity();
                finish();
            }
        });
    }


    @Override public void showLoading() {
        showProgress();
    }

    @Override public void hideLoading() {
        dismissProgress();
    }

    @Override public void showError(String msg) {
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
    }

    @Override public void unlockYouthSuccess(UnlockYouthRequest unlockYouthRequest) {

    }

    @Override public void setYouthSuccess(UnlockYouthRequest unlockYouthRequest) {

    }

    /**
     * Built on the first call with this activity as both context and view; later calls reuse the
     * same instance.
     */
    @Override public TeenagersPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TeenagersPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }


    /**
     * Reloads the flag and the texts after the confirm screen posts UnLockEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnLockEvent messageEvent) {
        setView();
    }

}
