package com.ai.xuyan.lib_net.net.base;

import android.content.Context;

import com.ai.xuyan.lib_net.tools.PreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the net factories: builds the Retrofit service for the base URL and runs calls off the
 * main thread with the results delivered on it.
 */
public class BaseHttpServer {

    private String baseUrl;

    /**
     * Must be called before getServer; the URL ends with "/".
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Every request carries the stored login token as header "token" (read at send time, so a
     * later login is picked up) and goes through the HostInterceptor.
     */
    public <S> S getServer(Class<S> api, Context context) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("token", PreferenceUtil.getToken(appContext))
                            .build();
                    return chain.proceed(request);
                })
                .addInterceptor(new HostInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(api);
    }

    public <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
