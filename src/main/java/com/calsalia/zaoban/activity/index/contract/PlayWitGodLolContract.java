/*
 * Declares the view and presenter pair for a skill detail screen. Four presenter calls, each
 * taking its own request object, fetch skill detail, comments and homepage data or follow a user.
 * Each success lands in the View callback of the same topic, and any failure reaches showError as
 * a ready-made string.
 */
package com.calsalia.zaoban.activity.index.contract;

import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.SkillDetailRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillDetailResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class PlayWitGodLolContract {
    public interface View extends BaseView {
        void skillDetailSuccess(SkillDetailResponse data);

        void commentListSuccess(CommentListResponse data);

        /**
         * PlayWithGodLolPresenter passes back the type read from the FollowUserRequest it sent,
         * not a value from the server reply.
         */
        void followUserSuccess(int type);

        void homePageSuccess(SkillHomepageResponse data);

        void showError(String errString);

        void hideLoading();

        void showLoading();
    }

    public interface Presenter extends BasePresenter<View> {
        void skillDetail(SkillDetailRequest chatRequest);

        void commentList(CommentListRequest chatRequest);

        void followUser(FollowUserRequest chatRequest);

        void homePage(SkillHomepageRequest chatRequest);
    }

}
