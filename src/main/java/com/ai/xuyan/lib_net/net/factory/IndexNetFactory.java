/*
 * Fronts the home-screen and app-wide endpoints of IndexApi on one lazily created shared instance.
 * Some methods take only a callback and build a request object themselves: NationCodeRequest,
 * PrivacyPolicyRequest, GetConfigRequest, a plain BaseRequest, or a TokenCheckRequest filled from
 * a token. The other methods pass on a request from the caller. Every call goes through
 * setSubscribe with an HttpResult wrapping the caller's callback, so results arrive only through
 * that callback.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.MasterBean;
import com.ai.xuyan.lib_net.net.api.IndexApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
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

import java.util.List;

/**
 * 首页一些服务api
 */
public class IndexNetFactory extends BaseHttpServer {

    private static IndexNetFactory accountNetFactory;
    /**
     * Static and reassigned on each construction, so every instance shares the service that was
     * built last.
     */
    private static IndexApi api;
    private Context context;
    private final String accountUrl = "https://api.service.example/api/v1/";

    public IndexNetFactory(Context context){
        this.context=context;
        setBaseUrl(accountUrl);
        api=getServer(IndexApi.class,context);
    }

    /**
     * Only the first caller's context reaches the constructor; afterwards, the stored instance is
     * returned as it is.
     */
    public static IndexNetFactory getInstence(Context context){
        if(accountNetFactory ==null){
            synchronized (IndexNetFactory.class){
                if(accountNetFactory ==null){
                    accountNetFactory =new IndexNetFactory(context);
                }
            }
        }
        return accountNetFactory;
    }

    /**
     * 国家区号列表
     *
     */
    public void nationalCode(HttpCallBack<BaseResponse<List<NationCodeResponse>>> callBack){
        // A new, default-constructed NationCodeRequest is built on each call, so callers pass
        // nothing; the codes come back as a list.
        setSubscribe(api.nationalCode(new NationCodeRequest()),new HttpResult<>(callBack));
    }

    /**
     * 隐私政策
     *
     */
    public void  privacyPolicy(HttpCallBack<BaseResponse<String>> callBack){
        // Also builds its own default request, and the policy text arrives as a String in the
        // data.
        setSubscribe(api.privacyPolicy(new PrivacyPolicyRequest()),new HttpResult<>(callBack));
    }

    /**
     * 初始化配置
     *
     */
    public void config(HttpCallBack<BaseResponse<ConfigResponse>> callBack){
        // The configuration request is default-constructed here, so callers supply only the
        // callback.
        setSubscribe(api.config(new GetConfigRequest()),new HttpResult<>(callBack));
    }

    /**
     * 获取病症信息
     *
     */
    public void disease(GetDiseaseRequest request,HttpCallBack<BaseResponse<GetDiseaseResponse>> callBack){
        setSubscribe(api.disease(request),new HttpResult<>(callBack));
    }

    /**
     * 首页
     *
     */
    public void index(HttpCallBack<BaseResponse<IndexResponse>> callBack){
        // A bare BaseRequest is sent, with no fields beyond those of the base type.
        setSubscribe(api.index(new BaseRequest()),new HttpResult<>(callBack));
    }

    /**
     * 文章列表
     *
     */
    public void articleList(HttpCallBack<BaseResponse<ArticleListResponse>> callBack){
        // Takes no request object at all, unlike index above, and the api call is made without
        // arguments.
        setSubscribe(api.articleList(),new HttpResult<>(callBack));
    }


    /**
     * 文章详情
     *
     */
    public void articleDetail(ArticleDetailRequest request,HttpCallBack<BaseResponse<ArticleDetailResponse>> callBack){
        // The caller's request is passed through unchanged, and the article arrives as an
        // ArticleDetailResponse.
        setSubscribe(api.articleDetail(request),new HttpResult<>(callBack));
    }

    /**
     * 获取一些词库
     *
     */
    public void getWords(GetWordsRequest request,HttpCallBack<BaseResponse<List<String>>> callBack){
        // Unlike CommonNetFactory.getWords, which takes an int type, this version takes a
        // GetWordsRequest and returns the words as a list of strings.
        setSubscribe(api.getWords(request),new HttpResult<>(callBack));
    }

    /**
     * 获取样例
     *
     */
    public void getSample(GetSampleRequest request,HttpCallBack<BaseResponse<String>> callBack){
        // The sample arrives as a single String in the response data.
        setSubscribe(api.getSample(request),new HttpResult<>(callBack));
    }

    /**
     * app信息
     *
     */
    public void appInfo(HttpCallBack<BaseResponse<AppInfoResponse>> callBack){
        // No request argument; the app details come back as an AppInfoResponse.
        setSubscribe(api.appInfo(),new HttpResult<>(callBack));
    }

    /**
     * 校验token
     *
     */
    public void tokenCheck(String token, HttpCallBack<BaseResponse> callBack){
        // The token goes into the request's sign field, and no other field is set here before
        // sending.
        TokenCheckRequest tokenCheckRequest = new TokenCheckRequest();
        tokenCheckRequest.setSign(token);
        setSubscribe(api.tokenCheck(tokenCheckRequest),new HttpResult<>(callBack));
    }

    /**
     * master列表
     *
     */
    public void masterList(BasePageRequest request,HttpCallBack<BaseResponse<BasePageResponse<MasterBean>>> callBack){
        // Paged result: BasePageResponse wraps MasterBean items, with paging controlled by the
        // caller's BasePageRequest.
        setSubscribe(api.masterList(request),new HttpResult<>(callBack));
    }


}
