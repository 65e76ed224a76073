/*
 * Fetches a category's news through Retrofit and reports the result to a CategoryNewsView. Both
 * request methods show progress, log the request URL and enqueue the call with this object as its
 * callback. onResponse dismisses progress and sends status 1 lists to the success callback and
 * other statuses to the error callback. An empty body is routed into onFailure, which dismisses
 * progress and reports a readable error message.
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

public class CategoryNewsPresenterImpl implements CategoryNewsPresenter, Callback<CategoryNewsModel> {
    private CategoryNewsView listener;

    public CategoryNewsPresenterImpl(CategoryNewsView listener) {
        this.listener = listener;
    }

    @Override
    public void getCategoryNews(String categoryId) {
        listener.showProgress("Please wait...");
        ApiService request = ApiClient.getClient().create(ApiService.class);
        Call<CategoryNewsModel> call = request.getCategoryNews(categoryId);
        MyLog.e("Category News Url: " + call.request().url().toString());
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callback on
        // the main thread, so the listener can update views directly.
        call.enqueue(this);
    }

    @Override
    public void getCategoryNews(String categoryId, String date) {
        listener.showProgress("Please wait...");
        ApiService request = ApiClient.getClient().create(ApiService.class);
        Call<CategoryNewsModel> call = request.getCategoryNews(categoryId, date);
        MyLog.e("Category News by date Url: " + call.request().url().toString());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<CategoryNewsModel> call, Response<CategoryNewsModel> response) {
        if (response == null || response.body() == null) {
            // A missing body is handled as a failure, so progress is still dismissed and an error
            // is shown instead of dereferencing null.
            onFailure(call, new NullResponseError());
        } else {
            listener.dismissProgress();
            // Status 1 marks success; any other value carries a server message, which goes to the
            // error callback.
            if (response.body().getStatus() == 1) {
                listener.onGetCategoryNewsSuccess(response.body().getNewsList());
            } else {
                listener.onGetCategoryNewsError(response.body().getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryNewsModel> call, Throwable throwable) {
        listener.dismissProgress();
        listener.onGetCategoryNewsError(Utils.getErrorMessage(throwable));
    }
}
