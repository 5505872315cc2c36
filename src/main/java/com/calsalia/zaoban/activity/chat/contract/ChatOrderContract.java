/*
 * Pairs the view and presenter interfaces for order actions on the chat screen. Each presenter
 * action takes an order id or request plus a position. On success the presenter calls the matching
 * View method with that same position, so the view knows which item changed; orderDetail instead
 * hands its second argument back as myOrOther.
 */
package com.calsalia.zaoban.activity.chat.contract;

import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.RejectOrderRequest;
import com.ai.xuyan.lib_net.response.OrderDetailResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class ChatOrderContract {

    public interface View extends BaseView {
        void showLoading();

        void showError(String content);

        void hideLoading();

        /**
         * myOrOther is the second argument the presenter got in orderDetail, returned unchanged.
         */
        void getOrderDetailSuccess(OrderDetailResponse response,int myOrOther);

        void cancelOrderSuccess(int position);

        void deleteOrderSuccess(int position);

        void takeOrderSuccess(int position);

        void rejectOrderSuccess(int position);

        void orderConfirmSuccess(int position);

        void serviceEndSuccess(int position);
    }

    /**
     * Implementations need a view and context before an action runs, since the results come back
     * through the View methods above.
     */
    public interface Presenter extends BasePresenter<View> {
        //订单详情
        void orderDetail(ConfirmOrderRequest confirmOrderRequest, int type);

        //取消订单
        void cancelOrder(int oid, int position);

        //删除订单
        void deleteOrder(int oid, int position);

        //接单
        void takeOrder(int oid, int position);

        //拒单
        void rejectOrder(RejectOrderRequest rejectOrderRequest, int position);

        //确认订单
        void orderConfirm(ConfirmOrderRequest confirmOrderRequest, int position);

        //服务结束
        void serviceEnd(ConfirmOrderRequest confirmOrderRequest, int position);
    }
}
