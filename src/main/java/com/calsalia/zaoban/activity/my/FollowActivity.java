/*
 * Hosts two tabbed pages, followed users and fans, in a ViewPager, and its back button closes the
 * screen. The intent's "tag" extra chooses which page shows first.
 */
package com.calsalia.zaoban.activity.my;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.TabPagerAdapter;
import com.calsalia.zaoban.base.BaseNoActivity;
import com.calsalia.zaoban.fragment.FansFragment;
import com.calsalia.zaoban.fragment.FollowFragment;

import java.util.ArrayList;
import java.util.List;

//我的关注，粉丝
public class FollowActivity extends BaseNoActivity {

    @BindView(R.id.iv_follow_back)
    ImageView iv_follow_back;
    @BindView(R.id.tablayout_play)
    TabLayout tabLayout;
    @BindView(R.id.play_viewpager)
    ViewPager viewPager;
    //tablayout tab标签文字
    private String[] title = {"关注", "粉丝"};
    //导航栏适配器所绑定的fragment集合
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initView() {
        // The fragment list and the title array are matched by index: index 0 is the 关注 page and
        // index 1 the 粉丝 page. The tag check below relies on this order.
        fragmentList.add(new FollowFragment());
        fragmentList.add(new FansFragment());
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, title);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(tabPagerAdapter);
        //跳转0为关注 1为粉丝
        if ("1".equals(getIntent().getStringExtra("tag"))) {
            viewPager.setCurrentItem(1);
        } else {
            // Any tag other than "1", including a missing one, opens the first page. Calling
            // "1".equals keeps a null extra from throwing.
            viewPager.setCurrentItem(0);
        }


    }

    @Override
    protected void regUIEvent() {
        iv_follow_back.setOnClickListener(view ->
                finish()
        );
    }
}
