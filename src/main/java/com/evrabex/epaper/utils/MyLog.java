/*
 * Thin wrappers over android.util.Log; only the one-argument error method uses the fixed EPaper
 * tag, and the others take the caller's tag.
 */
package com.evrabex.epaper.utils;

import android.util.Log;

public class MyLog {

    private static final String TAG = "EPaper";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
