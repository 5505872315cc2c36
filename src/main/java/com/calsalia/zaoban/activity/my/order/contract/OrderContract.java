/*
 * Defines the view and presenter pair for the order list screen. The presenter fetches a page of
 * orders and runs per-order actions: cancel, delete, take, reject, confirm and service end. Each
 * action carries a list position, which comes back unchanged in the matching success callback of
 * the view.
 */
package com.calsalia.zaoban.activity.my.order.contract;

import com.ai.xuyan.lib_net.base.BaseOrderPageResponse;
import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.RejectOrderRequest;
import com.ai.xuyan.lib_net.response.OrderListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class OrderContract {

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        /**
         * 显示错误信息
         */
        void showError(String msg);

        void getOrderListSuccess(BaseOrderPageResponse<OrderListResponse> listResponse);

        void cancelOrderSuccess(int position);

        void deleteOrderSuccess(int position);

        void takeOrderSuccess(int position);

        void rejectOrderSuccess(int position);

        void orderConfirmSuccess(int position);

        void serviceEndSuccess(int position);
    }

    public interface Presenter extends BasePresenter<View> {

        void orderList(BasePageRequest request);

        /**
         * oid identifies the order on the server; position is only passed through.
         */
        void cancelOrder(int oid, int position);

        void deleteOrder(int oid, int position);

        void takeOrder(int oid, int position);

        void rejectOrder(RejectOrderRequest request, int position);

        void orderConfirm(ConfirmOrderRequest request, int position);

        void serviceEnd(ConfirmOrderRequest request, int position);
    }
}
