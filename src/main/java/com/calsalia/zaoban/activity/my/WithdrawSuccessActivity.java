/*
 * Result screen shown after a withdrawal request. The confirm button only closes it. The order
 * button opens the withdrawal-detail list and then closes this screen, so pressing back from the
 * list does not return here.
 */
package com.calsalia.zaoban.activity.my;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.StartActivityTools;

/**
 *
 * 描述 ：提现成功或者失败
 */


@Route(path = "/activity/my/WithdrawSuccessActivity")
public class WithdrawSuccessActivity extends BaseActivity {

    @OnClick({R.id.btn_withdraw_success_sure, R.id.btn_withdraw_check_order})
    void itemClickListener(View v){
        switch (v.getId()){
            case R.id.btn_withdraw_check_order:         //查看订单详情
                StartActivityTools.toWithdrawDetailsActivity();
                // Finishing after starting the list keeps this screen out of the back stack.
                finish();
                break;
            case R.id.btn_withdraw_success_sure:        //确认
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initView() {
        // Sets an empty title, so the bar shows no text.
        setTitle("");
    }

    @Override
    protected void regUIEvent() {

    }
}
