// Stand-in for qfxl Banner (not served by Maven Central): the ViewPager inside a Banner. The
// library decorates the adapter for endless looping; without looping the decor adapter is the
// adapter itself.
package com.qfxl.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getDecorAdapter() {
        return getAdapter();
    }
}
