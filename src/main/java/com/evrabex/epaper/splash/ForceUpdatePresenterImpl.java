/*
 * Asks the server for the app info used by the force update check and reports the result to a
 * ForceUpdateView. getAppInfo shows progress, builds the request from a fixed platform name plus
 * the device model and SDK level, and enqueues this object as its own Retrofit callback. A missing
 * body is sent to onFailure as a NullResponseError. Because of this, each request ends with
 * progress dismissed and exactly one success or error call on the view.
 */
package com.evrabex.epaper.splash;

import android.os.Build;

import com.evrabex.epaper.retrofit.ApiClient;
import com.evrabex.epaper.retrofit.ApiService;
import com.evrabex.epaper.retrofit.NullResponseError;
import com.evrabex.epaper.utils.MyLog;
import com.evrabex.epaper.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForceUpdatePresenterImpl implements ForceUpdatePresenter, Callback<ForceUpdateModel> {

    private ForceUpdateView listener;


    public ForceUpdatePresenterImpl(ForceUpdateView view) {
        listener = view;
    }

    @Override
    public void getAppInfo() {
        listener.showProgress("");
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<ForceUpdateModel> call = service.getAppInfo("Android", Build.MODEL,Build.VERSION.SDK_INT);
        MyLog.e("Force update Url: " + call.request().url().toString());
        // On Android, Retrofit delivers callbacks on the main thread, so the listener calls below
        // can update views directly.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ForceUpdateModel> call, Response<ForceUpdateModel> response) {
        if (response == null || response.body() == null) {
            onFailure(call, new NullResponseError());
        } else {
            listener.dismissProgress();
            MyLog.e("Response: " + response.body().toString());
            listener.onGetForceUpdateInfoSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<ForceUpdateModel> call, Throwable t) {
        listener.dismissProgress();
        listener.onForceUpdateInfoError(Utils.getErrorMessage(t));
    }
}
