/*
 * Presenter for the skill detail screen. Skill detail, comments and homepage data are fetched
 * through SkillNetFactory, and follow requests go through UserNetFactory, each with an
 * HttpCallBack that feeds the View. Call setView and setContext before any request. Each onErr
 * here compares the code with ResultCode.ERR_TOKEN_OVERTIME. On a match it shows a fixed notice,
 * logs out of the NIMClient AuthService, calls UserUtils.clear, opens the login screen and
 * finishes all activities, rather than only showing the server message.
 */
package com.calsalia.zaoban.activity.index.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.SkillDetailRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillDetailResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.blankj.utilcode.util.ActivityUtils;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.index.contract.PlayWitGodLolContract;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class PlayWithGodLolPresenter implements PlayWitGodLolContract.Presenter {
    private PlayWitGodLolContract.View mView;
    private String TAG = PlayWithGodLolPresenter.class.getSimpleName();
    /**
     * Passed to both factory accessors and used to read the generic server error string in every
     * onError.
     */
    private Context context;

    @Override
    public void setView(@NonNull PlayWitGodLolContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public void skillDetail(SkillDetailRequest chatRequest) {
        SkillNetFactory.getInstence(context).skillDetail(chatRequest,
                new HttpCallBack<BaseResponse<SkillDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<SkillDetailResponse> baseResponse) {
                        mView.skillDetailSuccess(baseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures never trigger the session reset; they are logged as JSON
                        // and mapped to the fixed R.string.s_server_err message.
                        LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showError(context.getString(R.string.s_server_err));
                        }
                    }

                    // Completion only hides the loading indicator; it does not touch the session.
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onErr(int code, String errString) {
                        if (mView != null) {
                            // 402: account logged in on another device
                            if (code == ResultCode.ERR_TOKEN_OVERTIME) {
                                // Session-reset sequence: the fixed notice is shown, the
                                // AuthService session is logged out, UserUtils.clear runs, the
                                // login activity is started, and only then is every activity
                                // finished. No hideLoading call is made on this branch.
                                mView.showError("您的账号已在其他设备登录！");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();

                                // Issued last, after the login activity has already been
                                // requested.
                                ActivityUtils.finishAllActivities();
                            } else {
                                // For any other code, show the server's message, then hide
                                // loading, the same order as the other presenters.
                                mView.showError(errString);
                                mView.hideLoading();
                            }
                        }
                    }
                });
    }

    @Override
    public void followUser(final FollowUserRequest chatRequest) {
        UserNetFactory.getInstence(context)
                .followUser(chatRequest, new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server's message is shown through showError even on success.
                        // followUserSuccess then receives the type from the request, not from the
                        // response.
                        mView.showError(baseResponse.getMsg());
                        mView.followUserSuccess(chatRequest.getType());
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
                            // Same session-reset branch as in skillDetail: a follow that fails
                            // with ERR_TOKEN_OVERTIME signs the user out instead of reporting the
                            // error.
                            if (code == ResultCode.ERR_TOKEN_OVERTIME) {
                                mView.showError("您的账号已在其他设备登录！");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();

                                ActivityUtils.finishAllActivities();
                            } else {
                                mView.showError(errString);
                                mView.hideLoading();
                            }
                        }
                    }
                });
    }

    @Override
    public void commentList(CommentListRequest chatRequest) {
        // Loads comments from a CommentListRequest through SkillNetFactory; the data part goes to
        // commentListSuccess.
        SkillNetFactory.getInstence(context)
                .commentList(chatRequest, new HttpCallBack<BaseResponse<CommentListResponse>>() {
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
                            // Same token-overtime handling as the other three callbacks; a change
                            // to one copy leaves the others behaving differently.
                            if (code == ResultCode.ERR_TOKEN_OVERTIME) {
                                mView.showError("您的账号已在其他设备登录！");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();

                                ActivityUtils.finishAllActivities();
                            } else {
                                mView.showError(errString);
                                mView.hideLoading();
                            }
                        }
                    }
                });
    }

    @Override
    public void homePage(SkillHomepageRequest chatRequest) {
        // Calls the same SkillNetFactory.homepage method as PlayWithDataPresenter, but its onErr
        // adds the session-reset branch.
        SkillNetFactory.getInstence(context).homepage(chatRequest,
                new HttpCallBack<BaseResponse<SkillHomepageResponse>>() {
                    @Override
                    public void onNext(BaseResponse<SkillHomepageResponse> baseResponse) {
                        mView.homePageSuccess(baseResponse.getData());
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
                            // A match here closes every screen, so a homepage load that fails this
                            // way ends the current session rather than showing an error.
                            if (code == ResultCode.ERR_TOKEN_OVERTIME) {
                                mView.showError("您的账号已在其他设备登录！");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();

                                ActivityUtils.finishAllActivities();
                            } else {
                                mView.showError(errString);
                                mView.hideLoading();
                            }
                        }
                    }
                });
    }

}
