/*
 * Presenter for the beauty screen contract: it sends requests through SkillNetFactory and
 * GameNetFactory and forwards each reply to the held View. Call setView and setContext before any
 * request, since the context feeds the factory accessors and the server error text lookup. Each
 * request uses one HttpCallBack whose success path hands the data to the view, while failure and
 * completion paths hide the loading indicator.
 */
package com.calsalia.zaoban.activity.index.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.request.MasterListRequest;
import com.ai.xuyan.lib_net.response.MasterListResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.index.contract.PlayWitBeautyContract;

import java.util.List;

public class PlayWithBeautyPresenter implements PlayWitBeautyContract.Presenter {
    private PlayWitBeautyContract.View mView;
    private String TAG = PlayWithBeautyPresenter.class.getSimpleName();
    /**
     * Used both to get the factory instances and to read R.string.s_server_err when a request
     * throws.
     */
    private Context context;

    @Override
    public void setView(@NonNull PlayWitBeautyContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void skillList(final MasterListRequest chatRequest) {

        SkillNetFactory.getInstence(context).skillList(chatRequest, new HttpCallBack<BaseResponse<MasterListResponse>>() {
            @Override
            public void onNext(BaseResponse<MasterListResponse> baseResponse) {
                // Only the data part of the BaseResponse is passed on; the view never sees the
                // response's message or code.
                mView.skillListSuccess(baseResponse.getData());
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
    public void gameList() {
        GameNetFactory.getInstence(context).gameList(new HttpCallBack<BaseResponse<List<GameListBean>>>() {

            @Override
            public void onNext(BaseResponse<List<GameListBean>> baseResponse) {
                mView.gameListSuccess(baseResponse.getData());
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
