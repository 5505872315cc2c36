/*
 * Withdrawal hub: shows the balance string passed in the launch intent and sends three buttons to
 * the withdrawal-status, withdrawal-detail and trading-log screens. The balance is stored so the
 * status screen can be opened with it, either from the button or when an UnLockEvent arrives. A
 * UserCashEvent closes this screen.
 */
package com.calsalia.zaoban.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.UnLockEvent;
import com.calsalia.zaoban.event.UserCashEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 描述 ： 提现
 */


@Route(path = "/activity/my/WithdrawActivity")
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_withdraw_balance)
    TextView tv_withdraw_balance;

    /**
     * Raw value of the "KEY_balance" extra. It is null if the caller did not set the extra, and it
     * is passed on to the status screen unchanged.
     */
    private String balance;


    @OnClick({R.id.btn_withdraw_status, R.id.btn_withdraw_details, R.id.btn_transaction_details})
    void itemClickListener(View v){
        switch (v.getId()){
            case R.id.btn_withdraw_status:              //提现状态
                // When getYouth() returns 1, the status screen is not opened from here; any other
                // value opens it directly with the stored balance.
                if (UserUtils.getLoginUser().getYouth() == 1){
                    StartActivityTools.toTeenagersQuerenActivity("");
                }else {
                    StartActivityTools.toWithdrawStatusActivity(balance);
                }
                break;
            case R.id.btn_withdraw_details:             //提现明细
                StartActivityTools.toWithdrawDetailsActivity();
                break;
            case R.id.btn_transaction_details:          //交易流水
                StartActivityTools.toTransactionDetailsActivity();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {

        setTitle("提现");

        balance = getIntent().getStringExtra("KEY_balance");
        tv_withdraw_balance.setText(balance);

    }

    @Override
    protected void regUIEvent() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnLockEvent event){
        StartActivityTools.toWithdrawStatusActivity(balance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserCashEvent event){
       finish();
    }


}
