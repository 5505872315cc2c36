/*
 * Binds four views from BindMobileNumberActivity's layout to its fields by resource id and clears
 * them again on unbind. The single-argument constructor uses the window's decor view as the search
 * root. Each lookup fails if the id is missing or has the wrong type, and the field name in the
 * call identifies the failing field. After unbind the activity's view fields are null, which is
 * why the activity null-checks bt_bind_send in its timer callbacks.
 */
package com.calsalia.zaoban.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class BindMobileNumberActivity_ViewBinding implements Unbinder {
  private BindMobileNumberActivity target;

  @UiThread
  public BindMobileNumberActivity_ViewBinding(BindMobileNumberActivity target) {
    // The activity must already have its content view set, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileNumberActivity_ViewBinding(BindMobileNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view under source and casts it to the given class; the
    // quoted field name labels the error when that fails.
    target.et_bind_phone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'et_bind_phone'", EditText.class);
    target.login_ed_code = Utils.findRequiredViewAsType(source, R.id.login_ed_code, "field 'login_ed_code'", EditText.class);
    target.login_bind_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_bind_btn'", Button.class);
    target.bt_bind_send = Utils.findRequiredViewAsType(source, R.id.bt_bind_send, "field 'bt_bind_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileNumberActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the views are released only once.
    this.target = null;

    target.et_bind_phone = null;
    target.login_ed_code = null;
    target.login_bind_btn = null;
    target.bt_bind_send = null;
  }
}
