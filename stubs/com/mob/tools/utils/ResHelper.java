/*
 * Stand-in for the unserved MobSDK (com.mob): its resource helper, for a cache directory.
 */
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class ResHelper {

    /** Path of the directory name under the app's cache directory, created if missing. */
    public static String getCachePath(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
