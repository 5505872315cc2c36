/*
 * Withdrawal form. On start it loads the cash configuration (amount, balance and notice text) and
 * then the saved payout method, and lets the user submit an amount. The payout method code in type
 * comes either from cashWay or from a ChangeCashTypeEvent; its labels are 0 for no account bound,
 * 1 for bank card and 2 for Alipay. The last CashWayResponse, if any, is passed to
 * ModifyWithdrawWaysActivity in edit or select mode. userCash checks the amount and type locally,
 * sends the request, and on success opens the success screen, posts UserCashEvent and finishes.
 */
package com.calsalia.zaoban.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FinanceNetFactory;
import com.ai.xuyan.lib_net.request.UserCashRequest;
import com.ai.xuyan.lib_net.response.CashConfigResponse;
import com.ai.xuyan.lib_net.response.CashWayResponse;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.ChangeCashTypeEvent;
import com.calsalia.zaoban.event.ChangeCashWayEvent;
import com.calsalia.zaoban.event.UserCashEvent;
import com.calsalia.zaoban.tools.StartActivityTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 描述 ： 提现状态
 */


@Route(path = "/activity/my/WithdrawStatusActivity")
public class WithdrawStatusActivity extends BaseActivity {


    @BindView(R.id.ed_withdraw_sttus_balance)
    EditText ed_withdraw_sttus_balance;
    @BindView(R.id.tv_with_status_cashnum)
    TextView tv_with_status_cashnum;
    @BindView(R.id.tv_with_status_balance)
    TextView tv_with_status_balance;
    @BindView(R.id.tv_with_content)
    TextView tv_with_content;
    @BindView(R.id.tv_with_status_cashWay)
    TextView tv_with_status_cashWay;


    /**
     * Last payout-method response. It stays null until cashWay succeeds, and whether it is null
     * decides which ModifyWithdrawWaysActivity overload the buttons call.
     */
    private CashWayResponse data;

    /**
     * Payout method code sent with the withdrawal. It holds the int default 0 until it is set, and
     * userCash treats 0 as no method chosen.
     */
    private int type ;

    private int BINGD = 0X123;


    @OnClick({R.id.itemModifyWithdrawWays, R.id.btn_withdraw_apply, R.id.ctv_edit_cash_info})
    void itemClickListener(View v){
        switch (v.getId()){
            case R.id.btn_withdraw_apply:                   //申请提现
                userCash();
                break;
            case R.id.ctv_edit_cash_info:                   //去绑定账户
                // With no response loaded yet, only the mode is passed; otherwise the loaded
                // response goes along with it.
                if (data == null){
                    StartActivityTools.toModifyWithdrawWaysActivity(ModifyWithdrawWaysActivity.MODE_EDIT);
                }else {
                    StartActivityTools.toModifyWithdrawWaysActivity(data, ModifyWithdrawWaysActivity.MODE_EDIT);
                }
                break;
            case R.id.itemModifyWithdrawWays:               //提现方式
                if (data == null){
                    StartActivityTools.toModifyWithdrawWaysActivity(ModifyWithdrawWaysActivity.MODE_SELECT);
                }else {
                    StartActivityTools.toModifyWithdrawWaysActivity(data, ModifyWithdrawWaysActivity.MODE_SELECT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_withdraw_status;
    }

    @Override
    protected void initView() {
        setTitle("提现");

        cashConfig();
    }

    @Override
    protected void regUIEvent() {

    }

    private void cashConfig(){
        showProgress();
        FinanceNetFactory.getInstence(this).cashConfig(new HttpCallBack<BaseResponse<CashConfigResponse>>() {
            @Override
            public void onErr(int errCode, String errString) {
                dismissProgress();
                toast(errString);
            }

            @Override
            public void onNext(BaseResponse<CashConfigResponse> value) {
                //获取提现方式

                cashWay();

                // The payout-method request is started before this response's fields are filled,
                // so the two network calls finish independently of each other.
                dismissProgress();
                CashConfigResponse data = value.getData();
                // The same cashnum fills both the editable amount and a display label, so the form
                // starts pre-filled with that value.
                ed_withdraw_sttus_balance.setText(String.valueOf(data.getCashnum()));
                tv_with_status_cashnum.setText(String.valueOf(data.getCashnum()));
                tv_with_status_balance.setText(String.valueOf(data.getBalance()));
                tv_with_content.setText(data.getContent());
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void cashWay(){
        FinanceNetFactory.getInstence(this).cashWay(new HttpCallBack<BaseResponse<CashWayResponse>>() {
            @Override
            public void onErr(int errCode, String errString) {
                toast(errString);
            }

            @Override
            public void onNext(BaseResponse<CashWayResponse> value) {
                // Stored for the edit and select buttons. type copies getLast_type so that a
                // submit without any change uses the returned method.
                data = value.getData();


                type = data.getLast_type();

                switch (data.getLast_type()){
                    case 0:         //请绑定账户
                        tv_with_status_cashWay.setText("请绑定收款账户");
                        break;
                    case 1:         //银行卡
                        tv_with_status_cashWay.setText("银行卡");
                        break;
                    case 2:         //支付宝
                        tv_with_status_cashWay.setText("支付宝");
                        break;
                    // An unknown code leaves the label unchanged, although type has already taken
                    // the new value.
                    default:
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void userCash(){

        // an empty or malformed amount counts as below the minimum
        double amount;
        // "9.5" parses to 9.5 and fails the minimum of 10; "abc" or "" falls back to 0 and also
        // fails it.
        try {
            amount = Double.valueOf(getEtitText(ed_withdraw_sttus_balance));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount < 10){
            toast("最小提现数量为:10");
            return;
        }
        // The amount is checked first, so an amount under 10 is reported even when no method is
        // chosen.
        if (type == 0){
            toast("请选择提现方式");
            return;
        }
        showProgress();
        UserCashRequest request = new UserCashRequest();
        // The text is parsed again here; it already passed the check above, so the same number is
        // sent.
        request.setNum(Double.valueOf(getEtitText(ed_withdraw_sttus_balance)));
        request.setType(type);
        FinanceNetFactory.getInstence(this).userCash(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onErr(int errCode, String errString) {
                dismissProgress();
                toast(errString);
            }

            @Override
            public void onNext(BaseResponse value) {
                dismissProgress();
                toast(value.getMsg());
                StartActivityTools.toWithdrawSuccessActivity();
                // WithdrawActivity finishes when it receives this event, so both screens close
                // after a successful withdrawal.
                EventBus.getDefault().post(new UserCashEvent());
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
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCashWayEvent event){
        //刷新信息
        cashWay();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCashTypeEvent event){
        //判断提现方式 刷新
        LogUtil.i(TAG, "ChangeCashTypeEvent = " + event.getType());
        // Takes the code from the event without a new request. data stays as it was, so the edit
        // and select buttons still pass the earlier response.
        type = event.getType();
        switch (type){
            case 0:         //请绑定账户
                tv_with_status_cashWay.setText("请绑定收款账户");
                break;
            case 1:         //银行卡
                tv_with_status_cashWay.setText("银行卡");
                break;
            case 2:         //支付宝
                tv_with_status_cashWay.setText("支付宝");
                break;
            default:
                break;
        }

    }


}
