/*
 * Robolectric tests of the logged-in main screen: which tab it opens on, how the home feed pages
 * and refreshes, the app-update prompt and its APK download, the pending-orders bar and the
 * newcomer-coupon popup. Each test first seeds the stub server, either through api calls (signIn,
 * companion, order) or by editing its Db. It then opens MainActivity as a phone number and polls
 * with waitFor until the async answers reach the views. Assertions check both the widgets and the
 * server's records, holding server.db()'s monitor while scanning its maps. The helpers build on
 * each other: companion calls signIn, and order needs a buyer token from signIn and a skid from
 * companion.
 */
package com.calsalia.zaoban;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.my.comers.ComersListActivity;
import com.calsalia.zaoban.activity.dialog.CustomDialog;
import com.calsalia.zaoban.activity.dialog.HomeNewComersDialog;
import com.calsalia.zaoban.activity.my.order.OrderActivity;
import com.calsalia.zaoban.fragment.FindFragment;
import com.calsalia.zaoban.fragment.HomeFragment;
import com.calsalia.zaoban.fragment.MyFragment;
import com.calsalia.zaoban.tools.TabBar;
import com.calsalia.zaoban.tools.TabButton;
import com.google.gson.JsonObject;
import com.qfxl.view.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The logged-in start to the main screen, the home feed, the update prompt, the order bar and newcomer coupons. */
public class HomeTest extends AppTestCase {

    @Test
    public void loggedInUserStartsOnHomeTab() {
        // The account is logged in first, so the launch that follows is expected to skip login and
        // land on the main screen with tab 0 selected.
        mainAs("13800001001");
        start();
        idleFor(2000);
        MainActivity main = next(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(((TabButton) main.<TabBar>findViewById(R.id.tab_bar).getChildAt(0)).getButton().isSelected());
        assertNotNull(main.findViewById(R.id.nrl_home));
    }

    @Test
    public void homeFeedLoadsRefreshesPagesAndTabsSwitch() {
        // Creates 22 companions, 13900000000 to 13900000021, so the first page is full at 20 and
        // two rows are left for page 2.
        for (int i = 0; i < 22; i++) companion(String.format("1390000%04d", i));
        MainActivity main = mainAs("13800001002");
        RecyclerView list = main.findViewById(R.id.id_recyclerview);
        // The feed loads asynchronously, so the test polls until the adapter holds exactly one
        // full page.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        Banner banner = main.findViewById(R.id.banner);
        waitFor(() -> banner.getViewPager().getAdapter() != null);
        assertEquals(2, banner.getViewPager().getAdapter().getCount());
        assertEquals("欢迎来到早伴，新用户首单立减，文明陪玩从我做起。",
                ((TextView) main.findViewById(R.id.tv_home_notice)).getText().toString());
        TextView firstName = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.index_name);
        // Position 0 holds the companion created last (13900000021), so the feed is expected
        // newest first; signIn gave that account the nickname "u0021".
        assertEquals(server.account("13900000021").nickname, firstName.getText().toString());

        // scrolled to the end, pulling up loads page 2
        main.<View>findViewById(R.id.sc_home).scrollTo(0, 100000);
        // The scroll view is moved to its end first, so the upward drag (negative dy) counts as
        // pull-up-to-load rather than a plain scroll.
        pull(main.findViewById(R.id.nrl_home), -300);
        // Page 2 is appended: 20 rows plus the 2 remaining companions gives 22.
        waitFor(() -> list.getAdapter().getItemCount() == 22);

        // a new companion, then pulling down at the top reloads page 1
        companion("13900000099");
        main.<View>findViewById(R.id.sc_home).scrollTo(0, 0);
        pull(main.findViewById(R.id.nrl_home), 300);
        waitFor(() -> list.getAdapter().getItemCount() == 20
                && "u0099".equals(((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.index_name)).getText().toString()));

        TabBar tabs = main.findViewById(R.id.tab_bar);
        // Tab indexes follow TabBar's child order: 0 is home, 1 is find, 2 is my.
        tab(tabs, 1);
        assertTrue(shown(main) instanceof FindFragment);
        tab(tabs, 2);
        assertTrue(shown(main) instanceof MyFragment);
        tab(tabs, 0);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void newerServerVersionPromptsAndDownloads() throws Exception {
        // The server is set to report a version number and release notes. The dialog is expected
        // to show the notes as its body and to include the number in its title.
        server.setAppVersion(20210701, "1. 新的首页");
        MainActivity main = mainAs("13800001003");
        waitFor(() -> update() != null);
        Dialog d = update();
        assertEquals("1. 新的首页", ((TextView) d.findViewById(R.id.tv_dialog_context)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString().contains("20210701"));
        // Confirming starts the download. The app is expected to finish by starting an ACTION_VIEW
        // intent for the saved file.
        d.findViewById(R.id.btn_dialog_sure).performClick();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity at
            // the end still returns this same intent to check its MIME type.
            Intent i = shadowOf(app).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });
        File apk = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "zaoban-release.apk");
        // The downloaded file must match the server's APK byte for byte, under the name
        // zaoban-release.apk in the app's external Downloads directory.
        assertArrayEquals(server.file("app/zaoban-release.apk"), Files.readAllBytes(apk.toPath()));
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void sameServerVersionShowsNoPrompt() {
        MainActivity main = mainAs("13800001004");
        // the notice is asked for only after appInfo's answer has been handled
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_home_notice)).length() > 0);
        assertNull(update());
    }

    @Test
    public void failedAppInfoSaysSoAndStillLoadsTheHome() throws Exception {
        // Reflection reaches Db's "data" field directly. setAccessible lets the test read it
        // whatever the field's access modifier is.
        Field data = Db.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server.db())).getAsJsonObject("app").remove("version"); // appInfo now answers 500
        MainActivity main = mainAs("13800001008");
        // The notice filling in shows the home kept loading after the failed call. The toast must
        // be the generic server-error string.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_home_notice)).length() > 0);
        assertEquals(main.getString(R.string.s_server_err), toast());
    }

    @Test
    public void pendingOrdersBarShowsCountAndOpensOrders() throws Exception {
        // The companion account 13800001005 becomes the provider. The buyer below is a separate
        // signed-in account that orders its skill.
        long skid = companion("13800001005");
        String buyer = signIn("13900000200");
        // Two paid orders plus one unpaid one. Only the paid two are expected in the bar's count.
        for (int i = 0; i < 2; i++) order(buyer, skid, true);
        order(buyer, skid, false); // unpaid: not yet the provider's
        MainActivity main = mainAs("13800001005");
        TextView num = main.findViewById(R.id.tv_home_order_num);
        waitFor(() -> main.findViewById(R.id.ll_home_order).getVisibility() == View.VISIBLE);
        // The bar text is s_home_order_tips formatted with the count, so 2 paid orders give the
        // tips string with 2 filled in.
        assertEquals(String.format(main.getString(R.string.s_home_order_tips), 2), num.getText().toString());
        click(main, R.id.ll_home_order);
        next(OrderActivity.class);
        // The scan runs inside the Db's monitor. It confirms that exactly the two paid orders for
        // this provider's uid (sid) are in status 2.
        synchronized (server.db()) {
            long waiting = server.db().orders.values().stream()
                    .filter(o -> o.sid == server.account("13800001005").uid && o.status == 2).count();
            assertEquals(2, waiting);
        }
    }

    @Test
    public void newcomerCouponsPopupListsThemAndOpensCouponList() {
        MainActivity main = mainAs("13800001006");
        // The popup arrives after the newcomer-coupon answer, so the test polls until the latest
        // dialog is a HomeNewComersDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeNewComersDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv_home_newcomers);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("新人首单券", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_newcomers_title)).getText().toString());
        d.findViewById(R.id.tv_home_view).performClick();
        // Idling the main looper runs the dismiss and the activity start that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        next(ComersListActivity.class);
        synchronized (server.db()) {
            // Every coupon owned by this user must be flagged shown. newcomerPopupIsNotShownAgain
            // relies on that flag.
            for (Db.Coupon c : server.db().coupons.values()) {
                if (c.uid == server.account("13800001006").uid) assertTrue(c.shown);
            }
        }
    }

    // ------------------------------------------------------------ rules the jobs rest on

    @Test
    public void newcomerPopupIsNotShownAgain() throws Exception {
        // First launch: the popup appears and is dismissed, which should mark the coupons as shown
        // on the server.
        mainAs("13800001007");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeNewComersDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        start();
        idleFor(2000);
        MainActivity again = next(MainActivity.class);
        // newcomers is asked for before appInfo; once the notice is in, both have been answered
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_home_notice)).length() > 0);
        // The sleep and idle give a late popup time to be posted. The latest dialog still being
        // the first one proves that no second HomeNewComersDialog was created.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------ helpers

    private Fragment shown(MainActivity main) {
        // Pending fragment transactions are committed first, so the hidden state read below is
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The shown page is the fragment in fl_main_content that is not hidden. The method
            // returns null if there is none.
            if (f.getId() == R.id.fl_main_content && !f.isHidden()) return f;
        }
        return null;
    }

    /** The update prompt, if one was shown. */
    private Dialog update() {
        // The first CustomDialog among the dialogs Robolectric recorded as shown, or null if none
        // was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CustomDialog) return d;
        return null;
    }

    private void tab(TabBar tabs, int i) {
        ((TabButton) tabs.getChildAt(i)).getButton().performClick();
        // The click's effects are posted to the main looper, so idling is needed before the caller
        // checks the shown fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag on the view by dy pixels (down when positive). */
    private void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        // A downward drag starts at y=100 and an upward one at y=400, so both stay inside the
        // view. For example, dy=-300 moves from 400 to 100 and dy=300 moves from 100 to 400.
        float x = v.getWidth() / 2f, y = dy > 0 ? 100 : 400;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events 10 ms apart, each a tenth of dy further on. With dy=300 they run 130,
        // 160, … 400, and UP follows at t+120 at the end point.
        for (int s = 1; s <= 10; s++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE, x, y + dy * s / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs another client in by SMS code; returns its token. */
    private String signIn(String phone) throws Exception {
        // The SMS code is read back from the server and used for login. Without a prior sendSms,
        // lastSmsCode has no code for the phone.
        api(null, "sendSms", "{\"phone\":\"" + phone + "\"}");
        String token = api(null, "login", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        // The nickname is "u" plus the phone's last four digits, e.g. 13900000099 becomes "u0099",
        // which the feed test expects.
        server.account(phone).nickname = "u" + phone.substring(phone.length() - 4);
        return token;
    }

    /** Another account that passes the real-name check and lists a 英雄联盟 skill; returns its skid. */
    private long companion(String phone) {
        try {
            String token = signIn(phone);
            // The real-name check comes before applyService. The skid is read from applyService's
            // "data" object.
            api(token, "user/authentication", "{\"truename\":\"张三\",\"idcard\":\"11010519900101123X\"}");
            return api(token, "game/applyService", "{\"gid\":1,\"img\":\"static/game_1_sample.png\",\"level\":2,"
                    + "\"area\":\"1\",\"hero\":\"1,2\",\"location\":\"2\",\"vow\":\"带你上分\",\"introduce\":\"稳定上分\","
                    + "\"audio\":\"static/game_1_sample.png\"}").getAsJsonObject("data").get("skid").getAsLong();
        } catch (Exception e) {
            // Checked exceptions from api and signIn are rethrown as AssertionError, so callers
            // such as the companion loop need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The buyer tops up, orders one unit of the skill and, if pay, pays: the order then waits for its provider. */
    private void order(String buyer, long skid, boolean pay) throws Exception {
        // Tops up 100 coins. markRechargePaid must accept the rid (narrowed to int) before
        // rechargeBack settles the recharge.
        long rid = api(buyer, "Finance/recharge", "{\"num\":100,\"paytype\":1}").getAsJsonObject("data").get("rid").getAsLong();
        assertTrue(server.markRechargePaid((int) rid));
        api(buyer, "Finance/rechargeBack", "{\"rid\":" + rid + "}");
        String oid = api(buyer, "order/addOrder", "{\"skid\":" + skid + ",\"num\":1}")
                .getAsJsonObject("data").get("oid").getAsString();
        // Without payOrder the order stays unpaid, and the home bar does not count it.
        if (pay) api(buyer, "order/payOrder", "{\"oid\":" + oid + "}");
    }
}
