package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.request.BindingRelationRequest;
import com.ai.xuyan.lib_net.request.MyCouponsRequest;
import com.ai.xuyan.lib_net.request.UserCodeRequest;
import com.ai.xuyan.lib_net.response.BindingRelationResponse;
import com.ai.xuyan.lib_net.response.EarningsResponse;
import com.ai.xuyan.lib_net.response.LowerListResponse;
import com.ai.xuyan.lib_net.response.MyCouponsResponse;
import com.ai.xuyan.lib_net.response.NewcomersResponse;
import com.ai.xuyan.lib_net.response.PromoteCenterResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 推广接口
 */
public interface PromoteApi {

    //net
    public static final String net = "https://api.app.example/api/v1/Promote/";


    /**
     * 获取用户码
     *
     * @param request 请求数据
     * @return 响应数据
     */

    @POST("https://api.app.example/api/v1/userCode")
    public Observable<BaseResponse<String>>  userCode(@Body UserCodeRequest request);

    /**
     * 利润列表
     */
    @POST(net+"earnings")
    public Observable<BaseResponse<BasePageResponse<EarningsResponse>>> earnings(@Body BasePageRequest request);

    /**
     * 下线列表
     */
    @POST(net+"lowerList")
    public Observable<BaseResponse<BasePageResponse<LowerListResponse>>> lowerList(@Body BasePageRequest request);

    /**
     * 新人列表
     */
    @POST(net+"newcomers")
    public Observable<BaseResponse<List<NewcomersResponse>>> newcomers();
    /**
     * 推广中心
     */
    @POST(net+"promoteCenter")
    public Observable<BaseResponse<PromoteCenterResponse>> promoteCenter();


    /**
     * 我的优惠券
     */
    @POST(net+"myCoupons")
    public Observable<BaseResponse<BasePageResponse<MyCouponsResponse>>> myCoupons(@Body MyCouponsRequest request);

    /**
     * 绑定关系
     */
    @POST(net+"bindingRelation")
    public Observable<BaseResponse<BindingRelationResponse>> bindingRelation(@Body BindingRelationRequest request);
}
