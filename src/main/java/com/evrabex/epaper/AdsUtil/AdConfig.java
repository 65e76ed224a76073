package com.evrabex.epaper.AdsUtil;

import com.evrabex.epaper.BuildConfig;
import com.evrabex.epaper.constants.Constants;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad settings shared by the screens; debug builds ask for test ads on the test device.
 */
public class AdConfig {

    public static void setFacebookAdSetting() {
        if (BuildConfig.DEBUG) {
            AdSettings.addTestDevice(Constants.TEST_DEVICE);
        }
    }

    public static AdRequest getAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (BuildConfig.DEBUG) {
            builder.addTestDevice(Constants.TEST_DEVICE);
        }
        return builder.build();
    }
}
