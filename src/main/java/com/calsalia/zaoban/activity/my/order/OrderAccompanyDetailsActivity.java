/*
 * Shows one order from the companion's side and lets them accept it, reject it with a reason, or
 * end the service. initView reads the order id and loads the details, whose status field drives
 * the progress icons and decides which buttons and panels are visible. Each action posts the order
 * id to its own endpoint and, on success, calls orderDetail again, so the screen redraws from the
 * server's new state. The other user's uid, kept from the last detail response, is used by the
 * chat link, the profile link and the chat opened after accepting.
 */
package com.calsalia.zaoban.activity.my.order;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogReasonsRejection;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;

import okhttp3.FormBody;

import org.json.JSONObject;

/**
 * 陪玩方 订单详情
 */

@Route(path = "/activity/order/OrderAccompanyDetailsActivity")
public class OrderAccompanyDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_order_details_fukuan)
    TextView tv_order_details_fukuan;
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
    @BindView(R.id.tv_order_detail_chat)
    TextView tv_order_detail_chat;
    @BindView(R.id.tv_order_details_gamename)
    TextView tv_order_details_gamename;
    @BindView(R.id.tv_order_details_jinxing)
    TextView tv_order_details_jinxing;
    @BindView(R.id.tv_order_details_wangc)
    TextView tv_order_details_wangc;
    @BindView(R.id.tv_order_details_msg)
    TextView tv_order_details_msg;
    @BindView(R.id.iv_confirm_gname)
    ImageView iv_confirm_gname;
    @BindView(R.id.bt_order_details_qd)
    Button bt_order_details_qd;
    @BindView(R.id.bt_order_details_dqr)
    Button bt_order_details_dqr;
    @BindView(R.id.bt_accompany_refuse)
    Button bt_accompany_refuse;
    @BindView(R.id.bt_accompany_accept)
    Button bt_accompany_accept;
    @BindView(R.id.ll_after_sales)
    LinearLayout ll_after_sales;

    /**
     * Rejection-reason dialog; its callback passes the chosen reason straight to rejectOrder.
     */
    private DialogReasonsRejection dialog;
    /**
     * Order id from the intent extra KEY_INT, 0 if absent. Every request posts it as the form
     * field oid.
     */
    private int oid;
    /**
     * The other party's user id as a string. It is null until the first detail response arrives.
     * The click handlers check it with TextUtils.isEmpty before parsing it to a number.
     */
    private String uid;
    /**
     * Icons for the three progress steps; each step shows A or B depending on the order status.
     */
    Drawable drawableTopA;
    Drawable drawableTopB;

    @Override
    protected int getLayoutResource() {
        return com.calsalia.zaoban.R.layout.activity_accompany_order_details;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        oid = this.getIntent().getIntExtra("KEY_INT", 0);
        orderDetail();
        drawableTopA = getResources().getDrawable(com.calsalia.zaoban.R.mipmap.ic_schedule_a);
        drawableTopB = getResources().getDrawable(com.calsalia.zaoban.R.mipmap.ic_schedule_b);
        // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws a drawable at whatever bounds it already has.
        drawableTopA.setBounds(0, 0, drawableTopA.getMinimumWidth(), drawableTopA.getMinimumHeight());
        drawableTopB.setBounds(0, 0, drawableTopB.getMinimumWidth(), drawableTopB.getMinimumHeight());
        // The payment step shows icon A until the details arrive.
        tv_order_details_fukuan.setCompoundDrawables(null, drawableTopA, null, null);
        dialog = new DialogReasonsRejection(this, new SkillInterface() {
            @Override
            public void parameter(String name, int id) {
                rejectOrder(name);
            }
        });
    }

    private void orderDetail() {
        showProgress();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("oid", oid + "");
        AppBaseUrl.OKHttpPost(AppBaseUrl.orderDetail(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                dismissProgress();
                JSONObject object = response.optJSONObject("data");
                // optString returns an empty string for a missing key. A missing field therefore
                // leaves its label blank, and a price label shows only the coin suffix.
                tv_order_details_number.setText(object.optString("order_no"));
                tv_order_details_time.setText(object.optString("create_time"));
                tv_order_details_allpric.setText(object.optString("pay_price") + "币");
                tv_order_details_pric.setText(object.optString("total_price") + "币");
                tv_order_details_duration.setText("服务时长：" + object.optString("num") + "小时");
                tv_order_details_gamename.setText(object.optString("game"));
                tv_order_details_name.setText(object.optString("nickname"));
                tv_order_details_msg.setText(object.optString("notice"));
                uid = object.optString("uid");
                // The image URL is the img_path prefix stored in preferences followed by the img
                // value from the response.
                Glide.with(OrderAccompanyDetailsActivity.this).load(PreferenceUtil.getStringValue(OrderAccompanyDetailsActivity.this, "img_path") + object.optString("img")).into(iv_confirm_gname);
                // Status sets the icons of the payment, in-progress and completed steps. 1 sets
                // all three to B. 2 sets payment to A and shows the after-sales panel. 3 sets
                // payment and in-progress to A, hides the panel and shows one of two buttons. 4
                // sets all three to A. Any other status hides the panel and both buttons. Statuses
                // 1, 2 and 4 leave button visibility as it was, which matters when orderDetail
                // runs again after an action.
                if ("1".equals(object.optString("status"))) {
                    tv_order_details_fukuan.setCompoundDrawables(null, drawableTopB, null, null);
                    tv_order_details_jinxing.setCompoundDrawables(null, drawableTopB, null, null);
                    tv_order_details_wangc.setCompoundDrawables(null, drawableTopB, null, null);
                } else if ("2".equals(object.optString("status"))) {
                    tv_order_details_fukuan.setCompoundDrawables(null, drawableTopA, null, null);
                    tv_order_details_jinxing.setCompoundDrawables(null, drawableTopB, null, null);
                    tv_order_details_wangc.setCompoundDrawables(null, drawableTopB, null, null);
                    ll_after_sales.setVisibility(View.VISIBLE);
                } else if ("3".equals(object.optString("status"))) {
                    tv_order_details_fukuan.setCompoundDrawables(null, drawableTopA, null, null);
                    tv_order_details_jinxing.setCompoundDrawables(null, drawableTopA, null, null);
                    tv_order_details_wangc.setCompoundDrawables(null, drawableTopB, null, null);
                    ll_after_sales.setVisibility(View.GONE);
                    // server_end "0" shows the qd button, which ends the service. Any other value,
                    // including an empty one, shows dqr instead, so for status 3 exactly one of
                    // the two is visible.
                    if ("0".equals(object.optString("server_end"))) {
                        bt_order_details_qd.setVisibility(View.VISIBLE);
                        bt_order_details_dqr.setVisibility(View.GONE);
                    } else {
                        bt_order_details_dqr.setVisibility(View.VISIBLE);
                        bt_order_details_qd.setVisibility(View.GONE);
                    }
                } else if ("4".equals(object.optString("status"))) {
                    tv_order_details_fukuan.setCompoundDrawables(null, drawableTopA, null, null);
                    tv_order_details_jinxing.setCompoundDrawables(null, drawableTopA, null, null);
                    tv_order_details_wangc.setCompoundDrawables(null, drawableTopA, null, null);
                } else {
                    ll_after_sales.setVisibility(View.GONE);
                    bt_order_details_qd.setVisibility(View.GONE);
                    bt_order_details_dqr.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                dismissProgress();
            }
        });
    }

    private void serviceEnd() {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("oid", oid + "");
        AppBaseUrl.OKHttpPost(AppBaseUrl.serviceEnd(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                // Success only re-reads the details. The status 3 branch then picks the visible
                // button from the new server_end.
                orderDetail();
            }

            @Override
            public void onFailure(JSONObject errorResponse) {

            }
        });
    }

    private void takeOrder() {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("oid", oid + "");
        AppBaseUrl.OKHttpPost(AppBaseUrl.takeOrder(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                toast(response.optString("msg"));
                // Refresh the details, then open a one-to-one chat with the other party, using the
                // uid from the last detail response.
                orderDetail();
                StartActivityTools.toP2PChatActivity(Integer.valueOf(uid));
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                dismissProgress();
            }
        });
    }

    private void rejectOrder(String msg) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("oid", oid + "");
        // msg carries the reason text chosen in the rejection dialog.
        formBody.add("msg", msg);
        AppBaseUrl.OKHttpPost(AppBaseUrl.rejectOrder(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                toast(response.optString("msg"));
                orderDetail();
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                dismissProgress();
            }
        });
    }

    @Override
    protected void regUIEvent() {
        bt_order_details_qd.setOnClickListener(v -> {
            serviceEnd();
        });
        bt_accompany_accept.setOnClickListener(v -> {
            takeOrder();
        });
        bt_accompany_refuse.setOnClickListener(v -> {
            // Rejecting takes two steps: the dialog opens here, and rejectOrder runs only from its
            // callback.
            dialog.show(Gravity.BOTTOM);
        });
        // Tapping the order number copies its current text to the clipboard.
        tv_order_details_number.setOnClickListener(v -> copyTextToClipboard(tv_order_details_number.getText().toString()));
        tv_order_details_name.setOnClickListener(v -> {
            // uid is parsed as a long here. Until the details have loaded, the tap does nothing.
            if (!TextUtils.isEmpty(uid)) StartActivityTools.toPlayWithDataActivity(Long.valueOf(uid));
        });
        tv_order_detail_chat.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(uid)) StartActivityTools.toP2PChatActivity(Long.valueOf(uid));
        });
    }
}
