/*
 * Connects the list, the empty-state layout and its tip text of a ComersFrgment to that fragment's
 * fields. unbind sets them back to null.
 */
package com.calsalia.zaoban.fragment.comers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class ComersFrgment_ViewBinding implements Unbinder {
  private ComersFrgment target;

  @UiThread
  public ComersFrgment_ViewBinding(ComersFrgment target, View source) {
    this.target = target;

    // A lookup throws when an id is absent or the view is of another class, so the layout must
    // hold all three ids.
    target.rv_comers = Utils.findRequiredViewAsType(source, R.id.rv_comers, "field 'rv_comers'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_not_data_tips = Utils.findRequiredViewAsType(source, R.id.tv_not_data_tips, "field 'tv_not_data_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComersFrgment target = this.target;
    // Only the first unbind succeeds, because the line below drops the target it needs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_comers = null;
    target.ll_empty = null;
    target.tv_not_data_tips = null;
  }
}
