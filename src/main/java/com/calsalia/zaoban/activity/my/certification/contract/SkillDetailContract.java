/*
 * Declares the MVP contract for viewing and editing one skill service. The presenter fetches the
 * service detail by skid and game info by id, uploads audio and image files, and submits edits,
 * and each request is answered by a matching view callback.
 */
package com.calsalia.zaoban.activity.my.certification.contract;

import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.request.GameEditServiceRequest;
import com.ai.xuyan.lib_net.response.GameServiceDetailResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class SkillDetailContract {

    public interface Presenter extends BasePresenter<View> {

        void uploadAudio(String path);

        void serviceDetail(int skid);

        void updateFile(String path);

        void editService(GameEditServiceRequest request);

        void gameInfo(long id);
    }

    public interface View extends BaseView {

        void updateAudioSuccess(String url);

        void getServiceDetailSuccess(GameServiceDetailResponse data);

        void updateFileSuccess(String url);

        /**
         * In SkillDetailPresenter this is called after an edit succeeds and carries no data,
         * because the server message arrives separately through showError.
         */
        void editService();

        void getGameInfoSuccess(GameInfoBean data);

        void showLoading();

        void showError(String s);

        void hideLoading();
    }
}
