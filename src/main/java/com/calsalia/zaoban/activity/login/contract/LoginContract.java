/*
 * Defines the MVP pair for the login screen. Presenter requests run over the network and report
 * back through loginSuccess, linkUserSuccess, sendMsgSuccess or showError, with the loading dialog
 * shown around them. startMainAct is the path for a user who is already logged in.
 */
package com.calsalia.zaoban.activity.login.contract;

import com.ai.xuyan.lib_net.request.LinkUserRequest;
import com.ai.xuyan.lib_net.request.LoginRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LinkUserResponse;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class LoginContract {
    public interface View extends BaseView {
        void showError(String error);

        /**
         * showLoadingDialog
         */
        void showLoading();

        /**
         * hideLoadingDialog
         */
        void hideLoading();

        /**
         * invite is passed through from LoginRequest.getInvite, not read from the response.
         */
        void loginSuccess(LoginResponse response, String invite);

        /**
         * type is passed through from LinkUserRequest.getType, so the view knows which link
         * request produced the response.
         */
        void linkUserSuccess(LinkUserResponse response, int type);

        void sendMsgSuccess();

        /**
         * LoginPresenter calls this from within setView when a login is already stored, so the
         * view must be able to navigate at that point.
         */
        void startMainAct();

    }

    public interface Presenter extends BasePresenter<View> {
        void login(LoginRequest request);

        void forgotPassword();

        void sendMsg(SendMsgRequest request);

        void linkUser(LinkUserRequest request);

        void checkLoginStatus();
    }
}
