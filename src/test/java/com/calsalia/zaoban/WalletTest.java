/*
 * Exercises the wallet screens against the test server. Each test logs in its own phone number
 * through myTab, drives the screens with clicks and typed text, and then checks both what the
 * screens show and the server's records: recharge orders, cash requests, and account coin and
 * balance. The companion helper uses direct API calls to prepare an account with a balance, and an
 * Alipay account when asked, before any screen is opened. WeiXinPayTools.resultCodeForTests picks
 * the pay outcome the app reports: -1 ends in the 支付失败 toast and 0 in 支付成功.
 */
package com.calsalia.zaoban;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.my.BindBankActivity;
import com.calsalia.zaoban.activity.my.BindZhiFuBaoActivity;
import com.calsalia.zaoban.activity.my.ModifyWithdrawWaysActivity;
import com.calsalia.zaoban.activity.my.RechargeActivity;
import com.calsalia.zaoban.activity.my.RechargeRecordActivity;
import com.calsalia.zaoban.activity.my.TransactionDetailsActivity;
import com.calsalia.zaoban.activity.my.WithdrawActivity;
import com.calsalia.zaoban.activity.my.WithdrawDetailsActivity;
import com.calsalia.zaoban.activity.my.WithdrawStatusActivity;
import com.calsalia.zaoban.activity.my.WithdrawSuccessActivity;
import com.calsalia.zaoban.activity.my.level.LevelActivity;
import com.calsalia.zaoban.tools.TabBar;
import com.calsalia.zaoban.tools.TabButton;
import com.calsalia.zaoban.tools.UserUtils;
import com.lsl.libpay.wxpay.WeiXinPayTools;

import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Test;

import java.util.function.BooleanSupplier;


import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallet: recharge and its history, withdraw and its accounts, ledgers, member level. */
public class WalletTest extends AppTestCase {

    /**
     * Restores the failing pay result after every test, because rechargeHistory and
     * paidReportWithoutGatewayNoticeCreditsNothing set it to 0; a leftover 0 would turn a later
     * test's awaited 支付失败 toast into 支付成功.
     */
    @After
    public void unpaid() {
        WeiXinPayTools.resultCodeForTests = -1;
    }

    @Test
    public void rechargeCoins() throws Exception {
        MainActivity main = myTab("13800000801");
        click(main, R.id.bt_mine_my_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        RecyclerView grid = recharge.findViewById(R.id.rv_recharge);
        // Waits for all six packages, for at least three laid-out rows because row 2 is read and
        // clicked next, and for the user name, which shows the header has its server data.
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() > 2
                && text(recharge, R.id.tv_user_name).equals("u0801"));
        assertEquals("70", text(grid.getChildAt(2), R.id.tv_item_pay_num));
        grid.getChildAt(2).performClick();
        click(recharge, R.id.bt_pay);
        waitFor(() -> "支付失败".equals(toast()));
        click(recharge, R.id.rl_pay_zfb);
        click(recharge, R.id.bt_pay);
        // One order per pay click so far: the failed one and the Alipay one.
        serverHas(() -> server.db().recharges.size() == 2);
        idleFor(1000);
        // The indexes below rely on values() returning orders in the order they were placed.
        Db.Recharge[] orders = server.db().recharges.values().toArray(new Db.Recharge[0]);
        // Selecting the third package, shown as 70 coins, orders a price of 68; paytype is 1 for
        // the way selected on opening and 2 after rl_pay_zfb.
        assertEquals(68, orders[0].price, 0);
        assertEquals(1, orders[0].paytype);
        assertEquals(2, orders[1].paytype);
        // Status 1 is the value an order keeps while it is not credited, so the coin total stays
        // at 0.
        assertEquals(1, orders[1].status);
        assertEquals(0, server.account("13800000801").coin, 0);

        click(recharge, R.id.rl_pay_wx);
        ((EditText) recharge.findViewById(R.id.et_input_num)).setText("25");
        // Clears the earlier 支付失败 toast; without this reset the wait below could pass on that old
        // toast before the third order exists.
        ShadowToast.reset();
        click(recharge, R.id.bt_pay);
        waitFor(() -> "支付失败".equals(toast()) && server.db().recharges.size() == 3);
        // a typed amount is ordered as such; paying it is rechargeHistory's path
        Db.Recharge typed = server.db().recharges.values().toArray(new Db.Recharge[0])[2];
        // A typed amount overrides the selected package: typing 25 orders exactly 25 coins.
        assertEquals(25, typed.coin, 0);
        assertEquals(1, typed.status);
        assertEquals(0, server.account("13800000801").coin, 0);
    }

    @Test
    public void rechargeHistory() throws Exception {
        MainActivity main = myTab("13800000802");
        click(main, R.id.bt_mine_my_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        waitFor(() -> recharge.<RecyclerView>findViewById(R.id.rv_recharge).getAdapter().getItemCount() == 6);
        // The package selected on opening is ordered and fails; the record screen later shows it
        // as the unpaid 6.
        click(recharge, R.id.bt_pay);
        waitFor(() -> "支付失败".equals(toast()));
        WeiXinPayTools.resultCodeForTests = 0;
        ((EditText) recharge.findViewById(R.id.et_input_num)).setText("40");
        recharge.findViewById(R.id.bt_pay).performClick();
        serverHas(() -> server.db().recharges.size() == 2);
        // Marks the second order (the typed 40) as paid on the server; the app's paid report alone
        // credits nothing, as paidReportWithoutGatewayNoticeCreditsNothing shows.
        server.markRechargePaid((int) server.db().recharges.values().toArray(new Db.Recharge[0])[1].rid);
        waitFor(() -> server.account("13800000802").coin == 40);

        click(main, R.id.tv_mine_recharge_bill);
        RechargeRecordActivity record = next(RechargeRecordActivity.class);
        RecyclerView days = record.findViewById(R.id.id_rv_record);
        // Both orders fall in one day group, so one row is expected. Its two lines come newest
        // first: the paid 40 with a plus sign and 充值成功, then the unpaid 6 with no sign and 充值中.
        waitFor(() -> days.getChildCount() == 1);
        LinearLayout lines = days.getChildAt(0).findViewById(R.id.ll_skill_ass);
        assertEquals(2, lines.getChildCount());
        assertEquals("+40", text(lines.getChildAt(0), R.id.tv_record_coin));
        assertEquals("充值成功", text(lines.getChildAt(0), R.id.tv_record_statue));
        assertEquals("6", text(lines.getChildAt(1), R.id.tv_record_coin));
        assertEquals("充值中", text(lines.getChildAt(1), R.id.tv_record_statue));
        assertEquals(View.GONE, record.findViewById(R.id.ll_bill_empty).getVisibility());
    }

    @Test
    public void withdraw() {
        companion("13800000803", 100, true);
        MainActivity main = myTab("13800000803");
        // The My tab and the withdraw screen show the balance as a whole number, while the status
        // screen below shows 100.0.
        assertEquals("100", text(main, R.id.tv_my_balance));
        WithdrawActivity withdraw = withdrawScreen(main);
        assertEquals("100", text(withdraw, R.id.tv_withdraw_balance));
        click(withdraw, R.id.btn_withdraw_status);
        WithdrawStatusActivity status = next(WithdrawStatusActivity.class);
        waitFor(() -> text(status, R.id.tv_with_status_cashWay).equals("支付宝"));
        assertEquals("100.0", text(status, R.id.tv_with_status_balance));
        assertTrue(text(status, R.id.tv_with_content).contains("10元"));

        EditText amount = status.findViewById(R.id.ed_withdraw_sttus_balance);
        amount.setText("9.5");
        click(status, R.id.btn_withdraw_apply);
        // Checked without waiting, so the 10 minimum is enforced before any server reply; 9.5 is
        // below it.
        assertEquals("最小提现数量为:10", toast());
        amount.setText("30");
        click(status, R.id.btn_withdraw_apply);
        waitFor(() -> "提现申请已提交".equals(toast()));
        next(WithdrawSuccessActivity.class);
        // A successful request finishes both the status and withdraw screens, leaving the success
        // screen above the main one.
        assertTrue(status.isFinishing());
        assertTrue(withdraw.isFinishing());
        // 100 minus the 30 requested leaves 70, and the My tab then refreshes to the same figure.
        assertEquals(70, server.account("13800000803").balance, 0);
        waitFor(() -> text(main, R.id.tv_my_balance).equals("70"));
    }

    @Test
    public void setWithdrawalAccount() {
        companion("13800000804", 50, false);
        WithdrawStatusActivity status = statusScreenUnbound("13800000804");

        click(status, R.id.ctv_edit_cash_info);
        ModifyWithdrawWaysActivity ways = next(ModifyWithdrawWaysActivity.class);
        // With no Alipay account bound, the entry shows the unbound label.
        assertEquals("未绑定", text(ways, R.id.tv_with_status_alipay));
        click(ways, R.id.itemZhiFuBaoInfo);
        BindZhiFuBaoActivity alipay = next(BindZhiFuBaoActivity.class);
        type(alipay, R.id.ed_zfb_h, "pay804@example.com");
        type(alipay, R.id.ed_zfb_name, "李四");
        click(alipay, R.id.btn_zhifubao_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) alipay.findViewById(R.id.et_zhifubao_code)).setText(server.lastSmsCode("13800000804"));
        click(alipay, R.id.btn_zhifubao_sure);
        // The still-open status screen must pick up the new account by itself, switching its cash
        // way to Alipay.
        waitFor(() -> "设置成功".equals(toast()) && text(status, R.id.tv_with_status_cashWay).equals("支付宝"));
        assertTrue(alipay.isFinishing());
        assertEquals("pay804@example.com", server.account("13800000804").alipayAccount);

        click(status, R.id.itemModifyWithdrawWays);
        ways = next(ModifyWithdrawWaysActivity.class);
        // Once bound, the entry shows the name and account joined by a slash.
        assertEquals("李四/pay804@example.com", text(ways, R.id.tv_with_status_alipay));
        click(ways, R.id.itemBankInfo);
        BindBankActivity bank = next(BindBankActivity.class);
        type(bank, R.id.ed_bind_name, "李四");
        type(bank, R.id.ed_bind_card, "6222021234567890");
        type(bank, R.id.ed_bind_bank, "工商银行");
        type(bank, R.id.ed_bind_branch, "北京分行");
        click(bank, R.id.btn_bank_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) bank.findViewById(R.id.et_bank_code)).setText(server.lastSmsCode("13800000804"));
        click(bank, R.id.btn_bank_sure);
        // After the bank card is bound, the status screen's cash way switches from Alipay to bank
        // card.
        waitFor(() -> "设置成功".equals(toast()) && text(status, R.id.tv_with_status_cashWay).equals("银行卡"));
        assertTrue(ways.isFinishing());
        assertEquals("6222021234567890", server.account("13800000804").bankCardNo);
    }

    @Test
    public void withdrawalHistory() {
        companion("13800000805", 100, true);
        WithdrawStatusActivity status = statusScreen("13800000805");
        ((EditText) status.findViewById(R.id.ed_withdraw_sttus_balance)).setText("40");
        click(status, R.id.btn_withdraw_apply);
        waitFor(() -> "提现申请已提交".equals(toast()));
        WithdrawSuccessActivity done = next(WithdrawSuccessActivity.class);
        click(done, R.id.btn_withdraw_check_order);
        WithdrawDetailsActivity details = next(WithdrawDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_common_view);
        waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // Each value sits two levels deep: the row's field view, then its right-hand text. The new
        // request is awaiting review, and ¥38 is listed against the 40 coins withdrawn.
        assertEquals("待审核", text(row, R.id.tv_set_view, R.id.tvCITVRight));
        assertEquals("¥38", text(row, R.id.tv_set_pric, R.id.tvCITVRight));
        assertEquals("40", text(row, R.id.tv_set_coin, R.id.tvCITVRight));
        assertEquals("支付宝", text(row, R.id.tv_set_type, R.id.tvCITVRight));
    }

    @Test
    public void transactionLedger() {
        companion("13800000806", 100, true);
        String rid = api(server.account("13800000806").token, "Finance/recharge", "{\"num\":25,\"paytype\":1}")
                .getAsJsonObject("data").get("rid").getAsString();
        // The paid mark must come before rechargeBack, because a rechargeBack without it credits
        // nothing; only then does the 25 reach the ledger.
        server.markRechargePaid(Integer.parseInt(rid));
        api(server.account("13800000806").token, "Finance/rechargeBack", "{\"rid\":" + rid + "}");
        // A type 2 withdrawal of 30 made through the API, so the ledger has one entry of each
        // kind.
        api(server.account("13800000806").token, "Finance/userCash", "{\"num\":30,\"type\":2}");

        click(withdrawScreen(myTab("13800000806")), R.id.btn_transaction_details);
        TransactionDetailsActivity ledger = next(TransactionDetailsActivity.class);
        RecyclerView rows = ledger.findViewById(R.id.rv_common_view);
        waitFor(() -> rows.getChildCount() == 2);
        // Newest first: the later withdrawal of -30 is above the earlier +25 recharge.
        assertEquals("提现", text(rows.getChildAt(0), R.id.tv_set_view, R.id.tvCITVRight));
        assertEquals("-30", text(rows.getChildAt(0), R.id.tv_set_pric, R.id.tvCITVRight));
        assertEquals("充值", text(rows.getChildAt(1), R.id.tv_set_view, R.id.tvCITVRight));
        assertEquals("+25", text(rows.getChildAt(1), R.id.tv_set_pric, R.id.tvCITVRight));
    }

    @Test
    public void memberLevel() {
        MainActivity main = myTab("13800000807");
        // Set after login but before the level screen opens, so that screen reads 150 from the
        // server.
        server.account("13800000807").spend = 150; // what its paid orders came to
        click(main, R.id.tv_my_leve);
        LevelActivity level = next(LevelActivity.class);
        RecyclerView list = level.findViewById(R.id.rlv_level_list);
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getChildCount() > 2);
        assertEquals("u0807", text(level, R.id.tv_level_name));
        // A spend of 150 is past the 100 shown on the third row, giving 白银会员; the 350 still needed
        // puts the next level at 500.
        assertEquals("当前等级：白银会员，距离下个等级还需消费350 币", text(level, R.id.tv_level).trim());
        assertEquals("VIP等级", text(list.getChildAt(0), R.id.tv_item_level_l));
        assertEquals("青铜会员", text(list.getChildAt(1), R.id.tv_item_level_l));
        // Eleven items: a heading row (VIP等级) first, then the levels.
        assertEquals("100", text(list.getChildAt(2), R.id.tv_item_level_r));
    }

    // ------------------------------------------------------------ rules the jobs rest on

    @Test
    public void paidReportWithoutGatewayNoticeCreditsNothing() {
        MainActivity main = myTab("13800000811");
        click(main, R.id.bt_mine_my_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        waitFor(() -> recharge.<RecyclerView>findViewById(R.id.rv_recharge).getAdapter().getItemCount() == 6);
        WeiXinPayTools.resultCodeForTests = 0;
        click(recharge, R.id.bt_pay);
        waitFor(() -> "支付成功".equals(toast()));
        // The app shows nothing when rechargeBack is refused, so the test lets one second of wall
        // time pass with waitFor still running the screen, then checks that no coins arrived.
        long answered = System.currentTimeMillis() + 1000; // rechargeBack is refused; the app shows no refusal
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(0, server.account("13800000811").coin, 0);
        // The single order keeps status 1, because the server never marked it paid.
        assertEquals(1, server.db().recharges.values().iterator().next().status);
    }

    @Test
    public void withdrawAboveBalanceIsRefused() {
        companion("13800000812", 100, true);
        WithdrawStatusActivity status = statusScreen("13800000812");
        ((EditText) status.findViewById(R.id.ed_withdraw_sttus_balance)).setText("100.5");
        click(status, R.id.btn_withdraw_apply);
        // The 0.5 over the balance is refused. The screen stays open, the balance is unchanged and
        // no cash record is made.
        waitFor(() -> "可提现余额不足".equals(toast()));
        assertFalse(status.isFinishing());
        assertEquals(100, server.account("13800000812").balance, 0);
        assertTrue(server.db().cashes.isEmpty());
    }

    @Test
    public void wrongSmsCodeBindsNoAccount() {
        companion("13800000813", 0, false);
        click(statusScreenUnbound("13800000813"), R.id.ctv_edit_cash_info);
        click(next(ModifyWithdrawWaysActivity.class), R.id.itemZhiFuBaoInfo);
        BindZhiFuBaoActivity alipay = next(BindZhiFuBaoActivity.class);
        type(alipay, R.id.ed_zfb_h, "pay813@example.com");
        type(alipay, R.id.ed_zfb_name, "王五");
        click(alipay, R.id.btn_zhifubao_sure);
        // Compared without waiting: confirming with an empty code is refused on the spot, before
        // any server call.
        assertEquals(alipay.getString(R.string.s_please_input_phone_code), toast());
        click(alipay, R.id.btn_zhifubao_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = server.lastSmsCode("13800000813");
        ((EditText) alipay.findViewById(R.id.et_zhifubao_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(alipay, R.id.btn_zhifubao_sure);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(alipay.isFinishing());
        assertNull(server.account("13800000813").alipayAccount);
    }

    // ------------------------------------------------------------ helpers

    /**
     * Makes the account a companion (real name and a skill applied for through the server) with a
     * withdrawable balance (its income), and an Alipay account when asked; then logs it out.
     */
    private void companion(String phone, double balance, boolean alipay) {
        // Logs in first, because each call needs the account's token.
        loginAs(phone);
        api(server.account(phone).token, "user/authentication", "{\"truename\":\"张三\",\"idcard\":\"11010119900101123X\"}");
        api(server.account(phone).token, "game/applyService", "{\"gid\":1,\"img\":\"s.png\",\"level\":1,\"area\":\"1\",\"hero\":\"1\","
                + "\"location\":\"1\",\"vow\":\"v\",\"introduce\":\"i\",\"audio\":\"a.aac\"}");
        if (alipay) {
            // The SMS request must come before setWay, which reads the code it produced from the
            // server.
            api(server.account(phone).token, "sendSms", "{\"phone\":\"" + phone + "\"}");
            api(server.account(phone).token, "Finance/setWay", "{\"master\":\"张三\",\"account\":\"" + phone + "@example.com\",\"code\":\""
                    + server.lastSmsCode(phone) + "\"}");
        }
        // The balance is written straight onto the server's account record, after the API calls.
        server.account(phone).balance = balance;
        // Clears the local login, so myTab starts with a fresh login of this phone.
        UserUtils.clear();
    }

    private WithdrawActivity withdrawScreen(MainActivity main) {
        click(main, R.id.btn_withdraw);
        return next(WithdrawActivity.class);
    }

    private WithdrawStatusActivity statusScreen(String phone) {
        click(withdrawScreen(myTab(phone)), R.id.btn_withdraw_status);
        WithdrawStatusActivity status = next(WithdrawStatusActivity.class);
        // Waiting for the Alipay cash way makes sure the screen has loaded the bound account
        // before the test types an amount.
        waitFor(() -> text(status, R.id.tv_with_status_cashWay).equals("支付宝"));
        return status;
    }

    private WithdrawStatusActivity statusScreenUnbound(String phone) {
        click(withdrawScreen(myTab(phone)), R.id.btn_withdraw_status);
        WithdrawStatusActivity status = next(WithdrawStatusActivity.class);
        // The prompt to bind an account is the sign that the screen has loaded and found none.
        waitFor(() -> text(status, R.id.tv_with_status_cashWay).equals("请绑定收款账户"));
        return status;
    }

    /**
     * payInfoView is a compound field; the text is written into its inner etEPIVLeft editor.
     */
    private void type(Activity a, int payInfoView, String value) {
        ((EditText) a.findViewById(payInfoView).findViewById(R.id.etEPIVLeft)).setText(value);
    }

    /** The My tab of a logged-in user, once its figures have come from the server. */
    private MainActivity myTab(String phone) {
        // The third tab button (index 2) opens the My tab.
        MainActivity main = mainAs(phone);
        TabBar bar = main.findViewById(R.id.tab_bar);
        ((TabButton) bar.getChildAt(2)).getButton().performClick();
        // The wait needs the My tab's views to be inflated and the account's uid to be shown,
        // which proves the server figures have arrived.
        waitFor(() -> main.findViewById(R.id.tv_my_balance) != null
                && text(main, R.id.tv_my_id).contains(String.valueOf(server.account(phone).uid)));
        return main;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String text(View v, int... path) {
        // Each id is looked up inside the view found for the one before, so the path runs from
        // outer to inner, and the last view found must be a TextView.
        for (int id : path) v = v.findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Waits on the server alone (the screen's looper stays still). */
    private void serverHas(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, and fails with a message if the state is not
        // reached in time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("server state not reached", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
