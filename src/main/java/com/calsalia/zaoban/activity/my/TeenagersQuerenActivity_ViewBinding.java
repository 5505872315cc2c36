/*
 * Binds the circle input, heading and tip text views for the confirm screen from the decor view or
 * a given root. unbind clears all three, and guarding on target makes a second call throw
 * IllegalStateException.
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

public class TeenagersQuerenActivity_ViewBinding implements Unbinder {
    private TeenagersQuerenActivity target;

    @UiThread
    public TeenagersQuerenActivity_ViewBinding(TeenagersQuerenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeenagersQuerenActivity_ViewBinding(TeenagersQuerenActivity target, View source) {
        this.target = target;

        // The lookup checks that the view under this id is a CEditText and throws otherwise,
        // naming the field.
        target.c_edit_text_view_circle = Utils.findRequiredViewAsType(source, R.id.c_edit_text_view_circle, "field 'c_edit_text_view_circle'", CEditText.class);
        target.set_tv_mima = Utils.findRequiredViewAsType(source, R.id.set_tv_mima, "field 'set_tv_mima'", TextView.class);
        target.tv_teenager_tips = Utils.findRequiredViewAsType(source, R.id.tv_teenager_tips, "field 'tv_teenager_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied and nulled before the fields are cleared, so only the first unbind gets
        // past the check.
        TeenagersQuerenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.c_edit_text_view_circle = null;
        target.set_tv_mima = null;
        target.tv_teenager_tips = null;
    }
}
