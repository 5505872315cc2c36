/*
 * Declares Retrofit endpoints for the finance area: recharge packages and payments, recharge
 * status checks, point transaction logs, withdrawal configuration, methods, settings and requests,
 * and bank editing. Paged lists come back as BasePageResponse inside BaseResponse. Endpoints that
 * only report success return a raw BaseResponse with no data type. Every path sits under net, so
 * all calls go to the same Finance/ folder under NET_URL.
 */
package com.ai.xuyan.lib_net.net.api;

import static com.ai.xuyan.lib_net.net.BaseUrl.NET_URL;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FinanceApi {
    /**
     * Built only from constants, so the compiler folds it into a constant string, as annotation
     * values require. With NET_URL it expands to the full base plus Finance/, so recharge posts to
     * NET_URL plus Finance/recharge. Because the result is absolute, Retrofit sends these requests
     * there whatever its own base URL is.
     */
    String net = NET_URL + "Finance/";


    /**
     * 功能描述: 充值套餐
     */


    @POST(net + "payPackage")
    Observable<BaseResponse<List<PayPackageResponse>>> payPackage(@Body PayPackageRequest request);




    /**
     * 功能描述:充值
     */


    @POST(net + "recharge")
    Observable<BaseResponse<RechargeResponse>> recharge(@Body RechargeRequest request);



    /**
     * 功能描述: 点数流水
     */


    @POST(net + "tradingLog")
    Observable<BaseResponse<BasePageResponse<TradingLogResponse>>> tradingLog(@Body TradingLogRequest request);


    /**
     * 功能描述: 充值回调查询
     */

    @POST(net + "rechargeBack")
    Observable<BaseResponse<RechargeBackResponse>> rechargeBack(@Body RechargeBackRequest request);



    /**
     * 功能描述:提现配置
     */

    @POST(net + "cashConfig")
    Observable<BaseResponse<CashConfigResponse>> cashConfig();


    /**
     * 功能描述:提现方式列表
     */

    @POST(net + "cashWay")
    Observable<BaseResponse<CashWayResponse>> cashWay();


    /**
     * 功能描述:充值记录
     */

    @POST(net + "rechargeList")
    Observable<BaseResponse<BasePageResponse<RechargeListResponse>>> rechargeList(@Body BasePageRequest request);

    /**
     * 功能描述:提现记录
     */

    @POST(net + "cashLog")
    Observable<BaseResponse<BasePageResponse<CashLogResponse>>> cashLog(@Body BasePageRequest request);



    /**
     * 功能描述:提现设置
     */

    @POST(net + "setWay")
    Observable<BaseResponse> setWay(@Body SetWayRequest request);



    /**
     * 功能描述:提现
     */

    @POST(net + "userCash")
    Observable<BaseResponse> userCash(@Body UserCashRequest request);




    /**
     * 功能描述:编辑银行
     */

    @POST(net + "editBank")
    Observable<BaseResponse>editBank(@Body EditBankRequest request);


}
