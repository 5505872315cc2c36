package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BaseOrderPageResponse;
import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 订单接口
 */
public interface OrderApi {

    //net
    public static final String net = "https://api.app.example/api/v1/order/";

    /**
     * 用户下单
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"addOrder")
    public Observable<BaseResponse<AddOrderResponse>> addOrder(@Body AddOrderRequest request);


    /**
     * 确认预约
     *
     * @return 响应数据
     */
    @POST(net+"orderTake")
    public Observable<BaseResponse<OrderTakeResponse>> orderTake();



    /**
     * 拒绝预约
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"rejectOrder")
    public Observable<BaseResponse> rejectOrder(@Body RejectOrderRequest request);


    /**
     * 预约前确认
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"orderConfirm")
    public Observable<BaseResponse> orderConfirm(@Body ConfirmOrderRequest request);


    /**
     * 订单预约
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"takeOrder")
    public Observable<BaseResponse> takeOrder(@Body ConfirmOrderRequest request);

    /**
     * 取消订单
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"cancelOrder")
    public Observable<BaseResponse> cancelOrder(@Body CancelOrderRequest request);


    /**
     * 删除订单
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"deleteOrder")
    public Observable<BaseResponse> deleteOrder(@Body ConfirmOrderRequest request);


    /**
     * 订单申诉
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"appealOrder")
    public Observable<BaseResponse> appealOrder(@Body AppealOrderRequest request);


    /**
     * 手动确认
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"serviceEnd")
    public Observable<BaseResponse> serviceEnd(@Body ConfirmOrderRequest request);

    /**
     * 订单详情
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"orderDetail")
    public Observable<BaseResponse<OrderDetailResponse>> orderDetail(@Body ConfirmOrderRequest request);

    /**
     * 退款审核
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"refundAudit")
    public Observable<BaseResponse> refundAudit(@Body RefundAuditRequest request);

    /**
     * 支付订单
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"payOrder")
    public Observable<BaseResponse<PayOrderResponse>> payOrder(@Body ConfirmOrderRequest request);

    /**
     * 订单列表
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"orderList")
    public Observable<BaseResponse<BaseOrderPageResponse<OrderListResponse>>> orderList(@Body BasePageRequest request);

    /**
     * 订单售后
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"orderAfter")
    public Observable<BaseResponse> orderAfter(@Body OrderAfterRequest request);

    /**
     * 订单评价
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"orderEvaluate")
    public Observable<BaseResponse> orderEvaluate(@Body OrderEvaluateRequest request);


    /**
     * 预下单
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"preOrder")
    public Observable<BaseResponse<PreOrderResponse>> preOrder(@Body PreOrderRequest request);

}
