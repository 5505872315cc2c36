/*
 * Binds the ten views of the read-only order details screen into fields of
 * OrderDetailsCancelActivity and later releases them. Construction looks up each id in the source
 * tree, which is the activity's decor view by default, checks the view's class and assigns the
 * field. unbind nulls the same ten fields and refuses to run a second time.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class OrderDetailsCancelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind before the fields are nulled, so the null check at the start of unbind
   * catches a second call.
   */
  private OrderDetailsCancelActivity target;

  @UiThread
  public OrderDetailsCancelActivity_ViewBinding(OrderDetailsCancelActivity target) {
    // Uses the window's decor view, so any id in the activity's content layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsCancelActivity_ViewBinding(OrderDetailsCancelActivity target, View source) {
    this.target = target;

    target.tv_order_details_number = Utils.findRequiredViewAsType(source, R.id.tv_order_details_number, "field 'tv_order_details_number'", TextView.class);
    target.tv_order_details_time = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time, "field 'tv_order_details_time'", TextView.class);
    target.tv_order_details_allpric = Utils.findRequiredViewAsType(source, R.id.tv_order_details_allpric, "field 'tv_order_details_allpric'", TextView.class);
    target.tv_order_details_pric = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pric, "field 'tv_order_details_pric'", TextView.class);
    target.tv_order_details_duration = Utils.findRequiredViewAsType(source, R.id.tv_order_details_duration, "field 'tv_order_details_duration'", TextView.class);
    target.tv_order_details_name = Utils.findRequiredViewAsType(source, R.id.tv_order_details_name, "field 'tv_order_details_name'", TextView.class);
    target.tv_order_details_cancle_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_details_cancle_msg, "field 'tv_order_details_cancle_msg'", TextView.class);
    target.tv_order_details_gamename = Utils.findRequiredViewAsType(source, R.id.tv_order_details_gamename, "field 'tv_order_details_gamename'", TextView.class);
    target.iv_confirm_gname = Utils.findRequiredViewAsType(source, R.id.iv_confirm_gname, "field 'iv_confirm_gname'", ImageView.class);
    target.tv_after_sales_title = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_title, "field 'tv_after_sales_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsCancelActivity target = this.target;
    // Once target is null, any later unbind throws here instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer holds these
    // views once unbound.
    target.tv_order_details_number = null;
    target.tv_order_details_time = null;
    target.tv_order_details_allpric = null;
    target.tv_order_details_pric = null;
    target.tv_order_details_duration = null;
    target.tv_order_details_name = null;
    target.tv_order_details_cancle_msg = null;
    target.tv_order_details_gamename = null;
    target.iv_confirm_gname = null;
    target.tv_after_sales_title = null;
  }
}
