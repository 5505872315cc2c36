/*
 * Shows one order's details and lets the user confirm it, copy the order number, open the player's
 * page and go to the comment screen. initView reads the order id from the intent and calls
 * orderDetail. The response fills the bound text and image views, stores uid, name and avatarUrl
 * for the click handlers, and picks the progress step and button visibility from the order status.
 * orderConfirm posts the id and calls orderDetail again on success, and a CommentEvent also calls
 * orderDetail, so after either change the screen is redrawn from a fresh server response.
 */
package com.calsalia.zaoban.activity.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.CommentEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.OrderProgressView;
import com.calsalia.zaoban.tools.OrderStutas;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.FormBody;

import org.json.JSONObject;

/**
 * 订单详情
 */
@Route(path = "/activity/order/OrderDetailsActivity")
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_order_details_dai)
    TextView tv_order_details_dai;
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
    @BindView(R.id.tv_order_details_fukuan)
    TextView tv_order_details_fukuan;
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
    @BindView(R.id.bt_order_details_evaluate)
    Button bt_order_details_evaluate;
    @BindView(R.id.opv_progress)
    OrderProgressView opv_progress;

    /**
     * Player id from the last detail response; it is 0 until one arrives, and the name click
     * treats 0 as no player to open.
     */
    private int uid;
    private int oid;

    /**
     * name and avatarUrl hold the nickname and avatar from the last detail response and are handed
     * to the comment screen; they stay null until a response has been handled.
     */
    private String name;
    private String avatarUrl;//头像


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        // An intent without the KEY_INT extra yields oid 0, which is still sent to the server.
        oid = getIntent().getIntExtra("KEY_INT", 0);
        orderDetail();
        // Step 2 is set right after the request is started; a response whose status matches none
        // of the branches in orderDetail leaves the step as it was last set.
        opv_progress.setSelectPoi(2);
    }

    private void orderDetail() {
        // The progress dialog opened here is dismissed by whichever callback ends the request:
        // onNext, onComplete, onError or onErr.
        showProgress();
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        request.setOid(oid);
        OrderNetFactory
                .getInstence(this)
                .orderDetail(request, new HttpCallBack<BaseResponse<OrderDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<OrderDetailResponse> response) {
                        dismissProgress();
                        OrderDetailResponse orderDetailResponse = response.getData();
                        tv_order_details_number.setText(orderDetailResponse.getOrder_no());
                        tv_order_details_time.setText(orderDetailResponse.getCreate_time());
                        // Both prices get the coin unit appended, so a value of 30 shows as "30币";
                        // the duration reads "服务时长：2小时" when num is 2.
                        tv_order_details_allpric.setText(orderDetailResponse.getPay_price() + "币");
                        tv_order_details_pric.setText(orderDetailResponse.getTotal_price() + "币");
                        tv_order_details_duration.setText("服务时长：" + orderDetailResponse.getNum() + "小时");
                        tv_order_details_gamename.setText(orderDetailResponse.getGame());
                        tv_order_details_name.setText(orderDetailResponse.getNickname());
                        tv_order_details_msg.setText(orderDetailResponse.getNotice());
                        name = orderDetailResponse.getNickname();
                        avatarUrl = orderDetailResponse.getAvatar();
                        uid = orderDetailResponse.getUid();
                        Glide.with(OrderDetailsActivity.this)
                                .load(Constants.IMG_PATH + orderDetailResponse.getImg())
                                .into(iv_confirm_gname);
                        // Status maps to a progress step: paying is 1, waiting is 2, confirming is
                        // 3, and complete is 3 while review is 0 and 4 otherwise. For example, a
                        // complete order with review 0 shows step 3 and the evaluate button; if a
                        // later refresh finds review non-zero, it moves to step 4 and both buttons
                        // are hidden.
                        int status = orderDetailResponse.getStatus();
                        if (status == OrderStutas.ORDER_PAYING) {
                            opv_progress.setSelectPoi(1);
                        } else if (status == OrderStutas.ORDER_WAIT_FOR) {
                            opv_progress.setSelectPoi(2);
                        } else if (status == OrderStutas.ORDER_CONFIRMMING) {
                            opv_progress.setSelectPoi(3);
                            // The confirm button is shown only when server_end is 1; any other
                            // value hides it.
                            if (orderDetailResponse.getServer_end() == 1) {
                                bt_order_details_qd.setVisibility(View.VISIBLE);
                            } else {
                                bt_order_details_qd.setVisibility(View.GONE);
                            }
                        } else if (status == OrderStutas.ORDER_COMPLETE) {
                            if (orderDetailResponse.getReview() == 0) {
                                bt_order_details_evaluate.setVisibility(View.VISIBLE);
                                bt_order_details_qd.setVisibility(View.GONE);
                                opv_progress.setSelectPoi(3);
                            } else {
                                bt_order_details_evaluate.setVisibility(View.GONE);
                                bt_order_details_qd.setVisibility(View.GONE);
                                opv_progress.setSelectPoi(4);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissProgress();
                    }

                    // Server errors show their message; transport errors in onError show a network
                    // message.
                    @Override
                    public void onErr(int errCode, String errString) {
                        dismissProgress();
                        toast(errString);
                    }
                });
    }

    /**
     * Posts the order id as form field oid. On success the details are reloaded so the status and
     * buttons follow the server; on failure the progress dialog is dismissed and the screen is
     * left unchanged.
     */
    private void orderConfirm() {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("oid", oid + "");
        AppBaseUrl.OKHttpPost(AppBaseUrl.orderConfirm(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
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
        // The confirm button calls orderConfirm directly, with no prompt before the request is
        // sent.
        bt_order_details_qd.setOnClickListener(v -> orderConfirm());//确定
        tv_order_details_number.setOnClickListener(v -> {
            copyTextToClipboard(tv_order_details_number.getText().toString());
        });

        tv_order_details_name.setOnClickListener(v -> {
            // Keeps the player page from opening before a detail response has supplied a uid.
            if (uid != 0) {
                StartActivityTools.toPlayWithDataActivity(uid);
            }
        });

        bt_order_details_evaluate.setOnClickListener(v -> {
            // Passes oid together with the name and avatarUrl taken from the last detail response.
            StartActivityTools.toOrderCommentActivity(oid, name, avatarUrl);
        });
    }

    /**
     * Runs on the main thread because of the subscription mode, so orderDetail can update views
     * from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent commentEvent) {
        //评论成功刷新订单详情的评论按钮的显示
        orderDetail();
    }
}
