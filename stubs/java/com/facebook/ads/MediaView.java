/*
 * Stand-in for the Facebook Audience Network SDK class of the same name, which is not served in
 * the version this app calls: only the members the app calls.
 * It shows the ad's cover as a plain coloured block.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setBackgroundColor(Color.rgb(0x90, 0xCA, 0xF9));
    }
}
