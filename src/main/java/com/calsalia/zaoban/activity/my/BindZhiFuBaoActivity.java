/*
 * Form for binding an Alipay account as a cash-out method. When started with a CashWayAlipayBean
 * extra, it pre-fills account and holder name. The code button posts the logged-in user's stored
 * phone, not a typed one, to the send-SMS endpoint. On success it starts a CalculatorUtil
 * countdown created with 60 that relabels and later re-enables that button. The confirm button
 * checks account, name and code, sends a SetWayRequest through FinanceNetFactory, and on success
 * posts ChangeCashWayEvent on EventBus before closing.
 */
package com.calsalia.zaoban.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.CashWayAlipayBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FinanceNetFactory;
import com.ai.xuyan.lib_net.request.SetWayRequest;
import com.ai.xuyan.lib_net.tools.CalculatorUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.ChangeCashWayEvent;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.view.EditPayInfoView;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/activity/my/BindZhiFuBaoActivity")
public class BindZhiFuBaoActivity extends BaseActivity implements CalculatorUtil.OnOverListener {

    @BindView(R.id.et_zhifubao_code)
    EditText et_zhifubao_code;

    @BindView(R.id.btn_zhifubao_get_code)
    Button btn_zhifubao_get_code;

    @BindView(R.id.ed_zfb_h)
    EditPayInfoView ed_zfb_h;

    @BindView(R.id.ed_zfb_name)
    EditPayInfoView ed_zfb_name;

    @BindView(R.id.btn_zhifubao_sure)
    Button btn_zhifubao_sure;

    private CalculatorUtil calculatorUtil;

    /**
     * Holds the passed-in bean; only its account and holder name are read, to pre-fill the form.
     */
    private CashWayAlipayBean data;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bind_zhifubao;
    }

    @Override
    protected void initView() {
        setTitle("");
        // Without the extra both fields stay empty and the user fills them in.
        if(getIntent().getSerializableExtra("KEY_SERIALIZABLE") != null){
            data = (CashWayAlipayBean)getIntent().getSerializableExtra("KEY_SERIALIZABLE");
            ed_zfb_h.setText(data.getAccount());
            ed_zfb_name.setText(data.getMaster());
        }
    }

    @Override
    protected void regUIEvent() {
        btn_zhifubao_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });

        btn_zhifubao_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWay();
            }
        });
    }

    @Override
    public void onOver() {
        // Null-checked here, unlike the phone screens, so a tick arriving with no bound button
        // does nothing.
        if (btn_zhifubao_get_code != null) {
            btn_zhifubao_get_code.setClickable(true);
            btn_zhifubao_get_code.setText(getString(R.string.login_send_verification_code));
            if (calculatorUtil != null) {
                calculatorUtil.stopTimer();
            }
        }
    }

    @Override
    public void onTick(int tick) {
        // A tick of 30 shows "30s"; skipped when the button field is null.
        if (btn_zhifubao_get_code != null) {
            btn_zhifubao_get_code.setText(String.valueOf(tick) + "s");
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        // The phone comes from UserUtils.getLoginUser(), so the code goes to the number already on
        // the account.
        showProgress();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("phone", UserUtils.getLoginUser().getPhone());
        AppBaseUrl.OKHttpPost(AppBaseUrl.sendSms(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                dismissProgress();
                toast(response.optString("msg"));
                // Replaces any countdown still running, so only one timer drives the button.
                if (calculatorUtil != null) {
                    calculatorUtil.stopTimer();
                }
                calculatorUtil = new CalculatorUtil(BindZhiFuBaoActivity.this, 60, BindZhiFuBaoActivity.this);
                btn_zhifubao_get_code.setClickable(false);
                calculatorUtil.startTimer();

            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                dismissProgress();
            }
        });
    }

    /**
     * 确定按钮，提交相关信息
     */
    private void setWay() {
        // Checks run account, then name, then code, stopping at the first gap: an empty account
        // with an empty code shows only the account toast.
        String code = getEtitText(et_zhifubao_code);
        String account = ed_zfb_h.getText();
        String master = ed_zfb_name.getText();
        if (StringTools.isEmpty(account)){
            toast(getString(R.string.s_please_input_alipay_num));
            return;
        }

        if (StringTools.isEmpty(master)){
            toast(getString(R.string.s_please_input_real_name));
            return;
        }

        if (StringTools.isEmpty(code)){
            toast(getString(R.string.s_please_input_phone_code));
            return;
        }
        showProgress();
        SetWayRequest request = new SetWayRequest();
        request.setMaster(master);
        request.setCode(code);
        request.setAccount(account);
        // Success broadcasts ChangeCashWayEvent before finish so subscribers learn the cash-out
        // method changed. onErr shows the server's error text, while onError only hides the
        // progress dialog.
        FinanceNetFactory.getInstence(this).setWay(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissProgress();
                EventBus.getDefault().post(new ChangeCashWayEvent());
                toast(response.getMsg());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
            }

            @Override
            public void onComplete() {
                dismissProgress();
            }

            @Override
            public void onErr(int errCode, String errString) {
                dismissProgress();
                toast(errString);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops the reference once the activity is destroyed.
        if (calculatorUtil != null) {
            calculatorUtil.stopTimer();
            calculatorUtil = null;
        }
    }
}
