/*
 * Defines the two sides of the comment-list screen: the view shows loading, errors and a loaded
 * page of comments, and the presenter takes one CommentListRequest per page load.
 */
package com.calsalia.zaoban.activity.comment.contract;

import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

/**
 * @描述：评论列表
 */
public class CommentListContract {
    public interface View extends BaseView {
        /**
         * 显示加载状态
         */
        void showLoading();

        /**
         * 隐藏加载状态
         */
        void hideLoading();

        /**
         * 显示错误信息
         *
         * @param msg
         */
        void showError(String msg);

        /**
         * 评论列表请求成功
         *
         * @param response
         */
        void commentListSuccess(CommentListResponse response);


    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Called once per page; the result comes back later through View.commentListSuccess, or
         * through showError and hideLoading.
         */
        void commentList(CommentListRequest request);

    }
}
