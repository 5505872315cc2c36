/*
 * Fills SysNoticeActivity's recycler view, refresh layout and empty-state layout from the given
 * root view, and the lookup helper throws if an id is missing or has the wrong type. unbind nulls
 * those three fields and the stored target, so calling it a second time throws
 * IllegalStateException.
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

public class SysNoticeActivity_ViewBinding implements Unbinder {
  private SysNoticeActivity target;

  @UiThread
  public SysNoticeActivity_ViewBinding(SysNoticeActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be inflated before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysNoticeActivity_ViewBinding(SysNoticeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_msg_list, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_sys_notice, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.ll_order_empty = Utils.findRequiredViewAsType(source, R.id.ll_order_empty, "field 'll_order_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nsRefreshLayout = null;
    target.ll_order_empty = null;
  }
}
