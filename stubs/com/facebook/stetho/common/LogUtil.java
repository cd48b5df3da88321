/*
 * Stand-in for the unserved library com.facebook.stetho: its log helper, writing to the Android
 * log.
 */
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "stetho";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
