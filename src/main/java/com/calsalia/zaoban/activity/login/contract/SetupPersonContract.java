/*
 * Defines the MVP pair for the personal-information setup step. The presenter uploads a file by
 * its local path, fetches a nickname, fetches the area list, and submits a PrefectUserRequest. The
 * view gets loading and error callbacks and one success callback per request.
 */
package com.calsalia.zaoban.activity.login.contract;

import com.ai.xuyan.lib_net.bean.NetProvinceBean;
import com.ai.xuyan.lib_net.request.PrefectUserRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class SetupPersonContract {
    public interface View extends BaseView {
        void showError(String error);

        /**
         * showLoadingDialog
         */
        void showLoading();

        /**
         * hideLoadingDialog
         */
        void hideLoading();

        void updateFileSuccess(String url);

        void getNickNameSuccess(String name);

        /**
         * Receives the list of NetProvinceBean entries for the area picker.
         */
        void getAreaSuccess(List<NetProvinceBean> areaList);

        void prefectUserSuccess();
    }

    public interface Presenter extends BasePresenter<View> {
        void updateFile(String filePath);

        void getNickName();

        void getArea();

        void prefectUser(PrefectUserRequest request);
    }
}
