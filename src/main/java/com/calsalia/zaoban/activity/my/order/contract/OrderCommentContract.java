/*
 * Pairs the view and presenter for the order-comment screen: the presenter loads a word list and
 * submits an evaluation, then reports back through the view's loading, error and success
 * callbacks.
 */
package com.calsalia.zaoban.activity.my.order.contract;

import com.ai.xuyan.lib_net.request.GetWordsRequest;
import com.ai.xuyan.lib_net.request.OrderEvaluateRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class OrderCommentContract {

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        /**
         * 显示错误信息
         */
        void showError(String msg);


        void getWordsSuccess(List<String> wordsResponse);

        void orderEvaluateSuccess();

    }

    public interface Presenter extends BasePresenter<View> {

        void getWords(GetWordsRequest request);

        void orderEvaluate(OrderEvaluateRequest request);

    }
}
