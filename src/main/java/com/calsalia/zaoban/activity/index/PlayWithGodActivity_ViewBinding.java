/*
 * Binds the views of PlayWithGodActivity by resource id into the activity's fields and clears them
 * again. The single-argument constructor looks them up in the window's decor view, and unbind sets
 * every bound field back to null.
 */
package com.calsalia.zaoban.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.MyRecyclerView;
import com.qfxl.view.banner.Banner;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class PlayWithGodActivity_ViewBinding implements Unbinder {
    private PlayWithGodActivity target;

    @UiThread
    public PlayWithGodActivity_ViewBinding(PlayWithGodActivity target) {
        // Uses the activity's whole window as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayWithGodActivity_ViewBinding(PlayWithGodActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is absent from the layout or the
        // view has another type; the quoted text names the field in that message.
        target.tvPlaySmartFilter = Utils.findRequiredViewAsType(source, R.id.tv_play_smart_filter, "field 'tvPlaySmartFilter'", TextView.class);
        target.tvPlayPriceFilter = Utils.findRequiredViewAsType(source, R.id.tv_play_price_filter, "field 'tvPlayPriceFilter'", TextView.class);
        target.tvPlayOtherFilter = Utils.findRequiredViewAsType(source, R.id.tv_play_other_filter, "field 'tvPlayOtherFilter'", TextView.class);
        target.otherBanner3 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'otherBanner3'", Banner.class);
        target.rv_as_color = Utils.findRequiredViewAsType(source, R.id.rv_as_color, "field 'rv_as_color'", MyRecyclerView.class);
        // Bound as a plain View, so only its presence is checked.
        target.v_show_filter_pop = Utils.findRequiredView(source, R.id.v_show_filter_pop, "field 'v_show_filter_pop'");
        target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_dashen, "field 'nsRefreshLayout'", NsRefreshLayout.class);
        target.id_dashen_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_dashen_recyclerview, "field 'id_dashen_recyclerview'", SwipeRecyclerView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayWithGodActivity target = this.target;
        // A second unbind call throws, because the target reference is cleared here before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlaySmartFilter = null;
        target.tvPlayPriceFilter = null;
        target.tvPlayOtherFilter = null;
        target.otherBanner3 = null;
        target.rv_as_color = null;
        target.v_show_filter_pop = null;
        target.nsRefreshLayout = null;
        target.id_dashen_recyclerview = null;
        target.llFilter = null;
    }
}
