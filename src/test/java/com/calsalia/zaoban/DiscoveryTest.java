/*
 * Exercises the app's discovery screens end to end under Robolectric, signed in as the user ME.
 * Each test first creates other users through the server's HTTP API with companion or seek. It
 * then edits the server's state directly for values the API leaves unset, and opens screens from
 * the main activity that mainAs returns. It acts through clicks, Enter key events, drags and IM
 * pushes, then polls with waitFor until lists, chips, toasts and the server's records match. The
 * view helpers lay out RecyclerViews and walk view trees to read what is on screen.
 */
package com.calsalia.zaoban;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.chat.P2PChatActivity;
import com.calsalia.zaoban.activity.chat.SearchActivity;
import com.calsalia.zaoban.activity.comment.CommentListActivity;
import com.calsalia.zaoban.activity.dialog.Dialog_dindan;
import com.calsalia.zaoban.activity.find.FindPeopleOnlineActivity;
import com.calsalia.zaoban.activity.find.FindPeopleRadarActivity;
import com.calsalia.zaoban.activity.index.BeautyActivity;
import com.calsalia.zaoban.activity.index.PlayWithDataActivity;
import com.calsalia.zaoban.activity.index.PlayWithGodActivity;
import com.calsalia.zaoban.activity.index.PlayWithGodLolDataActivity;
import com.calsalia.zaoban.fragment.FindPeopleResultFragment;
import com.calsalia.zaoban.tools.UserUtils;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding companions from the Home tab, against other users made through the server. */
public class DiscoveryTest extends AppTestCase {

    /**
     * Phone number of the signed-in user; every mainAs call, server lookup and push session in
     * this class uses it.
     */
    private static final String ME = "13800000010";
    /**
     * Review tags handed out in turn by companion, so 25 reviews give each tag exactly five uses.
     */
    private static final String[] TAGS = {"耐心", "声音好听", "技术好", "准时", "幽默"};

    @Test
    public void masterListSortsAndFilters() {
        // Arguments are phone, nickname, game id, level, area, gender, price, order count and
        // review count; prices 30, 20 and 10 and order counts 5, 9 and 1 decide the sorted orders
        // below.
        companion("13900000001", "阿甲", 1, 1, "1", 1, 30, 5, 0);
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 2);
        companion("13900000003", "阿丙", 2, 2, "1", 2, 10, 1, 1);
        mainAs(ME).findViewById(R.id.iv_image_dashen).performClick();
        PlayWithGodActivity god = next(PlayWithGodActivity.class);
        RecyclerView list = god.findViewById(R.id.id_dashen_recyclerview);
        // The expected order follows the review counts 2, 1 and 0.
        waitForRows(list, R.id.index_name, "阿乙", "阿丙", "阿甲");        // smart: online, good rate, orders

        click(god, R.id.tv_play_smart_filter);
        RecyclerView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_pop_filter);
        tap(pop, "人气优先");
        // Popularity order matches the order counts 9, 5 and 1.
        waitForRows(list, R.id.index_name, "阿乙", "阿甲", "阿丙");
        assertEquals("人气优先", text(god, R.id.tv_play_smart_filter));
        click(god, R.id.tv_play_smart_filter);
        tap(pop, "好评优先");
        waitForRows(list, R.id.index_name, "阿乙", "阿丙", "阿甲");
        // The first tap on the price filter sorts by the prices 30, 20, 10.
        click(god, R.id.tv_play_price_filter);                              // high to low
        waitForRows(list, R.id.index_name, "阿甲", "阿乙", "阿丙");
        click(god, R.id.tv_play_price_filter);                              // low to high
        waitForRows(list, R.id.index_name, "阿丙", "阿乙", "阿甲");

        click(god, R.id.tv_play_other_filter);                              // the game filter: area 黑色玫瑰
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView areas = filter.findViewById(R.id.rv_area);
        // The area chips load asynchronously, so the test waits for the chip before tapping it.
        waitFor(() -> rows(areas, R.id.tv_tag).contains("黑色玫瑰"));
        tap(areas, "黑色玫瑰");
        filter.findViewById(R.id.tv_dialog_filter_sure).performClick();
        // Of the three companions, only 阿乙 survives the area filter.
        waitForRows(list, R.id.index_name, "阿乙");
        assertFalse(filter.isShowing());
    }

    @Test
    public void companionsByGame() {
        companion("13900000001", "阿甲", 1, 1, "1", 1, 30, 5, 0);
        companion("13900000003", "阿丙", 2, 2, "1", 2, 10, 1, 1);
        mainAs(ME).findViewById(R.id.iv_image_meinv).performClick();
        BeautyActivity beauty = next(BeautyActivity.class);
        RecyclerView games = beauty.findViewById(R.id.rv_game_lis);
        RecyclerView list = beauty.findViewById(R.id.id_dashen_recyclerview);
        waitForRows(games, R.id.tv_game_name, "英雄联盟", "王者荣耀", "和平精英", "绝地求生", "语音连麦");
        // The first game tab is selected on entry, so its companion shows before any tap.
        waitForRows(list, R.id.index_name, "阿甲");
        tap(games, "王者荣耀");
        waitForRows(list, R.id.index_name, "阿丙");
        assertEquals("王者荣耀", rows(list, R.id.index_game).get(0));
        tap(games, "和平精英");
        // No texts means the list must be empty for a game nobody offers.
        waitForRows(list, R.id.index_name);
    }

    @Test
    public void searchUsersAndGamesWithHistory() {
        companion("13900000001", "阿甲", 1, 1, "1", 1, 30, 5, 0);
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 2);
        mainAs(ME).findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        EditText et = search.findViewById(R.id.et_search);
        RecyclerView users = search.findViewById(R.id.rv_users);
        ViewGroup history = search.findViewById(R.id.tfl_history);

        // With an empty keyword, the result panel stays hidden even after the Enter key is
        // pressed.
        enter(et, "");                                                      // an empty keyword searches nothing
        // Half a second of idling gives any posted search time to run before visibility is
        // checked.
        idleFor(500);
        assertEquals(View.GONE, search.findViewById(R.id.ll_result).getVisibility());
        enter(et, "阿");
        waitForRows(users, R.id.tv_name, "阿甲", "阿乙");
        enter(et, "王者");
        waitForRows(search.findViewById(R.id.rv_games), R.id.tv, "王者荣耀");
        // The keyword matches a game name but no nickname, so the user list empties.
        waitForRows(users, R.id.tv_name);
        // History chips list the newest keyword first.
        waitFor(() -> chips(history).equals(Arrays.asList("王者", "阿")));
        // The search history is also stored on the server, newest first.
        assertEquals(Arrays.asList("王者", "阿"), server.account(ME).searchLog);

        find(history, "阿").performClick();                                 // a history chip searches again
        waitForRows(users, R.id.tv_name, "阿甲", "阿乙");
        assertEquals("阿", et.getText().toString());
        // Searching an old keyword again moves its chip to the front.
        waitFor(() -> chips(history).equals(Arrays.asList("阿", "王者")));
        // The first 关注 text in the results belongs to 阿甲, the first row.
        find(users, "关注").performClick();                                  // follow 阿甲 from the results
        // Only the followed row changes its label; the second row still offers 关注.
        waitForRows(users, R.id.tv_focus, "已关注", "关注");
        assertTrue(server.account(ME).follows.containsKey(server.account("13900000001").uid));

        click(search, R.id.tv_clear);
        waitFor(() -> chips(history).isEmpty());
        // Clearing both empties the chips and deletes the server's search log.
        assertEquals("已清空", toast());
        assertTrue(server.account(ME).searchLog.isEmpty());
    }

    @Test
    public void skillCardDetail() {
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 2);
        long uid = server.account("13900000002").uid;
        PlayWithGodLolDataActivity card = openCard(mainAs(ME), "阿乙");
        // The introduction, level and area shown here come from what companion sent to
        // game/applyService.
        assertEquals("稳定上分", text(card, R.id.tv_dashen_introduce));
        assertEquals("钻石", text(card, R.id.tv_level));
        assertEquals(Arrays.asList("上单"), chips(card.findViewById(R.id.tfl_dasheng_tag)));
        // Reviews are listed newest first, so 好评1 comes before 好评0.
        waitForRows(card.findViewById(R.id.id_personal_recyclerview), R.id.tv_dashen_comment_content, "好评1", "好评0");

        assertEquals("关注", text(card, R.id.btn_focus_on));
        click(card, R.id.btn_focus_on);
        // The toast, button label and server record are polled together because the follow request
        // completes asynchronously.
        waitFor(() -> "关注成功".equals(toast()) && "已关注".equals(text(card, R.id.btn_focus_on))
                && server.account(ME).follows.containsKey(uid));

        assertEquals("ID：" + uid, text(card, R.id.tv_dashen_uid));
        // Tapping the ID copies only the number, without the ID： prefix.
        click(card, R.id.tv_dashen_uid);
        ClipboardManager cm = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(uid), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        click(card, R.id.rl_dashen_jineng_xq);
        // The skill detail button opens the profile screen, passing the companion's uid under
        // KEY_LONG.
        assertEquals(uid, next(PlayWithDataActivity.class).getIntent().getLongExtra("KEY_LONG", 0));
    }

    @Test
    public void allReviewsPagedWithTags() {
        // 25 reviews fill one page of 20 and leave 5 for a second page.
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 25);
        PlayWithGodLolDataActivity card = openCard(mainAs(ME), "阿乙");
        // Half a second of idling lets the card finish loading before the link is tapped.
        idleFor(500);
        click(card, R.id.tv_viewer_cmment);
        CommentListActivity all = next(CommentListActivity.class);
        RecyclerView list = all.findViewById(R.id.rlv_comment_list);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The first page starts from the newest review, 好评24.
        assertEquals("好评24", rows(list, R.id.tv_dashen_comment_content).get(0));
        // Every review has score 1, so the rate shows 100%.
        assertEquals("100%", text(all, R.id.tv_dashen_rate));
        ViewGroup tags = all.findViewById(R.id.tfl_tag);
        // Collapsed, the tag strip shows three tags, each with count 5, because 25 reviews cycle
        // through five tags.
        assertEquals(Arrays.asList("耐心(5)", "声音好听(5)", "技术好(5)"), chips(tags));
        click(all, R.id.ll_look_more);
        assertEquals(Arrays.asList("耐心(5)", "声音好听(5)", "技术好(5)", "准时(5)", "幽默(5)"), chips(tags));
        // After expanding, the toggle shows the collapse label.
        assertEquals(all.getString(R.string.pack_up), text(all, R.id.tv_look_more));
        click(all, R.id.ll_look_more);
        assertEquals(3, chips(tags).size());

        pullUp(all.findViewById(R.id.srl_comment_list));                    // the next page
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // After the second page is appended, the list ends with the oldest review at index 24.
        assertEquals("好评0", rows(list, R.id.tv_dashen_comment_content).get(24));
    }

    @Test
    public void profileTabsAndFollow() {
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 2);
        long uid = server.account("13900000002").uid;
        // Posts a feed entry as 阿乙 so the profile's 动态 tab has one row to show.
        api(server.account("13900000002").token, "Invention/addInvention", json("content", "今晚上分").toString());
        mainAs(ME).findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        enter(search.findViewById(R.id.et_search), "阿乙");
        RecyclerView users = search.findViewById(R.id.rv_users);
        waitForRows(users, R.id.tv_name, "阿乙");
        // Tapping a user in the search results opens the profile screen, not the skill card.
        tap(users, "阿乙");
        PlayWithDataActivity profile = next(PlayWithDataActivity.class);
        waitFor(() -> "阿乙".equals(text(profile, R.id.tv_with_name)));
        assertEquals("ID：" + uid, text(profile, R.id.tv_with_id));
        // the skills may come before the tab's fragment is made; tapping "技能" shows them again
        tap(profile.findViewById(R.id.magic_indicator1), "技能");
        idleFor(100);
        // The short idle lets the ViewPager switch before the list is polled.
        waitForRows(profile.findViewById(R.id.rlv_skill_list), R.id.tv_skill_name, "英雄联盟");

        tap(profile.findViewById(R.id.magic_indicator1), "动态");
        idleFor(100);
        // The 动态 tab is the ViewPager's second page, at index 1.
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.view_pager)).getCurrentItem());
        waitForRows(profile.findViewById(R.id.rlv_invention_list), R.id.tv_item_content, "今晚上分");
        tap(profile.findViewById(R.id.magic_indicator1), "评价");
        idleFor(100);
        waitForRows(profile.findViewById(R.id.rlv_comment_list), R.id.tv_dashen_comment_content, "好评1", "好评0");

        assertEquals("关注", text(profile, R.id.tv_follow));
        click(profile, R.id.ll_follow);
        // The label and the server record flip together on each tap, so two taps return to the
        // starting state.
        waitFor(() -> "取消关注".equals(text(profile, R.id.tv_follow)) && server.account(ME).follows.containsKey(uid));
        click(profile, R.id.ll_follow);
        waitFor(() -> "关注".equals(text(profile, R.id.tv_follow)) && !server.account(ME).follows.containsKey(uid));
    }

    @Test
    public void playVoiceIntro() {
        // Zero reviews keeps the card free of comment rows, since only the audio intro matters
        // here.
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 0);
        // Robolectric's media player plays a WAV file the app saved, for as long as its header says
        File dir = new File(Environment.getExternalStorageDirectory(), "zaoban/audio");
        // Duration comes from wavMillis, and the second MediaInfo argument is a preparation delay
        // of 0 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            File[] files = dir.listFiles((d, n) -> n.endsWith(".wav"));
            // listFiles returns null when the directory is missing, which is treated as no files.
            for (File f : files == null ? new File[0] : files) {
                // The provider returns info only for the WAV file whose path matches the player's
                // data source.
                if (DataSource.toDataSource(f.getPath()).equals(ds)) return new ShadowMediaPlayer.MediaInfo(wavMillis(f), 0);
            }
            return null;
        });
        PlayWithGodLolDataActivity card = openCard(mainAs(ME), "阿乙");
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_audio_intro).getVisibility());
        View audio = card.findViewById(R.id.pav_audio_play);
        ImageView gif = audio.findViewById(R.id.iv_play_audio_gif);
        // Robolectric never reports the window as shown, so the GIF would not run: show it as a device does
        waitFor(() -> gif.getDrawable() != null);
        // Marking the drawable visible lets the play click start its animation.
        gif.getDrawable().setVisible(true, false);
        audio.findViewById(R.id.ll_play_audio).performClick();
        // The GIF runs while the intro plays.
        waitFor(() -> ((Animatable) gif.getDrawable()).isRunning());
        TextView time = audio.findViewById(R.id.tv_play_audio_time);
        // One second of PCM from pcm() gives a 1000 ms WAV, shown as 01″.
        waitFor(() -> "01″".equals(time.getText().toString()));                // the uploaded second of sound
        idleFor(1500);                                                       // the intro ends
        // Once the player completes, the animation stops.
        assertFalse(((Animatable) gif.getDrawable()).isRunning());
    }

    @Test
    public void findPeopleOnline() {
        companion("13900000001", "阿甲", 1, 3, "2", 1, 20, 5, 0);           // a man
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 0);
        // 阿丙 lists two areas, 1 and 2, so an area filter matching either one keeps them.
        companion("13900000003", "阿丙", 1, 3, "1,2", 2, 15, 1, 0);
        companion("13900000004", "阿丁", 1, 1, "2", 2, 15, 1, 0);           // another level
        FindPeopleOnlineActivity find = openFindOnline(mainAs(ME));
        // The count covers all four companions before any filter is chosen.
        waitFor(() -> text(find, R.id.tv_find_num).equals("4位大神等你匹配"));
        waitForRows(find.findViewById(R.id.rv_games), R.id.tv_game_name, "英雄联盟", "王者荣耀", "和平精英", "绝地求生", "语音连麦");
        tap(find.findViewById(R.id.rv_tag), "钻石");
        tap(find.findViewById(R.id.rv_area), "黑色玫瑰");
        tap(find.findViewById(R.id.rv_gender), "女");
        // The price range 11 to 20 keeps 阿乙 at 20 and 阿丙 at 15.
        tap(find.findViewById(R.id.rv_price), "11-20币");
        click(find, R.id.tv_find);
        FindPeopleRadarActivity radar = next(FindPeopleRadarActivity.class);
        ViewGroup rrv = radar.findViewById(R.id.rrv);
        // The radar shows one view per match: 阿乙 and 阿丙, with 阿甲 and 阿丁 filtered out by gender and
        // level.
        waitFor(() -> rrv.getChildCount() == 2);
        // This is the only online find in the server's state, so its first value is the one just
        // made.
        Db.OnlineFind f = server.db().onlineFinds.values().iterator().next();
        assertEquals(Arrays.asList(server.account("13900000002").uid, server.account("13900000003").uid), f.matches);

        // Type 1 records an acceptance on the server; the app learns of it only through the push
        // that follows.
        api(server.account("13900000002").token, "Skill/joinOnline", json("olid", f.olid, "type", "1").toString());   // 阿乙 accepts
        push("join", "13900000002", json("content", "接受了您的邀请"));             // and the IM cloud tells this user
        // The result fragment appears only after the first join push, so the test polls for it.
        waitFor(() -> radar.getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof FindPeopleResultFragment));
        Dialog result = radar.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof FindPeopleResultFragment).findFirst().map(x -> ((FindPeopleResultFragment) x).getDialog()).get();
        ViewPager vp = result.findViewById(R.id.vp);
        // Each accepted companion gets a ViewPager page, found by nickname.
        waitFor(() -> find(vp, "阿乙") != null);
        push("join", "13900000003", json("content", "接受了您的邀请"));
        waitFor(() -> vp.getAdapter().getCount() == 2);
        // The count text tracks the number of pages.
        assertEquals("已为您匹配2位，更多大神在路上", ((TextView) result.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void acceptOrDeclinePairing() {
        // ME becomes a companion in game 1 at price 20 with gender 2, which is what seek's request
        // must match.
        companion(ME, "阿主", 1, 3, "2", 2, 20, 0, 0);                       // this user offers a skill
        mainAs(ME);
        long me = server.account(ME).uid;
        JsonObject seek = seek("13900000005");                               // another user seeks company
        push("pair", "13900000005", seek);
        // The pair push opens a Dialog_dindan built from the seek payload.
        Dialog pair = ShadowDialog.getLatestDialog();
        assertTrue(pair instanceof Dialog_dindan && pair.isShowing());
        // seek set the nickname to u plus the phone's last four digits, which gives u0005.
        assertEquals("u0005", ((TextView) pair.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("英雄联盟", ((TextView) pair.findViewById(R.id.tv_gname)).getText().toString());
        assertEquals("20", ((TextView) pair.findViewById(R.id.tv_price)).getText().toString());
        pair.findViewById(R.id.bt_jd).performClick();                        // accept
        waitFor(() -> !pair.isShowing());
        assertEquals("已接受邀请", toast());
        // Accepting stores answer 1 for ME on that online find.
        assertEquals(Integer.valueOf(1), server.db().onlineFinds.get(seek.get("olid").getAsString()).answers.get(me));
        // Accepting also opens a P2P chat with the seeker, whose uid is passed under KEY_LONG.
        assertEquals(server.account("13900000005").uid, next(P2PChatActivity.class).getIntent().getLongExtra("KEY_LONG", 0));

        JsonObject other = seek("13900000006");
        push("pair", "13900000006", other);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.login_dialog_tc).performClick();           // decline
        // Declining closes the dialog at once, while the server write is polled because it is
        // asynchronous.
        assertFalse(second.isShowing());
        // A decline stores answer 2.
        waitFor(() -> Integer.valueOf(2).equals(server.db().onlineFinds.get(other.get("olid").getAsString()).answers.get(me)));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void masterCategoriesAndFindOnlineGenderCodes() {
        companion("13900000001", "阿甲", 1, 3, "2", 1, 20, 5, 0);           // a man, a certified master
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 0);
        // The API has no way to certify a master, so the skill rows owned by 阿甲's uid are edited
        // directly in the server's state.
        server.db().skills.values().stream().filter(k -> k.uid == server.account("13900000001").uid).forEach(k -> k.master = 1);
        MainActivity main = mainAs(ME);
        main.findViewById(R.id.iv_image_dashen).performClick();
        PlayWithGodActivity god = next(PlayWithGodActivity.class);
        RecyclerView list = god.findViewById(R.id.id_dashen_recyclerview);
        RecyclerView chips = god.findViewById(R.id.rv_as_color);
        // The category chips are 全部, 认证大神 and 普通陪玩, in that order.
        waitForRows(chips, R.id.chk_name, "全部", "认证大神", "普通陪玩");
        find(chips, "认证大神").performClick();
        // 认证大神 keeps skills with master set; 普通陪玩 keeps the rest.
        waitForRows(list, R.id.index_name, "阿甲");
        find(chips, "普通陪玩").performClick();
        waitForRows(list, R.id.index_name, "阿乙");

        // the screen's gender codes: 不限 (2) finds men and women, 男 (1) only men
        FindPeopleOnlineActivity find = openFindOnline(main);
        waitForRows(find.findViewById(R.id.rv_gender), R.id.tv_tag, "不限", "男", "女");
        tap(find.findViewById(R.id.rv_gender), "不限");
        click(find, R.id.tv_find);
        ViewGroup any = next(FindPeopleRadarActivity.class).findViewById(R.id.rrv);
        // 不限 matches 阿甲 (gender 1) and 阿乙 (gender 2), giving two radar views.
        waitFor(() -> any.getChildCount() == 2);
        tap(find.findViewById(R.id.rv_gender), "男");
        click(find, R.id.tv_find);
        ViewGroup men = next(FindPeopleRadarActivity.class).findViewById(R.id.rrv);
        waitFor(() -> men.getChildCount() == 1);
        // The second online find recorded matches only the man, 阿甲.
        assertEquals(Arrays.asList(server.account("13900000001").uid), new ArrayList<>(server.db().onlineFinds.values()).get(1).matches);
    }

    // ---------------------------------------------------------------- the user's moves

    /** From the Home tab's list to a listing's skill card. */
    private PlayWithGodLolDataActivity openCard(MainActivity main, String name) {
        // Waits for the name on the Home list, which loads asynchronously, before tapping it.
        RecyclerView home = main.findViewById(R.id.id_recyclerview);
        waitForRows(home, R.id.index_name, name);
        tap(home, name);
        PlayWithGodLolDataActivity card = next(PlayWithGodLolDataActivity.class);
        // Waiting for the header nickname means the card's detail request has returned, so callers
        // can read its fields.
        waitFor(() -> name.equals(text(card, R.id.tv_dashen_user_nickname_head)));
        return card;
    }

    /** From the Home tab to 美女陪玩, whose fifth game tab finds people online. */
    private FindPeopleOnlineActivity openFindOnline(MainActivity main) {
        // The 美女陪玩 screen is reached through the same image button used by companionsByGame.
        main.findViewById(R.id.iv_image_meinv).performClick();
        RecyclerView tabs = next(BeautyActivity.class).findViewById(R.id.rv_game_lis);
        // Waits for all five game tabs, so that index 4 exists before it is tapped.
        waitFor(() -> rows(tabs, R.id.tv_game_name).size() == 5);
        tap(tabs, rows(tabs, R.id.tv_game_name).get(4));
        return next(FindPeopleOnlineActivity.class);
    }

    /** Types into the search box and presses the keyboard's Enter key. */
    private void enter(EditText et, String text) {
        et.setText(text);
        // The text is set first, then the key down and up events go to the EditText, where an
        // editor listener or key listener can start the search.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Idling the main looper runs any work the key handler posted before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging a pull-to-refresh list up from its bottom (load more). */
    private void pullUp(View layout) {
        // All events share a down time of t, and event times rise from it so the gesture reads as
        // a drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Moves run at y 380, 340, …, 100, eight steps of 40 px, with event times t+20 up to
        // t+300.
        for (int y = 380; y >= 100; y -= 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The finger lifts at y 100 after 400 ms, 300 px above where it went down.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list (or the view of a strip) that shows this text. */
    private void tap(View list, String text) {
        // Id 0 reads no texts but lays the list out, so its rows exist as child views before find
        // searches them.
        if (list instanceof RecyclerView) rows((RecyclerView) list, 0);
        View v = find(list, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- what the screen shows

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given text, or
     * null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The texts of the view with this id in each row of a list, laid out tall enough to show all. */
    private static List<String> rows(RecyclerView list, int id) {
        // Measuring 1080 px wide and up to 10000 px tall lets the RecyclerView lay out as many
        // rows as fit, so off-screen rows become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a TextView under that id are skipped, so the result can be shorter than
            // the child count.
            View v = id == 0 ? null : list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private void waitForRows(RecyclerView list, int id, String... texts) {
        try {
            // Polls until the texts equal the expected list exactly, in order; no texts expects an
            // empty list.
            waitFor(() -> rows(list, id).equals(Arrays.asList(texts)));
        } catch (AssertionError e) {
            // On timeout, the rows are read once more so the failure shows what was on screen next
            // to what was expected.
            throw new AssertionError("rows " + rows(list, id) + ", expected " + Arrays.asList(texts), e);
        }
    }

    /** The texts of a FlowLayout's chips. */
    private static List<String> chips(ViewGroup flow) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Children with no tv_tag view are skipped rather than failing.
            TextView t = flow.getChildAt(i).findViewById(R.id.tv_tag);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static int wavMillis(File file) {
        try {
            byte[] b = Files.readAllBytes(file.toPath());
            // Skips the 44-byte header and divides by the byte rate stored at offset 28 as a
            // little-endian int; for example, 64044 bytes at 64000 bytes per second gives 1000 ms.
            return (int) ((b.length - 44) * 1000L / ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt(28));
        } catch (IOException e) {
            // A file that cannot be read fails the test instead of giving a duration.
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- other users, through the server

    /**
     * Another user with a listed skill: SMS login, real-name check, a recorded voice intro uploaded
     * and a skill application (which the stand-in's audit passes); then, in the server's state, a
     * price, an order count and good reviews by the service account.
     */
    private long companion(String phone, String nick, int gid, int level, String area, int gender,
                           int price, int orders, int comments) {
        // Each call logs in afresh, so the token is only used inside this method.
        String token = login(phone);
        api(token, "user/authentication", json("truename", "张三", "idcard", "11010119900101123X").toString());
        // Uploads the raw PCM from pcm() as the intro audio; the data field returned is the stored
        // path, which is sent with the skill application.
        String audio = upload(token, "audio", "intro.mp3", "audio/mpeg", pcm()).get("data").getAsString();
        // The skill id returned by the application is the key used below to find the skill in the
        // server's state.
        long skid = api(token, "game/applyService", json("gid", String.valueOf(gid), "img", "static/game_1_sample.png",
                "level", String.valueOf(level), "area", area, "hero", "1", "location", "1", "vow", "来一起玩",
                "introduce", "稳定上分", "audio", audio).toString())
                .getAsJsonObject("data").get("skid").getAsLong();
        // Holds the db object's monitor while the account, skill and comments are changed.
        synchronized (server.db()) {
            Db.Account a = server.account(phone);
            a.nickname = nick;
            a.avatar = "static/game_1.png";
            a.gender = gender;
            Db.Skill k = server.db().skills.get(skid);
            k.price = price;
            k.serverNum = orders;
            for (int i = 0; i < comments; i++) {
                Db.Comment c = new Db.Comment();
                // Ids count up from 900 plus the number of comments already stored, so comments
                // added across several companions stay distinct.
                c.id = 900 + server.db().comments.size();
                c.skid = skid;
                c.sid = a.uid;
                c.gid = gid;
                // The reviewer is the first account in the map's key order.
                c.uid = server.db().accounts.keySet().iterator().next();
                // Tag i mod 5, so reviews 0 to 4 each get a different tag and the cycle repeats.
                c.tags.add(TAGS[i % TAGS.length]);
                c.score = 1;
                c.content = "好评" + i;
                c.createTime = "2026-01-01 10:00:00";
                server.db().comments.add(c);
            }
        }
        return skid;
    }

    /** Another user looks for company in 英雄联盟; returns the pairing notice then pushed to this user. */
    private JsonObject seek(String phone) {
        // The seeker signs up through the API, then sets a profile whose nickname is u plus the
        // phone's characters from index 7.
        String token = login(phone);
        api(token, "user/prefectUser",
                json("avatar", "static/game_2.png", "nickname", "u" + phone.substring(7), "gender", "1").toString());
        // Searches game 1 with gender code 2; the first row returned must be ME's skill, and the
        // assertion fails the test if it is not.
        JsonObject row = api(token, "skill/onlineFind", json("gid", "1", "gender", "2").toString())
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(server.account(ME).uid, row.get("uid").getAsLong());
        // The returned object is the payload for push, which adds the sender's fields to it.
        return json("olid", row.get("olid").getAsString(), "game", "英雄联盟", "price", row.get("price").getAsString(), "unit", "小时");
    }

    /** What the IM cloud pushes to this user: another user's custom notification about themselves. */
    private void push(String type, String fromPhone, JsonObject o) {
        // The sender's account must already exist on the server, since its uid, nickname and
        // avatar are read here.
        Db.Account a = server.account(fromPhone);
        // Changes the caller's object in place, so the JsonObject held by the test also gets these
        // fields.
        o.addProperty("type", type);
        o.addProperty("uid", a.uid);
        o.addProperty("nickname", a.nickname);
        o.addProperty("avatar", a.avatar);
        CustomNotification n = new CustomNotification();
        // Both accounts are formatted by UserUtils.formatYxAccount, so the notification goes from
        // the sender to ME in a P2P session.
        n.setFromAccount(UserUtils.formatYxAccount(a.uid));
        n.setSessionId(UserUtils.formatYxAccount(server.account(ME).uid));
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent(o.toString());
        StandInCloud.deliver(n);
        // Delivery and the app's handling are both drained from the main looper before returning,
        // so dialogs or fragments can be checked right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String login(String phone) {
        // Sends an SMS code first; the login then uses the code the server last issued for that
        // phone.
        api(null, "sendSms", json("phone", phone, "pre", "+86").toString());
        return api(null, "login", json("phone", phone, "pre", "+86", "code", server.lastSmsCode(phone)).toString())
                .getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Reads arguments as key and value pairs; an odd count throws ArrayIndexOutOfBoundsException
     * on the last key.
     */
    private static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        // A repeated key keeps the last value, since addProperty replaces an existing member.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A recorded voice intro as the app's recorder keeps it: one second of raw 16 kHz stereo PCM. */
    private static byte[] pcm() {
        // 16000 samples a second times 2 channels times 2 bytes gives 64000 bytes, one second of
        // audio.
        byte[] out = new byte[16000 * 2 * 2];
        // Writes 32000 16-bit samples, one per loop iteration.
        for (int i = 0; i < out.length / 2; i++) {
            // Sine wave with an 80-sample period and a peak of 8000.
            short v = (short) (Math.sin(i * Math.PI / 40) * 8000);
            // Low byte first, so each sample is stored little-endian.
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }
}
