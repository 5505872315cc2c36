/*
 * Declares the view and presenter pair for a screen that asks for a master list (given a
 * MasterListRequest) and a master header (no argument). Each reply comes back through its own
 * success callback, errors arrive as a string through showError, and hide and show loading hooks
 * surround the calls.
 */
package com.calsalia.zaoban.activity.index.contract;

import com.ai.xuyan.lib_net.request.MasterListRequest;
import com.ai.xuyan.lib_net.response.MasterHeaderResponse;
import com.ai.xuyan.lib_net.response.MasterListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class PlayWitGodContract {
    public interface View extends BaseView {
        void hideLoading();

        void showLoading();

        void showError(String errString);

        void getMasterListSuccess(MasterListResponse masterListResponse);

        void getMasterHeaderSuccess(MasterHeaderResponse masterHeaderResponse);

    }

    public interface Presenter extends BasePresenter<PlayWitGodContract.View> {
        void masterList(MasterListRequest masterListRequest);

        void masterHeader();

    }
}
