/*
 * Fills the ten view fields of AboutUsActivity by looking up each id under a root view and casting
 * the result to the field's declared type. unbind sets those fields back to null. The one-argument
 * constructor uses the activity window's decor view as the root. No listeners are set here, so
 * unbinding only needs to clear the fields and the target.
 */
package com.calsalia.zaoban.activity.my.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.rlAboutIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_about_introduce, "field 'rlAboutIntroduce'", RelativeLayout.class);
        target.rlAboutKefu = Utils.findRequiredViewAsType(source, R.id.rl_about_kefu, "field 'rlAboutKefu'", RelativeLayout.class);
        target.tvAboutUrlCopy = Utils.findRequiredViewAsType(source, R.id.tv_about_url_copy, "field 'tvAboutUrlCopy'", TextView.class);
        target.rlAboutUrl = Utils.findRequiredViewAsType(source, R.id.rl_about_url, "field 'rlAboutUrl'", RelativeLayout.class);
        target.tvAboutEmailCopy = Utils.findRequiredViewAsType(source, R.id.tv_about_email_copy, "field 'tvAboutEmailCopy'", TextView.class);
        target.rlAboutEmail = Utils.findRequiredViewAsType(source, R.id.rl_about_email, "field 'rlAboutEmail'", RelativeLayout.class);
        target.tvAboutKefu = Utils.findRequiredViewAsType(source, R.id.tv_about_kefu, "field 'tvAboutKefu'", TextView.class);
        target.tvAboutUrl = Utils.findRequiredViewAsType(source, R.id.tv_about_url, "field 'tvAboutUrl'", TextView.class);
        target.tvAboutEmail = Utils.findRequiredViewAsType(source, R.id.tv_about_email, "field 'tvAboutEmail'", TextView.class);
        target.tvAboutCopyright = Utils.findRequiredViewAsType(source, R.id.tv_about_copyright, "field 'tvAboutCopyright'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // unbind works only once. Clearing target next marks the bindings as gone, so a repeat
        // call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field stops the activity from holding views of its old layout after unbind.
        target.rlAboutIntroduce = null;
        target.rlAboutKefu = null;
        target.tvAboutUrlCopy = null;
        target.rlAboutUrl = null;
        target.tvAboutEmailCopy = null;
        target.rlAboutEmail = null;
        target.tvAboutKefu = null;
        target.tvAboutUrl = null;
        target.tvAboutEmail = null;
        target.tvAboutCopyright = null;
    }
}
