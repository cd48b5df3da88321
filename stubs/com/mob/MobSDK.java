/*
 * Stand-in for the unserved MobSDK (com.mob, base of ShareSDK, not rebuilt here): set-up calls
 * that do nothing.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }

    /** The user's answer to the privacy policy; callback may be null. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
