/*
 * Fetches the nation code list through IndexNetFactory and passes it to the view. The loading
 * dialog is shown before the call and hidden in onComplete, onError or onErr. A transport failure
 * only hides the dialog; server errors show their message, except the two token codes. setView and
 * setContext must be called first, since the factory is obtained from the context.
 */
package com.calsalia.zaoban.activity.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.request.NationCodeRequest;
import com.ai.xuyan.lib_net.response.NationCodeResponse;
import com.calsalia.zaoban.activity.login.contract.NationContract;

import java.util.List;

public class NationPresenter implements NationContract.Presenter {

    private NationContract.View mView;
    private Context context;
    private String TAG = "NationPresenter";

    @Override
    public void setView(@NonNull NationContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void getNationalCode(NationCodeRequest request) {
        if (mView != null) mView.showLoading();
        // The list is fetched with no arguments from the request.
        IndexNetFactory.getInstence(context).nationalCode(new HttpCallBack<BaseResponse<List<NationCodeResponse>>>() {
            @Override
            public void onNext(BaseResponse<List<NationCodeResponse>> response) {
                // The dialog stays up here until onComplete hides it.
                mView.getNationalCodeSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other presenters, no message is shown for a transport failure; the
                // dialog simply closes.
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onComplete() {
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    // The dialog is hidden before the error check, so it closes even when the
                    // error is a token code and no message is shown.
                    mView.hideLoading();
                    // token errors are not shown to the user
                    if (errCode != ResultCode.ERR_TOKEN_OVERTIME && errCode != ResultCode.ERR_NOT_TOKEN) {
                        mView.showError(errString);
                    }
                }
            }
        });
    }
}
