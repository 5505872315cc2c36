/*
 * Runs the feedback submission and the single-file upload through the network factories, reporting
 * back to the attached view. Both calls use callbacks: onNext for success, onError for thrown
 * failures, onErr for a server error code, and onComplete at the end. setView and setContext must
 * be called before either action, because the callbacks read mView and context.
 */
package com.calsalia.zaoban.activity.my.feedback.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FileNetFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.FeedbookRequest;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.feedback.contract.FeedBackContract;

import java.io.File;

public class FeedBackPresenter implements FeedBackContract.Presenter {
    private Context context;
    private FeedBackContract.View mView;
    private String TAG = "FeedBackPresenter";

    @Override
    public void setView(@NonNull FeedBackContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void feedbook(FeedbookRequest request) {
        // Shows no loading indicator itself; hideLoading in the callbacks pairs with the one shown
        // by the last upload, if there was one.
        UserNetFactory.getInstence(context).feedback(request, new HttpCallBack<BaseResponse>() {

            @Override
            public void onNext(BaseResponse o) {
                // The server message is shown through showError, which only toasts non-empty text;
                // the success callback is then called.
                mView.showError(o.getMsg());
                mView.feedBookSuccess();
            }

            @Override
            public void onError(Throwable t) {
                // Logs the throwable serialized as JSON before showing the generic server-error
                // string.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(t));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errStr) {
                if (mView != null) {
                    mView.showError(errStr);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void updateFile(String imgUrl) {
        // Loading is shown before every upload, so a chain of N files shows and hides the
        // indicator N times.
        if (mView != null) mView.showLoading();
        FileNetFactory.getInstence(context).uploadImg(new File(imgUrl),
                new HttpCallBack<BaseResponse<String>>() {

                    @Override
                    public void onNext(BaseResponse<String> model) {
                        // The response data is the uploaded file's URL, and handing it back
                        // triggers the next upload or the final request.
                        mView.updateFileSuccess(model.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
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
                    public void onErr(int errCode, String errStr) {
                        if (mView != null) {
                            mView.hideLoading();
                            // token errors are not shown to the user
                            if (errCode != ResultCode.ERR_TOKEN_OVERTIME && errCode != ResultCode.ERR_NOT_TOKEN) {
                                mView.showError(errStr);
                            }
                        }
                    }
                });
    }
}
