/*
 * Declares Retrofit endpoints for an invention feed: the public square, a user's own inventions,
 * and adding, deleting and liking inventions. It also covers replying, and listing, liking,
 * deleting and reporting replies, plus invention details and the user's inspiration log. Every
 * path is relative and starts with Invention/, so Retrofit appends it to the client's base URL.
 * With a base ending in /, square resolves to the base plus Invention/square. Calls that only
 * change state return a raw BaseResponse.
 */
package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.InventionLogBean;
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InventionApi {

    /**
     * There is no leading slash, and that matters: in Retrofit, a path starting with / drops the
     * base URL's own path and resolves from the host root. reportReply takes the same
     * DelReplyRequest as delReply, so both send the same body fields to different paths.
     * inventionLog pages with a BasePageRequest but returns InventionLogResponse of
     * InventionLogBean rather than a BasePageResponse.
     */
    String net = "Invention/";


    /**
     * 功能描述:【首页】发明广场
     */

    @POST(net + "square")
    Observable<BaseResponse<SquareResponse>> square(@Body SquareRequest request);


    /**
     * 功能描述: 【首页】我的发明
     */


    @POST(net + "userInvention")
    Observable<BaseResponse<UserInventionResponse>> userInvention(@Body UserInventionRequest request);


    /**
     * 功能描述:添加发明
     */


    @POST(net + "addInvention")
    Observable<BaseResponse> addInvention(@Body AddInventionRequest request);


    /**
     * 功能描述:删除
     */

    @POST(net + "delInvention")
    Observable<BaseResponse> delInvention(@Body DelInventionRequest request);



    /**
     * 功能描述:点赞
     */

    @POST(net + "likeInvention")
    Observable<BaseResponse> likeInvention(@Body LikeInventionRequest request);



    /**
     * 功能描述:删除评论
     */

    @POST(net + "delReply")
    Observable<BaseResponse> delReply(@Body DelReplyRequest request);



    /**
     * 功能描述:举报评论
     */

    @POST(net + "reportReply")
    Observable<BaseResponse> reportReply(@Body DelReplyRequest request);


    /**
     * 功能描述:【首页】评论点赞
     */

    @POST(net + "likeReply")
    Observable<BaseResponse>  likeReply(@Body LikeReplyRequest request);


    /**
     * 功能描述:【首页】评论列表
     */

    @POST(net + "replyList")
    Observable<BaseResponse<ReplyListResponse>> replyList(@Body ReplyListRequest request);


    /**
     * 功能描述:【首页】评论
     */

    @POST(net + "invReply")
    Observable<BaseResponse> invReply(@Body InvReplyRequest request);


    /**
     * 功能描述:【首页】明细
     */

    @POST(net + "invDetail")
    Observable<BaseResponse<InvDetailResponse>> invDetail(@Body InvDetailRequest request);


    /**
     * 功能描述:【首页】个人中心 我的灵感记录
     */

    @POST(net + "inventionLog")
    Observable<BaseResponse<InventionLogResponse<InventionLogBean>>> inventionLog(@Body BasePageRequest request);

}
