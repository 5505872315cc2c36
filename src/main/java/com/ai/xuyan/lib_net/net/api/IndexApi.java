/*
 * Declares Retrofit endpoints for home-page data: index configuration, article sections and
 * details, a paged master list, and token checks. It also covers app info, configuration,
 * sensitive words, disease settings, agreement text, national codes and sample images. Like
 * InventionApi and unlike the other API interfaces, every path here is relative, so Retrofit
 * resolves each one against the base URL of the client that builds this interface.
 */
package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.MasterBean;
import com.ai.xuyan.lib_net.request.ArticleDetailRequest;
import com.ai.xuyan.lib_net.request.GetConfigRequest;
import com.ai.xuyan.lib_net.request.GetDiseaseRequest;
import com.ai.xuyan.lib_net.request.GetSampleRequest;
import com.ai.xuyan.lib_net.request.GetWordsRequest;
import com.ai.xuyan.lib_net.request.NationCodeRequest;
import com.ai.xuyan.lib_net.request.PrivacyPolicyRequest;
import com.ai.xuyan.lib_net.request.TokenCheckRequest;
import com.ai.xuyan.lib_net.response.AppInfoResponse;
import com.ai.xuyan.lib_net.response.ArticleDetailResponse;
import com.ai.xuyan.lib_net.response.ArticleListResponse;
import com.ai.xuyan.lib_net.response.ConfigResponse;
import com.ai.xuyan.lib_net.response.GetDiseaseResponse;
import com.ai.xuyan.lib_net.response.IndexResponse;
import com.ai.xuyan.lib_net.response.NationCodeResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths written with net, such as config, disease, privacyPolicy and nationalCode, resolve as the
 * base URL plus an extra api/v1/ segment plus the name. Bare names such as index or getWords
 * resolve directly under the base URL's last directory.
 */
public interface IndexApi {

    // only some endpoints are prefixed with net, the others are relative to the base url
    String net = "api/v1/";


    /**
     * 功能描述: 首页配置
     */

    @POST("index")
    Observable<BaseResponse<IndexResponse>> index(@Body BaseRequest request);


    /**
     * 功能描述: 板块列表
     */

    @POST("Article/list")
    Observable<BaseResponse<ArticleListResponse>> articleList();


    /**
     * Pages through MasterBean entries; the page request goes in the body and the page arrives
     * wrapped in BasePageResponse.
     */
    @POST("masterList")
    Observable<BaseResponse<BasePageResponse<MasterBean>>> masterList(@Body BasePageRequest request);


    /**
     * 功能描述: 资讯详情
     */

    @POST("Article/detail")
    Observable<BaseResponse<ArticleDetailResponse>> articleDetail(@Body ArticleDetailRequest request);


    /**
     * 功能描述:判断TOKEN是否过期
     */
    @POST("tokenCheck")
    Observable<BaseResponse> tokenCheck(@Body TokenCheckRequest request);



    /**
     * 功能描述:appInfo
     */
    @POST("appInfo")
    Observable<BaseResponse<AppInfoResponse>> appInfo();


    /**
     * Sends a GetConfigRequest to api/v1/config relative to the base URL and yields a
     * ConfigResponse.
     */
    @POST(net + "config")
    Observable<BaseResponse<ConfigResponse>> config(@Body GetConfigRequest request);



    /**
     * 功能描述: 敏感词查询
     */

    @POST("getWords")
    Observable<BaseResponse<List<String>>> getWords(@Body GetWordsRequest request);



    /**
     * 功能描述: 疾病配置
     */

    @POST(net + "disease")
    Observable<BaseResponse<GetDiseaseResponse>> disease(@Body GetDiseaseRequest request);




    /**
     * 功能描述:获取协议
     */

    @POST(net + "privacyPolicy")
    Observable<BaseResponse<String>> privacyPolicy(@Body PrivacyPolicyRequest request);



    /**
     * Sends a NationCodeRequest and yields a list of NationCodeResponse entries.
     */
    @POST(net + "nationalCode")
    Observable<BaseResponse<List<NationCodeResponse>>> nationalCode(@Body NationCodeRequest request);

    /**
     * 功能描述:获取样图信息
     */
    @POST("getSample")
    Observable<BaseResponse<String>> getSample(@Body GetSampleRequest request);



}
