/*
 * Shows a banner ad whose unit id comes from the local ad_model table for a given screen key, and
 * passes its host's resume, pause and destroy events on to that banner. loadAds must run first: it
 * creates the banner, and it registers this view as a lifecycle observer when its context is a
 * LifecycleOwner.
 */
package com.evrabex.epaper.AdsUtil;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evrabex.epaper.constants.Constants;
import com.evrabex.epaper.database.AdModel;
import com.evrabex.epaper.database.AppDatabase;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * The banner at the bottom of a screen. It follows its activity's lifecycle through
 * BannerAdLayout_LifecycleAdapter.
 */
public class BannerAdLayout extends LinearLayout implements LifecycleObserver {

    /**
     * Null until the first loadAds call, which the three lifecycle callbacks check for, and
     * replaced by a new view on each call.
     */
    private AdView adView;

    public BannerAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the banner of the ad unit stored for screenKey, or the default banner when the ad
     * network gave none.
     */
    public void loadAds(String screenKey) {
        String adUnitId = Constants.FB_BANNER_ID;
        // Runs on the calling thread, which AppDatabase allows on the main thread; only the first
        // matching row counts, so extra rows for one key are ignored.
        List<AdModel> adModels = AppDatabase.getAppDatabase(getContext()).adModelDao().loadAllByIds(screenKey);
        if (adModels != null && !adModels.isEmpty() && !TextUtils.isEmpty(adModels.get(0).getPublisherId())) {
            adUnitId = adModels.get(0).getPublisherId();
        }
        adView = new AdView(getContext());
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        // Any earlier banner is dropped from the layout, so repeated calls leave one banner shown.
        removeAllViews();
        addView(adView);
        adView.loadAd(AdConfig.getAdRequest());
        // Without a LifecycleOwner context nothing forwards resume, pause or destroy to the
        // banner.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (adView != null) adView.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (adView != null) adView.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (adView != null) adView.destroy();
    }
}
