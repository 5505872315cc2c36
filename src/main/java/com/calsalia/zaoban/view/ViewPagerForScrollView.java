package com.calsalia.zaoban.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager for use inside a ScrollView: it takes the height of the current page's content, so
 * the page is not cut off and the outer ScrollView scrolls it. Each page registers its root view
 * with setObjectForPosition; resetHeight(position) switches to that page's height.
 */
public class ViewPagerForScrollView extends ViewPager {
    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int mCurrent;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(mCurrent);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sizes the pager to the page at position. A page that has not registered yet gets its height
     * once it does.
     */
    public void resetHeight(int current) {
        mCurrent = current;
        requestLayout();
    }

    /**
     * Registers the root view of the page at position.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
        if (position == mCurrent) {
            requestLayout();
        }
    }
}
