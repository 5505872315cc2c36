/*
 * Binds the fragment's rlv_comment_list field to the required SwipeRecyclerView found in the
 * source view, and clears it again on unbind; a second unbind throws.
 */
package com.calsalia.zaoban.fragment.playwith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class PlayCommentFrgment_ViewBinding implements Unbinder {
  private PlayCommentFrgment target;

  @UiThread
  public PlayCommentFrgment_ViewBinding(PlayCommentFrgment target, View source) {
    this.target = target;

    target.rlv_comment_list = Utils.findRequiredViewAsType(source, R.id.rlv_comment_list, "field 'rlv_comment_list'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayCommentFrgment target = this.target;
    // Clearing target right after this check is what makes any later unbind call fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_comment_list = null;
  }
}
