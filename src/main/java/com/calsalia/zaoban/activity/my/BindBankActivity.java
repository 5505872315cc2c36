/*
 * Screen for binding or editing bank card details. It pre-fills the form from an optional
 * CashWayBank extra. It sends an SMS code to the logged-in user's phone, with a 60-second resend
 * countdown that CalculatorUtil drives through onTick and onOver. It submits holder, card, bank,
 * branch and code through FinanceNetFactory. A successful submit posts ChangeCashWayEvent on the
 * default EventBus and closes the screen. The countdown is the only shared mutable state, and it
 * is stopped when a new one starts, when it expires and in onDestroy.
 */
package com.calsalia.zaoban.activity.my;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.CashWayBank;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FinanceNetFactory;
import com.ai.xuyan.lib_net.request.EditBankRequest;
import com.ai.xuyan.lib_net.tools.CalculatorUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.ChangeCashWayEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.view.EditPayInfoView;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/activity/my/BindBankActivity")
public class BindBankActivity extends BaseActivity implements CalculatorUtil.OnOverListener {


    @BindView(R.id.tv_bink_get_code_phone)
    TextView tv_bink_get_code_phone;
    @BindView(R.id.btn_bank_get_code)
    Button btn_bank_get_code;
    @BindView(R.id.et_bank_code)
    EditText et_bank_code;
    @BindView(R.id.ed_bind_name)
    EditPayInfoView ed_bind_name;
    @BindView(R.id.ed_bind_card)
    EditPayInfoView ed_bind_card;
    @BindView(R.id.ed_bind_bank)
    EditPayInfoView ed_bind_bank;
    @BindView(R.id.ed_bind_branch)
    EditPayInfoView ed_bind_branch;
    @BindView(R.id.btn_bank_sure)
    Button btn_bank_sure;
    @BindView(R.id.tv_ban_h)
    TextView tv_ban_h;
    /**
     * Countdown for the resend button. It stays null until the first successful SMS send and is
     * null again after onDestroy.
     */
    private CalculatorUtil calculatorUtil;
    /**
     * Bank record passed in for editing. It stays null for a new card and is only read to pre-fill
     * the form.
     */
    private CashWayBank data;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void initView() {
        setTitle("");
        // With no KEY_SERIALIZABLE extra, all four input fields start empty.
        if (getIntent().getSerializableExtra("KEY_SERIALIZABLE") != null) {
            data = (CashWayBank) getIntent().getSerializableExtra("KEY_SERIALIZABLE");
            ed_bind_name.setText(data.getMaster());
            ed_bind_card.setText(data.getCard_no());
            ed_bind_bank.setText(data.getBank());
            ed_bind_branch.setText(data.getBranch());
        }
        // The phone number comes from the logged-in user, so this screen needs a login session to
        // build its text.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.code_will_be_sent_to_your_phone, UserUtils.getLoginUser().getPhone()));
        // Colors only the first character, the range 0 to 1, in color_ff2a2a; the rest of the text
        // keeps the default color.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff2a2a)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_bink_get_code_phone.setText(ssb);
    }

    @Override
    protected void regUIEvent() {
        tv_ban_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityTools.toBindOldMobileNumberActivity();
            }
        });
        // Requests a new code; while a countdown runs the button is unclickable, which prevents
        // overlapping sends.
        btn_bank_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
        btn_bank_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editBank();
            }
        });
    }

    /**
     * Called when the countdown finishes. It re-enables the button, restores its label and stops
     * the timer. The null check covers a call that arrives after unbind has cleared the view
     * fields.
     */
    @Override
    public void onOver() {
        if (btn_bank_get_code != null) {
            btn_bank_get_code.setClickable(true);
            btn_bank_get_code.setText(getString(R.string.login_send_verification_code));
            if (calculatorUtil != null) {
                calculatorUtil.stopTimer();
            }
        }
    }

    /**
     * Shows the remaining count on the button; for example, a tick of 42 displays "42s".
     */
    @Override
    public void onTick(int tick) {
        if (btn_bank_get_code != null) {
            btn_bank_get_code.setText(String.valueOf(tick) + "s");
        }
    }

    //发送验证码
    private void sendSms() {
        // Posts the logged-in user's phone number to the SMS endpoint.
        showProgress();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("phone", UserUtils.getLoginUser().getPhone());
        AppBaseUrl.OKHttpPost(AppBaseUrl.sendSms(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                dismissProgress();
                toast(response.optString("msg"));
                // The 60-second countdown starts only after the server accepts the request. The
                // button stays unclickable until onOver, and each successful send replaces the
                // running timer with a new one.
                if (calculatorUtil != null) {
                    calculatorUtil.stopTimer();
                }
                calculatorUtil = new CalculatorUtil(BindBankActivity.this, 60, BindBankActivity.this);
                btn_bank_get_code.setClickable(false);
                calculatorUtil.startTimer();
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                // On failure only the progress is dismissed. No message is shown and the button
                // stays clickable, so the user can retry at once.
                dismissProgress();
            }
        });
    }


    /**
     * Validates in this order: holder name, card number, bank, branch, SMS code. It shows the
     * prompt for the first empty one and sends nothing. For example, with the name filled and the
     * card number blank, only the card-number prompt appears.
     */
    private void editBank() {
        String cardNo = ed_bind_card.getText();
        String master = ed_bind_name.getText();
        String bank = ed_bind_bank.getText();
        String branch = ed_bind_branch.getText();
        String code = getEtitText(et_bank_code);
        if (StringTools.isEmpty(master)) {
            toast(getString(R.string.s_card_name));
        } else if (StringTools.isEmpty(cardNo)) {
            toast(getString(R.string.s_input_card_no));
        } else if (StringTools.isEmpty(bank)) {
            toast(getString(R.string.s_input_bank_name));
        } else if (StringTools.isEmpty(branch)) {
            toast(getString(R.string.s_please_input_bank_branch));
        } else if (StringTools.isEmpty(code)) {
            toast(getString(R.string.s_please_input_phone_code));
        } else {
            showProgress();
            EditBankRequest request = new EditBankRequest();
            request.setCard_no(cardNo);
            request.setMaster(master);
            request.setBank(bank);
            request.setBranch(branch);
            request.setCode(code);
            FinanceNetFactory.getInstence(this).editBank(request, new HttpCallBack<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // Shows the server's message and posts ChangeCashWayEvent to the default
                    // EventBus so subscribers learn the bank details changed, then closes the
                    // screen.
                    dismissProgress();
                    toast(baseResponse.getMsg());
                    EventBus.getDefault().post(new ChangeCashWayEvent());
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgress();
                    // Transport failure shows a fixed network-error toast and keeps the form as
                    // entered.
                    toast("网络异常，请稍后重试");
                }

                @Override
                public void onComplete() {
                    dismissProgress();
                }

                @Override
                public void onErr(int errCode, String errString) {
                    // Server-side rejection shows the server's message; the screen stays open so
                    // the user can correct the input.
                    dismissProgress();
                    toast(errString);
                }
            });
        }
    }

    /**
     * Stops the countdown so no further ticks or onOver calls reach this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
            calculatorUtil = null;
        }
    }


}
