/*
 * Butter Knife view binding for RefundDetailsActivity. It writes the activity's ten bound fields,
 * including the two edit fields, the submit button and the two picker rows, by looking up their
 * ids under a root view. findRequiredViewAsType throws with the field's name if a view is missing
 * or has the wrong type. unbind nulls all ten fields once and throws on any later call.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind.
     */
    private RefundDetailsActivity target;


    @UiThread
    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // Searches the decor view, so the activity's layout must already be set when this binding
        // is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target, View source) {
        this.target = target;

        // Each lookup also casts to the declared class, so a layout view of a different type fails
        // here rather than at first use.
        target.iv_confirm_gname = Utils.findRequiredViewAsType(source, R.id.iv_confirm_gname, "field 'iv_confirm_gname'", ImageView.class);
        target.tv_order_details_gamename = Utils.findRequiredViewAsType(source, R.id.tv_order_details_gamename, "field 'tv_order_details_gamename'", TextView.class);
        target.tv_order_details_pric = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pric, "field 'tv_order_details_pric'", TextView.class);
        target.ed_order_refund = Utils.findRequiredViewAsType(source, R.id.ed_order_refund, "field 'ed_order_refund'", EditText.class);
        target.ed_order_refund_edd = Utils.findRequiredViewAsType(source, R.id.ed_order_refund_edd, "field 'ed_order_refund_edd'", EditText.class);
        target.btn_order_refund = Utils.findRequiredViewAsType(source, R.id.btn_order_refund, "field 'btn_order_refund'", Button.class);
        target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
        target.rl_refund_yy = Utils.findRequiredViewAsType(source, R.id.rl_refund_yy, "field 'rl_refund_yy'", RelativeLayout.class);
        target.tv_order_details_type = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type, "field 'tv_order_details_type'", TextView.class);
        target.tv_reasons_yy = Utils.findRequiredViewAsType(source, R.id.tv_reasons_yy, "field 'tv_reasons_yy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binder holds no activity reference
        // afterwards.
        this.target = null;

        // Clearing the fields lets the activity release its views once unbound.
        target.iv_confirm_gname = null;
        target.tv_order_details_gamename = null;
        target.tv_order_details_pric = null;
        target.ed_order_refund = null;
        target.ed_order_refund_edd = null;
        target.btn_order_refund = null;
        target.rl_type = null;
        target.rl_refund_yy = null;
        target.tv_order_details_type = null;
        target.tv_reasons_yy = null;
    }

}
