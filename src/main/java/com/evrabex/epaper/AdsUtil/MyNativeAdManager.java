/*
 * Wraps a Facebook NativeAdsManager that hands out native ads and decides when to request a new
 * batch. The placement id comes from the first NATIVE_AD row in the app database, a load starts as
 * soon as the object is built, and a successful load broadcasts the "adload" action. Each ad
 * handed out gets this object as its listener, so logged impressions raise impressionCounter,
 * which nextNativeAd uses to trigger reloads. isLoadAdsInprogress and adErrorCode hold back
 * reloads while a load runs or after a too-frequent error.
 */
package com.evrabex.epaper.AdsUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.evrabex.epaper.database.AdModel;
import com.evrabex.epaper.database.AppDatabase;

import java.util.EnumSet;
import java.util.List;

public class MyNativeAdManager implements AdListener {
    private static final String TAG = "MyNativeAdManager";
    private final Context context;

    private NativeAdsManager nativeAdsManager;

    /**
     * Counts impressions logged by every ad handed out; it only ever grows.
     */
    private int impressionCounter = 0;

    // The impression count at the last reload, so that each multiple reloads once.
    private int reloadedAtImpression = 0;

    /**
     * -1 means no error; set by onAdError, cleared before each load and after a successful one.
     */
    private int adErrorCode = -1;

    /**
     * Batch size per load and impression interval between reloads; a zero value makes the modulus
     * in nextNativeAd throw ArithmeticException once an impression is counted.
     */
    private final int AD_REQUEST_COUNT;

    /**
     * Set by callLoadAd and cleared by either listener callback.
     */
    private boolean isLoadAdsInprogress;

    public MyNativeAdManager(Context context, int requestCount) {
        this.context = context;
        this.AD_REQUEST_COUNT = requestCount;
        Log.i(TAG, "ad request count " + requestCount);
        initNativeAdManager();
    }

    private void initNativeAdManager() {
        // Default placement id, overridden by the one stored in the database if present
        String nativeAdId = "YOUR_FB_NATIVE_PLACEMENT_ID";
        try {
            // Any database failure is swallowed and the default id is kept.
            List<AdModel> allByIds = AppDatabase.getAppDatabase(context).adModelDao().loadAllByIds(BannerType.NATIVE_AD);
            if (allByIds != null && allByIds.size() > 0) {
                AdModel adModel = allByIds.get(0);
                if (adModel != null && !TextUtils.isEmpty(adModel.getPublisherId())) {
                    nativeAdId = adModel.getPublisherId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        nativeAdsManager = new NativeAdsManager(context, nativeAdId, AD_REQUEST_COUNT);
        AdConfig.setFacebookAdSetting();
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                resetErrorCode();
                Log.i(TAG, "onAdsLoaded");
                isLoadAdsInprogress = false;
                Intent intent = new Intent();
                intent.setAction("adload");
                // A plain broadcast with no extras tells receivers a batch is ready.
                context.sendBroadcast(intent);
            }

            @Override
            public void onAdError(AdError e) {
                // canReloadAd refuses reloads while this holds the too-frequent code.
                adErrorCode = e.getErrorCode();
                Log.i(TAG, "onAdsError " + e.getErrorMessage());
                isLoadAdsInprogress = false;
            }
        });
        try {
            callLoadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NativeAd nextNativeAd() {
        // The manager is rebuilt and this call returns no ad.
        if (nativeAdsManager == null) {
            initNativeAdManager();
            return null;
        }
        NativeAd nativeAd;
        // Before any impression, an empty queue triggers a fresh load when allowed.
        if (impressionCounter == 0 && canReloadAd()) {
            nativeAd = nativeAdsManager.nextNativeAd();
            if (nativeAd != null)
                nativeAd.setAdListener(this);
            if (nativeAd == null) {
                try {
                    callLoadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            nativeAd = nativeAdsManager.nextNativeAd();
            // Reloads once on each exact multiple of AD_REQUEST_COUNT impressions, unless a load
            // is running or was refused as too frequent.
            if (impressionCounter > 0 && impressionCounter % AD_REQUEST_COUNT == 0
                    && impressionCounter != reloadedAtImpression && canReloadAd()) {
                // With AD_REQUEST_COUNT 5, the first call seeing 5 impressions reloads and records
                // 5; later calls still at 5 skip, and the next reload waits for 10.
                reloadedAtImpression = impressionCounter;
                try {
                    callLoadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener is needed so this ad's impressions reach onLoggingImpression.
            if (nativeAd != null)
                nativeAd.setAdListener(this);
        }
        return nativeAd;
    }

    private void callLoadAd() throws Exception {
        // A stale error code is cleared as a new request starts.
        resetErrorCode();
        Log.i(TAG, "Impression counter " + impressionCounter);
        isLoadAdsInprogress = true;
        // Icons and images are cached along with each ad.
        nativeAdsManager.loadAds(EnumSet.of(
                NativeAd.MediaCacheFlag.ICON, NativeAd.MediaCacheFlag.IMAGE
        ));
    }

    private void resetErrorCode() {
        adErrorCode = -1;
    }

    /**
     * The in-progress check comes first, so a running load blocks a reload whatever error was last
     * recorded.
     */
    private boolean canReloadAd() {
        if (isLoadAdsInprogress) {
            Log.i(TAG, "isLoadAdsInprogress " + isLoadAdsInprogress);
            return false;
        } else if (adErrorCode == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE) {
            Log.i(TAG, "adErrorCode==AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE " + (adErrorCode == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE));
            return false;
        } else
            return true;
    }

    /**
     * Per-ad errors, loads and clicks are ignored and do not touch adErrorCode.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.i(TAG, "onLoggingImpression");
        // Drives the reload schedule in nextNativeAd.
        impressionCounter++;
    }
}
