/*
 * Binds the entry screen's circle input and password label from the decor view or a given root.
 * unbind nulls both fields and drops the target, so a second call throws IllegalStateException.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.CEditText;

public class TeenagersShuruActivity_ViewBinding implements Unbinder {
    private TeenagersShuruActivity target;

    @UiThread
    public TeenagersShuruActivity_ViewBinding(TeenagersShuruActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeenagersShuruActivity_ViewBinding(TeenagersShuruActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the layout or the view is of another
        // class. The quoted field name appears in that message.
        target.c_edit_text_view_circle = Utils.findRequiredViewAsType(source, R.id.c_edit_text_view_circle, "field 'c_edit_text_view_circle'", CEditText.class);
        target.set_tv_mima = Utils.findRequiredViewAsType(source, R.id.set_tv_mima, "field 'set_tv_mima'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying then nulling target first is what lets the null check reject a repeated unbind.
        TeenagersShuruActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.c_edit_text_view_circle = null;
        target.set_tv_mima = null;
    }
}
