/*
 * Looks up four views by resource id and stores them in the fields of SkillChangeAvatarActivity,
 * then clears them again on unbind. The one-argument constructor searches from the window's decor
 * view, and the two-argument one searches from any given root. Each lookup is required and typed,
 * so a missing id or a view of another class fails at bind time rather than at first use.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.SkillProgressView;

public class SkillChangeAvatarActivity_ViewBinding implements Unbinder {
  private SkillChangeAvatarActivity target;

  @UiThread
  public SkillChangeAvatarActivity_ViewBinding(SkillChangeAvatarActivity target) {
    // The layout must already be inflated into the window, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillChangeAvatarActivity_ViewBinding(SkillChangeAvatarActivity target, View source) {
    this.target = target;

    target.set_bt_next = Utils.findRequiredViewAsType(source, R.id.set_bt_next, "field 'set_bt_next'", Button.class);
    target.id_change_avatar = Utils.findRequiredViewAsType(source, R.id.id_change_avatar, "field 'id_change_avatar'", ImageView.class);
    target.rlv_change_avatar = Utils.findRequiredViewAsType(source, R.id.rlv_change_avatar, "field 'rlv_change_avatar'", RecyclerView.class);
    target.spv_certification_progress = Utils.findRequiredViewAsType(source, R.id.spv_certification_progress, "field 'spv_certification_progress'", SkillProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillChangeAvatarActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_bt_next = null;
    target.id_change_avatar = null;
    target.rlv_change_avatar = null;
    target.spv_certification_progress = null;
  }
}
