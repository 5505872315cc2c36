/*
 * Runs a one-to-one chat screen on the NetEase NIM SDK. It resolves the peer's NimUserInfo, either
 * fetched by uid or taken from the intent, and builds a ChatSession once the own user info is
 * available. It then wires the message list, the NIM observers and an online-status subscription.
 * Messages live in mMsgList: history loads prepend to it, incoming and sent messages append to it,
 * and it can also hold time entries and a chat-info entry kept at index 0. After history loads,
 * incoming messages and chat-info updates, updateOrderStatue finds the latest order attachment and
 * asks ChatOrderPresenter for its details, and the reply drives the order card and its button
 * actions. Lifecycle methods set and clear NIM's chatting account and audio playback, and
 * onDestroy removes the listeners and the subscription.
 */
package com.calsalia.zaoban.activity.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.SkillBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.request.ChatInfoRequest;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.response.ChatInfoResponse;
import com.ai.xuyan.lib_net.response.OrderDetailResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.ezreal.audiorecordbutton.AudioPlayManager;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.Order.OrderBean;
import com.calsalia.zaoban.activity.chat.contract.ChatOrderContract;
import com.calsalia.zaoban.activity.chat.presenter.ChatOrderPresenter;
import com.calsalia.zaoban.adapter.ChatBannerAdapter;
import com.calsalia.zaoban.adapter.MessageListAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.CommentEvent;
import com.calsalia.zaoban.nim.AudioPlayHandler;
import com.calsalia.zaoban.nim.ChatMsgHandler;
import com.calsalia.zaoban.nim.ChatSession;
import com.calsalia.zaoban.nim.extension.CustomAttachment;
import com.calsalia.zaoban.nim.extension.CustomAttachmentType;
import com.calsalia.zaoban.nim.extension.OrderAttachment;
import com.calsalia.zaoban.nim.handler.NimMsgHandler;
import com.calsalia.zaoban.nim.handler.NimUserHandler;
import com.calsalia.zaoban.nim.view.ChatInputLayout;
import com.calsalia.zaoban.nim.view.MsgRecyclerView;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.tools.ChatMsgViewTypeTools;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.qfxl.view.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 点对点聊天界面
 */
@Route(path = "/activity/chat/P2PChatActivity")
public class P2PChatActivity extends BaseActivity implements ChatMsgHandler.OnLoadMsgListener,
        ChatInputLayout.OnInputLayoutListener, ChatOrderContract.View {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.input_layout)
    ChatInputLayout mInputLayout;
    @BindView(R.id.rcv_msg_list)
    MsgRecyclerView mRecyclerView;
    @BindView(R.id.banner)
    Banner banner;

    private static final String TAG = P2PChatActivity.class.getSimpleName();

    private static final int REQUECT_CODE_AUDIO = 1000;
    private static final int REQUECT_CODE_CAMERA = 2000;
    /**
     * Request codes matched in onActivityResult next to PictureConfig.CHOOSE_REQUEST; the picker
     * launched by this class reports under CHOOSE_REQUEST.
     */
    private static final int CAMERA_RESULT_CODE = 3000;
    private static final int ALBUM_RESULT_CODE = 4000;
    /**
     * Gap threshold in milliseconds: 10 * 60 * 1000 = 600,000. A new message more than this after
     * the last list entry gets a time entry inserted before it.
     */
    private static final long TEN_MINUTE = 10 * 60 * 1000;
    //用户id
    private long uid;

    /**
     * Built once in createChatSession and null until the own NimUserInfo is available; initIm does
     * nothing while it is null.
     */
    private ChatSession mChatSession;

    private LinearLayoutManager mLayoutManager;

    /**
     * Backing list handed to MessageListAdapter. It holds the real IMMessages plus time entries
     * and the chat-info entry. History is inserted at index 0 and new messages are appended, and
     * each edit in this class is followed by an adapter notify call.
     */
    private List<IMMessage> mMsgList;
    private MessageListAdapter mListAdapter;

    /**
     * 定制消息处理回调
     */
    private ChatMsgHandler mChatHandler;
    /**
     * Last chat-info reply, kept so that loadSuccess can reinsert the chat-info entry after a
     * history page arrives.
     */
    private ChatInfoResponse mChatInfoResponse;
    /**
     * Chat-info entry created once from the first response and reused after that. It is removed
     * before a history anchor is chosen and reinserted at index 0 afterwards.
     */
    private IMMessage mChatInfoIMMessage;

    /**
     * Both observers are created in initListener, registered in initIm right after it, and
     * unregistered in onDestroy.
     */
    private Observer<IMMessage> mMsgStatusObserver;
    private Observer<AttachmentProgress> mProgressObserver;

    /**
     * Requested together by initPermission as soon as UI events are registered; a grant sets
     * isAudioPermission.
     */
    private final String[] AUDIO_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };

    /**
     * Requested before the gallery or the camera opens; the picker is only launched from the grant
     * callback.
     */
    private final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };

    /**
     * Read from the KEY_BOOL extra. When true, initIm hides the header status views, the right
     * button and the banner, and neither initIm nor onResume calls getChatInfo.
     */
    private boolean isKF;

    /**
     * Created lazily in playAudio on first use; it runs the sound animation on the item that is
     * playing.
     */
    private AudioPlayHandler mAudioPlayHandler;

    /**
     * True from onPlay until completion, an error or a stop in playAudio. During that time mPlayId
     * holds the UUID of the playing message; it is empty when nothing plays.
     */
    private boolean isAudioPlay = false;
    private String mPlayId = "";
    private boolean isAudioPermission = false;

    //订单消息
    private int chatOrderPoi = -1;
    /**
     * chatOrderPoi is the list index of the latest order message found by updateOrderStatue, and
     * chatOrderPoiOld is the index whose details were last requested. Both start at -1, so the
     * first order found always triggers a request.
     */
    private int chatOrderPoiOld = -1;

    //用户订单消息Banner
    @BindView(R.id.tv_title_head_name)
    TextView tv_title_head_name;//标题名字
    @BindView(R.id.rl_chat_order)
    RelativeLayout rl_chat_order;
    @BindView(R.id.iv_chat_header)
    ImageView iv_chat_header;//头像
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;//标题
    @BindView(R.id.tv_order_chat_price)
    TextView tv_order_chat_price;//聊天钱
    @BindView(R.id.tv_order_stutas)
    TextView tv_order_stutas;//订单状态
    @BindView(R.id.tv_order_btn)
    TextView tv_order_btn;//订单按钮
    @BindView(R.id.tv_order_right)
    TextView tv_order_right;//右下角文本按钮

    //顶部模块
    @BindView(R.id.ll_chat_banner)
    LinearLayout ll_chat_banner;

    /**
     * Created on first use by getPresenter; always reach it through that method.
     */
    private ChatOrderPresenter presenter;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_p2p_chat;
    }

    @Override
    protected void initView() {

        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        //  初始化view
        mInputLayout.setLayoutListener(this);
        mInputLayout.bindInputLayout(this, mRecyclerView);
        banner.setVisibility(View.GONE);

        // A non-zero uid means the peer's profile must be fetched from NIM first. A zero uid,
        // which is also the default when the extra is absent, means the caller passed the
        // NimUserInfo itself under KEY_SERIALIZABLE.
        uid = getIntent().getLongExtra("KEY_LONG", 0);
        isKF = getIntent().getBooleanExtra("KEY_BOOL", false);

        LogUtil.i(TAG, "uid" + uid);

        if (uid != 0) {
            getUserInfoRemote(uid);
        } else {
            // When this extra is missing, chatInfo is null, no session is built and the screen
            // stays uninitialized.
            NimUserInfo chatInfo = (NimUserInfo) getIntent().getSerializableExtra("KEY_SERIALIZABLE");
            initIm(chatInfo);
        }

    }

    @Override
    protected void regUIEvent() {
        initPermission();
    }

    @SuppressLint("WrongConstant")
    private void initPermission() {
        PermissionUtils.permission(AUDIO_PERMISSIONS).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                isAudioPermission = true;
            }

            @Override
            public void onDenied() {
                toast("请在设置-权限管理中开启相应权限");
            }
        }).request();
    }

    /**
     * Continues once the peer's info is known, and is called again by the 5-second retry in
     * createChatSession. Everything inside runs only after a ChatSession exists. initListener must
     * run before the two observe calls because it creates mMsgStatusObserver and
     * mProgressObserver. loadMessage needs mChatHandler and the list built by initMsgList.
     */
    private void initIm(NimUserInfo chatInfo) {
        createChatSession(chatInfo);
        if (chatInfo != null && mChatSession != null) {
            // The title prefers the session nickname and falls back to the NIM user name.
            if (!TextUtils.isEmpty(mChatSession.getChatNick())) {
                tv_title_head_name.setText(mChatSession.getChatNick());
            } else {
                tv_title_head_name.setText(mChatSession.getChatInfo().getName());
            }
            initMsgList();
            initListener();
            subEvent();
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, true);
            NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(mProgressObserver, true);
            loadMessage();
            // In KF mode the status icon, subtitle, right button and banner are hidden and no chat
            // info is requested; otherwise getChatInfo(true) runs with a progress dialog.
            if (isKF) {
                ivStatus.setVisibility(View.GONE);
                tvSubtitle.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                banner.setVisibility(View.GONE);
            } else {
                getChatInfo(true);
            }
        }
    }

    private void createChatSession(NimUserInfo chatInfo) {
        if (chatInfo != null) {

            // The uid is recomputed from the NIM account, so the adapter, the chat-info request
            // and the status subscription all use it even when the screen was opened with only a
            // NimUserInfo.
            uid = UserUtils.getYxUid(chatInfo.getAccount());

            NimUserInfo myInfo = NimUserHandler.getInstance().getUserInfo();

            // Without the own NIM user info no session can be built. A progress dialog is shown
            // and initIm is retried after 5000 ms with the same chatInfo, and this repeats until
            // the info is available.
            if (myInfo == null) {
                showProgress();
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initIm(chatInfo);
                    }
                }, 5000);
            } else {// 会话信息的构造
                dismissProgress();
                mChatSession = new ChatSession();
                mChatSession.setSessionId(chatInfo.getAccount());
                mChatSession.setSessionType(SessionTypeEnum.P2P);
                mChatSession.setChatAccount(chatInfo.getAccount());
                mChatSession.setMyAccount(myInfo.getAccount());
                mChatSession.setChatInfo(chatInfo);
                mChatSession.setMyInfo(myInfo);
                // 会话消息处理内置实现
                mChatHandler = new ChatMsgHandler(this, mChatSession);
                // onResume registers the chatting account only when a session exists, and the
                // fetch path can finish after onResume has already run, so it is also set here.
                setChattingAccount();
            }
        }
    }

    /**
     * 根据用户id获取网易云信用户资料
     *
     * @param uid 用户id
     */
    private void getUserInfoRemote(long uid) {
        // Converts the numeric uid to the NIM account string and fetches the profile of that
        // single account.
        String account = UserUtils.formatYxAccount(uid);
        List<String> accountList = new ArrayList<>();
        accountList.add(account);
        NIMClient.getService(UserService.class).fetchUserInfo(accountList).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                LogUtil.i(TAG, "param" + JSONTools.jsonToString(param));
                // An empty result leaves the screen without a session and shows no toast.
                if (!param.isEmpty()) {
                    initIm(param.get(0));
                }
            }

            @Override
            public void onFailed(int code) {
                //获取用户资料失败
                toast("获取用户资料失败");
            }

            @Override
            public void onException(Throwable exception) {
                //获取用户资料异常
                toast("获取用户资料失败");
            }
        });
    }


    private void initMsgList() {

        // Reuses the layout manager already configured on MsgRecyclerView; every scroll in this
        // class goes through it.
        mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mMsgList = new ArrayList<>();
        mListAdapter = new MessageListAdapter(this, mMsgList, mChatSession, uid, isKF);
        mListAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {



            @Override
            public void onItemClick(RViewHolder holder, IMMessage message) {

                // 查看消息显示大图
                switch (message.getMsgType()) {

                    case image:
                        {
                        showAttachOnActivity(ShowImageActivity.class, message);
                        }
                        break;
                    case audio:
                        {
                        playAudio(holder, message);
                        }
                        break;
                    case video:
                        {
                        showAttachOnActivity(ShowVideoActivity.class, message);
                        }
                        break;
                    default: {

                    }
                        break;
                }
            }

        });
        mRecyclerView.setAdapter(mListAdapter);
        // Pulling the list header loads the next page of older history; loadSuccess or loadFail
        // hides the header again.
        mRecyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
            @Override
            public void loadPreMessage() {
                loadMessage();
            }
        });

        // The order callback only logs the position and the attachment.
        mListAdapter.setChatOrderCallBack(new MessageListAdapter.ChatOrderCallBack() {
            @Override
            public void callback(int position, OrderAttachment orderAttachment) {

                LogUtil.i(TAG, "poi = " + position + " order = " + JSONTools.jsonToString(orderAttachment));
            }
        });
    }

    private void showAttachOnActivity(Class<?> activity, IMMessage message) {
        Intent intent = new Intent(this, activity);
        // The message travels under the extra key "IMMessage".
        intent.putExtra("IMMessage", message);
        startActivity(intent);

    }

    /**
     * 对RecyclerView与Keyboard的交互ui监听
     */
    private void initListener() {

        mRecyclerView.setOnTouchListener(new MyTouchListener());
        final View decorView = getWindow().getDecorView();
        // Keyboard detection relies on the visible display frame shrinking when the soft keyboard
        // opens, which makes the bottom of that frame smaller than the decor view height.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private int previousKeyboardHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int displayHeight = r.bottom;

                int height = decorView.getHeight();
                int keyboardHeight = height - displayHeight;
                if (previousKeyboardHeight != keyboardHeight) {
                    // The keyboard counts as shown when the visible ratio is 0.8 or less. For
                    // example, a height of 2000 with a visible bottom of 1200 gives 0.6, so the
                    // list scrolls to its end; a bottom of 1900 gives 0.95 and nothing happens.
                    boolean hide = (double) displayHeight / height > 0.8;
                    if (!hide) {
                        // 显示键盘的时候，直接滚动到最后一项
                        mLayoutManager.scrollToPosition(mMsgList.size());
                    }
                }

            }
        });

        // 消息接收监听
        NimMsgHandler.OnMsgReceiveListener onMsgReceiveListener = new NimMsgHandler.OnMsgReceiveListener() {
            @Override
            public void OnMsgReceive(List<IMMessage> imMessages) {
                // Only the first message of the batch decides whether a time entry is added. It
                // needs to belong to this P2P session, and either the list is empty or it is more
                // than TEN_MINUTE after the last entry. For example, a last entry at 1,000,000 ms
                // and a new message at 1,700,000 ms differ by 700,000, which exceeds 600,000, so a
                // time entry goes in.
                IMMessage imMessage = imMessages.get(0);
                if (mMsgList.isEmpty()) {
                    if (imMessage.getSessionType() == SessionTypeEnum.P2P
                            && imMessage.getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(mChatHandler.createTimeMessage(imMessage));
                    }
                } else {
                    IMMessage lastMsg = mMsgList.get(mMsgList.size() - 1);
                    if (imMessage.getSessionType() == SessionTypeEnum.P2P
                            && imMessage.getSessionId().equals(mChatSession.getChatAccount())
                            && (imMessage.getTime() - lastMsg.getTime()) > TEN_MINUTE) {
                        mMsgList.add(mChatHandler.createTimeMessage(imMessage));
                    }
                }
                int receiveCount = 0;
                // Messages from other sessions or session types are dropped. receiveCount counts
                // the kept ones, so the list is refreshed, scrolled and rescanned for orders only
                // when something was added.
                for (IMMessage message : imMessages) {
                    if (message.getSessionType() == SessionTypeEnum.P2P
                            && message.getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(message);
                        receiveCount++;
                    }
                }
                if (receiveCount > 0) {
                    mListAdapter.notifyDataSetChanged();
                    // Scrolling uses mMsgList.size(), matching the one-position offset that the
                    // status observer applies with i + 1.
                    mLayoutManager.scrollToPosition(mMsgList.size());
                    updateOrderStatue();
                }
            }
        };

        // NimMsgHandler is shared through getInstance. The session and listener set here are
        // cleared in onDestroy with setChatSession(null) and removeMsgReceiveListener.
        NimMsgHandler.getInstance().setChatSession(mChatSession);

        NimMsgHandler.getInstance().setMsgReceiveListener(onMsgReceiveListener);


        // 消息状态变化监听
        mMsgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                // Searches from the end, where sent messages were appended, and stops at the first
                // UUID match. Entries with an empty UUID are skipped. The copy in the list gets
                // the new status and attachment status, and the adapter is notified at i + 1.
                for (int i = mMsgList.size() - 1; i >= 0; i--) {
                    if (!TextUtils.isEmpty(mMsgList.get(i).getUuid())
                            && mMsgList.get(i).getUuid().equals(message.getUuid())) {
                        // 更新view

                        mMsgList.get(i).setStatus(message.getStatus());
                        mMsgList.get(i).setAttachStatus(message.getAttachStatus());
                        mListAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        };

        // 消息附件下载进度监听
        mProgressObserver = new Observer<AttachmentProgress>() {
            @Override
            public void onEvent(AttachmentProgress progress) {

            }
        };
    }

    //更新订单状态
    private void updateOrderStatue() {
        // Scans the whole list, and the last custom attachment whose type is not CHAT_INFO wins.
        // chatOrderPoi ends up as that entry's list index. A custom message with a null attachment
        // stops the whole update, and the banner and card stay as they were.
        OrderAttachment order = null;
        for (int i = 0; i < mMsgList.size(); i++) {
            IMMessage message = mMsgList.get(i);
            int viewType = ChatMsgViewTypeTools.getMsgViewType(message.getDirect(), message.getMsgType());
            // ChatMsgViewTypeTools maps direction and message type to a view type. Only the two
            // values in the cases below are treated as custom messages and cast to
            // CustomAttachment.
            switch (viewType) {
                // 自定义消息（收/发）
                case 131077:
                case 196613:
                    {
                        CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                        if (attachment == null) {
                            return;
                        }
                        LogUtils.e(attachment.toJson(false));
                        if (attachment.getType() != CustomAttachmentType.CHAT_INFO) {
                            // The code relies on every custom attachment that is not CHAT_INFO
                            // being an OrderAttachment; the cast throws ClassCastException
                            // otherwise.
                            order = (OrderAttachment) attachment;
                            chatOrderPoi = i;
                        }
                    }
                    break;
                default:
                    break;

            }
        }
        // When there is no order message, the upper banner block is shown and the order card is
        // hidden.
        if (order == null) {//未找到订单
            ll_chat_banner.setVisibility(View.VISIBLE);
            rl_chat_order.setVisibility(View.GONE);

        } else {//找到订单
            // Orders of type 2, 3, 5 or 8 leave the views unchanged and request nothing.
            if (order.getType() != 2
                    && order.getType() != 3
                    && order.getType() != 5
                    && order.getType() != 8) {

                // Details are requested only when the order's list index has changed since the
                // last request. Prepending history shifts that index, so the same order can be
                // requested again. For example, an order at index 3 followed by 10 prepended
                // entries moves to 13 and is requested anew.
                if (chatOrderPoiOld != chatOrderPoi) {
                    chatOrderPoiOld = chatOrderPoi;
                    ll_chat_banner.setVisibility(View.GONE);
                    rl_chat_order.setVisibility(View.VISIBLE);
                    LogUtil.i(TAG, JSONTools.jsonToString(order));
                    ConfirmOrderRequest request = new ConfirmOrderRequest();
                    request.setOid(Integer.valueOf(order.getOid()));
                    // The order type is sent with the request. getOrderDetailSuccess receives a
                    // type argument, which it uses as the fallback status.
                    getPresenter().orderDetail(request, order.getType());
                }

            }
        }

    }

    /**
     * Picks the anchor for history paging. The chat-info entry is removed first so it can never be
     * the anchor, and loadSuccess puts it back at index 0. An empty list anchors on an empty
     * message stamped with the current time, so loading starts from now.
     */
    private void loadMessage() {
        if (mChatInfoIMMessage != null) {
            mMsgList.remove(mChatInfoIMMessage);
        }
        if (mMsgList.isEmpty()) {
            // 没有消息时以当前时间作为锚点加载
            IMMessage anchor = MessageBuilder.createEmptyMessage(mChatSession.getSessionId(),
                    mChatSession.getSessionType(), System.currentTimeMillis());
            mChatHandler.loadMessage(anchor, this);
        } else {
            // 以最早一条真实消息为锚点加载更早的消息
            IMMessage first = mMsgList.get(0);
            // A first entry with an empty UUID is replaced by the next one; this requires the list
            // to hold at least two entries at that point.
            if (TextUtils.isEmpty(first.getUuid())) {
                first = mMsgList.get(1);
            }
            mChatHandler.loadMessage(first, this);
        }
    }

    /**
     * Returns false so that the RecyclerView still handles the touch for scrolling after the input
     * panel is hidden.
     */
    private class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 只有在触摸到消息列表时默认隐藏更多布局
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mInputLayout.hideOverView();
            }
            return false;
        }
    }

    /**
     * Called by ChatMsgHandler with a page of older messages. scroll is decided before anything is
     * added, so only the first load jumps to the bottom and later pages keep the position. The
     * processed page from dealLoadMessage is inserted at index 0, and then the chat-info entry, if
     * a response exists, moves back above it.
     */
    @Override
    public void loadSuccess(List<IMMessage> list, IMMessage anchor) {
        mRecyclerView.hideHeadView();
        boolean scroll = false;
        if (mMsgList.isEmpty()) {
            scroll = true;
        }
        Log.e(TAG, "load message success:list=" + list.size());
        if (!list.isEmpty()) {
            mMsgList.addAll(0, mChatHandler.dealLoadMessage(list, anchor));
            mListAdapter.notifyDataSetChanged();
            updateOrderStatue();
        }
        // Removing and then adding keeps a single chat-info entry at the top, even though the new
        // page was inserted above it.
        if (mChatInfoResponse != null) {
            if (mChatInfoIMMessage != null) {
                mMsgList.remove(mChatInfoIMMessage);
            }
            if (mChatInfoIMMessage == null) {
                mChatInfoIMMessage = mChatHandler.createChatInfoMessage(mChatInfoResponse);
            }
            mMsgList.add(0, mChatInfoIMMessage);
            mListAdapter.notifyDataSetChanged();
            updateOrderStatue();
        }
        if (scroll) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }


    }

    @Override
    public void loadFail(String error) {
        mRecyclerView.hideHeadView();
        toast("消息加载失败：" + error);
        Log.e(TAG, "load message fail:" + error);
    }

    /**
     * Adds a time entry before msg when the list is empty or msg is more than TEN_MINUTE after the
     * last entry. It then appends msg, shows it and hands it to NIM, and the status observer later
     * updates it in place by UUID. Unlike the receive path, this path does not rescan for orders.
     */
    private void sendMessage(IMMessage msg) {
        if (mMsgList.isEmpty()) {
            mMsgList.add(mChatHandler.createTimeMessage(msg));
        } else {
            IMMessage lastMsg = mMsgList.get(mMsgList.size() - 1);
            if ((msg.getTime() - lastMsg.getTime()) > TEN_MINUTE) {
                mMsgList.add(mChatHandler.createTimeMessage(msg));
            }
        }
        mMsgList.add(msg);
        mListAdapter.notifyItemInserted(mMsgList.size());
        mLayoutManager.scrollToPosition(mMsgList.size());
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String msg) {
        if (!StringTools.isEmpty(msg)) {
            toast(msg);
        }
    }

    private boolean isMyOrder(int uid) {

        return UserUtils.getLoginUser().getUid() == uid;

    }

    @Override
    public void getOrderDetailSuccess(final OrderDetailResponse response, int type) {
        if (response != null) {
            Glide.with(this).load(Constants.IMG_PATH + response.getImg()).into(iv_chat_header);
            tv_order_title.setText(response.getGame());
            tv_order_chat_price.setText("");
            tv_order_right.setVisibility(View.GONE);

            // The click handler and the card text below are both keyed on the status mapped from
            // the response. Both switches use the case values 1, 4, 5, 6, 7 and 9.
            // 根据订单状态换算出卡片的展示类型
            int status;
            switch (response.getStatus()) {
                case 2:
                    status = 1;
                    break;
                case 3:
                    status = 4;
                    break;
                // Worked mapping: status 4 gives 6 when review is 0 and 10 otherwise. Status 6
                // gives 7 for refund status 1, 9 for refund status 3 or 7, and 10 for any other
                // refund status or when there is no refund. No case in either switch handles 10,
                // so the card is hidden. Unlisted response statuses fall back to the order type.
                case 4:
                    if (response.getReview() == 0) {
                        status = 6;
                    } else {
                        status = 10;
                    }
                    break;
                case 5:
                    status = 10;
                    break;
                case 6:
                    if (response.getRefund() != null) {
                        int refundStutas = response.getRefund().getStatus();
                        if (refundStutas == 1) {
                            status = 7;
                        } else if (refundStutas == 3) {
                            status = 9;
                        } else if (refundStutas == 7) {
                            status = 9;
                        } else {
                            status = 10;
                        }
                    } else {
                        status = 10;
                    }
                    break;
                default:
                    status = type;
            }
            // The click listener is installed before the status switch. setOnClickListener makes a
            // view clickable again, so the setClickable(false) calls below hold only because they
            // run after it.
            orderStutasClick(status, response);
            // Default button background; the branches that disable the button swap in login_but.
            tv_order_btn.setBackgroundResource(R.drawable.login_boy);
            switch (status) {
                case 1://已支付
                    {
                    if (response.getRole() == 1) {
                        tv_order_stutas.setText("待接单");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("待接单");
                        tv_order_btn.setBackgroundResource(R.drawable.login_but);
                        tv_order_btn.setClickable(false);
                        tv_order_right.setVisibility(View.VISIBLE);
                    } else {
                        // Only roles other than 1 see the price, formatted as the total followed
                        // by 币. Every other state leaves the price text empty.
                        tv_order_chat_price.setText(String.format("%s币", String.valueOf(response.getTotal_price())));

                        tv_order_stutas.setText("待接单");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("立即接单");
                        tv_order_btn.setClickable(true);
                        tv_order_right.setVisibility(View.VISIBLE);
                    }

                }
                    break;
                case 4://服务中
                    {
                    if (response.getRole() == 1) {

                        tv_order_stutas.setText("进行中");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_58CB6F));
                        tv_order_btn.setText("确认完成");
                        tv_order_right.setVisibility(View.VISIBLE);
                    } else {

                        tv_order_stutas.setText("进行中");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_58CB6F));
                        tv_order_btn.setText("服务完成");
                    }

                }
                    break;
                case 5://已完成
                    {

                    if (response.getRole() == 1) {
                        tv_order_stutas.setText("大神服务结束");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("确认完成");
                    } else {
                        tv_order_stutas.setText("待用户确认");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("待确认");
                        tv_order_btn.setBackgroundResource(R.drawable.login_but);
                        tv_order_btn.setClickable(false);
                    }

                }
                    break;
                case 6://未评论
                    {
                    if (response.getRole() == 1) {
                        tv_order_stutas.setText("待评价");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("去评价");
                    } else {
                        tv_order_stutas.setText("待评价");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("待评价");
                        tv_order_btn.setBackgroundResource(R.drawable.login_but);
                        tv_order_btn.setClickable(false);
                    }

                }
                    break;
                case 7://退款处理
                    {
                    if (response.getRole() == 1) {
                        tv_order_stutas.setText("退款中");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("退款中");
                        tv_order_btn.setBackgroundResource(R.drawable.login_but);
                        tv_order_btn.setClickable(false);
                    } else {
                        tv_order_stutas.setText("退款待处理");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("查看详情");
                    }

                }
                    break;
                case 9://拒绝退款
                    {
                    if (response.getRole() == 1) {
                        tv_order_stutas.setText("拒绝退款");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("修改申请");
                        tv_order_right.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_stutas.setText("退款中");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("退款中");
                        tv_order_btn.setBackgroundResource(R.drawable.login_but);
                        tv_order_btn.setClickable(false);
                    }

                }
                    break;
                // Any other status, including the mapped 10, hides the card and shows the banner
                // block.
                default:
                    ll_chat_banner.setVisibility(View.VISIBLE);
                    rl_chat_order.setVisibility(View.GONE);
                    break;
            }

        }
    }

    private void orderStutasClick(final int status, final OrderDetailResponse response) {
        // The lambda captures this reply's status and response, and each new detail reply replaces
        // it. In state 1, role 1 does nothing and other roles take the order. In state 4, role 1
        // confirms and other roles end the service. State 5 confirms only for role 1. State 6
        // opens the comment screen for role 1 and greys out the button for others.
        tv_order_btn.setOnClickListener((View v) -> {
            switch (status) {
                case 1://待接单
                    {
                    if (response.getRole() == 1) {

                    } else {
                        getPresenter().takeOrder(response.getOid(), 0);
                    }
                }
                    break;
                case 4://服务中
                    {
                    if (response.getRole() == 1) {
                        ConfirmOrderRequest request = new ConfirmOrderRequest();
                        request.setOid(response.getOid());
                        getPresenter().orderConfirm(request, 0);
                    } else {
                        ConfirmOrderRequest request = new ConfirmOrderRequest();
                        request.setOid(response.getOid());
                        getPresenter().serviceEnd(request, 0);
                    }

                }
                    break;
                case 5://已完成
                    {

                    if (response.getRole() == 1) {
                        ConfirmOrderRequest request = new ConfirmOrderRequest();
                        request.setOid(response.getOid());
                        getPresenter().orderConfirm(request, 0);
                    }

                }
                    break;
                case 6://未评论

                    {
                    if (response.getRole() == 1) {
                        StartActivityTools.toOrderCommentActivity(response.getOid(), response.getNickname(), response.getAvatar());
                    } else {

                        tv_order_stutas.setText("待评价");
                        tv_order_stutas.setTextColor(ContextCompat.getColor(this, R.color.color_ff2a2a));
                        tv_order_btn.setText("待评价");
                        // Here the disabled look uses a flat color_cccccc background instead of
                        // the login_but drawable used in the card switch.
                        tv_order_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.color_cccccc));
                        tv_order_btn.setClickable(false);
                    }

                }
                    break;
                // States 7 and 9 open after-sales details when the reply carries a refund; a
                // refund-less reply makes the click do nothing, except state 9 for roles other
                // than 1, which opens the refund screen by order id.
                case 7://退款处理
                    {
                        if (response.getRole() == 1) {

                            if (response.getRefund() != null) {
                                StartActivityTools.toOrderAfterSalesDetailsActivity(response.getOid(), response.getRefund().getOrid());
                            }
                        } else {
                            if (response.getRefund() != null) {
                                StartActivityTools.toOrderAfterSalesDetailsActivity(response.getOid(), response.getRefund().getOrid());
                            }
                        }

                    }
                    break;
                case 9://拒绝退款
                    {
                        if (response.getRole() == 1) {
                            if (response.getRefund() != null) {
                                StartActivityTools.toOrderAfterSalesDetailsActivity(response.getOid(), response.getRefund().getOrid());
                            }
                        } else {
                            StartActivityTools.toOrderDetailsRefundActivity(response.getOid());
                        }
                    }
                    break;
                default:
                    {


                }
                    break;
            }
        });

        // The lower-right text always opens the order list, whatever the status.
        tv_order_right.setOnClickListener((View v) -> {
            StartActivityTools.toOrderActivity();
        });
    }

    @Override
    public void cancelOrderSuccess(int position) {

    }

    @Override
    public void deleteOrderSuccess(int position) {
    }

    @Override
    public void takeOrderSuccess(int position) {
    }


    @Override
    public void rejectOrderSuccess(int position) {

    }

    @Override
    public void orderConfirmSuccess(int position) {

    }

    @Override
    public void serviceEndSuccess(int position) {

    }

    @Override
    public ChatOrderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChatOrderPresenter();
            presenter.setContext(P2PChatActivity.this);
            presenter.setView(P2PChatActivity.this);
        }
        return presenter;
    }

    @Override
    public void sendBtnClick(String textMessage) {
        // 创建文本消息
        IMMessage textMsg = mChatHandler.createTextMessage(textMessage);
        sendMessage(textMsg);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void photoBtnClick() {

        PermissionUtils.permission(CAMERA_PERMISSIONS).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                openSysAlbum();
            }

            @Override
            public void onDenied() {
                toast("请在设置-权限管理中开启相应权限");
            }
        }).request();

    }

    @Override
    public void photoBtnLongClick() {
        openCamera(true);
    }

    @SuppressLint("WrongConstant")
    private void openCamera(boolean isLongClick) {
        PermissionUtils.permission(CAMERA_PERMISSIONS).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                openSysCamera(isLongClick);
            }

            @Override
            public void onDenied() {
                toast("请在设置-权限管理中开启相应权限");
            }
        }).request();

    }

    @Override
    public void cameraBtnClick() {
        openCamera(false);
    }

    @Override
    public void cameraBtnLongClick() {
        openCamera(true);
    }

    @Override
    public void audioRecordFinish(String audioFilePath, long time) {

        // 创建音频消息
        IMMessage audioMsg = mChatHandler.createAudioMessage(audioFilePath, time);
        sendMessage(audioMsg);
    }

    @Override
    public void audioRecordError(String msg) {

        toast("录音出错:" + msg);
    }

    @Override
    public void exLayoutShow() {

    }

    @Override
    public void locationBtnClick() {
    }

    /**
     * 播放音频
     *
     * @param holder  消息条目
     * @param message 音频消息
     */
    public void playAudio(final RViewHolder holder, final IMMessage message) {
        boolean isLeftSide = false;
        // 避免连续点击的时候并发
        if (isAudioPlay) {

            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;

            if (message.getUuid().equals(mPlayId)) {
                mPlayId = "";

                return;
            }
        }


        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = new AudioPlayHandler();
        }

        // A missing attachment or an empty local path stops here with a toast, and nothing plays.
        final AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
        if (audioAttachment == null || TextUtils.isEmpty(audioAttachment.getPath())) {
            toast("音频附件失效，播放失败！");

            return;
        }
        final ImageView imageView = holder.getImageView(R.id.iv_audio_sound);
        if (message.getDirect() == MsgDirectionEnum.In) {
            isLeftSide = true;
        }
        // A final copy is needed because isLeftSide is reassigned and the listener captures the
        // value. Incoming messages animate on the left side.
        final boolean isLeftSide1 = isLeftSide;

        AudioPlayManager.playAudio(this, audioAttachment.getPath(), new AudioPlayManager.OnPlayAudioListener() {
            @Override
            public void onPlay() {

                isAudioPlay = true;

                mPlayId = message.getUuid();
                mAudioPlayHandler.startAudioAnim(imageView, isLeftSide1);
            }

            @Override
            public void duration(int duration) {
            }

            @Override
            public void onComplete() {

                // Completion and errors both reset the playing state, so the next tap starts from
                // scratch.
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();

            }

            @Override
            public void onError(String s) {

                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
                toast(s);

            }
        });
    }


    //<editor-fold desc="相机相册">
    private void openSysCamera(boolean isLongClick) {
        // The camera and the gallery both report under PictureConfig.CHOOSE_REQUEST, so
        // onActivityResult tells photos from videos by MIME type, not by request code.
        PictureSelector.create(this)
                .openCamera(isLongClick ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选择系统相册
     */
    private void openSysAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    {

                    // Only the first selected item is sent, and the gallery is limited to one item
                    // anyway.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);

                    //判断是否存在数据
                    if (list == null || list.size() == 0) {
                        return;
                    }

                    //获取视频或图片
                    LocalMedia bean = list.get(0);
                    // The MIME type is derived from the path's extension. A type containing
                    // "video" sends a video message, while an unknown extension (null) or any
                    // other type sends an image message. For example, an .mp4 path maps to
                    // video/mp4 and becomes a video message.
                    String videoFormat = MimeTypeMap.getFileExtensionFromUrl(bean.getPath().toString());
                    String finalVideoPath = MimeTypeMap.getSingleton().getMimeTypeFromExtension(videoFormat);

                    if (finalVideoPath != null && finalVideoPath.contains("video")) {
                        sendMessage(mChatHandler.createVideoMessage(bean.getPath()));
                    } else {
                        sendMessage(mChatHandler.createImageMessage(bean.getPath()));

                    }

                }
                    break;
                case CAMERA_RESULT_CODE:
                    if (data != null) {
                        if (data.getExtras() != null) {
                            // The bitmap from the "data" extra is saved as a JPEG in the app image
                            // cache, named with the current millis, and is sent only if the save
                            // succeeded.
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            String path = Constants.APP_CACHE_IMAGE + File.separator + TimeUtils.getNowMills();
                            boolean isSave = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                            if (isSave) {
                                sendMessage(mChatHandler.createImageMessage(path));
                            }
                        }
                    }
                    break;
                case ALBUM_RESULT_CODE:
                    if (data != null) {

                        // The URI is turned into a file and classified by extension as in the
                        // picker branch, except that an unknown MIME type sends nothing.
                        Uri uri = data.getData();
                        if (uri != null) {
                            File file = UriUtils.uri2File(uri);
                            if (file != null) {
                                String format = MimeTypeMap.getFileExtensionFromUrl(file.toString());
                                String finalPath = MimeTypeMap.getSingleton().getMimeTypeFromExtension(format);
                                if (finalPath != null) {
                                    if (finalPath.contains("video")) {
                                        sendMessage(mChatHandler.createVideoMessage(file.getPath()));
                                    } else {
                                        sendMessage(mChatHandler.createImageMessage(file.getPath()));
                                    }
                                }
                            }
                        }

                    }
                    break;
                default: {

                }
                break;
            }

        }
    }
    //</editor-fold>


    //<editor-fold desc="生命周期">


    //得到聊天信息
    private void getChatInfo(boolean show) {
        // show controls only the progress dialog, which onComplete dismisses. onError ignores the
        // throwable, and onErr toasts the server message. A successful reply refreshes the
        // chat-info entry, the header status and the banner.
        if (show) {
            showProgress();
        }
        SkillNetFactory.getInstence(this).chatInfo(new ChatInfoRequest(uid), new HttpCallBack<BaseResponse<ChatInfoResponse>>() {
            @Override
            public void onNext(final BaseResponse<ChatInfoResponse> chatInfoResponse) {
                setChatInfoView(chatInfoResponse.getData());
            }

            @Override
            public void onError(final Throwable e) {

            }

            @Override
            public void onComplete() {
                dismissProgress();

            }

            @Override
            public void onErr(final int errCode, final String errString) {
                toast(errString);
            }
        });
    }

    private void setChatInfoView(final ChatInfoResponse response) {
        // The response is stored first so that later history loads can reinsert the entry. The
        // entry is inserted only when mChatHandler exists, and the message object is built from
        // the first response only and reused afterwards. The header and banner below always use
        // the new response.
        mChatInfoResponse = response;
        if (mChatHandler != null) {
            if (mChatInfoIMMessage != null) {
                mMsgList.remove(mChatInfoIMMessage);
            }
            if (mChatInfoIMMessage == null) {
                mChatInfoIMMessage = mChatHandler.createChatInfoMessage(response);
            }
            mMsgList.add(0, mChatInfoIMMessage);
            mListAdapter.notifyDataSetChanged();
            updateOrderStatue();
        }

        response.getLevelBean();

        // The right-hand header text opens chat settings with this response, and each refresh
        // replaces the listener.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                StartActivityTools.toChatSettingActivity(response);
            }
        });
        // Sets the initial online state; the event observer from subEvent later updates the same
        // two views.
        tvSubtitle.setText(response.isOnline() ? "在线" : "离线");
        ivStatus.setImageResource(response.isOnline() ? R.drawable.bg_44c57c_fillet3 : R.drawable.bg_99_fillet3);

        setBannerView(response);
    }

    private void setBannerView(final ChatInfoResponse response) {
        // The banner is shown only when the response has at least one skill; response.getSkill()
        // must be non-null here.
        if (response != null && !response.getSkill().isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            // Setting clipChildren to false lets neighbouring pages draw outside the ViewPager's
            // bounds.
            banner.getViewPager().setClipChildren(false);
            // Tapping a skill page builds an OrderBean from that skill and the peer's profile,
            // with skid and uid narrowed to int, and opens order confirmation.
            ChatBannerAdapter bannerAdapter = new ChatBannerAdapter(this, response.getSkill(), new ChatBannerAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(final int position) {
                    SkillBean skillBean = response.getSkill().get(position);
                    OrderBean bean = new OrderBean();
                    bean.setAvatar(response.getAvatar());
                    bean.setGname(skillBean.getGname());
                    bean.setGavatar(skillBean.getGavatar());
                    bean.setPrice(skillBean.getPrice());
                    bean.setSkid((int) skillBean.getSkid());
                    bean.setNickname(response.getNickname());
                    bean.setUid((int) response.getUid());
                    StartActivityTools.toConfirmOrder(bean);
                }
            });
            banner.setAdapter(bannerAdapter);

        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this conversation as NIM's chatting account each time the screen returns, and
        // resumes paused audio; onPause undoes both.
        setChattingAccount();
        AudioPlayManager.resume();
        // Runs on every resume without a progress dialog, refreshing online state, banner and
        // chat-info entry. The KF view skips it.
        if (!isKF) {
            getChatInfo(false);
        }
    }

    /**
     * A null session means the screen is still loading, so there is nothing to register.
     */
    private void setChattingAccount() {
        if (mChatSession != null) {
            // 设置当前聊天账号
            NIMClient.getService(MsgService.class).setChattingAccount(mChatSession.getChatAccount(), mChatSession.getSessionType());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the account with MSG_CHATTING_ACCOUNT_NONE and SessionTypeEnum.None tells NIM
        // that no conversation is in the foreground while the screen is paused.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
        AudioPlayManager.pause();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared handler's session and listener, unregisters the two message observers
        // and the event observer, releases audio and cancels the status subscription.
        super.onDestroy();
        NimMsgHandler.getInstance().setChatSession(null);
        NimMsgHandler.getInstance().removeMsgReceiveListener();
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(mProgressObserver, false);
        AudioPlayManager.release();
        if (mEventObserver != null) {
            NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(mEventObserver, false);
        }
        unSubscribeEvent();
    }

    /**
     * On a CommentEvent, delivered on the main thread, hides the order card and shows the banner
     * block without querying the order again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CommentEvent event) {
        ll_chat_banner.setVisibility(View.VISIBLE);
        rl_chat_order.setVisibility(View.GONE);
    }
    //</editor-fold>

    //<editor-fold desc="订阅">
    EventSubscribeRequest eventSubscribeRequest;

    // 在线状态事件监听
    private Observer<List<Event>> mEventObserver;

    /**
     * Subscribes to event type 1 published by the peer's account, with an expiry of 30 * 60 =
     * 1800, and keeps the request so unSubscribeEvent can cancel that same subscription. The
     * subscribe result is only logged.
     */
    private void subEvent() {

        List<String> account = new ArrayList<>();
        account.add(UserUtils.formatYxAccount(uid));


        eventSubscribeRequest = new EventSubscribeRequest();
        eventSubscribeRequest.setEventType(1);
        eventSubscribeRequest.setPublishers(account);
        eventSubscribeRequest.setExpiry(30 * 60);
        NIMClient.getService(EventSubscribeService.class)
                .subscribeEvent(eventSubscribeRequest)
                .setCallback(new RequestCallbackWrapper<List<String>>() {
                    @Override
                    public void onResult(int code, List<String> result, Throwable exception) {
                        //完成订阅回调
                        LogUtil.i(TAG, " code = " + code + "  result = " + JSONTools.jsonToString(result));
                    }
                });

        // Events are checked in order, and the first one whose type is not 1 ends processing of
        // the whole batch. For the peer's account, value 1 shows 在线 with the green badge, and any
        // other value shows 离线 with the grey one.
        mEventObserver = new Observer<List<Event>>() {
            @Override
            public void onEvent(List<Event> events) {
                //处理订阅事件
                if (events != null) {
                    for (int i = 0; i < events.size(); i++) {
                        Event event = events.get(i);
                        if (event.getEventType() != 1) {
                            return;
                        }
                        if (UserUtils.formatYxAccount(uid).equals(event.getPublisherAccount())) {
                            tvSubtitle.setText(event.getEventValue() == 1 ? "在线" : "离线");
                            ivStatus.setImageResource(event.getEventValue() == 1 ? R.drawable.bg_44c57c_fillet3 : R.drawable.bg_99_fillet3);
                        }


                    }
                }

            }
        };
        // Registered after the request is sent; onDestroy removes it when it is non-null.
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(mEventObserver, true);

    }

    private void unSubscribeEvent() {
        // No request exists if initIm never built a session, so there is nothing to cancel.
        if (eventSubscribeRequest != null) {
            NIMClient.getService(EventSubscribeService.class).unSubscribeEvent(eventSubscribeRequest);
        }

    }


    //</editor-fold>

}
