/*
 * Configures Firebase Remote Config with bundled XML defaults, fetches server values and activates
 * them, and reads single values by key as strings. Both the completion path and the failure path
 * call activateFetched. getDetailFor can be called at any time; until a fetch is activated, it
 * returns the bundled default.
 */
package com.evrabex.epaper.firebase;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evrabex.epaper.R;
import com.evrabex.epaper.utils.MyLog;

public class FirebaseRemoteConfigUtil {
    private static final String TAG = FirebaseRemoteConfigUtil.class.getSimpleName();

    static long CACHE_EXPIRATION_TIME_ZERO = 0L;
    /**
     * Cache expiration is in seconds: 3600 lets a fetch within an hour of the last successful one
     * be answered from the cache instead of the server.
     */
    static long CACHE_EXPIRATION_TIME_ONE_HR = 3600L;

    /**
     * fetch values and activate them in firebase remote config
     */
    public static void fetchAndActivateValuesFromServer() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        // Settings and defaults are applied before fetch, so reads made before the first
        // activation fall back to the values in remote_config_default.
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_default);
        mFirebaseRemoteConfig.fetch(CACHE_EXPIRATION_TIME_ONE_HR)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        MyLog.d(TAG, "remote config on complete");
                        if (task.isSuccessful()) {
                            // activateFetched makes the fetched values visible to getString; the
                            // request-count key is then read only to log it.
                            mFirebaseRemoteConfig.activateFetched();
                            // getting key here
                            getDetailFor(FirebaseRemoteConfigConstant.NATIVE_AD_REQUEST_COUNT_KEY);
                            MyLog.d(TAG, "remote config activated fetch");
                        }
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        MyLog.d(TAG, "remote config on Success");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        MyLog.d(TAG, "remote config on failure");
                        // On failure, activateFetched still applies any values fetched earlier but
                        // not yet activated; if there are none, the active set stays as it was.
                        mFirebaseRemoteConfig.activateFetched();
                        MyLog.d(TAG, "remote config activated fetch");
                    }
                });
    }

    /**
     * Returns key value for passed parameter
     */

    public static String getDetailFor(String key) {
        // getString returns the active value, or else the XML default, or else the library's
        // static string default when the key is in neither.
        String jsonDetail = FirebaseRemoteConfig.getInstance().getString(key);
        MyLog.d(TAG, jsonDetail);

        return jsonDetail;
    }
}
