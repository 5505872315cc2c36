/*
 * Fills the publish activity's six view fields from its layout and clears them again. Each id is
 * resolved under the given root, or the window's decor view for the one-argument constructor, and
 * a missing id or wrong view class throws at construction. unbind nulls the same fields and may
 * run only once, since a second call throws IllegalStateException.
 */
package com.calsalia.zaoban.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.video.SampleCoverVideo;

public class FindFabuActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as cleared.
     */
    private FindFabuActivity target;

    @UiThread
    public FindFabuActivity_ViewBinding(FindFabuActivity target) {
        // The decor view as root lets lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindFabuActivity_ViewBinding(FindFabuActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message when the lookup fails.
        target.edConfirmEdd = Utils.findRequiredViewAsType(source, R.id.ed_confirm_edd, "field 'edConfirmEdd'", EditText.class);
        target.setBtKaiqi = Utils.findRequiredViewAsType(source, R.id.set_bt_kaiqi, "field 'setBtKaiqi'", Button.class);
        target.rl_fabu_video = Utils.findRequiredViewAsType(source, R.id.rl_fabu_video, "field 'rl_fabu_video'", RelativeLayout.class);
        target.video_fabu_player = Utils.findRequiredViewAsType(source, R.id.video_fabu_player, "field 'video_fabu_player'", SampleCoverVideo.class);
        target.tv_fabu_again = Utils.findRequiredViewAsType(source, R.id.tv_fabu_again, "field 'tv_fabu_again'", TextView.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The member is cleared before the fields, so a repeated unbind hits the null check and
        // throws.
        FindFabuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edConfirmEdd = null;
        target.setBtKaiqi = null;
        target.rl_fabu_video = null;
        target.video_fabu_player = null;
        target.tv_fabu_again = null;
        target.rvImages = null;
    }
}
