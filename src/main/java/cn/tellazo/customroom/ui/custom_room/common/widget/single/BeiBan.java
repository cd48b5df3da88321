package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;

/**
 * The back panel of a wardrobe cell; its picture is set as its background.
 */
public class BeiBan extends BaseBehaviorImageView {

    public BeiBan(Context context) {
        this(context, null);
    }

    public BeiBan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeiBan(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
