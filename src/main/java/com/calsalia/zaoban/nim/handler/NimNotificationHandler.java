/*
 * Handles app-defined custom notifications over the IM service, incoming and outgoing. The
 * observer registered in init parses each notification's JSON content as a base NotificationBean
 * only to read its type, then parses the same content again into the matching subclass and shows a
 * DialogNotification or Dialog_dindan, or passes a join to the OnPairJoinListener.
 * sendVisitNotification builds a visit payload from the logged-in user and hands it to
 * sendNotification, which only logs the outcome.
 */
package com.calsalia.zaoban.nim.handler;

import com.ai.xuyan.lib_net.response.LoginResponse;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calsalia.zaoban.activity.dialog.DialogNotification;
import com.calsalia.zaoban.activity.dialog.Dialog_dindan;
import com.calsalia.zaoban.nim.bean.JoinNotificationBean;
import com.calsalia.zaoban.nim.bean.MessageNotificationBean;
import com.calsalia.zaoban.nim.bean.NewUserNotificationBean;
import com.calsalia.zaoban.nim.bean.NotificationBean;
import com.calsalia.zaoban.nim.bean.OrderNotificationBean;
import com.calsalia.zaoban.nim.bean.PairNotificationBean;
import com.calsalia.zaoban.nim.bean.VisitNotificationBean;
import com.calsalia.zaoban.tools.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class NimNotificationHandler {

    private static final String TAG = NimNotificationHandler.class.getSimpleName();

    private static NimNotificationHandler instance;

    /**
     * Only receiver of "join" notifications; while null they are dropped.
     */
    private OnPairJoinListener mOnPairJoinListener;

    public static NimNotificationHandler getInstance() {
        if (instance == null) {
            synchronized (NimNotificationHandler.class) {
                if (instance == null) {
                    instance = new NimNotificationHandler();
                }
            }
        }
        return instance;
    }

    public void init() {
        // Unregister then register, so repeated init calls keep a single observer registration.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(observer, false);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(observer,true);
    }


    private Observer<CustomNotification> observer = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            LogUtils.e("observeCustomNotification onEvent " + customNotification.getContent());
            // 按通知类型分发
            NotificationBean bean;
            try {
                // The base-class parse keeps only the shared fields such as type;
                // subclass-specific fields are picked up by the second parse in each case below.
                bean = GsonUtils.fromJson(customNotification.getContent(), NotificationBean.class);
            } catch (Exception e) {
                LogUtils.e("observeCustomNotification parse error " + e.toString());
                return;
            }
            // Gson can return null, for example on empty content, and a payload with no type
            // cannot be routed, so both are dropped.
            if (bean == null || bean.getType() == null) {
                return;
            }

            // Type strings are case-sensitive; any value not listed, for example "Visit", matches
            // no case and is ignored.
            switch (bean.getType()) {
                case "visit":
                    VisitNotificationBean visitBean = GsonUtils.fromJson(customNotification.getContent(), VisitNotificationBean.class);
                    DialogNotification.newInstance(visitBean).show(0);
                    break;
                case "message":
                    MessageNotificationBean messageBean = GsonUtils.fromJson(customNotification.getContent(), MessageNotificationBean.class);
                    DialogNotification.newInstance(messageBean).show(0);
                    break;
                case "order":
                    OrderNotificationBean orderBean = GsonUtils.fromJson(customNotification.getContent(), OrderNotificationBean.class);
                    // Order and pair payloads both go to Dialog_dindan rather than
                    // DialogNotification.
                    Dialog_dindan.newInstance(orderBean).show(0);
                    break;
                case "pair":
                    PairNotificationBean pairBean = GsonUtils.fromJson(customNotification.getContent(), PairNotificationBean.class);
                    Dialog_dindan.newInstance(pairBean).show(0);
                    break;
                case "join":
                    // Join is the one type that shows nothing itself; the listener decides what
                    // happens.
                    if(mOnPairJoinListener != null){
                        mOnPairJoinListener.onPairJoin(GsonUtils.fromJson(customNotification.getContent(), JoinNotificationBean.class));
                    }
                    break;
                case "newuser":
                    NewUserNotificationBean newUserBean = GsonUtils.fromJson(customNotification.getContent(), NewUserNotificationBean.class);
                    DialogNotification.newInstance(newUserBean).show(0);
                    break;
            }

        }
    };

    /**
     * toID is the visited user's numeric id. formatYxAccount turns it into the IM account used as
     * the session id. The notice names the visitor: the logged-in user.
     */
    public void sendVisitNotification(long toID) {
        LoginResponse me = UserUtils.getLoginUser();
        VisitNotificationBean visitNotificationBean = new VisitNotificationBean(me.getUid(), me.getNickname(), me.getAvatar());
        CustomNotification notification = new CustomNotification();
        // From is this device's IM account; with the P2P session type the notification targets the
        // single account made from toID.
        notification.setFromAccount(NimUserHandler.getInstance().getMyAccount());
        notification.setSessionId(UserUtils.formatYxAccount(toID));
        notification.setSessionType(SessionTypeEnum.P2P);
        // False lets the service keep the notification for a recipient who is offline instead of
        // dropping it.
        notification.setSendToOnlineUserOnly(false);

        // The same visit text serves as the push text for offline delivery and as the content
        // field inside the JSON payload.
        notification.setApnsText(visitNotificationBean.getContent());
        notification.setContent(GsonUtils.toJson(visitNotificationBean));
        sendNotification(notification);
    }

    private void sendNotification(CustomNotification notification){
        // Success, failure code and exception are only logged; the caller gets no result and
        // nothing is retried.
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.e("sendNotification onSuccess");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.e("sendNotification onFailed");
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.e("sendNotification onException " + exception.toString());
            }
        });
    }

    public interface OnPairJoinListener {
        /**
         * Receives the join payload parsed from the notification content; it is not called when no
         * listener is set.
         */
        void onPairJoin(JoinNotificationBean cancelOrderNotification);
    }

    /**
     * Replaces any earlier listener; passing null stops join delivery.
     */
    public void setOnPairJoinListener(OnPairJoinListener onPairJoinListener) {
        mOnPairJoinListener = onPairJoinListener;
    }
}
