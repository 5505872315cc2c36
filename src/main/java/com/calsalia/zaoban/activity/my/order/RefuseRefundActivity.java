/*
 * Lets the user reject a refund request on an order. initView reads the order id and starts a
 * words request (type 6) that fills the reason list. The reason row opens a bottom picker that
 * writes the chosen text into tv_yy. The submit button calls refundAudit, which checks the reason
 * and then the message before sending an audit request with type 2. On success it shows the server
 * message, posts RefundAuditEvent and finishes.
 */
package com.calsalia.zaoban.activity.my.order;

import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.RefundAuditRequest;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogsString;
import com.calsalia.zaoban.application.CatLitterTrayApp;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.event.RefundAuditEvent;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.view.Pickers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类/接口作用：拒绝退款
 */
@Route(path = "/activity/order/RefuseRefundActivity")
public class RefuseRefundActivity extends BaseActivity {


    @BindView(R.id.rl_refund_yy)
    RelativeLayout rl_refund_yy;
    @BindView(R.id.ed_order_refund_edd)
    EditText ed_order_refund_edd;
    @BindView(R.id.btn_order_refund)
    Button btn_order_refund;
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    /**
     * Rejection reasons from the words request; empty until it responds, so the picker shows
     * nothing before then.
     */
    private List<Pickers> list = new ArrayList<>();
    /**
     * Order id from "KEY_INT"; 0 when the extra is missing.
     */
    private int oid;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_refuse_refund;
    }

    @Override
    protected void initView() {
        setTitle("拒绝退款");
        oid = getIntent().getIntExtra("KEY_INT", 0);
        getWords();
    }


    private void refundAudit() {
        String msg = getEtitText(ed_order_refund_edd);
        String reason = tv_yy.getText().toString();
        // The reason is checked before the message; the placeholder "请选择" counts as no choice, the
        // same as empty text.
        if (StringTools.isEmpty(reason) || "请选择".equals(reason)) {
            toast("请选择拒绝原因");
            return;
        }
        if (StringTools.isEmpty(msg)) {
            toast("请输入拒绝说明");
            return;
        }
        RefundAuditRequest refundAuditRequest = new RefundAuditRequest();
        refundAuditRequest.setOid(oid);
        // Always 2 on this screen, since it only submits rejections.
        refundAuditRequest.setType(2);
        refundAuditRequest.setReason(reason);
        refundAuditRequest.setMsg(msg);
        OrderNetFactory.getInstence(this).refundAudit(refundAuditRequest, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                toast(response.getMsg());
                // Posted before finish so subscribers can react, for example by refreshing, while
                // this screen closes.
                EventBus.getDefault().post(new RefundAuditEvent());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int code, String message) {
                toast(message);
            }
        });
    }

    @Override
    protected void regUIEvent() {
        btn_order_refund.setOnClickListener(v -> {
            refundAudit();
        });
        rl_refund_yy.setOnClickListener(v -> {
            // The list is read at click time, so entries that arrive later show up on the next
            // open.
            DialogsString dialogsString = new DialogsString(RefuseRefundActivity.this, list, new SkillInterface() {
                @Override
                public void parameter(String player, int type) {
                    // Only the label is updated; refundAudit later reads the reason back from this
                    // text.
                    tv_yy.setText(player);
                }
            });
            dialogsString.show(Gravity.BOTTOM);
        });
    }

    private void getWords() {
        // Same words endpoint as the refund-application screen, but with type 6 instead of 5, so a
        // different set of reason strings comes back.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(AppBaseUrl.getWords()).newBuilder();
        urlBuilder.addQueryParameter("token", PreferenceUtil.getStringValue(CatLitterTrayApp.context, "token"));
        urlBuilder.addQueryParameter("type", "6");
        AppBaseUrl.OKHttpGetCan(AppBaseUrl.getWords(), urlBuilder, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Clear and refill, so a repeated response replaces the entries rather than
                // duplicating them; onFailure leaves the list as it was.
                list.clear();
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(new Pickers(jsonArray.optString(i), ""));
                }
            }

            @Override
            public void onFailure(JSONObject jsonObject) {

            }
        });
    }

}
