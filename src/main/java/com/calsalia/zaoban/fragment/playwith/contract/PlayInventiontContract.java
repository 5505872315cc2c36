/*
 * Pairs the view and presenter interfaces for the invention request: the presenter sends a
 * UserInventionRequest and answers through userInventionSuccess. The view's showLoading,
 * hideLoading and showError methods cover the progress and failure states around that call.
 */
package com.calsalia.zaoban.fragment.playwith.contract;

import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

/**
 * 玩兒-发明
 */

public class PlayInventiontContract {

    public interface View extends BaseView {
        //发明成功回调
        void userInventionSuccess(UserInventionResponse userInventionResponse);

        void showLoading();

        void hideLoading();

        void showError(String message);
    }

    public interface Presenter extends BasePresenter<PlayInventiontContract.View> {
        //发明接口
        void userInvention(UserInventionRequest userInventionRequest);
    }
}
