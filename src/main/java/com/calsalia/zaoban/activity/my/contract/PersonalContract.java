/*
 * Declares the View/Presenter pair for a user's home page. It covers the profile, comments, the
 * user's inventions, and deleting an invention. Each of the four presenter requests pairs by name
 * with a View callback, for example commentList with commentListSuccess. delInventionSuccess takes
 * no argument, so the view gets no response data after a delete. Loading and error hooks are
 * shared by all four requests.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.request.DelInventionRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class PersonalContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

        void homePageSuccess(SkillHomepageResponse response);

       void commentListSuccess(CommentListResponse response);

       void userInventionSuccess(UserInventionResponse response);

       void delInventionSuccess();
    }

   public interface Presenter extends BasePresenter<View> {

       void homePage(SkillHomepageRequest evBean);

       void commentList(CommentListRequest evBean);

       void delInvention(DelInventionRequest evBean);

       void userInvention(UserInventionRequest evBean);
   }
}
