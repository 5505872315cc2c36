/*
 * Drives a personal page screen through four requests: homePage, userInvention, commentList and
 * delInvention. Each one shows the view's loading indicator if a view is attached, then sends the
 * request through a network factory obtained with the stored Context. An anonymous HttpCallBack
 * maps the outcome back onto the view: the unwrapped payload goes to a per-request success method,
 * and failures end in showError plus hideLoading. setView and setContext belong before any
 * request, since the factory lookup and the error path both use the stored Context.
 */
package com.calsalia.zaoban.activity.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.InventionFactory;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.request.DelInventionRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.PersonalContract;

public class PersonalPresenter implements PersonalContract.Presenter {
    /**
     * Log tag used only when onError records the failing Throwable.
     */
    private String TAG = "PersonalPresenter";
    /**
     * View that receives loading state, results and error text; it stays null until setView is
     * called.
     */
    private PersonalContract.View mView;
    /**
     * Passed to the network factories and used to resolve the generic server error string, so
     * context.getString needs it set before a request fails.
     */
    private Context context;

    @Override
    public void setView(@NonNull PersonalContract.View view) {
        mView = view;
    }//end of setView

    @Override
    public void setContext(Context context) {
        this.context = context;
    }//end of setContext


    @Override
    public void homePage(SkillHomepageRequest request) {
        // Loading is shown only when a view is attached, but the request below is sent either way.
        if (mView != null) {
            mView.showLoading();
        }
        // homePage data comes from the skill factory; the callback's four methods map success,
        // exception, completion and error message onto the view.
        SkillNetFactory.getInstence(context).homepage(request, new HttpCallBack<BaseResponse<SkillHomepageResponse>>() {
            @Override
            public void onNext(BaseResponse<SkillHomepageResponse> response) {
                // Only the payload from getData() reaches the view; the BaseResponse envelope
                // stays here.
                mView.homePageSuccess(response.getData());
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                // The Throwable is serialized to JSON for the log, while the user sees only the
                // fixed s_server_err text, not the exception detail.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }

            }//end of onError

            @Override
            public void onComplete() {
                // On the success path loading is cleared here, because onNext only delivers data
                // and does not call hideLoading.
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });

    }//end of homePage

    @Override
    public void userInvention(UserInventionRequest request) {
        if (mView != null) {
            mView.showLoading();
        }
        // User inventions come from the invention factory, handled with the same callback pattern
        // as homePage.
        InventionFactory.getInstence(context).userInvention(request, new HttpCallBack<BaseResponse<UserInventionResponse>>() {
            @Override
            public void onNext(BaseResponse<UserInventionResponse> response) {
                mView.userInventionSuccess(response.getData());
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }

            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });
    }//end of userInvention

    /**
     * Each call builds its own callback, so overlapping requests each run their own showLoading
     * and hideLoading.
     */
    @Override
    public void commentList(CommentListRequest request) {
        if (mView != null) {
            mView.showLoading();
        }
        // The comment list comes from the skill factory, the same one homePage uses.
        SkillNetFactory.getInstence(context).commentList(request, new HttpCallBack<BaseResponse<CommentListResponse>>() {
            @Override
            public void onNext(BaseResponse<CommentListResponse> response) {
                mView.commentListSuccess(response.getData());
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }

            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });
    }//end of commentList

    @Override
    public void delInvention(DelInventionRequest request) {
        if (mView != null) {
            mView.showLoading();
        }
        // Uses a raw BaseResponse because no payload is read from the delete.
        InventionFactory.getInstence(context).delInvention(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The response body is not inspected; reaching onNext is treated as a successful
                // delete, and the view is told with no arguments.
                mView.delInventionSuccess();
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }

            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });
    }//end of delInvention
}//end of class PersonalPresenter
