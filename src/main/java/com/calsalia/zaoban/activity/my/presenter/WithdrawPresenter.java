/*
 * Loads one page of cash log entries through the finance factory's cashLog call and delivers them
 * to withdrawListSuccess, or shows an error. No loading is started here; failure and completion
 * hide it. setContext must run before the call, because context is passed to the factory and
 * resolves the error string.
 */
package com.calsalia.zaoban.activity.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FinanceNetFactory;
import com.ai.xuyan.lib_net.response.CashLogResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.WithdrawContract;

public class WithdrawPresenter implements WithdrawContract.Presenter {
    private WithdrawContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull WithdrawContract.View view) {
        mView = view;
    }//end of setView

    @Override
    public void setContext(Context context) {
        this.context = context;
    }//end of setContext

    @Override
    public void withdrawList(BasePageRequest request) {
        // withdrawList maps to cashLog, with the paging request passed as given.
        FinanceNetFactory.getInstence(context).cashLog(request, new HttpCallBack<BaseResponse<BasePageResponse<CashLogResponse>>>() {
            @Override
            public void onNext(BaseResponse<BasePageResponse<CashLogResponse>> response) {
                if (mView != null) {
                    // Two getData calls strip the response envelope and then the page wrapper
                    // before the content reaches the view.
                    mView.withdrawListSuccess(response.getData().getData());
                }
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    // The Throwable is neither logged nor shown; the user gets s_server_err.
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
                    // errCode is ignored, and the callback's message is shown directly.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });

    }//end of withdrawList
}//end of class WithdrawPresenter
