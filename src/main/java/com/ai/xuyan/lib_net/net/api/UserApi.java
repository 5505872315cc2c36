package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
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
import com.ai.xuyan.lib_net.response.PrefectUserResponse;
import com.ai.xuyan.lib_net.response.UserInfoResponse;
import com.ai.xuyan.lib_net.response.UserLevelResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户接口
 */
public interface UserApi {

    //net
    public static final String net = "https://api.app.example/api/v1/user/";


    /**
     * 我的中心
     *
     * @return 响应数据
     */
    @POST(net+"myCenter")
    public Observable<BaseResponse<MyCenterResponse>> myCenter();

    /**
     * 我的消息
     *
     * @return 响应数据
     */
    @POST(net+"myMessage")
    public Observable<BaseResponse<BasePageResponse<MyMessageResponse>>> myMessage(@Body MyMessageRequest request);

    /**
     * 消息数量
     *
     * @return 响应数据
     */
    @POST(net+"messageCount")
    public Observable<BaseResponse<MessageCountResponse>> messageCount();



    /**
     * 用户等级
     *
     * @return 响应数据
     */
    @POST(net+"userLevel")
    public Observable<BaseResponse<UserLevelResponse>> userLevel();

    /**
     * 关注用户
     *
     * @return 响应数据
     */
    @POST(net+"followUser")
    public Observable<BaseResponse> followUser(@Body FollowUserRequest request);

    /**
     * 屏蔽用户
     *
     * @return 响应数据
     */
    @POST(net+"blockUser")
    public Observable<BaseResponse> blockUser(@Body BlockUserRequest request);


    /**
     * 用户信息
     *
     * @return 响应数据
     */
    @POST(net+"userInfo")
    public Observable<BaseResponse<UserInfoResponse>> userInfo();


    /**
     * 解锁青少年模式
     *
     * @return 响应数据
     */
    @POST(net+"unlockYouth")
    public Observable<BaseResponse> unlockYouth(@Body UnlockYouthRequest request);

    /**
     * 设置青少年模式
     *
     * @return 响应数据
     */
    @POST(net+"setYouth")
    public Observable<BaseResponse> setYouth(@Body UnlockYouthRequest request);


    /**
     * 用户反馈
     *
     * @return 响应数据
     */
    @POST(net+"feedback")
    public Observable<BaseResponse> feedback(@Body FeedbookRequest request);

    /**
     * 完善用户信息
     *
     * @param request 请求数据
     * @return 响应数据
     */
    @POST(net+"prefectUser")
    public Observable<BaseResponse> prefectUser(@Body PrefectUserRequest request);

    /**
     * 用户访客列表
     *
     * @return 响应数据
     */
    @POST(net+"visitList")
    public Observable<BaseResponse<BasePageResponse<FollowBean>>> visitList(@Body VisitListRequest request);
    /**
     * 用户关注列表
     *
     * @return 响应数据
     */
    @POST(net+"followList")
    public Observable<BaseResponse<BasePageResponse<FollowBean>>> followList(@Body BasePageRequest request);

    /**
     * 用户屏蔽列表
     *
     * @return 响应数据
     */
    @POST(net+"blockList")
    public Observable<BaseResponse<BasePageResponse<FollowBean>>> blockList(@Body BasePageRequest request);
    /**
     * 用户粉丝列表
     *
     * @return 响应数据
     */
    @POST(net+"fansList")
    public Observable<BaseResponse<BasePageResponse<FollowBean>>> fansList(@Body BasePageRequest request);

    /**
     * 修改密码
     *
     * @return 响应数据
     */
    @POST(net+"changePassword")
    public Observable<BaseResponse<ChangePasswordResponse>> changePassword(@Body ChangePasswordResquest request);


    /**
     * 添加反馈
     *
     * @return 响应数据
     */
    @POST(net+"addFeedback")
    public Observable<BaseResponse<AddFeedbackResponse>> addFeedback(@Body AddFeedbackResquest request);


    /**
     * 举报用户
     *
     * @return 响应数据
     */
    @POST(net+"reportUser")
    public Observable<BaseResponse> reportUser(@Body ReportUserRequest request);


    /**
     * 修改手机号
     *
     * @return 响应数据
     */
    @POST(net+"changePhone")
    public Observable<BaseResponse<PrefectUserResponse>> changePhone(@Body PrefectUserRequest request);

    /**
     * 编辑个人信息
     *
     * @return 响应数据
     */
    @POST(net+"editUser")
    public Observable<BaseResponse> editUser(@Body EditPersonalRequest request);

    /**
     * 切换语言
     *
     * @return 响应数据
     */
    @POST(net+"changeLang")
    public Observable<BaseResponse<ChangeLangResponse>> changeLang(@Body ChangeLangRequest request);
}
