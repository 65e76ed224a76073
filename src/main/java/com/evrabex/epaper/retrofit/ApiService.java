/*
 * Declares the HTTP endpoints as Retrofit calls; each relative path resolves against the base URL
 * of whichever Retrofit instance creates the service, and the caller runs each Call.
 */
package com.evrabex.epaper.retrofit;

import com.evrabex.epaper.database.AdModel;
import com.evrabex.epaper.details.CategoryNewsModel;
import com.evrabex.epaper.details.NewsDetailModel;
import com.evrabex.epaper.splash.CategoryModel;
import com.evrabex.epaper.splash.ForceUpdateModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @GET("categories")
    Call<CategoryModel> getCategories();

    @GET("pages")
    Call<NewsDetailModel> getCategoryDetails(@Query("ed_id") String edId);

    @GET("editionsbycategory")
    Call<CategoryNewsModel> getCategoryNews(@Query("cat_id") String category);

    /**
     * Same path as the one-argument form plus an ed_date filter; Retrofit leaves out a query
     * parameter whose value is null.
     */
    @GET("editionsbycategory")
    Call<CategoryNewsModel> getCategoryNews(@Query("cat_id") String category, @Query("ed_date") String date);

    @GET("forceupdate")
    Call<ForceUpdateModel> getAppInfo(@Query("device") String device
            , @Query("device_model") String deviceType
            , @Query("os_version") int os_version
    );

    /**
     * Sends a fixed token header and puts packageName into the path segment.
     */
    @Headers({
            "token:API_TOKEN_PLACEHOLDER"
    })
    @GET("adsunit/{applicationId}")
    Call<List<AdModel>> getAdModel(@Path("applicationId") String packageName
            , @Query("os_name") String osName
            , @Query("device_model") String deviceName
            , @Query("os_version") int osVersionCode
            , @Query("app_version") int appVersion);
}
