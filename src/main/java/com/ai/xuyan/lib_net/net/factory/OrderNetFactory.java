/*
 * Wraps the order endpoints behind one lazily created shared object: cancel, confirm, detail, pay,
 * list, pre-generate, place, reject, end service, take, evaluate, after-sale, refund audit,
 * appeal, delete and merchant take parameters. Construction sets the base URL and stores an
 * OrderApi from getServer in a static field that every request method reads. Each method forwards
 * its request to the matching api call and passes that result, with an HttpResult wrapping the
 * caller's HttpCallBack, to setSubscribe. Outcomes arrive only through that callback, and no
 * method keeps order state between calls.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BaseOrderPageResponse;
import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.api.OrderApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
import com.ai.xuyan.lib_net.request.AddOrderRequest;
import com.ai.xuyan.lib_net.request.AppealOrderRequest;
import com.ai.xuyan.lib_net.request.CancelOrderRequest;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.OrderAfterRequest;
import com.ai.xuyan.lib_net.request.OrderEvaluateRequest;
import com.ai.xuyan.lib_net.request.PreOrderRequest;
import com.ai.xuyan.lib_net.request.RefundAuditRequest;
import com.ai.xuyan.lib_net.request.RejectOrderRequest;
import com.ai.xuyan.lib_net.response.AddOrderResponse;
import com.ai.xuyan.lib_net.response.OrderDetailResponse;
import com.ai.xuyan.lib_net.response.OrderListResponse;
import com.ai.xuyan.lib_net.response.OrderTakeResponse;
import com.ai.xuyan.lib_net.response.PayOrderResponse;
import com.ai.xuyan.lib_net.response.PreOrderResponse;

public class OrderNetFactory extends BaseHttpServer {

    /**
     * Shared instance, set once by getInstence and never cleared here.
     */
    private static OrderNetFactory netFactory;
    /**
     * Static, so constructing a second factory through the public constructor replaces the api
     * used by all instances.
     */
    private static OrderApi api;
    private final String accountUrl = "https://api.backend.example/api/v1/";
    private Context context;

    public OrderNetFactory(Context context) {
        this.context = context;
        // Base URL must be in place before getServer is called on the next line.
        setBaseUrl(accountUrl);
        api = getServer(OrderApi.class, context);
    }


    /**
     * The lock is taken only while the instance is still null; the inner check keeps a racing
     * second thread from building another. A context passed after the first call is ignored.
     */
    public static OrderNetFactory getInstence(Context context) {
        if (netFactory == null) {
            synchronized (OrderNetFactory.class) {
                if (netFactory == null) {
                    netFactory = new OrderNetFactory(context);
                }
            }
        }
        return netFactory;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(CancelOrderRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        // The raw BaseResponse callback means only the common response fields are declared; the
        // other status-only calls here share this shape.
        setSubscribe(api.cancelOrder(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 服务完成接口 -》完成接单
     */
    public void orderConfirm(ConfirmOrderRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        // ConfirmOrderRequest is the request type for six calls: confirm, detail, pay, service
        // end, take and delete.
        setSubscribe(api.orderConfirm(request),new HttpResult<>(httpCallBack));
    }

    /**
     *订单详情
     */
    public void orderDetail(ConfirmOrderRequest request, HttpCallBack<BaseResponse<OrderDetailResponse>> httpCallBack) {
        setSubscribe(api.orderDetail(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 支付订单
     */
    public void payOrder(ConfirmOrderRequest request, HttpCallBack<BaseResponse<PayOrderResponse>> httpCallBack) {
        setSubscribe(api.payOrder(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 用户 订单列表
     */
    public void orderList(BasePageRequest request, HttpCallBack<BaseResponse<BaseOrderPageResponse<OrderListResponse>>> httpCallBack) {
        // Uses BaseOrderPageResponse for the page wrapper, unlike the BasePageResponse used by the
        // promotion factory.
        setSubscribe(api.orderList(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 订单预生成
     */
    public void preOrder(PreOrderRequest request, HttpCallBack<BaseResponse<PreOrderResponse>> httpCallBack) {
        // Typed response carries PreOrderResponse data, while addOrder below declares
        // AddOrderResponse.
        setSubscribe(api.preOrder(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 下单
     */
    public void addOrder(AddOrderRequest request, HttpCallBack<BaseResponse<AddOrderResponse>> httpCallBack) {
        setSubscribe(api.addOrder(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 拒绝接单
     */
    public void rejectOrder(RejectOrderRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.rejectOrder(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 服务结束
     */
    public void serviceEnd(ConfirmOrderRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.serviceEnd(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 同意接单
     */
    public void takeOrder(ConfirmOrderRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.takeOrder(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 订单评价
     */
    public void orderEvaluate(OrderEvaluateRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.orderEvaluate(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 售后提交
     */
    public void orderAfter(OrderAfterRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.orderAfter(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 退款审核
     */
    public void refundAudit(RefundAuditRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.refundAudit(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 售后申诉
     */
    public void appealOrder(AppealOrderRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.appealOrder(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 删除订单
     */
    public void deleteOrder(ConfirmOrderRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.deleteOrder(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 获取商家接单参数接口
     */
    public void orderTake(HttpCallBack<BaseResponse<OrderTakeResponse>> httpCallBack) {
        // Takes no request object, and the api method is called with no arguments.
        setSubscribe(api.orderTake(),new HttpResult<>(httpCallBack));
    }

}
