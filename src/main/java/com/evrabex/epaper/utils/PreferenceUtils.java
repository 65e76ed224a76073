/*
 * Reads and writes boolean flags in the app's default shared preferences.
 */
package com.evrabex.epaper.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    /**
     * False when the key was never saved.
     */
    public static boolean getPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void savePreference(Context context, String key, boolean value) {
        // apply writes to disk in the background, but getPreference sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
