/*
 * Runs the recharge screen, where the user picks a balance package or types an amount, picks
 * WeChat Pay or Alipay, and pays. initView loads the profile header through myCenter and the
 * package grid through payPackage, and the presenter callbacks fill the views and record the first
 * package. The pay button either opens a separate activity (youth flag 1) or calls recharge; an
 * UnLockEvent also calls recharge. rechargeSuccess keeps the returned rid and starts a payment on
 * the channel held in paytype. A WxPayResultEvent with code 0 then sends that rid back through
 * rechargeBack.
 */
package com.calsalia.zaoban.activity.my;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.PayPackageRequest;
import com.ai.xuyan.lib_net.request.RechargeBackRequest;
import com.ai.xuyan.lib_net.request.RechargeRequest;
import com.ai.xuyan.lib_net.response.MyCenterResponse;
import com.ai.xuyan.lib_net.response.PayPackageResponse;
import com.ai.xuyan.lib_net.response.RechargeBackResponse;
import com.ai.xuyan.lib_net.response.RechargeResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.RecharageContract;
import com.calsalia.zaoban.activity.my.presenter.RechargePresenter;
import com.calsalia.zaoban.adapter.RechargeAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.UnLockEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.lsl.libpay.alipay.AliPayTools;
import com.lsl.libpay.bean.PayBean;
import com.lsl.libpay.event.WxPayResultEvent;
import com.lsl.libpay.wxpay.WeiXinPayTools;
import com.xuyan.base.util.StringTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/activity/my/RechargeActivity")
public class RechargeActivity extends BaseActivity implements RecharageContract.View {


    @BindView(R.id.iv_user_avatar)
    RoundAngleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;
    @BindView(R.id.et_input_num)
    EditText etInputNum;
    @BindView(R.id.tv_pay_agreement)
    TextView tvPayAgreement;
    private RechargePresenter presenter;
    @BindView(R.id.rv_recharge)
    RecyclerView rv_recharge;
    @BindView(R.id.bt_pay)
    Button bt_pay;
    private RechargeAdapter gameAdapter;
    @BindView(R.id.rl_pay_wx)
    RelativeLayout rl_pay_wx;
    @BindView(R.id.rl_pay_zfb)
    RelativeLayout rl_pay_zfb;
    @BindView(R.id.iv_recharge_wx)
    ImageView iv_recharge_wx;
    @BindView(R.id.iv_recharge_zfb)
    ImageView iv_recharge_zfb;
    AliPayTools aliPayTools;
    WeiXinPayTools weiXinPayTools;
    ArrayList<HashMap<String, String>> list = new ArrayList<>();
    /**
     * num and paid come from the selected package: the first package when the list loads, then
     * whichever tile is tapped; recharge sends paid only when the amount field is empty.
     */
    private int num;
    private int paid;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        // The adapter is built first because payPackageSuccess and the tile callback both read
        // gameAdapter; the two presenter requests that follow fill the header and the grid.
        initAdapter();
        getPresenter().myCenter();
        payPackage();
        setTitle("充值");
    }


    private void initAdapter() {
        // Packages are laid out two per row.
        rv_recharge.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with no data; payPackageSuccess supplies the list.
        gameAdapter = new RechargeAdapter(this, null, new PlayInterface() {
            @Override
            public void callback(int p) {
                // p is the tapped position. The whole grid is redrawn so the old highlight clears,
                // then that package's values are copied; tapping position 1 makes a later recharge
                // send package 1's paid.
                PayPackageResponse mode = gameAdapter.getData().get(p);
                gameAdapter.setSelPosition(p);
                gameAdapter.notifyDataSetChanged();
                num = mode.getNum();
                paid = mode.getPaid();
            }
        });
        rv_recharge.setAdapter(gameAdapter);
    }


    @Override
    protected void regUIEvent() {
        bt_pay.setOnClickListener(v -> {
            // A youth flag of 1 blocks a direct recharge and opens another activity; otherwise the
            // request is sent at once.
            if (UserUtils.getLoginUser().getYouth()==1){
                StartActivityTools.toTeenagersQuerenActivity("");
            }else {
                recharge();
            }

        });

        rl_pay_wx.setOnClickListener(v -> {
            // The background and check icon swap on both tiles so only one channel looks chosen;
            // paytype 1 makes rechargeSuccess use WeiXinPayTools.
            rl_pay_wx.setBackgroundDrawable(getResources().getDrawable(R.drawable.shap_recharge_a));
            rl_pay_zfb.setBackgroundDrawable(getResources().getDrawable(R.drawable.shap_recharge_b));
            iv_recharge_wx.setImageResource(R.mipmap.ic_select);
            iv_recharge_zfb.setImageResource(R.mipmap.ic_not_selected);
            paytype = 1;
        });

        rl_pay_zfb.setOnClickListener(v -> {
            // Mirror of the WeChat tile: paytype 2 makes rechargeSuccess use AliPayTools.
            rl_pay_wx.setBackgroundDrawable(getResources().getDrawable(R.drawable.shap_recharge_b));
            rl_pay_zfb.setBackgroundDrawable(getResources().getDrawable(R.drawable.shap_recharge_a));
            iv_recharge_zfb.setImageResource(R.mipmap.ic_select);
            iv_recharge_wx.setImageResource(R.mipmap.ic_not_selected);
            paytype = 2;
        });
        tvPayAgreement.setOnClickListener(v -> {
        });
    }

    private void initGameListView(ArrayList<HashMap<String, String>> list) {

    }

    private void payPackage() {
        PayPackageRequest payPackageRequest = new PayPackageRequest();
        payPackageRequest.setType(1);
        getPresenter().payPackage(payPackageRequest);
    }

    /**
     * A typed amount takes precedence over the package. Text "50" sends num 50 and no paid; an
     * empty field with a selected package whose paid is 30 sends paid 30. The channel comes from
     * paytype and the phone is always sent empty.
     */
    private void recharge() {
        RechargeRequest rechargeRequest = new RechargeRequest();
        String numText = getEtitText(etInputNum);
        if (StringTools.isNotEmpty(numText)) {
            Integer combeR = Integer.valueOf(numText);
            rechargeRequest.setNum(combeR);
        } else {
            rechargeRequest.setPaid(paid);
        }
        rechargeRequest.setPaytype(paytype);
        rechargeRequest.setType(1);
        rechargeRequest.setPhone("");
        getPresenter().recharge(rechargeRequest);
    }

    /**
     * Wraps rid in a RechargeBackRequest and passes it to the presenter.
     */
    private void rechargeBack(int rid) {
        RechargeBackRequest rechargeBackRequest = new RechargeBackRequest();
        rechargeBackRequest.setRid(rid);
        getPresenter().rechargeBack(rechargeBackRequest);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String msg) {
        // Empty or null messages are dropped so no blank toast appears.
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
    }


    @Override
    public void payPackageSuccess(List<PayPackageResponse> response) {
        // A null or empty list leaves the grid empty and num and paid at their previous values,
        // which are 0 on first load.
        if (response == null || response.size() < 1)
            return;
        gameAdapter.setData(response);
        // The first package is preselected and its values copied, so paying without tapping a tile
        // uses package 0.
        gameAdapter.setSelPosition(0);
        num = gameAdapter.getData().get(0).getNum();
        paid = gameAdapter.getData().get(0).getPaid();

    }

    @Override
    public void rechargeSuccess(RechargeResponse response) {
        // rid is saved before paying because the WeChat result arrives later as an event and needs
        // it for rechargeBack.
        rid = response.getRid();
        if (paytype == 1) {
            // The pay tools are created on first use, bound to this activity, and reused for later
            // payments.
            if (weiXinPayTools == null) {
                weiXinPayTools = new WeiXinPayTools(RechargeActivity.this);
            }
            // The WeChat order fields from the response are copied one by one into a PayBean.
            PayBean payBean = new PayBean();
            payBean.setAppid(response.getAppid());
            payBean.setNonce_str(response.getNoncestr());
            payBean.setPartnerid(response.getPartnerid());
            payBean.setPrepay_id(response.getPrepayid());
            payBean.setSign(response.getSign());
            payBean.setTime(response.getTimestamp());
            payBean.setPaySign(response.getPaySign());
            payBean.setSignType(response.getSignType());
            // The full PayBean is logged as JSON before it is handed to WeChat.
            LogUtil.i("PayBean", JSONTools.jsonToString(payBean));
            weiXinPayTools.wxPay(payBean);
        } else if (paytype == 2) {
            if (aliPayTools == null) {
                aliPayTools = new AliPayTools(RechargeActivity.this);
            }
            // Alipay needs only the single pay string from the response.
            aliPayTools.pay(response.getPay());
        }
    }

    /**
     * Starts at 1, so WeChat is used until the Alipay tile is tapped.
     */
    private int paytype = 1;
    /**
     * Id of the last successful recharge order; stays 0 until rechargeSuccess runs.
     */
    private int rid;


    @Override
    public void rechargeBackSuccess(RechargeBackResponse response) {

    }


    @Override
    public void myCenterSuccess(MyCenterResponse response) {
        // A null response leaves the header as it is.
        if (response == null)
            return;
        // The avatar path in the response is relative and is joined to Constants.IMG_PATH.
        Glide.with(RechargeActivity.this)
                .load(Constants.IMG_PATH + response.getAvatar())
                .into(ivUserAvatar);
        tvUserName.setText(response.getNickname());
        tvUserId.setText(String.valueOf(response.getUid()));
        tvUserBalance.setText(String.valueOf(response.getBalance()));
    }

    @Override
    public RechargePresenter getPresenter() {
        // The presenter is made on first use and given this activity as both context and view, so
        // every call that goes through getPresenter shares one instance.
        if (presenter == null) {
            presenter = new RechargePresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }


    /**
     * Repeats recharge with the current field text, selected package and paytype.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEvent(UnLockEvent event) {
        recharge();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayResultEvent event) {
        // Code 0 shows a success toast and reports rid to the server. -1 and -2 only show failure
        // and cancel toasts, and any other code is ignored. Alipay results do not pass through
        // this handler.
        if (event.getResultCode() == 0) {
            toast("支付成功");
            RechargeBackRequest request = new RechargeBackRequest();
            request.setRid(rid);
            getPresenter().rechargeBack(request);
        } else if (event.getResultCode() == -1) {
            toast("支付失败");
        } else if (event.getResultCode() == -2) {
            toast("支付取消");
        }
    }


}
