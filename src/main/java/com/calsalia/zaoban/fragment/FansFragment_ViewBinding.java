/*
 * Butter Knife binding that looks up the fragment's three bound views by ID in the source view
 * when constructed, failing if one is missing or of another type, and sets those fields back to
 * null on unbind.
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

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  @UiThread
  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_refresh, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fragment_refresh, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.ll_fans_empty = Utils.findRequiredViewAsType(source, R.id.ll_fans_empty, "field 'll_fans_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nsRefreshLayout = null;
    target.ll_fans_empty = null;
  }
}
