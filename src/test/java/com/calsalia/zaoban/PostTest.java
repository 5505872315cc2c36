/*
 * Robolectric UI tests for the Find tab's posts, likes, comments, replies, reports and interaction
 * messages. Each test first seeds the stub server through its own HTTP endpoints: other() logs in
 * extra users, and post() and reply() create content with their tokens. The test then opens
 * MainActivity as ME and drives real views: findTab() switches tabs, row() forces RecyclerView
 * layout to reach a row, and pull() fakes a swipe. Asserts check both the rendered text and
 * server.db(), with waitFor() polling until asynchronous requests and UI updates have both landed.
 */
package com.calsalia.zaoban;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.chat.InventionMsgListActivity;
import com.calsalia.zaoban.activity.dialog.DialogCommentDetail;
import com.calsalia.zaoban.activity.dialog.DialogViewPicture;
import com.calsalia.zaoban.activity.find.FindCommentDetailsActivity;
import com.calsalia.zaoban.activity.find.FindFabuActivity;
import com.calsalia.zaoban.fragment.FindFragment;
import com.calsalia.zaoban.tools.ARoutePath;
import com.calsalia.zaoban.tools.TabButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts on the Find tab, their likes, comments and replies, and the interaction messages. */
public class PostTest extends AppTestCase {

    // ---------------------------------------------------------------- jobs

    @Test
    public void browseDiscoverAndFollowingFeeds() {
        // Each other() call returns a fresh session token, which later api() calls use to act as
        // that user.
        String bob = other("13900000001", "bob");
        // The upload response's "data" string is the stored image reference, and it is passed on
        // as the post's img field.
        post(bob, "bob's picture", upload(bob, "img", "a.png", "image/png", png()).get("data").getAsString());
        // The four-argument post() sends an empty img and the uploaded reference as video, so this
        // row is expected to render the video player.
        post(bob, "bob's film", "", upload(bob, "audio", "v.mp4", "image/png", new byte[]{0, 0, 0, 24}).get("data").getAsString());
        String carl = other("13900000002", "carl");
        post(carl, "carl's words", "");
        api(carl, "user/followUser", "{\"uid\":" + uid("13900000001") + ",\"type\":1}"); // not followed by me

        // The main screen is opened before ME follows carl, so the follow only matters once the
        // following feed is loaded later.
        MainActivity main = mainAs(ME);
        api(server.account(ME).token, "user/followUser", "{\"uid\":" + uid("13900000002") + ",\"type\":1}");
        RecyclerView feed = findTab(main);
        // All three posts appear in the discover feed regardless of follows; rows are newest
        // first, so carl's text post is row 0 and bob's picture is row 2.
        waitFor(() -> feed.getAdapter().getItemCount() == 3);
        assertEquals("carl's words", text(row(feed, 0), R.id.tv_item_content));
        assertEquals(View.VISIBLE, row(feed, 1).findViewById(R.id.video_item_player).getVisibility());
        View picture = row(feed, 2);
        assertEquals("bob", text(picture, R.id.tv_item_name));
        // Tapping a post's image opens the picture viewer dialog; it is dismissed so later
        // getLatestDialog() lookups are not confused with it.
        picture.findViewById(R.id.iv_item_image).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer instanceof DialogViewPicture && viewer.isShowing());
        viewer.dismiss();

        // rl_find_gz_b switches the same list to the following feed, where only carl's post
        // remains because ME follows carl alone.
        frag(main).getView().findViewById(R.id.rl_find_gz_b).performClick();
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals("carl", text(row(feed, 0), R.id.tv_item_name));
    }

    @Test
    public void likePost() {
        String bob = other("13900000001", "bob");
        long ivid = post(bob, "like me", "");
        MainActivity main = mainAs(ME);
        RecyclerView feed = findTab(main);
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        // The wait below needs both the counter text and the server's likes map keyed by ME's uid,
        // so a UI-only optimistic update would not pass.
        row(feed, 0).findViewById(R.id.iv_item_dianz).performClick();
        waitFor(() -> "1".equals(text(row(feed, 0), R.id.tv_item_dianz)) && server.db().posts.get(ivid).likes.containsKey(uid(ME)));

        // The count label is clicked this time, checking that it toggles the like off just as the
        // heart does.
        row(feed, 0).findViewById(R.id.tv_item_dianz).performClick();
        waitFor(() -> "0".equals(text(row(feed, 0), R.id.tv_item_dianz)) && server.db().posts.get(ivid).likes.isEmpty());
    }

    @Test
    public void publishImagesOrVideo() throws Exception {
        // Granting these up front lets the picker and camera intents start without a runtime
        // permission prompt intercepting them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mainAs(ME);
        RecyclerView feed = findTab(main);
        frag(main).getView().findViewById(R.id.tv_find_fabu).performClick();
        FindFabuActivity fabu = next(FindFabuActivity.class);
        // Submitting with empty content is expected to show the toast and leave the publisher open
        // with nothing posted.
        click(fabu, R.id.set_bt_kaiqi);
        assertEquals("请输入发布内容！", toast());

        RecyclerView grid = fabu.findViewById(R.id.rv_images);
        // Row 0 of the image grid is the add tile while no picture is chosen; its sheet offers
        // picking or capturing.
        row(grid, 0).findViewById(R.id.rl_fabu_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pic).performClick();
        // The picker is started for a result, so the test reads that intent back and answers it
        // with receiveResult().
        Intent pick = shadowOf(fabu).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent();
        // Two picked files are returned as ClipData items, the multi-select form, rather than a
        // single data Uri.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(file("a.png", png())));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("b.png", png()))));
        picked.setClipData(clip);
        shadowOf(fabu).receiveResult(pick, Activity.RESULT_OK, picked);
        // Three cells means the two picked images plus the add tile that stays at the end.
        assertEquals(3, grid.getAdapter().getItemCount());
        ((EditText) fabu.findViewById(R.id.ed_confirm_edd)).setText("two pictures");
        click(fabu, R.id.set_bt_kaiqi);
        // The publisher finishes only after its upload and post calls succeed, so this wait marks
        // the post as created.
        waitFor(fabu::isFinishing);
        Db.Post p = server.db().posts.values().iterator().next();
        assertEquals(2, p.img.size());
        // Index 1 is the second picked image; the server stores the uploaded bytes, which must
        // match the generated PNG exactly.
        assertArrayEquals(png(), server.file(p.img.get(1)));
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals("two pictures", text(row(feed, 0), R.id.tv_item_content));

        frag(main).getView().findViewById(R.id.tv_find_fabu).performClick();
        FindFabuActivity second = next(FindFabuActivity.class);
        row(second.findViewById(R.id.rv_images), 0).findViewById(R.id.rl_fabu_add).performClick();
        // tv_select_photo leads to a video capture intent here, as the next assert checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo).performClick();
        Intent record = shadowOf(second).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        byte[] film = {0, 0, 0, 24, 1, 2};
        // Capture results arrive as a data Uri on the returned intent, not as ClipData.
        shadowOf(second).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("v.mp4", film))));
        assertEquals(View.VISIBLE, second.findViewById(R.id.rl_fabu_video).getVisibility());
        ((EditText) second.findViewById(R.id.ed_confirm_edd)).setText("a film");
        click(second, R.id.set_bt_kaiqi);
        waitFor(second::isFinishing);
        // The feed refreshes by itself after the second publish, with the video post now newest at
        // row 0.
        waitFor(() -> feed.getAdapter().getItemCount() == 2);
        // Index 1 of the posts map's values is taken as the later, video post.
        Db.Post v = new ArrayList<>(server.db().posts.values()).get(1);
        assertEquals("a film", v.content);
        assertArrayEquals(film, server.file(v.video));
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.video_item_player).getVisibility());
    }

    @Test
    public void postDetailWithComments() {
        String bob = other("13900000001", "bob");
        long ivid = post(bob, "bob's day", "");
        // A reply carrying ivid is a top-level comment on the post, which is why the detail
        // expects exactly one comment.
        api(other("13900000002", "carl"), "Invention/invReply", "{\"ivid\":" + ivid + ",\"content\":\"nice day\"}");
        FindCommentDetailsActivity detail = detail(mainAs(ME), 0, 1);
        assertEquals("bob's day", ((TextView) detail.findViewById(R.id.iv_find_comment_content)).getText().toString());
        // The header count is rendered in this mixed-bracket format, and the assert matches it
        // character for character.
        assertEquals("评论（1)", ((TextView) detail.findViewById(R.id.tv_find_comment_um)).getText().toString());
        assertEquals("nice day", text(row(detail.findViewById(R.id.rv_find_xq_pl), 0), R.id.tv_item_find_context));

        click(detail, R.id.bt_find_comment_gz);
        // The follow button on the detail page targets the post's author, bob, and the wait checks
        // both its label and ME's follows on the server.
        waitFor(() -> "已关注".contentEquals(((TextView) detail.findViewById(R.id.bt_find_comment_gz)).getText()) && server.account(ME).follows.containsKey(uid("13900000001")));
    }

    @Test
    public void commentOnPost() {
        long ivid = post(other("13900000001", "bob"), "bob's day", "");
        FindCommentDetailsActivity detail = detail(mainAs(ME), 0, 0);
        // An empty comment only raises the localized "please input" toast and sends nothing.
        click(detail, R.id.btn_find_play);
        assertEquals(detail.getString(R.string.s_please_input_context), toast());
        ((EditText) detail.findViewById(R.id.et_find_detail_content)).setText("well said");
        click(detail, R.id.btn_find_play);
        RecyclerView comments = detail.findViewById(R.id.rv_find_xq_pl);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("well said", text(row(comments, 0), R.id.tv_item_find_context));
        // With a single reply stored, the first value is ME's comment; it must point at the post
        // and carry ME's uid.
        Db.Reply r = server.db().replies.values().iterator().next();
        assertEquals(ivid, r.ivid);
        assertEquals(uid(ME), r.uid);
    }

    @Test
    public void replyThread() {
        long ivid = post(other("13900000001", "bob"), "bob's day", "");
        long rid = reply(other("13900000002", "carl"), ivid, "nice day");
        // Replying with rid instead of ivid nests dave's text under carl's comment rather than
        // adding a top-level comment.
        api(other("13900000003", "dave"), "Invention/invReply", "{\"rid\":" + rid + ",\"content\":\"agreed\"}");
        // Only carl's comment counts as a row; dave's nested reply shows up only as the "view all
        // 1 replies" label.
        FindCommentDetailsActivity detail = detail(mainAs(ME), 0, 1);
        View comment = row(detail.findViewById(R.id.rv_find_xq_pl), 0);
        assertEquals("查看全部1条回复", text(comment, R.id.tv_item_view_replay));
        comment.findViewById(R.id.tv_item_view_replay).performClick();
        Dialog thread = ShadowDialog.getLatestDialog();
        assertTrue(thread instanceof DialogCommentDetail);
        RecyclerView replies = thread.findViewById(R.id.rv_comment_detail);
        // The thread dialog sets its adapter only after loading, so a null adapter is waited out
        // first.
        waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        assertEquals("agreed", text(row(replies, 0), R.id.tv_item_find_context));

        ((EditText) thread.findViewById(R.id.et_dialog_detail_content)).setText("me too");
        // The dialog's send button posts ME's reply into the same thread, and it is appended after
        // dave's.
        thread.findViewById(R.id.btn_dialog_detail_play).performClick();
        waitFor(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("me too", text(row(replies, 1), R.id.tv_item_find_context));
        // Long-pressing ME's own reply shows a sheet with delete; for dave's reply below, delete
        // is hidden.
        row(replies, 1).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_dialog_delete).getVisibility());
        sheet.findViewById(R.id.tv_dialog_cancel).performClick();
        row(replies, 0).performLongClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete).getVisibility());
        // Replies were stored in the order carl, dave, ME, so index 2 is ME's; it is rooted at
        // carl's comment and addressed to carl, not to dave.
        Db.Reply mine = new ArrayList<>(server.db().replies.values()).get(2);
        assertEquals(rid, mine.root);
        assertEquals(uid("13900000002"), mine.toUid);
    }

    @Test
    public void likeComment() {
        long ivid = post(other("13900000001", "bob"), "bob's day", "");
        long rid = reply(other("13900000002", "carl"), ivid, "nice day");
        FindCommentDetailsActivity detail = detail(mainAs(ME), 0, 1);
        RecyclerView comments = detail.findViewById(R.id.rv_find_xq_pl);
        row(comments, 0).findViewById(R.id.iv_item_like).performClick();
        // Liking a comment is checked both on its counter and in that reply's likes map on the
        // server.
        waitFor(() -> "1".equals(text(row(comments, 0), R.id.tv_item_like_num)) && server.db().replies.get(rid).likes.containsKey(uid(ME)));

        // bob's comment is added behind the open page, so only the pull-to-refresh below makes it
        // appear.
        long other = reply(server.account("13900000001").token, ivid, "thanks");
        // A positive dy drags downward, which the refresh layout treats as refresh.
        pull(detail.findViewById(R.id.srl_find_xq), 800);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // After the refresh, row 0 is the newest comment, bob's "thanks"; its reply link opens a
        // thread dialog whose header carries its own like control.
        row(comments, 0).findViewById(R.id.tv_item_replay).performClick();
        Dialog thread = ShadowDialog.getLatestDialog();
        thread.findViewById(R.id.iv_item_like).performClick();
        // Liking from the dialog header targets bob's comment (other), not carl's.
        waitFor(() -> "1".contentEquals(((TextView) thread.findViewById(R.id.tv_item_like_num)).getText()) && server.db().replies.get(other).likes.containsKey(uid(ME)));
        thread.findViewById(R.id.iv_item_like).performClick();
        waitFor(() -> "0".contentEquals(((TextView) thread.findViewById(R.id.tv_item_like_num)).getText()) && server.db().replies.get(other).likes.isEmpty());
    }

    @Test
    public void deleteMineOrReportOthers() {
        long ivid = post(other("13900000001", "bob"), "bob's day", "");
        long carls = reply(other("13900000002", "carl"), ivid, "rude words");
        MainActivity main = mainAs(ME);
        // ME's comment is created after carl's, so as the newer one it lands at row 0 of the
        // detail list.
        long mine = reply(server.account(ME).token, ivid, "my slip");
        FindCommentDetailsActivity detail = detail(main, 0, 2);
        RecyclerView comments = detail.findViewById(R.id.rv_find_xq_pl);

        row(comments, 0).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_dialog_delete).getVisibility());
        // Deleting removes the row from the list but only flags the server record, which stays in
        // the map with deleted set.
        sheet.findViewById(R.id.tv_dialog_delete).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertTrue(server.db().replies.get(mine).deleted);

        // The only remaining row is carl's; for another user's comment the sheet offers report but
        // no delete.
        row(comments, 0).performLongClick();
        Dialog other = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, other.findViewById(R.id.tv_dialog_delete).getVisibility());
        other.findViewById(R.id.tv_dialog_report).performClick();
        waitFor(() -> "举报成功".equals(toast()));
        assertEquals(carls, server.db().reports.get(0).rid);
        // A report records carl's rid and leaves the comment itself undeleted.
        assertFalse(server.db().replies.get(carls).deleted);
    }

    @Test
    public void interactionMessagesByRoute() {
        MainActivity main = mainAs(ME);
        // ME's post is created via the API with ME's token, so bob's like and reply produce
        // messages addressed to ME.
        long ivid = post(server.account(ME).token, "my day", "");
        String bob = other("13900000001", "bob");
        api(bob, "Invention/likeInvention", "{\"ivid\":" + ivid + ",\"type\":1}");
        reply(bob, ivid, "lovely");

        // The message list is reached by its ARouter path, the same way other screens route to it.
        ARouter.getInstance().build(ARoutePath.InventionMsgListActivity).navigation(main);
        InventionMsgListActivity msgs = next(InventionMsgListActivity.class);
        RecyclerView list = msgs.findViewById(R.id.rv_invention);
        // Messages are newest first: bob's comment text at row 0, then his like shown as a fixed
        // phrase.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("lovely", text(row(list, 0), R.id.tv_inv_msg));
        assertEquals("赞了你的动态", text(row(list, 1), R.id.tv_inv_msg));
        assertEquals("bob", text(row(list, 1), R.id.tv_inv_nickname));
        // Tapping a comment message opens the post's detail page, which loads the post's content.
        row(list, 0).performClick();
        FindCommentDetailsActivity detail = next(FindCommentDetailsActivity.class);
        waitFor(() -> "my day".equals(((TextView) detail.findViewById(R.id.iv_find_comment_content)).getText().toString()));

        // This icon toggles message reminders; turning them off shows the toast.
        click(msgs, R.id.iv_invention_msg);
        assertEquals("消息提醒已关闭", toast());
        ARouter.getInstance().build(ARoutePath.InventionMsgListActivity).navigation(main);
        InventionMsgListActivity again = next(InventionMsgListActivity.class);
        // A freshly opened list shows the "off" icon, so the setting outlives the activity
        // instance that changed it.
        assertEquals(R.mipmap.ic_invention_msg_un,
                shadowOf(((ImageView) again.findViewById(R.id.iv_invention_msg)).getDrawable()).getCreatedFromResId());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void feedPagesByTwentyAndEmptyFollowingShowsEmptyView() {
        String bob = other("13900000001", "bob");
        // 21 posts are one more than a page, so the last post can only arrive through load-more.
        for (int i = 1; i <= 21; i++) post(bob, "post " + i, "");
        MainActivity main = mainAs(ME);
        RecyclerView feed = findTab(main);
        // The first page holds 20 posts, newest ("post 21") first.
        waitFor(() -> feed.getAdapter().getItemCount() == 20);
        assertEquals("post 21", text(row(feed, 0), R.id.tv_item_content));
        // Scrolling to row 19 puts the list at its last loaded item before the upward pull.
        row(feed, 19);
        // A negative dy drags upward, which triggers load-more; the 21st, oldest post is appended
        // at index 20.
        pull(frag(main).getView().findViewById(R.id.srl_faxian), -800);
        waitFor(() -> feed.getAdapter().getItemCount() == 21);
        assertEquals("post 1", text(row(feed, 20), R.id.tv_item_content));

        // ME follows nobody in this test, so the following feed must be empty and show its empty
        // view.
        frag(main).getView().findViewById(R.id.rl_find_gz_b).performClick();
        waitFor(() -> frag(main).getView().findViewById(R.id.ll_attention_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, feed.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    private static final String ME = "13800000010";

    /**
     * Child 1 of the tab bar is the Find tab. A short idle lets the fragment attach, and the wait
     * makes sure the list has its adapter before rows are read.
     */
    private RecyclerView findTab(MainActivity main) {
        ((TabButton) ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(1)).getButton().performClick();
        idleFor(100);
        RecyclerView feed = frag(main).getView().findViewById(R.id.id_faxian_recyclerview);
        waitFor(() -> feed.getAdapter() != null);
        return feed;
    }

    /** The detail of the feed's row at position, opened by tapping it, with its comments loaded. */
    private FindCommentDetailsActivity detail(MainActivity main, int position, int comments) {
        // Both waits below are needed because the comment list and the post content load
        // separately.
        RecyclerView feed = findTab(main);
        waitFor(() -> feed.getAdapter().getItemCount() > position);
        row(feed, position).performClick();
        FindCommentDetailsActivity detail = next(FindCommentDetailsActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_find_xq_pl);
        waitFor(() -> list.getAdapter().getItemCount() == comments
                && ((TextView) detail.findViewById(R.id.iv_find_comment_content)).length() > 0);
        return detail;
    }

    /**
     * The Find fragment is looked up by the tag main_tab_1, so it exists only once findTab() has
     * selected it.
     */
    private static FindFragment frag(MainActivity main) {
        return (FindFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
    }

    /**
     * The list is laid out at a fixed 1080×1920 so holders get bound, scrolled, then laid out
     * again so the target row is attached. findViewHolderForAdapterPosition() returns null for a
     * row that is not laid out, and h.itemView would then throw.
     */
    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h.itemView;
    }

    /** A finger pulling the refresh layout by dy pixels (down refreshes, up loads more). */
    private static void pull(View layout, int dy) {
        // All events share one down time; moves are 10 ms apart, and y advances by dy*i/20. With
        // dy=800 each step adds 40 px, ending at 1700, and the up event arrives at t+210.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 900 + dy * i / 20, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 100, 900 + dy, 0));
    }

    /**
     * Casts without a check, so id must name a TextView under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Another user, logged in over the server's own endpoints; returns its token. */
    private String other(String phone, String nickname) {
        // Login needs the SMS code the stub server generated for this phone, read back with
        // lastSmsCode().
        api(null, "sendSms", "{\"phone\":\"" + phone + "\"}");
        String token = api(null, "login", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        // Nickname and avatar are set directly on the server account, since rows and messages
        // display them.
        server.account(phone).nickname = nickname;
        server.account(phone).avatar = "avatar.png";
        return token;
    }

    /**
     * A post with no video; pass "" for img too for a text-only post.
     */
    private long post(String token, String content, String img) {
        return post(token, content, img, "");
    }

    private long post(String token, String content, String img, String video) {
        // The JSON is built by concatenation and the new post's id is read from data.ivid.
        return api(token, "Invention/addInvention",
                "{\"content\":\"" + content + "\",\"img\":\"" + img + "\",\"video\":\"" + video + "\"}")
                .getAsJsonObject("data").get("ivid").getAsLong();
    }

    private long reply(String token, long ivid, String content) {
        // Sending ivid makes this a top-level comment; the new comment's id comes back as
        // data.rid.
        return api(token, "Invention/invReply", "{\"ivid\":" + ivid + ",\"content\":\"" + content + "\"}")
                .getAsJsonObject("data").get("rid").getAsLong();
    }

    private static byte[] png() {
        // Builds a real 40×30 bitmap so uploads and picked files are decodable images; PNG is
        // lossless, so the quality argument of 100 has no effect.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }
}
