/*
 * Binds SettingActivity's view fields. The constructor finds each id under a root view (the
 * window's decor view unless one is given) and assigns it to the matching field. unbind nulls the
 * fields so the activity no longer holds its views. A binding can be cleared once; a second unbind
 * throws IllegalStateException.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set to null by unbind, which marks the binding
     * as cleared.
     */
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the whole window's decor view, so every id must exist somewhere in the
        // activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted field name appears in that error message.
        target.rl_setting_bang = Utils.findRequiredViewAsType(source, R.id.rl_setting_bang, "field 'rl_setting_bang'", RelativeLayout.class);
        target.rl_setting_teenagers = Utils.findRequiredViewAsType(source, R.id.rl_setting_teenagers, "field 'rl_setting_teenagers'", RelativeLayout.class);
        target.rl_set_black = Utils.findRequiredViewAsType(source, R.id.rl_set_black, "field 'rl_set_black'", RelativeLayout.class);
        target.rl_setting_user_agreement = Utils.findRequiredViewAsType(source, R.id.rl_setting_user_agreement, "field 'rl_setting_user_agreement'", RelativeLayout.class);
        target.rl_setting_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.rl_setting_privacy_agreement, "field 'rl_setting_privacy_agreement'", RelativeLayout.class);
        target.sy_bt_logout = Utils.findRequiredViewAsType(source, R.id.sy_bt_logout, "field 'sy_bt_logout'", Button.class);
        target.st_tv_phone = Utils.findRequiredViewAsType(source, R.id.st_tv_phone, "field 'st_tv_phone'", TextView.class);
        target.tv_set_tennager_mode = Utils.findRequiredViewAsType(source, R.id.tv_set_tennager_mode, "field 'tv_set_tennager_mode'", TextView.class);
        target.edInputCode = Utils.findRequiredViewAsType(source, R.id.ed_input_code, "field 'edInputCode'", EditText.class);
        target.tvSureCode = Utils.findRequiredViewAsType(source, R.id.tv_sure_code, "field 'tvSureCode'", TextView.class);
        target.llInputCode = Utils.findRequiredViewAsType(source, R.id.ll_input_code, "field 'llInputCode'", LinearLayout.class);
        target.rl_app_update = Utils.findRequiredViewAsType(source, R.id.rl_app_update, "field 'rl_app_update'", RelativeLayout.class);
        // tv_set_app_update is bound last though declared earlier. Each lookup stands alone, so
        // the order does not matter.
        target.tv_set_app_update = Utils.findRequiredViewAsType(source, R.id.tv_set_app_update, "field 'tv_set_app_update'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the field be nulled before the views are cleared, so a
        // repeat call hits the null check.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references into the view tree.
        target.rl_setting_bang = null;
        target.rl_setting_teenagers = null;
        target.rl_set_black = null;
        target.rl_setting_user_agreement = null;
        target.rl_setting_privacy_agreement = null;
        target.sy_bt_logout = null;
        target.st_tv_phone = null;
        target.tv_set_tennager_mode = null;
        target.edInputCode = null;
        target.tvSureCode = null;
        target.llInputCode = null;
        target.rl_app_update = null;
        target.tv_set_app_update = null;
    }
}
