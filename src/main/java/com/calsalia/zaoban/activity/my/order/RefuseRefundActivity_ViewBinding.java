/*
 * Binds four views of the refund-refusal screen into the activity's fields from a root view and
 * clears them on unbind. The one-argument constructor takes the window's decor view as the root.
 * unbind works once, since a second call finds the target already null and throws.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class RefuseRefundActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private RefuseRefundActivity target;

  @UiThread
  public RefuseRefundActivity_ViewBinding(RefuseRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseRefundActivity_ViewBinding(RefuseRefundActivity target, View source) {
    this.target = target;

    // A lookup fails here, naming the quoted field, if the id is absent from source or its view is
    // of another type.
    target.ed_order_refund_edd = Utils.findRequiredViewAsType(source, R.id.ed_order_refund_edd, "field 'ed_order_refund_edd'", EditText.class);
    target.btn_order_refund = Utils.findRequiredViewAsType(source, R.id.btn_order_refund, "field 'btn_order_refund'", Button.class);
    target.rl_refund_yy = Utils.findRequiredViewAsType(source, R.id.rl_refund_yy, "field 'rl_refund_yy'", RelativeLayout.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_order_refund_edd = null;
    target.btn_order_refund = null;
    target.rl_refund_yy = null;
    target.tv_yy = null;
  }
}
