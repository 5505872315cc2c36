/*
 * Shared Retrofit endpoint that fetches a list of sensitive-word strings by type.
 */
package com.ai.xuyan.lib_net.net.api;

import com.ai.xuyan.lib_net.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 公共api
 */

public interface CommonApi {

    /**
     * A type value for getWords, sent in the query string, for example getWords?type=4.
     */
    int WORDS_TYPE_REPORT = 4;


    String net = "https://api.service.example/api/v1/";


    /**
     * 功能描述: 敏感词查询
     */

    @GET(net + "getWords")
    Observable<BaseResponse<List<String>>> getWords(@Query("type") int type);

}
