package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds a row of doors placed over the cells of a wardrobe. Many doors are added in a row,
 * so they are added without a layout pass each; the caller asks for one layout at the end.
 */
public class BZDoorLinearLayout extends LinearLayout {

    public BZDoorLinearLayout(Context context) {
        this(context, null);
    }

    public BZDoorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addViewNoLayout(View child, ViewGroup.LayoutParams params) {
        return addViewInLayout(child, -1, params);
    }
}
