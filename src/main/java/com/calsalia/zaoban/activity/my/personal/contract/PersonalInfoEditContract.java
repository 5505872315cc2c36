/*
 * Pairs a presenter interface with a view interface for editing a user's profile. The presenter
 * starts the requests: loading the profile, saving edits, uploading images and audio, and fetching
 * a sample. The view receives each result, each error message, and the calls that show or hide the
 * loading indicator.
 */
package com.calsalia.zaoban.activity.my.personal.contract;

import com.ai.xuyan.lib_net.request.EditPersonalRequest;
import com.ai.xuyan.lib_net.request.GetSampleRequest;
import com.ai.xuyan.lib_net.response.UserInfoResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class PersonalInfoEditContract {

    public interface Presenter extends BasePresenter<View> {

        void userInfo();

        /**
         * params用户信息
         *
         * @param params
         */
        void editUser(EditPersonalRequest params);


        /**
         * 上传用户头像
         *
         * @param imgUrl
         */
        void updateFile(final String imgUrl);

        /**
         * Batch version of updateFile. It takes several local paths, and the view receives the
         * uploaded urls as one list through uploadImgsSuccess.
         */
        void updateFileS(List<String> imgUrls);


        /**
         * 上传声音样本
         *
         * @param path
         */
        void uploadAudio(String path);

        void getSample(GetSampleRequest getSampleRequest);
    }

    public interface View extends BaseView {

        void hideLoading();

        void showError(String message);

        void uploadImgsSuccess(List<String> imgUrls);

        void editUserSuccess();

        void getUerInfoSuccess(UserInfoResponse userInfoResponse);

        void updateFileSuccess(String url);

        void updateAudioSuccess(String url);

        /**
         * Receives the sample payload as the String taken from the response data.
         */
        void getSampleSAuccess(String byteArray);

        void showLoading();
    }
}
