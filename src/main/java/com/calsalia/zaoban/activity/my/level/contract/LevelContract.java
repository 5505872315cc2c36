/*
 * Pairs the member-center view, which handles loading, errors and the level data, with a presenter
 * that requests the user's level.
 */
package com.calsalia.zaoban.activity.my.level.contract;

import com.ai.xuyan.lib_net.response.UserLevelResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class LevelContract {

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String message);

        void userLevelSuccess(UserLevelResponse response);
    }

    public interface Presenter extends BasePresenter<View> {
        void userLevel();
    }
}
