/*
 * Lets the user file an appeal against one order. initView reads the order id from the intent and
 * fetches the list of appeal reasons. regUIEvent wires a reason picker and a submit button, and
 * appealOrder sends the id, the optional message and the chosen reason. The reason list is filled
 * asynchronously by getWords and handed to the picker each time it opens. The picked reason is
 * kept only as the text of tv_appeal_a. On a successful submit, a RefundAuditEvent is posted on
 * the default EventBus before the screen closes.
 */
package com.calsalia.zaoban.activity.my.order;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.AppealOrderRequest;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogsString;
import com.calsalia.zaoban.application.CatLitterTrayApp;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.event.RefundAuditEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.view.ContainsEmojiEditText;
import com.calsalia.zaoban.view.Pickers;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/activity/order/AppealDetailsActivity")
public class AppealDetailsActivity extends BaseActivity {
    @BindView(R.id.ed_order_refund_edd)
    ContainsEmojiEditText ed_order_refund_edd;
    @BindView(R.id.btn_order_refund)
    Button btn_order_refund;
    @BindView(R.id.rl_appela_yy)
    RelativeLayout rl_appela_yy;
    @BindView(R.id.tv_appeal_a)
    TextView tv_appeal_a;


    /**
     * Order id from the intent extra KEY_INT. It is 0 when the extra is absent and is sent
     * unchanged in the appeal request.
     */
    private int orid;
    /**
     * 申诉原因
     */
    private List<Pickers> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return com.calsalia.zaoban.R.layout.activity_order_appeal;
    }


    @Override
    protected void initView() {
        setTitle("申诉");
        orid = this.getIntent().getIntExtra("KEY_INT", 0);

        // The reason list starts empty and is filled only when this request answers. A picker
        // opened before that is handed whatever the list holds at that moment.
        getWords();
    }


    private void appealOrder() {

        AppealOrderRequest request = new AppealOrderRequest();
        request.setOrid(orid);
        // The free-text message is optional: an empty field leaves msg unset on the request.
        if (StringTools.isNotEmpty(getEtitText(ed_order_refund_edd))) {
            request.setMsg(getEtitText(ed_order_refund_edd));
        }
        String reson = tv_appeal_a.getText().toString();
        // A reason is required. tv_appeal_a is filled only by the picker, so empty text means none
        // was chosen, and the method returns without sending anything.
        if (StringTools.isEmpty(reson)) {
            toast("请选择申诉原因");
            return;
        }
        request.setReason(tv_appeal_a.getText().toString());
        OrderNetFactory.getInstence(this).appealOrder(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                toast(response.getMsg());
                // Listeners on the default EventBus receive a RefundAuditEvent after the server
                // accepts; only then does this screen close.
                EventBus.getDefault().post(new RefundAuditEvent());
                finish();
            }

            @Override
            public void onErr(int errCode, String errString) {
                // The two checks are exclusive. An expired token gets the login-expired handling
                // below, and every other code shows the server's message.
                if (errCode != ResultCode.ERR_TOKEN_OVERTIME) {
                    toast(errString);
                }
                if (errCode == ResultCode.ERR_TOKEN_OVERTIME) {
                    toast("登录失效");
                    // On an expired session this logs out of NIMClient's AuthService, clears local
                    // user data, opens login and finishes every activity, so no screen from the
                    // old session stays on the back stack.
                    NIMClient.getService(AuthService.class).logout();
                    UserUtils.clear();
                    StartActivityTools.toLoginActivity();
                    ActivityUtils.finishAllActivities();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport-level failures arrive here, not in onErr, and only show a generic
                // retry message.
                toast("申诉提交失败，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }


    private void getWords() {
        // The token is read from shared preferences under the key token and sent as a query
        // parameter, together with the fixed type 7.
        okhttp3.HttpUrl.Builder urlBuilder = HttpUrl.parse(AppBaseUrl.getWords()).newBuilder();
        urlBuilder.addQueryParameter("token", PreferenceUtil.getStringValue(CatLitterTrayApp.context, "token"));
        urlBuilder.addQueryParameter("type", "7");
        AppBaseUrl.OKHttpGetCan(AppBaseUrl.getWords(), urlBuilder, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                // A missing data array leaves the list unchanged. Each element becomes a Pickers
                // entry holding its text and an empty second value. Nothing clears the list first,
                // so a second call would append the same reasons again.
                JSONArray name = response.optJSONArray("data");
                if (name == null) {
                    return;
                }
                for (int i = 0; i < name.length(); i++) {
                    list.add(new Pickers(name.optString(i), ""));
                }
            }

            @Override
            public void onFailure(JSONObject errorResponse) {

            }
        });
    }


    @Override
    protected void regUIEvent() {
        btn_order_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appealOrder();
            }
        });

        rl_appela_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen entry's name replaces the reason text; the id argument is not used.
                new DialogsString(AppealDetailsActivity.this, list, new SkillInterface() {
                    @Override
                    public void parameter(String name, int id) {
                        tv_appeal_a.setText(name);
                    }
                }).show(Gravity.BOTTOM);
            }
        });
    }

}
