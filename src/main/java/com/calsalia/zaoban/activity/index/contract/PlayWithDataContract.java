/*
 * Declares the view and presenter pair for a user data screen. The presenter fetches homepage
 * data, a user invention list and comments, or sends a follow request, each from its own request
 * object. The View receives each result through a matching success method and every error as a
 * string through showError, with show and hide loading hooks around the calls.
 */
package com.calsalia.zaoban.activity.index.contract;

import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class PlayWithDataContract {
    public interface View extends BaseView {
        void homePageSuccess(SkillHomepageResponse data);

        void commentListSuccess(CommentListResponse data);

        /**
         * Takes no argument; PlayWithDataPresenter shows the server's message through showError
         * just before calling this.
         */
        void followSuccess();

        void showError(String errString);

        void userInventionSuccess(UserInventionResponse data);

        void hideLoading();

        void showLoading();
    }

    public interface Presenter extends BasePresenter<View> {
        void homePage(SkillHomepageRequest chatRequest);

        void userInvention(UserInventionRequest chatRequest);

        void commentList(CommentListRequest chatRequest);

        void follow(FollowUserRequest chatRequest);
    }

}
