// Stand-in for MagicIndicator (hackware1993, not served by Maven Central): a tab title (a View)
// told when it becomes or stops being the selected tab, and how far a swipe has moved to or from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent: 0 = still fully selected, 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** enterPercent: 0 = not entered, 1 = fully selected. */
    void onEnter(int index, int totalCount, float enterPercent);
}
