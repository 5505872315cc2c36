/*
 * Declares the MVP contract for a square feed screen: the presenter's square request reports back
 * through getSquareSuccess, and likeInvention carries a list position so that likeInventionSuccess
 * can tell the view which row to update and its new like status.
 */
package com.calsalia.zaoban.fragment.contract;

import com.ai.xuyan.lib_net.request.LikeInventionRequest;
import com.ai.xuyan.lib_net.request.SquareRequest;
import com.ai.xuyan.lib_net.response.SquareResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class FindContract {
    public interface View extends BaseView {

        void getSquareSuccess(SquareResponse data);

        /**
         * The position is the one passed into Presenter.likeInvention, and is handed back
         * unchanged.
         */
        void likeInventionSuccess(int position,int likeStatus);

        void showLoading();

        void hideLoading();

        void showError(String errorMsg);

    }

    public interface Presenter extends BasePresenter<FindContract.View> {
        void square(SquareRequest request);
        void likeInvention( LikeInventionRequest request,int position);
    }

}
