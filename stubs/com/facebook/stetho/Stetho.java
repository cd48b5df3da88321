/*
 * Stand-in for the unserved library com.facebook.stetho (a debug bridge to desktop developer
 * tools, not rebuilt here): initialising does nothing.
 */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
