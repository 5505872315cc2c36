/*
 * Exposes the invention-sharing endpoints as one shared object: personal list, square, detail,
 * replies, likes, publish, delete, report and a paged log. getInstence creates the instance
 * lazily, and its constructor sets the base URL and stores an InventionApi from getServer in a
 * static field. Each request method passes its request to the matching api method, then hands that
 * result and an HttpResult wrapping the caller's HttpCallBack to setSubscribe. Results reach the
 * caller only through that callback, and api stays null until an instance has been constructed.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.InventionLogBean;
import com.ai.xuyan.lib_net.net.api.InventionApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;
import com.ai.xuyan.lib_net.request.AddInventionRequest;
import com.ai.xuyan.lib_net.request.DelInventionRequest;
import com.ai.xuyan.lib_net.request.DelReplyRequest;
import com.ai.xuyan.lib_net.request.InvDetailRequest;
import com.ai.xuyan.lib_net.request.InvReplyRequest;
import com.ai.xuyan.lib_net.request.LikeInventionRequest;
import com.ai.xuyan.lib_net.request.LikeReplyRequest;
import com.ai.xuyan.lib_net.request.ReplyListRequest;
import com.ai.xuyan.lib_net.request.SquareRequest;
import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.InvDetailResponse;
import com.ai.xuyan.lib_net.response.InventionLogResponse;
import com.ai.xuyan.lib_net.response.ReplyListResponse;
import com.ai.xuyan.lib_net.response.SquareResponse;
import com.ai.xuyan.lib_net.response.UserInventionResponse;

/**
 * 发明分享
 */
public class InventionFactory extends BaseHttpServer {

    /**
     * Shared instance, assigned on the first getInstence call and never cleared in this class.
     */
    private static InventionFactory netFactory;
    /**
     * Static, so every construction overwrites it for all instances, and the request methods read
     * this field.
     */
    private static InventionApi api;
    private final String accountUrl = "https://api.backend.example/api/v1/";
    private Context context;

    public InventionFactory(Context context) {
        this.context = context;
        // The base URL is set before getServer is asked for the api, the same order all four
        // factories keep.
        setBaseUrl(accountUrl);
        api = getServer(InventionApi.class, context);
    }


    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building one. Only the first
     * call's context is used, and later arguments are ignored.
     */
    public static InventionFactory getInstence(Context context) {
        if (netFactory == null) {
            synchronized (InventionFactory.class) {
                if (netFactory == null) {
                    netFactory = new InventionFactory(context);
                }
            }
        }
        return netFactory;
    }

    /**
     * 个人发明
     */
    public void userInvention(UserInventionRequest request, HttpCallBack<BaseResponse<UserInventionResponse>> httpCallBack) {
        // Every method below follows this pattern, and the diamond infers HttpResult's type
        // argument from the callback's type.
        setSubscribe(api.userInvention(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 发明分享-广场
     */
    public void square(SquareRequest request, HttpCallBack<BaseResponse<SquareResponse>> httpCallBack) {
        setSubscribe(api.square(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 发明分享-发明详情
     */
    public void invDetail(InvDetailRequest request, HttpCallBack<BaseResponse<InvDetailResponse>> httpCallBack) {
        setSubscribe(api.invDetail(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 评论列表
     */
    public void replyList(ReplyListRequest request, HttpCallBack<BaseResponse<ReplyListResponse>> httpCallBack) {
        setSubscribe(api.replyList(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 评论-回复
     */
    public void invReply(InvReplyRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        // The callback takes a raw BaseResponse, so no typed payload is declared; the like,
        // publish, delete and report calls do the same.
        setSubscribe(api.invReply(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 发明分享-点赞
     */
    public void likeInvention(LikeInventionRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.likeInvention(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 评论点赞
     */
    public void likeReply(LikeReplyRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.likeReply(request),new HttpResult<>(httpCallBack));
    }


    /**
     * 发明分享-发布
     */
    public void addInvention(AddInventionRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.addInvention(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 发明分享-删除
     */
    public void delInvention(DelInventionRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.delInvention(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 删除评论
     */
    public void delReply(DelReplyRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        setSubscribe(api.delReply(request),new HttpResult<>(httpCallBack));
    }



    /**
     * 举报评论
     */
    public void reportReply(DelReplyRequest request, HttpCallBack<BaseResponse> httpCallBack) {
        // Reuses DelReplyRequest, so reporting a reply sends the same request type as deleting
        // one.
        setSubscribe(api.reportReply(request),new HttpResult<>(httpCallBack));
    }

    /**
     * 发明日志（分页）
     */
    public void inventionLog(BasePageRequest request, HttpCallBack<BaseResponse<InventionLogResponse< InventionLogBean>>> httpCallBack) {
        // Paging comes from the generic BasePageRequest, and the callback nests InventionLogBean
        // inside InventionLogResponse.
        setSubscribe(api.inventionLog(request),new HttpResult<>(httpCallBack));
    }

}
