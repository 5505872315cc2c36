/*
 * Declares the activity callbacks and the two presenter actions. An updateFile result comes back
 * through updateFileSuccess, and feedbook completes with feedBookSuccess.
 */
package com.calsalia.zaoban.activity.my.feedback.contract;

import com.ai.xuyan.lib_net.request.FeedbookRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class FeedBackContract {
    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void showError(String str);

        void feedBookSuccess();

        void updateFileSuccess(String imgUrl);
    }


    public interface Presenter extends BasePresenter<FeedBackContract.View> {
        void feedbook(FeedbookRequest request);

        /**
         * The argument is a local file path, which the presenter wraps in a File.
         */
        void updateFile(String imgUrl);

    }
}
