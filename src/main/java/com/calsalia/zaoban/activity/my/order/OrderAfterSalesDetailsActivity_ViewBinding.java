/*
 * Binds the views of the order after-sales details screen by finding each layout id under a root
 * view and storing the result directly in the activity's package-visible fields; unbind then
 * clears those same fields. All lookups happen at construction, so the activity's layout must
 * already be set. Unbind may succeed only once, and after it every bound field on the activity is
 * null.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class OrderAfterSalesDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in; the constructor sets it and unbind sets it to null,
     * which is how a second unbind is detected.
     */
    private OrderAfterSalesDetailsActivity target;

    /**
     * Searches from the window's decor view, so every id below must already be somewhere in the
     * activity's content hierarchy when this runs.
     */
    @UiThread
    public OrderAfterSalesDetailsActivity_ViewBinding(OrderAfterSalesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderAfterSalesDetailsActivity_ViewBinding(OrderAfterSalesDetailsActivity target, View source) {
        // Kept so that unbind can later reach the same activity.
        this.target = target;

        // Each lookup throws, naming the field, if the id is not found or the view is not of the
        // given class. A layout change that drops or retypes one of these views therefore fails
        // here instead of leaving a null field.
        target.tv_order_details_number = Utils.findRequiredViewAsType(source, R.id.tv_order_details_number, "field 'tv_order_details_number'", TextView.class);
        target.tv_order_details_time = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time, "field 'tv_order_details_time'", TextView.class);
        target.tv_order_details_pric = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pric, "field 'tv_order_details_pric'", TextView.class);
        target.tv_order_details_duration = Utils.findRequiredViewAsType(source, R.id.tv_order_details_duration, "field 'tv_order_details_duration'", TextView.class);
        target.tv_order_details_cancle_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_details_cancle_msg, "field 'tv_order_details_cancle_msg'", TextView.class);
        target.tv_order_details_gamename = Utils.findRequiredViewAsType(source, R.id.tv_order_details_gamename, "field 'tv_order_details_gamename'", TextView.class);

        target.tv_after_sales_reason = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_reason, "field 'tv_after_sales_reason'", TextView.class);
        target.tv_after_sales_msg = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_msg, "field 'tv_after_sales_msg'", TextView.class);
        target.tv_after_sales_price = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_price, "field 'tv_after_sales_price'", TextView.class);
        target.iv_confirm_gname = Utils.findRequiredViewAsType(source, R.id.iv_confirm_gname, "field 'iv_confirm_gname'", ImageView.class);
        target.ll_after_sales = Utils.findRequiredViewAsType(source, R.id.ll_after_sales, "field 'll_after_sales'", LinearLayout.class);
        target.ll_refund_processing = Utils.findRequiredViewAsType(source, R.id.ll_refund_processing, "field 'll_refund_processing'", LinearLayout.class);
        target.tv_after_sales_title = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_title, "field 'tv_after_sales_title'", TextView.class);
        target.tv_after_sales_status = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_status, "field 'tv_after_sales_status'", TextView.class);

        target.bt_after_ss = Utils.findRequiredViewAsType(source, R.id.bt_after_ss, "field 'bt_after_ss'", Button.class);
        target.bt_after_xiugai = Utils.findRequiredViewAsType(source, R.id.bt_after_xiugai, "field 'bt_after_xiugai'", Button.class);
        target.bt_refund_ju = Utils.findRequiredViewAsType(source, R.id.bt_refund_ju, "field 'bt_refund_ju'", Button.class);
        target.bt_refund_qd = Utils.findRequiredViewAsType(source, R.id.bt_refund_qd, "field 'bt_refund_qd'", Button.class);
    }


    /**
     * Subclasses that override this must call it, so that every field below still gets released.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderAfterSalesDetailsActivity target = this.target;
        // A second call finds the target already cleared and fails rather than doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so this binding drops its own reference to the activity and counts as
        // used.
        this.target = null;

        // Every field assigned in the constructor is nulled here. A field added there must also be
        // added here, or the activity keeps holding that view after unbinding.
        target.tv_order_details_number = null;
        target.tv_order_details_time = null;
        target.tv_order_details_pric = null;
        target.tv_order_details_duration = null;
        target.tv_order_details_cancle_msg = null;
        target.tv_order_details_gamename = null;

        target.tv_after_sales_reason = null;
        target.tv_after_sales_msg = null;
        target.tv_after_sales_price = null;
        target.iv_confirm_gname = null;
        target.ll_after_sales = null;
        target.ll_refund_processing = null;
        target.tv_after_sales_title = null;
        target.tv_after_sales_status = null;
        target.bt_after_ss = null;
        target.bt_after_xiugai = null;
        target.bt_refund_ju = null;
        target.bt_refund_qd = null;
    }
}
