/*
 * Shows the coupons from a CouponsBean passed in the intent on two swipeable tabs, with a tab
 * strip above the pager. initView must first build the tab list in addTitle, because the pager
 * adapter and the navigator both read that same list. Each tab holds a ComersFrgment created with
 * a type number and one of the bean's two coupon lists. Tapping a title switches the pager shortly
 * after the tap, and the close icon finishes the activity.
 */
package com.calsalia.zaoban.activity.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.CouponsBean;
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

/**
 *
 * 领券点击
 */
@Route(path = "/activity/comers/ComerDialogActivity")
public class ComerDialogActivity extends BaseActivity {
    @BindView(R.id.iv_dialog_dis)
    ImageView  ivDialogDis;
    /**
     * Tab list shared by the pager adapter and the navigator adapter; each item pairs a title with
     * the fragment shown for it.
     */
    private   List<PlayFramentBean> mDataList;
    private   MagicIndicatorPagerAdapter      mExamplePagerAdapter;
    @BindView(R.id.magic_dialog_indicator_comers)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_dialog_pager_comers)
    ViewPager mViewPager;
    /**
     * The two tab fragments, built in addTitle with types 1 and 2.
     */
    private ComersFrgment frgment1;
    private ComersFrgment frgment2;
    private CouponsBean couponsBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_comers;
    }

    @Override
    protected void initView() {
        // The bean is required: addTitle reads both coupon lists from it without a null check.
        couponsBean=(CouponsBean)getIntent().getSerializableExtra("KEY_SERIALIZABLE");
        addTitle();
        // The adapter gets the list that addTitle has just filled, so the pager and the tab strip
        // show the same two pages in the same order.
        mExamplePagerAdapter = new MagicIndicatorPagerAdapter(getSupportFragmentManager(), mDataList, this);
        mViewPager.setAdapter(mExamplePagerAdapter);
        initMagicIndicator1();
    }

    @Override
    protected void regUIEvent() {
        ivDialogDis.setOnClickListener(v -> {
            finish();
        });
    }

    private void addTitle() {
        // Reuses the list if it already exists, so calling this again replaces the tabs instead of
        // adding duplicates.
        if (mDataList == null) mDataList = new ArrayList<>();
        else mDataList.clear();
        PlayFramentBean productFragment = new PlayFramentBean();
        productFragment.setTitle("可使用");
        // Type 1 goes with getAvailable, and the second tab below pairs type 2 with
        // getNotavailable.
        frgment1 = new ComersFrgment(1, couponsBean.getAvailable());
        productFragment.setFragment(frgment1);
        mDataList.add(productFragment);
        PlayFramentBean commentFragment = new PlayFramentBean();
        commentFragment.setTitle("不可使用");
        frgment2 = new ComersFrgment(2, couponsBean.getNotavailable());
        commentFragment.setFragment(frgment2);
        mDataList.add(commentFragment);
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                       @Override
                                       public int getCount() {
                                           // Guards against the navigator asking for a count
                                           // before the list exists.
                                           return mDataList == null ? 0 : mDataList.size();
                                       }

                                       @Override
                                       public IPagerTitleView getTitleView(Context context, final int index) {
                                           ComersPagerTitleView simplePagerTitleView = new ComersPagerTitleView(context);
                                           simplePagerTitleView.setText(mDataList.get(index).getTitle());

                                           simplePagerTitleView.setNormalColor(ContextCompat.getColor(ComerDialogActivity.this, R.color.color_333333));
                                           simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ComerDialogActivity.this, R.color.color_3981FE));
                                           // The page switch is posted with a 50 ms delay instead
                                           // of being run at once inside the click.
                                           simplePagerTitleView.setOnClickListener(v -> mViewPager.postDelayed(() -> mViewPager.setCurrentItem(index), 50));
                                           return simplePagerTitleView;
                                       }

                                       @Override
                                       public IPagerIndicator getIndicator(Context context) {
                                           LinePagerIndicator indicator = new LinePagerIndicator(context);
                                           indicator.setColors(ContextCompat.getColor(ComerDialogActivity.this, R.color.color_3981FE));
                                           // MODE_EXACTLY is a fixed line-width mode of
                                           // LinePagerIndicator.
                                           indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                                           return indicator;
                                       }
                                   }
        );
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with swipes on the pager; clicks on titles move the
        // pager through the listener above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
