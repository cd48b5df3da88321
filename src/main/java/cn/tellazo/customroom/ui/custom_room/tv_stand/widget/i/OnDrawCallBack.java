package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.graphics.Canvas;
import android.view.ViewGroup;

/**
 * Draws extra information (sizes, allowed areas) over a layout after its children.
 */
public interface OnDrawCallBack {

    void onDraw(Canvas canvas, ViewGroup pv);
}
