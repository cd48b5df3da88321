package cn.tellazo.dklibrary.dkutil.statubar;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and dp to px conversion.
 */
public class QMUIDisplayHelper {

    /**
     * Uses the system display density, for callers without a context.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
