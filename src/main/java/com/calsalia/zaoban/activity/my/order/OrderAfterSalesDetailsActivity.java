package com.calsalia.zaoban.activity.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.RefundBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.RefundAuditRequest;
import com.ai.xuyan.lib_net.response.OrderDetailResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.RefundAuditEvent;
import com.calsalia.zaoban.event.RefundEvent;
import com.calsalia.zaoban.tools.StartActivityTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one order and its refund (after-sales) state. The texts and buttons shown depend on the
 * refund status and the viewer's role.
 */
@Route(path = "/activity/order/OrderAfterSalesDetailsActivity")
public class OrderAfterSalesDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_order_details_number) TextView tv_order_details_number;
    @BindView(R.id.tv_order_details_time) TextView tv_order_details_time;
    @BindView(R.id.tv_order_details_pric) TextView tv_order_details_pric;
    @BindView(R.id.tv_order_details_duration) TextView tv_order_details_duration;
    @BindView(R.id.tv_order_details_cancle_msg) TextView tv_order_details_cancle_msg;
    @BindView(R.id.tv_order_details_gamename) TextView tv_order_details_gamename;

    @BindView(R.id.tv_after_sales_reason) TextView tv_after_sales_reason;
    @BindView(R.id.tv_after_sales_msg) TextView tv_after_sales_msg;
    @BindView(R.id.tv_after_sales_price) TextView tv_after_sales_price;
    @BindView(R.id.iv_confirm_gname) ImageView iv_confirm_gname;
    @BindView(R.id.ll_after_sales) LinearLayout ll_after_sales;
    @BindView(R.id.ll_refund_processing) LinearLayout ll_refund_processing;
    @BindView(R.id.tv_after_sales_title) TextView tv_after_sales_title;
    @BindView(R.id.tv_after_sales_status) TextView tv_after_sales_status;

    @BindView(R.id.bt_after_ss) Button bt_after_ss; // 申诉
    @BindView(R.id.bt_after_xiugai) Button bt_after_xiugai; // 修改
    @BindView(R.id.bt_refund_ju) Button bt_refund_ju; // 拒绝
    @BindView(R.id.bt_refund_qd) Button bt_refund_qd; // 确定

    /**
     * Both ids come from intent extras and are 0 when the extra is missing. Neither is checked
     * before use.
     */
    private int oid; // 订单id
    private int orid;// 退款id

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_after_sales_details;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");

        // Read before orderDetail(), because the request and every button handler use these ids.
        oid = getIntent().getIntExtra("KEY_INT", 0);
        orid = getIntent().getIntExtra("KEY_INT1", 0);

        orderDetail();
    }

    /**
     * Loads the order and fills the header views. The after-sales views change only when the
     * response has a refund. Otherwise they keep their layout defaults.
     */
    private void orderDetail() {
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        request.setOid(oid);
        OrderNetFactory.getInstence(this).orderDetail(request, new HttpCallBack<BaseResponse<OrderDetailResponse>>() {
            @Override
            public void onNext(BaseResponse<OrderDetailResponse> t) {
                if (t != null) {
                    OrderDetailResponse data = t.getData();

                    tv_order_details_number.setText("订单编号：" + data.getOrder_no());
                    tv_order_details_time.setText("下单时间：" + data.getCreate_time());
                    // Price and duration get their units appended. For example, a total of 30 with
                    // num 2 shows "30币" and "服务时长：2小时".
                    tv_order_details_pric.setText(data.getTotal_price() + "币");
                    tv_order_details_duration.setText("服务时长：" + data.getNum() + "小时");
                    tv_order_details_gamename.setText(data.getGame());
                    tv_order_details_cancle_msg.setText(data.getNotice());
                    Glide.with(OrderAfterSalesDetailsActivity.this).load(Constants.IMG_PATH + data.getImg()).into(iv_confirm_gname);

                    RefundBean refund = data.getRefund();
                    if (refund != null) {
                        tv_after_sales_msg.setText("·审核说明：" + refund.getMsg());
                        tv_after_sales_reason.setText("·审核原因：" + refund.getReason());
                        // Concatenating turns the price into text, so setText never reads a number
                        // as a string resource id.
                        tv_after_sales_price.setText(refund.getPrice() + "");

                        // Only statuses 1, 3 and 4 have branches. Any other value leaves the
                        // title, the status text and both panels as the layout sets them.
                        switch (refund.getStatus()) {
                            case 1://待处理
                                // Role 1 gets the texts for the side that applied. Every other
                                // role gets the texts for the side that must respond. For status 1
                                // that side also gets the approve/refuse panel.
                                if (1 == data.getRole()) {
                                    tv_after_sales_title.setText("等待大神处理");
                                    tv_after_sales_status.setText("您已成功发起退款申请");
                                }else {
                                    tv_after_sales_title.setText("请处理退款申请");
                                    tv_after_sales_status.setText("请及时联系用户协商退款事宜");
                                    ll_refund_processing.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                if (1 == data.getRole()) {
                                    // The edit/appeal panel appears only here: status 3 and role
                                    // 1.
                                    ll_after_sales.setVisibility(View.VISIBLE);
                                    tv_after_sales_title.setText("大神不同意退款");

                                    tv_after_sales_status.setText("您可以再修改一次申请，等待大神处理");
                                }else {
                                    tv_after_sales_title.setText("请等待用户处理");
                                    tv_after_sales_status.setText("用户修改退款申请后，需您重新处理");
                                }
                                break;
                            case 4:
                                // Status 4 hides the order notice for both roles.
                                tv_order_details_cancle_msg.setVisibility(View.GONE);
                                tv_after_sales_title.setText("请等待平台客服处理");
                                tv_after_sales_status.setText("平台客服正在加急处理您的请求");
                                break;
                        }
                    }

                    // Runs after the switch on purpose. A non-empty status_name from the server
                    // replaces whatever title the switch chose.
                    if (StringTools.isNotEmpty(data.getStatus_name())) {
                        tv_after_sales_title.setText(data.getStatus_name());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int err_code, String err_msg) {
                toast(err_msg);
            }
        });
    }

    @Override
    protected void regUIEvent() {
        // Editing needs both the order id and the refund id. Appeal takes only the refund id, and
        // refusal takes only the order id.
        bt_after_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityTools.toRefundDetailsActivity(oid, orid);
            }
        });
        bt_after_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityTools.toAppealDetailsActivity(orid);
            }
        });
        bt_refund_ju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityTools.toRefuseRefundActivity(oid);
            }
        });
        bt_refund_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundAudit();
            }
        });
    }

    /**
     * Approves the refund for this order. The progress indicator stays up until onComplete,
     * onError or onErr.
     */
    private void refundAudit() {
        showProgress();
        RefundAuditRequest request = new RefundAuditRequest();
        request.setType(1); // 1通过
        request.setOid(oid);
        OrderNetFactory.getInstence(this).refundAudit(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse t) {
                toast(t.getMsg());
                // Other screens get a RefundEvent before this one closes, so they can react to the
                // approval.
                EventBus.getDefault().post(new RefundEvent());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
            }

            @Override
            public void onComplete() {
                dismissProgress();
            }

            @Override
            public void onErr(int err_code, String err_msg) {
                // The server's error message is shown before the progress indicator is dismissed.
                toast(err_msg);
                dismissProgress();
            }
        });
    }

    /**
     * Runs on the main thread, so finish() is called on the UI thread. Any RefundAuditEvent closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefundAuditEvent event){
        finish();
    }
}
