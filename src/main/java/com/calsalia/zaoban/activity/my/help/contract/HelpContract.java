/*
 * Pairs the help screen's view, which shows and hides loading, shows errors and receives the
 * article list, with a presenter that fetches that list.
 */
package com.calsalia.zaoban.activity.my.help.contract;

import com.ai.xuyan.lib_net.response.ArticleListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class HelpContract {

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String message);

        void articleListSuccess(ArticleListResponse response);
    }

    public interface Presenter extends BasePresenter<View> {
        void articleList();
    }
}
