/*
 * Binds the eighteen views of OrderAccompanyDetailsActivity to its fields by resource id and later
 * clears them. The one-argument constructor passes on the activity window's decor view as the root
 * to search, so it can find these views only after the content view has been set. Each lookup goes
 * through findRequiredViewAsType, which throws when a view with that id is absent or is not of the
 * expected class. A layout that drops or retypes any of these ids therefore fails at binding time
 * rather than when the field is first used.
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

public class OrderAccompanyDetailsActivity_ViewBinding implements Unbinder {
    private OrderAccompanyDetailsActivity target;

    @UiThread
    public OrderAccompanyDetailsActivity_ViewBinding(OrderAccompanyDetailsActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderAccompanyDetailsActivity_ViewBinding(OrderAccompanyDetailsActivity target, View source) {
        this.target = target;

        // Each field is assigned independently. A throw on any lookup leaves every later field in
        // this list unassigned.
        target.tv_order_details_fukuan = Utils.findRequiredViewAsType(source, R.id.tv_order_details_fukuan, "field 'tv_order_details_fukuan'", TextView.class);
        target.tv_order_details_number = Utils.findRequiredViewAsType(source, R.id.tv_order_details_number, "field 'tv_order_details_number'", TextView.class);
        target.tv_order_details_time = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time, "field 'tv_order_details_time'", TextView.class);
        target.tv_order_details_allpric = Utils.findRequiredViewAsType(source, R.id.tv_order_details_allpric, "field 'tv_order_details_allpric'", TextView.class);
        target.tv_order_details_pric = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pric, "field 'tv_order_details_pric'", TextView.class);
        target.tv_order_details_duration = Utils.findRequiredViewAsType(source, R.id.tv_order_details_duration, "field 'tv_order_details_duration'", TextView.class);
        target.tv_order_details_name = Utils.findRequiredViewAsType(source, R.id.tv_order_details_name, "field 'tv_order_details_name'", TextView.class);
        target.tv_order_detail_chat = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_chat, "field 'tv_order_detail_chat'", TextView.class);
        target.tv_order_details_gamename = Utils.findRequiredViewAsType(source, R.id.tv_order_details_gamename, "field 'tv_order_details_gamename'", TextView.class);
        target.tv_order_details_jinxing = Utils.findRequiredViewAsType(source, R.id.tv_order_details_jinxing, "field 'tv_order_details_jinxing'", TextView.class);
        target.tv_order_details_wangc = Utils.findRequiredViewAsType(source, R.id.tv_order_details_wangc, "field 'tv_order_details_wangc'", TextView.class);
        target.tv_order_details_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_details_msg, "field 'tv_order_details_msg'", TextView.class);
        target.iv_confirm_gname = Utils.findRequiredViewAsType(source, R.id.iv_confirm_gname, "field 'iv_confirm_gname'", ImageView.class);
        // regUIEvent in the activity attaches listeners to these buttons by dereferencing the
        // fields, so it depends on this constructor having assigned them first.
        target.bt_order_details_qd = Utils.findRequiredViewAsType(source, R.id.bt_order_details_qd, "field 'bt_order_details_qd'", Button.class);
        target.bt_order_details_dqr = Utils.findRequiredViewAsType(source, R.id.bt_order_details_dqr, "field 'bt_order_details_dqr'", Button.class);
        target.bt_accompany_refuse = Utils.findRequiredViewAsType(source, R.id.bt_accompany_refuse, "field 'bt_accompany_refuse'", Button.class);
        target.bt_accompany_accept = Utils.findRequiredViewAsType(source, R.id.bt_accompany_accept, "field 'bt_accompany_accept'", Button.class);
        target.ll_after_sales = Utils.findRequiredViewAsType(source, R.id.ll_after_sales, "field 'll_after_sales'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAccompanyDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException, since the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to its view tree. After this
        // point the activity must not use these fields.
        target.tv_order_details_fukuan = null;
        target.tv_order_details_number = null;
        target.tv_order_details_time = null;
        target.tv_order_details_allpric = null;
        target.tv_order_details_pric = null;
        target.tv_order_details_duration = null;
        target.tv_order_details_name = null;
        target.tv_order_detail_chat = null;
        target.tv_order_details_gamename = null;
        target.tv_order_details_jinxing = null;
        target.tv_order_details_wangc = null;
        target.tv_order_details_msg = null;
        target.iv_confirm_gname = null;
        target.bt_order_details_qd = null;
        target.bt_order_details_dqr = null;
        target.bt_accompany_refuse = null;
        target.bt_accompany_accept = null;
        target.ll_after_sales = null;
    }
}
