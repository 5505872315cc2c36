/*
 * Pairs the view and presenter interfaces for the comment list: the presenter takes a
 * CommentListRequest and reports back through commentListSuccess. The view's showLoading,
 * hideLoading and showError methods cover the progress and failure states.
 */
package com.calsalia.zaoban.fragment.playwith.contract;

import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

/**
 * 玩兒-评论
 */

public class PlayCommentContract {

    public interface View extends BaseView {
        //评论列表成功页面回调
        void commentListSuccess(CommentListResponse commentListResponse);

        void showLoading();

        void hideLoading();

        void showError(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        //评论列表
        void commentList(CommentListRequest commentListRequest);
    }
}
