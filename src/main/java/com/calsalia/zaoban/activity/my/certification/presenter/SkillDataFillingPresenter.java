/*
 * Uploads an audio file for the skill data filling view and reports either the returned string or
 * an error. showLoading runs before the upload when a view is attached, and onError, onComplete
 * and onErr each hide it. setView and setContext must come before uploadAudio, since onNext calls
 * the view directly and both the factory and the error text use the context.
 */
package com.calsalia.zaoban.activity.my.certification.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FileNetFactory;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.certification.contract.SkillDataFullingcontract;

import java.io.File;

public class SkillDataFillingPresenter implements SkillDataFullingcontract.Presenter {

    private String TAG = "SkillDataFillingPresenter";
    private SkillDataFullingcontract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull SkillDataFullingcontract.View view) {
        mView=view;
    }

    @Override
    public void setContext(Context context) {
        this.context=context;
    }

    @Override
    public void uploadAudio(String path) {
        if (mView != null) {
            mView.showLoading();
        }
        // The path is wrapped in a File as given and sent through the audio upload of
        // FileNetFactory rather than the image one; the response string goes to updateFileSuccess.
        FileNetFactory.getInstence(context).uploadAudio(new File(path), new HttpCallBack<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                mView.updateFileSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.hideLoading();
                    // The two token error codes stay silent after loading is hidden; any other
                    // code shows errString.
                    if (errCode != ResultCode.ERR_TOKEN_OVERTIME && errCode != ResultCode.ERR_NOT_TOKEN) {
                        mView.showError(errString);
                    }
                }
            }
        });
    }
}
