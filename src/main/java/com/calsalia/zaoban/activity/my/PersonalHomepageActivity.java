/*
 * Shows a user profile page: a header with name, age, gender, badges and counts, an album banner,
 * an optional audio intro, and a paged list of the user's posts with video auto-play. initView
 * builds the title bar, the playback band and the post list, then requests the profile.
 * homePageSuccess fills the header, stores uid and asks for page 1 of that uid's posts.
 * userInventionSuccess fills the adapter and toggles the empty view. Deleting a post goes through
 * a confirm dialog, and delInventionSuccess reloads page 1. An EditPersonalEvent re-requests the
 * whole profile.
 */
package com.calsalia.zaoban.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.InventionBean;
import com.ai.xuyan.lib_net.request.DelInventionRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.CustomDialog;
import com.calsalia.zaoban.activity.dialog.DialogViewPicture;
import com.calsalia.zaoban.activity.my.contract.PersonalContract;
import com.calsalia.zaoban.activity.my.presenter.PersonalPresenter;
import com.calsalia.zaoban.adapter.BannerPlayAdapter;
import com.calsalia.zaoban.adapter.PersonalHomeAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.EditPersonalEvent;
import com.calsalia.zaoban.tools.ScrollCalculatorHelper;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.Utils;
import com.calsalia.zaoban.ui.titlebar.PersoalHomeInterface;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.view.audio.PlayAudioView;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.qfxl.view.banner.Banner;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/PersonalHomepageActivity")
public class PersonalHomepageActivity extends BaseActivity implements PersonalContract.View {

    /**
     * The bound view fields are assigned by PersonalHomepageActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.id_personal_recyclerview)
    SwipeRecyclerView id_personal_recyclerview;
    @BindView(R.id.tv_with_name)
    TextView tv_with_name;
    @BindView(R.id.iv_with_vip)
    ImageView iv_with_vip;
    @BindView(R.id.iv_play_with_age_bg)
    ImageView iv_play_with_age_bg;
    @BindView(R.id.iv_with_real)
    ImageView iv_with_real;
    @BindView(R.id.tv_with_age)
    TextView tv_with_age;
    @BindView(R.id.tv_with_fans_num)
    TextView tv_with_fans_num;
    @BindView(R.id.tv_with_like_num)
    TextView tv_with_like_num;
    @BindView(R.id.tv_with_id)
    TextView tv_with_id;
    @BindView(R.id.ll_play_with_age)
    LinearLayout ll_play_with_age;
    @BindView(R.id.tv_with_address)
    TextView tv_with_address;
    @BindView(R.id.tv_with_title)
    TextView tv_with_title;
    @BindView(R.id.btn_fabu_sure)
    Button btn_fabu_sure;
    @BindView(R.id.pav_audio_play)
    PlayAudioView pav_audio_play;
    @BindView(R.id.tv_home_invention_num)
    TextView tv_home_invention_num;
    @BindView(R.id.ll_audio_intro)
    LinearLayout ll_audio_intro;
    @BindView(R.id.banner)
    Banner otherBanner3;
    @BindView(R.id.sc_play_with)
    ScrollView sc_play_with;
    @BindView(R.id.ll_personal_sc)
    LinearLayout ll_personal_sc;
    @BindView(R.id.ll_invention_empty)
    LinearLayout ll_invention_empty;
    /**
     * presenter
     */
    private PersonalPresenter presenter;

    /**
     * 动态data解析
     */
    private PersonalHomeAdapter inventionListAdapter;
    /**
     * Holds 0 until the first homepage response arrives; post loading and the ID copied on tap
     * both read it.
     */
    private int uid;

    /**
     * dialog 删除
     */
    CustomDialog customDialog;
    /**
     * Receives the album paths in homePageSuccess and is replaced by a one-path list when a post
     * image is opened.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_homepage;
    }

    /**
     * 视频自动播放
     */
    ScrollCalculatorHelper scrollCalculatorHelper;

    @Override
    protected void initView() {
        setTitle("个人主页");
        setTitleTransparent();
        setTitle("");
        setLeftImg(R.mipmap.ic_back_white);
        sc_play_with.setFocusableInTouchMode(true);
        sc_play_with.requestFocus();
        setEditBtn(view -> {
            //跳转到个人信息编辑
            StartActivityTools.toPersonalInfoEditActivity();
        });
        //视屏播放
        fullScreen(this,false);
        // The band is 360dp tall and centred on the screen. On a 1920px screen at 3x density,
        // 180dp is 540px, so playTop is 960-540=420 and playBottom is 960+540=1500.
        int playTop = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, 180);
        int playBottom = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, 180);
        // The helper gets the player view id and this band, and the list's scroll listener calls
        // it.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTop, playBottom);
        // The adapter must exist before the profile request, because the post callbacks that
        // follow it write into inventionListAdapter.
        initInventionAdaper();
        //查看个人信息
        homepage();
    }

    private void homepage() {
        //查看个人信息
        SkillHomepageRequest request = new SkillHomepageRequest();
        // The request is sent with no fields set; its result comes back through homePageSuccess or
        // showError.
        getPresenter().homePage(request);
    }

    /**
     * Copies paging and owner into the request; the reply lands in userInventionSuccess, which
     * replaces the adapter data.
     */
    private void userInvention(int page, int num, int uid) {
        //查看用户动态
        UserInventionRequest request = new UserInventionRequest();
        request.setNum(num);
        request.setPage(page);
        request.setUid(uid);
        getPresenter().userInvention(request);
    }

    private void initInventionAdaper() {
        // The adapter starts with null data. Each callback below indexes getData() by the position
        // the adapter reports.
        inventionListAdapter = new PersonalHomeAdapter(PersonalHomepageActivity.this, null, true, new PersoalHomeInterface() {
            @Override
            public void callback(int p) {
                //跳转到评论详情
                InventionBean bean = inventionListAdapter.getData().get(p);
                StartActivityTools.toFindCommentDetailsActivity(bean.getUid(), bean.getIvid());
            }

            @Override
            public void imgvew(String path) {
                //个人主页——查看图片
                // stringList is shared with the banner adapter, so a new list holds just the
                // tapped image and the album is left as it is.
                stringList = new ArrayList<>();
                stringList.add(path);
                //弹窗查看图片
                DialogViewPicture viewPicture = new DialogViewPicture(PersonalHomepageActivity.this, stringList, 0, new SkillInterface() {
                    @Override
                    public void parameter(String name, int id) {

                    }
                });
                viewPicture.show(Gravity.BOTTOM);
            }

            @Override
            public void delete(int position) {
                //确定删除动态
                initDilog("删除动态", "确定删除动态吗？", new CustomDialog.OnBtnClickLister() {
                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void sure() {
                        //删除动态
                        DelInventionRequest request = new DelInventionRequest();
                        // The post id is read from the adapter's data at the moment of
                        // confirmation, not when the dialog was opened.
                        request.setIvid(inventionListAdapter.getData().get(position).getIvid());
                        getPresenter().delInvention(request);
                    }
                });
            }
        });
        // Kept in a field because the scroll listener reads the first and last visible positions
        // from it.
        linearLayoutManager = new LinearLayoutManager(this);
        id_personal_recyclerview.setLayoutManager(linearLayoutManager);
        id_personal_recyclerview.setAdapter(inventionListAdapter);
        id_personal_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!mFull) {
                    // The last argument is the span of the visible range; with items 2 to 4 on
                    // screen it is 4-2=2.
                    scrollCalculatorHelper.playVideoAuto(
                            recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
    }

    @Override
    protected void regUIEvent() {
        btn_fabu_sure.setOnClickListener(v -> StartActivityTools.toFindFabuActivity());
        tv_with_id.setOnClickListener(v -> {
            // Copies uid as a decimal string, which is "0" if the profile has not loaded yet.
            copyTextToClipboard(uid + "");
        });
    }

    /**
     * Creates the dialog only once, then shows it and sets its title, text and listener on every
     * call.
     */
    private void initDilog(String title, String context, CustomDialog.OnBtnClickLister lister) {
        if (customDialog == null) {
            customDialog = new CustomDialog(this);
        }
        customDialog.show();
        customDialog.setTilte(title);
        customDialog.setContext(context);
        customDialog.setOnBtnClickLister(lister);
    }

    String imageString, nickname;
    LinearLayoutManager linearLayoutManager;

    /**
     * Turning off child clipping on the ViewPager together with a 10dp page margin lets the
     * neighbouring pages show beside the current one. An offscreen limit of 3 keeps three pages on
     * each side loaded. Each call installs a new adapter whose page-click callback does nothing.
     */
    private void setBanner(List<String> stringList) {
        otherBanner3.getViewPager().setClipChildren(false);
        otherBanner3.setPageMargin(Utils.dp2px(PersonalHomepageActivity.this, 10))
                .setOffscreenPageLimit(3)
                .setAdapter(new BannerPlayAdapter(PersonalHomepageActivity.this, stringList, position -> {

                }));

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
    public void showError(String message) {
        // A null or empty message produces no toast.
        if (StringTools.isNotEmpty(message))
            toast(message);
    }

    @Override
    public void homePageSuccess(SkillHomepageResponse response) {
        // uid has to be stored before getUserInvention, since that method reads the field.
        uid = response.getUid();
        getUserInvention();
        //个人信息
        imageString = response.getAvatar();
        tv_with_title.setText(response.getTitle());
        tv_with_address.setText(response.getAddress());
        tv_with_like_num.setText("点赞：" + response.getLike_num());
        tv_with_fans_num.setText("粉丝：" + response.getFans_num());
        nickname = response.getNickname();
        tv_with_name.setText(nickname);
        tv_with_age.setText(String.valueOf(response.getAge()));
        tv_with_id.setText("ID：" + response.getUid());
        //个人等级
        if (response.getLevel() == null || "".equals(response.getLevel())) {
        } else {
            Glide.with(this).load(Constants.IMG_PATH + response.getLevel().getImg()).into(iv_with_vip);
        }
        //audio
        if (StringTools.isNotEmpty(response.getAudio())) {
            ll_audio_intro.setVisibility(View.VISIBLE);
            pav_audio_play.setVisibility(View.VISIBLE);
            pav_audio_play.setImaDelVisibility(View.GONE);
            pav_audio_play.setPath(Constants.IMG_PATH + response.getAudio());
        } else {
            ll_audio_intro.setVisibility(View.GONE);
        }
        //real_face
        if (response.getReal_name() == 1) {
            iv_with_real.setVisibility(View.VISIBLE);
        } else {
            iv_with_real.setVisibility(View.GONE);
        }
        //个人信息
        if (response.getGender() == 1) {
            ll_play_with_age.setBackgroundResource(R.drawable.login_boy);
            iv_play_with_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            ll_play_with_age.setBackgroundResource(R.drawable.login_zl);
            iv_play_with_age_bg.setImageResource(R.mipmap.ic_gender_girl);
        }
        //相册
        stringList = response.getImg();
        setBanner(stringList);
    }

    /**
     * Always asks for page 1 with 20 items, so each reload replaces the list rather than appending
     * to it.
     */
    private void getUserInvention() {
        userInvention(1, 20, uid);
    }

    @Override
    public void userInventionSuccess(UserInventionResponse response) {
        //动态
        tv_home_invention_num.setText(String.format("动态（%d）", response.getTotal()));
        inventionListAdapter.setData(response.getData());
        // The empty view appears when the data is null or has no items.
        if (inventionListAdapter.getData() == null ||inventionListAdapter.getData().size()<1){
            ll_invention_empty.setVisibility(View.VISIBLE);
        } else {
            ll_invention_empty.setVisibility(View.GONE);}

    }

    @Override
    public void commentListSuccess(CommentListResponse response) {
        //评论列表
    }

    @Override
    public void delInventionSuccess() {
        //删除动态
        getUserInvention();
    }

    /**
     * Built on first use, with its context and view set before it is returned, so every call after
     * that shares one presenter.
     */
    @Override
    public PersonalPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PersonalPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    /**
     * EventBus delivers this on the main thread. Re-requesting the profile also reloads the posts
     * through homePageSuccess.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EditPersonalEvent event) {
        //查看个人信息
        homepage();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view field is null once unbind has run, so it is checked before stopping playback.
        if (pav_audio_play != null)
            pav_audio_play.stopPlayAudio();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked for null for the same reason as in onDestroy, since the binding may already be
        // cleared.
        if (ll_personal_sc != null) {
            ll_personal_sc.setFocusable(true);
            ll_personal_sc.setFocusableInTouchMode(true);
        }
    }

    /**
     * The scroll listener reads this flag and runs auto-play checks only while it is false.
     */
    boolean mFull = false;

}
