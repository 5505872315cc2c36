/*
 * Binds the fragment's rlv_skill_list field to the required SwipeRecyclerView found in the source
 * view, and sets it to null on unbind; a repeated unbind throws.
 */
package com.calsalia.zaoban.fragment.playwith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class PlaySkillFrgment_ViewBinding implements Unbinder {
  private PlaySkillFrgment target;

  @UiThread
  public PlaySkillFrgment_ViewBinding(PlaySkillFrgment target, View source) {
    this.target = target;

    target.rlv_skill_list = Utils.findRequiredViewAsType(source, R.id.rlv_skill_list, "field 'rlv_skill_list'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaySkillFrgment target = this.target;
    // target is nulled right after this check, so only the first unbind clears the field and any
    // later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_skill_list = null;
  }
}
