/*
 * Forwards the game list, game detail and game-service endpoints of GameApi from one lazily
 * created shared instance. The constructor sets the fixed base URL and builds the api with
 * getServer. Each method hands the matching api call to setSubscribe, with the caller's callback
 * wrapped in an HttpResult, so results reach the caller only through that callback.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.net.api.GameApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
import com.ai.xuyan.lib_net.request.GameApplyServiceRequest;
import com.ai.xuyan.lib_net.request.GameEditServiceRequest;
import com.ai.xuyan.lib_net.request.GameServiceDetailRequest;
import com.ai.xuyan.lib_net.response.GameMyServiceResponse;
import com.ai.xuyan.lib_net.response.GameServiceDetailResponse;
import com.ai.xuyan.lib_net.response.SetOrdertimeRequest;

import java.util.List;

/**
 * 游戏相关
 */
public class GameNetFactory extends BaseHttpServer {

    private static GameNetFactory netFactory;
    /**
     * Static, so every constructor call overwrites it for all instances.
     */
    private static GameApi api;
    private Context context;
    private final String accountUrl = "https://api.service.example/api/v1/";

    public GameNetFactory(Context context){
        this.context=context;
        setBaseUrl(accountUrl);
        api=getServer(GameApi.class,context);
    }

    /**
     * The first context passed in is kept; later calls ignore their argument and return the same
     * instance.
     */
    public static GameNetFactory getInstence(Context context){
        if(netFactory ==null){
            synchronized (GameNetFactory.class){
                if(netFactory ==null){
                    netFactory =new GameNetFactory(context);
                }
            }
        }
        return netFactory;
    }

    /**
     * 游戏列表
     *
     */
    public void gameList(HttpCallBack<BaseResponse<List<GameListBean>>> callBack){
        // No request argument; the games arrive as a list of GameListBean items.
        setSubscribe(api.gameList(),new HttpResult<>(callBack));
    }

    /**
     * 游戏详情
     *
     */
    public void gameInfo(long gid, HttpCallBack<BaseResponse<GameInfoBean>> callBack){
        // gid is passed to the api as it is, with no check on its value here.
        setSubscribe(api.gameInfo(gid),new HttpResult<>(callBack));
    }


    /**
     * 我的游戏服务
     *
     */
    public void myService(HttpCallBack<BaseResponse<List<GameMyServiceResponse>>> callBack){
        setSubscribe(api.myService(),new HttpResult<>(callBack));
    }

    /**
     * 游戏服务申请
     *
     */
    public void applyService(GameApplyServiceRequest request, HttpCallBack<BaseResponse> callBack){
        // applyService, editService and setOrdertime return an untyped BaseResponse, so their
        // callbacks get no typed data.
        setSubscribe(api.applyService(request),new HttpResult<>(callBack));
    }

    /**
     * 游戏服务详情
     *
     */
    public void serviceDetail(GameServiceDetailRequest request, HttpCallBack<BaseResponse< GameServiceDetailResponse>> callBack){
        // The request is passed through unchanged, and the detail comes back as a
        // GameServiceDetailResponse.
        setSubscribe(api.serviceDetail(request),new HttpResult<>(callBack));
    }

    /**
     * 编辑游戏服务
     *
     */
    public void editService(GameEditServiceRequest request, HttpCallBack<BaseResponse> callBack){
        setSubscribe(api.editService(request),new HttpResult<>(callBack));
    }

    /**
     * 设置接单时间
     *
     */
    public void setOrdertime(SetOrdertimeRequest request, HttpCallBack<BaseResponse> callBack){
        // Passes the order-time settings to the api unchanged.
        setSubscribe(api.setOrdertime(request),new HttpResult<>(callBack));
    }
}
