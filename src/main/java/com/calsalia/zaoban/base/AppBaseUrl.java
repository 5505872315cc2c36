/*
 * Builds endpoint URLs by appending fixed paths to one base address, and sends requests to them
 * through OkHttp under one shared JSON reply convention. Each request helper builds a fresh
 * OkHttpClient with HostInterceptor, enqueues the call asynchronously and parses any 2xx body as a
 * JSON object. Callers learn the outcome only through CallBackResult, always on the main thread:
 * onSuccess when the reply's "status" field equals "success", and onFailure in every other case.
 * Every helper except uploadImage sends the token from UserUtils in a "token" header.
 */
package com.calsalia.zaoban.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.ai.xuyan.lib_net.net.base.HostInterceptor;
import com.calsalia.zaoban.tools.UserUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBaseUrl {

    /**
     * 主要接口域名
     */

    public static final String NET_URL_DOMAIN = "api/v1/";
    /**
     * Each endpoint method appends its path to this base; for example, login() yields NET_URL +
     * "/login", which ends in /api/v1/login. Path letter case varies between endpoints (/skill/
     * and /Skill/, /game/ and /Game/) and is sent exactly as written.
     */
    public static final String NET_URL = "https://api.app.example/api/v1";

    public static String login() {
        return NET_URL + "/login";
    }



    public static String linkUser() {
        return NET_URL + "/linkUser";
    }
    public static String changePhone() {
        return NET_URL + "/user/changePhone";
    }
    public static String prefectUser() {
        return NET_URL + "/user/prefectUser";
    }

    public static String index() {
        return NET_URL + "/index";
    }
    public static String sendSms() {
        return NET_URL + "/sendSms";
    }


    public static String appInfo() {
        return NET_URL + "/appInfo";
    }

    public static String masterList() {
        return NET_URL + "/skill/masterList";
    }

    public static String masterHeader() {
        return NET_URL + "/Skill/masterHeader";
    }

    public static String skillList() {
        return NET_URL + "/skill/skillList";
    }
    public static String gameList() {
        return NET_URL + "/game/gameList";
    }

    public static String homepage() {
        return NET_URL + "/skill/homepage";
    }
    public static String addOrder() {
        return NET_URL + "/order/addOrder";
    }
    public static String orderList() {
        return NET_URL + "/order/orderList";
    }
    public static String skillDetail() {
        return NET_URL + "/skill/skillDetail";
    }
    public static String myCenter() {
        return NET_URL + "/user/myCenter";
    }
    public static String square() {
        return NET_URL + "/Invention/square";
    }
    public static String invDetail() {
        return NET_URL + "/Invention/invDetail";
    }
    public static String followUser() {
        return NET_URL + "/user/followUser";
    }
    public static String followList() {
        return NET_URL + "/user/followList";
    }
    public static String fansList() {
        return NET_URL + "/user/fansList";
    }
    public static String orderDetail() {
        return NET_URL + "/order/orderDetail";
    }
    public static String orderEvaluate() {
        return NET_URL + "/order/orderEvaluate";
    }
    public static String commentList() {
        return NET_URL + "/skill/commentList";
    }
    public static String userInvention() {
        return NET_URL + "/Invention/userInvention";
    }

    public static String preOrder() {
        return NET_URL + "/order/preOrder";
    }
    public static String payOrder() {
        return NET_URL + "/order/payOrder";
    }

    public static String cancelOrder() {
        return NET_URL + "/order/cancelOrder";
    }
    public static String deleteOrder() {
        return NET_URL + "/order/deleteOrder";
    }

    public static String orderAfter() {
        return NET_URL + "/order/orderAfter";
    }
    public static String applyService() {
        return NET_URL + "/Game/applyService";
    }
    public static String authentication() {
        return NET_URL + "/user/authentication";
    }
    public static String uploadImg() {
        return NET_URL + "/uploadImg";
    }

    public static String visitList() {
        return NET_URL + "/user/visitList";
    }
    public static String myService() {
        return NET_URL + "/Game/myService";
    }

    public static String payPackage() {
        return NET_URL + "/Finance/payPackage";
    }

    public static String recharge() {
        return NET_URL + "/Finance/recharge";
    }
    public static String rechargeBack() {
        return NET_URL + "/Finance/rechargeBack";
    }

    public static String rechargeList() {
        return NET_URL + "/Finance/rechargeList";
    }

    public static String cashConfig() {
        return NET_URL + "/Finance/cashConfig";
    }

    public static String cashWay() {
        return NET_URL + "/Finance/cashWay";
    }

    public static String editBank() {
        return NET_URL + "/Finance/editBank";
    }

    public static String setWay() {
        return NET_URL + "/Finance/setWay";
    }

    public static String userCash() {
        return NET_URL + "/Finance/userCash";
    }

    public static String cashLog() {
        return NET_URL + "/Finance/cashLog";
    }

    public static String tradingLog() {
        return NET_URL + "/Finance/tradingLog";
    }
    public static String orderConfirm() {
        return NET_URL + "/order/orderConfirm";
    }
    public static String serviceEnd() {
        return NET_URL + "/order/serviceEnd";
    }
    public static String appealOrder() {
        return NET_URL + "/order/appealOrder";
    }
    public static String takeOrder() {
        return NET_URL + "/order/takeOrder";
    }
    public static String rejectOrder() {
        return NET_URL + "/order/rejectOrder";
    }
    public static String getWords() {
        return NET_URL + "/getWords";
    }
    public static String refundAudit() {
        return NET_URL + "/order/refundAudit";
    }

/**
     * Post请求
     * @param url 请求地址
     * @param  result 请求返回
     */
    public static  void OKHttpPost(final String url,
                              FormBody.Builder formBody, CallBackResult result ){
        // A new client is built on every call, so requests share no connection pool or cache; each
        // one passes through HostInterceptor.
        final OkHttpClient mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build();
        // The token is read from UserUtils when the request is built, so a token that changes
        // later does not affect a request already queued.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", UserUtils.getToken())
                .post(formBody.build())
                .build();
        // enqueue returns at once, and OkHttp runs the callbacks on a background thread, which is
        // why every outcome is posted to the main looper before the caller sees it.
        mOkHttpClient.newCall(request).enqueue(new Callback()
        {
            // An I/O failure (no network, timeout) goes to onFailure with an empty object.
            @Override public void onFailure(Call call, IOException e) {
                postFailure(result);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx replies are read; any other HTTP status goes to onFailure with an empty
                // object.
                if (response.code() >=200 && response.code() <300) {
                    // string() reads the whole body and closes it, so only the non-2xx branch
                    // needs an explicit close.
                    String body = response.body().string();
                    try {
                        // A reply that is not a JSON object ends in the JSONException branch,
                        // which prints the trace and calls onFailure with an empty object.
                        final JSONObject jsonObject = new JSONObject(body);
                        // Logs the full reply at error level, with the URL as the tag, in every
                        // build type.
                        Log.e(url,""+jsonObject);
                        // For example, {"status":"success"} reaches onSuccess. {"status":"fail"},
                        // or a reply with no status at all (where optString returns ""), reaches
                        // onFailure carrying the parsed object.
                        if ("success".equals(jsonObject.optString("status"))){
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(new Runnable() {
                                public void run() {
                                    result.onSuccess(jsonObject);
                                }
                            });
                        }else {
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(new Runnable() {
                                // @RequiresApi only affects lint checks; this Runnable runs on
                                // every API level.
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                public void run() {
                                    result.onFailure(jsonObject);
                                    if ("ERROR_CODE_INVALID_TOKEN".equals(jsonObject.optString("status"))){

                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        postFailure(result);
                    }
                } else {
                    // Closing the unread body releases the underlying connection.
                    response.body().close();
                    postFailure(result);
                }
            }
        });

    }
    /**
     * Get请求
     * @param url 请求地址
     * @param  result 请求返回
     */
    public static  void OKHttpGet(final String url, CallBackResult result ){
        // The URL is logged at error level before the request is sent.
        Log.e(url,""+url);
        final OkHttpClient mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", UserUtils.getToken())
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback()
        {
            @Override public void onFailure(Call call, IOException e) {
                postFailure(result);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Applies the same 2xx, JSON and status handling as OKHttpPost.
                if (response.code() >=200 && response.code() <300) {
                    String body = response.body().string();
                    try {
                        final JSONObject jsonObject = new JSONObject(body);
                        Log.e(url,""+jsonObject);
                        if ("success".equals(jsonObject.optString("status"))){
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(new Runnable() {
                                public void run() {
                                    result.onSuccess(jsonObject);
                                }
                            });
                        }else {
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(new Runnable() {
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                public void run() {
                                    result.onFailure(jsonObject);
                                    if ("ERROR_CODE_INVALID_TOKEN".equals(jsonObject.optString("status"))){

                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        postFailure(result);
                    }
                } else {
                    response.body().close();
                    postFailure(result);
                }
            }
        });

    }
    /**
     * Get请求，参数拼接到url
     * @param url 请求地址
     * @param  result 请求返回
     */
    public static  void OKHttpGetCan(final String url, HttpUrl.Builder  urlBuilder, CallBackResult result ){
        // The url argument serves only as the log tag. The request itself goes to
        // urlBuilder.build(), so any query parameters added to the builder are sent; for example,
        // a builder for orderList() plus addQueryParameter("page","1") requests
        // .../order/orderList?page=1.
        Log.e(url,""+url);
        final OkHttpClient mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build();
        Request.Builder reqBuild = new Request.Builder();
        // No method is set on the builder, so OkHttp sends a GET request.
        reqBuild.url(urlBuilder.build())
            .addHeader("token", UserUtils.getToken());
        Request request =reqBuild.build();
          mOkHttpClient.newCall(request).enqueue(new Callback()
        {
            @Override public void onFailure(Call call, IOException e) {
                postFailure(result);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() >=200 && response.code() <300) {
                    String body = response.body().string();
                    try {
                        final JSONObject jsonObject = new JSONObject(body);
                        Log.e(url,""+jsonObject);
                        if ("success".equals(jsonObject.optString("status"))){
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(new Runnable() {
                                public void run() {
                                    result.onSuccess(jsonObject);
                                }
                            });
                        }else {
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(new Runnable() {
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                public void run() {
                                    // This helper posts onFailure with the parsed reply and does
                                    // nothing else on that path.
                                    result.onFailure(jsonObject);

                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        postFailure(result);
                    }
                } else {
                    response.body().close();
                    postFailure(result);
                }
            }
        });

    }
    /**
     * 上传图片
     * @param url 请求地址
     * @param  result 请求返回
     */
    public static  void uploadImage(final String url,
                               RequestBody requestBody, CallBackResult result){
        // This request carries no token header; the given body is posted as it stands.
        final OkHttpClient mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback()
        {
            @Override public void onFailure(Call call, IOException e) {
                postFailure(result);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Applies the same 2xx, JSON and status handling as OKHttpPost.
                if (response.code() >=200 && response.code() <300) {
                    String body = response.body().string();
                    try {
                        final JSONObject jsonObject = new JSONObject(body);
                        Log.e(url,""+jsonObject);
                        if ("success".equals(jsonObject.optString("status"))){
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(new Runnable() {
                                public void run() {
                                    result.onSuccess(jsonObject);
                                }
                            });
                        }else {
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(new Runnable() {
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                public void run() {
                                    result.onFailure(jsonObject);
                                    if ("ERROR_CODE_INVALID_TOKEN".equals(jsonObject.optString("status"))){

                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        postFailure(result);
                    }
                } else {
                    response.body().close();
                    postFailure(result);
                }
            }
        });

    }

    /**
     * The shared failure path for transport errors, non-2xx replies and unparsable bodies. It
     * posts onFailure to the main thread with a new empty JSONObject, which has no "status" key,
     * unlike a parsed server reply.
     */
    private static void postFailure(final CallBackResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                result.onFailure(new JSONObject());
            }
        });
    }



    /**
     * 网络请求回调
     */
    public interface CallBackResult {
        /**
         * Both run on the main thread. onFailure receives the whole parsed reply whose "status" is
         * not "success", or an empty object when the request fails or the reply cannot be used.
         */
        void onSuccess(JSONObject json);
        /**
         * A failing server reply reaches onFailure with all its fields intact, so callers can read
         * an error message from it; an empty object means nothing usable came back.
         */
        void onFailure(JSONObject json);
    }



}
