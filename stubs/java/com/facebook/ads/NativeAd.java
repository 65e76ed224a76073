/*
 * Stand-in for the Facebook Audience Network SDK class of the same name, which is not served in
 * the version this app calls: only the members the app calls.
 * A plain ad with fixed texts; registering its view logs one impression through its listener.
 */
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    public enum MediaCacheFlag {
        ICON, IMAGE
    }

    private final int number;
    private AdListener adListener;

    NativeAd(int number) {
        this.number = number;
    }

    public boolean isAdLoaded() {
        return true;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public Image getAdChoicesIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageResource(android.R.drawable.star_big_on);
    }

    public String getAdTitle() {
        return "Sponsored " + number;
    }

    public String getAdSubtitle() {
        return "Advertisement";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdBody() {
        return "An advertisement shown in the list.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getAdChoicesLinkUrl() {
        return "https://www.facebook.com/ads/about";
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        if (adListener != null) adListener.onLoggingImpression(this);
    }

    public static class Image {
        public String getUrl() {
            return "";
        }
    }
}
