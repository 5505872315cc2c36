/*
 * Backs the skill detail view with five network requests: audio upload, image upload, service
 * detail by skid, game info by id, and submitting an edit. Each request passes an anonymous
 * HttpCallBack that forwards response data to a specific view method in onNext, shows a generic
 * server error string in onError, and shows the server message in onErr. onComplete and the error
 * paths hide loading, but only uploadAudio, updateFile and gameInfo show it first. Every callback
 * shares the view and context fields, so setView and setContext must be called before any request.
 */
package com.calsalia.zaoban.activity.my.certification.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FileNetFactory;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.ai.xuyan.lib_net.request.GameEditServiceRequest;
import com.ai.xuyan.lib_net.request.GameServiceDetailRequest;
import com.ai.xuyan.lib_net.response.GameServiceDetailResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.certification.contract.SkillDetailContract;

import java.io.File;

public class SkillDetailPresenter implements SkillDetailContract.Presenter {

    /**
     * Tag for the LogUtil error logs written in onError.
     */
    private String TAG = "SkillDetailPresenter";
    private SkillDetailContract.View mView;
    /**
     * Context for the factory singletons and for resolving R.string.s_server_err; it stays null
     * until setContext runs.
     */
    private Context context;

    @Override
    public void setView(@NonNull SkillDetailContract.View view) {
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
        // Audio goes through uploadAudio of FileNetFactory, and on success the returned string
        // reaches updateAudioSuccess.
        FileNetFactory.getInstence(context).uploadAudio(new File(path), new HttpCallBack<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                if (mView != null) {
                    // Loading is hidden before the result is delivered, and onComplete calls
                    // hideLoading as well, so the view must tolerate repeated calls.
                    mView.hideLoading();
                    mView.updateAudioSuccess(response.getData());
                }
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

            // Unlike updateFile, token error codes are not filtered here, so every onErr shows its
            // message.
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
    public void serviceDetail(int skid) {
        // Only skid is set on the request; its other fields keep their defaults.
        GameServiceDetailRequest request=new GameServiceDetailRequest();
        request.setSkid(skid);
        // No showLoading precedes this call, though its callbacks still hide loading.
        GameNetFactory.getInstence(context).serviceDetail(request, new HttpCallBack<BaseResponse<GameServiceDetailResponse>>() {
            @Override
            public void onNext(BaseResponse<GameServiceDetailResponse> response) {
                mView.getServiceDetailSuccess(response.getData());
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

            // Shows the message from the request layer first, then hides loading.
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
        if (mView != null) {
            mView.showLoading();
        }
        // Same image upload as in SkillCertificationPresenter; the string in the response goes to
        // updateFileSuccess.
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
                    // The two token codes hide loading without a message; other codes show
                    // errString.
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
    public void editService(GameEditServiceRequest request) {
        // The edit response is an untyped BaseResponse, so only its message is used.
        GameNetFactory.getInstence(context).editService(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // On success the server message is shown through showError and then editService
                // notifies the view; hiding the spinner is left to onComplete.
                mView.showError(response.getMsg());
                mView.editService();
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

    @Override
    public void gameInfo(long id) {
        // Shows loading when a view is attached, then requests game info by its long id.
        if (mView != null) {
            mView.showLoading();
        }
        GameNetFactory.getInstence(context).gameInfo(id,new HttpCallBack<BaseResponse<GameInfoBean>>(){

            @Override
            public void onNext(BaseResponse<GameInfoBean> response) {
                // Hides loading before handing the GameInfoBean to getGameInfoSuccess; the data is
                // passed as returned.
                if (mView != null) {
                    mView.hideLoading();
                    mView.getGameInfoSuccess(response.getData());
                }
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
