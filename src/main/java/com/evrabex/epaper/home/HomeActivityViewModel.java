/*
 * Loads the home screen's data through Retrofit and exposes it as LiveData: the category list, the
 * news for one category, and app info for a forced update. The category and news requests run once
 * per ViewModel: the first getter call creates the LiveData and enqueues the request, and later
 * calls return the same object. Progress and errors for those two requests are reported through
 * the shared loaderState as CustomLoader values. The app-info request runs again on every call.
 */
package com.evrabex.epaper.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Build;

import com.evrabex.epaper.details.CategoryNewsModel;
import com.evrabex.epaper.retrofit.ApiClient;
import com.evrabex.epaper.retrofit.ApiService;
import com.evrabex.epaper.retrofit.NullResponseError;
import com.evrabex.epaper.retrofit.ServerResponseError;
import com.evrabex.epaper.splash.Category;
import com.evrabex.epaper.splash.CategoryModel;
import com.evrabex.epaper.splash.ForceUpdateModel;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.utils.CustomLoader;
import com.evrabex.epaper.utils.LoaderState;
import com.evrabex.epaper.utils.MyLog;
import com.evrabex.epaper.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivityViewModel extends ViewModel {

    /**
     * Both cached requests share this loader. Observers see SHOW_PROGRESS, then either
     * DISMISS_PROGRSS on success or DISMISS_PROGRSS_AND_SHOW_TOAST with the text from
     * Utils.getErrorMessage on failure.
     */
    public MutableLiveData<CustomLoader> loaderState = new MutableLiveData<>();
    private MutableLiveData<List<Category>> categoryListMutatbleLiveData;
    private MutableLiveData<ForceUpdateModel> forceUpdateDialogLiveData;
    private MutableLiveData<List<SubCategory>> recentCategoryListMutatbleLiveData;


    public LiveData<List<Category>> getCategoryListLiveData() {

        // The null check makes the request happen only on the first call; for example, after a
        // rotation the same ViewModel hands back the already filled LiveData without a new
        // request.
        if (categoryListMutatbleLiveData == null) {
            categoryListMutatbleLiveData = new MutableLiveData<>();

            // postValue works from any thread and delivers the value to observers on the main
            // thread.
            loaderState.postValue(new CustomLoader(LoaderState.SHOW_PROGRESS, "Please wait.."));

            Call<CategoryModel> call = ApiClient.getClient().create(ApiService.class).getCategories();
            MyLog.e("Category Url: " + call.request().url().toString());
            call.enqueue(new Callback<CategoryModel>() {
                @Override
                public void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {
                    if (response != null && response.body() != null) {

                        // Status 1 marks success. Any other status is routed into onFailure as a
                        // ServerResponseError carrying the server's message, and a missing body as
                        // a NullResponseError, so every error ends in the same toast state.
                        if (response.body().getStatus() == 1) {
                            loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS, ""));
                            categoryListMutatbleLiveData.postValue(response.body().getCategories());
                        } else {
                            onFailure(call, new ServerResponseError(response.body().getMessage()));
                        }
                    } else {
                        onFailure(call, new NullResponseError());
                    }
                }

                @Override
                public void onFailure(Call<CategoryModel> call, Throwable t) {
                    loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS_AND_SHOW_TOAST, Utils.getErrorMessage(t)));


                }
            });
        }

        return categoryListMutatbleLiveData;

    }

    public MutableLiveData<List<SubCategory>> getRecentCategoryModelLiveData(String categoryId) {
        // Only the first categoryId counts: calling with "5" and later with "7" returns the
        // LiveData from the "5" request and makes no new request.
        if (recentCategoryListMutatbleLiveData == null) {
            recentCategoryListMutatbleLiveData = new MutableLiveData<>();

            loaderState.postValue(new CustomLoader(LoaderState.SHOW_PROGRESS, "Please wait.."));

            Call<CategoryNewsModel> call = ApiClient.getClient().create(ApiService.class).getCategoryNews(categoryId);

            MyLog.e("Sub Category News Url: " + call.request().url().toString());

            call.enqueue(new Callback<CategoryNewsModel>() {
                @Override
                public void onResponse(Call<CategoryNewsModel> call, Response<CategoryNewsModel> response) {
                    if (response != null && response.body() != null) {

                        if (response.body().getStatus() == 1) {
                            loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS, ""));
                            // The news list is typed as SubCategory items and posted as is.
                            recentCategoryListMutatbleLiveData.postValue(response.body().getNewsList());
                        } else {
                            onFailure(call, new ServerResponseError(response.body().getMessage()));
                        }

                    } else {
                        onFailure(call, new NullResponseError());
                    }
                }

                @Override
                public void onFailure(Call<CategoryNewsModel> call, Throwable t) {
                    loaderState.postValue(new CustomLoader(LoaderState.DISMISS_PROGRSS_AND_SHOW_TOAST, Utils.getErrorMessage(t)));


                }
            });
        }

        return recentCategoryListMutatbleLiveData;
    }


    public LiveData<ForceUpdateModel> getForceUpdateDialogLiveData() {
        // Unlike the other getters, only the LiveData is created once here. A new request is
        // enqueued on every call, so repeated calls can post more values to the same observers.
        if (forceUpdateDialogLiveData == null) {
            forceUpdateDialogLiveData = new MutableLiveData<>();
        }

        Call<ForceUpdateModel> call = ApiClient.getClient()
                .create(ApiService.class)
                .getAppInfo("Android", Build.MODEL, Build.VERSION.SDK_INT);

        MyLog.e("Force update Url: " + call.request().url().toString());

        call.enqueue(new Callback<ForceUpdateModel>() {
            @Override
            public void onResponse(Call<ForceUpdateModel> call, Response<ForceUpdateModel> response) {
                if (response != null && response.body() != null) {
                    MyLog.e("Response: " + response.body().toString());
                    forceUpdateDialogLiveData.postValue(response.body());
                } else {
                    // A missing body goes to onFailure, which does nothing: no value is posted and
                    // loaderState is left unchanged.
                    onFailure(call, new NullResponseError());
                }
            }

            @Override
            public void onFailure(Call<ForceUpdateModel> call, Throwable t) {

            }
        });

        return forceUpdateDialogLiveData;
    }
}
