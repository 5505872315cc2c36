/*
 * Declares Retrofit endpoints for account flows: registration, login, SMS codes, allowed areas,
 * nickname generation and user linking. Each call returns an RxJava Observable that sends the
 * request only once subscribed. It yields a BaseResponse, typed where the server returns data.
 */
package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BaseRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.NetProvinceBean;
import com.ai.xuyan.lib_net.request.CheckCodeRequest;
import com.ai.xuyan.lib_net.request.LinkUserRequest;
import com.ai.xuyan.lib_net.request.LoginRequest;
import com.ai.xuyan.lib_net.request.RegisterRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LinkUserResponse;
import com.ai.xuyan.lib_net.response.LoginResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 账号api
 */

public interface AccountApi {


    /**
     * Full absolute URL, so Retrofit ignores the client's base URL for these endpoints. It is a
     * separate literal, so editing BaseUrl.NET_URL does not change it.
     */
    String net = "https://api.service.example/api/v1/";




    /**
     * 功能描述:注册
     */

    @POST(net + "register")
    Observable<BaseResponse> register(@Body RegisterRequest request);



    /**
     * 功能描述: 登录
     */

    @POST(net + "login")
    Observable<BaseResponse<LoginResponse>> login(@Body LoginRequest request);


    /**
     * 功能描述:发送短信验证码   type短信类型 登录1 : 注册 2 : 忘记密码重置密码3
     */

    @POST(net + "sendSms")
    Observable<BaseResponse> sendMsg(@Body SendMsgRequest request);


    /**
     * 功能描述:验证短信验证码是否正确
     */

    @POST(net + "checkCode")
    Observable<BaseResponse> checkCode(@Body CheckCodeRequest request);



    /**
     * 功能描述:获取允许注册的地区
     */

    @POST(net + "getArea")
    Observable<BaseResponse<List<NetProvinceBean>>> getArea(@Body BaseRequest request);




    /**
     * 功能描述:生成昵称
     */

    @POST(net + "getNickname")
    Observable<BaseResponse<String>> getNickname(@Body BaseRequest request);



    /**
     * Posts a LinkUserRequest to linkUser and yields a LinkUserResponse.
     */
    @POST(net + "linkUser")
    Observable<BaseResponse<LinkUserResponse>> linkUser(@Body LinkUserRequest request);




}
