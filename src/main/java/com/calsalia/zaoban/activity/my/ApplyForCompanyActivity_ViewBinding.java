/*
 * Connects the three annotated fields of the real-name screen to views in its layout, and clears
 * them again on unbind.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class ApplyForCompanyActivity_ViewBinding implements Unbinder {
  private ApplyForCompanyActivity target;

  @UiThread
  public ApplyForCompanyActivity_ViewBinding(ApplyForCompanyActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForCompanyActivity_ViewBinding(ApplyForCompanyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has the wrong type.
    target.apply_bt_xb = Utils.findRequiredViewAsType(source, R.id.apply_bt_xb, "field 'apply_bt_xb'", Button.class);
    target.ed_apply_namber = Utils.findRequiredViewAsType(source, R.id.ed_apply_namber, "field 'ed_apply_namber'", EditText.class);
    target.ed_apply_name = Utils.findRequiredViewAsType(source, R.id.ed_apply_name, "field 'ed_apply_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForCompanyActivity target = this.target;
    // unbind works only once: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must null-check
    // them.
    target.apply_bt_xb = null;
    target.ed_apply_namber = null;
    target.ed_apply_name = null;
  }
}
