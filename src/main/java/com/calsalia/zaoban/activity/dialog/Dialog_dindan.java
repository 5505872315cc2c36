/*
 * Top-of-screen notification dialog for an order or a pairing request, built through one of the
 * newInstance factories on the current top activity. Each factory sets one bean field, and findID
 * and the click handlers branch on which bean is non-null, checking the order bean before the pair
 * bean. Accepting calls the order or skill network factory. The pair path shows the server
 * message, opens a chat with the sender and dismisses on completion. The order path opens the chat
 * and dismisses only on success.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.JoinOnlineRequest;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.blankj.utilcode.util.ActivityUtils;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.ImageUtils;
import com.calsalia.zaoban.nim.bean.NewUserNotificationBean;
import com.calsalia.zaoban.nim.bean.OrderNotificationBean;
import com.calsalia.zaoban.nim.bean.PairNotificationBean;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.RoundAngleImageView;

public class Dialog_dindan extends BaseDialog {
    Button sy_bt_dialog_jj;
    TextView login_dialog_tc;
    TextView bt_jd;
    OrderNotificationBean mOrderNotificationBean;
    PairNotificationBean mPairNotificationBean;
    NewUserNotificationBean userNotificationBean;

    /**
     * The factories attach the dialog to ActivityUtils.getTopActivity(), so callers need no
     * activity reference.
     */
    public static Dialog_dindan newInstance(PairNotificationBean pairNotificationBean) {
        Dialog_dindan dialogNotification = new Dialog_dindan(ActivityUtils.getTopActivity());
        dialogNotification.mPairNotificationBean = pairNotificationBean;
        return dialogNotification;
    }

    public static Dialog_dindan newInstance(OrderNotificationBean orderNotificationBean) {
        Dialog_dindan dialogNotification = new Dialog_dindan(ActivityUtils.getTopActivity());
        dialogNotification.mOrderNotificationBean = orderNotificationBean;
        return dialogNotification;
    }

    public static Dialog_dindan newInstance(NewUserNotificationBean bean) {
        Dialog_dindan dialogNotification = new Dialog_dindan(ActivityUtils.getTopActivity());
        dialogNotification.userNotificationBean = bean;
        return dialogNotification;
    }

    public Dialog_dindan(Activity parent) {
        super(parent);
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        // Gravity TOP places the dialog window at the top of the screen, like a banner
        // notification.
        getWindow().setGravity(Gravity.TOP);
        sy_bt_dialog_jj = (Button) findViewById(R.id.sy_bt_dialog_jj);
        login_dialog_tc = (TextView) findViewById(R.id.login_dialog_tc);
        bt_jd = (TextView) findViewById(R.id.bt_jd);
        RoundAngleImageView ivHeadPicture = (RoundAngleImageView) findViewById(R.id.iv_head_picture);
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        TextView tv_gname = (TextView) findViewById(R.id.tv_gname);
        TextView tv_price = (TextView) findViewById(R.id.tv_price);
        TextView tv_unit = (TextView) findViewById(R.id.tv_unit);
        // The order bean is checked first, so if both beans were set the order content wins. With
        // neither set, the views keep their layout defaults.
        if (mOrderNotificationBean != null) {
            ImageUtils.setImageByUrl(getContext(), ivHeadPicture, Constants.IMG_PATH + mOrderNotificationBean.getAvatar(), R.mipmap.app_logo);
            tv_name.setText(mOrderNotificationBean.getNickname());
            tv_gname.setText(mOrderNotificationBean.getGame());
            tv_price.setText(mOrderNotificationBean.getPrice());

            // The unit suffix is written only for a non-empty unit: a unit X gives "币/X".
            // Otherwise tv_unit keeps its layout text.
            if (StringTools.isNotEmpty(mOrderNotificationBean.getUnit())) {
                tv_unit.setText("币/" + mOrderNotificationBean.getUnit());
            }
        } else if (mPairNotificationBean != null) {
            ImageUtils.setImageByUrl(getContext(), ivHeadPicture, Constants.IMG_PATH + mPairNotificationBean.getAvatar(), R.mipmap.app_logo);
            tv_name.setText(mPairNotificationBean.getNickname());
            tv_gname.setText(mPairNotificationBean.getGame());
            tv_price.setText(mPairNotificationBean.getPrice());
            if (StringTools.isNotEmpty(mPairNotificationBean.getUnit())) {
                tv_unit.setText("币/" + mPairNotificationBean.getUnit());
            }
        }
    }

    @Override
    public void regUIEvent() {
        // For an order, this button leads to the refuse-refund screen. For a pair request it only
        // dismisses.
        sy_bt_dialog_jj.setOnClickListener(view -> {
            if (mOrderNotificationBean != null) {
                StartActivityTools.toRefuseRefundActivity((int) mOrderNotificationBean.getOid());
            }
            dismiss();
        });
        // Rejecting a pair request sends JoinOnlineRequest.REFUSE, but dismiss() runs at once
        // without waiting for the reply. Its toast and chat launch therefore come after the dialog
        // is gone.
        login_dialog_tc.setOnClickListener(view -> {
            if (mPairNotificationBean != null) {
                doJoinOnline(JoinOnlineRequest.REFUSE);
            }
            dismiss();
        });
        // Accepting leaves the dialog open, and the network callbacks dismiss it. With no bean
        // set, the tap does nothing.
        bt_jd.setOnClickListener(view -> {
            if (mOrderNotificationBean != null) {
                takeOrder();
            } else if (mPairNotificationBean != null) {
                doJoinOnline(JoinOnlineRequest.PAIR);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_dindan;
    }

    /**
     * Sends invite together with the pair bean's olid. It requires mPairNotificationBean to be
     * non-null, which both callers check.
     */
    private void doJoinOnline(int invite) {
        SkillNetFactory.getInstence(getContext()).joinOnline(new JoinOnlineRequest(invite, mPairNotificationBean.getOlid(), ""), new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                showToastWithShort(baseResponse.getMsg());
                // Any successful reply opens the chat with the pair sender, including a refusal.
                StartActivityTools.toP2PChatActivity(mPairNotificationBean.getUid());
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures show a generic retry toast, while server-side errors arrive
                // through onErr with the server's own text.
                showToastWithShort("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
                dismiss();
            }

            @Override
            public void onErr(int errCode, String errString) {
                showToastWithShort(errString);
            }
        });
    }

    private void takeOrder() {
        if (mOrderNotificationBean != null) {
            ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest();
            confirmOrderRequest.setOid((int) mOrderNotificationBean.getOid());
            OrderNetFactory.getInstence(context).takeOrder(confirmOrderRequest, new HttpCallBack<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // Only a successful take opens the chat and dismisses. The error callbacks are
                    // empty, so a failure leaves the dialog showing with no message.
                    StartActivityTools.toP2PChatActivity(mOrderNotificationBean.getUid());
                    dismiss();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onErr(int errCode, String errString) {

                }
            });
        }
    }
}
