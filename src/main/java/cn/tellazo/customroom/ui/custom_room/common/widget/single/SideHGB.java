/*
 * An image view that uses the shared behaviour image view and shows the HGB picture whichever
 * constructor creates it.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.helper.CabinetSizeConstant;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;

/**
 * A shelf of a side cabinet.
 */
public class SideHGB extends BaseBehaviorImageView {

    /**
     * The shorter constructors pass null attributes and a 0 default style down to the
     * three-argument one, so the picture is set on every path.
     */
    public SideHGB(Context context) {
        this(context, null);
    }

    public SideHGB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideHGB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageResource(CabinetSizeConstant.HGB_RESID);
    }
}
