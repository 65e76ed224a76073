/*
 * Application subclass that sets up app-wide services at startup and keeps shared state. onCreate
 * stores the instance for getInstance, initialises Google Analytics and Firebase, starts a
 * remote-config fetch and builds the single MyNativeAdManager from the native_ad_request_count
 * remote value. Activity lifecycle callbacks report screen views to analytics and keep the static
 * isInForeground flag in step with the last resumed activity. It also holds the clipped file that
 * screens share through its getter and setter.
 */
package com.evrabex.epaper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.ads.NativeAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.evrabex.epaper.AdsUtil.MyNativeAdManager;
import com.evrabex.epaper.clip.ClipedFile;
import com.evrabex.epaper.firebase.FirebaseRemoteConfigUtil;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.utils.MyLog;

public class AppControl extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static AppControl appControl;

    private SubCategory category;

    private ClipedFile clipedFile;

    private MyNativeAdManager myNativeAdManager;

    /**
     * True after any resume; cleared when the paused or destroyed activity has the same simple
     * name as the last resumed one.
     */
    public static boolean isInForeground;

    /**
     * Starts empty so the equalsIgnoreCase checks never run on null.
     */
    private String currentActivity = "";

    public static AppControl getInstance() {
        return appControl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appControl = AppControl.this;
        // getDefaultTracker depends on sAnalytics, so it must be set before the activity callbacks
        // can call it.
        sAnalytics = GoogleAnalytics.getInstance(this);

        FirebaseApp.initializeApp(AppControl.this);
        FirebaseRemoteConfigUtil.fetchAndActivateValuesFromServer();
        registerActivityLifcycleCallback();
        String ADS_REQUEST_COUNT = FirebaseRemoteConfigUtil.getDetailFor("native_ad_request_count");
        // parseInt throws NumberFormatException if the remote value is null or not a whole number,
        // which would fail onCreate.
        myNativeAdManager = new MyNativeAdManager(AppControl.this, Integer.parseInt(ADS_REQUEST_COUNT));
    }

    public NativeAd nextNativeAd() {
        // Returns null until onCreate has built the manager.
        return myNativeAdManager == null ? null : myNativeAdManager.nextNativeAd();
    }

    private void registerActivityLifcycleCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Tracker customTracker = getDefaultTracker();
                // For example "NewsDetailActivity" is reported as "NewsDetailScreen"; every
                // "Activity" in the name is replaced.
                String screenName = activity.getClass().getSimpleName().replace("Activity", "Screen");
                // Ad and splash screens are not reported to analytics
                if (!screenName.toLowerCase().contains("adscreen") && !screenName.toLowerCase().contains("splash")) {
                    MyLog.i("G_A", "Screen name: " + screenName);
                    customTracker.setScreenName(screenName);
                    customTracker.send(new HitBuilders.ScreenViewBuilder().build());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity.getClass().getSimpleName();
                isInForeground = true;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String pausedActivity = activity.getClass().getSimpleName();
                // Only a pause of the most recently resumed activity, matched by simple name,
                // clears the flag.
                if (currentActivity.equalsIgnoreCase(pausedActivity)) {
                    isInForeground = false;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Same name check as on pause, so destroying another activity leaves the flag
                // alone.
                String pausedActivity = activity.getClass().getSimpleName();
                if (currentActivity.equalsIgnoreCase(pausedActivity)) {
                    isInForeground = false;
                }
            }
        });
    }

    /**
     * The clipped file lives only in memory for the life of the process.
     */
    public ClipedFile getClipedFile() {
        return clipedFile;
    }

    public void setClipedFile(ClipedFile clipedFile) {
        this.clipedFile = clipedFile;
    }

    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;

    /**
     * Synchronized so concurrent first calls create a single tracker from the global_tracker
     * configuration.
     */
    public synchronized Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }
}
