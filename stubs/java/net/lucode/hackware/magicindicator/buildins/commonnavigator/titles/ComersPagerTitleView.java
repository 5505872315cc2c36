// Stand-in for MagicIndicator's titles package (not served by Maven Central): ComersPagerTitleView
// is the app's own title of the coupon tabs (ComersListActivity, ComerDialogActivity), placed in
// this package. Its callers use only what SimplePagerTitleView has (text, normal and selected
// colour, click listener), so it is that text title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.AttributeSet;

public class ComersPagerTitleView extends SimplePagerTitleView {

    public ComersPagerTitleView(Context context) {
        super(context);
    }

    public ComersPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
