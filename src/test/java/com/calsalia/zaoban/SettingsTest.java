/*
 * Covers the settings page and the My-tab entries: changing the phone, invite binding, teen mode,
 * help, feedback, about us, banner links and update checks. Most tests log in through `myTab` or
 * `settings`, which store the home screen in `main`. Later steps click `main`'s settings entry
 * again to reopen `SettingActivity` and read values refreshed after a change. Server state is
 * seeded directly (`teenMode`, `setAppVersion`) or checked after the UI acts (`puid`, `youth`,
 * `recharges`, `feedbacks`). Each check pairs a toast or screen text with the matching server
 * record.
 */
package com.calsalia.zaoban;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.WebActivity;
import com.calsalia.zaoban.activity.dialog.CustomDialog;
import com.calsalia.zaoban.activity.dialog.HomeNewComersDialog;
import com.calsalia.zaoban.activity.index.PlayWithGodActivity;
import com.calsalia.zaoban.activity.my.ArticleDetailActivity;
import com.calsalia.zaoban.activity.my.BindNewMobileNumberActivity;
import com.calsalia.zaoban.activity.my.BindOldMobileNumberActivity;
import com.calsalia.zaoban.activity.my.RechargeActivity;
import com.calsalia.zaoban.activity.my.SettingActivity;
import com.calsalia.zaoban.activity.my.TeenagersActivity;
import com.calsalia.zaoban.activity.my.TeenagersQuerenActivity;
import com.calsalia.zaoban.activity.my.TeenagersShuruActivity;
import com.calsalia.zaoban.activity.my.aboutus.AboutUsActivity;
import com.calsalia.zaoban.activity.my.feedback.FeedBackActivity;
import com.calsalia.zaoban.activity.my.help.HelpActivity;
import com.calsalia.zaoban.tools.TabBar;
import com.calsalia.zaoban.tools.TabButton;
import com.calsalia.zaoban.tools.UserUtils;
import com.qfxl.view.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, changing the phone, invite binding, teen mode, help center, feedback, about us. */
public class SettingsTest extends AppTestCase {

    /**
     * Set by `myTab`, and so by `settings`. Reused by later clicks that reopen settings from the
     * My tab.
     */
    private MainActivity main;

    @Test
    public void settingsPageShowsPhoneVersionAndTeenMode() {
        SettingActivity set = settings("13900000001");
        assertEquals("13900000001", text(set, R.id.st_tv_phone));
        // The app's own version string is shown on the update row.
        assertEquals("1.2.2", text(set, R.id.tv_set_app_update));
        assertEquals("关", text(set, R.id.tv_set_tennager_mode));
    }

    @Test
    public void changeBoundPhoneWithNewNumbersCode() {
        SettingActivity set = settings("13900000002");
        click(set, R.id.rl_setting_bang);
        BindOldMobileNumberActivity old = next(BindOldMobileNumberActivity.class);
        type(old, R.id.login_ed_phone, "13900000002");
        click(old, R.id.bt_my_old_xia);
        BindNewMobileNumberActivity bind = next(BindNewMobileNumberActivity.class);
        type(bind, R.id.login_ed_phone, "13900000022");
        click(bind, R.id.bt_bind_send);
        // Waits until the server has recorded an SMS for the new number, then reads that code.
        waitFor(() -> server.lastSmsCode("13900000022") != null);
        String code = server.lastSmsCode("13900000022");

        // Types a code sure to differ from the real one: "000000", unless that is the real code,
        // in which case "111111".
        type(bind, R.id.login_ed_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.btn_new_phone);
        // After a wrong code the page must stay open and both numbers must be unchanged on the
        // server.
        idleFor(1500);
        assertFalse(bind.isFinishing());
        assertNotNull(server.account("13900000002"));
        assertNull(server.account("13900000022"));

        // Retries with the real code. The account must then move to the new number.
        type(bind, R.id.login_ed_code, code);
        click(bind, R.id.btn_new_phone);
        waitFor(bind::isFinishing);
        assertEquals("手机号已更换", toast());
        assertNotNull(server.account("13900000022"));
        assertNull(server.account("13900000002"));
        // Reopens settings from `main` so the phone row is read from fresh data.
        click(main, R.id.tv_my_setting);
        assertEquals("13900000022", text(next(SettingActivity.class), R.id.st_tv_phone));
    }

    @Test
    public void bindInviterByCodeThenHomeShowsTheInviteCoupon() {
        // This login only produces an inviter whose code is read next.
        mainAs("13900000003");
        String invite = server.account("13900000003").inviteCode;
        // Clears the app-side user before logging in as 0004, so the binding is made by 0004.
        UserUtils.clear();
        SettingActivity set = settings("13900000004");
        type(set, R.id.ed_input_code, "NOSUCH");
        click(set, R.id.tv_sure_code);
        // An unknown code leaves the settings page open.
        waitFor(() -> "邀请码不存在".equals(toast()));
        assertFalse(set.isFinishing());

        type(set, R.id.ed_input_code, invite);
        click(set, R.id.tv_sure_code);
        waitFor(set::isFinishing);
        assertEquals("绑定成功", toast());
        // The server must now list 0003 as 0004's inviter.
        assertEquals(server.account("13900000003").uid, server.account("13900000004").puid);
        // After binding, the home screen must show a `HomeNewComersDialog` whose title is the
        // friend-invite coupon.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeNewComersDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && "好友邀请券".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_newcomers_title)));

        // once bound, the settings page offers no invite entry
        ShadowDialog.getLatestDialog().dismiss();
        ((TabButton) main.<TabBar>findViewById(R.id.tab_bar).getChildAt(2)).getButton().performClick();
        // Taps settings repeatedly. An intent whose `KEY_INT` extra is 0, or missing (which reads
        // as 0), is taken off the queue and dropped. The loop stops once a queued intent carries a
        // non-zero `KEY_INT`, and that intent is the `SettingActivity` checked next.
        waitFor(() -> {
            main.findViewById(R.id.tv_my_setting).performClick();
            Intent i = shadowOf(main).peekNextStartedActivity();
            if (i != null && i.getIntExtra("KEY_INT", 0) == 0) shadowOf(main).getNextStartedActivity();
            return i != null && i.getIntExtra("KEY_INT", 0) != 0;
        });
        // Once bound, the opened settings page must hide the invite input row.
        assertEquals(View.GONE, next(SettingActivity.class).findViewById(R.id.ll_input_code).getVisibility());
    }

    @Test
    public void turnTeenModeOnWithThePinTwice() {
        SettingActivity set = settings("13900000005");
        click(set, R.id.rl_setting_teenagers);
        TeenagersActivity teen = next(TeenagersActivity.class);
        assertEquals("青少年模式未开启", text(teen, R.id.tv_teenager_title));
        click(teen, R.id.set_bt_kaiqi);
        // The first PIN leads from the entry screen to the confirm screen.
        TeenagersQuerenActivity again = pin(next(TeenagersShuruActivity.class), "1234", TeenagersQuerenActivity.class);
        // A different PIN on the confirm screen must be refused, and `youth` must stay 0. The flow
        // then starts again from a new entry screen.
        pin(again, "4321", null);
        assertEquals("输入密码不一致，请重新输入！", toast());
        assertEquals(0, server.account("13900000005").youth);

        again = pin(next(TeenagersShuruActivity.class), "1234", TeenagersQuerenActivity.class);
        // Matching PINs return to `TeenagersActivity` with the mode on. The server must store
        // `youth` = 1 and the PIN.
        teen = pin(again, "1234", TeenagersActivity.class);
        assertEquals("青少年模式已开启", text(teen, R.id.tv_teenager_title));
        assertEquals(1, server.account("13900000005").youth);
        assertEquals("1234", server.account("13900000005").youthPin);
        click(main, R.id.tv_my_setting);
        assertEquals("开", text(next(SettingActivity.class), R.id.tv_set_tennager_mode));
    }

    @Test
    public void turnTeenModeOffWithThePin() {
        // Seeds teen mode on the server before the login that `settings` performs.
        teenMode("13900000006", "2468");
        SettingActivity set = settings("13900000006");
        assertEquals("开", text(set, R.id.tv_set_tennager_mode));
        click(set, R.id.rl_setting_teenagers);
        TeenagersActivity teen = next(TeenagersActivity.class);
        click(teen, R.id.set_bt_kaiqi);
        TeenagersQuerenActivity unlock = next(TeenagersQuerenActivity.class);
        // A wrong PIN must keep `youth` at 1.
        pin(unlock, "1111", null);
        waitFor(() -> "密码错误".equals(toast()));
        assertEquals(1, server.account("13900000006").youth);

        ((EditText) unlock.findViewById(R.id.c_edit_text_view_circle)).setText("");
        pin(unlock, "2468", null);
        waitFor(unlock::isFinishing);
        // The unlock screen closing must also update the still-open teen screen's title.
        assertEquals("青少年模式未开启", text(teen, R.id.tv_teenager_title));
        assertEquals(0, server.account("13900000006").youth);
        click(main, R.id.tv_my_setting);
        assertEquals("关", text(next(SettingActivity.class), R.id.tv_set_tennager_mode));
    }

    @Test
    public void teenModeUnlockBeforeRechargingThenTheRechargeGoesOn() {
        teenMode("13900000007", "1357");
        myTab("13900000007");
        click(main, R.id.bt_mine_my_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        RecyclerView grid = recharge.findViewById(R.id.rv_recharge);
        // Waits for at least three tiles before tapping index 2. The recharge checked below is for
        // 68.
        waitFor(() -> grid.getChildCount() > 2);
        grid.getChildAt(2).performClick();
        click(recharge, R.id.bt_pay);
        TeenagersQuerenActivity unlock = next(TeenagersQuerenActivity.class);
        assertEquals("青少年模式已开启,需先输入密码", text(unlock, R.id.tv_teenager_tips));
        // The recharge is gated by the teen PIN. A wrong PIN must leave no recharge on the server.
        pin(unlock, "7531", null);
        waitFor(() -> "密码错误".equals(toast()));
        assertTrue(server.db().recharges.isEmpty());

        ((EditText) unlock.findViewById(R.id.c_edit_text_view_circle)).setText("");
        pin(unlock, "1357", null);
        // With the right PIN the unlock screen closes and exactly one recharge is recorded.
        waitFor(() -> unlock.isFinishing() && server.db().recharges.size() == 1);
        assertEquals(68, server.db().recharges.values().iterator().next().price, 0);
        // Unlocking for a payment must not switch teen mode off.
        assertEquals(1, server.account("13900000007").youth);
    }

    @Test
    public void helpCenterListsAgreementsAndRulesByCategoryEachOpeningItsArticle() {
        myTab("13900000008");
        click(main, R.id.tv_my_feedbook);
        HelpActivity help = next(HelpActivity.class);
        RecyclerView clause = help.findViewById(R.id.rlv_help_clause);
        RecyclerView rules = help.findViewById(R.id.rlv_help_rules);
        RecyclerView kinds = help.findViewById(R.id.rv_help_rule_kind);
        // The clause list has three rows, the categories two and the rules two. All three lists
        // are waited for together because they load separately.
        waitFor(() -> clause.getChildCount() == 3 && kinds.getChildCount() == 2 && rules.getChildCount() == 2);
        // Clause and rule rows are `TextView`s themselves, so their text is read directly.
        assertEquals("隐私政策", ((TextView) clause.getChildAt(1)).getText().toString());
        assertEquals("如何下单", ((TextView) rules.getChildAt(0)).getText().toString());
        clause.getChildAt(1).performClick();
        assertArticle("我们仅在提供服务所必需的范围内");

        assertEquals("大神规则", text(kinds.getChildAt(1), R.id.tv_tag));
        // Tapping the second category reloads the rules list, and `idleFor` gives it time before
        // row 1 is read.
        kinds.getChildAt(1).performClick();
        idleFor(100);
        assertEquals("提现说明", ((TextView) rules.getChildAt(1)).getText().toString());
        rules.getChildAt(1).performClick();
        assertArticle("余额满10元即可申请提现");
    }

    @Test
    public void feedbackWithScreenshotsUploaded() throws Exception {
        // Storage permissions are granted up front, so the picker opens without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        myTab("13900000009");
        click(main, R.id.tv_my_feedbook);
        click(next(HelpActivity.class), R.id.set_bt_kaiqi);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // Submitting with no text must be refused with a toast.
        click(feedback, R.id.set_bt_kaiqi);
        assertEquals("请输入发布内容！", toast());

        RecyclerView grid = feedback.findViewById(R.id.rv_images);
        // `row()` lays the grid out first, so position 0, the add cell, has a view to tap.
        row(grid, 0).findViewById(R.id.rl_fabu_add).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Two files go back in `ClipData`, the way a multi-select picker returns them.
        ClipData shots = ClipData.newRawUri("", Uri.fromFile(file("s1.png", new byte[]{1, 2, 3})));
        shots.addItem(new ClipData.Item(Uri.fromFile(file("s2.png", new byte[]{4, 5}))));
        Intent picked = new Intent();
        picked.setClipData(shots);
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        // Both pictures must be added. The third item is presumably the add entry, which is not
        // asserted.
        assertEquals(3, grid.getAdapter().getItemCount());
        type(feedback, R.id.ed_confirm_edd, "the order list is slow");
        click(feedback, R.id.set_bt_kaiqi);
        waitFor(() -> "感谢您的反馈".equals(toast()));
        Db.Feedback f = server.db().feedbacks.get(0);
        assertEquals("the order list is slow", f.content);
        // The server stores image names joined with '|'. Each name must resolve to the bytes of
        // the picked file, in pick order.
        String[] img = f.img.split("\\|");
        assertEquals(2, img.length);
        assertArrayEquals(new byte[]{1, 2, 3}, server.file(img[0]));
        assertArrayEquals(new byte[]{4, 5}, server.file(img[1]));
    }

    @Test
    public void aboutUsShowsTheServersContactsCopiesAndDials() {
        myTab("13900000010");
        click(main, R.id.tv_my_about_us);
        AboutUsActivity about = next(AboutUsActivity.class);
        // The contacts come from the server, so the check waits for the URL text first.
        waitFor(() -> text(about, R.id.tv_about_url).equals("www.zaoban.example"));
        assertEquals("service@zaoban.example", text(about, R.id.tv_about_email));
        assertEquals("400-000-0000", text(about, R.id.tv_about_kefu));
        assertEquals("Copyright © 2021 早伴 All Rights Reserved", text(about, R.id.tv_about_copyright));
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        click(about, R.id.tv_about_url_copy);
        assertEquals("www.zaoban.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(about, R.id.tv_about_email_copy);
        assertEquals("service@zaoban.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Only the last copy's toast is checked. The clipboard is checked after each copy.
        assertEquals("复制成功", toast());
        click(about, R.id.rl_about_kefu);
        // The hotline row must start a dial intent with a tel: URI for the shown number.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void bannerWebLinkOpensWebActivityOnItsUrl() {
        MainActivity home = mainAs("13900000011");
        home.findViewById(R.id.iv_image_dashen).performClick();
        PlayWithGodActivity god = next(PlayWithGodActivity.class);
        Banner banner = god.findViewById(R.id.banner);
        // Waits until the banner pager has an adapter and at least one page view.
        waitFor(() -> banner.getViewPager().getAdapter() != null && banner.getViewPager().getChildCount() > 0);
        banner.getViewPager().getChildAt(0).findViewById(R.id.banner_image).performClick();
        WebActivity web = next(WebActivity.class);
        // The `WebView`'s last loaded URL must be the banner's link.
        assertEquals("https://www.zaoban.example/activity/newcomer",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void checkUpdateRowComparesWithTheServersVersion() {
        SettingActivity set = settings("13900000012");
        click(set, R.id.rl_app_update);
        // With the server's initial version, the check must end in an up-to-date toast.
        waitFor(() -> "已是最新版本".equals(toast()));

        // After the server advertises a new version number, the same row must open a
        // `CustomDialog` showing that number and its notes.
        server.setAppVersion(20210801, "1. 更快的下单");
        click(set, R.id.rl_app_update);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("发现新版本(20210801)", text(prompt, R.id.tv_dialog_title));
        assertEquals("1. 更快的下单", text(prompt, R.id.tv_dialog_context));
    }

    /** The My tab of a logged-in user, once myCenter has answered. */
    private MainActivity myTab(String phone) {
        // Stores the home screen in `main` for later clicks.
        main = mainAs(phone);
        TabBar bar = main.findViewById(R.id.tab_bar);
        ((TabButton) bar.getChildAt(2)).getButton().performClick();
        // The My tab counts as loaded only when its id text contains the account's uid, which
        // comes from the server.
        waitFor(() -> main.findViewById(R.id.tv_my_id) != null
                && text(main, R.id.tv_my_id).contains(String.valueOf(server.account(phone).uid)));
        return main;
    }

    private SettingActivity settings(String phone) {
        myTab(phone);
        click(main, R.id.tv_my_setting);
        return next(SettingActivity.class);
    }

    private void assertArticle(String content) {
        // Expects the tap to have opened an article screen, and waits until its content begins
        // with the given text.
        ArticleDetailActivity article = next(ArticleDetailActivity.class);
        waitFor(() -> text(article, R.id.tv_article_content).startsWith(content));
    }

    /** Types a PIN into the screen's PIN entry; returns the screen it opens, if one is expected. */
    private <T extends Activity> T pin(Activity a, String digits, Class<T> opens) {
        // Digits are appended one at a time, as typing does. Existing text stays in front.
        EditText entry = a.findViewById(R.id.c_edit_text_view_circle);
        for (char c : digits.toCharArray()) entry.append(String.valueOf(c));
        // With no screen expected, it idles 100 ms so any toast or server call can happen, then
        // returns null.
        if (opens == null) {
            idleFor(100);
            return null;
        }
        // Waits on the application's started-activity queue before opening the expected class.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(opens);
    }

    /** An account with teen mode turned on at the server (a user who set it up earlier). */
    private void teenMode(String phone, String pin) {
        // Logs in once, then clears the app-side user. The teen fields are then set on the server
        // record.
        loginAs(phone);
        UserUtils.clear();
        server.account(phone).youth = 1;
        server.account(phone).youthPin = pin;
    }

    private View row(RecyclerView list, int position) {
        // Measures and lays the list out at 1080×1920 exactly, so `findViewByPosition` has
        // laid-out rows to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String text(Activity a, int id) {
        // Searches the whole window through the decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * `setText` replaces any text already in the field.
     */
    private void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }
}
