/*
 * Shows one post, identified by the ids in the intent extras KEY_INT (author uid) and KEY_INT1
 * (post ivid), together with a paged list of its replies. initView asks the lazily built presenter
 * for the post detail and the first reply page, and the presenter answers through the View
 * callbacks below. invDetailSuccess fills the header and picks one media layout: a video player, a
 * single sized image or a three-column image grid. Reply paging is shared between onRefresh,
 * onLoadMore, replyListSuccess and showError through pageNo and loadingMore. Reply taps open a
 * detail dialog, long presses open a delete/report dialog, and sending a reply reloads page one.
 */
package com.calsalia.zaoban.activity.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.ReplyListBean;
import com.ai.xuyan.lib_net.request.DelReplyRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.InvDetailRequest;
import com.ai.xuyan.lib_net.request.InvReplyRequest;
import com.ai.xuyan.lib_net.request.LikeReplyRequest;
import com.ai.xuyan.lib_net.request.ReplyListRequest;
import com.ai.xuyan.lib_net.response.InvDetailResponse;
import com.ai.xuyan.lib_net.response.ReplyListResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogCommentDetail;
import com.calsalia.zaoban.activity.dialog.DialogInvent;
import com.calsalia.zaoban.activity.dialog.DialogViewPicture;
import com.calsalia.zaoban.activity.find.contract.FindCommentDetailContract;
import com.calsalia.zaoban.activity.find.presenter.FindCommentDetailPresenter;
import com.calsalia.zaoban.adapter.FindCommentDetailsAdapter;
import com.calsalia.zaoban.adapter.RecyclerviewImageAdapter;
import com.calsalia.zaoban.base.BaseNoActivity;
import com.calsalia.zaoban.bean.Video;
import com.calsalia.zaoban.tools.ScreenUtil;
import com.calsalia.zaoban.tools.ScreenUtils;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.video.SampleCoverVideo;
import com.calsalia.zaoban.view.ContainsEmojiEditText;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.xlf.nrl.NsRefreshLayout;

import java.util.List;

/**
 * 说说
 */

@Route(path = "/activity/find/FindCommentDetailsActivity")
public class FindCommentDetailsActivity extends BaseNoActivity implements FindCommentDetailContract.View, NsRefreshLayout.NsRefreshLayoutListener{

    @BindView(R.id.video_find_player)
    SampleCoverVideo video_find_player;
    @BindView(R.id.iv_find_comment_avatar)
    ImageView iv_find_comment_avatar;
    @BindView(R.id.iv_find_detail_level)
    ImageView ivFindDetailLevel;
    @BindView(R.id.iv_find_comment_name)
    TextView iv_find_comment_name;
    @BindView(R.id.iv_find_comment_content)
    TextView iv_find_comment_content;
    @BindView(R.id.iv_find_comment_diff_time)
    TextView iv_find_comment_diff_time;
    @BindView(R.id.tv_find_comment_um)
    TextView tv_find_comment_um;
    @BindView(R.id.bt_find_comment_gz)
    Button bt_find_comment_gz;
    @BindView(R.id.et_find_detail_content)
    ContainsEmojiEditText etFindDetailContent;
    @BindView(R.id.btn_find_play)
    Button btnFindPlay;
    @BindView(R.id.srl_find_xq)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.ll_find_detail_age)
    LinearLayout llFindDetailAge;
    @BindView(R.id.iv_find_detail_age_bg)
    ImageView ivFindDetailAgeBg;
    @BindView(R.id.tv_find_detail_age)
    TextView tvFindDetailAge;
    /**
     * Reused for every page request. initView sets the ivid once, and invList overwrites only the
     * page number before each call.
     */
    private ReplyListRequest replyListRequest = new ReplyListRequest();
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    public final static String TAG = "FindCommentDetailsActivity";
    /**
     * uid and ivid default to 0 when the extra is absent. is_like holds the follow state last
     * drawn by setFocusOnView, and followUser sends it as the request type.
     */
    private int uid, ivid,is_like;
    private FindCommentDetailPresenter presenter;
    private DialogInvent dialogInvent;
    /**
     * Page of replies last requested, starting at 1. Page 1 replaces the adapter's list and later
     * pages append to it.
     */
    private int pageNo = 1;
    /**
     * True only from onLoadMore until that page's result or error arrives, so showError knows
     * whether to step pageNo back.
     */
    private boolean loadingMore = false;
    private InputMethodManager mInputManager;

    @BindView(R.id.rv_find_xq)
    RecyclerView rv_find_xq;
    private RecyclerviewImageAdapter imageAdapter;
    /**
     * Set only in the single-image branch of invDetailSuccess, which is also the only branch that
     * makes ivDetailImage visible to be tapped.
     */
    private List<String> singleImgUrl;
    private DialogViewPicture viewPicture;
    @BindView(R.id.iv_detail_image)
    RoundAngleImageView ivDetailImage;

    @BindView(R.id.rv_find_xq_pl)
    RecyclerView rv_find_xq_pl;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_find_xq;
    }

    /**
     * The listener is registered and the input manager fetched here so that later steps can use
     * them. The ivid must be read before invDetail and before it is copied into replyListRequest,
     * or both requests would carry 0.
     */
    @Override
    protected void initView() {
        nsRefreshLayout.setRefreshLayoutListener(this);
        mInputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        uid = getIntent().getIntExtra("KEY_INT", 0);
        ivid = getIntent().getIntExtra("KEY_INT1", 0);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        invDetail();
        replyListRequest.setIvid(ivid);
        invList();
        initFindAdaptr();
    }

    /**
     * Sends the current pageNo. The result arrives in replyListSuccess or showError.
     */
    private void invList() {
        replyListRequest.setPage(pageNo);
        getPresenter().replyList(replyListRequest);
    }

    private FindCommentDetailsAdapter findCommentDetailsAdapter;

    /**
     * The adapter starts with null data and is filled by replyListSuccess. Each listener callback
     * gets an adapter position and reads the bean from getData() at that moment.
     */
    private void initFindAdaptr() {
        findCommentDetailsAdapter = new FindCommentDetailsAdapter(this, null);
        rv_find_xq_pl.setLayoutManager(new LinearLayoutManager(this));
        rv_find_xq_pl.setAdapter(findCommentDetailsAdapter);
        findCommentDetailsAdapter.setClickLister(new FindCommentDetailsAdapter.FindCommentClickLister() {
            @Override
            public void replay(int poision) {
                // Both reply and view-reply open the same detail dialog for the tapped bean.
                initDialog(findCommentDetailsAdapter.getData().get(poision));
            }

            @Override
            public void viewReplay(int poision) {
                initDialog(findCommentDetailsAdapter.getData().get(poision));
            }

            @Override
            public void like(int poision) {
                LikeReplyRequest likeReplyRequest = new LikeReplyRequest();
                ReplyListBean bean = findCommentDetailsAdapter.getData().get(poision);
                likeReplyRequest.setRid(bean.getRid());
                // The adapter has already flipped is_like, so 1 (just liked) sends 1 and anything
                // else 2. likeReplySuccess leaves the adapter untouched, so the shown state
                // does not change here.
                likeReplyRequest.setType(bean.getIs_like() == 1 ? 1 : 2);
                getPresenter().likeReply(likeReplyRequest, poision);
            }

            @Override
            public void itemLongClick(int poision) {
               delInvenDialog(poision);
            }
        });
    }

    private void delInvenDialog(int poision) {
        // the delete option depends on the clicked item, so the dialog is built per item
        dialogInvent = new DialogInvent(this, findCommentDetailsAdapter.getData().get(poision).getIs_self() == 1);
        dialogInvent.show(Gravity.BOTTOM);
        dialogInvent.setInvenText( findCommentDetailsAdapter.getData().get(poision).getNickname() +":"+findCommentDetailsAdapter.getData().get(poision).getContent() );
        dialogInvent.setBtnClickLister(new DialogInvent.BtnClickLister() {

            @Override
            public void del() {
                DelReplyRequest delReplyRequest = new DelReplyRequest();
                delReplyRequest.setRid(findCommentDetailsAdapter.getData().get(poision).getRid());
                getPresenter().delReply(delReplyRequest, poision);
            }

            @Override
            public void report() {
                DelReplyRequest delReplyRequest = new DelReplyRequest();
                delReplyRequest.setRid(findCommentDetailsAdapter.getData().get(poision).getRid());
                getPresenter().report(delReplyRequest);
            }

            @Override
            public void cancle() {

            }

        });
    }

    /**
     * Stores the state first, because followUser reads is_like right after. A value of 1 picks the
     * first label, blue text and the enabled background; any other value picks the second label,
     * white text and the disabled background.
     */
    private void setFocusOnView(int is_follow) {
        is_like=is_follow;
        bt_find_comment_gz.setText(is_follow == 1 ? "已关注" : "关注");
        if (is_follow == 1) {
            bt_find_comment_gz.setTextColor(getResources().getColor(R.color.color_3981fe));
            bt_find_comment_gz.setBackgroundResource(R.drawable.bt_userfocus_en);
        } else {
            bt_find_comment_gz.setTextColor(getResources().getColor(R.color.white));
            bt_find_comment_gz.setBackgroundResource(R.drawable.bt_userfocus_dis);
        }
    }

    private void invDetail() {
        InvDetailRequest invDetailRequest = new InvDetailRequest();
        invDetailRequest.setIvid(ivid);
        getPresenter().invDetail(invDetailRequest);
    }

    /**
     * Sent after the toggle, so the type is the new state: 1 when the button has just switched to
     * followed, 2 when it has switched back.
     */
    private void followUser() {
        FollowUserRequest followUserRequest = new FollowUserRequest();
        followUserRequest.setUid(uid);
        followUserRequest.setType(is_like);
        getPresenter().followUser(followUserRequest);
    }

    /**
     * A new dialog is built on each tap, and the field keeps only the latest one.
     */
    private void initDialog(ReplyListBean replyListBean) {
        commentDetail = new DialogCommentDetail(this,replyListBean);
        commentDetail.show(Gravity.BOTTOM);
    }
    DialogCommentDetail commentDetail;
    @Override
    protected void regUIEvent() {
        // The button flips its look before any network reply: 1 becomes 2, and anything else,
        // including the initial 0, becomes 1. followUserSuccess does nothing, so a failed request
        // leaves the new look in place.
        bt_find_comment_gz.setOnClickListener(v -> {
            setFocusOnView(is_like == 1 ? 2 : 1);
            followUser();
        });
        // Empty input only shows a toast. Otherwise the text is posted for this ivid, and
        // invReplySuccess clears the field.
        btnFindPlay.setOnClickListener(v -> {
            String context=getEtitText(etFindDetailContent);
            if (StringTools.isEmpty(context)){
                toast(getString(R.string.s_please_input_context));
                return;
            }
            InvReplyRequest invReplyRequest=new InvReplyRequest();
            invReplyRequest.setContent(context);
            invReplyRequest.setIvid(ivid);
            getPresenter().invReply(invReplyRequest);
        });
        // Opens the keyboard on the reply field as soon as the screen is set up.
        showSoftInput();
        etFindDetailContent.setOnClickListener(v -> {
        });
        iv_find_comment_avatar.setOnClickListener(v -> StartActivityTools.toPlayWithDataActivity(uid));
        // Opens the picture viewer on singleImgUrl starting at index 0. The callback passed in
        // ignores its arguments.
        ivDetailImage.setOnClickListener(v -> {
            viewPicture = new DialogViewPicture(this,singleImgUrl, 0, new SkillInterface() {
                @Override
                public void parameter(String name, int id) {

                }
            });
            viewPicture.show(Gravity.CENTER);
        });
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Besides the progress dialog, both pull indicators are stopped, so a request that ends this
     * way never leaves a spinner running.
     */
    @Override
    public void hideLoading() {
        dismissProgress();
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    /**
     * A failed load-more moves pageNo back. An empty message only stops the refresh indicators,
     * without a toast.
     */
    @Override
    public void showError(String message) {
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        if (StringTools.isNotEmpty(message)) {
            toast(message);
        }
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void invDetailSuccess(InvDetailResponse mInvDetailResponse) {
        // A null response or a null bound view leaves the screen as it is.
        if(mInvDetailResponse==null||iv_find_comment_content==null){
            return;
        }
        setFocusOnView(mInvDetailResponse.getIs_follow());
        tvFindDetailAge.setText(String.valueOf(mInvDetailResponse.getAge()));
        // Gender 1 selects the boy background and icon. Every other value selects the girl ones.
        if (mInvDetailResponse.getGender() == 1) {
            llFindDetailAge.setBackgroundResource(R.drawable.login_boy);
            ivFindDetailAgeBg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            llFindDetailAge.setBackgroundResource(R.drawable.login_zl);
            ivFindDetailAgeBg.setImageResource(R.mipmap.ic_gender_girl);
        }
        // The level badge is loaded only when a level object is present. Otherwise the view keeps
        // whatever it showed before.
        if (mInvDetailResponse.getLevel() != null)
            Glide.with(this).load(Constants.IMG_PATH + mInvDetailResponse.getLevel().getImg()).into(ivFindDetailLevel);
        iv_find_comment_content.setText(mInvDetailResponse.getContent());
        iv_find_comment_name.setText(mInvDetailResponse.getNickname());
        iv_find_comment_diff_time.setText(mInvDetailResponse.getDiff_time() + "·" + mInvDetailResponse.getLocation());
        // Shows the reply count in parentheses inside the label.
        tv_find_comment_um.setText("评论（" + String.valueOf(mInvDetailResponse.getReply())+")");
        Glide.with(this).load(Constants.IMG_PATH + mInvDetailResponse.getAvatar()).into(iv_find_comment_avatar);
        // A non-empty video path takes priority over images. It hides both image views and builds
        // the player with the path appended to Constants.IMG_PATH.
        if(StringTools.isNotEmpty(mInvDetailResponse.getVideo())) {
            video_find_player.setVisibility(View.VISIBLE);
            rv_find_xq.setVisibility(View.GONE);
            ivDetailImage.setVisibility(View.GONE);
            Video videoModel = new Video();
            videoModel.setVideoUrl(Constants.IMG_PATH + mInvDetailResponse.getVideo());
            onBind(videoModel);
        }else {
            // A null image list changes no media view. One image uses the sized single view. Any
            // other count, including zero, uses the grid.
            if (mInvDetailResponse.getImg() != null) {
                if (mInvDetailResponse.getImg().size() == 1) {
                    video_find_player.setVisibility(View.GONE);
                    rv_find_xq.setVisibility(View.GONE);
                    ivDetailImage.setVisibility(View.VISIBLE);
                    singleImgUrl=mInvDetailResponse.getImg();
                    // The bitmap is requested at its original size so that its real width and
                    // height can drive the view size.
                    Glide.with(this).asBitmap().load( Constants.IMG_PATH + mInvDetailResponse.getImg().get(0)).centerCrop().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();

                            // A tall image is capped at a third of the display height, and its
                            // width is scaled to keep the aspect ratio. With a display of
                            // 1080x1920 and an image of 1000x3000, the height is 640 and the width
                            // is 640*1000/3000=213.
                            if (ScreenUtil.getDisplayHeight() / 3 < imageHeight) {
                                int setImgHeith = (ScreenUtil.getDisplayHeight() / 3);
                                int setImgWith = setImgHeith * imageWidth / imageHeight;
                                // A very narrow result is widened to one sixth of the display
                                // width, and the height is recomputed and kept at most at the cap.
                                // An image of 200x4000 gives a width of 32, which is raised to
                                // 180; 180*4000/200=3600 is then capped to 640, so the view is
                                // 180x640.
                                if (setImgWith < ScreenUtil.getDisplayWidth() / 6) {
                                    setImgWith = ScreenUtil.getDisplayWidth() / 6;
                                    setImgHeith = Math.min(setImgWith * imageHeight / imageWidth, setImgHeith);
                                }
                                ViewGroup.LayoutParams para = ivDetailImage.getLayoutParams();
                                para.height = setImgHeith;
                                para.width = setImgWith;
                                ivDetailImage.setImageBitmap(resource);
                            } else {
                                // An image no taller than the cap fills the display width minus
                                // the x127 dimension, with its height scaled to match. If 900 px
                                // remain, an 800x400 image gets 900*400/800=450.
                                int imgWith = ScreenUtil.getDisplayWidth() - (int) getResources().getDimension(R.dimen.x127);
                                int height = imgWith * imageHeight / imageWidth;
                                ViewGroup.LayoutParams para = ivDetailImage.getLayoutParams();
                                para.height = height;
                                para.width = imgWith;
                                ivDetailImage.setImageBitmap(resource);
                            }
                        }
                    });
                } else {
                    // Several images go into a three-column grid, with a new adapter built for
                    // this response's list.
                    video_find_player.setVisibility(View.GONE);
                    rv_find_xq.setVisibility(View.VISIBLE);
                    ivDetailImage.setVisibility(View.GONE);
                    imageAdapter = new RecyclerviewImageAdapter(this, mInvDetailResponse.getImg());
                    rv_find_xq.setLayoutManager(new GridLayoutManager(this, 3));
                    rv_find_xq.setAdapter(imageAdapter);
                }
            }
        }

    }

    @Override
    public void followUserSuccess(int type) {

    }

    /**
     * A null response counts as an error. showError(null) then rolls back a pending load-more
     * without showing a toast.
     */
    @Override
    public void replyListSuccess(ReplyListResponse response) {
        if (response != null) {
            loadingMore = false;
            if (pageNo == 1) {
                findCommentDetailsAdapter.setData(response.getData());
            } else {
                findCommentDetailsAdapter.addData(response.getData());
            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
        } else {
            showError(null);
        }
    }

    /**
     * After a post, the list reloads from page 1 so the new reply appears. The input field is then
     * cleared and the keyboard closed.
     */
    @Override
    public void invReplySuccess() {
        pageNo=1;
        invList();
        hideSoftInput();
    }

    /**
     * Removes the item in the adapter's own list and hands that list back through setData to
     * refresh the display.
     */
    @Override
    public void delReplySuccess(int position) {
        List<ReplyListBean>replyListBeans=findCommentDetailsAdapter.getData();
        replyListBeans.remove(position);
        findCommentDetailsAdapter.setData(replyListBeans);
    }

    @Override
    public void reportsSuccess() {

    }

    @Override
    public void likeReplySuccess(int position, int type) {

    }

    /**
     * Created on first use, then given this context and view so that callbacks can come back here.
     * Every request in this class goes through this method.
     */
    @Override
    public FindCommentDetailPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FindCommentDetailPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    private void showSoftInput() {
        //自动等待弹出键盘
        etFindDetailContent.requestFocus();
        // Deferring the call with post lets the view be attached before the keyboard is asked to
        // open on it.
        etFindDetailContent.post(new Runnable() {

            @Override
            public void run() {
                mInputManager.showSoftInput(etFindDetailContent, 0);
            }
        });
    }

    /**
     * Clears the typed text and closes the keyboard, but only while the view is still bound.
     */
    private void hideSoftInput() {
        if (null != etFindDetailContent) {
            etFindDetailContent.setText("");
            //隐藏软键盘
            mInputManager.hideSoftInputFromWindow(etFindDetailContent.getWindowToken(), 0);
        }
    }

    /**
     * Treats any keyboard height other than zero, as reported by ScreenUtils, as the keyboard
     * being open.
     */
    private boolean isSoftInputShow() {
        return ScreenUtils.getKeyBoardHeight(this) != 0;
    }


    /**
     * Clears loadingMore so that a failed refresh does not step pageNo below 1.
     */
    @Override
    public void onRefresh() {
        loadingMore = false;
        pageNo = 1;
        invList();
    }

    @Override
    public void onLoadMore() {
        // pageNo advances before the request is sent, and showError moves it back when the
        // request fails.
        pageNo++;
        loadingMore = true;
        invList();
    }

    /**
     * The thumbnail view is created here and handed to the builder. frame(100) asks Glide for a
     * center-cropped frame at 100 microseconds into the video.
     */
    public void onBind(Video videoModel) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(videoModel.getVideoUrl()).apply(
                new RequestOptions().frame(100)
                        .centerCrop()).into(imageView);

        // setPlayTag(TAG) ties the player to this activity's tag. Touch gestures are off, and the
        // player starts at position 0.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(videoModel.getVideoUrl())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setNeedShowWifiTip(false)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // While inline, playback starts muted. Leaving fullscreen mutes again, and
                        // entering it unmutes.
                        if (!video_find_player.isIfCurrentIsFullscreen()) {
                            //静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The title comes from the first extra argument of the callback, cast to
                        // String.
                        video_find_player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(video_find_player);
        //隐藏标题和返回按钮
        video_find_player.getTitleTextView().setVisibility(View.GONE);
        video_find_player.getBackButton().setVisibility(View.GONE);
        //点击进入全屏
        video_find_player.setOnClickListener(v -> resolveFullBtn(video_find_player));
        video_find_player.getSurfaceContainer().setOnClickListener(v -> resolveFullBtn(video_find_player));
        video_find_player.getThumbImageViewLayout().setOnClickListener(v -> resolveFullBtn(video_find_player));

    }

    /**
     * Every tap on the player, its surface or its thumbnail calls this to open the video in window
     * fullscreen.
     */
    private void resolveFullBtn(final SampleCoverVideo sampleCoverVideo) {
        sampleCoverVideo.startWindowFullscreen(this, true, true);

    }

}
