/*
 * Screen where the user types a new phone number and a verification code and submits them to
 * replace the account's phone. The send button builds a SendMsgRequest and hands it to a
 * BindMobilePresenter, which is created on first use. The presenter answers through the
 * BindMobileContract.View callbacks. On sendMsgSuccess the button is locked and a CalculatorUtil
 * countdown created with 60 drives its label through onTick, then unlocks it in onOver. The submit
 * button posts phone and code as a form through AppBaseUrl; on success it stores the new phone
 * locally and closes the screen.
 */
package com.calsalia.zaoban.activity.my;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.CheckCodeRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.ai.xuyan.lib_net.tools.CalculatorUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.login.contract.BindMobileContract;
import com.calsalia.zaoban.activity.login.presenter.BindMobilePresenter;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseNoActivity;
import com.calsalia.zaoban.tools.UserUtils;
import com.xuyan.base.util.StringTools;

import okhttp3.FormBody;

import org.json.JSONObject;

@Route(path = "/activity/my/BindNewMobileNumberActivity")
public class BindNewMobileNumberActivity extends BaseNoActivity implements BindMobileContract.View, CalculatorUtil.OnOverListener {

    /**
     * Stays null until getPresenter first runs, so every presenter access goes through that
     * method.
     */
    private BindMobilePresenter mPresenter;
    @BindView(R.id.login_ed_phone)
    EditText et_bind_phone;

    @BindView(R.id.login_ed_code)
    EditText login_ed_code;

    @BindView(R.id.bt_bind_send)
    Button bt_bind_send;

    private CalculatorUtil calculatorUtil;
    /**
     * Country prefix sent with each code request; nothing in this screen reassigns it, so the
     * empty-prefix check in sendMsg passes while it keeps this value.
     */
    private String select_pre = "+86";
    /**
     * Copied from select_pre when a code is reported sent, recording the prefix that code was
     * issued for.
     */
    private String submit_pre;

    @BindView(R.id.btn_new_phone)
    Button btn_new_phone;//提交

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_binding_new_mobile_phone;
    }

    @Override
    protected void initView() {
    }
    @Override
    protected void regUIEvent() {
        // Code sending goes through the presenter, while submitting (next listener) calls the HTTP
        // helper directly.
        bt_bind_send.setOnClickListener(v -> sendMsg());
        btn_new_phone.setOnClickListener(v -> {
            changePhone();

        });
    }
    /**
     * Checks run in order and stop at the first failure, e.g. an empty phone field shows the
     * enter-phone toast and sends nothing.
     */
    private void sendMsg() {
        String phone = getEtitText(et_bind_phone);
        //配置手机号
        if (StringTools.isEmpty(phone)) {
            toast(getString(R.string.s_please_enter_phone));
            return;
        }
        if (StringTools.isEmpty(select_pre)) {
            toast(getString(R.string.s_please_select_pre));
            return;
        }
        SendMsgRequest request = new SendMsgRequest();
        request.setPhone(phone);
        request.setPre(select_pre);
        getPresenter().sendMsg(request);
    }
    private void checkCode() {
        //配置手机号
        String phone = getEtitText(et_bind_phone);
        if (StringTools.isEmpty(phone)) {
            toast(getString(R.string.s_please_enter_phone));
            return;
        }

        String code = getEtitText(login_ed_code);
        if (StringTools.isEmpty(code)) {
            toast(getString(R.string.s_please_enter_code));
            return;
        }else {
            submit_pre = select_pre;
            toast(getString(R.string.s_code_send_success));
            calculatorUtil = new CalculatorUtil(this, 60, this);
            bt_bind_send.setClickable(false);
            calculatorUtil.startTimer();
        }
        CheckCodeRequest request = new CheckCodeRequest();
        request.setPhone(phone);
        request.setCode(code);
        request.setPre(submit_pre);
        getPresenter().checkCode(request);
    }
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
        if (StringTools.isNotEmpty(message)) {
            toast(message);
        }
    }

    @Override
    public void sendMsgSuccess() {
        // Taken at send time so a later check uses the prefix the code was issued for.
        submit_pre = select_pre;
        toast(getString(R.string.s_code_send_success));
        // The old countdown is stopped first so two timers never drive the same button label at
        // once.
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
        }
        calculatorUtil = new CalculatorUtil(this, 60, this);
        // Unclickable until onOver, which keeps the user from requesting another code
        // mid-countdown.
        bt_bind_send.setClickable(false);
        calculatorUtil.startTimer();
    }

    @Override
    public void checkCodeSuccess(String phone, String pre) {
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
        }
        // Saves the text currently in the field, not the phone argument of this callback.
        UserUtils.savePhone(getEtitText(et_bind_phone));
        toast("绑定成功");

        finish();
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse) {

    }

    @Override
    public BindMobilePresenter getPresenter() {
        // Lazy creation wires view and context once; later calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new BindMobilePresenter();
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        return mPresenter;
    }

    @Override
    public void onOver() {
        // Restores the button's clickability and its original label when the countdown ends, then
        // stops the timer.
        bt_bind_send.setClickable(true);
        bt_bind_send.setText(getString(R.string.login_send_verification_code));
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
        }
    }
    /**
     * Field values are posted as typed, with no local empty check; onFailure only hides the
     * progress dialog and shows no message.
     */
    private void changePhone() {
        showProgress();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("phone",getEtitText(et_bind_phone));
        formBody.add("code",getEtitText(login_ed_code));
        AppBaseUrl.OKHttpPost(AppBaseUrl.changePhone(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                dismissProgress();
                // Re-reads the field at response time, so the stored phone is whatever the field
                // holds when the reply arrives.
                UserUtils.savePhone(getEtitText(et_bind_phone));
                toast(response.optString("msg"));
                finish();
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                dismissProgress();
            }
        });
    }

    @Override
    public void onTick(int tick) {
        // A tick of 42 shows "42s" on the send button.
        bt_bind_send.setText(String.valueOf(tick) + "s");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating this screen's button after the activity
        // is destroyed.
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
        }
        super.onDestroy();
    }
}
