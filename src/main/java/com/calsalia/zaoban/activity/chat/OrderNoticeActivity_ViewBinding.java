/*
 * Connects OrderNoticeActivity's list, refresh layout and empty view fields to its layout and
 * clears them on unbind. The one-argument constructor searches the window's decor view, and each
 * lookup throws if the id is missing or the view has another class.
 */
package com.calsalia.zaoban.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class OrderNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second call then throws.
   */
  private OrderNoticeActivity target;

  @UiThread
  public OrderNoticeActivity_ViewBinding(OrderNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNoticeActivity_ViewBinding(OrderNoticeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_order_notice, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order_notice, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.ll_order_empty = Utils.findRequiredViewAsType(source, R.id.ll_order_empty, "field 'll_order_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's three view fields are null.
    target.mRecyclerView = null;
    target.nsRefreshLayout = null;
    target.ll_order_empty = null;
  }
}
