/*
 * Defines the MVP pair for the set-password step. The presenter submits a RegisterRequest and
 * reports back through setPwdSuccess or showError, showing a loading dialog while the request
 * runs.
 */
package com.calsalia.zaoban.activity.login.contract;

import com.ai.xuyan.lib_net.request.RegisterRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class SetPasswordContract {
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
         * SetPasswordPresenter passes the phone number from the submitted request, not from the
         * response.
         */
        void setPwdSuccess(String phone);
    }

    public interface Presenter extends BasePresenter<View> {
        void setPwd(RegisterRequest request);
    }
}
