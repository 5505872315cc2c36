// Stand-in for MagicIndicator (hackware1993, not served by Maven Central): the indicator (a View)
// drawn behind the titles; it gets the titles' bounds and the pager's scroll position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title view, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> dataList);
}
