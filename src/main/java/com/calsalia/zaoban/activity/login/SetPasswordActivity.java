/*
 * Collects a new password twice for the phone number and prefix passed in the launching intent,
 * checks the input locally, and hands a RegisterRequest to a lazily created presenter. A button
 * click drives setPwd, which stops at the first failed check with a toast. The presenter reports
 * back through showLoading, hideLoading, showError and setPwdSuccess. setPwdSuccess opens the
 * login screen with the phone number and then closes this one.
 */
package com.calsalia.zaoban.activity.login;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.RegisterRequest;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.login.contract.SetPasswordContract;
import com.calsalia.zaoban.activity.login.presenter.SetPasswordPresenter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.RegTools;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.xuyan.base.util.StringTools;

/**
 * 设置密码
 */
@Route(path = "/activity/SetPasswordActivity")
public class SetPasswordActivity extends BaseActivity implements SetPasswordContract.View {

    @BindView(R.id.login_ed_password)
    EditText login_ed_password;

    @BindView(R.id.et_set_pwd_again)
    EditText et_set_pwd_again;

    @BindView(R.id.btn_set_pwd)
    Button btn_set_pwd;

    private String phone, pre;
    private SetPasswordPresenter mPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        // phone and pre are read once and copied into every request; if the extras are absent,
        // both stay null.
        phone = getIntent().getStringExtra("KEY_STRING");
        pre = getIntent().getStringExtra("KEY_STRING_PRE");
    }

    @Override
    protected void regUIEvent() {
        btn_set_pwd.setOnClickListener(v -> {
            setPwd();
        });
    }

    /* ------------------------       方法      ------------------------ */

    private void setPwd() {
        String pwd = getEtitText(login_ed_password);
        if (StringTools.isEmpty(pwd)) {
            toast(getString(R.string.s_please_enter_pwd));
            return;
        }

        // The format rule lives in RegTools.isPassword; the toast only describes it to the user.
        if (!RegTools.isPassword(pwd)) {
            toast("请输入8-16位数字或字母组成的密码");
            return;
        }

        String pwd_again = getEtitText(et_set_pwd_again);
        if (StringTools.isEmpty(pwd_again)) {
            toast(getString(R.string.s_please_enter_pwd_again));
            return;
        }

        // This compare runs only after both fields are non-empty, so a blank second field shows
        // its own message instead of the mismatch one.
        if (!pwd.equals(pwd_again)) {
            toast(getString(R.string.s_enter_pwd_again_err));
            return;
        }

        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setPre(pre);
        request.setPassword(pwd);
        // Both values are sent, although they are known to be equal at this point.
        request.setPassword_confirm(pwd_again);
        getPresenter().setPwd(request);
    }

    /* ------------------------       回调      ------------------------ */

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String message) {
        // Empty messages are dropped, so a failure without text shows nothing.
        if (StringTools.isNotEmpty(message)) {
            toast(message);
        }
    }

    @Override
    public void setPwdSuccess(String phone) {
        StartActivityTools.toLoginActivity(phone);
        finish();
    }

    /* ------------------------       presenter      ------------------------ */

    @Override
    public SetPasswordPresenter getPresenter() {
        // The presenter is created on first use and reused, so setView and setContext run only
        // once.
        if (mPresenter == null) {
            mPresenter = new SetPasswordPresenter();
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        return mPresenter;
    }
}
