/*
 * Runs the login screen's requests: login, sending a message code, and linking a user. Each
 * request shows the loading dialog, calls AccountNetFactory, and reports to the view through the
 * matching success callback or showError. setView does more than store the view: it immediately
 * runs checkLoginStatus, so a stored login sends the view straight to startMainAct. The context
 * must be set before any request, because the factory is obtained from it and onError reads a
 * string from it.
 */
package com.calsalia.zaoban.activity.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.AccountNetFactory;
import com.ai.xuyan.lib_net.request.LinkUserRequest;
import com.ai.xuyan.lib_net.request.LoginRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LinkUserResponse;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.login.contract.LoginContract;
import com.calsalia.zaoban.tools.UserUtils;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Assigned by setView; checkLoginStatus uses it without a null check, so it relies on setView
     * assigning it first.
     */
    private LoginContract.View mView;
    private Context context;
    private String TAG = "LoginPresenter";

    @Override
    public void checkLoginStatus() {
        // Decides from UserUtils.isLogin alone; when no login is stored, nothing happens and the
        // view stays on the login screen.
        if (UserUtils.isLogin()) {
            mView.startMainAct();
        }
    }

    @Override
    public void login(LoginRequest request) {
        // Closed later by onComplete on success, or by onError or onErr on failure.
        if (mView != null) mView.showLoading();
        AccountNetFactory.getInstence(context).login(request, new HttpCallBack<BaseResponse<LoginResponse>>() {
            @Override
            public void onNext(BaseResponse<LoginResponse> response) {
                // the response carries login tokens, so only its message is logged
                LogUtil.e(TAG, "response--->" + response.getMsg());
                mView.showError(response.getMsg());
                // Login data is saved through UserUtils before loginSuccess, in the same order as
                // in BindMobilePresenter.
                UserUtils.saveLoginUser(response.getData());
                UserUtils.saveToken(response.getData().getToken());
                UserUtils.savePhone(response.getData().getPhone());
                UserUtils.saveYxLoginInfo(response.getData().getUid(), response.getData().getYxtoken());
                // The invite code comes from the captured request, because the response does not
                // carry it here.
                mView.loginSuccess(response.getData(), request.getInvite());
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is logged as JSON, then the user sees only the generic
                // s_server_err string.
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
                    // The server's own error text is shown as is, then the dialog is hidden.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void sendMsg(SendMsgRequest request) {
        // Same flow as BindMobilePresenter.sendMsg: onNext reports success and leaves hiding the
        // dialog to onComplete.
        if (mView != null) mView.showLoading();
        AccountNetFactory.getInstence(context).sendMsg(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                mView.sendMsgSuccess();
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
    public void forgotPassword() {

    }

    @Override
    public void linkUser(LinkUserRequest request) {
        if (mView != null) mView.showLoading();
        // The LinkUserResponse data goes to the view unchanged, together with the type taken from
        // the request.
        AccountNetFactory.getInstence(context).linkUser(request, new HttpCallBack<BaseResponse<LinkUserResponse>>() {
            @Override
            public void onNext(BaseResponse<LinkUserResponse> response) {
                mView.linkUserSuccess(response.getData(), request.getType());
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

            // Server-side failures show errString; transport failures in onError show the generic
            // string instead.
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
    public void setView(@NonNull LoginContract.View view) {
        // mView must be assigned before checkLoginStatus, which calls startMainAct on it.
        mView = view;
        // The login check runs on every setView call, so re-attaching a view also redirects it
        // when a login is stored.
        checkLoginStatus();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
}
