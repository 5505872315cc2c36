/*
 * Pairs a view and presenter for a detail screen that loads an item's details and its reply list,
 * follows a user, and posts, likes, deletes and reports replies; each presenter request has a
 * matching success callback on the view.
 */
package com.calsalia.zaoban.activity.find.contract;

import com.ai.xuyan.lib_net.request.DelReplyRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.InvDetailRequest;
import com.ai.xuyan.lib_net.request.InvReplyRequest;
import com.ai.xuyan.lib_net.request.LikeReplyRequest;
import com.ai.xuyan.lib_net.request.ReplyListRequest;
import com.ai.xuyan.lib_net.response.InvDetailResponse;
import com.ai.xuyan.lib_net.response.ReplyListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class FindCommentDetailContract {

    public interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void invDetailSuccess(InvDetailResponse response);

        void followUserSuccess(int type);

        void showError(String message);

        void replyListSuccess(ReplyListResponse response);

        void invReplySuccess();

        /**
         * Receives the row position given to likeReply together with the request's type, so the
         * view can update that row.
         */
        void likeReplySuccess(int position, int type);

        void delReplySuccess(int position);

        void reportsSuccess();
    }


    public interface Presenter extends BasePresenter<View> {

        void invDetail(InvDetailRequest request);

        void followUser(FollowUserRequest request);

        void replyList(ReplyListRequest request);

        void invReply(InvReplyRequest request);

        /**
         * The position is not sent to the server; it is only handed back through likeReplySuccess.
         */
        void likeReply(LikeReplyRequest request, int position);

        void delReply(DelReplyRequest request, int position);

        void report(DelReplyRequest request);
    }
}
