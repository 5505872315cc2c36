/*
 * Lists the skills of the user shown on the profile pager, at position 0. It makes no request of
 * its own: setData supplies the user's id, avatar, nickname and skill list. Tapping a skill builds
 * an OrderBean from that skill's name, picture, price and id plus the stored user fields, then
 * opens the confirm-order screen.
 */
package com.calsalia.zaoban.fragment.playwith;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.SkillHomeBean;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.Order.OrderBean;
import com.calsalia.zaoban.adapter.PlaySkillAdapter;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.ViewPagerForScrollView;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

@SuppressLint("ValidFragment")
public class PlaySkillFrgment extends BaseFragment {

    @BindView(R.id.rlv_skill_list)
    SwipeRecyclerView rlv_skill_list;
    private PlaySkillAdapter skillAdapter;
    private ViewPagerForScrollView pager;
    /**
     * Avatar, nickname and uid are stored by setData and read when a skill is tapped.
     */
    private String imageString;
    private String nickname;
    private int uid;

    @SuppressLint("ValidFragment")
    public PlaySkillFrgment(ViewPagerForScrollView pager) {
        this.pager = pager;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_skill;
    }

    @Override
    protected void initView() {
        pager.setObjectForPosition(getRootView(), 0);
        initSkillAdapter();
    }

    @Override
    protected void regUIEvent() {

    }

    private void initSkillAdapter() {
        skillAdapter = new PlaySkillAdapter(getActivity(), null, position -> {
            // If a row is tapped before setData runs, the order carries a null avatar and nickname
            // and a uid of 0.
            SkillHomeBean skillHomeBean = skillAdapter.getData().get(position);
            OrderBean orderBean = new OrderBean();
            orderBean.setAvatar(imageString);
            orderBean.setGname(skillHomeBean.getGname());
            orderBean.setGavatar(skillHomeBean.getGavatar());
            orderBean.setPrice(skillHomeBean.getPrice());
            orderBean.setSkid(skillHomeBean.getSkid());
            orderBean.setNickname(nickname);
            orderBean.setUid(uid);
            StartActivityTools.toConfirmOrder(orderBean);
        });
        rlv_skill_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlv_skill_list.setAdapter(skillAdapter);
        rlv_skill_list.setFocusable(false);
        rlv_skill_list.setFocusableInTouchMode(false);
    }

    /**
     * The user fields are kept whenever this is called, but the skill list reaches the adapter
     * only after initView has created it; an earlier call drops the skills.
     */
    public void setData(SkillHomepageResponse data) {
        uid = data.getUid();
        imageString = data.getAvatar();
        nickname = data.getNickname();
        if (skillAdapter != null) {
            skillAdapter.setData(data.getSkill());
        }
    }
}
