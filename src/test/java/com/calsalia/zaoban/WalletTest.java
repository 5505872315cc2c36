package com.calsalia.zaoban;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.my.RechargeActivity;
import com.calsalia.zaoban.tools.TabBar;
import com.calsalia.zaoban.tools.TabButton;
import com.lsl.libpay.wxpay.WeiXinPayTools;

import org.junit.After;
import org.junit.Test;

import java.util.function.BooleanSupplier;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D1–D7: the wallet (recharge and its history, withdraw and its accounts, ledgers, member level). */
public class WalletTest extends AppTestCase {

    @After
    public void unpaid() {
        WeiXinPayTools.resultCodeForTests = -1;
    }

    @Test
    public void d1RechargeCoins() throws Exception {
        MainActivity main = myTab("13800000801");
        click(main, R.id.bt_my_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        RecyclerView grid = recharge.findViewById(R.id.rv_recharge);
        waitFor(() -> grid.getChildCount() == 6 && text(recharge, R.id.tv_user_name).equals("u0801"));
        grid.getChildAt(2).performClick();
        click(recharge, R.id.rl_pay_wx);
        click(recharge, R.id.bt_pay);
        waitFor(() -> "支付失败".equals(toast()));
        Db.Recharge order = server.db().recharges.values().iterator().next();
        assertEquals(1, order.status);
        assertEquals(68, order.price, 0);
        assertEquals(0, server.account("13800000801").coin, 0);

        WeiXinPayTools.resultCodeForTests = 0;
        ((EditText) recharge.findViewById(R.id.et_input_num)).setText("25");
        click(recharge, R.id.bt_pay);
        serverHas(() -> server.db().recharges.size() == 2);
        Db.Recharge typed = server.db().recharges.values().stream().skip(1).findFirst().get();
        assertTrue(server.markRechargePaid((int) typed.rid));
        waitFor(() -> server.account("13800000801").coin == 25);
        assertEquals("支付成功", toast());
        assertEquals(4, typed.status);
    }

    /** The My tab of a logged-in user, once its figures have come from the server. */
    private MainActivity myTab(String phone) {
        MainActivity main = mainAs(phone);
        TabBar bar = main.findViewById(R.id.tab_bar);
        ((TabButton) bar.getChildAt(2)).getButton().performClick();
        waitFor(() -> main.findViewById(R.id.tv_my_balance) != null
                && text(main, R.id.tv_my_id).contains(String.valueOf(server.account(phone).uid)));
        return main;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits on the server alone (the screen's looper stays still). */
    private void serverHas(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("server state not reached", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
