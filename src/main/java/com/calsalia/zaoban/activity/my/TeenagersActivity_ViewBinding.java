/*
 * Binds the teen-mode button and title fields from the activity's decor view or a given root.
 * unbind clears them, and a second unbind throws IllegalStateException.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class TeenagersActivity_ViewBinding implements Unbinder {
    private TeenagersActivity target;

    @UiThread
    public TeenagersActivity_ViewBinding(TeenagersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeenagersActivity_ViewBinding(TeenagersActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class.
        target.set_bt_kaiqi = Utils.findRequiredViewAsType(source, R.id.set_bt_kaiqi, "field 'set_bt_kaiqi'", Button.class);
        target.tv_teenager_title = Utils.findRequiredViewAsType(source, R.id.tv_teenager_title, "field 'tv_teenager_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy before nulling target makes a repeat call fail the null check.
        TeenagersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.set_bt_kaiqi = null;
        target.tv_teenager_title = null;
    }
}
