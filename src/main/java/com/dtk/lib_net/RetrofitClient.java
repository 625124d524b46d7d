/*
 * Builds one shared Retrofit whose OkHttp interceptor redirects every request to a server chosen
 * per call. Retrofit first resolves each endpoint path against a placeholder base. toServer then
 * swaps in the configured server's scheme, host and port, and puts the folder named in the header
 * in front of the path. Bodies are parsed by Gson and calls come back as RxJava 2 observables.
 */
package com.dtk.lib_net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit. Each endpoint names its server in the "urlname" header (base, cms_java,
 * cms_go); the interceptor sends it to that server's address, [server]/[urlname]/, where [server]
 * is the setting {@link #SERVER_PROPERTY}, read at every request.
 */
public class RetrofitClient {

    public static final String SERVER_PROPERTY = "shoppingguide.server";

    /**
     * Built eagerly when the class loads, so every caller shares one client.
     */
    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(toServer(chain.request()));
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private static Request toServer(Request request) {
        String urlName = request.header("urlname");
        HttpUrl base = HttpUrl.get(System.getProperty(SERVER_PROPERTY, "http://localhost:8080")
                + "/" + (urlName == null ? "" : urlName + "/"));
        // The endpoint path loses its leading slash and is appended to the base path, so "/" under
        // "base" gives /base/; the query string is kept.
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(base.encodedPath() + request.url().encodedPath().substring(1))
                .build();
        return request.newBuilder().url(url).removeHeader("urlname").build();
    }
}
