/*
 * Gives the app one shared object for user-account network calls. The constructor sets the base
 * address, then asks getServer for a UserApi implementation and keeps it in a static field. Each
 * public method asks that object for the call matching its request and passes it to setSubscribe
 * from BaseHttpServer, with the caller's HttpCallBack wrapped in an HttpResult. No method returns
 * a value, so results reach callers only through the callback, and callers reach the instance
 * through getInstence.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.net.api.UserApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
import com.ai.xuyan.lib_net.request.AddFeedbackResquest;
import com.ai.xuyan.lib_net.request.BlockUserRequest;
import com.ai.xuyan.lib_net.request.ChangeLangRequest;
import com.ai.xuyan.lib_net.request.ChangePasswordResquest;
import com.ai.xuyan.lib_net.request.EditPersonalRequest;
import com.ai.xuyan.lib_net.request.FeedbookRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.MyMessageRequest;
import com.ai.xuyan.lib_net.request.PrefectUserRequest;
import com.ai.xuyan.lib_net.request.ReportUserRequest;
import com.ai.xuyan.lib_net.request.UnlockYouthRequest;
import com.ai.xuyan.lib_net.request.VisitListRequest;
import com.ai.xuyan.lib_net.response.AddFeedbackResponse;
import com.ai.xuyan.lib_net.response.ChangeLangResponse;
import com.ai.xuyan.lib_net.response.ChangePasswordResponse;
import com.ai.xuyan.lib_net.response.MessageCountResponse;
import com.ai.xuyan.lib_net.response.MyCenterResponse;
import com.ai.xuyan.lib_net.response.MyMessageResponse;
import com.ai.xuyan.lib_net.response.UserInfoResponse;
import com.ai.xuyan.lib_net.response.UserLevelResponse;

public class UserNetFactory extends BaseHttpServer {

    /**
     * Fixed base address given to setBaseUrl before getServer is called; being a final instance
     * field, it cannot change once the object is built.
     */
    private final String accountUrl = "https://api.service.example/api/v1/";
    /**
     * Context supplied at construction; the constructor passes this same object to getServer.
     */
    private Context context;

    public UserNetFactory(Context context) {
        this.context = context;
        setBaseUrl(accountUrl);
        api = getServer(UserApi.class, context);
    }

    /**
     * Static, so every instance method shares it; each run of the constructor assigns it afresh.
     */
    private static UserApi api;
    private static UserNetFactory netFactory;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     * Only the first caller's context is ever used: if screen A calls first and screen B later, B
     * gets the instance built with A's context and its own argument is ignored.
     */
    public static UserNetFactory getInstence(Context context) {
        // Fast path: once the instance exists, calls return without taking the class lock.
        if (netFactory == null) {
            synchronized (UserNetFactory.class) {
                // Checked again under the lock, so two threads that both saw null before locking
                // create only one instance.
                if (netFactory == null) {
                    netFactory = new UserNetFactory(context);
                }
            }
        }
        return netFactory;
    }

    public void addFeedback(AddFeedbackResquest request, HttpCallBack<BaseResponse<AddFeedbackResponse>> httpCallBack) {
        // Same pattern as every method below: the api builds the call from the request, HttpResult
        // adapts the callback, and setSubscribe runs it.
        setSubscribe(api.addFeedback(request), new HttpResult<>(httpCallBack));
    }

    public void changePassword(ChangePasswordResquest request, HttpCallBack<BaseResponse<ChangePasswordResponse>> httpCallBack) {
        setSubscribe(api.changePassword(request), new HttpResult<>(httpCallBack));
    }

    public void changeLang(ChangeLangRequest request, HttpCallBack<BaseResponse<ChangeLangResponse>> httpCallBack) {
        setSubscribe(api.changeLang(request), new HttpResult<>(httpCallBack));
    }

    /**
     * The callback is typed with a raw BaseResponse, so the caller gets no typed payload; the same
     * holds for each other method declared this way.
     */
    public void followUser(FollowUserRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.followUser(request), new HttpResult<>(httpCallBack));
    }

    public void myMessage(MyMessageRequest request, HttpCallBack<BaseResponse<BasePageResponse<MyMessageResponse>>> httpCallBack) {
        setSubscribe(api.myMessage(request), new HttpResult<>(httpCallBack));
    }

    public void reportUser(ReportUserRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.reportUser(request), new HttpResult<>(httpCallBack));
    }

    /**
     * No request object: the call is built with no arguments, as are the ones in myCenter,
     * userLevel and userInfo.
     */
    public void messageCount(HttpCallBack<BaseResponse<MessageCountResponse>> httpCallBack) {
        setSubscribe(api.messageCount(), new HttpResult<>(httpCallBack));
    }

    public void blockUser(BlockUserRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.blockUser(request), new HttpResult<>(httpCallBack));
    }

    public void prefectUser(PrefectUserRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.prefectUser(request), new HttpResult<>(httpCallBack));
    }

    /**
     * followList, fansList, visitList and blockList all deliver a BasePageResponse of FollowBean
     * through the same callback type; only visitList takes a VisitListRequest instead of a
     * BasePageRequest.
     */
    public void followList(BasePageRequest request, HttpCallBack<BaseResponse<BasePageResponse<FollowBean>>> httpCallBack) {
        setSubscribe(api.followList(request), new HttpResult<>(httpCallBack));
    }

    public void fansList(BasePageRequest request, HttpCallBack<BaseResponse<BasePageResponse<FollowBean>>> httpCallBack) {
        setSubscribe(api.fansList(request), new HttpResult<>(httpCallBack));
    }

    public void visitList(VisitListRequest request, HttpCallBack<BaseResponse<BasePageResponse<FollowBean>>> httpCallBack) {
        setSubscribe(api.visitList(request), new HttpResult<>(httpCallBack));
    }

    public void myCenter(HttpCallBack<BaseResponse<MyCenterResponse>> httpCallBack) {
        setSubscribe(api.myCenter(), new HttpResult<>(httpCallBack));
    }

    public void userLevel(HttpCallBack<BaseResponse<UserLevelResponse>> httpCallBack) {
        setSubscribe(api.userLevel(), new HttpResult<>(httpCallBack));
    }

    /**
     * Separate from addFeedback: it calls api.feedback with a FeedbookRequest, and its callback
     * carries no typed payload.
     */
    public void feedback(FeedbookRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.feedback(request), new HttpResult<>(httpCallBack));
    }

    public void userInfo(HttpCallBack<BaseResponse<UserInfoResponse>> httpCallBack) {
        setSubscribe(api.userInfo(), new HttpResult<>(httpCallBack));
    }

    public void editUser(EditPersonalRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.editUser(request), new HttpResult<>(httpCallBack));
    }

    public void blockList(BasePageRequest request, HttpCallBack<BaseResponse<BasePageResponse<FollowBean>>> httpCallBack) {
        setSubscribe(api.blockList(request), new HttpResult<>(httpCallBack));
    }

    /**
     * 解锁年龄
     */
    public void unlockYouth(UnlockYouthRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.unlockYouth(request), new HttpResult<>(httpCallBack));
    }

    /**
     * 设置年龄
     */
    public void setYouth(UnlockYouthRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        // Takes the same UnlockYouthRequest type as unlockYouth but goes through api.setYouth.
        setSubscribe(api.setYouth(request), new HttpResult<>(httpCallBack));
    }
}
