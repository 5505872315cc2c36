/*
 * Drives the skill certification view with three network requests: the game list, an image upload
 * and a service application, each made through a factory singleton obtained with the stored
 * context. Every request passes an anonymous HttpCallBack that forwards response data to the view
 * in onNext and hides loading in onComplete. Failures arrive in two forms. onError receives a
 * Throwable and shows a generic server error string, while onErr receives a code and a message and
 * shows that message. setView and setContext must both be called before any request, because
 * onNext calls the view without checking it and the factories and error text both need the
 * context.
 */
package com.calsalia.zaoban.activity.my.certification.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FileNetFactory;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.ai.xuyan.lib_net.request.GameApplyServiceRequest;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.certification.contract.SkillCertificationontract;

import java.io.File;
import java.util.List;

public class SkillCertificationPresenter implements SkillCertificationontract.Presenter {

    /**
     * Tag for the LogUtil error logs written in onError.
     */
    private String TAG = "SkillCertificationPresenter";
    private SkillCertificationontract.View mView;
    /**
     * Android context passed to the factories and used to resolve R.string.s_server_err; it stays
     * null until setContext runs.
     */
    private Context context;

    @Override
    public void setView(@NonNull SkillCertificationontract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void gameList() {
        // This request does not call showLoading itself, yet its callbacks still hide loading on
        // every outcome.
        GameNetFactory.getInstence(context).gameList(new HttpCallBack<BaseResponse<List<GameListBean>>>() {
            @Override
            public void onNext(BaseResponse<List<GameListBean>> response) {
                // The list from the response is handed to the view exactly as returned, null
                // included.
                mView.gameListSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Logs the exception serialised by JSONTools, then replaces it with the generic
                // server error message for the user.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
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

            // Any code, token errors included, shows its message here, unlike the filtering in
            // updateFile.
            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void updateFile(String path) {
        // Loading is shown only when a view is attached, but the upload runs either way.
        if (mView != null) {
            mView.showLoading();
        }
        // The path is wrapped in a File as given and sent as an image upload; the string data of a
        // successful response goes to updateFileSuccess.
        FileNetFactory.getInstence(context).uploadImg(new File(path), new HttpCallBack<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                mView.updateFileSuccess(stringBaseResponse.getData());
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
                    // Token expiry and missing-token codes hide the spinner but show no message;
                    // every other code shows errString.
                    if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN) {
                        // token errors show no message
                    } else {
                        mView.showError(errString);
                    }
                }
            }
        });
    }

    @Override
    public void applyService(GameApplyServiceRequest request) {

        // The response is a raw BaseResponse with no data type, so success only triggers
        // applyServiceSuccess and the body is not read. As in gameList, there is no showLoading
        // call here.
        GameNetFactory.getInstence(context).applyService(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                mView.applyServiceSuccess();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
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
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

}
