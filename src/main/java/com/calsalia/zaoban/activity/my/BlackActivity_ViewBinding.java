/*
 * Binds BlackActivity's list field and refresh-layout field to views found by id, and clears both
 * on unbind. The one-argument constructor searches the whole decor view of the activity's window.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class BlackActivity_ViewBinding implements Unbinder {
  private BlackActivity target;

  @UiThread
  public BlackActivity_ViewBinding(BlackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackActivity_ViewBinding(BlackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is of
    // another type.
    target.id_rv_foot = Utils.findRequiredViewAsType(source, R.id.id_rv_foot, "field 'id_rv_foot'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_foot, "field 'nsRefreshLayout'", NsRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_rv_foot = null;
    target.nsRefreshLayout = null;
  }
}
