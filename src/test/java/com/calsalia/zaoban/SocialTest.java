/*
 * Robolectric tests that drive the app's My tab, follow and fan lists, visitor footprints,
 * blocking, reporting, personal homepage and profile editor, then check the stub server's Db to
 * see what each screen action stored. A second account is logged in through the same HTTP
 * endpoints the app uses (other and call), so server-side changes can be made that the app only
 * learns about by reloading. UI helpers open the My tab, lay out RecyclerView rows so they can be
 * clicked, answer the gallery picker with a generated PNG and search dialog view trees. Each test
 * first logs in the second account, then opens MainActivity as ME, then works through the screens
 * in order.
 */
package com.calsalia.zaoban;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.chat.ChatSettingActivity;
import com.calsalia.zaoban.activity.chat.P2PChatActivity;
import com.calsalia.zaoban.activity.chat.ReportCenterActivity;
import com.calsalia.zaoban.activity.index.PlayWithDataActivity;
import com.calsalia.zaoban.activity.my.BlackActivity;
import com.calsalia.zaoban.activity.my.FollowActivity;
import com.calsalia.zaoban.activity.my.FootprintActivity;
import com.calsalia.zaoban.activity.my.PersonalHomepageActivity;
import com.calsalia.zaoban.activity.my.SettingActivity;
import com.calsalia.zaoban.activity.my.personal.PersonalInfoEditActivity;
import com.calsalia.zaoban.fragment.FansFragment;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.TabBar;
import com.calsalia.zaoban.tools.TabButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab, following, fans, visitors, blocking, reporting, my homepage, editing the profile. */
public class SocialTest extends AppTestCase {

    /**
     * Phone number of the account the app is logged in as in every test; the second account always
     * uses 13900000002.
     */
    private static final String ME = "13900000001";

    // ---------------------------------------------------------------- helpers

    private static void forgetSingleton(Class<?> c) throws Exception {
        // Looks only at fields declared on c itself, not inherited ones; a static field counts
        // only when its declared type is exactly c, so fields typed as a supertype or interface
        // are left alone.
        for (java.lang.reflect.Field f : c.getDeclaredFields()) {
            if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                // setAccessible lets private singleton fields be written; for a static field set
                // ignores its first argument, so null is passed as the receiver.
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    /** Another user, logged in through the server's own endpoints; returns its token. */
    private String other(String phone, String nickname) throws Exception {
        // Order matters: lastSmsCode can only return a code after sendSms has run for the same
        // phone, and no token is sent because the user is not logged in yet.
        call(null, "sendSms", "phone=" + phone);
        call(null, "login", "phone=" + phone + "&code=" + server.lastSmsCode(phone));
        // The nickname is written straight into the Db account rather than through an endpoint, so
        // it is the name later shown in lists and on the profile.
        server.account(phone).nickname = nickname;
        return server.account(phone).token;
    }

    private String call(String token, String endpoint, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/v1/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The token header is sent only when a token is given; other passes null for sendSms and
        // login.
        if (token != null) c.setRequestProperty("token", token);
        // setDoOutput must be set before getOutputStream, and the form body is written as UTF-8 so
        // Chinese values arrive intact.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws an IOException on an HTTP error status, so a failing endpoint
        // fails the test instead of returning an error body.
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        // The raw response is returned undecoded; callers only test it with contains.
        return body.toString("UTF-8");
    }

    /**
     * Index 2 of the TabBar is the My tab; clicking it starts loading the user's data.
     */
    private View myTab(MainActivity main) {
        TabBar bar = main.findViewById(R.id.tab_bar);
        ((TabButton) bar.getChildAt(2)).getButton().performClick();
        // The id view exists before the data arrives, so the wait also requires its text to start
        // with "id", which the tab fills in from the account (see the "id: " + uid check in the
        // first test).
        waitFor(() -> main.findViewById(R.id.tv_my_id) != null
                && ((TextView) main.findViewById(R.id.tv_my_id)).getText().toString().startsWith("id"));
        // The root view of the whole window is returned, so the same View still finds the tab's
        // widgets after the tab is left and entered again.
        return main.findViewById(R.id.tv_my_id).getRootView();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // Returns the first fragment of the type in the manager's order and throws an
        // AssertionError naming the class when none is attached, which fails the test with a
        // readable message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // view has that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of a list at a position, laid out as the screen draws it. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView creates no children under
        // Robolectric, so getChildAt would return null; a fixed 1080 by 1920 size is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt counts attached children, not adapter positions; they match here because
        // these lists hold at most three short rows and are never scrolled. Each call lays the
        // list out again, so a row fetched after a data change is the rebound one.
        return list.getChildAt(position);
    }

    // ---------------------------------------------------------------- one test per job

    @Test
    public void myCenterShowsCountsAndPanelsFollowAccountType() throws Exception {
        // The fan is logged in before mainAs, and follows ME afterwards, so ME's fan count on the
        // My tab should read 1.
        String fan = other("13900000002", "fan");
        MainActivity main = mainAs(ME);
        call(fan, "user/followUser", "uid=" + uid(ME) + "&type=1");
        Db.Account me = server.account(ME);
        // Coin, balance and income are changed on the server after login but before the My tab
        // loads, so the tab must show these values rather than earlier ones.
        me.coin = 12;
        me.balance = 34.5;
        me.income = 56;
        View my = myTab(main);
        // The fan count is awaited first because the tab fills in asynchronously; the remaining
        // fields are then read without waiting.
        waitFor(() -> "1".equals(text(my, R.id.tv_my_fans)));
        assertEquals("id: " + me.uid, text(my, R.id.tv_my_id));
        // u0001 is the nickname the server gives ME, since ME's nickname is never set in this
        // test.
        assertEquals("u0001", text(my, R.id.my_name));
        assertEquals("0", text(my, R.id.tv_my_focus));
        assertEquals("12", text(my, R.id.tv_mine_my_coin));
        assertEquals("34.5", text(my, R.id.tv_my_balance));
        assertEquals("56", text(my, R.id.tv_my_total));
        // a plain user (type 1) sees only the coin panel
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_mine_my_account).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.ll_my_account).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.ll_my_peipei).getVisibility());
        // once listed as a companion (type 2), the account and skills panels show on return to the tab
        Db.Skill skill = new Db.Skill();
        skill.skid = 99;
        skill.uid = me.uid;
        skill.status = 2;
        // The lock on the Db object guards the map against the server threads handling the app's
        // requests at the same time.
        synchronized (server.db()) {
            server.db().skills.put(skill.skid, skill);
        }
        TabBar bar = main.findViewById(R.id.tab_bar);
        // (answers to the earlier requests may still land after the new one, so until then the tab is entered again)
        waitFor(() -> {
            ((TabButton) bar.getChildAt(0)).getButton().performClick();
            // idleFor(0) between the two tab clicks lets work queued on the main looper run before
            // the tab is entered again.
            idleFor(0);
            ((TabButton) bar.getChildAt(2)).getButton().performClick();
            idleFor(0);
            return my.findViewById(R.id.ll_my_account).getVisibility() == View.VISIBLE;
        });
        // Once the account panel shows, the coin panel is hidden and the skills panel is visible.
        assertEquals(View.GONE, my.findViewById(R.id.ll_mine_my_account).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_my_peipei).getVisibility());
    }

    @Test
    public void followingListUnfollows() throws Exception {
        // Only the second account is needed here; its token is not used because ME does the
        // following through the UI.
        other("13900000002", "star");
        MainActivity main = mainAs(ME);
        // followed from the user's profile
        StartActivityTools.toPlayWithDataActivity(uid("13900000002"));
        PlayWithDataActivity profile = next(PlayWithDataActivity.class);
        waitFor(() -> "star".equals(text(profile, R.id.tv_with_name)));
        // ll_follow on the profile sends the follow; the wait is on the server's follows map,
        // keyed by the followed user's uid.
        click(profile, R.id.ll_follow);
        waitFor(() -> server.account(ME).follows.containsKey(uid("13900000002")));
        View my = myTab(main);
        // The following count on the My tab reflects the new follow before the list is opened.
        waitFor(() -> "1".equals(text(my, R.id.tv_my_focus)));
        my.findViewById(R.id.ll_my_follow).performClick();
        FollowActivity follow = next(FollowActivity.class);
        RecyclerView list = follow.findViewById(R.id.rv_fragment_refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View r = row(list, 0);
        assertEquals("star", text(r, R.id.tv_follow_name));
        // In the following list item_fans_gz unfollows, so the row disappears and ME's server
        // follows map becomes empty.
        r.findViewById(R.id.item_fans_gz).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.account(ME).follows.isEmpty());
    }

    @Test
    public void fansListFollowsBack() throws Exception {
        String fan = other("13900000002", "fan");
        MainActivity main = mainAs(ME);
        call(fan, "user/followUser", "uid=" + uid(ME) + "&type=1");
        View my = myTab(main);
        waitFor(() -> "1".equals(text(my, R.id.tv_my_fans)));
        my.findViewById(R.id.ll_my_fans).performClick();
        FollowActivity follow = next(FollowActivity.class);
        // Activity-level findViewById returns the first view with this id, which in
        // followingListUnfollows is the following list; going through FansFragment's own view
        // picks the fans list instead.
        RecyclerView list = fragment(follow, FansFragment.class).getView().findViewById(R.id.rv_fragment_refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        TextView button = row(list, 0).findViewById(R.id.item_fans_gz);
        assertEquals("fan", text(row(list, 0), R.id.tv_follow_name));
        // Before following back the button shows the follow label; after the click both the label
        // and the server's follows map must change.
        assertEquals("关注", button.getText().toString());
        button.performClick();
        // The row is fetched again inside the condition because the adapter rebinds it after the
        // follow succeeds.
        waitFor(() -> "已关注".contentEquals(((TextView) row(list, 0).findViewById(R.id.item_fans_gz)).getText()) && server.account(ME).follows.containsKey(uid("13900000002")));
    }

    @Test
    public void visitorsAndMyFootprints() throws Exception {
        String visitor = other("13900000002", "visitor");
        MainActivity main = mainAs(ME);
        // Requesting ME's homepage as the second account is what records a visit, so ME's visitor
        // count becomes 1.
        call(visitor, "skill/homepage", "uid=" + uid(ME));
        View my = myTab(main);
        waitFor(() -> "1".equals(text(my, R.id.tv_my_visitors)));
        my.findViewById(R.id.ll_my_visitor).performClick();
        FootprintActivity visitors = next(FootprintActivity.class);
        RecyclerView list = visitors.findViewById(R.id.id_rv_foot);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // opening the visitor's profile leaves my footprint there
        row(list, 0).performClick();
        next(PlayWithDataActivity.class);
        waitFor(() -> server.db().visits.stream().anyMatch(v -> v.visitor == uid(ME) && v.host == uid("13900000002")));
        // main still holds the My tab's views, so the footprint entry can be clicked there
        // directly.
        main.findViewById(R.id.ll_my_foot).performClick();
        FootprintActivity footprints = next(FootprintActivity.class);
        RecyclerView feet = footprints.findViewById(R.id.id_rv_foot);
        waitFor(() -> feet.getAdapter().getItemCount() == 1);
        // The footprint row names the user ME visited, which is the account nicknamed visitor.
        assertEquals("visitor", text(row(feet, 0), R.id.tv_follow_name));
    }

    @Test
    public void blockAndUnblockFromChatSettings() throws Exception {
        other("13900000002", "peer");
        long peer = uid("13900000002");
        MainActivity main = mainAs(ME);
        ChatSettingActivity settings = chatSettings(peer);
        waitFor(() -> "peer".equals(text(settings, R.id.tv_name)));
        // iv_lh toggles the block: the first click adds the peer to ME's blocks with one toast,
        // the second removes it with another.
        click(settings, R.id.iv_lh);
        waitFor(() -> "已加入黑名单".equals(toast()) && server.account(ME).blocks.containsKey(peer));
        click(settings, R.id.iv_lh);
        waitFor(() -> "已移出黑名单".equals(toast()) && !server.account(ME).blocks.containsKey(peer));
    }

    @Test
    public void blacklistUnblocks() throws Exception {
        other("13900000002", "peer");
        long peer = uid("13900000002");
        MainActivity main = mainAs(ME);
        ChatSettingActivity settings = chatSettings(peer);
        waitFor(() -> "peer".equals(text(settings, R.id.tv_name)));
        click(settings, R.id.iv_lh);
        waitFor(() -> server.account(ME).blocks.containsKey(peer));
        // The blacklist is reached from the My tab's settings entry, then the rl_set_black row of
        // SettingActivity.
        myTab(main).findViewById(R.id.tv_my_setting).performClick();
        click(next(SettingActivity.class), R.id.rl_set_black);
        BlackActivity black = next(BlackActivity.class);
        RecyclerView list = black.findViewById(R.id.id_rv_foot);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("peer", text(row(list, 0), R.id.tv_follow_name));
        // In the blacklist item_fans_gz removes the block, so the list empties and ME's server
        // blocks map is empty.
        row(list, 0).findViewById(R.id.item_fans_gz).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.account(ME).blocks.isEmpty());
    }

    /** From the peer's profile to its chat, then the chat's settings. */
    private ChatSettingActivity chatSettings(long peer) {
        // The peer's profile is opened through StartActivityTools, the same way as in
        // followingListUnfollows.
        StartActivityTools.toPlayWithDataActivity(peer);
        PlayWithDataActivity profile = next(PlayWithDataActivity.class);
        click(profile, R.id.ll_chat);
        P2PChatActivity chat = next(P2PChatActivity.class);
        // tv_right is clicked only once the chat has attached its click listener, since clicking
        // earlier would open nothing.
        waitFor(() -> chat.findViewById(R.id.tv_right).hasOnClickListeners());
        click(chat, R.id.tv_right);
        return next(ChatSettingActivity.class);
    }

    @Test
    public void reportUserWithReasonTextAndScreenshot() throws Exception {
        other("13900000002", "peer");
        long peer = uid("13900000002");
        mainAs(ME);
        ChatSettingActivity settings = chatSettings(peer);
        click(settings, R.id.ll_jb);
        ReportCenterActivity report = next(ReportCenterActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rv_reason);
        // The adapter is set and filled asynchronously, so both its presence and a non-zero count
        // are awaited.
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        ((EditText) report.findViewById(R.id.et_desc)).setText("骂人");
        // no reason chosen
        click(report, R.id.tv_submit);
        // Submitting with no reason checked yields the reason-required toast, and no report may
        // reach the server.
        waitFor(() -> "请选择举报原因".equals(toast()) && server.db().reports.isEmpty());
        // a reason and a screenshot from the gallery
        View reason = row(reasons, 0);
        // The first reason's label is kept to check the stored reason: for a label X the server
        // receives "X|", the chosen labels each followed by a separator.
        String word = text(reason, R.id.tv);
        ((CheckBox) reason.findViewById(R.id.cb)).setChecked(true);
        RecyclerView imgs = report.findViewById(R.id.rv_img);
        // The image list starts with only the add cell; after one pick it holds the image plus the
        // add cell, hence a count of 2.
        pickImage(report, () -> row(imgs, 0).findViewById(R.id.rl_add).performClick());
        waitFor(() -> imgs.getAdapter().getItemCount() == 2);
        click(report, R.id.tv_submit);
        waitFor(report::isFinishing);
        Db.Report sent = server.db().reports.get(0);
        assertEquals(peer, sent.uid);
        assertEquals(word + "|", sent.reason);
        assertEquals("骂人", sent.content);
        // img holds the uploaded file names joined by "|"; the first must exist on the stub
        // server.
        assertTrue(server.file(sent.img.split("\\|")[0]) != null);
    }

    @Test
    public void myHomepageDeletesAPost() throws Exception {
        MainActivity main = mainAs(ME);
        String token = server.account(ME).token;
        // Two posts are made through the API before the homepage opens, so it loads both at once.
        call(token, "Invention/addInvention", "content=first");
        call(token, "Invention/addInvention", "content=second");
        PersonalHomepageActivity home = homepage(main);
        RecyclerView posts = home.findViewById(R.id.id_personal_recyclerview);
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("动态（2）", text(home, R.id.tv_home_invention_num));
        // Row 0 is the newest post, second, which is the one deleted.
        View newest = row(posts, 0);
        assertEquals("second", text(newest, R.id.tv_item_content));
        newest.findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation in a dialog, and only btn_dialog_sure sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals("first", text(row(posts, 0), R.id.tv_item_content));
        assertEquals("动态（1）", text(home, R.id.tv_home_invention_num));
        // The post stays in the server's map with its deleted flag set, so only undeleted posts
        // are counted.
        assertEquals(1, server.db().posts.values().stream().filter(p -> !p.deleted).count());
    }

    @Test
    public void editProfileUploadsAndSaves() throws Exception {
        PersonalHomepageActivity home = homepage(mainAs(ME));
        PersonalInfoEditActivity edit = editProfile(home);
        // avatar and one photo-wall image from the gallery
        pickImage(edit, () -> edit.findViewById(R.id.rl_personal_header).performClick());
        RecyclerView wall = edit.findViewById(R.id.rv_personal_pic);
        pickImage(edit, () -> row(wall, 0).findViewById(R.id.rl_fabu_add).performClick());
        // Two items in the photo wall: the picked image and the add cell.
        assertEquals(2, wall.getAdapter().getItemCount());
        // a voice intro of about two seconds
        TextView record = (TextView) ((ViewGroup) edit.findViewById(R.id.av_audio)).getChildAt(1);
        record.performClick();
        idleFor(2000);
        record.performClick();
        // The second click brings up an upload dialog; the test goes on only after it is
        // dismissed, which marks the upload as finished.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor(() -> !uploading.isShowing());
        // nickname through the input dialog, age through the date wheel, a self-introduction
        click(edit, R.id.tv_personal_nickname);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_input)).setText("新名字");
        input.findViewById(R.id.btn_know).performClick();
        click(edit, R.id.tv_personal_age);
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((DatePicker) find(wheel.getWindow().getDecorView(), DatePicker.class)).updateDate(2000, 0, 1);
        find(wheel.getWindow().getDecorView(), "确定").performClick();
        // Age is the difference of years only, for example 30 when the test runs in 2030.
        int age = LocalDate.now().getYear() - 2000;
        assertEquals(String.valueOf(age), text(edit, R.id.tv_personal_age));
        ((EditText) edit.findViewById(R.id.ed_personal_singature)).setText("爱打游戏");
        click(edit, R.id.tv_title_right_save);
        waitFor(edit::isFinishing);
        Db.Account me = server.account(ME);
        assertEquals("新名字", me.nickname);
        assertEquals(age, me.age);
        assertEquals("爱打游戏", me.title);
        // The avatar must be a newly uploaded file, not the default avatar.png.
        assertTrue(server.file(me.avatar) != null && !me.avatar.equals("avatar.png"));
        assertEquals(1, me.img.size());
        assertTrue(server.file(me.img.get(0)) != null);
        // A recorded file of zero length would fail here, so the two-second recording must have
        // produced data.
        assertTrue(server.file(me.audio).length > 0);
        // shown on return
        waitFor(() -> "新名字".equals(text(home, R.id.tv_with_name)));
        assertEquals("爱打游戏", text(home, R.id.tv_with_title));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_audio_intro).getVisibility());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void editProfileRefusesEmptyIntroAndTakenNickname() throws Exception {
        // The second account's nickname is the one ME tries to take, so the server must refuse it.
        other("13900000002", "taken");
        PersonalInfoEditActivity edit = editProfile(homepage(mainAs(ME)));
        RecyclerView wall = edit.findViewById(R.id.rv_personal_pic);
        pickImage(edit, () -> row(wall, 0).findViewById(R.id.rl_fabu_add).performClick());
        click(edit, R.id.tv_title_right_save);
        // The intro check happens before any request, so the toast is read at once without
        // waiting.
        assertEquals("请简单的介绍一下自己", toast());
        ((EditText) edit.findViewById(R.id.ed_personal_singature)).setText("hi");
        click(edit, R.id.tv_personal_nickname);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_input)).setText("taken");
        input.findViewById(R.id.btn_know).performClick();
        click(edit, R.id.tv_title_right_save);
        // The taken nickname is refused only by the server, so the toast is awaited.
        waitFor(() -> "昵称已被使用".equals(toast()));
        // After the refusal the editor stays open and neither the nickname nor the picked wall
        // image has been stored.
        assertFalse(edit.isFinishing());
        assertEquals("u0001", server.account(ME).nickname);
        assertTrue(server.account(ME).img.isEmpty());
    }

    @Test
    public void editProfileKeepsTheWallImagesItHad() throws Exception {
        MainActivity main = mainAs(ME);
        // An existing wall image is put on the account before the editor opens, so the wall loads
        // it plus the add cell.
        server.account(ME).img.add("old.png");
        PersonalInfoEditActivity edit = editProfile(homepage(main));
        RecyclerView wall = edit.findViewById(R.id.rv_personal_pic);
        waitFor(() -> wall.getAdapter().getItemCount() == 2);
        // The add cell is now at row 1, after the existing image.
        pickImage(edit, () -> row(wall, 1).findViewById(R.id.rl_fabu_add).performClick());
        assertEquals(3, wall.getAdapter().getItemCount());
        ((EditText) edit.findViewById(R.id.ed_personal_singature)).setText("hi");
        click(edit, R.id.tv_title_right_save);
        waitFor(edit::isFinishing);
        // The saved wall keeps old.png and adds the new upload, giving two images.
        assertEquals(2, server.account(ME).img.size());
        assertTrue(server.account(ME).img.contains("old.png"));
    }

    @Test
    public void blockingEndsFollowsBothWaysAndHidesTheProfile() throws Exception {
        String peerToken = other("13900000002", "peer");
        long peer = uid("13900000002");
        MainActivity main = mainAs(ME);
        // The peer follows ME first, so blocking must remove a follow that already exists.
        call(peerToken, "user/followUser", "uid=" + uid(ME) + "&type=1");
        ChatSettingActivity settings = chatSettings(peer);
        click(settings, R.id.iv_lh);
        // The block removes the peer's follow of ME, checked on the peer's account on the server.
        waitFor(() -> "已加入黑名单".equals(toast()) && !server.account("13900000002").follows.containsKey(uid(ME)));
        View my = myTab(main);
        waitFor(() -> "0".equals(text(my, R.id.tv_my_fans)));
        // After the block the server answers the peer's homepage and follow requests with refusal
        // messages rather than the usual data.
        assertTrue(call(peerToken, "skill/homepage", "uid=" + uid(ME)).contains("对方已不可见"));
        assertTrue(call(peerToken, "user/followUser", "uid=" + uid(ME) + "&type=1").contains("无法关注该用户"));
    }

    /** My homepage from the My tab, once its header has loaded. */
    private PersonalHomepageActivity homepage(MainActivity main) {
        myTab(main).findViewById(R.id.tv_my_per).performClick();
        PersonalHomepageActivity home = next(PersonalHomepageActivity.class);
        // Waits for ME's default nickname, which shows the homepage header has loaded.
        waitFor(() -> "u0001".equals(text(home, R.id.tv_with_name)));
        return home;
    }

    /** The homepage's edit button, once the profile has loaded. */
    private PersonalInfoEditActivity editProfile(PersonalHomepageActivity home) {
        click(home, R.id.ll_header_edit);
        PersonalInfoEditActivity edit = next(PersonalInfoEditActivity.class);
        // The editor is used only once its nickname field shows the loaded profile.
        waitFor(() -> "u0001".equals(text(edit, R.id.tv_personal_nickname)));
        return edit;
    }

    /** Grants the picker's permissions, taps, and answers the gallery with a small PNG. */
    private void pickImage(Activity a, Runnable tap) throws Exception {
        // The permissions are granted before the tap so the picker goes straight to the gallery
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap.run();
        // Idling the main looper runs whatever the tap posted, so the gallery request has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The started request must be a GET_CONTENT, the gallery pick that the test can answer.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // nanoTime keeps the file name unique, so two picks in one test write separate files.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // A 4 by 4 bitmap keeps the upload small; PNG is lossless, so the quality of 100 does
            // not change the output.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered as RESULT_OK with a file URI in its data, then the looper is
        // idled so the activity handles it before the caller goes on.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root of the type, or whose text is the given string. */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Object typeOrText) {
        // Depth-first search that checks root before its children; a Class matches by isInstance,
        // any other value by equality with a TextView's text, as with the confirm button's label
        // in the date dialog.
        if (typeOrText instanceof Class ? ((Class<?>) typeOrText).isInstance(root)
                : root instanceof TextView && typeOrText.equals(((TextView) root).getText().toString())) return (V) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), typeOrText);
                if (v != null) return v;
            }
        }
        // Null is returned when nothing under root matches, so a caller that casts or clicks the
        // result gets a NullPointerException.
        return null;
    }
}
