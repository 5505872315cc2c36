/*
 * Finds the audit screen's two buttons and progress view by resource id, stores them on the
 * activity, and clears them again on unbind. Lookups are required and typed, so a missing or
 * mismatched view fails at bind time with the field named in the message.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.SkillProgressView;

public class SkillPlatformAuditActivity_ViewBinding implements Unbinder {
  private SkillPlatformAuditActivity target;

  @UiThread
  public SkillPlatformAuditActivity_ViewBinding(SkillPlatformAuditActivity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillPlatformAuditActivity_ViewBinding(SkillPlatformAuditActivity target, View source) {
    this.target = target;

    target.but_main = Utils.findRequiredViewAsType(source, R.id.but_main, "field 'but_main'", TextView.class);
    target.but_platform_jixu = Utils.findRequiredViewAsType(source, R.id.but_platform_jixu, "field 'but_platform_jixu'", TextView.class);
    target.spv_certification_progress = Utils.findRequiredViewAsType(source, R.id.spv_certification_progress, "field 'spv_certification_progress'", SkillProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillPlatformAuditActivity target = this.target;
    // The first unbind nulls the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_main = null;
    target.but_platform_jixu = null;
    target.spv_certification_progress = null;
  }
}
