/*
 * Stand-in for com.tencent.mmkv (its served AAR needs native libraries that cannot load on the
 * JVM). The code calls only initialize; the app keeps its values in SharedPreferences.
 */
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {

    /** Nothing to set up: SharedPreferences open on first use. */
    public static void initialize(Context context) {
    }
}
