/*
 * Robolectric tests that drive the account screens as a user would and check both what the app
 * shows and what the stub server stored. Screens are opened and advanced through the AppTestCase
 * helpers (start, openLogin, next, click, waitFor, idleFor), and the outcome is read from toasts,
 * dialogs, started activities, UserUtils and server.db(). WeChat's reply is produced by sending a
 * SendAuth.Resp through the SDK's message channel, which then opens WXEntryActivity. The tests
 * after the rules marker cover the refusal paths: a denied or wrong WeChat code, mismatched
 * passwords and a phone number that registers twice.
 */
package com.calsalia.zaoban;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.headclip.ClipHeaderActivity;
import com.calsalia.zaoban.activity.login.BindMobileNumberActivity;
import com.calsalia.zaoban.activity.login.LoginActivity;
import com.calsalia.zaoban.activity.login.NationaActivity;
import com.calsalia.zaoban.activity.login.SetPasswordActivity;
import com.calsalia.zaoban.activity.login.SetupPersonalinformationActivity;
import com.calsalia.zaoban.activity.my.ArticleDetailActivity;
import com.calsalia.zaoban.activity.my.SettingActivity;
import com.calsalia.zaoban.event.SelectAreaEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.TabButton;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xuyan.base.util.StringTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rest of the account area: agreements, WeChat and QQ login, binding a phone, passwords, area codes, profile setup, logging out. */
public class AccountTest extends AppTestCase {

    /**
     * Sets to null every static field whose declared type is exactly the given class; a field
     * declared with a subtype or an interface type is left alone.
     */
    private static void dropSingleton(Class<?> factory) throws Exception {
        for (Field f : factory.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == factory) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    @Test
    public void readAgreementAndPolicyFromLoginDialogAndSettings() {
        start();
        // The login screen is only expected after 2000 ms of idle time.
        idleFor(2000);
        LoginActivity login = next(LoginActivity.class);
        Dialog agree = ShadowDialog.getLatestDialog();
        TextView tips = agree.findViewById(R.id.tv_dialog_tips);
        Spanned text = (Spanned) tips.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span in the agreement tips is expected to open the privacy article.
        links[1].onClick(tips);
        assertArticle("隐私政策", "第三方");
        // Accepting the dialog leaves the login screen free for the next taps.
        agree.findViewById(R.id.tv_agree).performClick();

        click(login, R.id.tv_login_agree);
        assertArticle("用户协议", "文明游戏");

        // A fresh logged-in user goes through the main screen to settings, which offers the same
        // privacy article.
        SettingActivity setting = settings("13800000601");
        click(setting, R.id.rl_setting_privacy_agreement);
        assertArticle("隐私政策", "第三方");
    }

    @Test
    public void weChatLoginAsksNewAccountForPhoneAndLogsLinkedOneIn() {
        LoginActivity login = openLogin();
        click(login, R.id.login_vx);
        // The tap only shows the tips toast; the reply that would come back from WeChat is
        // produced by weChatAnswers.
        assertEquals(login.getString(R.string.s_wx_login_tips), toast());

        weChatAnswers("wx-code-1");
        // The reply reaches the server first, so the test waits until the prompt dialog with its
        // login_dialog_zd button is actually showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_zd) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_zd).performClick();
        BindMobileNumberActivity bind = next(BindMobileNumberActivity.class);
        assertTrue(login.isFinishing());
        // A WeChat identity with no account yields exactly one stored link code, and nobody is
        // logged in until a phone number is bound.
        assertEquals(1, server.db().linkCodes.size());
        assertFalse(UserUtils.isLogin());

        // a WeChat identity already linked to an account (by bindPhoneToWeChatAccountThenIntoTheApp) logs straight in
        mainAs("13800000602");
        UserUtils.clear();
        // Maps this code's identity to an existing uid, so the server treats the second WeChat
        // login as already linked.
        server.db().identities.put("wx:wx-code-2", server.account("13800000602").uid);
        LoginActivity again = openLogin();
        weChatAnswers("wx-code-2");
        // Waits for the server's answer to start the next screen, which must be the main screen
        // rather than the bind step.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(MainActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(server.account("13800000602").token, UserUtils.getToken());
    }

    @Test
    public void bindPhoneToWeChatAccountThenIntoTheApp() {
        openLogin();
        weChatAnswers("wx-code-3");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_zd) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_zd).performClick();
        BindMobileNumberActivity bind = next(BindMobileNumberActivity.class);

        ((EditText) bind.findViewById(R.id.login_ed_phone)).setText("13800000603");
        click(bind, R.id.bt_bind_send);
        // The SMS code is read from the server's record and typed in, just as the user would copy
        // it.
        waitFor(() -> server.lastSmsCode("13800000603") != null);
        ((EditText) bind.findViewById(R.id.login_ed_code)).setText(server.lastSmsCode("13800000603"));
        click(bind, R.id.login_btn);
        // a new account: the prompt, then profile setup
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_zd) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_zd).performClick();
        next(SetupPersonalinformationActivity.class);
        long uid = server.account("13800000603").uid;
        // After binding, the WeChat identity points at the new phone account's uid, and the app
        // holds that account's token.
        assertEquals(Long.valueOf(uid), server.db().identities.get("wx:wx-code-3"));
        assertEquals(server.account("13800000603").token, UserUtils.getToken());
    }

    @Test
    public void setPasswordRegistersAndReturnsToLogin() {
        openLogin();
        // Opens the password step directly with a phone number and area code, skipping the SMS
        // steps before it.
        StartActivityTools.toSetPasswordActivity("13800000604", "+86");
        SetPasswordActivity set = next(SetPasswordActivity.class);
        ((EditText) set.findViewById(R.id.login_ed_password)).setText("abc123");
        ((EditText) set.findViewById(R.id.et_set_pwd_again)).setText("abc123");
        click(set, R.id.btn_set_pwd);
        // "abc123" has only 6 characters and is rejected before any request is sent, so no account
        // exists; the 8-character password below is accepted.
        assertEquals("请输入8-16位数字或字母组成的密码", toast());
        assertNull(server.account("13800000604"));

        ((EditText) set.findViewById(R.id.login_ed_password)).setText("abc12345");
        ((EditText) set.findViewById(R.id.et_set_pwd_again)).setText("abc12345");
        click(set, R.id.btn_set_pwd);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(LoginActivity.class);
        assertTrue(set.isFinishing());
        assertEquals("abc12345", server.account("13800000604").password);
    }

    /**
     * Set by onArea while this test object is registered on the default EventBus.
     */
    private SelectAreaEvent picked;

    @Subscribe
    public void onArea(SelectAreaEvent event) {
        picked = event;
    }

    @Test
    public void areaCodeListSearchLettersAndPick() {
        openLogin();
        ARouter.getInstance().build("/activity/login/NationaActivity").navigation();
        NationaActivity nation = next(NationaActivity.class);
        RecyclerView list = nation.findViewById(R.id.rv_nation);
        // The full area list is loaded asynchronously and holds 12 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        ((EditText) nation.findViewById(R.id.et_nation_search)).setText("中国");
        // Search text narrows the list to 4 matching rows, and clearing the text restores all 12.
        assertEquals(4, list.getAdapter().getItemCount());
        ((EditText) nation.findViewById(R.id.et_nation_search)).setText("");
        assertEquals(12, list.getAdapter().getItemCount());

        View slide = nation.findViewById(R.id.slide_nation);
        // The letter bar is split into 27 equal slots, and index 26 plus one half is the middle of
        // the last slot; for example, a height of 540 gives y = 540 × 26.5 / 27 = 530.
        float y = slide.getHeight() * (26 + 0.5f) / 27;   // "Z"
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, y, 0));
        idleFor(1000);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // Jumping to the letter scrolled the list away from the top.
        assertTrue(lm.findFirstVisibleItemPosition() > 0 && lm.findLastVisibleItemPosition() >= 8);

        // Unregistering in finally keeps this test object off the default bus even when the click
        // throws, so it cannot receive events posted by later tests.
        EventBus.getDefault().register(this);
        try {
            ((EditText) nation.findViewById(R.id.et_nation_search)).setText("日本");
            // Measuring and laying out the list forces the filtered adapter to create child views,
            // so getChildAt(0) is the first matching row.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            list.getChildAt(0).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("日本", picked.getSelectArea());
        assertEquals("+81", picked.getSelectItem().getCode());
        // Picking an area posts the SelectAreaEvent and closes the list screen.
        assertTrue(nation.isFinishing());
    }

    @Test
    public void qqLoginWithoutQqShowsTheErrorOnly() {
        LoginActivity login = openLogin();
        click(login, R.id.login_qq);
        // toast() gives the last message, and the not-installed message was shown before it; no
        // screen starts and the login stays open.
        assertEquals("QQ授权登录失败", toast());
        assertTrue(ShadowToast.showedToast("您还没有安装QQ"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin());
    }

    /** Native graphics: the avatar is a real image, decoded, cropped and shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void completeProfileAfterFirstLogin() throws Exception {
        // A phone number with no profile yet lands on the setup screen after login.
        SetupPersonalinformationActivity setup = (SetupPersonalinformationActivity) loginAs("13800000611");
        click(setup, R.id.ll_perfect_change);
        EditText nickname = setup.findViewById(R.id.et_perfect_nickname);
        // ll_perfect_change fills the nickname from the server, so the test waits until the field
        // has text.
        waitFor(() -> nickname.getText().length() > 0);
        click(setup, R.id.btn_perfect_to_index);
        // Submitting without an avatar is refused with this toast.
        assertEquals(setup.getString(R.string.s_please_updata_header), toast());

        // avatar: from the gallery, cropped, uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(setup, R.id.rl_perfect_header);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pic).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(setup).getNextStartedActivityForResult();
        // The gallery is started through a chooser, with the ACTION_PICK intent nested in
        // EXTRA_INTENT.
        Intent pick = gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(setup.getCacheDir(), "gallery.png");
        // A 600×400 solid red bitmap is written as a PNG, so the crop screen gets a real image to
        // decode.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery result hands back a file URI to the photo.
        shadowOf(setup).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(setup).getNextStartedActivityForResult();
        // The crop screen is started for a result, so the test builds it itself from that intent
        // and later passes its result code and intent back to the setup screen.
        ClipHeaderActivity clip = Robolectric.buildActivity(ClipHeaderActivity.class, crop.intent).setup().get();
        idleFor(100);
        click(clip, R.id.clipSure);
        assertTrue(clip.isFinishing());
        shadowOf(setup).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        Dialog uploading = ShadowDialog.getLatestDialog();
        // The latest dialog after the crop result is the upload progress; it closes once the
        // upload has finished.
        waitFor(() -> !uploading.isShowing());

        // city from the server's list, birthday, gender
        click(setup, R.id.tv_perfect_city);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertEquals("广东省 深圳市 南山区 ", ((TextView) setup.findViewById(R.id.tv_perfect_city)).getText().toString());
        click(setup, R.id.tv_pi_region);
        Dialog date = ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is January and the expected text is
        // 2000-01-15.
        find(date.getWindow().getDecorView(), DatePicker.class).updateDate(2000, 0, 15);
        // The dialog's confirm button is found by its text, since it has no id that is used here.
        find(date.getWindow().getDecorView(), "确定").performClick();
        idleFor(10);
        assertEquals("2000-01-15", ((TextView) setup.findViewById(R.id.tv_pi_region)).getText().toString());
        click(setup, R.id.ll_perfect_sex_g);

        click(setup, R.id.btn_perfect_to_index);
        // the gallery and crop screens started earlier may still be queued before the main screen
        waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (started == null) return false;
            if (started.getComponent() != null
                    && MainActivity.class.getName().equals(started.getComponent().getClassName())) return true;
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return false;
        });
        next(MainActivity.class);
        Db.Account me = server.account("13800000611");
        assertEquals(nickname.getText().toString(), me.nickname);
        assertNotNull(server.file(me.avatar));
        assertEquals(2, me.gender);
        assertEquals("2000-01-15", me.birth);
        // The stored age is the difference of calendar years only, so a 2000 birth year gives the
        // current year minus 2000 whatever the month.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, me.age);
        assertEquals(4403, me.city);
        assertEquals(440305, me.area);
    }

    @Test
    public void forcedLogoutWhenServerAnswers402() {
        MainActivity main = mainAs("13800000612");
        // The account's session is expired on the server, so its next request fails.
        server.expireSession("13800000612");
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        ((TabButton) tabs.getChildAt(2)).getButton().performClick();
        waitFor(() -> "登录失效".equals(toast()));
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(UserUtils.isLogin());
        // Logout clears the stored token as well as the logged-in flag.
        assertTrue(StringTools.isEmpty(UserUtils.getToken()));
    }

    @Test
    public void logOutFromSettings() {
        SettingActivity setting = settings("13800000613");
        click(setting, R.id.sy_bt_logout);
        next(LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertFalse(UserUtils.isLogin());
        assertTrue(StringTools.isEmpty(UserUtils.getToken()));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void weChatRefusalDoesNothingAndWrongCodeBindsNothing() {
        LoginActivity login = openLogin();
        SendAuth.Resp denied = new SendAuth.Resp();
        // A denied reply makes WXEntryActivity close without posting a code.
        denied.errCode = SendAuth.Resp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity entry = weChatAnswers(denied);
        assertTrue(entry.isFinishing());
        // Time is left for any request to reach the server, and none is expected: no link code is
        // stored and the login stays open.
        idleFor(500);
        assertTrue(server.db().linkCodes.isEmpty());
        assertFalse(login.isFinishing());

        weChatAnswers("wx-code-4");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_zd) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_zd).performClick();
        BindMobileNumberActivity bind = next(BindMobileNumberActivity.class);
        ((EditText) bind.findViewById(R.id.login_ed_phone)).setText("13800000605");
        click(bind, R.id.bt_bind_send);
        waitFor(() -> server.lastSmsCode("13800000605") != null);
        ((EditText) bind.findViewById(R.id.login_ed_code)).setText(server.lastSmsCode("13800000605").equals("000000") ? "111111" : "000000");
        click(bind, R.id.login_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(server.account("13800000605"));
        // A failed code creates no account and binds no identity.
        assertTrue(server.db().identities.isEmpty());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void passwordsMustMatchAndAPhoneRegistersOnce() {
        openLogin();
        StartActivityTools.toSetPasswordActivity("13800000606", "+86");
        SetPasswordActivity set = next(SetPasswordActivity.class);
        ((EditText) set.findViewById(R.id.login_ed_password)).setText("abc12345");
        ((EditText) set.findViewById(R.id.et_set_pwd_again)).setText("abc12346");
        click(set, R.id.btn_set_pwd);
        // Different passwords are refused locally with this toast before any request is sent.
        assertEquals(set.getString(R.string.s_enter_pwd_again_err), toast());
        ((EditText) set.findViewById(R.id.et_set_pwd_again)).setText("abc12345");
        click(set, R.id.btn_set_pwd);
        // A matching pair registers the phone number and closes the screen.
        waitFor(set::isFinishing);
        next(LoginActivity.class);

        StartActivityTools.toSetPasswordActivity("13800000606", "+86");
        SetPasswordActivity again = next(SetPasswordActivity.class);
        ((EditText) again.findViewById(R.id.login_ed_password)).setText("zzz99999");
        ((EditText) again.findViewById(R.id.et_set_pwd_again)).setText("zzz99999");
        click(again, R.id.btn_set_pwd);
        // A second registration with the same phone number is refused by the server.
        waitFor(() -> "该手机号已注册".equals(toast()));
        // The refusal leaves the first password in place.
        assertEquals("abc12345", server.account("13800000606").password);
    }

    // ---- helpers ----

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that checks the view itself before its children and returns the first
        // match in child order.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        // Needs an exact text match, unlike shows, which accepts any TextView containing the text.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void assertArticle(String title, String words) {
        ArticleDetailActivity article = next(ArticleDetailActivity.class);
        TextView content = article.findViewById(R.id.tv_article_content);
        // The article content arrives from the server, so the test waits for it before checking
        // the title.
        waitFor(() -> content.getText().toString().contains(words));
        assertTrue(shows(article.getWindow().getDecorView(), title));
    }

    /** Whether a TextView under v shows the text. */
    private static boolean shows(View v, String text) {
        // Depth-first, like find, but matches on contained text.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the main screen's "我的" tab and its settings entry. */
    private SettingActivity settings(String phone) {
        MainActivity main = mainAs(phone);
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        ((TabButton) tabs.getChildAt(2)).getButton().performClick();
        // The id line is filled once the first myCenter answer has landed.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_my_id)).getText().toString().startsWith("id: "));
        // the tab asks myCenter up to three times (start, resume, shown): let all answers land
        for (int i = 0; i < 3; i++) {
            try {
                // Real time passes so that answers handled off the main thread can arrive, and
                // idleFor(0) then runs whatever they queued on the main looper.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            idleFor(0);
        }
        click(main, R.id.tv_my_setting);
        return next(SettingActivity.class);
    }

    /** What WeChat does after the user grants sign-in: it sends its answer to our WXEntryActivity. */
    private WXEntryActivity weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        // errCode 0 is ERR_OK, so WXEntryActivity posts the code.
        resp.errCode = 0;
        return weChatAnswers(resp);
    }

    private WXEntryActivity weChatAnswers(SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The response is sent in the same bundle form the SDK expects from WeChat, and the
        // handler in WXEntryActivity reads it back into a SendAuth.Resp.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targeting this app's package sends the message to its wxapi.WXEntryActivity.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The activity is returned so a test can check that the screen closes after the reply.
        return next(WXEntryActivity.class);
    }
}
