/*
 * Shows the user's bank card and Alipay withdrawal accounts and lets each be edited or chosen. The
 * account data comes in a serialized CashWayResponse extra, and the mode comes in the "KEY_INT"
 * extra, which defaults to MODE_EDIT. In edit mode a tap opens the matching bind screen,
 * pre-filled when that account exists. In select mode a tap on a bound account posts a
 * ChangeCashTypeEvent (1 for bank, 2 for Alipay) and closes, while a tap on an unbound one opens
 * the bind screen. The screen also closes when it receives a ChangeCashWayEvent.
 */
package com.calsalia.zaoban.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.CashWayAlipayBean;
import com.ai.xuyan.lib_net.bean.CashWayBank;
import com.ai.xuyan.lib_net.response.CashWayResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.ChangeCashTypeEvent;
import com.calsalia.zaoban.event.ChangeCashWayEvent;
import com.calsalia.zaoban.tools.StartActivityTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
修改提现方式
 */
@Route(path = "/activity/my/ModifyWithdrawWaysActivity")
public class ModifyWithdrawWaysActivity extends BaseActivity {

    @BindView(R.id.itemZhiFuBaoInfo)
    RelativeLayout itemZhiFuBaoInfo;
    @BindView(R.id.tv_with_status_ban)
    TextView tv_with_status_ban;
    @BindView(R.id.itemBankInfo)
    RelativeLayout itemBankInfo;
    @BindView(R.id.tv_with_status_alipay)
    TextView tv_with_status_alipay;

    /**
     * The click listeners treat any value other than MODE_EDIT as selection mode.
     */
    private int mode;
    /**
     * Null when no account data was passed. Every read checks for null first.
     */
    private CashWayResponse data;
    public static final int MODE_SELECT = 1;
    public static final int MODE_EDIT = 2;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modify_withdraw_ways;
    }

    @Override
    protected void initView() {
        setTitle("修改提现方式");
        if (getIntent().getSerializableExtra("KEY_SERIALIZABLE") != null) {
            data = (CashWayResponse) getIntent().getSerializableExtra("KEY_SERIALIZABLE");
        }
        mode = getIntent().getIntExtra("KEY_INT", MODE_EDIT);
        cashWay();
    }

    @Override
    protected void regUIEvent() {
        //银行卡
        itemBankInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == MODE_EDIT) {
                    if (data != null && data.getBank() != null) {
                        StartActivityTools.toBindBankActivity(data.getBank());
                    } else {
                        StartActivityTools.toBindBankActivity();
                    }
                } else {
                    if (data != null && data.getBank() != null) {
                        ChangeCashTypeEvent event = new ChangeCashTypeEvent();
                        event.setType(1);
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        StartActivityTools.toBindBankActivity();
                    }
                }
            }
        });

        //支付宝
        itemZhiFuBaoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == MODE_EDIT) {
                    if (data != null && data.getAlipay() != null) {
                        StartActivityTools.toBindZhiFuBaoActivity(data.getAlipay());
                    } else {
                        StartActivityTools.toBindZhiFuBaoActivity();
                        // Here, unlike the bank branch, an unbound Alipay account in edit mode
                        // also closes this screen after opening the bind screen.
                        finish();
                    }
                } else {
                    if (data != null && data.getAlipay() != null) {
                        ChangeCashTypeEvent event = new ChangeCashTypeEvent();
                        event.setType(2);
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        StartActivityTools.toBindZhiFuBaoActivity();
                    }
                }
            }
        });
    }

    private void cashWay() {
        //初始化默认显示未绑定
        if (data == null) {
            tv_with_status_ban.setText("未绑定");
            tv_with_status_alipay.setText("未绑定");
        } else {
            // Each account is checked separately, so one can show as bound while the other shows
            // 未绑定.
            if (data.getBank() != null) {
                CashWayBank bank = data.getBank();
                // The card number is masked with HideMobile before it is shown.
                tv_with_status_ban.setText(bank.getBank() + "/" + HideMobile(bank.getCard_no()));
            } else {
                tv_with_status_ban.setText("未绑定");
            }
            if (data.getAlipay() != null) {
                CashWayAlipayBean alipay = data.getAlipay();
                tv_with_status_alipay.setText(alipay.getMaster() + "/" + alipay.getAccount());
            } else {
                tv_with_status_alipay.setText("未绑定");
            }
        }
    }

     /**
      * Keeps the first three characters, replaces positions 3 to 10 with '*', and keeps the rest.
      * A null or empty string, or one of six characters or fewer, gives an empty string. For
      * example, "1234567890123456" becomes "123********23456", and "1234567" becomes "123****".
      */
     public static String HideMobile(String phone) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 10) {
                    result.append('*');
                } else {
                    result.append(c);
                }
            }
        }
        return result.toString();
    }

    /***
     * 添加注解，当前方法将在主线程中执行
     * threadMode = ThreadMode.MAIN
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCashWayEvent changeCashWayEvent) {
        //关闭当前界面
        finish();
    }
}
