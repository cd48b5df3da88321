/*
 * Registers and removes colour listeners, broadcasts an arbitrary object as a colour change, and
 * draws a cabinet's colour from a bitmap onto a canvas for a product.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;

/**
 * Keeps the colour listeners and sends them a colour change.
 */
public interface OnColorChangeManager {

    void addListener(OnColorListener colorListener);

    void removeListener(OnColorListener colorListener);

    void dispathcColorChange(Object o);

    void drawCatbinetColor(Canvas cb, String type, Bitmap bitmap, int ppos, SchemeProductsBean businessL1);
}
