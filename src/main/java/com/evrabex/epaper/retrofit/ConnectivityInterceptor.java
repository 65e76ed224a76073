/*
 * Sits in front of each request of the OkHttp client it is added to, checking connectivity through
 * Utils before passing the request on.
 */
package com.evrabex.epaper.retrofit;

import android.content.Context;

import com.evrabex.epaper.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails every call with NoConnectivityException while the device has no network.
 */
public class ConnectivityInterceptor implements Interceptor {

    private final Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!Utils.isNetworkAvailable(context)) {
            throw new NoConnectivityException();
        }
        // With a network present the request goes on unchanged, with no added headers or retries.
        return chain.proceed(chain.request());
    }
}
