/*
 * Reads version data from the package manager through DKApplication's context, the Android release
 * from Build, the secure ANDROID_ID setting and manifest meta-data. A lookup that finds no package
 * returns a default or null instead of throwing.
 */
package cn.tellazo.dklibrary.dkutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import cn.tellazo.dklibrary.dkbase.DKApplication;

/**
 * Facts about the installed app and the device, sent with every request.
 */
public class PakageUtil {

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // Falls back to 0 here, and getVersionName to an empty string, when getPackageInfo returns
        // null.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    /**
     * The Android version, e.g. "9".
     */
    public static String getSystemRelease() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        // Like getPackageInfo, this needs DKApplication.getContext() to return a context.
        return Settings.Secure.getString(DKApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The application's meta-data value for key from the manifest, or null when absent.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get(key) == null) {
                return null;
            }
            // Non-text meta-data is turned into text with String.valueOf, so an integer value of 5
            // comes back as "5".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Flag 0 asks for the basic package info, which includes the version code and name.
     */
    private static PackageInfo getPackageInfo() {
        Context context = DKApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
