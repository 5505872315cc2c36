/*
 * Butter Knife binder that fills the four view fields of the new-phone screen from its layout and
 * clears them again. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. unbind may run only once, because it nulls target and
 * a second call throws.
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

public class BindNewMobileNumberActivity_ViewBinding implements Unbinder {
    private BindNewMobileNumberActivity target;

    @UiThread
    public BindNewMobileNumberActivity_ViewBinding(BindNewMobileNumberActivity target) {
        // The decor view is the window's top view, so every view of the inflated layout is found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindNewMobileNumberActivity_ViewBinding(BindNewMobileNumberActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another type; the quoted field name appears
        // in that error.
        target.et_bind_phone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone,"field 'et_bind_phone'", EditText.class);
        target.login_ed_code = Utils.findRequiredViewAsType(source,  R.id.login_ed_code, "field 'login_ed_code'", EditText.class);
        target.bt_bind_send = Utils.findRequiredViewAsType(source,  R.id.bt_bind_send, "field 'bt_bind_send'", Button.class);
        target.btn_new_phone = Utils.findRequiredViewAsType(source,  R.id.btn_new_phone,"field 'btn_new_phone'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BindNewMobileNumberActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_bind_phone = null;
        target.login_ed_code = null;
        target.bt_bind_send = null;
        target.btn_new_phone = null;
    }
}
