/*
 * Fetches news details through Retrofit and reports the outcome to a NewsDetailView.
 * getNewsDetails shows progress, builds the call from the path and enqueues it with this object as
 * the callback. onResponse forwards the news list when a body is present. Otherwise it hands a
 * NullResponseError to onFailure, so every path ends by dismissing progress.
 */
package com.evrabex.epaper.details;

import com.evrabex.epaper.retrofit.ApiClient;
import com.evrabex.epaper.retrofit.ApiService;
import com.evrabex.epaper.retrofit.NullResponseError;
import com.evrabex.epaper.utils.MyLog;
import com.evrabex.epaper.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailPresenterImpl implements NewsDetailPresenter, Callback<NewsDetailModel> {
    private NewsDetailView listener;

    public NewsDetailPresenterImpl(NewsDetailView listener) {
        this.listener = listener;
    }

    @Override
    public void getNewsDetails(String url_path) {
        listener.showProgress("Please wait...");

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<NewsDetailModel> call = apiService.getCategoryDetails(url_path);
        MyLog.e("News Detail Url: " + call.request().url().toString());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<NewsDetailModel> call, Response<NewsDetailModel> response) {
        // Retrofit gives a null body for non-2xx responses, so server errors also go through
        // onFailure here.
        if (response != null && response.body() != null) {
            listener.dismissProgress();
            listener.onGetNewsSuccess(response.body().getNewsList());
        } else {
            onFailure(call, new NullResponseError());
        }
    }

    @Override
    public void onFailure(Call<NewsDetailModel> call, Throwable t) {
        listener.dismissProgress();
        listener.onGetNewsError(Utils.getErrorMessage(t));
    }
}
