/*
 * Declares the View/Presenter pair for a paged list of blocked users and the block action. The
 * presenter starts requests with blockListList and blockUser, and results come back through the
 * View's success callbacks or showError. showLoading and hideLoading are available to frame each
 * request. Both result callbacks carry server response types, and blockUserSuccess also takes an
 * int state, like blockUser.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.request.BlockUserRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class BlackContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

        void blockListSuccess(BasePageResponse<FollowBean> response);

        void blockUserSuccess(BaseResponse response,int state);
    }

   public interface Presenter extends BasePresenter<View> {

       void blockListList(BasePageRequest evBean);

       void blockUser(BlockUserRequest evBean,int state);

   }
}
