/*
 * Stand-in for the Google Analytics SDK class of the same name, which is not served in the
 * version this app calls: only the members the app calls.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context.getApplicationContext());
    }

    /**
     * A tracker for the ga_trackingId that the given XML resource names.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(context, configResId);
    }
}
