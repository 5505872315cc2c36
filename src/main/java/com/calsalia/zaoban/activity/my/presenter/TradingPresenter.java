/*
 * Fetches a page of trading log entries through the finance factory's tradingLog call and passes
 * the page content to the view, or shows an error. It starts no loading indicator; failure and
 * completion only hide it. It keeps no log tag, so a Throwable reaching onError is not logged.
 */
package com.calsalia.zaoban.activity.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FinanceNetFactory;
import com.ai.xuyan.lib_net.request.TradingLogRequest;
import com.ai.xuyan.lib_net.response.TradingLogResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.TradingContract;

public class TradingPresenter implements TradingContract.Presenter {
    private TradingContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull TradingContract.View view) {
        mView = view;
    }//end of setView

    @Override
    public void setContext(Context context) {
        this.context = context;
    }//end of setContext

    @Override
    public void tradingList(TradingLogRequest request) {
        // The TradingLogRequest is passed through to tradingLog unchanged.
        FinanceNetFactory.getInstence(context).tradingLog(request, new HttpCallBack<BaseResponse<BasePageResponse<TradingLogResponse>>>() {
            @Override
            public void onNext(BaseResponse<BasePageResponse<TradingLogResponse>> response) {
                if (mView != null) {
                    // The outer getData unwraps the BaseResponse, and the inner one the
                    // BasePageResponse, leaving only the page content for tradingListSuccess.
                    mView.tradingListSuccess(response.getData().getData());
                }
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    // Only the generic s_server_err text reaches the user; the Throwable is
                    // dropped.
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    // errCode is ignored, and errString is shown as received.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });
    }//end of tradingList
}//end of class TradingPresenter
