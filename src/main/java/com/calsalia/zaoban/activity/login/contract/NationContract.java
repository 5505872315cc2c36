/*
 * Defines the MVP pair for loading the list of nation codes. The presenter fetches the list and
 * hands it to getNationalCodeSuccess, with loading shown and hidden around the request and errors
 * going to showError.
 */
package com.calsalia.zaoban.activity.login.contract;

import com.ai.xuyan.lib_net.request.NationCodeRequest;
import com.ai.xuyan.lib_net.response.NationCodeResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class NationContract {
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
         * Receives the response's data list exactly as the presenter got it from the network
         * callback.
         */
        void getNationalCodeSuccess(List<NationCodeResponse> resposneList);
    }

    public interface Presenter extends BasePresenter<View> {
        void getNationalCode(NationCodeRequest request);
    }
}
