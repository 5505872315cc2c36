/*
 * Groups the recharge and withdrawal endpoints of FinanceApi on one lazily created shared
 * instance. Its constructor sets the fixed base URL and builds the api through getServer. Each
 * public method passes its request, if it has one, to the matching api call and hands the result
 * to setSubscribe, wrapped in an HttpResult around the caller's callback. Outcomes are seen only
 * through that callback, typed as lists, single objects or BasePageResponse pages.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.api.FinanceApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
import com.ai.xuyan.lib_net.request.EditBankRequest;
import com.ai.xuyan.lib_net.request.PayPackageRequest;
import com.ai.xuyan.lib_net.request.RechargeBackRequest;
import com.ai.xuyan.lib_net.request.RechargeRequest;
import com.ai.xuyan.lib_net.request.SetWayRequest;
import com.ai.xuyan.lib_net.request.TradingLogRequest;
import com.ai.xuyan.lib_net.request.UserCashRequest;
import com.ai.xuyan.lib_net.response.CashConfigResponse;
import com.ai.xuyan.lib_net.response.CashLogResponse;
import com.ai.xuyan.lib_net.response.CashWayResponse;
import com.ai.xuyan.lib_net.response.PayPackageResponse;
import com.ai.xuyan.lib_net.response.RechargeBackResponse;
import com.ai.xuyan.lib_net.response.RechargeListResponse;
import com.ai.xuyan.lib_net.response.RechargeResponse;
import com.ai.xuyan.lib_net.response.TradingLogResponse;

import java.util.List;

/**
 * 充值提现相关服务api
 */
public class FinanceNetFactory extends BaseHttpServer {

    private static FinanceNetFactory netFactory;
    /**
     * Static and replaced by each constructor call, so all instances share the service that was
     * built last.
     */
    private static FinanceApi api;
    private Context context;
    private final String accountUrl = "https://api.service.example/api/v1/";

    public FinanceNetFactory(Context context) {
        this.context = context;
        setBaseUrl(accountUrl);
        api = getServer(FinanceApi.class, context);
    }

    /**
     * Only the first caller's context is used; later calls get the existing instance back.
     */
    public static FinanceNetFactory getInstence(Context context) {
        if (netFactory == null) {
            synchronized (FinanceNetFactory.class) {
                if (netFactory == null) {
                    netFactory = new FinanceNetFactory(context);
                }
            }
        }
        return netFactory;
    }

    //获取 充值包
    public void payPackage(PayPackageRequest request, HttpCallBack<BaseResponse<List<PayPackageResponse>>> callBack) {
        // The available packages come back as a list of PayPackageResponse items in the response
        // data.
        setSubscribe(api.payPackage(request), new HttpResult<>(callBack));
    }

    //下单
    public void recharge(RechargeRequest request, HttpCallBack<BaseResponse<RechargeResponse>> callBack) {
        setSubscribe(api.recharge(request), new HttpResult<>(callBack));
    }

    //充值结果回传
    public void rechargeBack(RechargeBackRequest request, HttpCallBack<BaseResponse<RechargeBackResponse>> callBack) {
        // The RechargeBackRequest is passed to the api unchanged, and the reply data is typed as a
        // RechargeBackResponse.
        setSubscribe(api.rechargeBack(request), new HttpResult<>(callBack));
    }

    //交易记录列表
    public void tradingLog(TradingLogRequest request, HttpCallBack<BaseResponse<BasePageResponse<TradingLogResponse>>> callBack) {
        // Paged result: BasePageResponse wraps the TradingLogResponse items, driven by the fields
        // of TradingLogRequest.
        setSubscribe(api.tradingLog(request), new HttpResult<>(callBack));
    }

    //提现方式
    public void cashWay(HttpCallBack<BaseResponse<CashWayResponse>> callBack) {
        // Takes no request object, and the api call is made without arguments; cashConfig below
        // works the same way.
        setSubscribe(api.cashWay(), new HttpResult<>(callBack));
    }

    //编辑银行卡
    public void editBank(EditBankRequest request, HttpCallBack<BaseResponse> callBack) {
        // editBank, setWay and userCash use an untyped BaseResponse, so their callbacks get no
        // typed data.
        setSubscribe(api.editBank(request), new HttpResult<>(callBack));
    }

    //设置提现方式
    public void setWay(SetWayRequest request, HttpCallBack<BaseResponse> callBack) {
        setSubscribe(api.setWay(request), new HttpResult<>(callBack));
    }

    //提现配置
    public void cashConfig(HttpCallBack<BaseResponse<CashConfigResponse>> callBack) {
        setSubscribe(api.cashConfig(), new HttpResult<>(callBack));
    }

    //提现申请
    public void userCash(UserCashRequest request, HttpCallBack<BaseResponse> callBack) {
        setSubscribe(api.userCash(request), new HttpResult<>(callBack));
    }

    //提现记录列表
    public void cashLog(BasePageRequest request, HttpCallBack<BaseResponse<BasePageResponse<CashLogResponse>>> callBack) {
        // Paging input is a generic BasePageRequest, unlike tradingLog, which takes its own
        // request type.
        setSubscribe(api.cashLog(request), new HttpResult<>(callBack));
    }

    //充值记录列表
    public void rechargeList(BasePageRequest request, HttpCallBack<BaseResponse<BasePageResponse<RechargeListResponse>>> callBack) {
        // Uses the same paging shape as cashLog, with RechargeListResponse items inside the page.
        setSubscribe(api.rechargeList(request), new HttpResult<>(callBack));
    }


}
