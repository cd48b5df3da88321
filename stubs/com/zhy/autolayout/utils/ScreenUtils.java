package com.zhy.autolayout.utils;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for the unserved library autolayout (com.zhy): screen measurements the callers use.
 */
public class ScreenUtils {

    /** Height of the status bar in pixels, from the platform's dimension; 0 if it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The rectangle a view covers on the screen, in screen pixels. */
    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
