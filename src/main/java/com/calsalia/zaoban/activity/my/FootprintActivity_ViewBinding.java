/*
 * Assigns FootprintActivity's list, refresh-layout and empty-view fields from views found by id,
 * and clears them on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class FootprintActivity_ViewBinding implements Unbinder {
  private FootprintActivity target;

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view found is not of the
    // requested class.
    target.id_rv_foot = Utils.findRequiredViewAsType(source, R.id.id_rv_foot, "field 'id_rv_foot'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_foot, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.ll_print_empty = Utils.findRequiredViewAsType(source, R.id.ll_print_empty, "field 'll_print_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_rv_foot = null;
    target.nsRefreshLayout = null;
    target.ll_print_empty = null;
  }
}
