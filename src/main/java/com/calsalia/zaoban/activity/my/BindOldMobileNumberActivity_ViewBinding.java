/*
 * Butter Knife binder for the old-phone screen: it looks up the four bound views by id and assigns
 * them to the activity's fields. unbind clears them once and throws if called again.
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

public class BindOldMobileNumberActivity_ViewBinding implements Unbinder {
    private BindOldMobileNumberActivity target;

    @UiThread
    public BindOldMobileNumberActivity_ViewBinding(BindOldMobileNumberActivity target) {
        // Uses the window's decor view as root, so any view in the content layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindOldMobileNumberActivity_ViewBinding(BindOldMobileNumberActivity target, View source) {
        this.target = target;

        // Throws when the id is missing from the layout or the view is not of the requested class.
        target.et_bind_phone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone,"field 'et_bind_phone'", EditText.class);
        target.login_ed_code = Utils.findRequiredViewAsType(source,  R.id.login_ed_code, "field 'login_ed_code'", EditText.class);
        target.bt_bind_send = Utils.findRequiredViewAsType(source,  R.id.bt_bind_send, "field 'bt_bind_send'", Button.class);
        target.bt_my_old_xia = Utils.findRequiredViewAsType(source,  R.id.bt_my_old_xia,"field 'bt_my_old_xia'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BindOldMobileNumberActivity target = this.target;
        // Since target is nulled below, a repeated unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_bind_phone = null;
        target.login_ed_code = null;
        target.bt_bind_send = null;
        target.bt_my_old_xia = null;
    }
}
