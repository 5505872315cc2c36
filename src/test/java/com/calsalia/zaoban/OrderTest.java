/*
 * Robolectric tests of the order life cycle from both sides: a provider account that lists one
 * skill, and a customer account whose coins are set directly on the server record. Setup helpers
 * bring an order to a given state through api calls, each building on the previous one (paidOrder,
 * then takenOrder, then refundAsked). The test then logs the app in as one side with as(), opens
 * the order center, and acts on a row or a detail page. Results are checked on the stub server's
 * Db records (status, serverEnd, refund fields, coins) and on the row status text the lists reload
 * to. provider() and customer() must both run before any order helper, since those read the
 * provider's skill and token and the customer's token.
 */
package com.calsalia.zaoban;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.Order.ConfirmOrder;
import com.calsalia.zaoban.activity.chat.P2PChatActivity;
import com.calsalia.zaoban.activity.dialog.ComerDialogActivity;
import com.calsalia.zaoban.activity.index.PlayWithDataActivity;
import com.calsalia.zaoban.activity.my.RechargeActivity;
import com.calsalia.zaoban.activity.my.TeenagersQuerenActivity;
import com.calsalia.zaoban.activity.my.comers.ComersListActivity;
import com.calsalia.zaoban.activity.my.order.AppealDetailsActivity;
import com.calsalia.zaoban.activity.my.order.OrderAccompanyDetailsActivity;
import com.calsalia.zaoban.activity.my.order.OrderActivity;
import com.calsalia.zaoban.activity.my.order.OrderAfterSalesDetailsActivity;
import com.calsalia.zaoban.activity.my.order.OrderCommentActivity;
import com.calsalia.zaoban.activity.my.order.OrderDetailsActivity;
import com.calsalia.zaoban.activity.my.order.OrderDetailsCancelActivity;
import com.calsalia.zaoban.activity.my.order.OrderDetailsRefundActivity;
import com.calsalia.zaoban.activity.my.order.RefundDetailsActivity;
import com.calsalia.zaoban.activity.my.order.RefuseRefundActivity;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders between a customer with coins and a provider with a listed skill. */
public class OrderTest extends AppTestCase {

    /**
     * Fixed phone numbers for the two sides. The server's accounts are looked up by these numbers
     * throughout.
     */
    static final String PROVIDER = "13900000001", CUSTOMER = "13900000002";

    /** The provider's account with a listed skill (applied for through the server), logged out. */
    private long provider() {
        // Logging in through the app gives the provider a server token. Authentication and
        // applyService then go straight to the server, and UserUtils.clear logs the app out again.
        // The return value is the provider's uid, not the skill id.
        mainAs(PROVIDER);
        api(server.account(PROVIDER).token, "user/authentication", "{\"truename\":\"张三\",\"idcard\":\"11010119900101123X\"}");
        api(server.account(PROVIDER).token, "game/applyService", "{\"gid\":1,\"img\":\"s.png\",\"level\":1,\"area\":\"1\",\"hero\":\"1\","
                + "\"location\":\"1\",\"vow\":\"v\",\"introduce\":\"i\",\"audio\":\"a.aac\"}");
        UserUtils.clear();
        return server.account(PROVIDER).uid;
    }

    /** The customer, with coins, on the main screen. */
    private MainActivity customer(double coins) {
        // Clearing first matters when provider() ran just before, so the app logs in as the
        // customer. Coins are set after login, directly on the server record.
        UserUtils.clear();
        MainActivity main = mainAs(CUSTOMER);
        server.account(CUSTOMER).coin = coins;
        return main;
    }

    /** From the provider's profile, "下单" on the listed skill. */
    private ConfirmOrder confirmOrder(long puid) {
        StartActivityTools.toPlayWithDataActivity(puid);
        PlayWithDataActivity page = next(PlayWithDataActivity.class);
        RecyclerView list = page.findViewById(R.id.rlv_skill_list);
        // The list may come before the tab's fragment is made; tapping "技能" shows it again.
        waitFor(() -> text(page, R.id.tv_with_name).length() > 0);
        clickText(page.getWindow().getDecorView(), "技能");
        idleFor(100);
        // The skill rows arrive asynchronously after the tab is shown. Only the first row's "下单"
        // button is pressed, since the provider lists one skill.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.skill_xiadan).performClick();
        ConfirmOrder c = next(ConfirmOrder.class);
        // The price label ends with "币" only once the skill's price has loaded, so later reads of
        // it are stable.
        waitFor(() -> text(c, R.id.tv_confirm_zzz).endsWith("币"));
        return c;
    }

    /** An order placed and paid by the customer through the server's endpoints; its oid. */
    private long paidOrder(long puid) {
        long skid = 0;
        // Finds the provider's skill. If several matched, the last one iterated would win, and
        // skid stays 0 if none matches.
        for (Db.Skill k : server.db().skills.values()) if (k.uid == puid) skid = k.skid;
        long oid = api(server.account(CUSTOMER).token, "order/addOrder", "{\"skid\":" + skid + ",\"num\":1}")
                .getAsJsonObject("data").get("oid").getAsLong();
        api(server.account(CUSTOMER).token, "order/payOrder", "{\"oid\":" + oid + "}");
        return oid;
    }

    /**
     * Reads the live record straight from the Db map, so repeated calls inside waitFor see the
     * server's latest changes.
     */
    private Db.Order order(long oid) {
        return server.db().orders.get(oid);
    }

    /** A paid order taken by the provider (through the server's endpoints). */
    private long takenOrder(long puid) {
        long oid = paidOrder(puid);
        api(server.account(PROVIDER).token, "order/takeOrder", "{\"oid\":" + oid + "}");
        return oid;
    }

    /** A taken order whose customer asked for a full refund. */
    private long refundAsked(long puid) {
        long oid = takenOrder(puid);
        api(server.account(CUSTOMER).token, "order/orderAfter", "{\"oid\":" + oid + ",\"type\":1,\"reason\":\"r\",\"msg\":\"m\"}");
        return oid;
    }

    /** Picks the first entry of the DialogsString picker that the view opens, once its words have loaded. */
    private void pickFirst(Activity a, int id, int chosen) {
        // Each poll opens the picker and closes it with img_guanbi, which takes the current first
        // entry. Polling repeats until the chosen label holds a word other than "请选择", i.e. the
        // picker's words had loaded.
        waitFor(() -> {
            click(a, id);
            ShadowDialog.getLatestDialog().findViewById(R.id.img_guanbi).performClick();
            return !text(a, chosen).isEmpty() && !"请选择".equals(text(a, chosen));
        });
    }

    /** Turns the refund-type wheel to its second entry and confirms it. */
    private void pickPartRefund(RefundDetailsActivity r) {
        click(r, R.id.rl_type);
        Dialog types = ShadowDialog.getLatestDialog();
        View picker = types.findViewById(R.id.picker_view);
        // Raw actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. The drag goes from
        // y=300 up to y=0, turning the wheel one entry on from "全部退款".
        long t = android.os.SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 10, 300, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 2, 10, 0, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 1, 10, 0, 0));
        // img_guanbi confirms the wheel's current entry, which the type label must then show.
        types.findViewById(R.id.img_guanbi).performClick();
        assertEquals("部分退款", text(r, R.id.tv_order_details_type));
    }

    private void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    /** Logs the app out and in again as this account (main screen). */
    private MainActivity as(String phone) {
        // Clearing the stored login before mainAs switches the app to the other side, even when it
        // was logged in as someone else.
        UserUtils.clear();
        return mainAs(phone);
    }

    /** My tab → "我的订单", with the lists loaded. */
    private OrderActivity orderCenter(MainActivity main) {
        // Index 2 is the "my" tab. The short idle lets its fragment attach before tv_my_order is
        // clicked.
        main.sellectBtn(2);
        idleFor(100);
        click(main, R.id.tv_my_order);
        OrderActivity a = next(OrderActivity.class);
        // Loading has finished once either list has content or the empty view shows. rv_old_order
        // counts a header row, so it needs more than one item.
        waitFor(() -> a.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE
                || ((RecyclerView) a.findViewById(R.id.rv_old_order)).getAdapter().getItemCount() > 1
                || ((RecyclerView) a.findViewById(R.id.rv_order)).getAdapter().getItemCount() > 0);
        return a;
    }

    /** The row view at the position of a list, once laid out. */
    private View row(RecyclerView rv, int p) {
        waitFor(() -> {
            // With no real window in Robolectric, the list is measured (0 means an unspecified
            // spec) and laid out at 1080×20000, so rows are bound and
            // findViewHolderForAdapterPosition can find them.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 20000);
            return rv.findViewHolderForAdapterPosition(p) != null;
        });
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    /**
     * Waits for the first row of the order center's list (R.id.rv_order: active, R.id.rv_old_order:
     * history, below its header) to show this status, as after a reload.
     */
    private View row(Activity a, int list, String status) {
        RecyclerView rv = a.findViewById(list);
        // Position 0 of the history list is its header, so the first order row there is position
        // 1.
        int p = list == R.id.rv_old_order ? 1 : 0;
        // isShown makes sure the list's tab is visible. Matching the status text waits out
        // reloads, since an older row may still be bound.
        waitFor(() -> rv.isShown() && rv.getAdapter().getItemCount() > p
                && text(row(rv, p), R.id.tv_order_status).equals(status));
        return row(rv, p);
    }

    /**
     * A depth-first search for the first shown TextView whose text matches exactly. It returns
     * that view's performClick result, or false if nothing matched.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    private void tap(View row, int id) {
        View v = row.findViewById(id);
        // Asserting visibility first makes the test fail when a button the row should show is
        // hidden, instead of silently clicking a gone view.
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        idleFor(100);
    }

    private void sureDialog() {
        // Confirms the most recent dialog, so it must be called right after the action that opened
        // the confirmation.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialog_sure).performClick();
        idleFor(100);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void placeAndPayFromProfile() {
        long puid = provider();
        customer(100);
        ConfirmOrder c = confirmOrder(puid);
        // The provider's skill costs 20 coins a unit. Adding one unit doubles the total to
        // "40.0币", and paying leaves 100 − 40 = 60 coins.
        assertEquals("20.0币", text(c, R.id.tv_confirm_zzz));
        click(c, R.id.rl_confirm_order_add);
        waitFor(() -> text(c, R.id.tv_confirm_zzz).equals("40.0币"));
        assertEquals("2", text(c, R.id.tv_confirm_num));
        click(c, R.id.bt_confirm_zf);
        waitFor(c::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(60, server.account(CUSTOMER).coin, 0.001);
        // The test runs against an empty order map, so the first value is the order just placed.
        // Status 2 is paid and waiting for the provider.
        Db.Order o = server.db().orders.values().iterator().next();
        assertEquals(2, o.status);
        assertEquals(2, o.num);
    }

    @Test
    public void couponLowersPrice() {
        long puid = provider();
        customer(100);
        ConfirmOrder c = confirmOrder(puid);
        assertEquals("有可用优惠券", text(c, R.id.tv_order_comers));
        click(c, R.id.rl_order_comers);
        ComerDialogActivity d = next(ComerDialogActivity.class);
        View coupon = row((RecyclerView) d.findViewById(R.id.rv_comers), 0);
        // The coupon's amount is read from the row, so the expected price and balance follow from
        // it. For example, an amount of 5 gives "15.0币" and 85 coins left.
        String amount = text(coupon, R.id.tv_item_home_amount);
        coupon.findViewById(R.id.tv_user_now).performClick();
        assertTrue(d.isFinishing());
        double off = Double.parseDouble(amount);
        waitFor(() -> text(c, R.id.tv_confirm_zzz).equals((20 - off) + "币"));
        click(c, R.id.bt_confirm_zf);
        waitFor(c::isFinishing);
        assertEquals(100 - 20 + off, server.account(CUSTOMER).coin, 0.001);
    }

    @Test
    public void myCouponsUnusedAndExpired() {
        MainActivity main = customer(0);
        // One of the customer's coupons is made to end a second ago, which moves it from the
        // unused page to the expired one. The unused page is then expected to hold 1.
        Db.Coupon old = server.db().coupons.values().iterator().next();
        old.endMillis = System.currentTimeMillis() - 1000;
        main.sellectBtn(2);
        idleFor(100);
        click(main, R.id.tv_my_coupons);
        ComersListActivity a = next(ComersListActivity.class);
        // findViewById on the pager returns the first rv_comers it finds, the unused page. The
        // expired page's list is taken from child 1 after switching.
        RecyclerView unused = a.findViewById(R.id.view_pager_comers).findViewById(R.id.rv_comers);
        waitFor(() -> unused.getAdapter().getItemCount() == 1);
        ViewPager pager = a.findViewById(R.id.view_pager_comers);
        pager.setCurrentItem(1);
        RecyclerView expiredList = pager.getChildAt(1).findViewById(R.id.rv_comers);
        View expired = row(expiredList, 0);
        assertEquals(old.name, text(expired, R.id.tv_newcomers_title));
    }

    @Test
    public void orderCenterShowsRowsByStateAndRole() {
        long puid = provider();
        customer(100);
        paidOrder(puid);
        OrderActivity a = orderCenter(as(CUSTOMER));
        View r = row(a, R.id.rv_order, "待接单");
        // The customer's waiting row offers cancel (bt_item_order_qx). The provider's same order
        // shows the take/refuse group and hides cancel.
        assertEquals(View.VISIBLE, r.findViewById(R.id.bt_item_order_qx).getVisibility());
        OrderActivity p = orderCenter(as(PROVIDER));
        View pr = row(p, R.id.rv_order, "待接单");
        assertEquals(View.VISIBLE, pr.findViewById(R.id.ll_item_jiedan).getVisibility());
        assertEquals(View.GONE, pr.findViewById(R.id.bt_item_order_qx).getVisibility());
    }

    @Test
    public void cancelAWaitingOrder() {
        long puid = provider();
        customer(100);
        long oid = paidOrder(puid);
        OrderActivity a = orderCenter(as(CUSTOMER));
        tap(row(a, R.id.rv_order, "待接单"), R.id.bt_item_order_qx);
        sureDialog();
        // Status 5 is cancelled. The 20 paid coins return to the customer, and the row moves to
        // the history list.
        waitFor(() -> order(oid).status == 5);
        assertEquals(100, server.account(CUSTOMER).coin, 0.001);
        row(a, R.id.rv_old_order, "已取消");
    }

    @Test
    public void deleteACancelledOrder() {
        long puid = provider();
        customer(100);
        long oid = paidOrder(puid);
        api(server.account(CUSTOMER).token, "order/cancelOrder", "{\"oid\":" + oid + "}");
        OrderActivity a = orderCenter(as(CUSTOMER));
        tap(row(a, R.id.rv_old_order, "已取消"), R.id.bt_item_order_shanchu);
        sureDialog();
        // Deleting only hides the order from the customer. The history list then becomes empty and
        // the empty view shows.
        waitFor(() -> order(oid).hiddenForCustomer);
        waitFor(() -> a.findViewById(R.id.ll_not_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void takeAPaidOrder() {
        long puid = provider();
        customer(100);
        long oid = paidOrder(puid);
        OrderActivity p = orderCenter(as(PROVIDER));
        tap(row(p, R.id.rv_order, "待接单"), R.id.but_item_receiving_order);
        // Taking the order sets status 3 and starts a P2PChatActivity. The active row then reads
        // "进行中".
        waitFor(() -> order(oid).status == 3);
        waitFor(() -> shadowOf(p.getApplication()).peekNextStartedActivity() != null);
        assertEquals(P2PChatActivity.class.getName(),
                shadowOf(p.getApplication()).getNextStartedActivity().getComponent().getClassName());
        row(p, R.id.rv_order, "进行中");
    }

    @Test
    public void providerMarksFinished() {
        long puid = provider();
        customer(100);
        long oid = takenOrder(puid);
        tap(row(orderCenter(as(PROVIDER)), R.id.rv_order, "进行中"), R.id.bt_item_service_completed);
        // The provider's "completed" click only sets serverEnd to 1. Status stays 3 until the
        // customer confirms.
        waitFor(() -> order(oid).serverEnd == 1);
        assertEquals(3, order(oid).status);
    }

    @Test
    public void customerConfirmsCompletion() {
        long puid = provider();
        customer(100);
        long oid = takenOrder(puid);
        // The provider's serviceEnd is sent first, so the customer's row offers the confirm
        // button. Confirming moves the order to 4 and pays the provider's balance.
        api(server.account(PROVIDER).token, "order/serviceEnd", "{\"oid\":" + oid + "}");
        OrderActivity c = orderCenter(as(CUSTOMER));
        tap(row(c, R.id.rv_order, "进行中"), R.id.bt_order_complete);
        waitFor(() -> order(oid).status == 4);
        row(c, R.id.rv_order, "待评价");
        assertTrue(server.account(PROVIDER).balance > 0);
    }

    @Test
    public void rejectWithReason() {
        long puid = provider();
        customer(100);
        long oid = paidOrder(puid);
        OrderActivity p = orderCenter(as(PROVIDER));
        tap(row(p, R.id.rv_order, "待接单"), R.id.but_item_pp_refuse);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView reasons = d.findViewById(R.id.rv_area);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        View first = row(reasons, 0);
        String reason = text(first, R.id.tv_reasons_name);
        first.performClick();
        // Closing the reasons dialog with iv_dialog_dis submits the refusal. The order is
        // cancelled (5) with a notice that ends with the chosen reason, and the customer's coins
        // are refunded.
        d.findViewById(R.id.iv_dialog_dis).performClick();
        waitFor(() -> order(oid).status == 5);
        assertTrue(order(oid).notice.endsWith(reason));
        assertEquals(100, server.account(CUSTOMER).coin, 0.001);
    }

    @Test
    public void customerDetailShowsProgressAndConfirms() {
        long puid = provider();
        customer(100);
        long oid = takenOrder(puid);
        api(server.account(PROVIDER).token, "order/serviceEnd", "{\"oid\":" + oid + "}");
        row(orderCenter(as(CUSTOMER)), R.id.rv_order, "进行中").performClick();
        OrderDetailsActivity d = next(OrderDetailsActivity.class);
        waitFor(() -> text(d, R.id.tv_order_details_number).equals(order(oid).orderNo));
        // After serviceEnd the detail page marks three progress steps done. Rating later brings it
        // to four, as rateFromDetail checks.
        assertEquals(3, doneSteps(d));
        click(d, R.id.bt_order_details_qd);
        waitFor(() -> d.findViewById(R.id.bt_order_details_evaluate).getVisibility() == View.VISIBLE);
        assertEquals(4, order(oid).status);
    }

    private static int doneSteps(Activity d) {
        android.view.ViewGroup steps = d.findViewById(R.id.opv_progress);
        int n = 0;
        for (int i = 0; i < steps.getChildCount(); i++) {
            android.widget.ImageView img = steps.getChildAt(i).findViewById(R.id.iv_progress_select);
            // A step counts as done when its image came from ic_schedule_a.
            if (shadowOf(img.getDrawable()).getCreatedFromResId() == R.mipmap.ic_schedule_a) n++;
        }
        return n;
    }

    @Test
    public void providerDetailAcceptsAndFinishes() {
        long puid = provider();
        customer(100);
        long oid = paidOrder(puid);
        row(orderCenter(as(PROVIDER)), R.id.rv_order, "待接单").performClick();
        OrderAccompanyDetailsActivity d = next(OrderAccompanyDetailsActivity.class);
        waitFor(() -> text(d, R.id.tv_order_details_number).equals(order(oid).orderNo));
        // Accepting sets status 3 and shows the finish button. Pressing that sets serverEnd to 1,
        // and the page then shows bt_order_details_dqr.
        click(d, R.id.bt_accompany_accept);
        waitFor(() -> d.findViewById(R.id.bt_order_details_qd).getVisibility() == View.VISIBLE);
        assertEquals(3, order(oid).status);
        click(d, R.id.bt_order_details_qd);
        waitFor(() -> d.findViewById(R.id.bt_order_details_dqr).getVisibility() == View.VISIBLE);
        assertEquals(1, order(oid).serverEnd);
    }

    @Test
    public void cancelledOrderDetail() {
        long puid = provider();
        customer(100);
        long oid = paidOrder(puid);
        api(server.account(CUSTOMER).token, "order/cancelOrder", "{\"oid\":" + oid + "}");
        row(orderCenter(as(CUSTOMER)), R.id.rv_old_order, "已取消").performClick();
        OrderDetailsCancelActivity d = next(OrderDetailsCancelActivity.class);
        // Once the cancel message has loaded, the page must also show this order's number.
        waitFor(() -> text(d, R.id.tv_order_details_cancle_msg).equals("用户取消了订单"));
        assertEquals(order(oid).orderNo, text(d, R.id.tv_order_details_number));
    }

    @Test
    public void refundedOrderDetail() {
        long puid = provider();
        customer(100);
        long oid = refundAsked(puid);
        // Refund audit type 1 approves the request. The order then appears in the customer's
        // history as "确认退款", and its detail page shows the notice as the message.
        api(server.account(PROVIDER).token, "order/refundAudit", "{\"oid\":" + oid + ",\"type\":1}");
        row(orderCenter(as(CUSTOMER)), R.id.rv_old_order, "确认退款").performClick();
        OrderDetailsRefundActivity d = next(OrderDetailsRefundActivity.class);
        waitFor(() -> text(d, R.id.tv_order_details_number).equals(order(oid).orderNo));
        assertEquals("退款成功", text(d, R.id.tv_after_sales_title));
        assertEquals(order(oid).notice, text(d, R.id.tv_order_details_cancle_msg));
    }

    @Test
    public void requestRefund() {
        long puid = provider();
        customer(100);
        long oid = takenOrder(puid);
        OrderActivity a = orderCenter(as(CUSTOMER));
        tap(row(a, R.id.rv_order, "进行中"), R.id.but_item_tuikuan);
        RefundDetailsActivity r = next(RefundDetailsActivity.class);
        waitFor(() -> text(r, R.id.tv_order_details_pric).equals("20币"));
        // part with a lower amount, then back to the full refund and its amount
        String full = text(r, R.id.ed_order_refund);
        pickPartRefund(r);
        type(r, R.id.ed_order_refund, "5");
        // Reopening the wheel and confirming at once returns it to "全部退款". The amount typed under
        // the part refund must be replaced by the full amount again.
        click(r, R.id.rl_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_guanbi).performClick();
        assertEquals("全部退款", text(r, R.id.tv_order_details_type));
        assertEquals(full, text(r, R.id.ed_order_refund));
        pickFirst(r, R.id.rl_refund_yy, R.id.tv_reasons_yy);
        type(r, R.id.ed_order_refund_edd, "没有上线");
        click(r, R.id.btn_order_refund);
        waitFor(r::isFinishing);
        // Status 6 is the refund-requested state. The refund record holds the full 20 coins and
        // the reason picked on the form.
        assertEquals(6, order(oid).status);
        assertEquals(20, order(oid).refund.price, 0.001);
        assertEquals(text(r, R.id.tv_reasons_yy), order(oid).refund.reason);
        row(a, R.id.rv_order, "退款中");
    }

    @Test
    public void providerApprovesRefund() {
        long puid = provider();
        customer(100);
        long oid = refundAsked(puid);
        OrderActivity p = orderCenter(as(PROVIDER));
        tap(row(p, R.id.rv_order, "退款待处理"), R.id.bt_item_order_chakanxq);
        OrderAfterSalesDetailsActivity d = next(OrderAfterSalesDetailsActivity.class);
        waitFor(() -> text(d, R.id.tv_after_sales_title).equals("请处理退款申请"));
        click(d, R.id.bt_refund_qd);
        waitFor(d::isFinishing);
        // Approving sets the refund's status to 2 and returns all 100 coins to the customer.
        assertEquals(2, order(oid).refund.status);
        assertEquals(100, server.account(CUSTOMER).coin, 0.001);
        row(p, R.id.rv_old_order, "确认退款");
    }

    @Test
    public void providerRefusesRefund() {
        long puid = provider();
        customer(100);
        long oid = refundAsked(puid);
        OrderActivity p = orderCenter(as(PROVIDER));
        tap(row(p, R.id.rv_order, "退款待处理"), R.id.bt_item_order_chakanxq);
        OrderAfterSalesDetailsActivity d = next(OrderAfterSalesDetailsActivity.class);
        waitFor(() -> d.findViewById(R.id.bt_refund_ju).isShown());
        click(d, R.id.bt_refund_ju);
        RefuseRefundActivity r = next(RefuseRefundActivity.class);
        pickFirst(r, R.id.rl_refund_yy, R.id.tv_yy);
        type(r, R.id.ed_order_refund_edd, "已经服务完了");
        click(r, R.id.btn_order_refund);
        waitFor(r::isFinishing);
        // Submitting the refusal also finishes the after-sales page underneath. The refund's
        // status becomes 3 with the picked audit reason.
        assertTrue(d.isFinishing());
        assertEquals(3, order(oid).refund.status);
        assertEquals(text(r, R.id.tv_yy), order(oid).refund.auditReason);
    }

    @Test
    public void appealRefusedRefund() {
        long puid = provider();
        customer(100);
        long oid = refundAsked(puid);
        api(server.account(PROVIDER).token, "order/refundAudit", "{\"oid\":" + oid + ",\"type\":2,\"reason\":\"r\"}");
        OrderActivity a = orderCenter(as(CUSTOMER));
        tap(row(a, R.id.rv_order, "拒绝退款"), R.id.btn_order_appeal);
        AppealDetailsActivity r = next(AppealDetailsActivity.class);
        // Submitting without a reason only shows a toast, and the refund's status stays at 3.
        click(r, R.id.btn_order_refund);
        assertEquals("请选择申诉原因", toast());
        assertEquals(3, order(oid).refund.status);
        pickFirst(r, R.id.rl_appela_yy, R.id.tv_appeal_a);
        type(r, R.id.ed_order_refund_edd, "大神没来");
        click(r, R.id.btn_order_refund);
        waitFor(r::isFinishing);
        // An appeal with a reason sets the refund's status to 4 and the row to "申诉中".
        assertEquals(4, order(oid).refund.status);
        assertEquals(text(r, R.id.tv_appeal_a), order(oid).refund.appealReason);
        row(a, R.id.rv_order, "申诉中");
    }

    @Test
    public void rateFromDetail() {
        long puid = provider();
        customer(100);
        long oid = takenOrder(puid);
        // The customer's orderConfirm is sent directly, so the order opens in the "待评价" state.
        api(server.account(CUSTOMER).token, "order/orderConfirm", "{\"oid\":" + oid + "}");
        OrderActivity a = orderCenter(as(CUSTOMER));
        row(a, R.id.rv_order, "待评价").performClick();
        OrderDetailsActivity d = next(OrderDetailsActivity.class);
        waitFor(() -> d.findViewById(R.id.bt_order_details_evaluate).getVisibility() == View.VISIBLE);
        click(d, R.id.bt_order_details_evaluate);
        OrderCommentActivity c = next(OrderCommentActivity.class);
        waitFor(() -> c.findViewById(R.id.tv_tag) != null);
        TextView first = c.findViewById(R.id.tv_tag);
        first.performClick();
        type(c, R.id.ed_comment_context, "技术很好");
        click(c, R.id.bt_comment_submit);
        waitFor(c::isFinishing);
        // The order's review flag becomes 1. The comment keeps the typed text and exactly the one
        // tag that was tapped.
        assertEquals(1, order(oid).review);
        Db.Comment cm = server.db().comments.get(0);
        assertEquals("技术很好", cm.content);
        assertEquals(java.util.Collections.singletonList(first.getText().toString()), cm.tags);
        // Back on the detail page, the rate button disappears and all four progress steps show as
        // done.
        waitFor(() -> d.findViewById(R.id.bt_order_details_evaluate).getVisibility() == View.GONE && doneSteps(d) == 4);
        row(a, R.id.rv_old_order, "已完成");
    }

    @Test
    public void serviceChatFromMyTab() {
        MainActivity main = customer(0);
        main.sellectBtn(2);
        idleFor(100);
        click(main, R.id.tv_kf);
        android.content.Intent chat = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(P2PChatActivity.class.getName(), chat.getComponent().getClassName());
        // The customer-service chat is started with KEY_BOOL true and KEY_LONG set to the uid of
        // account 10000000000.
        assertTrue(chat.getBooleanExtra("KEY_BOOL", false));
        assertEquals(server.account("10000000000").uid, chat.getLongExtra("KEY_LONG", 0));
    }

    // ------------------------------------------------------------ rules the jobs rest on

    @Test
    public void tooFewCoinsOpensRechargeAndTeenModeAsksPinFirst() {
        long puid = provider();
        customer(10);
        ConfirmOrder c = confirmOrder(puid);
        // 10 coins cannot cover the 20-coin price. The app shows a toast and opens
        // RechargeActivity, and no order is created or charged.
        click(c, R.id.bt_confirm_zf);
        waitFor(() -> "余额不足，请充值".equals(toast()));
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(c.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, server.account(CUSTOMER).coin, 0.001);
        assertTrue(server.db().orders.isEmpty());

        server.account(CUSTOMER).youth = 1;
        server.account(CUSTOMER).youthPin = "1234";
        server.account(CUSTOMER).coin = 100;
        // Youth mode and its PIN are set on the server, then the app logs in again.
        as(CUSTOMER);
        ConfirmOrder c2 = confirmOrder(puid);
        click(c2, R.id.bt_confirm_zf);
        TeenagersQuerenActivity pin = next(TeenagersQuerenActivity.class);
        // Entering the right PIN completes the payment: 100 − 20 leaves 80 coins.
        type(pin, R.id.c_edit_text_view_circle, "1234");
        waitFor(c2::isFinishing);
        assertEquals(80, server.account(CUSTOMER).coin, 0.001);
    }

    @Test
    public void actionTheStateNoLongerAllowsShowsServerMessage() {
        long puid = provider();
        customer(100);
        long oid = paidOrder(puid);
        OrderActivity a = orderCenter(as(CUSTOMER));
        View r = row(a, R.id.rv_order, "待接单");
        // The row was fetched before the provider takes the order through the server, so the app
        // still offers cancel. The server refuses it with its own message, and status stays 3.
        api(server.account(PROVIDER).token, "order/takeOrder", "{\"oid\":" + oid + "}");
        tap(r, R.id.bt_item_order_qx);
        sureDialog();
        waitFor(() -> "订单已被接单，不能取消".equals(toast()));
        assertEquals(3, order(oid).status);
    }

    @Test
    public void refusedRefundChangedOnceToPartThenNoMore() {
        long puid = provider();
        customer(100);
        long oid = refundAsked(puid);
        String refuse = "{\"oid\":" + oid + ",\"type\":2,\"reason\":\"r\"}";
        // The refund request is refused, then reissued from the row as a part refund of 5 coins,
        // which raises refund.times to 2.
        api(server.account(PROVIDER).token, "order/refundAudit", refuse);
        tap(row(orderCenter(as(CUSTOMER)), R.id.rv_order, "拒绝退款"), R.id.but_item_cxsq);
        RefundDetailsActivity r = next(RefundDetailsActivity.class);
        waitFor(() -> text(r, R.id.tv_order_details_pric).equals("20币"));
        pickPartRefund(r);
        type(r, R.id.ed_order_refund, "5");
        pickFirst(r, R.id.rl_refund_yy, R.id.tv_reasons_yy);
        type(r, R.id.ed_order_refund_edd, "只玩了一会");
        click(r, R.id.btn_order_refund);
        waitFor(r::isFinishing);
        assertEquals(5, order(oid).refund.price, 0.001);
        assertEquals(2, order(oid).refund.times);

        api(server.account(PROVIDER).token, "order/refundAudit", refuse);
        tap(row(orderCenter(as(CUSTOMER)), R.id.rv_order, "拒绝退款"), R.id.but_item_cxsq);
        RefundDetailsActivity again = next(RefundDetailsActivity.class);
        waitFor(() -> text(again, R.id.tv_order_details_pric).equals("20币"));
        // A third request after a second refusal gets the two-requests message, even with the form
        // left unfilled. times stays 2.
        click(again, R.id.btn_order_refund);
        assertEquals("申请退款只能两次，如有疑问请申诉！", toast());
        assertEquals(2, order(oid).refund.times);
    }
}
