/*
 * Defines the MVP pair for binding a phone number. The view asks the presenter to send a code,
 * verify it, or log in. Each request is wrapped in showLoading and hideLoading, and the presenter
 * reports back through a success callback or showError.
 */
package com.calsalia.zaoban.activity.login.contract;

import com.ai.xuyan.lib_net.request.CheckCodeRequest;
import com.ai.xuyan.lib_net.request.LoginRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class BindMobileContract {
    public interface View extends BaseView {
        void showError(String error);

        void sendMsgSuccess();

        /**
         * BindMobilePresenter fills phone and areacode from the request's getPhone and getPre, so
         * the view gets back the number it just verified.
         */
        void checkCodeSuccess(String phone, String areacode);

        void loginSuccess(LoginResponse response);

        /**
         * showLoadingDialog
         */
        void showLoading();

        /**
         * hideLoadingDialog
         */
        void hideLoading();
    }

    public interface Presenter extends BasePresenter<View> {
        void sendMsg(SendMsgRequest request);

        void checkCode(CheckCodeRequest request);

        void login(LoginRequest request);
    }
}
