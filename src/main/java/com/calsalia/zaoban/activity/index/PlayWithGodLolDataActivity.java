/*
 * Shows one provider's skill profile. initView reads the user id and skill id from the launching
 * intent, then asks the presenter for the skill detail, the first page of comments and the
 * homepage data, and each answer comes back on its own through a View callback. skillDetailSuccess
 * fills the header, price, tag and image views and records the follow state. commentListSuccess
 * feeds the recycler adapter, and homePageSuccess keeps the comment bean for the comment list
 * screen. Every request goes through the single presenter that getPresenter builds on first use.
 */
package com.calsalia.zaoban.activity.index;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.AreasBean;
import com.ai.xuyan.lib_net.bean.CommentBean;
import com.ai.xuyan.lib_net.bean.HerosBean;
import com.ai.xuyan.lib_net.bean.LocationsBean;
import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.SkillDetailRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillDetailResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.index.contract.PlayWitGodLolContract;
import com.calsalia.zaoban.activity.index.presenter.PlayWithGodLolPresenter;
import com.calsalia.zaoban.adapter.PlayLOLRecyclerviewAdapter;
import com.calsalia.zaoban.base.BaseNoActivity;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.view.FlowLayout;
import com.calsalia.zaoban.view.audio.PlayAudioView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 英雄联盟详情
 */
@Route(path = "/activity/PlayWithGodLolDataActivity")
public class PlayWithGodLolDataActivity extends BaseNoActivity implements PlayWitGodLolContract.View {

    @BindView(R.id.id_personal_recyclerview)
    RecyclerView id_personal_recyclerview;
    @BindView(R.id.tv_dashen_areas)
    TextView tv_dashen_areas;
    @BindView(R.id.tv_dashen_name)
    TextView tv_dashen_name;
    @BindView(R.id.tv_dashen_user_nickname)
    TextView tv_dashen_user_nickname;
    @BindView(R.id.tv_dashen_user_nickname_head)
    TextView tv_dashen_user_nickname_head;
    @BindView(R.id.tv_dashen_introduce)
    TextView tv_dashen_introduce;
    @BindView(R.id.tv_dashen_vow)
    TextView tv_dashen_vow;
    @BindView(R.id.tv_dashen_order_time)
    TextView tv_dashen_order_time;
    @BindView(R.id.tv_dashen_heros)
    TextView tv_dashen_heros;
    @BindView(R.id.tv_dashen_gender)
    TextView tv_dashen_gender;
    @BindView(R.id.tv_dashen_gender_num)
    TextView tv_dashen_gender_num;
    @BindView(R.id.tv_dashen_locations)
    TextView tv_dashen_locations;
    @BindView(R.id.tv_dashen_price)
    TextView tv_dashen_price;
    @BindView(R.id.tv_dashen_rate)
    TextView tv_dashen_rate;
    @BindView(R.id.tv_dashen_comment)
    TextView tv_dashen_comment;
    @BindView(R.id.tv_dashen_total)
    TextView tv_dashen_total;
    @BindView(R.id.tv_dashen_uid)
    TextView tv_dashen_uid;
    @BindView(R.id.iv_dashen_avatar)
    ImageView iv_dashen_avatar;
    @BindView(R.id.iv_dashen_avatar_head)
    ImageView iv_dashen_avatar_head;
    @BindView(R.id.iv_dashen_rightbg)
    ImageView iv_dashen_rightbg;
    @BindView(R.id.rl_dashen_jineng_xq)
    RelativeLayout rl_dashen_jineng_xq;

    @BindView(R.id.rl_chat)
    RelativeLayout rl_chat;
    @BindView(R.id.iv_skill_detail_god)
    ImageView iv_skill_detail_god;
    @BindView(R.id.btn_focus_on)
    Button btn_focus_on;
    @BindView(R.id.tv_viewer_cmment)
    TextView tv_viewer_cmment;
    @BindView(R.id.tv_level)
    TextView tv_level;

    @BindView(R.id.pav_audio_play)
    PlayAudioView pav_audio_play;
    @BindView(R.id.ll_audio_intro)
    LinearLayout ll_audio_intro;

    @BindView(R.id.tfl_dasheng_tag)
    FlowLayout tfl_dasheng_tag;


    /**
     * Created empty in setAdapter; rows arrive only when commentListSuccess hands it the comment
     * data.
     */
    private PlayLOLRecyclerviewAdapter adapter;
    /**
     * Built on first use by getPresenter; go through that method rather than reading this field
     * directly.
     */
    private PlayWithGodLolPresenter presenter;

    /**
     * uid and skid come from the intent and are 0 when missing. is_follow is 1 when following and
     * any other value means not following; it is set from the detail response and flipped by the
     * follow button.
     */
    private int uid , skid  , is_follow ;
    /**
     * Prefix for image paths, read from preferences; skillDetailSuccess joins it with each
     * relative path from the response.
     */
    private String BaseImgUrl;

    /**
     * Null until homePageSuccess runs; the comment link passes whatever is stored here at click
     * time.
     */
    private CommentBean commentBean;

    private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_dashen_lol_data;
    }

    @Override
    protected void initView() {
        // Both extras default to 0, and a skill id of 0 makes skillDetail close the screen.
        uid = getIntent().getIntExtra("KEY_INT" ,0);
        skid = getIntent().getIntExtra("KEY_INT1" ,0);
        BaseImgUrl = PreferenceUtil.getStringValue(this,"img_path");
        // The adapter must exist before commentList is sent, because commentListSuccess calls
        // setData on it.
        setAdapter();
        skillDetail();

        commentList();
        getHomePage();
    }

    /**
     * Shows each location name as one tag in the flow layout, using the tag item layout per name;
     * an empty list leaves no tags.
     */
    private void  initSearchLogView(final List<String> data) {
        tfl_dasheng_tag.setAlignByCenter(1);
        tfl_dasheng_tag.setAdapter(data, R.layout.adp_god_tag, new FlowLayout.ItemView<String>() {
            @Override
            public void getCover(final String item, FlowLayout.ViewHolder holder, View convertView, final int position) {
                holder.setText(R.id.tv_tag, item);
                holder.getView(R.id.tv_tag) .setOnClickListener(v -> {

                });
            }
        });

    }


    /**
     * Requests homepage data for the user id; only its comment part is kept, in homePageSuccess.
     */
    private void getHomePage(){
        SkillHomepageRequest skillHomepageRequest = new SkillHomepageRequest();
        skillHomepageRequest.setUid(uid);
        getPresenter().homePage(skillHomepageRequest);
    }

    /**
     * Only 1 counts as followed; 0 or any other value gets the unfollowed label, white text and
     * the other background.
     */
    private void setFocusOnView(int is_follow) {
        btn_focus_on.setText(is_follow == 1 ? "已关注" : "关注");
        if (is_follow == 1) {
            btn_focus_on.setTextColor(getResources().getColor(R.color.color_3981fe));
            btn_focus_on.setBackgroundResource(R.drawable.bt_userfocus_en);
        } else {
            btn_focus_on.setTextColor(getResources().getColor(R.color.white));
            btn_focus_on.setBackgroundResource(R.drawable.bt_userfocus_dis);
        }
    }


    /**
     * A skill id of 0 means the extra was absent, so the screen shows a toast and closes instead
     * of asking for details.
     */
    private void skillDetail() {
        if(skid == 0) {
            this.toast("参数异常");
            this.finish();
        }else{
            SkillDetailRequest skillDetailRequest = new SkillDetailRequest();
            skillDetailRequest.setSkid(skid);
            getPresenter().skillDetail(skillDetailRequest);
        }
    }


    private void commentList() {
        CommentListRequest commentListRequest = new CommentListRequest();
        // Asks for the first page of ten comments for this user and skill.
        commentListRequest.setNum(10);
        commentListRequest.setPage(1);
        commentListRequest.setSkid(skid);
        commentListRequest.setUid(uid);
        getPresenter().commentList(commentListRequest);
    }

    /**
     * The adapter starts with no data, and its item click callback does nothing.
     */
    private void setAdapter() {
        adapter = new PlayLOLRecyclerviewAdapter(this,null,(position)->{
        });

        id_personal_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        id_personal_recyclerview.setAdapter(adapter);
    }

    @Override
    protected void regUIEvent() {
        rl_dashen_jineng_xq.setOnClickListener( v->{
            StartActivityTools.toPlayWithDataActivity(uid);
        });

        rl_chat.setOnClickListener( v->{
            StartActivityTools.toP2PChatActivity(uid);
        });

        btn_focus_on.setOnClickListener(v->{
            // The flag and the button flip before the request is sent, so the label changes at
            // once.
            is_follow = is_follow == 1 ?  0 : 1;
            setFocusOnView(is_follow);
            FollowUserRequest followUserRequest = new FollowUserRequest();
            followUserRequest.setUid(uid);
            // Type 1 asks to follow and type 2 to unfollow, chosen from the new state. For
            // example, a flag going from 1 to 0 sends type 2.
            followUserRequest.setType(is_follow == 1 ? 1 : 2 );
            getPresenter().followUser(followUserRequest);
        });

        // commentBean can still be null here if the homepage answer has not arrived yet.
        tv_viewer_cmment.setOnClickListener( v-> StartActivityTools.toCommentListActivity(uid ,skid , commentBean));
        // Copies the id taken from the intent, turned into text; for example, uid 52 copies as
        // "52".
        tv_dashen_uid.setOnClickListener( v-> copyTextToClipboard(uid+""));
        iv_dashen_avatar_head.setOnClickListener(v -> StartActivityTools.toPlayWithDataActivity(uid));
        tv_dashen_user_nickname_head.setOnClickListener(v -> StartActivityTools.toPlayWithDataActivity(uid));
    }


    @Override
    public void showLoading() {
        this.showProgress();
    }

    @Override
    public void hideLoading() {
        this.dismissProgress();
    }

    @Override
    public void showError(String throwable) {
        // Null or empty messages are dropped without a toast.
        if(StringTools.isNotEmpty(throwable))
        toast(throwable);
    }

    @Override
    public void homePageSuccess(SkillHomepageResponse response) {
        commentBean = response.getComment();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void skillDetailSuccess(SkillDetailResponse response)  {

        // A null response is ignored, and so is one that arrives after the bound views were
        // cleared to null.
        if(response != null &&  tv_dashen_user_nickname_head != null){
            // The audio block shows only when the audio path is not empty. That path is joined to
            // Constants.IMG_PATH rather than to BaseImgUrl.
            if (StringTools.isNotEmpty(response.getAudio())) {
                ll_audio_intro.setVisibility(View.VISIBLE);
                pav_audio_play.setVisibility(View.VISIBLE);
                pav_audio_play.setImaDelVisibility(View.GONE);
                pav_audio_play.setPath(Constants.IMG_PATH + response.getAudio());
            }else{
                ll_audio_intro.setVisibility(View.GONE);
            }
            tv_dashen_user_nickname_head.setText(response.getUser_nickname());
            tv_dashen_user_nickname.setText(response.getName());
            tv_dashen_name.setText(response.getName());
            tv_dashen_introduce.setText(response.getIntroduce());
            tv_dashen_order_time.setText(response.getOrder_time());
            tv_dashen_vow.setText(response.getVow());
            // Appending an empty string turns the number into text, so setText shows it as
            // characters instead of reading it as a resource id.
            tv_dashen_gender_num.setText(response.getServer_num()+"");
            // For example, a rate of 98 shows as "98%". The comment total appears both beside the
            // comment label and inside the total line.
            tv_dashen_rate.setText(response.getComment().getRate()+"%");
            tv_dashen_comment.setText(getString(R.string.s_comment)+"("+response.getComment().getTotal()+")");
            tv_dashen_price.setText(response.getPrice()+getString(R.string.s_play_price)+response.getUnit());
            tv_dashen_total.setText(getString(R.string.s_total)+response.getComment().getTotal()+getString(R.string.s_num_comment));
            tv_dashen_uid.setText("ID："+response.getUid() );
            tv_level.setText(response.getLevel());


            List<AreasBean> areasBeans = response.getAreas();
            StringBuffer areaBuffer = new StringBuffer();
            // Each name is followed by one space, so areas A and B become "A B " with a trailing
            // space; a null or empty list gives an empty text.
            if(areasBeans != null && areasBeans.size() > 0){
                for (int i = 0 ; i < areasBeans.size() ; i ++){
                    areaBuffer.append(areasBeans.get(i).getName()).append(" ");
                }
            }
            tv_dashen_areas.setText(areaBuffer.toString());

            List<HerosBean> herosBeans = response.getHeros();
            StringBuffer herosBuffer = new StringBuffer();
            if(herosBeans != null && herosBeans.size() > 0){
                for (int i = 0 ; i < herosBeans.size() ; i ++){
                    herosBuffer.append(herosBeans.get(i).getName()).append(" ");
                }
            }
            tv_dashen_heros.setText(herosBuffer.toString());


            // Location names go both into a space-joined string and into a list that feeds the tag
            // layout.
            List<LocationsBean> locationsBeans = response.getLocations();
            List<String> locationS = new ArrayList<>();
            StringBuffer locationsBuffer = new StringBuffer();
            if(locationsBeans != null && locationsBeans.size() > 0){
                for (int i = 0 ; i < locationsBeans.size() ; i ++){
                    locationsBuffer.append(locationsBeans.get(i).getName()).append(" ");
                    locationS.add(locationsBeans.get(i).getName());
                }
            }
            tv_dashen_locations.setText(locationsBuffer.toString());
            initSearchLogView(locationS);

            Glide.with(this).load(BaseImgUrl + response.getUser_avatar()).into(iv_dashen_avatar);
            Glide.with(this).load(BaseImgUrl + response.getUser_avatar()).into(iv_dashen_avatar_head);
            Glide.with(this).load(BaseImgUrl + response.getRightbg()).into(iv_dashen_rightbg);
            // Without a master background, the god image keeps whatever the layout sets.
            if(StringTools.isNotEmpty(response.getMaster_bg()))
            Glide.with(this).load(BaseImgUrl + response.getMaster_bg()).into(iv_skill_detail_god);

            // Stored so that the follow button's next toggle starts from the server's state.
            is_follow = response.getIs_follow();

            setFocusOnView(is_follow);
        }

    }

    @Override
    public void followUserSuccess(int type) {

    }

    @Override
    public void commentListSuccess(CommentListResponse response) {
        // Replaces the adapter's rows with this page's data.
        adapter.setData(response.getData());
    }

    @Override
    public PlayWithGodLolPresenter getPresenter() {
        // Creates one presenter and wires it to this activity as both context and view. Later
        // calls return the same instance.
        if(presenter == null) {
            presenter = new PlayWithGodLolPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the bound view has already been cleared before
        // audio is stopped.
        if(pav_audio_play != null )
            pav_audio_play.stopPlayAudio();
    }
}
