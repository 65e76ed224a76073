/*
 * String keys naming ad placements, one for native ads and one per app screen; MyNativeAdManager
 * uses NATIVE_AD to look up its database record.
 */
package com.evrabex.epaper.AdsUtil;

public class BannerType
{

    public static final String NATIVE_AD = "native_ad";
    public static final String SCREEN_CLIP = "screen_clip";
    public static final String SCREEN_DETAIL = "screen_detail";
    public static final String SCREEN_HOME = "screen_home";
    public static final String SCREEN_LIST = "screen_list";
    public static final String SCREEN_ZOOM = "screen_zoom";

    public BannerType()
    {
    }
}
