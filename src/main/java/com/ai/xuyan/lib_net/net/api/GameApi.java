/*
 * Declares Retrofit endpoints for courses and services. It lists courses and gets course details,
 * service details and order-time settings. It also applies for and edits services and lists the
 * user's own services.
 */
package com.ai.xuyan.lib_net.net.api;

import static com.ai.xuyan.lib_net.net.BaseUrl.NET_URL;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.request.GameApplyServiceRequest;
import com.ai.xuyan.lib_net.request.GameEditServiceRequest;
import com.ai.xuyan.lib_net.request.GameServiceDetailRequest;
import com.ai.xuyan.lib_net.response.GameMyServiceResponse;
import com.ai.xuyan.lib_net.response.GameServiceDetailResponse;
import com.ai.xuyan.lib_net.response.SetOrdertimeRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GameApi {

    /**
     * Constant concatenation with NET_URL, giving an absolute game/ path. gameInfo puts gid in the
     * URL query even though the method is POST, so gid 7 calls game/gameInfo?gid=7 with no body.
     */
    String net = NET_URL + "game/";


    /**
     * 功能描述:获取课程
     */

    @POST(net + "gameList")
    Observable<BaseResponse<List<GameListBean>>> gameList();


    /**
     * 功能描述:课程详细信息
     */

    @POST(net + "gameInfo")
    Observable<BaseResponse<GameInfoBean>> gameInfo(@Query("gid") long gid);


    /**
     * 功能描述:服务详情
     */

    @POST(net + "serviceDetail")
    Observable<BaseResponse<GameServiceDetailResponse>> serviceDetail(@Body GameServiceDetailRequest request);


    /**
     * 功能描述:接单时间设置
     */

    @POST(net + "setOrdertime")
    Observable<BaseResponse> setOrdertime(@Body SetOrdertimeRequest request);

    /**
     * 功能描述:申请服务
     */

    @POST(net + "applyService")
    Observable<BaseResponse> applyService(@Body GameApplyServiceRequest request);

    /**
     * 功能描述:编辑服务
     */

    @POST(net + "editService")
    Observable<BaseResponse> editService(@Body GameEditServiceRequest request);


    /**
     * 功能描述:我的服务列表
     */

    @POST(net + "myService")
    Observable<BaseResponse<List<GameMyServiceResponse>>> myService();



}
