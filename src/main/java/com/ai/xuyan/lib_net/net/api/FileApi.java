/*
 * Retrofit upload endpoints for audio and images, each yielding a string payload in BaseResponse.
 */
package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 文件上传
 */

public interface FileApi {

    /**
     * Absolute URL, so it overrides any Retrofit base URL. The multipart overloads take a prebuilt
     * MultipartBody.Part that carries its own form name. The RequestBody overload sends the body
     * unchanged, so the caller must set its content type.
     */
    String net = "https://api.service.example/api/v1/";

    /**
     * 功能描述: 上传语音
     */
    @Multipart
    @POST(net + "uploadAudio")
    Observable<BaseResponse<String>> uploadAudio(@Part MultipartBody.Part part);


    /**
     * 功能描述: 上传图片
     */
    @Multipart
    @POST(net + "uploadImg")
    Observable<BaseResponse<String>> uploadImg(@Part MultipartBody.Part part);


    /**
     * 功能描述: 上传图片
     */
    @POST(net + "uploadImg")
    Observable<BaseResponse<String>> uploadImg(@Body RequestBody body);

}
