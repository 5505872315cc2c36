/*
 * Drives the promotion center, the team list and the invite poster against the test `server`. It
 * first builds accounts and orders through the `api` endpoints, then opens the app as `ME` and
 * steers it with clicks and `waitFor` conditions. `account()` and `completedOrder()` create the
 * server-side data, and `center()` walks from the My tab to `EarningsActivity`. Assertions check
 * widget text and the server's `Db.Account` records, so the layout ids and the record fields both
 * have to stay in step with the app.
 */
package com.calsalia.zaoban;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.my.earnings.EarningsActivity;
import com.calsalia.zaoban.activity.my.earnings.MyCodeActivity;
import com.calsalia.zaoban.activity.my.earnings.MyTeamActivity;
import com.calsalia.zaoban.tools.TabBar;
import com.calsalia.zaoban.tools.TabButton;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The promotion center, my team, the invite code poster. */
public class PromoteTest extends AppTestCase {

    /**
     * Phone of the user the tests log in as. Its last four digits give the nickname u1401 that the
     * poster screen shows.
     */
    private static final String ME = "13800001401";

    @Test
    public void promotionCenter() {
        MainActivity main = mainAs(ME);
        // Read after `mainAs`, so `ME`'s account already exists. Team members created next pass
        // this code as their invite.
        String code = server.account(ME).inviteCode;
        // a member of my team completes an order: 5% of what was paid is my earning
        account("13800001402", code);
        // Account 1402 joined through `ME`'s code and now buys from a fresh provider, 1403. Only
        // `promoteTotal > 0` is asserted here, not the exact share.
        completedOrder("13800001402", "13800001403");
        Db.Account me = server.account(ME);
        assertTrue(me.promoteTotal > 0);

        EarningsActivity center = center(main);
        RecyclerView list = center.findViewById(R.id.id_rv_protome);
        // Waits for the total and for two list rows, because the row checked below sits at index
        // 1.
        waitFor(() -> text(center, R.id.tv_promote_center_money).length() > 0 && list.getChildCount() == 2);
        // The total is shown as text and parsed back to a double. Comparing within 0.001 means "5"
        // and "5.0" both match.
        assertEquals(me.promoteTotal, Double.parseDouble(text(center, R.id.tv_promote_center_money)), 0.001);
        View row = list.getChildAt(1);
        assertEquals(me.promoteTotal, Double.parseDouble(text(row, R.id.tv_item_earning_money)), 0.001);
        // The title names the member whose order earned the money. The u1402 nickname comes from
        // `account()`'s naming.
        assertEquals("团队订单收益（u1402）", text(row, R.id.tv_item_earning_title));
        assertEquals(View.GONE, center.findViewById(R.id.ll_empty).getVisibility());

        // The title bar's right button opens the rules dialog, which
        // `ShadowDialog.getLatestDialog()` then returns.
        click(center, R.id.tv_title_right_save);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertTrue(((TextView) rules.findViewById(R.id.tv_dialog_show_tips)).getText().toString()
                .contains("您可获得订单金额5%的推广收益"));
        rules.findViewById(R.id.iv_dialog_close).performClick();
        assertTrue(!rules.isShowing());

        // binding my own inviter
        account("13800001404", null);
        ((EditText) center.findViewById(R.id.ed_earning_code)).setText(server.account("13800001404").inviteCode);
        // The bind button must swap the code input for the inviter's info, and the server must
        // record the new link.
        click(center, R.id.tv_input_code_btn);
        waitFor(() -> center.findViewById(R.id.ll_relation_info).getVisibility() == View.VISIBLE);
        assertEquals("u1404", text(center, R.id.tv_protome_nickname));
        assertEquals(View.GONE, center.findViewById(R.id.ll_input_code).getVisibility());
        // `me.puid` must now equal the uid of the account whose code was typed.
        assertEquals(server.account("13800001404").uid, me.puid);
    }

    @Test
    public void myTeam() {
        MainActivity main = mainAs(ME);
        String code = server.account(ME).inviteCode;
        // Two accounts join with `ME`'s code and 1404 joins with none. The team list must
        // therefore hold exactly two rows.
        account("13800001402", code);
        account("13800001403", code);
        account("13800001404", null);
        EarningsActivity center = center(main);
        click(center, R.id.ll_promote_team);
        MyTeamActivity team = next(MyTeamActivity.class);
        RecyclerView list = team.findViewById(R.id.id_rv_team);
        waitFor(() -> list.getChildCount() == 2);
        // The later-created member, 1403, is listed first.
        assertEquals("u1403", text(list.getChildAt(0), R.id.tv_team_nickname));
        assertEquals("u1402", text(list.getChildAt(1), R.id.tv_team_nickname));
        assertEquals(View.GONE, team.findViewById(R.id.ll_empty).getVisibility());
    }

    /** Native graphics: the QR code is a real PNG from the stand-in, and the poster a real picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitePoster() {
        EarningsActivity center = center(mainAs(ME));
        // The center's money text is waited for before the poster entry is tapped.
        waitFor(() -> text(center, R.id.tv_promote_center_money).length() > 0);
        click(center, R.id.ll_promote_code);
        MyCodeActivity poster = next(MyCodeActivity.class);
        String code = server.account(ME).inviteCode;
        assertEquals("我的邀请码:" + code, text(poster, R.id.tv_my_code));
        assertEquals("u1401", text(poster, R.id.tv_code_name));
        ImageView qr = poster.findViewById(R.id.iv_code_img);
        // The QR image arrives later, so the check waits until the view holds a `BitmapDrawable`
        // before reading pixels.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap img = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // A point one eighth in from each edge lies inside the black corner square of the code,
        // while pixel (1,1) lies in the white margin. On a 400×400 image the first point is
        // (50,50).
        assertEquals(Color.BLACK, img.getPixel(img.getWidth() / 8, img.getHeight() / 8));  // finder pattern
        assertEquals(Color.WHITE, img.getPixel(1, 1));                                      // quiet zone

        click(poster, R.id.tv_code_copy);
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put an invite URL carrying this user's code on the clipboard.
        assertEquals("https://api.app.example/invite?code=" + code, cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Share pictures are expected under the external cache dir's "share" folder, which is
        // listed after the first share.
        File dir = new File(poster.getExternalCacheDir(), "share");
        click(poster, R.id.ll_share_wx);
        // `idleFor` lets the card render and save before the toast and the folder are read.
        idleFor(1000);
        // The share ends with a not-installed toast, yet exactly one picture must already have
        // been saved.
        assertEquals("您还没有安装微信", toast());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        Bitmap pic = BitmapFactory.decodeFile(saved[0].getPath());
        View card = poster.findViewById(R.id.rl_my_code);
        // The saved picture must have exactly the card view's width and height.
        assertEquals(card.getWidth(), pic.getWidth());
        assertEquals(card.getHeight(), pic.getHeight());

        click(poster, R.id.ll_share_qq);
        idleFor(1000);
        assertEquals("您还没有安装QQ", toast());
    }

    /** A refused code: an unknown one, and one of my own team. */
    @Test
    public void bindingRefused() {
        MainActivity main = mainAs(ME);
        account("13800001402", server.account(ME).inviteCode);
        EarningsActivity center = center(main);
        EditText input = center.findViewById(R.id.ed_earning_code);
        // An empty code is refused at once. The toast is read straight after the click, with no
        // wait.
        click(center, R.id.tv_input_code_btn);
        assertEquals("请输入邀请码", toast());
        input.setText("NOPE99");
        click(center, R.id.tv_input_code_btn);
        waitFor(() -> "邀请码不存在".equals(toast()));
        // Resets the recorded toasts so that `toast()` reflects only what the next attempt shows.
        ShadowToast.reset();
        input.setText(server.account("13800001402").inviteCode);
        click(center, R.id.tv_input_code_btn);
        // 1402 joined through `ME`'s code, so its code belongs to `ME`'s own team and must be
        // refused.
        waitFor(() -> "不能绑定自己团队成员的邀请码".equals(toast()));
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_input_code).getVisibility());
        // `puid` 0 means `ME` still has no inviter bound after both refusals.
        assertEquals(0, server.account(ME).puid);
    }

    /** Whoever logged in with an invite code sees that inviter in the center, and no code input. */
    @Test
    public void inviterShownWhenBound() {
        // 1404 must exist first, so its code can be sent with `ME`'s login on the next line.
        account("13800001404", null);
        account(ME, server.account("13800001404").inviteCode);
        EarningsActivity center = center(mainAs(ME));
        // The inviter's panel is filled in from server data, so the check waits for it to become
        // visible.
        waitFor(() -> center.findViewById(R.id.ll_relation_info).getVisibility() == View.VISIBLE);
        assertEquals("u1404", text(center, R.id.tv_protome_nickname));
        assertEquals(View.GONE, center.findViewById(R.id.ll_input_code).getVisibility());
    }

    /** My tab, "推广赚钱": the promotion center. */
    private EarningsActivity center(MainActivity main) {
        // Child 2 of the tab bar is the My tab. The click goes to the `TabButton`'s inner button.
        TabBar bar = main.findViewById(R.id.tab_bar);
        ((TabButton) bar.getChildAt(2)).getButton().performClick();
        // The My page appears only after the tab switch, so the promote entry is waited for before
        // it is clicked.
        waitFor(() -> main.findViewById(R.id.tv_promote) != null);
        click(main, R.id.tv_promote);
        return next(EarningsActivity.class);
    }

    /** An account made through the server's login (with an invite code, if given), named u + last 4 digits. */
    private void account(String phone, String invite) {
        // Logs in the way a user does: request an SMS, then log in with the code the server
        // recorded for that phone. The invite field is added only when `invite` is non-null. For
        // example, 13800001402 gives `substring(7)` = "1402" and the nickname u1402.
        api(null, "sendSms", "{\"phone\":\"" + phone + "\"}");
        api(null, "login", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\""
                + (invite == null ? "" : ",\"invite\":\"" + invite + "\"") + "}");
        server.account(phone).nickname = "u" + phone.substring(7);
    }

    /** customer orders provider's listed skill, pays, and confirms it done, all through the server. */
    private void completedOrder(String customer, String provider) {
        // The provider needs real-name verification and an applied skill before anyone can order
        // from it. The skill includes a voice file, as a complete application does.
        account(provider, null);
        api(server.account(provider).token, "user/authentication", "{\"truename\":\"张三\",\"idcard\":\"11010119900101123X\"}");
        api(server.account(provider).token, "game/applyService", "{\"gid\":1,\"img\":\"s.png\",\"level\":1,\"area\":\"1\",\"hero\":\"1\","
                + "\"location\":\"1\",\"vow\":\"v\",\"introduce\":\"i\",\"audio\":\"a.aac\"}");
        long skid = 0;
        // Keeps the skid of the last skill owned by the provider, in the map's iteration order. If
        // there is none, it stays 0.
        for (Db.Skill k : server.db().skills.values()) if (k.uid == server.account(provider).uid) skid = k.skid;
        // Gives the customer 100 coins before ordering, so the payment step has funds.
        server.account(customer).coin = 100;
        String oid = api(server.account(customer).token, "order/addOrder", "{\"skid\":" + skid + ",\"num\":1}")
                .getAsJsonObject("data").get("oid").getAsString();
        // The steps run as pay (customer), take (provider), then confirm (customer). Each step
        // uses the token of the party that acts.
        api(server.account(customer).token, "order/payOrder", "{\"oid\":" + oid + "}");
        api(server.account(provider).token, "order/takeOrder", "{\"oid\":" + oid + "}");
        api(server.account(customer).token, "order/orderConfirm", "{\"oid\":" + oid + "}");
    }

    /**
     * Accepts either a View or an Activity as the search root. It fails the test when the id is
     * absent, and throws ClassCastException when the view is not a `TextView`.
     */
    private static String text(Object parent, int id) {
        View v = parent instanceof View ? ((View) parent).findViewById(id)
                : ((android.app.Activity) parent).findViewById(id);
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }
}
