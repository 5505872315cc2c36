/*
 * Shows an order's details on a read-only layout, with two tap actions. initView takes the order
 * id from the intent, and orderDetail posts that id to the order detail endpoint. The JSON
 * response fills the bound text views and the game image and stores the player id. The click
 * handlers then use that id to open the player page, and the order-number tap copies that number
 * to the clipboard.
 */
package com.calsalia.zaoban.activity.my.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.tools.StartActivityTools;

import okhttp3.FormBody;

import org.json.JSONObject;

/**
 * 订单详情
 */
@Route(path = "/activity/order/OrderDetailsCancelActivity")
public class OrderDetailsCancelActivity extends BaseActivity {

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
    @BindView(R.id.tv_order_details_gamename)
    TextView tv_order_details_gamename;
    @BindView(R.id.iv_confirm_gname)
    ImageView iv_confirm_gname;
    @BindView(R.id.tv_after_sales_title)
    TextView tv_after_sales_title;
    @BindView(R.id.tv_order_details_cancle_msg)
    TextView tv_order_details_cancle_msg;

    private int oid;
    /**
     * Player id from the response; it is 0 until the response arrives, and the name click ignores
     * taps while it is 0.
     */
    private int uid;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_details_cancel;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        // A missing KEY_INT extra yields oid 0, which is posted as is.
        oid = getIntent().getIntExtra("KEY_INT", 0);
        orderDetail();
    }

    private void orderDetail() {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("oid", oid + "");
        AppBaseUrl.OKHttpPost(AppBaseUrl.orderDetail(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                // Values are read with opt methods, so a missing key gives an empty string, or 0
                // for uid, instead of an exception; for example, a missing pay_price shows just
                // "币".
                JSONObject jsonObject = response.optJSONObject("data");
                uid = jsonObject.optInt("uid");//点击玩家时跳转用的玩家id
                tv_order_details_number.setText(jsonObject.optString("order_no"));
                tv_order_details_time.setText(jsonObject.optString("create_time"));
                tv_order_details_allpric.setText(jsonObject.optString("pay_price") + "币");
                tv_order_details_pric.setText(jsonObject.optString("total_price") + "币");
                tv_order_details_duration.setText("服务时长：" + jsonObject.optString("num") + "小时");
                tv_order_details_gamename.setText(jsonObject.optString("game"));
                tv_order_details_name.setText(jsonObject.optString("nickname"));
                tv_order_details_cancle_msg.setText(jsonObject.optString("notice"));
                // The image URL prefix comes from the stored "img_path" preference rather than a
                // constant, and the response's img value is appended to it.
                Glide.with(OrderDetailsCancelActivity.this)
                        .load(PreferenceUtil.getStringValue(OrderDetailsCancelActivity.this, "img_path") + jsonObject.optString("img"))
                        .into(iv_confirm_gname);
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                dismissProgress();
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

        tv_order_details_number.setOnClickListener(v -> {
            // Copies whatever the number view shows at tap time, so a tap before the response
            // arrives copies the layout's initial text.
            copyTextToClipboard(tv_order_details_number.getText().toString());
        });
    }
}
