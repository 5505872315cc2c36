package com.calsalia.zaoban.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Looks views up from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.login_ed_password = Utils.findRequiredViewAsType(source, R.id.login_ed_password, "field 'login_ed_password'", EditText.class);
    target.et_set_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_again, "field 'et_set_pwd_again'", EditText.class);
    target.btn_set_pwd = Utils.findRequiredViewAsType(source, R.id.btn_set_pwd, "field 'btn_set_pwd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_ed_password = null;
    target.et_set_pwd_again = null;
    target.btn_set_pwd = null;
  }
}
