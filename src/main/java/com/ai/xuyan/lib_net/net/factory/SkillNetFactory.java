/*
 * Serves the skill-related endpoints from one lazily created shared object: chat info, search
 * history and search, online matching and joining, user homepage, skill detail, comments, expert
 * lists, skill categories and header data. Construction sets the base URL and stores a SkillApi
 * from getServer in a static field. Each method passes its request, or none, to the matching api
 * method and hands the result, with an HttpResult wrapping the caller's callback, to setSubscribe.
 * Results come back only through that callback.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.OnlineFindBean;
import com.ai.xuyan.lib_net.net.api.SkillApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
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

import java.util.List;

/**
 * 技能相关接口
 */
public class SkillNetFactory extends BaseHttpServer {

    /**
     * Shared instance, created on the first getInstence call.
     */
    private static SkillNetFactory netFactory;
    /**
     * Static, so a second construction replaces it for every instance.
     */
    private static SkillApi api;
    private final String accountUrl = "https://api.backend.example/api/v1/";
    private Context context;

    public SkillNetFactory(Context context) {
        this.context = context;
        setBaseUrl(accountUrl);
        // getServer runs after setBaseUrl, matching the order in the other factories.
        api = getServer(SkillApi.class, context);
    }


    /**
     * The outer check avoids locking after creation, and the inner check prevents a duplicate when
     * two threads race. Later context arguments are not used.
     */
    public static SkillNetFactory getInstence(Context context) {
        if (netFactory == null) {
            synchronized (SkillNetFactory.class) {
                if (netFactory == null) {
                    netFactory = new SkillNetFactory(context);
                }
            }
        }
        return netFactory;
    }

    /**
     * 聊天信息
     */
    public void chatInfo(ChatInfoRequest request, HttpCallBack<BaseResponse<ChatInfoResponse>> httpCallBack) {
        setSubscribe(api.chatInfo(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 获取搜索记录
     */
    public void searchLog(HttpCallBack<BaseResponse<List<String>>> httpCallBack) {
        // Takes no request, and the history comes back as a list of strings.
        setSubscribe(api.searchLog(),new HttpResult<>(httpCallBack));
    }


    /**
     * 搜索技能用户
     */
    public void searchInfo(SearchInfoRequest request, HttpCallBack<BaseResponse<SearchInfoResponse>> httpCallBack) {
        setSubscribe(api.searchInfo(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 清空搜索记录
     */
    public void emptySearch(HttpCallBack<BaseResponse> httpCallBack) {
        // Status-only call with a raw BaseResponse and no request body.
        setSubscribe(api.emptySearch(),new HttpResult<>(httpCallBack));
    }

    /**
     * 线上找人
     */
    public void onlineFind(OnlineFindRequest request, HttpCallBack<BaseResponse<List<OnlineFindBean>>> httpCallBack) {
        // Results come back as a bare List of OnlineFindBean with no page wrapper.
        setSubscribe(api.onlineFind(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 加入线上技能
     */
    public void joinOnline(JoinOnlineRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.joinOnline(request),new HttpResult<>(httpCallBack));
    }

    /**
     *技能用户主页
     */
    public void homepage(SkillHomepageRequest request, HttpCallBack<BaseResponse<SkillHomepageResponse>> httpCallBack) {
        setSubscribe(api.homepage(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 技能详情
     */
    public void skillDetail(SkillDetailRequest request, HttpCallBack<BaseResponse<SkillDetailResponse>> httpCallBack) {
        setSubscribe(api.skillDetail(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 评论列表
     */
    public void commentList(CommentListRequest request, HttpCallBack<BaseResponse<CommentListResponse>> httpCallBack) {
        setSubscribe(api.commentList(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 达人列表
     */
    public void masterList(MasterListRequest request, HttpCallBack<BaseResponse<MasterListResponse>> httpCallBack) {
        // Shares MasterListRequest and MasterListResponse with skillList below; only the api
        // method differs.
        setSubscribe(api.masterList(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 技能分类
     */
    public void skillList(MasterListRequest request, HttpCallBack<BaseResponse<MasterListResponse>> httpCallBack) {
        setSubscribe(api.skillList(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 头部数据
     */
    public void masterHeader(HttpCallBack<BaseResponse<MasterHeaderResponse>> httpCallBack) {
        // A fresh, empty MasterHeaderRequest is built on each call, so callers supply no
        // parameters.
        setSubscribe(api.masterHeader(new MasterHeaderRequest()), new HttpResult<>(httpCallBack));
    }

}
