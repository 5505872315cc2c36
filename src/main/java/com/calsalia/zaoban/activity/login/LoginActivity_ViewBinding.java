/*
 * Binds LoginActivity's ten annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given root view.
 */
package com.calsalia.zaoban.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The target is kept so unbind can reach its fields. A null target is how a second unbind is
    // detected.
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the named type. The quoted field
    // name is used in the error if either check fails.
    target.bt_bind_send = Utils.findRequiredViewAsType(source, R.id.bt_bind_send, "field 'bt_bind_send'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.login_vx = Utils.findRequiredViewAsType(source, R.id.login_vx, "field 'login_vx'", ImageView.class);
    target.login_qq = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'login_qq'", ImageView.class);
    target.login_ed_phone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'login_ed_phone'", EditText.class);
    target.login_ed_code = Utils.findRequiredViewAsType(source, R.id.login_ed_code, "field 'login_ed_code'", EditText.class);
    target.ed_input_invite = Utils.findRequiredViewAsType(source, R.id.ed_input_invite, "field 'ed_input_invite'", EditText.class);
    target.cb_logo = Utils.findRequiredViewAsType(source, R.id.cb_logo, "field 'cb_logo'", CheckBox.class);
    target.tv_login_agree = Utils.findRequiredViewAsType(source, R.id.tv_login_agree, "field 'tv_login_agree'", TextView.class);
    target.tv_login_policy = Utils.findRequiredViewAsType(source, R.id.tv_login_policy, "field 'tv_login_policy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code touching these fields sees null, which is why LoginActivity null-checks
    // bt_bind_send in its timer callbacks.
    target.bt_bind_send = null;
    target.login_btn = null;
    target.login_vx = null;
    target.login_qq = null;
    target.login_ed_phone = null;
    target.login_ed_code = null;
    target.ed_input_invite = null;
    target.cb_logo = null;
    target.tv_login_agree = null;
    target.tv_login_policy = null;
  }
}
