/*
 * Carries out the publishing screen's network work for FabuContract.View: images are uploaded
 * through FileNetFactory, a video file through its uploadAudio call, and the finished request
 * through InventionFactory. The two upload methods show the loading indicator before starting, and
 * every outcome is handed back to the view, with failures routed to showError. setView and
 * setContext must both be called before any request, because the factories are fetched with the
 * stored context and error text is read from its resources.
 */
package com.calsalia.zaoban.activity.find.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FileNetFactory;
import com.ai.xuyan.lib_net.net.factory.InventionFactory;
import com.ai.xuyan.lib_net.request.AddInventionRequest;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.find.contract.FabuContract;

import java.io.File;
import java.util.List;

public class FabuPresenter implements FabuContract.Presenter {

    /**
     * Set by setView; most callbacks check it for null before using it.
     */
    private FabuContract.View mView;
    private String TAG ="FeedBackPresenter";
    private Context context;
    @Override
    public void setView(@NonNull FabuContract.View view) {
        this.mView = view;
    }
    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Submits the request without showing loading itself. On success the server's message is shown
     * through showError before addInvention signals the view, while onComplete and both error
     * callbacks hide the indicator.
     */
    @Override
    public void addInvention(AddInventionRequest addInventionRequest) {
        InventionFactory.getInstence(context).addInvention(addInventionRequest, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                mView.showError(baseResponse.getMsg());
                mView.addInvention();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG,"response--->"+ JSONTools.jsonToString(e));
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }


    /**
     * Uploads the given local image paths in one batch; the callback's list parameter shadows this
     * one and is what gets passed to updateFileSuccess.
     */
    @Override
    public void updateFileS(List<String> imgUrls) {

        if (mView != null) {
            mView.showLoading();
        }

        FileNetFactory.getInstence(context).uploadImgS(imgUrls, new FileNetFactory.CallBackFilesUrl() {
            @Override
            public void callback(List<String> imgUrls) {
                if(mView !=null){
                    mView.hideLoading();
                    mView.updateFileSuccess(imgUrls);
                }
            }

            @Override
            public void callbackErr() {
                if(mView !=null){
                    mView.hideLoading();
                    // The failure callback carries no detail from FileNetFactory, so a fixed
                    // literal message is shown instead of a string resource.
                    mView.showError("上传失败");
                }
            }
        });

    }

    /**
     * Wraps the path in a File and uploads it; on success the response's data string is passed to
     * updateVideoSuccess.
     */
    @Override
    public void updateVideo(String filePath) {

        if (mView != null) {
            mView.showLoading();
        }

        FileNetFactory.getInstence(context).uploadAudio(new File(filePath), new HttpCallBack<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if(mView!=null){
                    mView.hideLoading();
                    mView.updateVideoSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    mView.hideLoading();
                    // Error text is suppressed for the two token codes ERR_TOKEN_OVERTIME and
                    // ERR_NOT_TOKEN, and any other code shows errString; loading is hidden in
                    // every case.
                    if (errCode != ResultCode.ERR_TOKEN_OVERTIME&&errCode != ResultCode.ERR_NOT_TOKEN) {
                        mView.showError(errString);
                    }
                }
            }
        });

    }
}
