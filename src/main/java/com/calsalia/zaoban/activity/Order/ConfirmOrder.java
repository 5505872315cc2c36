/*
 * Confirms and pays for an order of the skid carried in the launching intent. Each change of
 * quantity or coupon calls preOrder, and its reply stores the balance, payable amount and coupon
 * set in fields and refreshes the price views. The pay button, or an UnLockEvent, runs addOrder,
 * which checks those stored values before creating the order; on success payOrder settles it by
 * oid and closes the screen. A coupon chosen elsewhere comes back as a SelectComerEvent that sets
 * muid and requests a new quote.
 */
package com.calsalia.zaoban.activity.Order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.CouponsBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.AddOrderRequest;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.PreOrderRequest;
import com.ai.xuyan.lib_net.response.AddOrderResponse;
import com.ai.xuyan.lib_net.response.PayOrderResponse;
import com.ai.xuyan.lib_net.response.PreOrderResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.ComerDialogActivity;
import com.calsalia.zaoban.activity.dialog.DialogZF;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.SelectComerEvent;
import com.calsalia.zaoban.event.UnLockEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/ConfirmOrder")
public class ConfirmOrder extends BaseActivity {

    @BindView(R.id.iv_confirm_tou)
    ImageView iv_confirm_tou;
    @BindView(R.id.iv_confirm_gname)
    ImageView iv_confirm_gname;
    @BindView(R.id.tv_confirm_name)
    TextView tv_confirm_name;
    @BindView(R.id.tv_confirm_pic)
    TextView tv_confirm_pic;
    @BindView(R.id.tv_confirm_zhpic)
    TextView tv_confirm_zhpic;
    @BindView(R.id.ed_confirm_edd)
    EditText ed_confirm_edd;
    @BindView(R.id.tv_confirm_zzz)
    TextView tv_confirm_zzz;
    @BindView(R.id.tv_confirm_num)
    TextView tv_confirm_num;
    @BindView(R.id.tv_confirm_gamename)
    TextView tv_confirm_gamename;
    @BindView(R.id.rl_confirm_order_cut)
    RelativeLayout rl_confirm_order_cut;
    @BindView(R.id.rl_confirm_order_add)
    RelativeLayout rl_confirm_order_add;
    @BindView(R.id.bt_confirm_zf)
    Button bt_confirm_zf;
    @BindView(R.id.ll_confirm_user)
    LinearLayout ll_confirm_user;
    @BindView(R.id.tv_order_comers)
    TextView tvOrderComers;
    @BindView(R.id.tv_comers_price)
    TextView tv_comers_price;


    DialogZF dialogZF;
    /**
     * Quantity sent with every quote and order request. It starts at 1 to match the first quote in
     * initView, and the minus button never lowers it below 1.
     */
    int num = 1;

    @BindView(R.id.rl_order_comers)
    RelativeLayout rlOrderComers;

    private ComerDialogActivity comerDialog;

    private OrderBean orderBean;
    private CouponsBean couponsBean;
    private double pay_price;//支付金额
    private double coin;//余额
    /**
     * Order id from the addOrder reply, read by payOrder, which is only called once this has been
     * set.
     */
    private int oid;
    /**
     * Chosen coupon id from SelectComerEvent. 0 means no coupon, and only a positive value is put
     * on quote and order requests.
     */
    private int muid = 0;
    /**
     * Only onError sets this; a server error reported through onErr leaves it unchanged. The next
     * successful quote clears it.
     */
    private boolean quoteFailed;//最近一次报价请求失败



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.s_sure_order));
        // The launcher must supply this extra. Every later quote, order and profile call reads
        // orderBean, so a missing extra fails here at the first getter.
        orderBean = (OrderBean) getIntent().getSerializableExtra("KEY_SERIALIZABLE");

        if (StringTools.isNotEmpty(orderBean.getAvatar()))
            Glide.with(this).load(Constants.IMG_PATH + orderBean.getAvatar()).into(iv_confirm_tou);

        tv_confirm_name.setText(orderBean.getNickname());
        // The first quote uses the initial quantity of 1. Until it succeeds, coin and pay_price
        // are both 0.0, so the balance check in addOrder would pass.
        preOrder(num);
        bt_confirm_zf.setOnClickListener(v -> {
            // Users with the youth flag equal to 1 are sent to the teenager confirmation screen
            // and no order is created here. Any other value goes straight to addOrder.
            if(UserUtils.getLoginUser().getYouth() == 1){
                StartActivityTools.toTeenagersQuerenActivity("");
            }else{
                addOrder();
            }
        });
    }

    @Override
    protected void regUIEvent() {
        //减
        rl_confirm_order_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the count stays 1, but the label is rewritten and a quote is still
                // requested.
                if (num > 1 && num != 1) {
                    num--;
                }
                tv_confirm_num.setText(num + "");
                preOrder(num);
            }

        });
        //加
        rl_confirm_order_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = num + 1;
                tv_confirm_num.setText(num + "");
                preOrder(num);
            }
        });
        //跳转到陪玩资料
        ll_confirm_user.setOnClickListener(v -> {
            StartActivityTools.toPlayWithDataActivity(orderBean.getUid());
        });
        rlOrderComers.setOnClickListener(v -> {
            // The chooser opens whenever the quote returned a coupon object, even if its available
            // list is empty. Only a null object gives the toast.
            if (couponsBean == null){
                toast(getString(R.string.s_not_comers));
            }else{
                StartActivityTools.toComerDialogActivity(couponsBean);
            }


        });
    }

    /**
     * Requests the price for num hours of the skid, adding the coupon id when one is chosen. The
     * success callback replaces coin, pay_price and couponsBean, which addOrder and the coupon
     * button read.
     */
    private void preOrder(int num){
        PreOrderRequest request = new PreOrderRequest();
        request.setNum(num);
        request.setSkid(orderBean.getSkid());
        if (muid > 0){
            request.setMuid(muid);
        }
        OrderNetFactory.getInstence(this).preOrder(request, new HttpCallBack<BaseResponse<PreOrderResponse>>() {
            @Override
            public void onNext(BaseResponse<PreOrderResponse> response) {
                quoteFailed = false;
                coin = response.getData().getCoin();
                // Only the first entry of the returned list is shown. An empty or null list leaves
                // the item image, name and price views as they were.
                if (response.getData().getList() != null && response.getData().getList().size() > 0){
                    Glide.with(ConfirmOrder.this).load(Constants.IMG_PATH + response.getData().getList().get(0).getImg()).into(iv_confirm_gname);
                    tv_confirm_gamename.setText(response.getData().getList().get(0).getName());
                    tv_confirm_pic.setText(response.getData().getList().get(0).getUnit_price() + "币/每小时");
                    tv_confirm_zhpic.setText(response.getData().getList().get(0).getTotal_price()+ "币");
                }
                tv_confirm_zzz.setText(response.getData().getPay_price() + "币");
                // The payable amount shown and stored here is what addOrder compares against coin,
                // so it reflects the coupon sent in the request.
                pay_price = response.getData().getPay_price();
                couponsBean = response.getData().getCoupons();
                // The label reads "none" when there is no coupon object, no available list, or an
                // empty list; otherwise it announces an available coupon.
                if (couponsBean == null || couponsBean.getAvailable() == null || couponsBean.getAvailable().size() == 0){
                    tvOrderComers.setText(getText(R.string.s_not_comers));
                }else{
                    tvOrderComers.setText("有可用优惠券");
                }

            }
            @Override
            public void onError(Throwable e) {
                // Marks the stored coin and pay_price as stale so addOrder will re-quote instead
                // of ordering.
                quoteFailed = true;
                toast("网络异常，请重试");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {
                toast(errString);
            }
        });
    }

    /**
     * Creates the order from the current quantity, skid, coupon and remark, then pays it from the
     * balance. The balance is checked before the order is created, so the recharge path creates
     * no order.
     */
    private void addOrder(){
        // After a failed quote, the tap only triggers a fresh quote; the user must tap again once
        // it succeeds.
        if (quoteFailed){
            toast("网络异常，请重试");
            preOrder(num);
            return;
        }
        // Example: with coin 50 and pay_price 60 the user is sent to recharge and no order is
        // made. With coin 60 and pay_price 60 the order proceeds.
        if (coin < pay_price){
            StartActivityTools.toRechargeActivity();
            toast("余额不足，请充值");
            return;
        }
        AddOrderRequest request = new AddOrderRequest();
        // The remark is taken from the edit box at the moment of ordering, so edits made after the
        // tap are not sent.
        request.setDesc(getEtitText(ed_confirm_edd));
        request.setNum(num);
        request.setSkid(orderBean.getSkid());
        // Sends the same coupon id as the last quote, so the server prices the order as quoted.
        if (muid > 0){
            request.setMuid(muid);
        }
        OrderNetFactory.getInstence(this).addOrder(request, new HttpCallBack<BaseResponse<AddOrderResponse>>() {
            @Override
            public void onNext(BaseResponse<AddOrderResponse> response) {
                // Creating the order and paying for it are two requests; payment starts only after
                // the new oid is stored.
                oid = response.getData().getOid();
                payOrder();
            }
            @Override
            public void onError(Throwable e) {
                toast("网络异常，请重试");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onErr(int errCode, String errString) {
                toast(errString);
            }
        });
    }

    private void payOrder(){
        // The progress indicator covers only the payment request, not order creation.
        showProgress();
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        request.setOid(oid);
        OrderNetFactory.getInstence(this).payOrder(request, new HttpCallBack<BaseResponse<PayOrderResponse>>() {
            @Override
            public void onNext(BaseResponse<PayOrderResponse> response) {
                dismissProgress();
                toast(response.getMsg());
                // The screen closes only on a successful payment reply. Failures keep it open, and
                // the order created by addOrder already exists.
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
            public void onErr(int errCode, String errString) {
                dismissProgress();
                toast(errString);
            }
        });
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(UnLockEvent event){
        addOrder();
    }

    //选择优惠券后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectComerEvent event) {
        // Store the coupon before re-quoting, because preOrder reads muid when it builds the
        // request.
        muid = event.getMuid();
        tv_comers_price.setText(String.format("优惠%s币", event.getPrice()));
        preOrder(num);
    }
}
