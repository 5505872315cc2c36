/*
 * Butter Knife view binding for OrderDetailsRefundActivity. The constructor looks up the
 * activity's ten bound views by id under a root view and writes each one into the activity's
 * package-visible field. A missing view or a view of the wrong type makes findRequiredViewAsType
 * throw, with a message that names the field. unbind nulls the same ten fields and can only run
 * once.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class OrderDetailsRefundActivity_ViewBinding implements Unbinder {

    /**
     * Kept until unbind; null means the bindings were already cleared.
     */
    private OrderDetailsRefundActivity target;


    @UiThread
    public OrderDetailsRefundActivity_ViewBinding(OrderDetailsRefundActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsRefundActivity_ViewBinding(OrderDetailsRefundActivity target, View source) {
        this.target = target;
        // The description string only feeds the error message when R.id.tv_order_details_number is
        // missing or not a TextView.
        target.tv_order_details_number =Utils.findRequiredViewAsType(source, R.id.tv_order_details_number,"field 'tv_order_details_number'", TextView.class);
        target.tv_order_details_time =Utils.findRequiredViewAsType(source, R.id.tv_order_details_time,"field 'tv_order_details_time'", TextView.class);
        target.tv_order_details_allpric =Utils.findRequiredViewAsType(source, R.id.tv_order_details_allpric,"field 'tv_order_details_allpric'", TextView.class);
        target.tv_order_details_pric =Utils.findRequiredViewAsType(source, R.id.tv_order_details_pric,"field 'tv_order_details_pric'", TextView.class);
        target.tv_order_details_duration =Utils.findRequiredViewAsType(source, R.id.tv_order_details_duration,"field 'tv_order_details_duration'", TextView.class);
        target.tv_order_details_name =Utils.findRequiredViewAsType(source, R.id.tv_order_details_name,"field 'tv_order_details_name'", TextView.class);
        target.tv_order_details_cancle_msg =Utils.findRequiredViewAsType(source, R.id.tv_order_details_cancle_msg,"field 'tv_order_details_cancle_msg'", TextView.class);
        target.tv_order_details_gamename =Utils.findRequiredViewAsType(source, R.id.tv_order_details_gamename,"field 'tv_order_details_gamename'", TextView.class);
        target.iv_confirm_gname =Utils.findRequiredViewAsType(source, R.id.iv_confirm_gname,"field 'iv_confirm_gname'", ImageView.class);
        target.tv_after_sales_title =Utils.findRequiredViewAsType(source, R.id.tv_after_sales_title,"field 'tv_after_sales_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsRefundActivity target = this.target;
        // A second unbind call throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are nulled, so the binder no longer references the activity
        // after unbinding.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tv_order_details_number = null;
        target.tv_order_details_time = null;
        target.tv_order_details_allpric = null;
        target.tv_order_details_pric = null;
        target.tv_order_details_duration = null;
        target.tv_order_details_name = null;
        target.tv_order_details_cancle_msg = null;
        target.tv_order_details_gamename = null;
        target.iv_confirm_gname = null;
        target.tv_after_sales_title =null;
    }


}
