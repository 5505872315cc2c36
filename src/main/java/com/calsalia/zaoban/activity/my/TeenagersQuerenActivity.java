/*
 * Teen-mode password confirmation with two modes, chosen by the "KEY_STRING" extra. With no
 * password, the entered code goes out as an unlock request: type 2 when the "KEY_INT" extra is 1,
 * type 1 otherwise. With a password, the new entry is compared against it; a match sends a set
 * request, and a mismatch returns to the entry screen. The presenter reports back through
 * unlockYouthSuccess or setYouthSuccess. These update the stored user's youth flag where needed,
 * then post UnLockEvent or reopen the status screen, and close this screen.
 */
package com.calsalia.zaoban.activity.my;

import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.UnlockYouthRequest;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.TeenageersContract;
import com.calsalia.zaoban.activity.my.presenter.TeenagersPresenter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.CEditText;
import com.calsalia.zaoban.event.UnLockEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.xuyan.base.util.StringTools;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认密码
 */
@Route(path = "/activity/my/TeenagersQuerenActivity")
public class TeenagersQuerenActivity extends BaseActivity implements TeenageersContract.View {

    @BindView(R.id.c_edit_text_view_circle)
    CEditText c_edit_text_view_circle;

    @BindView(R.id.set_tv_mima)
    TextView set_tv_mima;

    @BindView(R.id.tv_teenager_tips)
    TextView tv_teenager_tips;

    /**
     * Value of "KEY_INT". 1 selects the turn-off unlock; any other value, including the default 0,
     * sends unlock type 1.
     */
    private int type = 0;

    /**
     * Code typed on the entry screen. When it is empty, this screen asks for the current password
     * instead of a repeat.
     */
    private String password;
    private TeenagersPresenter presenter;

    @Override protected int getLayoutResource() {
        return R.layout.activity_teenagers_queren;
    }

    @Override protected void initView() {
        setTitle(getString(R.string.s_teenagers_mode));

        password = getIntent().getStringExtra("KEY_STRING");
        type = getIntent().getIntExtra("KEY_INT", 0);

        // Only the enter-current-password mode changes the prompt texts; in compare mode the
        // layout's own texts stay.
        if (StringTools.isEmpty(password)) {
            set_tv_mima.setText("输入密码");
            tv_teenager_tips.setText("青少年模式已开启,需先输入密码");
        }

    }

    @Override protected void regUIEvent() {
        // Runs with the complete code once the circle input is full.
        c_edit_text_view_circle.setOnFinishListener(msg -> {
            if (StringTools.isEmpty(password)) { // No data
                UnlockYouthRequest unlockYouthRequest = new UnlockYouthRequest();
                unlockYouthRequest.setPassword(msg);
                // Example: opened with an empty string and 1, type is 1, so the request goes out
                // with type 2.
                if (type == 1) { // 关闭青少年模式
                    unlockYouthRequest.setType(2);
                    getPresenter().unlockYouth(unlockYouthRequest);
                } else {
                    unlockYouthRequest.setType(1);
                    getPresenter().unlockYouth(unlockYouthRequest);
                }

            } else { // 2次输入密码是否相同
                if (password.equals(msg)) {
                    UnlockYouthRequest unlockYouthRequest = new UnlockYouthRequest();
                    unlockYouthRequest.setType(1);
                    unlockYouthRequest.setPassword(msg);
                    getPresenter().setYouth(unlockYouthRequest);

                } else {
                    // On a mismatch the user goes back to the entry screen to choose a new code
                    // instead of retrying here.
                    toast("输入密码不一致，请重新输入！");
                    StartActivityTools.toTeenagersShuruActivity();
                    finish();
                }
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
        // Type 1 only posts the event. Type 2 first saves youth 0 to the stored user, so the
        // status screen's setView and the settings screen's onResume read the mode as off.
        if (unlockYouthRequest.getType() == 1) {
            // 解锁
            EventBus.getDefault().post(new UnLockEvent());
            finish();
        } else { // 需要更新本地的user
            LoginResponse loginResponse = UserUtils.getLoginUser();
            loginResponse.setYouth(0);
            UserUtils.saveLoginUser(loginResponse);

            EventBus.getDefault().post(new UnLockEvent());
            finish();
        }

    }

    @Override public void setYouthSuccess(UnlockYouthRequest unlockYouthRequest) {
        // 更新成功，保存本地的数据
        // 需要更新本地的user
        LoginResponse loginResponse = UserUtils.getLoginUser();
        // The flag is saved before the status screen opens, because that screen's initView reads
        // the stored user.
        loginResponse.setYouth(1);
        UserUtils.saveLoginUser(loginResponse);
        StartActivityTools.toTeenagersActivity();
        finish();
    }

    @Override public TeenagersPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TeenagersPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }
}
