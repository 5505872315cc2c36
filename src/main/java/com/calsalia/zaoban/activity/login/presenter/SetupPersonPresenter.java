/*
 * Backs the profile setup screen by running four network requests and passing their results to the
 * attached view: an image upload, a nickname fetch, an area list fetch and the profile submission.
 * setView and setContext must be called before any request. The context builds each network
 * factory and resolves error strings, and the view receives loading, success and error calls.
 * Every request follows the same shape: show loading, hand the response data to a view success
 * method in onNext, and hide loading in onComplete, onError or onErr.
 */
package com.calsalia.zaoban.activity.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.NetProvinceBean;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.AccountNetFactory;
import com.ai.xuyan.lib_net.net.factory.FileNetFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.PrefectUserRequest;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.login.contract.SetupPersonContract;

import java.io.File;
import java.util.List;

public class SetupPersonPresenter implements SetupPersonContract.Presenter {

    private String TAG = "BindMobilePresenter";

    /**
     * View that receives every loading, success and error call; it is set by setView and kept
     * until replaced.
     */
    private SetupPersonContract.View mView;
    /**
     * Used both to obtain each net factory instance and to look up the error strings shown to the
     * user.
     */
    private Context context;

    @Override
    public void setView(@NonNull SetupPersonContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * Uploads the file at path as an image and passes the string from the response's getData to
     * updateFileSuccess. The path is wrapped in a File as given, with no existence check here.
     */
    @Override
    public void updateFile(String path) {
        if (mView != null) mView.showLoading();
        FileNetFactory.getInstence(context).uploadImg(new File(path)
                , new HttpCallBack<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // Loading is not hidden here; onComplete hides it, so the success call and
                        // the removal of the spinner come from separate callbacks.
                        mView.updateFileSuccess(stringBaseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport-level failure: the throwable itself is dropped and a generic
                        // server-error string is shown instead.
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

                    // The server answered with an error code. For the token-expired and no-token
                    // codes the branch is empty, so only the loading is hidden and no message
                    // appears; any other code shows the server's own text.
                    @Override
                    public void onErr(int errCode, String errString) {
                        if (mView != null) {
                            mView.hideLoading();
                            if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN) {

                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a nickname with an empty BaseRequest and passes the returned string to
     * getNickNameSuccess. Its error handling matches updateFile.
     */
    @Override
    public void getNickName() {
        if (mView != null) mView.showLoading();
        AccountNetFactory.getInstence(context).getNickname(new BaseRequest()
                , new HttpCallBack<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.getNickNameSuccess(response.getData());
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
                            if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN) {

                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the province list with an empty BaseRequest and forwards whatever getData returns to
     * getAreaSuccess, without any check for an empty or missing list.
     */
    @Override
    public void getArea() {
        if (mView != null) mView.showLoading();
        AccountNetFactory.getInstence(context).getArea(new BaseRequest()
                , new HttpCallBack<BaseResponse<List<NetProvinceBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<NetProvinceBean>> response) {
                        mView.getAreaSuccess(response.getData());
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
                            if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN) {

                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    /**
     * Submits a request that the caller built. On success the view only gets a signal, and the
     * response body is not read.
     */
    @Override
    public void prefectUser(PrefectUserRequest request) {
        if (mView != null) mView.showLoading();
        UserNetFactory.getInstence(context).prefectUser(request
                , new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.prefectUserSuccess();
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
                            // Unlike the other three requests, token failures here show a
                            // please-log-in message, so a submission made with a stale session is
                            // reported to the user.
                            if (errCode == ResultCode.ERR_TOKEN_OVERTIME
                                    || errCode == ResultCode.ERR_NOT_TOKEN) {
                                mView.showError(context.getString(R.string.s_login_err_please_login));
                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }
}
