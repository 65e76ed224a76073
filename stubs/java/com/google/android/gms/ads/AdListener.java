/*
 * Stand-in for the Google Mobile Ads SDK class of the same name, which is not served in the
 * version this app calls: only the members the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
