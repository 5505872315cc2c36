/*
 * Sends the two youth-mode requests, unlockYouth and setYouth, through the user network factory,
 * both built from an UnlockYouthRequest. Each shows loading first. On success it shows the
 * server's message and calls the matching success callback with the original request object, not
 * with response data. Failures show either the callback's error text or the generic server error,
 * and completion hides loading. The stored Context serves both the factory lookup and the error
 * string, so set it before calling.
 */
package com.calsalia.zaoban.activity.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.UnlockYouthRequest;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.TeenageersContract;

public class TeenagersPresenter implements TeenageersContract.Presenter {
    /**
     * Tag for logging the Throwable passed to onError.
     */
    private String TAG = "TeenagersPresenter";
    private TeenageersContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull TeenageersContract.View view) {
        mView = view;
    }//end of setView

    @Override
    public void setContext(Context context) {
        this.context = context;
    }//end of setContext

    @Override
    public void unlockYouth(UnlockYouthRequest request) {
        if (mView != null) {
            mView.showLoading();
        }
        // A raw BaseResponse is used because only its message is read.
        UserNetFactory.getInstence(context).unlockYouth(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (mView != null) {
                    mView.showLoading();
                    // The server message from getMsg goes through showError, so on success that
                    // channel carries a normal notice, not only errors.
                    mView.showError(response.getMsg());
                    // The request parameter, captured by the anonymous callback as an effectively
                    // final variable, is passed back in place of any response data.
                    mView.unlockYouthSuccess(request);
                }
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                // The Throwable is logged as JSON, while the user sees the fixed s_server_err
                // text.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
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
                    // errCode is ignored, and the callback's errString is shown directly.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });
    }//end of unlockYouth

    @Override
    public void setYouth(UnlockYouthRequest request) {
        if (mView != null) {
            mView.showLoading();
        }
        // setYouth sends the same request type to a different user factory call and mirrors
        // unlockYouth's handling step for step.
        UserNetFactory.getInstence(context).setYouth(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(response.getMsg());
                    // setYouthSuccess receives the submitted request itself, so the view works
                    // from the values it sent.
                    mView.setYouthSuccess(request);
                }
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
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
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });
    }//end of setYouth
}//end of class TeenagersPresenter
