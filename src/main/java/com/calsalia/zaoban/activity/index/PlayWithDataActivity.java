/*
 * Shows another user's profile page: it reads the user id from the launching intent, builds three
 * tabs (skills, posts, reviews) in a view pager linked to a MagicIndicator tab strip, and asks the
 * presenter for the homepage data. The presenter calls back into the View methods. homePageSuccess
 * fills the header views, the photo banner and the audio intro, and hands the response to the
 * skill tab. Follow clicks store the requested state in pendingFollow and send a request, and
 * followSuccess commits it. Order matters in initView: the tab list must exist before the adapter
 * is built, and the skill fragment must exist before any homepage result arrives.
 */
package com.calsalia.zaoban.activity.index;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.index.contract.PlayWithDataContract;
import com.calsalia.zaoban.activity.index.presenter.PlayWithDataPresenter;
import com.calsalia.zaoban.adapter.BannerPlayAdapter;
import com.calsalia.zaoban.adapter.MagicIndicatorPagerAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.bean.PlayFramentBean;
import com.calsalia.zaoban.fragment.playwith.PlayCommentFrgment;
import com.calsalia.zaoban.fragment.playwith.PlayInventionFrgment;
import com.calsalia.zaoban.fragment.playwith.PlaySkillFrgment;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.Utils;
import com.calsalia.zaoban.view.ViewPagerForScrollView;
import com.calsalia.zaoban.view.audio.PlayAudioView;
import com.qfxl.view.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Registered under this path for ARouter navigation, and acts as the View the presenter reports
 * results to.
 */
@Route(path = "/activity/PlayWithDataActivity")
public class PlayWithDataActivity extends BaseActivity implements PlayWithDataContract.View {


    @BindView(R.id.banner)
    Banner otherBanner3;
    @BindView(R.id.pav_audio_play)
    PlayAudioView pav_audio_play;//音频
    @BindView(R.id.sc_play_with)
    ScrollView sc_play_with;

    @BindView(R.id.tv_with_name)
    TextView tv_with_name;//名字
    @BindView(R.id.iv_with_vip)
    ImageView iv_with_vip;//vip级别
    @BindView(R.id.iv_play_with_age_bg)
    ImageView iv_play_with_age_bg;
    @BindView(R.id.iv_with_real)
    ImageView iv_with_real;//实名

    @BindView(R.id.tv_with_age)
    TextView tv_with_age;//年龄

    @BindView(R.id.tv_with_fans_num)
    TextView tv_with_fans_num;//粉丝
    @BindView(R.id.tv_with_like_num)
    TextView tv_with_like_num;//点赞
    @BindView(R.id.tv_with_id)
    TextView tv_with_id;//id

    @BindView(R.id.ll_play_with_age)
    LinearLayout ll_play_with_age;//颜色

    @BindView(R.id.tv_with_address)
    TextView tv_with_address;//城市
    @BindView(R.id.tv_with_title)
    TextView tv_with_title;//签名

    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;

    @BindView(R.id.ll_data_sc)
    LinearLayout ll_data_sc;//外层父布局

    @BindView(R.id.ll_audio_intro)
    LinearLayout ll_audio_intro;//音频布局

    //指示条
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPagerForScrollView mViewPager;

    /**
     * Built over mDataList, so it pages through whatever tabs addTitle put in that list.
     */
    private MagicIndicatorPagerAdapter mExamplePagerAdapter;

    //关注
    @BindView(R.id.iv_follow)
    ImageView ivFollow;

    @BindView(R.id.tv_follow)
    TextView tvFollow;


    @BindView(R.id.ll_follow)
    LinearLayout llFollow;

    //私聊
    @BindView(R.id.ll_chat)
    LinearLayout llChat;


    /**
     * Filled by addTitle and read by both the pager adapter and the tab-strip navigator, so all
     * three must share this one list object.
     */
    private List<PlayFramentBean> mDataList;//选项卡fragment

    /**
     * Taken from the "KEY_LONG" intent extra, or 0 when the extra is absent, and used for the
     * homepage request, the chat link and follow requests.
     */
    private long uid;//用户id
    /**
     * Last homepage result, or null until homePageSuccess runs; kept so a tap on the first tab can
     * resend it to the skill fragment.
     */
    private SkillHomepageResponse response;
    private PlayWithDataPresenter presenter;

    /**
     * User id from the server response, copied when the ID text is tapped; stays 0 until the
     * homepage loads.
     */
    private int id;
    /**
     * Image URL prefix from preferences, put in front of the VIP level image path.
     */
    private String BaseUrl;
    /**
     * Flipped after each successful follow request, then reset from the server value in
     * homePageSuccess.
     */
    private int isFollow;//是否关注 0:未关注 1:关注
    /**
     * State the latest follow click asked for (1 follow, 0 unfollow); it only becomes isFollow in
     * followSuccess.
     */
    private int pendingFollow;
    /**
     * Kept from addTitle so homepage data can be pushed into the first tab directly.
     */
    PlaySkillFrgment skillFrgment;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_play_with_data;
    }

    @Override
    protected void initView() {
        BaseUrl = PreferenceUtil.getStringValue(this, "img_path");
        // A missing extra gives uid 0, which is then sent as-is in every request.
        uid = getIntent().getLongExtra("KEY_LONG", 0);
        setTitleTransparent();//透明头部
        setTitle("");
        sc_play_with.setFocusableInTouchMode(true);
        sc_play_with.requestFocus();
        setLeftImg(R.mipmap.ic_back_white);
        fullScreen(this, false);
        sc_play_with.scrollTo(0, 0);
        // Must run before the adapter is created: on the first call mDataList is null and addTitle
        // creates the list the adapter receives.
        addTitle();

        mExamplePagerAdapter = new MagicIndicatorPagerAdapter(getSupportFragmentManager(), mDataList, this);
        mViewPager.setAdapter(mExamplePagerAdapter);
        // Sizes the pager for page 0; onPageSelected repeats this for each page the user switches
        // to.
        mViewPager.resetHeight(0);
        initMagicIndicator1();
        setViewPagerListener();

        // Called last because its success callback uses skillFrgment, which addTitle has just
        // created.
        homepage();

    }

    /**
     * Only 1 shows the followed icon and the unfollow label; 0 and any other value show the plain
     * follow state.
     */
    private void setFollow(int follow) {
        if (follow == 1) {
            ivFollow.setImageResource(R.mipmap.ic_collection_c);
            tvFollow.setText("取消关注");
        } else {
            ivFollow.setImageResource(R.mipmap.ic_collection);
            tvFollow.setText("关注");
        }

    }


    private void setViewPagerListener() {
        // Only onPageSelected does work, resizing the pager to fit the newly selected page.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears and refills the same list rather than replacing it, so any adapter already holding it
     * sees the new tabs; tab order is fixed, with skills at index 0, which the tab click handler
     * relies on.
     */
    private void addTitle() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        } else {
            mDataList.clear();
        }
        PlayFramentBean skillFragment = new PlayFramentBean();
        skillFragment.setTitle("技能");
        // Each tab fragment receives the pager itself.
        skillFrgment = new PlaySkillFrgment(mViewPager);
        skillFragment.setFragment(skillFrgment);
        mDataList.add(skillFragment);

        PlayFramentBean inventionFragment = new PlayFramentBean();
        inventionFragment.setTitle("动态");
        inventionFragment.setFragment(new PlayInventionFrgment(mViewPager));
        mDataList.add(inventionFragment);

        PlayFramentBean commentFragment = new PlayFramentBean();
        commentFragment.setTitle("评价");
        commentFragment.setFragment(new PlayCommentFrgment(mViewPager));
        mDataList.add(commentFragment);


    }


    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getTitle());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PlayWithDataActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PlayWithDataActivity.this, R.color.color_3981FE));
                simplePagerTitleView.setOnClickListener(v -> {
                    // Switches page after a 50 ms delay; for index 0 it also resends the stored
                    // response to the skill fragment, which is still null if the homepage has not
                    // loaded yet.
                    mViewPager.postDelayed(() -> {
                        mViewPager.setCurrentItem(index);
                        //刷新显示
                        if (index == 0) {
                            skillFrgment.setData(response);
                        }
                    }, 50);

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(PlayWithDataActivity.this, R.color.color_3981FE));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip's selection and line in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void homepage() {
        SkillHomepageRequest request = new SkillHomepageRequest();
        // The long uid is narrowed to int for this request; the result comes back through
        // homePageSuccess or showError.
        request.setUid((int) uid);
        getPresenter().homePage(request);
    }

    @Override
    protected void regUIEvent() {
        tv_with_id.setOnClickListener(v -> {
            // Concatenating with "" turns the int into text, so "0" is copied before the profile
            // loads.
            copyTextToClipboard("" + id);
        });

        llChat.setOnClickListener(v -> {
            StartActivityTools.toP2PChatActivity(uid);
        });

        llFollow.setOnClickListener(v -> {
            // State and UI flip in followSuccess, once the request has succeeded.
            pendingFollow = isFollow == 1 ? 0 : 1;

            FollowUserRequest request = new FollowUserRequest();
            request.setUid(uid);
            request.setType(pendingFollow == 1 ? 1 : 2);
            getPresenter().follow(request);
        });
    }

    //头像
    String imageString;
    //用户名
    String nickname;

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String error) {
        // Null or empty messages are dropped without a toast.
        if (StringTools.isNotEmpty(error)) toast(error);
    }

    @Override
    public void homePageSuccess(SkillHomepageResponse response) {


        //是否在线
        if (response.getOnline() == 1) {
            // Other online values leave the title as it is.
            setTitleOnline();
        }

        //头像
        imageString = response.getAvatar();
        //签名
        tv_with_title.setText(response.getTitle());
        //城市
        tv_with_address.setText(response.getAddress());
        //点赞
        tv_with_like_num.setText("点赞：" + response.getLike_num());
        //粉丝
        tv_with_fans_num.setText("粉丝：" + response.getFans_num());

        //用户名
        nickname = response.getNickname();
        tv_with_name.setText(nickname);
        //年龄
        tv_with_age.setText(String.valueOf(response.getAge()));
        //ID
        tv_with_id.setText("ID：" + response.getUid());
        id = response.getUid();

        //是否关注
        isFollow = response.getIs_follow();
        // The server value replaces any local follow state, including one committed by an earlier
        // followSuccess.
        setFollow(response.getIs_follow());

        //vip级别
        if (response.getLevel() != null && !"".equals(response.getLevel())) {
            // The icon URL is the preference prefix followed by the level's image path.
            Glide.with(this).load(BaseUrl + response.getLevel().getImg()).into(iv_with_vip);
        }
        //实名
        if (response.getReal_name() == 1) {
            // A real_name of 1 shows the verified badge; every other value hides it.
            iv_with_real.setVisibility(View.VISIBLE);
        } else {
            iv_with_real.setVisibility(View.GONE);
        }

        //语音
        if (StringTools.isNotEmpty(response.getAudio())) {
            // With audio present, the player is shown with its delete icon hidden and plays from
            // Constants.IMG_PATH plus the returned path; without it, only the outer layout is
            // hidden.
            ll_audio_intro.setVisibility(View.VISIBLE);
            pav_audio_play.setVisibility(View.VISIBLE);
            pav_audio_play.setImaDelVisibility(View.GONE);
            pav_audio_play.setPath(Constants.IMG_PATH + response.getAudio());
        } else {
            ll_audio_intro.setVisibility(View.GONE);

        }

        //男女
        if (response.getGender() == 1) {
            // Gender 1 gets the boy styling; every other value gets the other styling.
            ll_play_with_age.setBackgroundResource(R.drawable.login_boy);
            iv_play_with_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            ll_play_with_age.setBackgroundResource(R.drawable.login_zl);
            iv_play_with_age_bg.setImageResource(R.mipmap.ic_gender_girl);

        }

        //背景图片
        stringList = response.getImg();
        // The banner gets a new adapter for this list on each homepage result.
        setBanner(stringList);

        // Stored before the skill fragment is filled so that later taps on the first tab can reuse
        // it.
        this.response = response;
        skillFrgment.setData(response);

    }

    /**
     * Starts empty and is replaced by the response's image list.
     */
    private List<String> stringList = new ArrayList<>();

    private void setBanner(List<String> stringList) {

        //显示预览
        otherBanner3.getViewPager().setClipChildren(false);
        // With child clipping off on the inner pager, the 10 dp margin and three offscreen pages
        // let the neighbouring photos show beside the current one; the item click callback does
        // nothing.
        otherBanner3.setPageMargin(Utils.dp2px(this, 10))
                .setOffscreenPageLimit(3)
                .setAdapter(new BannerPlayAdapter(this, stringList, position -> {

                }));
    }

    @Override
    public void userInventionSuccess(UserInventionResponse response) {

    }

    @Override
    public void commentListSuccess(CommentListResponse response) {

    }

    @Override
    public void followSuccess() {
        // Commits the clicked state only after success; on failure isFollow and the button are
        // left unchanged, so the next tap retries the same change.
        isFollow = pendingFollow;
        setFollow(isFollow);
    }

    @Override
    public PlayWithDataPresenter getPresenter() {
        // Created lazily on first use and given this activity as both context and view, so every
        // caller gets the same instance.
        if (presenter == null) {
            presenter = new PlayWithDataPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    /**
     * 释放播放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the bound view field can be null by this point.
        if (pav_audio_play != null) {
            pav_audio_play.stopPlayAudio();
        }
    }

    /**
     * 让外层父布局可获取焦点
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (ll_data_sc != null) {
            // Makes the outer layout focusable each time the screen resumes, guarded in case the
            // view field is already null.
            ll_data_sc.setFocusable(true);
            ll_data_sc.setFocusableInTouchMode(true);
        }
    }
}
