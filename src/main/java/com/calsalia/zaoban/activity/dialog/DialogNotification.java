/*
 * Shows a one-off notification popup over whatever activity is currently on top. Each static
 * factory stores one kind of payload: a visit, a chat message with its sender, a new user, or a
 * system or order notification. initUI checks those fields in a fixed order and fills the avatar,
 * name and text from the first one that is set. It also makes a tap on the main layout open the
 * matching screen and close the popup. Each factory sets only one payload, so only one branch runs
 * per instance.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ai.xuyan.lib_net.tools.LogUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.ImageUtils;
import com.calsalia.zaoban.nim.bean.MessageNotificationBean;
import com.calsalia.zaoban.nim.bean.NewUserNotificationBean;
import com.calsalia.zaoban.nim.bean.VisitNotificationBean;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class DialogNotification extends BaseDialog {

    /**
     * Logs the content and attaches the dialog to the foreground activity from ActivityUtils.
     */
    public static DialogNotification newInstance(MessageNotificationBean messageNotificationBean) {
        LogUtil.i("DialogNotification", "消息通知 " + messageNotificationBean.getContent());
        DialogNotification dialogNotification = new DialogNotification(ActivityUtils.getTopActivity());
        dialogNotification.messageNotificationBean = messageNotificationBean;
        return dialogNotification;
    }

    public static DialogNotification newInstance(NewUserNotificationBean newUserNotificationBean) {
        LogUtil.i("DialogNotification", "消息通知 " + newUserNotificationBean.getContent());
        DialogNotification dialogNotification = new DialogNotification(ActivityUtils.getTopActivity());
        dialogNotification.newUserNotificationBean = newUserNotificationBean;
        return dialogNotification;
    }

    /**
     * message must be non-null, since its content is logged here; user may be null.
     */
    public static DialogNotification newInstance(NimUserInfo user, IMMessage message) {
        LogUtil.i("DialogNotification", "聊天消息通知 " + message.getContent());
        DialogNotification dialogNotification = new DialogNotification(ActivityUtils.getTopActivity());
        dialogNotification.user = user;
        dialogNotification.message = message;
        return dialogNotification;
    }

    public static DialogNotification newInstance(VisitNotificationBean visitNotificationBean) {
        DialogNotification dialogNotification = new DialogNotification(ActivityUtils.getTopActivity());
        dialogNotification.visitNotificationBean = visitNotificationBean;
        return dialogNotification;
    }

    /**
     * 访问通知
     */
    VisitNotificationBean visitNotificationBean;
    /**
     * 新用户通知
     */
    NewUserNotificationBean newUserNotificationBean;
    /**
     * 消息通知
     */
    MessageNotificationBean messageNotificationBean;

    IMMessage message;
    NimUserInfo user;

    /**
     * Built this way with no payload, initUI fills no views and sets no click handler.
     */
    public DialogNotification(Activity parent) {
        super(parent);
    }

    @Override
    public void initUI() {
        RoundAngleImageView ivHeadPicture = findViewById(R.id.iv_head_picture);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvInfo = findViewById(R.id.tv_info);
        if (visitNotificationBean != null) {
            // The bean's avatar is a relative path joined to Constants.IMG_PATH, with the app logo
            // as the placeholder.
            ImageUtils.setImageByUrl(getContext(), ivHeadPicture, Constants.IMG_PATH + visitNotificationBean.getAvatar(), R.mipmap.app_logo);
            tvName.setText(visitNotificationBean.getNickname());
            tvInfo.setText(visitNotificationBean.getContent());
            // A tap opens a one-to-one chat with the visitor's uid.
            findViewById(R.id.ll_main).setOnClickListener(v -> {
                StartActivityTools.toP2PChatActivity(visitNotificationBean.getUid());
                dismiss();
            });
        } else if (message != null) {
            // Without sender info, the avatar and name keep their layout defaults and only the
            // message text is shown.
            if (user != null) {
                // The NIM avatar is used as-is, without the IMG_PATH prefix the other branches
                // add.
                ImageUtils.setImageByUrl(getContext(), ivHeadPicture, user.getAvatar(), R.mipmap.app_logo);
                tvName.setText(user.getName());
            }
            tvInfo.setText(message.getContent());
            findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat target is the sender's account, turned into its uid.
                    StartActivityTools.toP2PChatActivity(UserUtils.getYxUid(message.getFromAccount()));
                    dismiss();
                }
            });
        } else if (newUserNotificationBean != null) {
            ImageUtils.setImageByUrl(getContext(), ivHeadPicture, Constants.IMG_PATH + newUserNotificationBean.getAvatar(), R.mipmap.app_logo);
            tvName.setText(newUserNotificationBean.getNickname());
            tvInfo.setText(newUserNotificationBean.getContent());
            // A tap opens a one-to-one chat with the new user's uid.
            findViewById(R.id.ll_main).setOnClickListener(v -> {
                StartActivityTools.toP2PChatActivity(newUserNotificationBean.getUid());
                dismiss();
            });
        } else if (messageNotificationBean != null) {
            // Same header layout as the other beans; only the tap target differs, chosen by the
            // form value below.
            ImageUtils.setImageByUrl(getContext(), ivHeadPicture, Constants.IMG_PATH + messageNotificationBean.getAvatar(), R.mipmap.app_logo);
            tvName.setText(messageNotificationBean.getNickname());
            tvInfo.setText(messageNotificationBean.getContent());
            findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到对应的通知页面
                    if (messageNotificationBean.getForm() == 1) {
                        // 系统消息通知
                        StartActivityTools.toSysNoticeActivity();
                    } else {
                        // 派单通知
                        StartActivityTools.toOrderNoticeActivity();
                    }
                    dismiss();
                }
            });
        }

    }

    /**
     * No handlers here, because every click handler depends on the payload and is set in initUI.
     */
    @Override
    public void regUIEvent() {

    }

    @Override
    public int getContentView() {
        return R.layout.dialog_notification;
    }
}
