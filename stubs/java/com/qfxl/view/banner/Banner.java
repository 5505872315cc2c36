// Stand-in for qfxl Banner (not served by Maven Central): a RelativeLayout holding one
// BannerViewPager that pages through the given PagerAdapter (no auto-scroll, no looping).
package com.qfxl.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class Banner extends RelativeLayout {
    private BannerViewPager mViewPager;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages beside the current one may show in the pager's side margins.
        setClipChildren(false);
        mViewPager = new BannerViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager getViewPager() {
        return mViewPager;
    }

    public Banner setPageMargin(int pageMargin) {
        mViewPager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        return this;
    }
}
