// Stand-in for the NetEase IM SDK (not served by Maven Central): the in-memory IM behind NIMClient. It keeps the
// logged-in account, the messages of each conversation, the user infos and the observers. What the IM cloud would push
// to this client (a peer's message or custom notification) enters through deliver(..), which a run or a test calls;
// each account's name and avatar, as the app's backend registers them, through setUserInfo(..).
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInCloud {

    /**
     * Failure code of a request that needs a logged-in account while none is.
     */
    private static final int NOT_LOGGED_IN = 1000;

    private static final String CHANNEL_ID = "nim_message";

    private static Context context;
    private static SDKOptions options = new SDKOptions();
    /**
     * The logged-in account, null while logged out.
     */
    private static String account;
    private static MsgAttachmentParser attachmentParser;
    /**
     * MsgService.MSG_CHATTING_ACCOUNT_NONE (null), MSG_CHATTING_ACCOUNT_ALL or the open conversation.
     */
    private static String chattingAccount;

    /**
     * Stored messages by conversation ("P2P:chat12"), oldest first.
     */
    private static final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private static final Map<String, NimUserInfo> userInfos = new HashMap<>();
    /**
     * Each account's name and avatar URL as the IM holds them (setUserInfo).
     */
    private static final Map<String, String[]> profiles = new ConcurrentHashMap<>();
    private static final List<CustomNotification> sentNotifications = new ArrayList<>();
    /**
     * Messages and notifications delivered while logged out, handed over at the next login.
     */
    private static final List<Object> offline = new ArrayList<>();

    private static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private static final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private static final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new Auth());
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(UserService.class, new Users());
        services.put(EventSubscribeService.class, new Events());
        services.put(EventSubscribeServiceObserver.class, new EventsObserve());
    }

    private StandInCloud() {
    }

    /**
     * Delivery call: the IM cloud pushes a peer's message to this client. Build it with
     * MessageBuilder, with the peer's account as session id (P2P), e.g.
     * {@code StandInCloud.deliver(MessageBuilder.createTextMessage("chat12", SessionTypeEnum.P2P, "hi"))}.
     * On the main thread it becomes a received message from that peer: stored in the conversation,
     * a custom attachment rebuilt by the registered parser, given to the observeReceiveMessage
     * observers and shown in the status bar as the notification config says. While no account is
     * logged in it waits for the next login.
     */
    public static void deliver(final IMMessage message) {
        post(new Runnable() {
            @Override
            public void run() {
                receive(message);
            }
        });
    }

    /**
     * Delivery call: the IM cloud pushes a custom notification to this client. On the main thread it
     * goes to the observeCustomNotification observers. While no account is logged in it waits for
     * the next login, unless it is for online users only.
     */
    public static void deliver(final CustomNotification notification) {
        post(new Runnable() {
            @Override
            public void run() {
                receive(notification);
            }
        });
    }

    /**
     * Registration call: the app's backend sets the name and avatar URL the IM holds for an account,
     * when it creates the account and when either changes. User-info queries read them. Any thread.
     */
    public static void setUserInfo(String userAccount, String name, String avatar) {
        profiles.put(userAccount, new String[]{name, avatar});
    }

    /**
     * The custom notifications this client has sent, oldest first.
     */
    public static List<CustomNotification> sentCustomNotifications() {
        return new ArrayList<>(sentNotifications);
    }

    static void init(Context ctx, LoginInfo info, SDKOptions opts) {
        context = ctx.getApplicationContext();
        options = opts != null ? opts : new SDKOptions();
        account = null;
        attachmentParser = null;
        chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        sessions.clear();
        userInfos.clear();
        profiles.clear();
        sentNotifications.clear();
        offline.clear();
        receiveObservers.clear();
        statusObservers.clear();
        notificationObservers.clear();
        if (info != null) {
            login(info);
        }
    }

    static <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no such IM service: " + clazz.getName());
        }
        return clazz.cast(service);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void login(LoginInfo info) {
        account = info.getAccount();
        // The own profile is synced into the local cache at login.
        cachedUserInfo(account);
        if (!offline.isEmpty()) {
            final List<Object> pending = new ArrayList<>(offline);
            offline.clear();
            post(new Runnable() {
                @Override
                public void run() {
                    for (Object item : pending) {
                        if (item instanceof IMMessage) {
                            receive((IMMessage) item);
                        } else {
                            receive((CustomNotification) item);
                        }
                    }
                }
            });
        }
    }

    private static NimUserInfo cachedUserInfo(String userAccount) {
        NimUserInfo info = userInfos.get(userAccount);
        if (info == null) {
            info = new UserInfoImpl(userAccount);
            userInfos.put(userAccount, info);
        }
        return info;
    }

    private static List<IMMessage> session(String sessionId, SessionTypeEnum sessionType) {
        String key = sessionType + ":" + sessionId;
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key, list);
        }
        return list;
    }

    private static int indexOf(List<IMMessage> list, String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (uuid.equals(list.get(i).getUuid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps the conversation in time order; a message already stored stays where it is.
     */
    private static void store(IMMessage message) {
        List<IMMessage> list = session(message.getSessionId(), message.getSessionType());
        if (indexOf(list, message.getUuid()) >= 0) {
            return;
        }
        int position = list.size();
        while (position > 0 && list.get(position - 1).getTime() > message.getTime()) {
            position--;
        }
        list.add(position, message);
    }

    private static void attachmentDone(IMMessage message, boolean success) {
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment attachment = (FileAttachment) message.getAttachment();
            if (success) {
                attachment.setUrl(Uri.fromFile(new File(attachment.getPath())).toString());
            }
            message.setAttachStatus(success ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        }
    }

    private static void receive(IMMessage message) {
        if (account == null) {
            offline.add(message);
            return;
        }
        message.setDirect(MsgDirectionEnum.In);
        if (message.getSessionType() == SessionTypeEnum.P2P || message.getFromAccount() == null) {
            message.setFromAccount(message.getSessionId());
        }
        message.setStatus(MsgStatusEnum.success);
        // The sender's profile comes with the message into the local cache.
        cachedUserInfo(message.getFromAccount());
        MsgAttachment attachment = message.getAttachment();
        // A custom attachment travels as its JSON and is rebuilt by the app's parser.
        if (message.getMsgType() == MsgTypeEnum.custom && attachment != null && attachmentParser != null) {
            message.setAttachment(attachmentParser.parse(attachment.toJson(false)));
        }
        attachmentDone(message, true);
        store(message);
        // Each observer gets a new list holding just this one message, while the SDK's receive
        // observer can be handed several messages in a single event.
        for (Observer<List<IMMessage>> observer : new ArrayList<>(receiveObservers)) {
            List<IMMessage> batch = new ArrayList<>();
            batch.add(message);
            observer.onEvent(batch);
        }
        notifyStatusBar(message);
    }

    private static void receive(CustomNotification notification) {
        if (account == null) {
            if (!notification.isSendToOnlineUserOnly()) {
                offline.add(notification);
            }
            return;
        }
        for (Observer<CustomNotification> observer : new ArrayList<>(notificationObservers)) {
            observer.onEvent(notification);
        }
    }

    private static String describe(IMMessage message) {
        switch (message.getMsgType()) {
            case text:
                return message.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            case location:
                return "[位置]";
            default:
                return TextUtils.isEmpty(message.getContent()) ? "[消息]" : message.getContent();
        }
    }

    /**
     * Shown unless the notification config is missing, the chatting account is ALL or the message
     * belongs to the open conversation.
     */
    private static void notifyStatusBar(IMMessage message) {
        StatusBarNotificationConfig config = options.statusBarNotificationConfig;
        if (config == null || MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                || message.getSessionId().equals(chattingAccount)) {
            return;
        }
        String title = null;
        Bitmap avatar = null;
        UserInfoProvider provider = options.userInfoProvider;
        if (provider != null) {
            title = provider.getDisplayNameForMessageNotifier(message.getFromAccount(), message.getSessionId(), message.getSessionType());
            avatar = provider.getAvatarForMessageNotifier(message.getSessionType(), message.getSessionId());
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息提醒", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(config.vibrate);
            if (!config.ring) {
                channel.setSound(null, null);
            }
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
            builder.setDefaults((config.ring ? Notification.DEFAULT_SOUND : 0) | (config.vibrate ? Notification.DEFAULT_VIBRATE : 0));
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(describe(message))
                .setWhen(message.getTime())
                .setAutoCancel(true);
        if (avatar != null) {
            builder.setLargeIcon(avatar);
        }
        if (config.notificationEntrance != null) {
            Intent intent = new Intent(context, config.notificationEntrance);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(message.getSessionId().hashCode(), builder.build());
    }

    private static <T> void register(List<T> observers, T observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /**
     * A result known at once, handed to the callback on the main thread. 200 = success.
     */
    private static final class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (code == 200) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            return false;
        }
    }

    private static final class UserInfoImpl implements NimUserInfo {
        private final String account;

        UserInfoImpl(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        /**
         * The registered name; the account stands for it while none is.
         */
        @Override
        public String getName() {
            String[] profile = profiles.get(account);
            return profile == null ? account : profile[0];
        }

        @Override
        public String getAvatar() {
            String[] profile = profiles.get(account);
            return profile == null ? null : profile[1];
        }
    }

    private static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            StandInCloud.login(info);
            return new Result<>(200, info);
        }

        @Override
        public void logout() {
            account = null;
        }
    }

    private static final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(final IMMessage msg, boolean resend) {
            final boolean online = account != null;
            if (online) {
                msg.setFromAccount(account);
            }
            msg.setDirect(MsgDirectionEnum.Out);
            msg.setStatus(MsgStatusEnum.sending);
            if (msg.getAttachment() instanceof FileAttachment) {
                msg.setAttachStatus(AttachStatusEnum.transferring);
            }
            store(msg);
            post(new Runnable() {
                @Override
                public void run() {
                    msg.setStatus(online ? MsgStatusEnum.success : MsgStatusEnum.fail);
                    attachmentDone(msg, online);
                    for (Observer<IMMessage> observer : new ArrayList<>(statusObservers)) {
                        observer.onEvent(msg);
                    }
                }
            });
            return new Result<>(online ? 200 : NOT_LOGGED_IN, null);
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            if (account == null) {
                return new Result<>(NOT_LOGGED_IN, null);
            }
            if (notification.getFromAccount() == null) {
                notification.setFromAccount(account);
            }
            // The notification is only recorded here, for sentCustomNotifications; it reaches no
            // other account, whereas the SDK delivers a sent custom notification to its receiver.
            sentNotifications.add(notification);
            return new Result<>(200, null);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            attachmentParser = parser;
        }

        @Override
        public void setChattingAccount(String chatting, SessionTypeEnum sessionType) {
            chattingAccount = chatting;
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            List<IMMessage> list = session(anchor.getSessionId(), anchor.getSessionType());
            int index = indexOf(list, anchor.getUuid());
            List<IMMessage> result;
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                int end = index;
                if (end < 0) {
                    end = 0;
                    while (end < list.size() && list.get(end).getTime() <= anchor.getTime()) {
                        end++;
                    }
                }
                result = new ArrayList<>(list.subList(Math.max(0, end - limit), end));
            } else {
                int start = index + 1;
                if (index < 0) {
                    start = 0;
                    while (start < list.size() && list.get(start).getTime() < anchor.getTime()) {
                        start++;
                    }
                }
                result = new ArrayList<>(list.subList(start, Math.min(list.size(), start + limit)));
            }
            if (!asc) {
                Collections.reverse(result);
            }
            return new Result<>(200, result);
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
            if (account == null) {
                return new Result<>(NOT_LOGGED_IN, null);
            }
            // This reads the messages already stored in this process rather than asking the cloud,
            // and the persist argument is ignored; the SDK pulls this history from the server and
            // saves it locally only when persist is true.
            return queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, limit, false);
        }
    }

    private static final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(receiveObservers, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            register(statusObservers, observer, register);
        }

        /**
         * Attachments stay local in the in-memory IM, so no progress is ever reported.
         */
        @Override
        public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            register(notificationObservers, observer, register);
        }
    }

    private static final class Users implements UserService {
        @Override
        public NimUserInfo getUserInfo(String userAccount) {
            return userInfos.get(userAccount);
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            if (account == null) {
                return new Result<>(NOT_LOGGED_IN, null);
            }
            List<NimUserInfo> result = new ArrayList<>();
            for (String userAccount : accounts) {
                result.add(cachedUserInfo(userAccount));
            }
            return new Result<>(200, result);
        }
    }

    private static final class Events implements EventSubscribeService {
        @Override
        public InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request) {
            if (account == null) {
                return new Result<>(NOT_LOGGED_IN, null);
            }
            // An empty list means no account failed, so every subscription reads as accepted, even
            // though no event ever follows.
            return new Result<>(200, (List<String>) new ArrayList<String>());
        }

        @Override
        public InvocationFuture<Void> unSubscribeEvent(EventSubscribeRequest request) {
            return new Result<>(account == null ? NOT_LOGGED_IN : 200, null);
        }
    }

    /**
     * No account publishes events in the in-memory IM, so the observers are never called.
     */
    private static final class EventsObserve implements EventSubscribeServiceObserver {
        @Override
        public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        }
    }
}
