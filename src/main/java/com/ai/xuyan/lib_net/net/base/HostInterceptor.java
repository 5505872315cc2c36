package com.ai.xuyan.lib_net.net.base;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one host setting of the app: the system property zaoban.server (e.g.
 * http://127.0.0.1:8090). When it is set, every request goes to its scheme, host and port, with
 * path and query kept; when it is unset, URLs go out as written.
 */
public class HostInterceptor implements Interceptor {

    public static final String PROPERTY = "zaoban.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        if (url != request.url()) {
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }

    private static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
