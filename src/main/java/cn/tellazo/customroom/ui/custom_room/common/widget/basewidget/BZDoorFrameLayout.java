package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the doors of a wardrobe laid over its cells, each at its own place. Many doors are added in a row,
 * so they are added without a layout pass each; the caller asks for one layout at the end.
 */
public class BZDoorFrameLayout extends FrameLayout {

    public BZDoorFrameLayout(Context context) {
        this(context, null);
    }

    public BZDoorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addViewNoLayout(View child, int index, ViewGroup.LayoutParams params) {
        return addViewInLayout(child, index, params);
    }
}
