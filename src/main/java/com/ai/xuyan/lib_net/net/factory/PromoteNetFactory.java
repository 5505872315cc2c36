/*
 * Exposes the promotion endpoints through one lazily created shared object: user code, relation
 * binding, promotion center, direct subordinates, newcomer rewards, coupons and earnings. The
 * constructor sets the base URL and stores a PromoteApi from getServer in a static field. Each
 * method forwards to the matching api call and gives the result, with an HttpResult around the
 * caller's callback, to setSubscribe.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.api.PromoteApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
import com.ai.xuyan.lib_net.request.BindingRelationRequest;
import com.ai.xuyan.lib_net.request.MyCouponsRequest;
import com.ai.xuyan.lib_net.request.UserCodeRequest;
import com.ai.xuyan.lib_net.response.BindingRelationResponse;
import com.ai.xuyan.lib_net.response.EarningsResponse;
import com.ai.xuyan.lib_net.response.LowerListResponse;
import com.ai.xuyan.lib_net.response.MyCouponsResponse;
import com.ai.xuyan.lib_net.response.NewcomersResponse;
import com.ai.xuyan.lib_net.response.PromoteCenterResponse;

import java.util.List;

public class PromoteNetFactory extends BaseHttpServer {

    /**
     * Despite its name, it holds the PromoteNetFactory instance returned by getInstence.
     */
    private static PromoteNetFactory accountNetFactory;
    /**
     * Static and overwritten by every construction.
     */
    private static PromoteApi api;
    private final String accountUrl = "https://api.backend.example/api/v1/";
    private Context context;

    public PromoteNetFactory(Context context) {
        this.context = context;
        setBaseUrl(accountUrl);
        api = getServer(PromoteApi.class, context);
    }


    /**
     * Double-checked creation: only the first caller's context reaches the constructor.
     */
    public static PromoteNetFactory getInstence(Context context) {
        if (accountNetFactory == null) {
            synchronized (PromoteNetFactory.class) {
                if (accountNetFactory == null) {
                    accountNetFactory = new PromoteNetFactory(context);
                }
            }
        }
        return accountNetFactory;
    }

    /**
     * 获取用户码
     */
    public void userCode(UserCodeRequest request, HttpCallBack<BaseResponse<String>> httpCallBack) {
        // The response data is declared as a plain String.
        setSubscribe(api.userCode(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 绑定关系
     */
    public void bindingRelation(BindingRelationRequest request, HttpCallBack<BaseResponse<BindingRelationResponse>> httpCallBack) {
        setSubscribe(api.bindingRelation(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 推广中心
     */
    public void promoteCenter(HttpCallBack<BaseResponse<PromoteCenterResponse>> httpCallBack) {
        // No request object is sent; newcomers below works the same way.
        setSubscribe(api.promoteCenter(),new HttpResult<>(httpCallBack));
    }

    /**
     * 直属下级列表
     */
    public void lowerList(BasePageRequest request, HttpCallBack<BaseResponse<BasePageResponse<LowerListResponse>>> httpCallBack) {
        // The paged request and the BasePageResponse wrapper are the shapes shared by the
        // list-style calls here.
        setSubscribe(api.lowerList(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 新人奖励
     */
    public void newcomers(HttpCallBack<BaseResponse<List<NewcomersResponse>>> httpCallBack) {
        // Returns a bare List rather than a page wrapper, so no paging fields are declared.
        setSubscribe(api.newcomers(),new HttpResult<>(httpCallBack));
    }

    /**
     * 我的优惠券
     */
    public void myCoupons(MyCouponsRequest request, HttpCallBack<BaseResponse<BasePageResponse<MyCouponsResponse>>> httpCallBack) {
        // Uses its own MyCouponsRequest but still expects a BasePageResponse page.
        setSubscribe(api.myCoupons(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 收益统计
     */
    public void earnings(BasePageRequest request, HttpCallBack<BaseResponse<BasePageResponse<EarningsResponse>>> httpCallBack) {
        // Earnings reuse the generic BasePageRequest for paging.
        setSubscribe(api.earnings(request),new HttpResult<>(httpCallBack));
    }

}
