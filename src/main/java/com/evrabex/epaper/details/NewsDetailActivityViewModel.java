/*
 * Keeps the detail screen's data across configuration changes in two LiveData objects: one holds
 * the category's edition list, and one holds loader states that tell the screen to show progress,
 * dismiss it, or show a toast. getCategoryNewsLiveData creates the list LiveData and starts the
 * latest-news request only on its first call. fetchCategoryNewsListForDate posts its dated result
 * into that same LiveData, so getCategoryNewsLiveData must be called first. Both request callbacks
 * treat an empty body or a status other than 1 as a failure, which dismisses progress and posts a
 * toast message.
 */
package com.evrabex.epaper.details;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.evrabex.epaper.retrofit.ApiClient;
import com.evrabex.epaper.retrofit.ApiService;
import com.evrabex.epaper.retrofit.NullResponseError;
import com.evrabex.epaper.retrofit.ServerResponseError;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.utils.CustomLoader;
import com.evrabex.epaper.utils.LoaderState;
import com.evrabex.epaper.utils.MyLog;
import com.evrabex.epaper.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailActivityViewModel extends ViewModel {
    /**
     * Values are set with postValue so that Retrofit callbacks can update it from any thread. If
     * several values are posted before the main thread runs, only the last one is delivered.
     */
    public MutableLiveData<CustomLoader> loaderState = new MutableLiveData<>();
    private MutableLiveData<List<SubCategory>> categoryListMutatbleLiveData;

    public MutableLiveData<List<SubCategory>> getCategoryNewsLiveData(String categoryId) {
        // Because of this null check, the fetch runs once per ViewModel, and the categoryId passed
        // on later calls is ignored.
        if (categoryListMutatbleLiveData == null) {
            categoryListMutatbleLiveData = new MutableLiveData<>();
            loaderState.postValue(new CustomLoader(LoaderState.SHOW_PROGRESS, "Please wait.."));
            ApiService request = ApiClient.getClient().create(ApiService.class);
            Call<CategoryNewsModel> call = request.getCategoryNews(categoryId);
            MyLog.e("Category News Url: " + call.request().url().toString());
            call.enqueue(new Callback<CategoryNewsModel>() {
                @Override
                public void onResponse(Call<CategoryNewsModel> call, Response<CategoryNewsModel> response) {
                    if (response == null || response.body() == null) {
                        // A missing body goes through onFailure, so the screen still dismisses
                        // progress and shows an error toast.
                        onFailure(call, new NullResponseError());
                    } else if (response.body().getStatus() == 1) {
                        loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS, ""));
                        categoryListMutatbleLiveData.postValue(response.body().getNewsList());
                    } else {
                        // A status other than 1 becomes a ServerResponseError carrying the
                        // server's message, which ends up in the toast.
                        onFailure(call, new ServerResponseError(response.body().getMessage()));
                    }
                }

                @Override
                public void onFailure(Call<CategoryNewsModel> call, Throwable throwable) {
                    loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS_AND_SHOW_TOAST, Utils.getErrorMessage(throwable)));
                }
            });
        }
        return categoryListMutatbleLiveData;
    }

    public void fetchCategoryNewsListForDate(String categoryId, String date) {
        // Progress is shown at once, because this request is started from a date pick and not from
        // an observer.
        loaderState.postValue(new CustomLoader(LoaderState.SHOW_PROGRESS, "Please wait.."));
        ApiService request = ApiClient.getClient().create(ApiService.class);
        Call<CategoryNewsModel> call = request.getCategoryNews(categoryId, date);
        MyLog.e("Category News Url: " + call.request().url().toString());
        call.enqueue(new Callback<CategoryNewsModel>() {
            @Override
            public void onResponse(Call<CategoryNewsModel> call, Response<CategoryNewsModel> response) {
                if (response == null || response.body() == null) {
                    onFailure(call, new NullResponseError());
                } else if (response.body().getStatus() == 1) {
                    loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS, ""));
                    // Dated results replace the list in the shared LiveData, and the activity
                    // handles them according to its loadRecentNews flag.
                    categoryListMutatbleLiveData.postValue(response.body().getNewsList());
                } else {
                    onFailure(call, new ServerResponseError(response.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<CategoryNewsModel> call, Throwable throwable) {
                // Every failure, whether a network error, an empty body or a server status, ends
                // here and produces a single dismiss-and-toast state.
                loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS_AND_SHOW_TOAST, Utils.getErrorMessage(throwable)));
            }
        });
    }
}
