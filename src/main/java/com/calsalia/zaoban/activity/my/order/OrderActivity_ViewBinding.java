package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Looks views up from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.rv_old_order = Utils.findRequiredViewAsType(source, R.id.rv_old_order, "field 'rv_old_order'", SwipeRecyclerView.class);
    target.nrl_order = Utils.findRequiredViewAsType(source, R.id.nrl_order, "field 'nrl_order'", NsRefreshLayout.class);
    target.ll_not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'll_not_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_old_order = null;
    target.nrl_order = null;
    target.ll_not_data = null;
  }
}
