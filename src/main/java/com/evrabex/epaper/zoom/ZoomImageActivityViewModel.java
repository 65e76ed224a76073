/*
 * Fetches one category's news list over Retrofit and exposes it to observers, alongside a separate
 * loader-state stream that drives showing and dismissing progress. The first call to
 * getNewsDetails creates the list LiveData, posts a show-progress state and enqueues the request.
 * Later calls return that same LiveData without another request, so only the category id from the
 * first call is ever fetched. The callback either dismisses progress and posts the list, or routes
 * every failure through onFailure, which dismisses progress with a toast message.
 */
package com.evrabex.epaper.zoom;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.evrabex.epaper.details.News;
import com.evrabex.epaper.details.NewsDetailModel;
import com.evrabex.epaper.retrofit.ApiClient;
import com.evrabex.epaper.retrofit.ApiService;
import com.evrabex.epaper.retrofit.NullResponseError;
import com.evrabex.epaper.retrofit.ServerResponseError;
import com.evrabex.epaper.utils.CustomLoader;
import com.evrabex.epaper.utils.LoaderState;
import com.evrabex.epaper.utils.MyLog;
import com.evrabex.epaper.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZoomImageActivityViewModel extends ViewModel {

    /**
     * Public so the screen can observe progress changes; postValue is used throughout, which is
     * valid from any thread.
     */
    public MutableLiveData<CustomLoader> loaderState = new MutableLiveData<>();
    private MutableLiveData<List<News>> newsListMutatbleLiveData;

    /**
     * Lazy creation makes repeat calls return the first result: calling with "5" and then "7"
     * gives the "5" list both times.
     */
    public MutableLiveData<List<News>> getNewsDetails(String categoryId) {

        if (newsListMutatbleLiveData == null) {
            newsListMutatbleLiveData = new MutableLiveData<>();
            loaderState.postValue(new CustomLoader(LoaderState.SHOW_PROGRESS, "Please wait.."));
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            Call<NewsDetailModel> newsDetailModelCall = apiService.getCategoryDetails(categoryId);
            MyLog.e("News Detail Url: " + newsDetailModelCall.request().url().toString());
            newsDetailModelCall.enqueue(new Callback<NewsDetailModel>() {
                @Override
                public void onResponse(Call<NewsDetailModel> call, Response<NewsDetailModel> response) {

                    // A null response, a null body and a status other than 1 all end in onFailure,
                    // so progress is dismissed on every outcome.
                    if (response != null && response.body() != null) {
                        if (response.body().getStatus() == 1) {
                            loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS, ""));
                            newsListMutatbleLiveData.postValue(response.body().getNewsList());
                        } else {
                            onFailure(call, new ServerResponseError(response.body().getMessage()));
                        }
                    } else {
                        onFailure(call, new NullResponseError());
                    }
                }

                @Override
                public void onFailure(Call<NewsDetailModel> call, Throwable t) {
                    loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS_AND_SHOW_TOAST, Utils.getErrorMessage(t)));
                }
            });
        }

        return newsListMutatbleLiveData;
    }
}
