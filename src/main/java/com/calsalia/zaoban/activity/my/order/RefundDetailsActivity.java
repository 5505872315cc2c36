/*
 * Lets the user apply for a refund on an order. initView reads the order id and orid from extras,
 * fills the two refund-type choices, and starts two requests. One request loads order details: the
 * price, prefilled amount, game, image and the isTwo flag. The other loads reason words into
 * arrayList. Two bottom pickers set the refund type and the reason. The type picker also locks the
 * amount to the total or unlocks it. The submit button refuses when isTwo is set; otherwise
 * orderAfter validates the form, sends the request and, on success, finishes and posts a
 * RefundEvent.
 */
package com.calsalia.zaoban.activity.my.order;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.RefundBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.OrderAfterRequest;
import com.ai.xuyan.lib_net.response.OrderDetailResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogsString;
import com.calsalia.zaoban.application.CatLitterTrayApp;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.event.RefundEvent;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.view.Pickers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类/接口作用：申请退款
 */
@Route(path = "/activity/order/RefundDetailsActivity")
public class RefundDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_confirm_gname)
    ImageView iv_confirm_gname;
    @BindView(R.id.tv_order_details_gamename)
    TextView tv_order_details_gamename;
    @BindView(R.id.tv_order_details_pric)
    TextView tv_order_details_pric;
    @BindView(R.id.ed_order_refund)
    EditText ed_order_refund;
    @BindView(R.id.ed_order_refund_edd)
    EditText ed_order_refund_edd;
    @BindView(R.id.btn_order_refund)
    Button btn_order_refund;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.rl_refund_yy)
    RelativeLayout rl_refund_yy;
    @BindView(R.id.tv_order_details_type)
    TextView tv_order_details_type;
    @BindView(R.id.tv_reasons_yy)
    TextView tv_reasons_yy;
    /**
     * Fixed refund-type choices for the type picker, filled once in initView.
     */
    private List<Pickers> list = new ArrayList<>();
    /**
     * Reason choices from the words request; empty until that response arrives, so a picker opened
     * earlier lists nothing.
     */
    private List<Pickers> arrayList = new ArrayList<>();
    private int oid;
    /**
     * Second id from the "KEY_INT1" extra, sent as orid with the refund request; 0 when absent.
     */
    private int orid;
    /**
     * 1 means full refund and 2 means partial; it starts at 1 to match the locked, prefilled
     * amount field.
     */
    private int type = 1;
    /**
     * Becomes true when the order's refund record has ischange 0; while true, submission is
     * refused before any validation.
     */
    private boolean isTwo = false;
    /**
     * Total price as text, kept so choosing full refund can restore it; empty until the detail
     * response arrives.
     */
    private String totalPrice = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void initView() {
        setTitle("申请退款");
        oid = getIntent().getIntExtra("KEY_INT", 0);
        orid = getIntent().getIntExtra("KEY_INT1", 0);
        orderDetail();
        getWords();
        String str[] = {"全部退款", "部分退款"};
        for (int i = 0; i < str.length; i++) {
            list.add(new Pickers(str[i], ""));
        }
        // Locked because the default type is full refund, whose amount is always the total price.
        ed_order_refund.setEnabled(false);
    }

    private void orderDetail() {
        ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest();
        confirmOrderRequest.setOid(oid);
        OrderNetFactory.getInstence(this).orderDetail(confirmOrderRequest, new HttpCallBack<BaseResponse<OrderDetailResponse>>() {
            @Override
            public void onNext(BaseResponse<OrderDetailResponse> response) {
                OrderDetailResponse responseData = response.getData();
                tv_order_details_pric.setText(responseData.getTotal_price() + "币");
                // For example, a total price of 50 becomes "50", which is both the restore value
                // and the prefilled amount.
                totalPrice = String.valueOf(responseData.getTotal_price());
                ed_order_refund.setText(totalPrice);
                tv_order_details_gamename.setText(responseData.getGame());
                Glide.with(RefundDetailsActivity.this).load(Constants.IMG_PATH + responseData.getImg()).into(iv_confirm_gname);
                RefundBean refundBean = responseData.getRefund();
                if (refundBean != null) {
                    // With no refund record, isTwo keeps its previous value, false on first load.
                    isTwo = refundBean.getIschange() == 0 ? true : false;
                }
            }

            @Override
            public void onError(Throwable e) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void onErr(int code, String message) {
                toast(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void orderAfter() {
        String reason = tv_reasons_yy.getText().toString();
        // Checks run in order: reason, then message, then amount. The first failure shows a toast
        // and returns without sending.
        if (StringTools.isEmpty(reason) || "请选择".equals(reason)) {
            toast("请选择拒绝原因");
            return;
        }
        String msg = getEtitText(ed_order_refund_edd);
        if (StringTools.isEmpty(msg)) {
            toast("请输入拒绝说明");
            return;
        }
        OrderAfterRequest orderAfterRequest = new OrderAfterRequest();
        orderAfterRequest.setOid(oid);
        orderAfterRequest.setType(type);
        // Empty or non-numeric amount text is rejected before the request is sent.
        double price;
        try {
            // A decimal such as "12.5" parses to 12.5 and is sent as the refund price.
            price = Double.valueOf(getEtitText(ed_order_refund));
        } catch (NumberFormatException e) {
            toast("请输入退款金额");
            return;
        }
        orderAfterRequest.setPrice(price);
        orderAfterRequest.setReason(reason);
        orderAfterRequest.setOrid(orid);
        orderAfterRequest.setMsg(msg);
        OrderNetFactory.getInstence(this).orderAfter(orderAfterRequest, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                toast(response.getMsg());
                // The activity finishes first; subscribers then receive RefundEvent, even though
                // this screen is already closing.
                finish();
                EventBus.getDefault().post(new RefundEvent());
            }

            @Override
            public void onErr(int code, String message) {
                toast(message);
            }

            @Override
            public void onError(Throwable e) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void regUIEvent() {
        btn_order_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before orderAfter, so a blocked order never reaches validation or the
                // network.
                if (isTwo) {
                    toast("申请退款只能两次，如有疑问请申诉！");
                    return;
                }
                orderAfter();
            }
        });
        rl_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback's int parameter shadows the type field, which is why the field is
                // written through RefundDetailsActivity.this.
                DialogsString dialogsString = new DialogsString(RefundDetailsActivity.this, list, new SkillInterface() {
                    @Override
                    public void parameter(String player, int type) {
                        tv_order_details_type.setText(player);
                        if ("全部退款".equals(player)) {
                            RefundDetailsActivity.this.type = 1;
                            // Full refund restores the total price and locks the field.
                            ed_order_refund.setText(totalPrice);
                            ed_order_refund.setEnabled(false);
                        } else {
                            RefundDetailsActivity.this.type = 2;
                            // Partial refund keeps the current amount text and only unlocks the
                            // field for editing.
                            ed_order_refund.setEnabled(true);
                        }
                    }
                });
                dialogsString.show(Gravity.BOTTOM);
            }
        });
        rl_refund_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes arrayList as it stands at click time, so the picker reflects whatever the
                // words request has filled so far.
                DialogsString dialogsString = new DialogsString(RefundDetailsActivity.this, arrayList, new SkillInterface() {
                    @Override
                    public void parameter(String player, int type) {
                        tv_reasons_yy.setText(player);
                    }
                });
                dialogsString.show(Gravity.BOTTOM);
            }
        });
    }

    private void getWords() {
        // Builds the words URL with the stored token and type=5 as query parameters; the callback
        // fills arrayList.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(AppBaseUrl.getWords()).newBuilder();
        urlBuilder.addQueryParameter("token", PreferenceUtil.getStringValue(CatLitterTrayApp.context, "token"));
        urlBuilder.addQueryParameter("type", "5");
        AppBaseUrl.OKHttpGetCan(AppBaseUrl.getWords(), urlBuilder, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Clearing first makes each response replace the earlier entries. Each string in
                // "data" becomes one Pickers entry, and onFailure leaves the list unchanged.
                arrayList.clear();
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    arrayList.add(new Pickers(jsonArray.optString(i), ""));
                }
            }

            @Override
            public void onFailure(JSONObject jsonObject) {

            }
        });
    }

}
