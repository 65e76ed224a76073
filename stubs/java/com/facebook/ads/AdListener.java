/*
 * Stand-in for the Facebook Audience Network SDK class of the same name, which is not served in
 * the version this app calls: only the members the app calls.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
