/*
 * Binds the two time labels of SkillSetTimeActivity by resource id into its fields and nulls them
 * on unbind. It searches from the window's decor view unless a root view is given. Here the field
 * names differ from the ids, so the quoted names in lookup errors follow the fields.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class SkillSetTimeActivity_ViewBinding implements Unbinder {
  private SkillSetTimeActivity target;

  @UiThread
  public SkillSetTimeActivity_ViewBinding(SkillSetTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillSetTimeActivity_ViewBinding(SkillSetTimeActivity target, View source) {
    this.target = target;

    target.tvSkillTimeCycle = Utils.findRequiredViewAsType(source, R.id.tv_skill_time_cycle, "field 'tvSkillTimeCycle'", TextView.class);
    target.tvSkillTime = Utils.findRequiredViewAsType(source, R.id.tv_skill_time, "field 'tvSkillTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillSetTimeActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkillTimeCycle = null;
    target.tvSkillTime = null;
  }
}
