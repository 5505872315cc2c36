/*
 * Builds a screen with two tabs, each showing a ComersFrgment page. initView first fills mDataList
 * with title/fragment pairs. It then hands that list to the pager adapter and finally attaches a
 * MagicIndicator title strip to the same ViewPager. The adapter and the navigator both read the
 * shared mDataList, so the order of its entries sets the page order and the title order together.
 */
package com.calsalia.zaoban.activity.my.comers;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.MagicIndicatorPagerAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.bean.PlayFramentBean;
import com.calsalia.zaoban.fragment.comers.ComersFrgment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ComersPagerTitleView;

@Route(path = "/activity/comers/ComersListActivity")
public class ComersListActivity extends BaseActivity {
    @BindView(R.id.magic_indicator_comers)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_comers)
    ViewPager mViewPager;
    /**
     * Shared by the pager adapter and the navigator adapter, so entry i supplies both page i and
     * title i.
     */
    private List<PlayFramentBean> mDataList;
    private MagicIndicatorPagerAdapter mExamplePagerAdapter;
    /**
     * Set in addTitle; the two fragments differ only in the int passed to their constructor, 1 for
     * the first tab and 2 for the second.
     */
    private ComersFrgment frgment1, frgment2;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_comers;
    }

    @Override
    protected void initView() {
        setTitle("优惠券");
        // Must run before the adapter is built, because the adapter receives mDataList, which is
        // still null on first entry.
        addTitle();
        mExamplePagerAdapter = new MagicIndicatorPagerAdapter(getSupportFragmentManager(), mDataList, this);
        mViewPager.setAdapter(mExamplePagerAdapter);
        // Runs after setAdapter, so the indicator is bound to a pager that already has its
        // adapter.
        initMagicIndicator1();
    }

    @Override
    protected void regUIEvent() {

    }


    /**
     * Creates the list on the first call and clears it on later calls, then appends the two
     * entries in tab order. Clearing rather than replacing keeps the same list instance that the
     * adapter may already hold.
     */
    private void addTitle() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        } else {
            mDataList.clear();
        }
        PlayFramentBean skillFragment = new PlayFramentBean();
        skillFragment.setTitle("未使用");
        frgment1 = new ComersFrgment(1);
        skillFragment.setFragment(frgment1);
        mDataList.add(skillFragment);

        PlayFramentBean inventionFragment = new PlayFramentBean();
        inventionFragment.setTitle("已失效");
        frgment2 = new ComersFrgment(2);
        inventionFragment.setFragment(frgment2);
        mDataList.add(inventionFragment);
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs while the list has not been built yet.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ComersPagerTitleView simplePagerTitleView = new ComersPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getTitle());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(ComersListActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ComersListActivity.this, R.color.color_3981FE));
                // A tap switches the pager to this tab's index through postDelayed with a 50 ms
                // delay, so the change runs later on the pager's message queue rather than inside
                // the click callback.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.postDelayed(() -> mViewPager.setCurrentItem(index), 50));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(ComersListActivity.this, R.color.color_3981FE));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and page-selection events to the
        // indicator, so swiping pages moves the title highlight as well.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
