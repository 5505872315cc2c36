/*
 * Presenter for the user data screen. Each of its four request methods hands a request object to a
 * network factory together with an HttpCallBack that routes the reply to the View: SkillNetFactory
 * for homepage and comments, InventionFactory for user inventions, and UserNetFactory for follow.
 * Call setView and setContext first, because the context reaches every factory accessor and the
 * server error string lookup. Success paths pass the response's data to the matching View method.
 * Every failure or completion path hides the loading indicator behind a null check on the view.
 */
package com.calsalia.zaoban.activity.index.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.InventionFactory;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.index.contract.PlayWithDataContract;

public class PlayWithDataPresenter implements PlayWithDataContract.Presenter {
    private PlayWithDataContract.View mView;
    /**
     * The log tag is the simple name of PlayWithDataContract, so this presenter's log lines appear
     * under the contract's name.
     */
    private String TAG = PlayWithDataContract.class.getSimpleName();
    private Context context;

    @Override
    public void setView(@NonNull PlayWithDataContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void homePage(final SkillHomepageRequest chatRequest) {

        SkillNetFactory.getInstence(context).homepage(chatRequest, new HttpCallBack<BaseResponse<SkillHomepageResponse>>() {
            @Override
            public void onNext(BaseResponse<SkillHomepageResponse> baseResponse) {
                mView.homePageSuccess(baseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                // A thrown failure is logged as JSON, and the view is shown the fixed
                // R.string.s_server_err text instead of the exception message.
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
            public void onErr(int code, String errString) {
                // Server-side errors ignore the code and display the server's message before the
                // loading indicator is hidden.
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void userInvention(UserInventionRequest chatRequest) {
        InventionFactory.getInstence(context).userInvention(chatRequest, new HttpCallBack<BaseResponse<UserInventionResponse>>() {
            @Override
            public void onNext(final BaseResponse<UserInventionResponse> baseResponse) {
                mView.userInventionSuccess(baseResponse.getData());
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
            public void onErr(int code, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void commentList(CommentListRequest chatRequest) {
        SkillNetFactory.getInstence(context).commentList(chatRequest, new HttpCallBack<BaseResponse<CommentListResponse>>() {
            @Override
            public void onNext(BaseResponse<CommentListResponse> commentListResponseBaseResponse) {
                mView.commentListSuccess(commentListResponseBaseResponse.getData());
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
            public void onErr(int code, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void follow(FollowUserRequest chatRequest) {
        UserNetFactory.getInstence(context).followUser(chatRequest, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse s) {
                // This success path checks the view for null. It shows the server's message
                // through showError first, then calls followSuccess with no arguments.
                if (mView != null) {
                    mView.showError(s.getMsg());
                    mView.followSuccess();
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
            public void onErr(int code, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
