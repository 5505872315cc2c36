/*
 * Exposes one word-list endpoint through a lazily created shared instance. The constructor builds
 * CommonApi against the fixed base URL, and each call goes to setSubscribe with the caller's
 * callback wrapped in an HttpResult.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.api.CommonApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;

import java.util.List;

/**
 * 通用工具接口
 */
public class CommonNetFactory extends BaseHttpServer {

    private static CommonNetFactory netFactory;
    private static CommonApi api;
    private Context context;
    private final String accountUrl = "https://api.service.example/api/v1/";

    public CommonNetFactory(Context context){
        this.context=context;
        setBaseUrl(accountUrl);
        api=getServer(CommonApi.class,context);
    }

    /**
     * Only the first caller's context reaches the constructor; later calls return the existing
     * instance.
     */
    public static CommonNetFactory getInstence(Context context){
        if(netFactory ==null){
            synchronized (CommonNetFactory.class){
                if(netFactory ==null){
                    netFactory =new CommonNetFactory(context);
                }
            }
        }
        return netFactory;
    }

    /**
     * 获取词库
     *
     * @param type 词库类型
     */
    public void getWords(int type, HttpCallBack<BaseResponse<List<String>>> callBack){
        // type is passed straight to the api with no range check here, and the word list arrives
        // as the response data.
        setSubscribe(api.getWords(type),new HttpResult<>(callBack));
    }




}
