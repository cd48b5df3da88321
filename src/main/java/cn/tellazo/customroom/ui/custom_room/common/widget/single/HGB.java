/*
 * A horizontal partition board view. Both shorter constructors chain to the three-argument one, so
 * every instance starts with the board picture from CabinetSizeConstant.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.helper.CabinetSizeConstant;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;

/**
 * A horizontal partition board of a wardrobe cell.
 */
public class HGB extends BaseBehaviorImageView {

    public HGB(Context context) {
        this(context, null);
    }

    public HGB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HGB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageResource(CabinetSizeConstant.HGB_RESID);
    }
}
