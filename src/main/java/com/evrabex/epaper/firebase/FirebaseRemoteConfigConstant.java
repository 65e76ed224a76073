/*
 * Names the Remote Config keys for the native ad request count and the native ad detail list.
 */
package com.evrabex.epaper.firebase;

public interface FirebaseRemoteConfigConstant {
    String NATIVE_AD_REQUEST_COUNT_KEY = "native_ad_request_count";
    String NATIVE_LIST_DETAIL_KEY = "native_ad_details_list";
}
