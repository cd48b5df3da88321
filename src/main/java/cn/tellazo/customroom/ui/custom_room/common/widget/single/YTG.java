/*
 * An image view that uses the shared behaviour image view and shows the YTG picture whichever
 * constructor creates it.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.helper.CabinetSizeConstant;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;

/**
 * A hanging rail under a partition board.
 */
public class YTG extends BaseBehaviorImageView {

    /**
     * The shorter constructors pass null attributes and a 0 default style down to the
     * three-argument one, so the picture is set on every path.
     */
    public YTG(Context context) {
        this(context, null);
    }

    public YTG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YTG(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageResource(CabinetSizeConstant.YTG_RESID);
    }
}
