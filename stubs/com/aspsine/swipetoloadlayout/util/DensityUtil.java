package com.aspsine.swipetoloadlayout.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Stand-in for the unserved library swipetoloadlayout: the screen measurement the callers use.
 */
public class DensityUtil {

    /**
     * Height in pixels of the bar below the app's display area (the navigation bar): the real
     * screen height less the height the app may use.
     */
    public static int getBottomStatusHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return real.heightPixels - usable.heightPixels;
    }
}
