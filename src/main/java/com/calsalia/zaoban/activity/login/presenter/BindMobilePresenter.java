/*
 * Runs the network requests for binding a phone number. Each request shows the loading dialog,
 * calls AccountNetFactory with an HttpCallBack, and forwards success or failure to the view.
 * setView and setContext must both be called first: the factory is obtained from the context, and
 * onError reads a string resource from it. A successful login also stores the user's data through
 * UserUtils before the view is told.
 */
package com.calsalia.zaoban.activity.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.AccountNetFactory;
import com.ai.xuyan.lib_net.request.CheckCodeRequest;
import com.ai.xuyan.lib_net.request.LoginRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.login.contract.BindMobileContract;
import com.calsalia.zaoban.tools.UserUtils;

public class BindMobilePresenter implements BindMobileContract.Presenter {

    /**
     * Assigned by setView; the loading and error paths check it for null before using it.
     */
    private BindMobileContract.View mView;
    private Context context;
    private String TAG = "BindMobilePresenter";

    @Override
    public void setView(@NonNull BindMobileContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void sendMsg(SendMsgRequest request) {
        // The dialog opened here is closed by onComplete on success, or by onError or onErr on
        // failure; onNext never closes it.
        if (mView != null) mView.showLoading();
        AccountNetFactory.getInstence(context).sendMsg(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The loading dialog stays up here; onComplete hides it.
                mView.sendMsgSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    // A transport failure shows the app's generic s_server_err text, not the
                    // throwable's message.
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) mView.hideLoading();
            }

            // onErr carries a server-side error code and message; the server's errString is shown
            // exactly as received.
            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void checkCode(CheckCodeRequest request) {
        if (mView != null) mView.showLoading();
        AccountNetFactory.getInstence(context).checkCode(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The request is captured by the anonymous callback, so the phone and its prefix
                // are echoed back from what was sent.
                mView.checkCodeSuccess(request.getPhone(), request.getPre());
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void login(LoginRequest request) {
        if (mView != null) mView.showLoading();
        AccountNetFactory.getInstence(context).login(request, new HttpCallBack<BaseResponse<LoginResponse>>() {
            @Override
            public void onNext(BaseResponse<LoginResponse> response) {
                // the response carries login tokens, so only its message is logged
                LogUtil.e(TAG, "response--->" + response.getMsg());
                // The user, token, phone and Yx login data are all stored before loginSuccess
                // runs, so the view can rely on them.
                UserUtils.saveLoginUser(response.getData());
                UserUtils.saveToken(response.getData().getToken());
                UserUtils.savePhone(response.getData().getPhone());
                UserUtils.saveYxLoginInfo(response.getData().getUid(), response.getData().getYxtoken());
                mView.loginSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures are logged as the throwable serialized by JSONTools, then
                // shown as the generic server message.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
