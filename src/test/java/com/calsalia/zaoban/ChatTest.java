/*
 * Drives the app's chat features end to end on top of AppTestCase. Other accounts are made through
 * the stub server's own endpoints (peer), while the user under test logs in through the screens
 * (main, then mainAs). IM traffic is pushed in with StandInCloud.deliver, usually followed by
 * idleFor(100) so the main looper handles it. Results are read back from views, the latest dialog,
 * started intents, the IM's stored conversation and the server's Db. The IM session id of a user
 * is "chat" followed by the uid, and switching the logged-in user needs UserUtils.clear() before
 * the next main or mainAs.
 */
package com.calsalia.zaoban;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.VideoView;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.chat.ChatSettingActivity;
import com.calsalia.zaoban.activity.chat.OrderNoticeActivity;
import com.calsalia.zaoban.activity.chat.P2PChatActivity;
import com.calsalia.zaoban.activity.chat.ReportCenterActivity;
import com.calsalia.zaoban.activity.chat.SysNoticeActivity;
import com.calsalia.zaoban.activity.dialog.Dialog_dindan;
import com.calsalia.zaoban.activity.my.order.RefuseRefundActivity;
import com.calsalia.zaoban.activity.chat.ShowImageActivity;
import com.calsalia.zaoban.activity.chat.ShowVideoActivity;
import com.calsalia.zaoban.activity.index.PlayWithDataActivity;
import com.calsalia.zaoban.activity.my.order.OrderCommentActivity;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat over the IM stand-in, the chat's order bar, media viewers, chat settings, popups, notices. */
public class ChatTest extends AppTestCase {

    /**
     * ME is the user the screens are driven as in most tests; PEER is made through the API first,
     * and some tests switch to it as the second party.
     */
    private static final String ME = "13700000001", PEER = "13700000002";

    @Test
    public void oneToOneChat() throws Exception {
        // The peer gets a listed skill before ME logs in, so the chat's skills banner has
        // something to show; skill returns the game name checked below.
        long peer = peer(PEER, "Peer");
        String game = skill(peer);
        main(ME);
        // Twenty-two old messages are in the IM before the chat opens, more than the first page
        // shows, so paging back can be checked at the end.
        for (int i = 1; i <= 22; i++) {
            StandInCloud.deliver(MessageBuilder.createTextMessage("chat" + peer, SessionTypeEnum.P2P, "old" + i));
        }
        idleFor(100);
        P2PChatActivity chat = openChat(peer);
        // header and skills banner from Skill/chatInfo
        waitFor(() -> listText(chat).contains("Peer"));
        // The subtitle is expected to show the online label for the peer.
        assertEquals("在线", ((TextView) chat.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.banner).getVisibility());
        // The trailing newline from texts means the game name must be the whole text of one
        // visible TextView.
        assertTrue(allText(chat).contains(game + "\n"));
        // the newest page of history
        assertTrue(listText(chat).contains("old22"));
        // "old2\n" rather than "old2" so that "old20", "old21" and "old22" do not match; only the
        // row whose text is exactly old2 counts.
        assertFalse(listText(chat).contains("old2\n"));

        // text with an emoji from the panel, put in at the cursor
        EditText input = chat.findViewById(R.id.et_chat_message);
        // The cursor is put after the two characters so the emoji lands at position 2, giving the
        // text asserted below.
        input.setText("你好");
        input.setSelection(2);
        click(chat, R.id.iv_expression);
        ViewGroup emoji = chat.findViewById(R.id.layout_express);
        assertEquals(View.VISIBLE, emoji.getVisibility());
        ((ViewGroup) emoji.getChildAt(0)).getChildAt(0).performClick();
        // The first child of the panel's first page is the emoji that gets inserted at the cursor.
        assertEquals("你好😀", input.getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_btn_send).getVisibility());
        click(chat, R.id.tv_btn_send);
        assertTrue(listText(chat).contains("你好😀"));
        // A successful send clears the input field.
        assertEquals("", input.getText().toString());
        // an empty text sends nothing
        input.setText("   ");
        click(chat, R.id.tv_btn_send);
        // 23 is the 22 delivered messages plus the one just sent; the whitespace-only text added
        // nothing.
        assertEquals(23, stored(peer).size());

        // a picked image
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Tapping the image entry starts an ACTION_GET_CONTENT request for a result, which is
        // answered with a file Uri of a generated PNG.
        click(chat, R.id.layout_image);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = png();
        // receiveResult feeds the picked file back into the chat as a gallery would.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idleFor(100);

        // a recorded voice message
        click(chat, R.id.iv_input_type);
        // After iv_input_type is tapped, the record button is pressed, held for 1500 ms of looper
        // time and released, producing one audio message.
        View record = chat.findViewById(R.id.btn_audio_record);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1));
        idleFor(1500);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1));
        idleFor(100);

        // 25 is 23 plus the image and the audio; stored lists oldest first, so indexes 22, 23 and
        // 24 are the three messages ME sent, in order.
        List<IMMessage> sent = stored(peer);
        assertEquals(25, sent.size());
        assertEquals("你好😀", sent.get(22).getContent());
        assertEquals(MsgTypeEnum.image, sent.get(23).getMsgType());
        assertEquals(MsgTypeEnum.audio, sent.get(24).getMsgType());

        // the peer's message appears
        StandInCloud.deliver(MessageBuilder.createTextMessage("chat" + peer, SessionTypeEnum.P2P, "在吗"));
        // A message from the peer delivered while the chat is open shows up in its list.
        idleFor(100);
        assertTrue(listText(chat).contains("在吗"));

        // pulling at the top pages back
        RecyclerView list = chat.findViewById(R.id.rcv_msg_list);
        // Scrolling to the first row and laying the list out, then dragging 50 px down (y 10 to
        // 60), makes the list load the older page that holds old2.
        list.scrollToPosition(0);
        // Called only for its layout, so the drag below works on laid-out rows.
        listText(chat);
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60));
        idleFor(100);
        assertTrue(listText(chat).contains("old2\n"));
    }

    @Test
    public void orderBarTakeFinishConfirmRate() throws Exception {
        // paidOrder(peer, me) makes PEER the customer and ME the provider of the skill.
        long peer = peer(PEER, "Peer");
        main(ME);
        long me = server.account(ME).uid;
        long oid = paidOrder(peer, me);
        // the provider takes the order and finishes the service from the chat's order bar
        orderMsg(peer, 1, oid);
        P2PChatActivity chat = openChat(peer);
        TextView btn = chat.findViewById(R.id.tv_order_btn);
        waitFor(() -> "立即接单".contentEquals(btn.getText()));
        btn.performClick();
        waitFor(() -> "接单成功".equals(toast()));
        // Taking the order moves its status on the server to 3.
        assertEquals(3, server.db().orders.get(oid).status);
        // A type 4 message switches the provider's bar to its finish-service button.
        orderMsg(peer, 4, oid);
        waitFor(() -> "服务完成".contentEquals(btn.getText()));
        btn.performClick();
        // Finishing the service sets the order's serverEnd flag to 1; the chat is then closed
        // before the user switch.
        waitFor(() -> server.db().orders.get(oid).serverEnd == 1);
        chat.finish();

        // the customer confirms and goes to rate
        UserUtils.clear();
        main(PEER);
        // Seen from the customer's side, the order message comes from ME.
        orderMsg(me, 4, oid);
        P2PChatActivity chat2 = openChat(me);
        TextView btn2 = chat2.findViewById(R.id.tv_order_btn);
        waitFor(() -> "确认完成".contentEquals(btn2.getText()));
        btn2.performClick();
        waitFor(() -> "订单已完成".equals(toast()));
        // Confirming completion moves the status to 4, and a type 6 message then turns the bar
        // into the rating button.
        assertEquals(4, server.db().orders.get(oid).status);
        orderMsg(me, 6, oid);
        waitFor(() -> "去评价".contentEquals(btn2.getText()));
        btn2.performClick();
        // The rating screen receives the order id as an int extra under KEY_INT, which is widened
        // for the comparison with the long id.
        assertEquals(oid, next(OrderCommentActivity.class).getIntent().getIntExtra("KEY_INT", 0));
    }

    @Test
    public void chatImageAndVideoFullScreen() throws Exception {
        long peer = peer(PEER, "Peer");
        main(ME);
        // Sixteen zero bytes stand as the clip file; the video message gives it 3000 ms duration
        // and an 8 by 8 size.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[16]);
        StandInCloud.deliver(MessageBuilder.createImageMessage("chat" + peer, SessionTypeEnum.P2P, png()));
        StandInCloud.deliver(MessageBuilder.createVideoMessage("chat" + peer, SessionTypeEnum.P2P, video, 3000, 8, 8, "clip.mp4"));
        idleFor(100);
        P2PChatActivity chat = openChat(peer);
        listText(chat);
        List<View> media = new ArrayList<>();
        // the bubbles beside the peer's avatar
        find(chat.findViewById(R.id.rcv_msg_list), v -> v.hasOnClickListeners() && v.getParent() instanceof LinearLayout
                && ((LinearLayout) v.getParent()).getChildAt(1) == v, media);
        assertEquals(2, media.size());

        media.get(0).performClick();
        ShowImageActivity image = next(ShowImageActivity.class);
        assertFalse(image.isFinishing());
        // The full-size button hides itself once tapped.
        assertEquals(View.VISIBLE, image.findViewById(R.id.tv_show_big).getVisibility());
        click(image, R.id.tv_show_big);
        assertEquals(View.GONE, image.findViewById(R.id.tv_show_big).getVisibility());

        media.get(1).performClick();
        ShowVideoActivity player = next(ShowVideoActivity.class);
        assertFalse(player.isFinishing());
        assertTrue(player.findViewById(R.id.video_view) instanceof VideoView);
    }

    @Test
    public void chatSettingsProfileBlockAndReport() throws Exception {
        long peer = peer(PEER, "Peer");
        // chatSettings logs in ME and opens settings from the chat with the peer.
        ChatSettingActivity settings = chatSettings(peer);
        assertEquals("Peer", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());

        click(settings, R.id.tv_homepage);
        // The homepage link opens the peer's profile with the peer uid as a long extra under
        // KEY_LONG.
        assertEquals(peer, next(PlayWithDataActivity.class).getIntent().getLongExtra("KEY_LONG", 0));

        // The same button toggles the block: the first tap adds the peer uid to ME's blocks map on
        // the server, the second removes it.
        click(settings, R.id.iv_lh);
        waitFor(() -> "已加入黑名单".equals(toast()));
        assertTrue(server.account(ME).blocks.containsKey(peer));
        click(settings, R.id.iv_lh);
        waitFor(() -> "已移出黑名单".equals(toast()));
        assertFalse(server.account(ME).blocks.containsKey(peer));

        click(settings, R.id.ll_jb);
        ReportCenterActivity report = next(ReportCenterActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rv_reason);
        // The reasons list fills asynchronously, so its rows are waited for before one is checked.
        waitFor(() -> reasons.getChildCount() > 0);
        CheckBox first = reasons.getChildAt(0).findViewById(R.id.cb);
        first.setChecked(true);
        ((EditText) report.findViewById(R.id.et_desc)).setText("一直骚扰");
        click(report, R.id.tv_submit);
        waitFor(() -> "举报已提交，我们会尽快处理".equals(toast()));
        // This test files exactly one report, so it is the first in the server's list.
        Db.Report filed = server.db().reports.get(0);
        assertEquals(peer, filed.uid);
        assertEquals("一直骚扰", filed.content);
        // The stored reason starts with the checked row's text.
        assertTrue(filed.reason.startsWith(((TextView) reasons.getChildAt(0).findViewById(R.id.tv)).getText().toString()));
    }

    @Test
    public void visitNoticeNamesTheVisitorInThePeersPopup() throws Exception {
        long peer = peer(PEER, "Peer");
        chatSettings(peer);
        idleFor(100);
        List<CustomNotification> sent = StandInCloud.sentCustomNotifications();
        CustomNotification visit = sent.get(sent.size() - 1);
        assertEquals("chat" + peer, visit.getSessionId());
        // the IM hands it to the peer's client
        UserUtils.clear();
        // PEER already exists, so mainAs only sets its profile and logs in as it.
        mainAs(PEER);
        StandInCloud.deliver(visit);
        idleFor(100);
        // mainAs set ME's nickname to "u" plus its last four digits, so the popup is expected to
        // read "u0001".
        assertEquals(server.account(ME).nickname, popupText(R.id.tv_name));
        popupClick(R.id.ll_main);
        assertEquals(uid(ME), next(P2PChatActivity.class).getIntent().getLongExtra("KEY_LONG", 0));
    }

    @Test
    public void popupsLeadWhereTheySay() throws Exception {
        long peer = peer(PEER, "Peer");
        MainActivity main = main(ME);
        long me = server.account(ME).uid;

        // Each notice opens a popup; a visit names the visitor and its main area opens the
        // visitor's chat.
        notice("{\"type\":\"visit\",\"uid\":" + peer + ",\"nickname\":\"Peer\",\"content\":\"有人看了你\"}");
        assertEquals("Peer", popupText(R.id.tv_name));
        popupClick(R.id.ll_main);
        assertEquals(peer, next(P2PChatActivity.class).getIntent().getLongExtra("KEY_LONG", 0));

        // A new-user notice shows its content line and also leads to that user's chat.
        notice("{\"type\":\"newuser\",\"uid\":" + peer + ",\"nickname\":\"Peer\",\"content\":\"新人来了\"}");
        assertEquals("新人来了", popupText(R.id.tv_info));
        popupClick(R.id.ll_main);
        assertEquals(peer, next(P2PChatActivity.class).getIntent().getLongExtra("KEY_LONG", 0));

        // an order: accepting takes it on the server and opens the chat; refusing opens the refusal screen
        long oid = paidOrder(peer, me);
        // An order notice opens Dialog_dindan, which shows the unit behind a fixed prefix, so "局"
        // becomes "币/局".
        notice("{\"type\":\"order\",\"uid\":" + peer + ",\"nickname\":\"Peer\",\"oid\":" + oid
                + ",\"game\":\"王者\",\"price\":\"10\",\"unit\":\"局\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_dindan);
        assertEquals("币/局", popupText(R.id.tv_unit));
        // Accepting takes the order on the server (status 3) and opens the customer's chat.
        popupClick(R.id.bt_jd);
        waitFor(() -> server.db().orders.get(oid).status == 3);
        assertEquals(peer, next(P2PChatActivity.class).getIntent().getLongExtra("KEY_LONG", 0));
        // A second notice for the same order, carrying only uid and oid, is refused: the dialog
        // closes and the main screen starts RefuseRefundActivity.
        notice("{\"type\":\"order\",\"uid\":" + peer + ",\"oid\":" + oid + "}");
        popupClick(R.id.sy_bt_dialog_jj);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RefuseRefundActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a pair invitation: accepting answers the search on the server and opens the chat
        JsonObject gid = api(server.account(PEER).token, "game/gameList", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        String olid = api(server.account(PEER).token, "skill/onlineFind", "{\"gid\":" + gid.get("gid") + "}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("olid").getAsString();
        notice("{\"type\":\"pair\",\"uid\":" + peer + ",\"nickname\":\"Peer\",\"olid\":\"" + olid + "\"}");
        popupClick(R.id.bt_jd);
        waitFor(() -> "已接受邀请".equals(toast()));
        // Accepting records answer 1 for ME's uid in that search on the server.
        assertEquals(Integer.valueOf(1), server.db().onlineFinds.get(olid).answers.get(me));
        assertEquals(peer, next(P2PChatActivity.class).getIntent().getLongExtra("KEY_LONG", 0));
    }

    @Test
    public void systemAndOrderNoticesFromTheirPopups() throws Exception {
        long peer = peer(PEER, "Peer");
        main(ME);
        long oid = paidOrder(peer, server.account(ME).uid);
        // The customer cancels the paid order, which gives ME an order notice to list.
        api(server.account(PEER).token, "order/cancelOrder", "{\"oid\":" + oid + "}");

        // form 1 leads to the system notices screen, form 2 to the order notices screen.
        notice("{\"type\":\"message\",\"form\":1,\"nickname\":\"系统\",\"content\":\"您有新的系统消息\"}");
        popupClick(R.id.ll_main);
        SysNoticeActivity sys = next(SysNoticeActivity.class);
        waitFor(() -> allText(sys).contains("欢迎来到早伴！"));

        notice("{\"type\":\"message\",\"form\":2,\"nickname\":\"订单\",\"content\":\"您有新的订单消息\"}");
        popupClick(R.id.ll_main);
        OrderNoticeActivity orders = next(OrderNoticeActivity.class);
        // the cancelled order's notice: the customer and the game ordered
        waitFor(() -> allText(orders).contains("Peer\n") && allText(orders).contains(":1小时"));
        // The order notices screen does not show the system welcome text.
        assertFalse(allText(orders).contains("欢迎来到早伴！"));
    }

    @Test
    public void newMessagePopupAndStatusBarNotification() throws Exception {
        long peer = peer(PEER, "Peer");
        main(ME);
        // A text arriving while only the main screen is open yields both a status bar notification
        // and a popup.
        StandInCloud.deliver(MessageBuilder.createTextMessage("chat" + peer, SessionTypeEnum.P2P, "晚上好"));
        idleFor(100);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Peer", shadowOf(n).getContentTitle().toString());
        assertEquals("晚上好", shadowOf(n).getContentText().toString());
        // The notification's intent opens MainActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // the popup names the sender and opens their chat; none while that chat is open
        assertEquals("Peer", popupText(R.id.tv_name));
        assertEquals("晚上好", popupText(R.id.tv_info));
        popupClick(R.id.ll_main);
        P2PChatActivity chat = next(P2PChatActivity.class);
        idleFor(100);
        assertEquals("Peer", ((TextView) chat.findViewById(R.id.tv_title_head_name)).getText().toString());
        // While the sender's chat is open, a further message adds no notification, so the count
        // stays at 1.
        StandInCloud.deliver(MessageBuilder.createTextMessage("chat" + peer, SessionTypeEnum.P2P, "还在吗"));
        idleFor(100);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void orderBarShowsTheRefusalOfAnOrderCancelledMeanwhile() throws Exception {
        long peer = peer(PEER, "Peer");
        main(ME);
        long oid = paidOrder(peer, server.account(ME).uid);
        orderMsg(peer, 1, oid);
        P2PChatActivity chat = openChat(peer);
        TextView btn = chat.findViewById(R.id.tv_order_btn);
        waitFor(() -> "立即接单".contentEquals(btn.getText()));
        // The customer cancels after the bar has shown the accept button, so the later tap is
        // refused by the server and the status stays 5.
        api(server.account(PEER).token, "order/cancelOrder", "{\"oid\":" + oid + "}");
        btn.performClick();
        waitFor(() -> "订单不是待接单状态".equals(toast()));
        assertEquals(5, server.db().orders.get(oid).status);
    }

    // ------------------------------------------------------------------ helpers

    /** A custom notification the IM cloud pushes to this client. */
    private void notice(String json) {
        // Delivered as a P2P custom notification whose content is the given JSON; each caller
        // expects it to leave a dialog showing.
        CustomNotification n = new CustomNotification();
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent(json);
        StandInCloud.deliver(n);
        idleFor(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Reads from the latest dialog, which is the popup opened by the last notice or message.
     */
    private String popupText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void popupClick(int id) {
        // The idle afterwards lets the click's requests and any started screen go through before
        // the caller checks.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idleFor(100);
    }

    /** The screen's texts once its pending layout has run. */
    private String allText(Activity a) {
        // The short idle lets pending layout and posted updates run before the view tree is read.
        idleFor(50);
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** A listed skill (id 90001) of the user in the first game; returns the game's name. */
    private String skill(long uid) throws Exception {
        // The skill is written straight into the Db under the server's lock, since the server
        // serves requests on other threads.
        JsonObject game = api(server.account(uid).token, "game/gameList", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        synchronized (server.db()) {
            Db.Skill k = new Db.Skill();
            // The skill id is fixed at 90001, so a later call replaces the earlier skill; the
            // order flows rely on this id.
            k.skid = 90001;
            k.uid = uid;
            k.gid = game.get("gid").getAsInt();
            k.status = 2;
            k.price = 10;
            server.db().skills.put(k.skid, k);
        }
        return game.get("name").getAsString();
    }

    /** A paid order of the customer for the provider's listed skill, awaiting acceptance. */
    private long paidOrder(long customer, long provider) throws Exception {
        // With price 10 and num 1, the 50 coins given to the customer are enough to pay.
        skill(provider);
        server.account(customer).coin = 50;
        String token = server.account(customer).token;
        // The order is created, then paid, leaving it awaiting the provider's acceptance.
        long oid = api(token, "order/addOrder", "{\"skid\":90001,\"num\":1}").getAsJsonObject("data").get("oid").getAsLong();
        api(token, "order/payOrder", "{\"oid\":" + oid + "}");
        return oid;
    }

    /** The order message the backend pushes into the chat through the IM. */
    private void orderMsg(long from, int type, long oid) {
        // The type decides the bar state seen in these tests (1 accept, 4 finish or confirm, 6
        // rate); the oid is sent as a string.
        String json = "{\"type\":" + type + ",\"oid\":\"" + oid + "\",\"title\":\"订单消息\",\"to_receive\":\"订单" + type + "\"}";
        // The attachment ignores its argument and always serialises to the same JSON.
        MsgAttachment attachment = send -> json;
        StandInCloud.deliver(MessageBuilder.createCustomMessage("chat" + from, SessionTypeEnum.P2P, attachment));
        idleFor(100);
    }

    private void find(View v, java.util.function.Predicate<View> test, List<View> out) {
        // Pre-order walk: a matching parent is added before any of its matching children.
        if (test.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), test, out);
        }
    }

    /** mainAs for an account made through the server first (no profile setup to go through). */
    private MainActivity main(String phone) throws Exception {
        // A missing account is made through the API first, so mainAs finds it and skips profile
        // setup; its nickname "Me" is then replaced by mainAs.
        if (server.account(phone) == null) peer(phone, "Me");
        return mainAs(phone);
    }

    /** Another account, logged in and given a profile through the server's own endpoints. */
    private long peer(String phone, String nickname) throws Exception {
        // Uses the SMS code the server last issued for this phone, then sets the nickname and an
        // avatar so the account counts as set up.
        api(null, "sendSms", "{\"phone\":\"" + phone + "\"}");
        api(null, "login", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}");
        api(server.account(phone).token, "user/editUser", "{\"nickname\":\"" + nickname + "\",\"avatar\":\"avatar.png\"}");
        return server.account(phone).uid;
    }

    /** From the main screen to the peer's profile, then its chat button. */
    private P2PChatActivity openChat(long peer) {
        // The profile screen is started directly, then its chat button opens the chat, the route a
        // user takes.
        StartActivityTools.toPlayWithDataActivity(peer);
        PlayWithDataActivity profile = next(PlayWithDataActivity.class);
        click(profile, R.id.ll_chat);
        P2PChatActivity chat = next(P2PChatActivity.class);
        idleFor(100);
        return chat;
    }

    /** As ME from the start to the chat with the peer, then its settings. */
    private ChatSettingActivity chatSettings(long peer) throws Exception {
        main(ME);
        P2PChatActivity chat = openChat(peer);
        // Waits for the chat header data before tapping the settings entry.
        waitFor(() -> listText(chat).contains("Peer"));
        click(chat, R.id.tv_right);
        return next(ChatSettingActivity.class);
    }

    /** The conversation as the IM holds it, oldest first. */
    private List<IMMessage> stored(long peer) {
        List<IMMessage> out = new ArrayList<>();
        // An empty anchor at time Long.MAX_VALUE, queried toward older messages with a limit of
        // 100 and ascending order, gives the whole conversation oldest first.
        IMMessage anchor = MessageBuilder.createEmptyMessage("chat" + peer, SessionTypeEnum.P2P, Long.MAX_VALUE);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new com.netease.nimlib.sdk.RequestCallback<List<IMMessage>>() {
                    public void onSuccess(List<IMMessage> list) { out.addAll(list); }
                    public void onFailed(int code) { }
                    public void onException(Throwable e) { }
                });
        // The callback fills the list during this idle; if it has not run by then, the list comes
        // back empty.
        idleFor(10);
        return out;
    }

    /** Texts of the rows the message list shows, one a line. */
    private String listText(Activity a) {
        RecyclerView list = a.findViewById(R.id.rcv_msg_list);
        // An exact 1080 by 100000 px size makes the RecyclerView lay out every row that fits in
        // that height, not just a screen's worth, so texts sees them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        StringBuilder sb = new StringBuilder();
        texts(list, sb);
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        // Only the TextView's own visibility is checked; each collected text is followed by a
        // newline, which the contains checks use as a word end.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private MotionEvent touch(int action, float y) {
        // Down time and event time are both now; x is 1 and meta state is 0.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, y, 0);
    }

    private File png() throws Exception {
        // Each call writes the same cache file, an 8 by 8 ARGB bitmap encoded as PNG.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (OutputStream os = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }
}
