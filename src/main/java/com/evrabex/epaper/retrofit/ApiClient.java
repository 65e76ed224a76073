/*
 * Builds and caches two Retrofit instances, one for the news API and one for the ad network, each
 * parsing JSON with Gson. Both get their OkHttpClient from getRequestHeader, which makes a new
 * client on each call but hands every client the same disk cache under the app's cache directory.
 * Requests pass through a connectivity check and then a header step that lets OkHttp answer from
 * that cache, briefly when online and for up to a week when offline.
 */
package com.evrabex.epaper.retrofit;

import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The news API and ad network clients; the system properties epaper.api.url and epaper.ads.url
 * point them at other hosts.
 */
public class ApiClient {
    private static final String REST_HOST_PROD = "http://news-api.example/main/";
    private static final String REST_HOST_STAGE = "http://news-api-stage.example/main/";
    private static final String REST_HOST_AD_NETWORK_STAGE = "http://ads-api-stage.example/api-v1/";
    private static final String REST_HOST_AD_NETWORK = "http://ads-api.example/api-v1/temp/";
    private static Retrofit retrofit;
    private static Retrofit retrofitForAdNetwork;
    // One cache for both clients: two caches may not share one directory.
    private static Cache cache;

    /**
     * Created on first call and reused afterwards; the base URL is read only at that first call,
     * so a later change to the property has no effect.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("epaper.api.url", REST_HOST_PROD))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getRequestHeader())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClientForAdNetwork() {
        if (retrofitForAdNetwork == null) {
            retrofitForAdNetwork = new Retrofit.Builder()
                    .baseUrl(System.getProperty("epaper.ads.url", REST_HOST_AD_NETWORK))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getRequestHeader())
                    .build();
        }
        return retrofitForAdNetwork;

    }
    /**
     * Synchronized so two first calls cannot each create a Cache on the same directory; 10 * 1024
     * * 1024 gives 10,485,760 bytes.
     */
    private static synchronized OkHttpClient getRequestHeader() {
                int cacheSize = 10 * 1024 * 1024; // 10 MiB
                if (cache == null) cache = new Cache(AppControl.getInstance().getCacheDir(), cacheSize);

                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                // Interceptors run in the order added, so the connectivity check sees each request
                // before its Cache-Control header is rewritten.
                return new OkHttpClient.Builder()
                        .readTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .cache(cache)
                        .addInterceptor(new ConnectivityInterceptor(AppControl.getInstance()))
                        .addInterceptor(httpLoggingInterceptor)
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request();


                                // Online, a cached response up to 60 seconds old may be used;
                                // offline, only-if-cached forbids the network and max-stale of
                                // 60*60*24*7 = 604,800 seconds accepts responses up to seven days
                                // past expiry, with OkHttp returning a 504 when nothing is cached.
                                if (Utils.isNetworkAvailable(AppControl.getInstance())) {
                                    request = request.newBuilder()
                                            .header("Cache-Control", "public, max-age=" + 60)
                                            .build();
                                } else {
                                    request = request.newBuilder()
                                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                                            .build();
                                }

                                return chain.proceed(request);
                            }
                        })
                        .build();
    }

}
