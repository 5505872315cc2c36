/*
 * Binds the views of the order details screen into the fields of OrderDetailsActivity and later
 * releases them. The two-argument constructor finds each view by id in a source tree, checks its
 * class and assigns it to the field of the same name. The one-argument constructor passes the
 * activity window's decor view as that tree. unbind reverses this by nulling every field the
 * constructor set, and it may run only once per binding because it drops the target reference
 * first.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.OrderProgressView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeated unbind detects the cleared binding through this null.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's content
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.tv_order_details_dai = Utils.findRequiredViewAsType(source, R.id.tv_order_details_dai, "field 'tv_order_details_dai'", TextView.class);
    target.tv_order_details_number = Utils.findRequiredViewAsType(source, R.id.tv_order_details_number, "field 'tv_order_details_number'", TextView.class);
    target.tv_order_details_time = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time, "field 'tv_order_details_time'", TextView.class);
    target.tv_order_details_allpric = Utils.findRequiredViewAsType(source, R.id.tv_order_details_allpric, "field 'tv_order_details_allpric'", TextView.class);
    target.tv_order_details_pric = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pric, "field 'tv_order_details_pric'", TextView.class);
    target.tv_order_details_duration = Utils.findRequiredViewAsType(source, R.id.tv_order_details_duration, "field 'tv_order_details_duration'", TextView.class);
    target.tv_order_details_name = Utils.findRequiredViewAsType(source, R.id.tv_order_details_name, "field 'tv_order_details_name'", TextView.class);
    target.tv_order_details_gamename = Utils.findRequiredViewAsType(source, R.id.tv_order_details_gamename, "field 'tv_order_details_gamename'", TextView.class);
    target.tv_order_details_fukuan = Utils.findRequiredViewAsType(source, R.id.tv_order_details_fukuan, "field 'tv_order_details_fukuan'", TextView.class);
    target.tv_order_details_jinxing = Utils.findRequiredViewAsType(source, R.id.tv_order_details_jinxing, "field 'tv_order_details_jinxing'", TextView.class);
    target.tv_order_details_wangc = Utils.findRequiredViewAsType(source, R.id.tv_order_details_wangc, "field 'tv_order_details_wangc'", TextView.class);
    target.tv_order_details_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_details_msg, "field 'tv_order_details_msg'", TextView.class);
    target.iv_confirm_gname = Utils.findRequiredViewAsType(source, R.id.iv_confirm_gname, "field 'iv_confirm_gname'", ImageView.class);
    target.bt_order_details_qd = Utils.findRequiredViewAsType(source, R.id.bt_order_details_qd, "field 'bt_order_details_qd'", Button.class);
    target.bt_order_details_evaluate = Utils.findRequiredViewAsType(source, R.id.bt_order_details_evaluate, "field 'bt_order_details_evaluate'", Button.class);
    target.opv_progress = Utils.findRequiredViewAsType(source, R.id.opv_progress, "field 'opv_progress'", OrderProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Throws on a second call, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; any code that reads these
    // fields after unbind gets null.
    target.tv_order_details_dai = null;
    target.tv_order_details_number = null;
    target.tv_order_details_time = null;
    target.tv_order_details_allpric = null;
    target.tv_order_details_pric = null;
    target.tv_order_details_duration = null;
    target.tv_order_details_name = null;
    target.tv_order_details_gamename = null;
    target.tv_order_details_fukuan = null;
    target.tv_order_details_jinxing = null;
    target.tv_order_details_wangc = null;
    target.tv_order_details_msg = null;
    target.iv_confirm_gname = null;
    target.bt_order_details_qd = null;
    target.bt_order_details_evaluate = null;
    target.opv_progress = null;
  }
}
