/*
 * Renders an NIM chat as RecyclerView rows built entirely in code. getItemViewType sorts each
 * message into the time label, one of two custom cards, or a bubble type from
 * ChatMsgViewTypeTools. onCreateViewHolder builds the layout for that type, and onBindViewHolder
 * dispatches on the holder's class to the matching bind method. Avatars for both sides come from
 * the ChatSession, and every pixel size goes through dp, using the density read once in the
 * constructor. Both listeners are optional and checked on each tap, so they can be set after the
 * adapter is attached.
 */
package com.calsalia.zaoban.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ai.xuyan.lib_net.response.ChatInfoResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.ChatSession;
import com.calsalia.zaoban.nim.ImageUtils;
import com.calsalia.zaoban.nim.extension.ChatInfoAttachment;
import com.calsalia.zaoban.nim.extension.OrderAttachment;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.tools.ChatMsgViewTypeTools;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息列表. Rows by kind:
 * <ul>
 * <li>time label: the message with no type that ChatMsgHandler.createTimeMessage makes;</li>
 * <li>chat info card (ChatInfoAttachment): the other user's avatar, name, age and online state;
 * a tap opens the profile;</li>
 * <li>order card (the other custom messages, OrderAttachment): title and the text for this side;
 * a tap goes to the ChatOrderCallBack;</li>
 * <li>text, image, voice, video and location messages: a bubble beside the sender's avatar, the
 * received ones on the left and the sent ones on the right with their send state. A tap on the
 * bubble goes to the OnItemClickListener; the voice bubble's speaker icon has the id
 * iv_audio_sound.</li>
 * </ul>
 * The other user's avatar opens the profile of uid, except in a customer service chat (isKF).
 */
public class MessageListAdapter extends RecyclerView.Adapter<RViewHolder> {
    /**
     * These are fixed types for rows without a bubble. Bubble types are the values
     * ChatMsgViewTypeTools returns, and createBubbleHolder treats any type below 196608 as a
     * received (left) row.
     */
    private static final int TYPE_TIME = 0;
    private static final int TYPE_CHAT_INFO = 1;
    private static final int TYPE_ORDER = 2;

    private Activity mActivity;
    /**
     * The adapter reads this list directly; callers change it and then notify.
     */
    private List<IMMessage> mList;
    private ChatSession mChatSession;
    /**
     * This profile is opened from the other user's avatar in bubbles; the chat info card uses the
     * uid inside its own attachment instead.
     */
    private long mUid;
    private boolean isKF;
    private OnItemClickListener mItemClickListener;
    private ChatOrderCallBack mChatOrderCallBack;
    /**
     * Screen density is read once so dp() does not look it up for every view.
     */
    private final float mDensity;

    public MessageListAdapter(Activity activity, List<IMMessage> list, ChatSession chatSession, long uid, boolean isKF) {
        mActivity = activity;
        mList = list;
        mChatSession = chatSession;
        mUid = uid;
        this.isKF = isKF;
        mDensity = activity.getResources().getDisplayMetrics().density;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setChatOrderCallBack(ChatOrderCallBack callBack) {
        mChatOrderCallBack = callBack;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = mList.get(position);
        // Custom messages never reach ChatMsgViewTypeTools. A ChatInfoAttachment gets the profile
        // card, and any other custom attachment, including an unknown one, gets the order card.
        if (message.getMsgType() == MsgTypeEnum.custom) {
            return message.getAttachment() instanceof ChatInfoAttachment ? TYPE_CHAT_INFO : TYPE_ORDER;
        }
        // 0 (a message of no known type) is the time label.
        return ChatMsgViewTypeTools.getMsgViewType(message.getDirect(), message.getMsgType());
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 1.5, dp(15) is 22.5 + 0.5 = 23 px, where a bare
        // cast would give 22.
        return (int) (value * mDensity + 0.5f);
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TIME:
                return createTimeHolder();
            case TYPE_CHAT_INFO:
                return createChatInfoHolder();
            case TYPE_ORDER:
                return createOrderHolder();
            default:
                // Every type other than the three fixed ones is a bubble; createBubbleHolder reads
                // both the side and the content view from the type itself.
                return createBubbleHolder(viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        IMMessage message = mList.get(position);
        // The holder's class, not the view type, selects the binder, so each holder is bound by
        // the code that built its fields.
        if (holder instanceof TimeHolder) {
            ((TimeHolder) holder).tvTime.setText(formatTime(message.getTime()));
        } else if (holder instanceof ChatInfoHolder) {
            bindChatInfo((ChatInfoHolder) holder, message);
        } else if (holder instanceof OrderHolder) {
            bindOrder((OrderHolder) holder, message);
        } else {
            bindBubble((BubbleHolder) holder, message);
        }
    }

    //<editor-fold desc="时间">
    private RViewHolder createTimeHolder() {
        TextView tvTime = new TextView(mActivity);
        tvTime.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTime.setGravity(Gravity.CENTER);
        tvTime.setPadding(0, dp(8), 0, dp(4));
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_cccccc));
        return new TimeHolder(tvTime);
    }

    /**
     * Today "HH:mm", earlier this year "MM-dd HH:mm", other years "yyyy-MM-dd HH:mm".
     */
    private String formatTime(long time) {
        // Only the year and the day of year are compared, not elapsed time. A message from late
        // yesterday already shows its date, and one from the previous calendar year shows the full
        // year even if it is only hours old.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // A new formatter is made on each bind, using the device locale; a same-day message sent
        // at 14:05 shows just 14:05.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
    //</editor-fold>

    //<editor-fold desc="资料卡片">
    private RViewHolder createChatInfoHolder() {
        LinearLayout card = new LinearLayout(mActivity);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(15), dp(10), dp(15), dp(5));
        card.setLayoutParams(params);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setBackgroundResource(R.drawable.bg_white_fillet15);
        card.setPadding(dp(12), dp(12), dp(12), dp(12));

        ChatInfoHolder holder = new ChatInfoHolder(card);
        holder.ivAvatar = new RoundAngleImageView(mActivity);
        holder.ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(holder.ivAvatar, new LinearLayout.LayoutParams(dp(50), dp(50)));

        LinearLayout texts = new LinearLayout(mActivity);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 makes the text column take all the width left after the 50 dp
        // avatar and the 10 dp gap.
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textsParams.leftMargin = dp(10);
        card.addView(texts, textsParams);
        holder.tvName = new TextView(mActivity);
        holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        holder.tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        texts.addView(holder.tvName);
        holder.tvInfo = new TextView(mActivity);
        holder.tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.tvInfo.setTextColor(ContextCompat.getColor(mActivity, R.color.color_cccccc));
        texts.addView(holder.tvInfo);
        return holder;
    }

    private void bindChatInfo(ChatInfoHolder holder, IMMessage message) {
        ChatInfoResponse response = ((ChatInfoAttachment) message.getAttachment()).getResponse();
        if (response == null) {
            return;
        }
        ImageUtils.setImageByUrl(mActivity, holder.ivAvatar, Constants.IMG_PATH + response.getAvatar(), R.mipmap.app_logo);
        holder.tvName.setText(response.getNickname());
        // Age and online state share one line, for example 23岁 · 在线 for an online 23-year-old.
        holder.tvInfo.setText(response.getAge() + "岁 · " + (response.isOnline() ? "在线" : "离线"));
        holder.itemView.setOnClickListener(v -> {
            // isKF is checked at tap time, so in a customer service chat the card is clickable but
            // does nothing.
            if (!isKF) {
                StartActivityTools.toPlayWithDataActivity(response.getUid());
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="订单卡片">
    private RViewHolder createOrderHolder() {
        LinearLayout card = new LinearLayout(mActivity);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 40 dp side margins make order cards narrower than the 15 dp profile cards and keep
        // them in the middle of the row.
        params.setMargins(dp(40), dp(6), dp(40), dp(6));
        card.setLayoutParams(params);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundResource(R.drawable.bg_f7_fillet15);
        card.setPadding(dp(12), dp(8), dp(12), dp(8));

        OrderHolder holder = new OrderHolder(card);
        holder.tvTitle = new TextView(mActivity);
        holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        holder.tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        card.addView(holder.tvTitle);
        holder.tvContent = new TextView(mActivity);
        holder.tvContent.setGravity(Gravity.CENTER);
        holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.tvContent.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        card.addView(holder.tvContent);
        return holder;
    }

    /**
     * The order text differs by side: to_send for the side that sent the message, to_receive for
     * the other.
     */
    private void bindOrder(OrderHolder holder, IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        // The fallback also clears the text and the listener, because a recycled holder would
        // otherwise keep the previous order's content and click.
        if (!(attachment instanceof OrderAttachment)) {
            holder.tvTitle.setText("[订单消息]");
            holder.tvContent.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        OrderAttachment order = (OrderAttachment) attachment;
        holder.tvTitle.setText(order.getTitle());
        // Out means this device sent the message, so the sender reads to_send and the receiver
        // reads to_receive of the same attachment.
        String content = message.getDirect() == MsgDirectionEnum.Out ? order.getTo_send() : order.getTo_receive();
        holder.tvContent.setText(content);
        // Visibility is set both ways, so a recycled card shows the line again when the new order
        // has text.
        holder.tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (mChatOrderCallBack != null) {
                // The position is looked up when tapped, so it matches the list after inserts
                // above; it is -1 if the message has been removed from mList.
                mChatOrderCallBack.callback(mList.indexOf(message), order);
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="消息气泡">
    private RViewHolder createBubbleHolder(int viewType) {
        // The view type alone decides the side and which state views exist. Only sent rows get
        // pbSending and tvFail, so bindBubble, which uses the message direction instead, relies on
        // Out messages having types of 196608 or more.
        boolean isLeft = viewType < 196608;
        LinearLayout row = new LinearLayout(mActivity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(isLeft ? Gravity.START : Gravity.END);
        row.setPadding(dp(12), dp(6), dp(12), dp(6));

        BubbleHolder holder = new BubbleHolder(row);
        holder.ivAvatar = new RoundAngleImageView(mActivity);
        holder.ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));

        holder.bubble = createBubble(holder, viewType, isLeft);
        LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleParams.leftMargin = dp(8);
        bubbleParams.rightMargin = dp(8);

        // Views are added left to right. Received rows are avatar then bubble, packed at the
        // start; sent rows are spinner, fail mark, bubble, then avatar, packed at the end.
        if (isLeft) {
            row.addView(holder.ivAvatar, avatarParams);
            row.addView(holder.bubble, bubbleParams);
        } else {
            LinearLayout.LayoutParams stateParams = new LinearLayout.LayoutParams(dp(18), dp(18));
            stateParams.gravity = Gravity.CENTER_VERTICAL;
            holder.pbSending = new ProgressBar(mActivity);
            row.addView(holder.pbSending, stateParams);
            holder.tvFail = new TextView(mActivity);
            holder.tvFail.setText("!");
            holder.tvFail.setGravity(Gravity.CENTER);
            holder.tvFail.setTextColor(Color.WHITE);
            holder.tvFail.setBackgroundResource(R.drawable.bg_ff61d5_fillet8);
            // tvFail gets its own params object built from stateParams, so the two state views do
            // not share one params object.
            row.addView(holder.tvFail, new LinearLayout.LayoutParams(stateParams));
            row.addView(holder.bubble, bubbleParams);
            row.addView(holder.ivAvatar, avatarParams);
        }
        return holder;
    }

    private View createBubble(BubbleHolder holder, int viewType, boolean isLeft) {
        int textColor = ContextCompat.getColor(mActivity, isLeft ? R.color.color_333333 : R.color.white);
        int background = isLeft ? R.drawable.bg_white_fillet15 : R.drawable.bg_3981fe_fillet8;
        // Only text bubbles are capped, at 60 percent of the screen width (648 px on a 1080 px
        // wide screen); image and video bubbles have fixed sizes.
        int maxWidth = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.6f);
        // Each content kind has one type per side; each pair of cases builds the same view, and
        // only colours and order differ by side. The view must provide the field that bindBubble
        // fills for the message type: ivContent for image and video, tvContent for all others.
        switch (viewType) {
            case 131073:
            case 196609: {
                RoundAngleImageView ivImage = new RoundAngleImageView(mActivity);
                ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivImage.setLayoutParams(new LinearLayout.LayoutParams(dp(120), dp(120)));
                // For images the content view is the bubble itself, with no background drawable.
                holder.ivContent = ivImage;
                return ivImage;
            }
            case 131074:
            case 196610: {
                LinearLayout audio = new LinearLayout(mActivity);
                audio.setOrientation(LinearLayout.HORIZONTAL);
                audio.setGravity(Gravity.CENTER_VERTICAL | (isLeft ? Gravity.START : Gravity.END));
                audio.setBackgroundResource(background);
                audio.setPadding(dp(12), dp(10), dp(12), dp(10));
                ImageView ivSound = new ImageView(mActivity);
                // The fixed id lets code outside this adapter find the speaker icon inside a voice
                // bubble.
                ivSound.setId(R.id.iv_audio_sound);
                ivSound.setImageResource(R.mipmap.ic_language_play_w);
                // Received bubbles use the white background, so their icon is tinted; the sent
                // icon is mirrored with scaleX -1 so it faces the other way.
                if (isLeft) {
                    ivSound.setColorFilter(ContextCompat.getColor(mActivity, R.color.color_3981fe));
                }
                ivSound.setScaleX(isLeft ? 1f : -1f);
                holder.tvContent = new TextView(mActivity);
                holder.tvContent.setTextColor(textColor);
                holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                LinearLayout.LayoutParams soundParams = new LinearLayout.LayoutParams(dp(20), dp(20));
                LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                timeParams.leftMargin = dp(6);
                timeParams.rightMargin = dp(6);
                // In both orders the icon is on the avatar's side of the bubble and the duration
                // is on the inner side.
                if (isLeft) {
                    audio.addView(ivSound, soundParams);
                    audio.addView(holder.tvContent, timeParams);
                } else {
                    audio.addView(holder.tvContent, timeParams);
                    audio.addView(ivSound, soundParams);
                }
                return audio;
            }
            case 131075:
            case 196611: {
                FrameLayout video = new FrameLayout(mActivity);
                video.setLayoutParams(new LinearLayout.LayoutParams(dp(120), dp(160)));
                video.setBackgroundColor(Color.BLACK);
                // The thumbnail fills the frame, and the ▶ text is drawn over its centre;
                // bindBubble loads the video into ivContent just like an image.
                holder.ivContent = new RoundAngleImageView(mActivity);
                holder.ivContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
                video.addView(holder.ivContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView tvPlay = new TextView(mActivity);
                tvPlay.setText("▶");
                tvPlay.setTextColor(Color.WHITE);
                tvPlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                video.addView(tvPlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                return video;
            }
            default: {
                // Text and location.
                TextView tvText = new TextView(mActivity);
                tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvText.setTextColor(textColor);
                tvText.setBackgroundResource(background);
                tvText.setPadding(dp(12), dp(10), dp(12), dp(10));
                tvText.setMaxWidth(maxWidth);
                holder.tvContent = tvText;
                return tvText;
            }
        }
    }

    private void bindBubble(final BubbleHolder holder, final IMMessage message) {
        boolean isLeft = message.getDirect() == MsgDirectionEnum.In;
        // Received messages show the chat partner's info and sent ones the user's own; either may
        // be null, and the avatar URL is then null.
        NimUserInfo user = isLeft ? mChatSession.getChatInfo() : mChatSession.getMyInfo();
        ImageUtils.setImageByUrl(mActivity, holder.ivAvatar, user == null ? null : user.getAvatar(), R.mipmap.app_logo);
        // Passing null on other rows removes any listener a recycled holder may still carry.
        holder.ivAvatar.setOnClickListener(isLeft && !isKF ? v -> StartActivityTools.toPlayWithDataActivity(mUid) : null);

        MsgAttachment attachment = message.getAttachment();
        switch (message.getMsgType()) {
            case image:
            case video:
                loadFile(holder.ivContent, attachment);
                break;
            case audio: {
                // Duration is in milliseconds, cut by integer division, and a non-audio attachment
                // counts as 0. For 2500 ms, seconds is 2, the text is 2" and the minimum width is
                // dp(4). For 400 ms, seconds is 0 and the text still says 1". A 90-second clip is
                // held at dp(120).
                long seconds = attachment instanceof AudioAttachment ? ((AudioAttachment) attachment).getDuration() / 1000 : 0;
                holder.tvContent.setText(Math.max(1, seconds) + "\"");
                // Longer clips get wider bubbles, up to 60 seconds.
                holder.tvContent.setMinWidth(dp(Math.min(60, seconds) * 2));
                break;
            }
            case location:
                // Location messages show only a placeholder label, not the place.
                holder.tvContent.setText("[位置]");
                break;
            default:
                // Text and any other type show the message's own content string.
                holder.tvContent.setText(message.getContent());
                break;
        }
        holder.bubble.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The listener also gets the holder, so it can reach the bubble's views, such as
                // the iv_audio_sound icon of a voice row.
                mItemClickListener.onItemClick(holder, message);
            }
        });

        if (!isLeft) {
            MsgStatusEnum status = message.getStatus();
            // Both state views are set on every bind, so a recycled row never keeps the spinner or
            // fail mark of an earlier message; any other status hides both.
            holder.pbSending.setVisibility(status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
            holder.tvFail.setVisibility(status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The local file when it is on this device, otherwise the file's URL. For a video Glide shows
     * a frame of it.
     */
    private void loadFile(ImageView imageView, MsgAttachment attachment) {
        // Stays null when the attachment is not a FileAttachment.
        Object source = null;
        if (attachment instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) attachment;
            // A path counts only if the file still exists; otherwise the remote URL is used, so a
            // sent file that was deleted locally loads from its URL.
            if (!TextUtils.isEmpty(file.getPath()) && new File(file.getPath()).exists()) {
                source = new File(file.getPath());
            } else {
                source = file.getUrl();
            }
        }
        // Both placeholder and error show the app logo, while loading and when the source cannot
        // be loaded.
        Glide.with(mActivity).load(source)
                .apply(new RequestOptions().placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo))
                .into(imageView);
    }
    //</editor-fold>

    static class TimeHolder extends RViewHolder {
        TextView tvTime;

        TimeHolder(TextView itemView) {
            super(itemView);
            tvTime = itemView;
        }
    }

    static class ChatInfoHolder extends RViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvInfo;

        ChatInfoHolder(View itemView) {
            super(itemView);
        }
    }

    static class OrderHolder extends RViewHolder {
        TextView tvTitle;
        TextView tvContent;

        OrderHolder(View itemView) {
            super(itemView);
        }
    }

    static class BubbleHolder extends RViewHolder {
        ImageView ivAvatar;
        /**
         * The clickable view: the image itself, the audio row, the video frame or the text bubble.
         */
        View bubble;
        ImageView ivContent;
        TextView tvContent;
        /**
         * Set only on sent rows; null in received holders.
         */
        ProgressBar pbSending;
        TextView tvFail;

        BubbleHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * message is the one bound to the holder when the listener was set.
         */
        void onItemClick(RViewHolder holder, IMMessage message);
    }

    public interface ChatOrderCallBack {
        /**
         * orderAttachment is the card's parsed attachment; cards with unknown custom attachments
         * never call this.
         */
        void callback(int position, OrderAttachment orderAttachment);
    }
}
