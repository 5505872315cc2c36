/*
 * Wraps the account endpoints of AccountApi behind one shared instance. getInstence builds the
 * object once, and the constructor points it at the fixed base URL and creates the api service
 * through getServer. Each public method passes the matching api call to setSubscribe, together
 * with an HttpResult that wraps the caller's callback. The methods return nothing, so results
 * reach the caller only through that callback.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BaseRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.NetProvinceBean;
import com.ai.xuyan.lib_net.net.api.AccountApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
import com.ai.xuyan.lib_net.request.CheckCodeRequest;
import com.ai.xuyan.lib_net.request.LinkUserRequest;
import com.ai.xuyan.lib_net.request.LoginRequest;
import com.ai.xuyan.lib_net.request.RegisterRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LinkUserResponse;
import com.ai.xuyan.lib_net.response.LoginResponse;

import java.util.List;

/**
 * 账号相关服务api
 */
public class AccountNetFactory extends BaseHttpServer {

    private static AccountNetFactory accountNetFactory;
    /**
     * Static, so every constructor call replaces it and all instances share the service that was
     * built last.
     */
    private static AccountApi api;
    private Context context;
    private final String accountUrl = "https://api.service.example/api/v1/";

    public AccountNetFactory(Context context){
        this.context=context;
        setBaseUrl(accountUrl);
        // The base URL is set on this instance before getServer is called to build the service.
        api=getServer(AccountApi.class,context);
    }

    /**
     * Double-checked creation: only the first caller's context reaches the constructor, and later
     * contexts are ignored once the instance exists.
     */
    public static AccountNetFactory getInstence(Context context){
        if(accountNetFactory ==null){
            synchronized (AccountNetFactory.class){
                if(accountNetFactory ==null){
                    accountNetFactory =new AccountNetFactory(context);
                }
            }
        }
        return accountNetFactory;
    }

    /**
     * 登录
     *
     */
    public void login(LoginRequest request, HttpCallBack<BaseResponse<LoginResponse>> callBack){
        // The callback is typed so the data inside the BaseResponse is a LoginResponse; register,
        // sendMsg and checkCode below use an untyped BaseResponse instead.
        setSubscribe(api.login(request),new HttpResult<>(callBack));
    }

    //注册
    public void register(RegisterRequest request, HttpCallBack<BaseResponse> callBack){
        setSubscribe(api.register(request),new HttpResult<>(callBack));
    }

    //发送验证码
    public void sendMsg(SendMsgRequest request, HttpCallBack<BaseResponse> callBack){
        setSubscribe(api.sendMsg(request),new HttpResult<>(callBack));
    }

    //校验验证码
    public void checkCode(CheckCodeRequest request, HttpCallBack<BaseResponse> callBack){
        setSubscribe(api.checkCode(request),new HttpResult<>(callBack));
    }

    //关联用户
    public void linkUser(LinkUserRequest request, HttpCallBack<BaseResponse<LinkUserResponse>> callBack){
        setSubscribe(api.linkUser(request),new HttpResult<>(callBack));
    }

    //获取昵称
    public void getNickname(BaseRequest request, HttpCallBack<BaseResponse<String>> callBack){
        // Takes a plain BaseRequest with no extra fields, and the nickname comes back as a String
        // in the response data.
        setSubscribe(api.getNickname(request),new HttpResult<>(callBack));
    }

    //获取地区列表
    public void getArea(BaseRequest request, HttpCallBack<BaseResponse<List<NetProvinceBean>>> callBack){
        // The whole area list arrives in one response as NetProvinceBean items, with no paging.
        setSubscribe(api.getArea(request),new HttpResult<>(callBack));
    }




}
