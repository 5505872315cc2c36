/*
 * Declares the MVP contract for the skill certification screen. The presenter loads the game list,
 * uploads an image file by path and submits a service application, and the view receives each
 * result along with loading and error signals.
 */
package com.calsalia.zaoban.activity.my.certification.contract;

import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.request.GameApplyServiceRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class SkillCertificationontract {

    public interface Presenter extends BasePresenter<View> {

        void gameList();

        void updateFile(String path);

        void applyService(GameApplyServiceRequest request);

    }

    public interface View extends BaseView {

        void gameListSuccess(List<GameListBean> data);

        void updateFileSuccess(String data);

        void showLoading();

        void showError(String s);

        void hideLoading();

        void applyServiceSuccess();
    }
}
