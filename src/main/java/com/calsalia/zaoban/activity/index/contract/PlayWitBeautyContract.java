/*
 * Declares the view and presenter pair for a screen that loads a master list from a
 * MasterListRequest and a game list with no argument. Each result comes back through its own
 * success method, and errors come back as a string through showError, alongside the loading
 * toggles.
 */
package com.calsalia.zaoban.activity.index.contract;

import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.request.MasterListRequest;
import com.ai.xuyan.lib_net.response.MasterListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class PlayWitBeautyContract {
    public interface View extends BaseView {
        void skillListSuccess(MasterListResponse data);

        void gameListSuccess(List<GameListBean> listBeans);

        void showError(String errString);

        void hideLoading();

        void showLoading();
    }

    public interface Presenter extends BasePresenter<View> {

        void skillList(MasterListRequest chatRequest);

        void gameList();
    }

}
