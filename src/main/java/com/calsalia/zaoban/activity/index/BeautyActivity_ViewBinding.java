/*
 * Looks up the seven views BeautyActivity uses and writes them into its package-visible fields,
 * then nulls those fields on unbind. The one-argument constructor searches the activity window's
 * decor view. Each required lookup stops binding with an error if its id is absent or, for the
 * typed lookups, if the view has another class. The activity needs these fields filled before
 * initView and regUIEvent touch them.
 */
package com.calsalia.zaoban.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class BeautyActivity_ViewBinding implements Unbinder {
  private BeautyActivity target;

  @UiThread
  public BeautyActivity_ViewBinding(BeautyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyActivity_ViewBinding(BeautyActivity target, View source) {
    this.target = target;

    target.tvBeautySmart = Utils.findRequiredViewAsType(source, R.id.tv_beauty_smart, "field 'tvBeautySmart'", TextView.class);
    target.tvBeautyPrice = Utils.findRequiredViewAsType(source, R.id.tv_beauty_price, "field 'tvBeautyPrice'", TextView.class);
    target.tvBeautyFilter = Utils.findRequiredViewAsType(source, R.id.tv_beauty_filter, "field 'tvBeautyFilter'", TextView.class);
    // Bound as a plain View because it only serves as the anchor under which the sort pop is
    // shown.
    target.vShowBeautyPop = Utils.findRequiredView(source, R.id.v_show_beauty_pop, "field 'vShowBeautyPop'");
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_beauty, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.id_dashen_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_dashen_recyclerview, "field 'id_dashen_recyclerview'", SwipeRecyclerView.class);
    target.rv_game_lis = Utils.findRequiredViewAsType(source, R.id.rv_game_lis, "field 'rv_game_lis'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyActivity target = this.target;
    // Because target is cleared before the fields, calling unbind twice throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeautySmart = null;
    target.tvBeautyPrice = null;
    target.tvBeautyFilter = null;
    target.vShowBeautyPop = null;
    target.nsRefreshLayout = null;
    target.id_dashen_recyclerview = null;
    target.rv_game_lis = null;
  }
}
