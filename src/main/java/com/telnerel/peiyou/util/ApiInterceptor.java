package com.telnerel.peiyou.util;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Installed on every HTTP client of the app (OkGo's in App, Retrofit's in ApiModule).
 * It sends the stored login (Authorization and Phone headers) with each request that does not set
 * them itself, and, when the Java system property {@value #BACKEND} names a base address (e.g.
 * http://127.0.0.1:8080), sends every request there, keeping its path and query. Unset, each
 * request goes to its own host.
 */
public class ApiInterceptor implements Interceptor {

    public static final String BACKEND = "peiyou.backend";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String authorization = PreferenceUtils.getAppAuthorization();
        if (request.header("Authorization") == null && authorization != null && !authorization.isEmpty()) {
            builder.header("Authorization", authorization);
        }
        long phone = PreferenceUtils.getUserId();
        if (request.header("Phone") == null && phone != 0) {
            builder.header("Phone", String.valueOf(phone));
        }
        String backend = System.getProperty(BACKEND);
        HttpUrl base = backend == null ? null : HttpUrl.parse(backend);
        if (base != null) {
            builder.url(request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build());
        }
        return chain.proceed(builder.build());
    }
}
