/*
 * Stand-in for the unserved library me.jessyan.autosize: fits the display density of a Resources
 * object to a design width in dp.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    /**
     * Sets the density so that the screen is designWidthInDp wide, e.g. 1080 px for 375 dp gives
     * density 2.88. Text follows the system font scale unless AutoSizeConfig excludes it.
     */
    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / designWidthInDp;
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale()
                ? 1f : resources.getConfiguration().fontScale;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
