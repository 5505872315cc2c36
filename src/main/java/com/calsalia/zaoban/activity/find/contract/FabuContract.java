/*
 * Declares the view and presenter interfaces for a publishing screen. The presenter uploads images
 * or a video file and submits an AddInventionRequest, then reports loading, upload results, errors
 * and completion back through the view.
 */
package com.calsalia.zaoban.activity.find.contract;

import com.ai.xuyan.lib_net.request.AddInventionRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class FabuContract {

    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void updateFileSuccess(List<String> imgUrls);

        void showError(String message);

        void addInvention();

        void updateVideoSuccess(String s);
    }

    public interface Presenter extends BasePresenter<View> {

        void updateFileS(List<String> imgUrls);

        void addInvention(AddInventionRequest addInventionRequest);

        void updateVideo(String path);
    }
}
