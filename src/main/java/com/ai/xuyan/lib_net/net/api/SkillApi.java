/*
 * Declares the skill, search, master-list and online-find endpoints as a Retrofit interface, so
 * each method call yields an RxJava Observable whose item is the server's BaseResponse envelope,
 * typed with the matching response class, or raw when no payload is expected. Most paths are
 * absolute because they prefix net, while masterList, homepage, commentList and skillDetail prefix
 * netSkill instead, and onlineFind spells out its full URL. Only searchLog is a GET, and
 * searchLog, emptySearch and the other methods without a Body parameter send no request object.
 * skillList and masterList share the same request and response types but go to different paths.
 */
package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.OnlineFindBean;
import com.ai.xuyan.lib_net.request.ChatInfoRequest;
import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.request.JoinOnlineRequest;
import com.ai.xuyan.lib_net.request.MasterHeaderRequest;
import com.ai.xuyan.lib_net.request.MasterListRequest;
import com.ai.xuyan.lib_net.request.OnlineFindRequest;
import com.ai.xuyan.lib_net.request.SearchInfoRequest;
import com.ai.xuyan.lib_net.request.SkillDetailRequest;
import com.ai.xuyan.lib_net.request.SkillHomepageRequest;
import com.ai.xuyan.lib_net.response.ChatInfoResponse;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.response.MasterHeaderResponse;
import com.ai.xuyan.lib_net.response.MasterListResponse;
import com.ai.xuyan.lib_net.response.SearchInfoResponse;
import com.ai.xuyan.lib_net.response.SkillDetailResponse;
import com.ai.xuyan.lib_net.response.SkillHomepageResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 技能接口
 */
public interface SkillApi {

    //net
    public static final String net = "https://api.app.example/api/v1/Skill/";
    /**
     * Unlike net, this has no scheme or host, so Retrofit resolves paths built from it against the
     * base URL of whichever Retrofit instance creates this interface; for a base URL ending in
     * "/api/v1/", masterList would go to "/api/v1/skill/masterList". It is also lowercase
     * "skill/", while net ends in "Skill/", so changing the base URL or merging the two constants
     * changes where these four calls land.
     */
    public static final String netSkill = "skill/";


    /**
     * 搜索记录
     *
     * @return 响应数据
     */

    @GET(net + "searchLog")
    public Observable<BaseResponse<List<String>>> searchLog();

    /**
     * 搜索信息
     *
     * @return 响应数据
     */

    @POST(net + "searchInfo")
    public Observable<BaseResponse<SearchInfoResponse>> searchInfo(@Body SearchInfoRequest request);

    /**
     * 清空搜索
     *
     * @return 响应数据
     */
    @POST(net + "emptySearch")
    public Observable<BaseResponse> emptySearch();


    /**
     * 领取法师头条
     *
     * @return 响应数据
     */
    @POST(net + "masterHeader")
    public Observable<BaseResponse<MasterHeaderResponse>> masterHeader(@Body MasterHeaderRequest masterHeaderRequest);


    /**
     * 法师列表
     *
     * @param masterHeaderRequest 请求数据
     * @return 响应数据
     */
    @POST(netSkill + "masterList")
    public Observable<BaseResponse<MasterListResponse>> masterList(@Body MasterListRequest masterHeaderRequest);


    /**
     * 聊天室信息
     *
     * @param chatInfoRequest 请求数据
     * @return 响应数据
     */
    @POST(net + "chatInfo")
    public Observable<BaseResponse<ChatInfoResponse>> chatInfo(@Body ChatInfoRequest chatInfoRequest);

    /**
     * 技能列表
     *
     * @return 响应数据
     */
    @POST(net + "skillList")
    public Observable<BaseResponse<MasterListResponse>> skillList(@Body MasterListRequest masterHeaderRequest);


    /**
     * 技能个人主页
     *
     * @param skillHomepageRequest 请求数据
     * @return 响应数据
     */
    @POST(netSkill + "homepage")
    public Observable<BaseResponse<SkillHomepageResponse>> homepage(@Body SkillHomepageRequest skillHomepageRequest);


    /**
     * 技能评论
     *
     * @param commentListRequest 请求数据
     * @return 响应数据
     */
    @POST(netSkill + "commentList")
    public Observable<BaseResponse<CommentListResponse>> commentList(@Body CommentListRequest commentListRequest);

    /**
     * 加入寻友
     *
     * @param joinOnlineRequest 请求数据
     * @return 响应数据
     */
    @POST(net + "joinOnline")
    public Observable<BaseResponse> joinOnline(@Body JoinOnlineRequest joinOnlineRequest);

    /**
     * 技能详情
     *
     * @param skillDetailRequest 请求数据
     * @return 响应数据
     */
    @POST(netSkill + "skillDetail")
    public Observable<BaseResponse<SkillDetailResponse>> skillDetail(@Body SkillDetailRequest skillDetailRequest);

    /**
     * 在线寻友
     *
     * @param onlineFindRequest 请求数据
     * @return 响应数据
     */
    @POST("https://api.app.example/api/v1/skill/onlineFind")
    public Observable<BaseResponse<List<OnlineFindBean>>> onlineFind(@Body OnlineFindRequest onlineFindRequest);
}
