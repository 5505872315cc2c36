/*
 * Declares the MVP contract for uploading an audio file by path. The view gets the returned string
 * on success, and loading and error signals otherwise.
 */
package com.calsalia.zaoban.activity.my.certification.contract;

import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class SkillDataFullingcontract {

    public interface Presenter extends BasePresenter<View> {

        void uploadAudio(String path);
    }

    public interface View extends BaseView {

        void updateFileSuccess(String data);

        void showLoading();

        void showError(String s);

        void hideLoading();
    }
}
