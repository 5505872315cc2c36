/*
 * Binds RechargeRecordActivity's list, refresh layout and empty panel by id, searching the decor
 * view unless another root is passed. unbind nulls those three fields and throws if it is called a
 * second time.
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

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has a
    // different class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_rv_record, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.ll_bill_empty = Utils.findRequiredViewAsType(source, R.id.ll_bill_empty, "field 'll_bill_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nsRefreshLayout = null;
    target.ll_bill_empty = null;
  }
}
