/*
 * Implements the profile-edit presenter. Each request goes to a network factory, and the
 * asynchronous callbacks are turned into View calls. setView and setContext must run before any
 * request, because every factory call takes the context, the error callbacks load a string
 * resource through it, and every result goes to the view. Every HttpCallBack here follows one
 * pattern: onError logs the Throwable and shows a generic server-error string, onErr shows the
 * server's own message, and onComplete hides the loading indicator. Only updateFileS and
 * uploadAudio call showLoading themselves; the other requests leave that to the caller.
 */
package com.calsalia.zaoban.activity.my.personal.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FileNetFactory;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.EditPersonalRequest;
import com.ai.xuyan.lib_net.request.GetSampleRequest;
import com.ai.xuyan.lib_net.response.UserInfoResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.personal.contract.PersonalInfoEditContract;

import java.io.File;
import java.util.List;

public class PersonalInfoEditPresenter implements PersonalInfoEditContract.Presenter {
    /**
     * Set through setView. The error and completion callbacks check it for null, but the success
     * paths of userInfo, updateFile, updateFileS and getSample call it directly, so those paths
     * need a view to be set when the response arrives.
     */
    private PersonalInfoEditContract.View mView;
    /**
     * Set through setContext. It is passed to each factory's getInstence and resolves
     * R.string.s_server_err in every onError, so it must be set before the first request.
     */
    private Context context;
    private String TAG = "PersonalInfoEditPresenter";

    /**
     * Takes no arguments; the view and context are supplied afterwards through setView and
     * setContext.
     */
    public PersonalInfoEditPresenter() {

    }

    @Override
    public void setView(@NonNull PersonalInfoEditContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void setContext(Context mcontext) {
        this.context = mcontext;
    }

    @Override
    public void userInfo() {
        // Fetches the current user's profile. The data field of the response is passed to
        // getUerInfoSuccess as it is, without any mapping.
        UserNetFactory
                .getInstence(context)
                .userInfo(new HttpCallBack<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> response) {
                        mView.getUerInfoSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is turned into JSON by JSONTools for the log only. The
                        // user sees the localized server-error string, not the exception text.
                        LogUtil.e(PersonalInfoEditPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showError(context.getString(R.string.s_server_err));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                        mView.hideLoading();}
                    }

                    @Override
                    public void onErr(int code, String message) {
                        // A coded failure shows the server-supplied message first and then hides
                        // the indicator. The code argument is not used.
                        if (mView != null)
                        {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void editUser(EditPersonalRequest params) {
        // Sends the edited fields. The callback is typed as a raw BaseResponse because only its
        // message is read.
        UserNetFactory
                .getInstence(context)
                .editUser(params, new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mView != null)
                        {
                            // On success the server's message is shown through showError, so it
                            // serves as the confirmation text. editUserSuccess runs right after
                            // it.
                            mView.showError(response.getMsg());
                            mView.editUserSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(PersonalInfoEditPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
                        if (mView != null)
                        {
                            mView.hideLoading();
                            mView.showError(context.getString(R.string.s_server_err));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                        mView.hideLoading();
                    }

                    @Override
                    public void onErr(int code, String message) {

                        if (mView != null)
                        {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 上传用户头像
     *
     * @param imgUrl
     */
    @Override
    public void updateFile(String imgUrl) {
        // Wraps the local path in a File and uploads it as a single image. The String in the
        // response data is treated as the new url and passed to updateFileSuccess.
        FileNetFactory
                .getInstence(context)
                .uploadImg(new File(imgUrl), new HttpCallBack<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.updateFileSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(PersonalInfoEditPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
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
                    public void onErr(int code, String message) {
                        if (mView != null) {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }


    @Override
    public void updateFileS(List<String> imgUrls) {
        // Shows loading before the batch upload. In this class only callbackErr hides it; nothing
        // here hides it on success.
        if (mView != null) {
            mView.showLoading();
        }
        // Hands the whole list of local paths to the factory's batch upload. Its callback reports
        // either the list of resulting urls or a failure that carries no detail.
        FileNetFactory.getInstence(context).uploadImgS(imgUrls, new FileNetFactory.CallBackFilesUrl() {
            @Override
            public void callback(List<String> urls) {
                mView.uploadImgsSuccess(urls);
            }

            @Override
            public void callbackErr() {
                if (mView != null) {
                    // The failure callback carries no message, so a fixed upload-failure text is
                    // shown instead.
                    mView.showError("上传图片失败！");
                    mView.hideLoading();
                }
            }
        });
    }


    @Override
    public void uploadAudio(String path) {
        // Shows loading itself. onNext, onError, onErr and onComplete each hide it, so the view
        // may receive hideLoading more than once for one upload.
        if (mView != null) {
            mView.showLoading();
        }
        FileNetFactory
                .getInstence(context)
                .uploadAudio(new File(path), new HttpCallBack<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (mView != null)
                        {
                            mView.hideLoading();
                            mView.updateAudioSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(PersonalInfoEditPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
                        if (mView != null)
                        {
                            mView.hideLoading();
                            mView.showError(context.getString(R.string.s_server_err));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                        mView.hideLoading();
                    }

                    @Override
                    public void onErr(int code, String message) {
                        if (mView != null)
                        {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getSample(GetSampleRequest getSampleRequest) {
        // Fetches a sample from the index factory using the given request. The data string is
        // passed to getSampleSAuccess as it is, and the error handling is the same as in the other
        // requests.
        IndexNetFactory
                .getInstence(context)
                .getSample(getSampleRequest, new HttpCallBack<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.getSampleSAuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(PersonalInfoEditPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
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
                    public void onErr(int code, String message) {
                        if (mView != null) {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }

}
