/*
 * Binds the fragment's rlv_invention_list field to the required SwipeRecyclerView found in the
 * source view, and sets it to null on unbind; unbinding twice throws.
 */
package com.calsalia.zaoban.fragment.playwith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class PlayInventionFrgment_ViewBinding implements Unbinder {
  private PlayInventionFrgment target;

  @UiThread
  public PlayInventionFrgment_ViewBinding(PlayInventionFrgment target, View source) {
    this.target = target;

    target.rlv_invention_list = Utils.findRequiredViewAsType(source, R.id.rlv_invention_list, "field 'rlv_invention_list'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayInventionFrgment target = this.target;
    // Because target is nulled just below, this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_invention_list = null;
  }
}
