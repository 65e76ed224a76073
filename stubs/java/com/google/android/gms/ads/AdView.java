/*
 * Stand-in for the Google Mobile Ads SDK class of the same name, which is not served in the
 * version this app calls: only the members the app calls.
 * A banner is a plain coloured strip that shows its ad unit and whether it is paused; a destroyed
 * one shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;
    private AdSize adSize;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        setHeight(adSize.getHeightInPixels(getContext()));
        show();
    }

    public void resume() {
        paused = false;
        show();
    }

    public void pause() {
        paused = true;
        show();
    }

    public void destroy() {
        destroyed = true;
        show();
    }

    private void show() {
        setText(destroyed ? "" : "Ad: " + adUnitId + (paused ? " (paused)" : ""));
    }
}
