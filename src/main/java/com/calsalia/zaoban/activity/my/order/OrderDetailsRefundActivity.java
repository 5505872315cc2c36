/*
 * Shows a read-only details screen for an order whose refund has succeeded. initView takes the
 * order id from the "KEY_INT" extra and sends one order-detail request. When the response arrives,
 * the callback fills the bound views, loads the image and stores the uid. That uid gates the
 * name-click handler registered in regUIEvent. Clicking the order number copies the text currently
 * shown in it.
 */
package com.calsalia.zaoban.activity.my.order;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.response.OrderDetailResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.StartActivityTools;

/**
 * 类/接口作用：订单详情
 */
@Route(path = "/activity/order/OrderDetailsRefundActivity")
public class OrderDetailsRefundActivity extends BaseActivity {

    @BindView(R.id.tv_order_details_number)
    TextView tv_order_details_number;
    @BindView(R.id.tv_order_details_time)
    TextView tv_order_details_time;
    @BindView(R.id.tv_order_details_allpric)
    TextView tv_order_details_allpric;
    @BindView(R.id.tv_order_details_pric)
    TextView tv_order_details_pric;
    @BindView(R.id.tv_order_details_duration)
    TextView tv_order_details_duration;
    @BindView(R.id.tv_order_details_name)
    TextView tv_order_details_name;
    @BindView(R.id.tv_order_details_cancle_msg)
    TextView tv_order_details_cancle_msg;
    @BindView(R.id.tv_order_details_gamename)
    TextView tv_order_details_gamename;
    @BindView(R.id.iv_confirm_gname)
    ImageView iv_confirm_gname;
    @BindView(R.id.tv_after_sales_title)
    TextView tv_after_sales_title;

    /**
     * Order id from the launching intent; it is 0 when the extra is absent and is still sent in
     * that case.
     */
    private int oid;
    /**
     * Stays 0 until the detail response arrives, so the name-click handler treats 0 as "not loaded
     * yet" and does nothing.
     */
    private int uid;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_details_cancel;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        oid = getIntent().getIntExtra("KEY_INT", 0);
        orderDetail();
        // Set right after the request is started, so this title does not depend on the response
        // and shows even when the request fails.
        tv_after_sales_title.setText("退款成功");
    }

    private void orderDetail() {
        ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest();
        confirmOrderRequest.setOid(oid);
        OrderNetFactory.getInstence(this).orderDetail(confirmOrderRequest, new HttpCallBack<BaseResponse<OrderDetailResponse>>() {
            @Override
            public void onNext(BaseResponse<OrderDetailResponse> response) {
                // Each response field is copied into its own view, and price fields get the 币
                // suffix, so a pay price of 30 displays as "30币".
                OrderDetailResponse responseData = response.getData();
                uid = responseData.getUid();
                tv_order_details_number.setText(responseData.getOrder_no());
                tv_order_details_time.setText(responseData.getCreate_time());
                // The first price view shows the pay price, while the second shows the total
                // price; the two can differ.
                tv_order_details_allpric.setText(responseData.getPay_price() + "币");
                tv_order_details_pric.setText(responseData.getTotal_price() + "币");
                tv_order_details_duration.setText("服务时长：" + responseData.getNum() + "小时");
                tv_order_details_gamename.setText(responseData.getGame());
                tv_order_details_name.setText(responseData.getNickname());
                tv_order_details_cancle_msg.setText(responseData.getNotice());
                // The image URL is Constants.IMG_PATH followed by the path returned in the
                // response.
                Glide.with(OrderDetailsRefundActivity.this).load(Constants.IMG_PATH + responseData.getImg()).into(iv_confirm_gname);

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures get a fixed message; server-reported errors in onErr show the
                // server message and ignore its code.
                Toast.makeText(OrderDetailsRefundActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErr(int code, String message) {
                Toast.makeText(OrderDetailsRefundActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void regUIEvent() {
        tv_order_details_name.setOnClickListener(v -> {
            if (uid != 0) {
                StartActivityTools.toPlayWithDataActivity(uid);
            }
        });
        // Copies whatever text the view holds at click time, which is the layout's initial text if
        // the response has not arrived yet.
        tv_order_details_number.setOnClickListener(v -> copyTextToClipboard(tv_order_details_number.getText().toString()));
    }

}
