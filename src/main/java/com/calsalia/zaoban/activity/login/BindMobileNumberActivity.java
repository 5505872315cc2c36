/*
 * Screen that binds a phone number using an SMS verification code. The send button asks the
 * presenter to send a code. On sendMsgSuccess a 60-tick countdown starts: the button is locked and
 * shows the seconds left, and onOver unlocks it. The submit button sends a LoginRequest with the
 * phone, the code and the link code from the launching intent. loginSuccess then routes by the
 * response type and avatar. The presenter is created on first use, and onDestroy stops any running
 * countdown.
 */
package com.calsalia.zaoban.activity.login;

import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.CheckCodeRequest;
import com.ai.xuyan.lib_net.request.LoginRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.ai.xuyan.lib_net.tools.CalculatorUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogInputQRcode;
import com.calsalia.zaoban.activity.login.contract.BindMobileContract;
import com.calsalia.zaoban.activity.login.presenter.BindMobilePresenter;
import com.calsalia.zaoban.base.BaseNoActivity;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.xuyan.base.util.StringTools;

/**
 * ARouter path under which this screen is registered and launched.
 */
@Route(path = "/activity/BindMobileNumberActivity")
public class BindMobileNumberActivity extends BaseNoActivity implements BindMobileContract.View, CalculatorUtil.OnOverListener {
    @BindView(R.id.login_ed_phone)
    EditText et_bind_phone;
    @BindView(R.id.login_ed_code)
    EditText login_ed_code;
    @BindView(R.id.login_btn)
    Button login_bind_btn;
    @BindView(R.id.bt_bind_send)
    TextView bt_bind_send;
    /**
     * Dialing prefix sent with code requests; this class never reassigns it, so "+86" is always
     * used.
     */
    private String select_pre = "+86";
    private String phoneS;
    /**
     * Read from the intent extra "KEY_STRING" in initView; null when the extra is absent, and
     * passed on unchanged in the login request.
     */
    private String link_code;
    /**
     * Records the prefix in use when a code was sent.
     */
    private String submit_pre;
    private BindMobilePresenter mPresenter;
    /**
     * Countdown driving the send button; replaced on each successful send and stopped in onOver,
     * checkCodeSuccess and onDestroy.
     */
    private CalculatorUtil calculatorUtil;
    private DialogInputQRcode dialogInputQRcode;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_binding_mobile_phone;
    }

    @Override
    protected void initView() {
        setTitle("");
        link_code = getIntent().getStringExtra("KEY_STRING");

    }

    @Override
    protected void regUIEvent() {
        bt_bind_send.setOnClickListener(v -> sendMsg());
        login_bind_btn.setOnClickListener(v -> changePhone());
    }

    /**
     * 发送验证码
     */
    private void sendMsg() {
        // The number is kept in phoneS, while changePhone sends the field's text at submit
        // time. It stays null until a send is attempted.
        phoneS = getEtitText(et_bind_phone);
        // The phone is checked first, so an empty number reports only the phone message even if
        // the prefix is also empty.
        if (StringTools.isEmpty(phoneS)) {
            toast(getString(R.string.s_please_enter_phone));
        } else if (StringTools.isEmpty(select_pre)) {
            toast(getString(R.string.s_please_select_pre));
        } else {
            SendMsgRequest sendMsgRequest = new SendMsgRequest();
            sendMsgRequest.setPhone(phoneS);
            sendMsgRequest.setPre(select_pre);
            getPresenter().sendMsg(sendMsgRequest);

        }


    }

    /**
     * 输入验证码;
     */
    private void checkCode() {
        String phone = getEtitText(et_bind_phone);
        if (StringTools.isEmpty(phone)) {
            toast(getString(R.string.s_please_enter_phone));
        } else {
            String code = getEtitText(login_ed_code);
            if (StringTools.isEmpty(code)) {
                toast(getString(R.string.s_please_enter_code));
            } else {
                submit_pre = select_pre;
                toast(getString(R.string.s_code_send_success));

                // This starts a new countdown without stopping one that may already be running,
                // whereas startTime stops the old one first.
                calculatorUtil = new CalculatorUtil(this, 60, this);
                bt_bind_send.setClickable(false);
                calculatorUtil.startTimer();

                CheckCodeRequest checkCodeRequest = new CheckCodeRequest();
                checkCodeRequest.setPhone(phone);
                checkCodeRequest.setCode(code);
                checkCodeRequest.setPre(submit_pre);
                getPresenter().checkCode(checkCodeRequest);
            }
        }
    }

    /**
     * 显示进度条
     */
    @Override
    public void showLoading() {
        showProgress();
    }


    /**
     * 隐藏进度条
     */
    @Override
    public void hideLoading() {
        dismissProgress();
    }


    @Override
    public void showError(String s) {
        // Messages for which StringTools.isNotEmpty is false are silently dropped.
        if (StringTools.isNotEmpty(s)) {
            toast(s);
        }

    }

    @Override
    public void sendMsgSuccess() {
        submit_pre = select_pre;
        toast(getString(R.string.s_code_send_success));
        startTime();
    }

    private void startTime() {
        // Stops the previous countdown so two timers never drive the same button when a code is
        // resent.
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
        }
        // This activity serves as both the context and the listener, so onTick and onOver below
        // receive the ticks of this 60-tick run.
        calculatorUtil = new CalculatorUtil(this, 60, this);
        // bt_bind_send becomes null after the view binding is cleared, so it is checked before
        // styling.
        if (bt_bind_send != null) {
            bt_bind_send.setClickable(false);
            bt_bind_send.setBackgroundResource(R.drawable.shape_login_btn_code_get);
            bt_bind_send.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        calculatorUtil.startTimer();
    }

    /**
     * 跳转到设置密码页面
     */
    @Override
    public void checkCodeSuccess(String phone, String pre) {
        // Stops the countdown before the screen finishes so its callbacks no longer update the
        // button.
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
        }
        StartActivityTools.toSetPasswordActivity(phone, pre);
        finish();
    }

    /**
     * 登录成功后的回调
     */
    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        // Type 1 with an avatar goes to the main screen, and type 1 with an empty avatar goes to
        // personal setup; any other type, e.g. 2, opens the QR code dialog.
        if (loginResponse.getType() == 1) {
            if (StringTools.isNotEmpty(loginResponse.getAvatar())) {
                StartActivityTools.toMainActivity();
            } else {
                StartActivityTools.toSetupPersonalinformationActivity();

            }
        }else {
            login_oc();
        }
    }

    @Override
    public BindMobilePresenter getPresenter() {
        // Lazily created and wired to this view and context in one place, so every caller gets a
        // ready presenter.
        if (mPresenter == null) {
            mPresenter = new BindMobilePresenter();
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        return mPresenter;
    }

    /**
     * 倒计时结束，恢复发送按钮
     */
    @Override
    public void onOver() {
        // Restores the button's click handling, label, background and text colour that startTime
        // changed.
        if (bt_bind_send != null) {
            bt_bind_send.setClickable(true);
            bt_bind_send.setText((getString(R.string.login_send_verification_code)));
            bt_bind_send.setBackgroundResource(R.drawable.login_but_code);
            bt_bind_send.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
        }
    }

    private void changePhone() {
        // Reads the field's text at submit time, so a number edited after sending the code is the
        // one submitted.
        String phone = getEtitText(et_bind_phone);
        String code = getEtitText(login_ed_code);
        if (StringTools.isEmpty(phone)) {
            toast(getString(R.string.ed_please_phone));
        } else if (StringTools.isEmpty(code)) {
            toast(getString(R.string.s_please_enter_code));
        } else {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setPhone(phone);
            loginRequest.setCode(code);
            // May be null when the screen was opened without the extra.
            loginRequest.setLink_code(link_code);
            getPresenter().login(loginRequest);
        }
    }

    /***
     * 弹出输入二维码对话框
     */
    private void login_oc() {
        // The dialog's returned string is ignored; any result leads to the personal information
        // setup screen.
        dialogInputQRcode = new DialogInputQRcode(this, new DialogInputQRcode.backString() {
            @Override
            public void backResult(String string) {
                StartActivityTools.toSetupPersonalinformationActivity();
            }
        });
        dialogInputQRcode.show();
    }

    @Override
    public void onTick(int tick) {


        if (bt_bind_send != null) {
            // Shows the remaining count with a seconds suffix, e.g. a tick of 42 shows "42s".
            bt_bind_send.setText(String.valueOf(tick) + "s");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and drops the countdown so no tick arrives after the activity is destroyed.
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
            calculatorUtil = null;
        }
    }
}
