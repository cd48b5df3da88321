package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the unserved library autolayout (com.zhy): converts sizes given in design units to
 * pixels of this screen. The manifest names no design size, so the design is taken as 750 x 1334
 * units: the 375 dp wide design that the screens give AndroidAutoSize, at two pixels a dp.
 */
public class AutoUtils {

    private static final int DESIGN_WIDTH = 750;
    private static final int DESIGN_HEIGHT = 1334;

    /** Scales a size in design units by screen width / design width. */
    public static int getPercentWidthSize(int val) {
        return scale(val, screen().widthPixels, DESIGN_WIDTH);
    }

    /** Scales a size in design units by screen height / design height. */
    public static int getPercentHeightSize(int val) {
        return scale(val, screen().heightPixels, DESIGN_HEIGHT);
    }

    /** A horizontal size in design units, in pixels: the same width scale. */
    public static int getDesignWidthSize(int val) {
        return getPercentWidthSize(val);
    }

    /**
     * Converts the padding and the fixed sizes and margins of a view from design units to
     * pixels: horizontal ones by the width scale, vertical ones by the height scale.
     */
    public static void auto(View view) {
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = getPercentWidthSize(lp.width);
        }
        if (lp.height > 0) {
            lp.height = getPercentHeightSize(lp.height);
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = getPercentWidthSize(mlp.leftMargin);
            mlp.rightMargin = getPercentWidthSize(mlp.rightMargin);
            mlp.topMargin = getPercentHeightSize(mlp.topMargin);
            mlp.bottomMargin = getPercentHeightSize(mlp.bottomMargin);
        }
        view.setLayoutParams(lp);
    }

    private static DisplayMetrics screen() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static int scale(int val, int screenSize, int designSize) {
        return (int) ((long) val * screenSize / designSize);
    }
}
