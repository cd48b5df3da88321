/*
 * A trouser drawer view. Every constructor chains to the three-argument one, which sets the drawer
 * picture from CabinetSizeConstant, so each instance starts with that image.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.helper.CabinetSizeConstant;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;

/**
 * A trouser drawer hanging under a partition board.
 */
public class KuChou extends BaseBehaviorImageView {

    public KuChou(Context context) {
        this(context, null);
    }

    public KuChou(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KuChou(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageResource(CabinetSizeConstant.KUCHOU_RESID);
    }
}
