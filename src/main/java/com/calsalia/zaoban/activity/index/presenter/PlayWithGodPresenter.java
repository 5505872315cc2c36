/*
 * Loads two pieces of data for the master screen, a master list and a master header, from
 * SkillNetFactory and passes the results to a bound view. setContext and setView must both run
 * before either request starts. The context gets the network factory and the server error text,
 * and the view receives the data. Each request has its own callback. onNext delivers the response
 * data, onError logs the throwable and shows a generic server error, onErr shows the message it
 * receives, and onComplete hides the loading indicator. Neither method shows the loading indicator
 * itself.
 */
package com.calsalia.zaoban.activity.index.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.request.MasterListRequest;
import com.ai.xuyan.lib_net.response.MasterHeaderResponse;
import com.ai.xuyan.lib_net.response.MasterListResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.index.contract.PlayWitGodContract;

public class PlayWithGodPresenter implements PlayWitGodContract.Presenter {
    /**
     * Target for results; the error and completion callbacks check it for null, but both onNext
     * handlers call it directly, so it must be set before a response arrives.
     */
    private PlayWitGodContract.View mView;
    /**
     * Used both to obtain the SkillNetFactory instance and to resolve the error string, so it must
     * be set before masterList or masterHeader is called.
     */
    private Context context;
    private String TAG = PlayWithGodPresenter.class.getSimpleName();

    @Override
    public void setView(@NonNull PlayWitGodContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void masterList(MasterListRequest masterListRequest) {
        SkillNetFactory.getInstence(context).masterList(masterListRequest, new HttpCallBack<BaseResponse<MasterListResponse>>() {
            @Override
            public void onNext(BaseResponse<MasterListResponse> response) {
                // Passes only the response body's data to the view; the view is not checked for
                // null here.
                mView.getMasterListSuccess(response.getData());

            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable is logged as JSON under this class's tag, while the user sees only
                // the fixed server error string below.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(throwable));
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
            public void onErr(int code, String s) {
                if (mView != null) {
                    mView.showError(s);
                    mView.hideLoading();
                }
            }

        });

    }

    @Override
    public void masterHeader() {
        SkillNetFactory.getInstence(context).masterHeader(new HttpCallBack<BaseResponse<MasterHeaderResponse>>() {
            @Override
            public void onNext(BaseResponse<MasterHeaderResponse> response) {
                // Same delivery as masterList; the header data goes straight to the view without a
                // null check.
                mView.getMasterHeaderSuccess(response.getData());

            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(throwable));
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
            public void onErr(int code, String s) {
                if (mView != null) {
                    mView.showError(s);
                    mView.hideLoading();
                }
            }

        });
    }
}
