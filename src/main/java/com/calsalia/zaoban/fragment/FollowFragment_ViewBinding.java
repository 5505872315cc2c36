/*
 * Attaches FollowFragment's three bound view fields to the views found by ID in the inflated
 * layout, and clears them again on unbind. findRequiredViewAsType throws an exception naming the
 * field when a view is missing or has another type, so the layout must contain all three IDs.
 */
package com.calsalia.zaoban.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_refresh, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fragment_refresh, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.ll_attention_empty = Utils.findRequiredViewAsType(source, R.id.ll_attention_empty, "field 'll_attention_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nsRefreshLayout = null;
    target.ll_attention_empty = null;
  }
}
