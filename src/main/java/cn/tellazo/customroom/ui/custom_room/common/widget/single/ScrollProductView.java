/*
 * A product view that only moves sideways. Its constructor turns horizontal scrolling on and
 * vertical scrolling off, so the behaviour base allows sideways drags only.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;

/**
 * A product that can only be moved sideways along its board.
 */
public class ScrollProductView extends BaseBehaviorImageView {

    public ScrollProductView(Context context) {
        this(context, null);
    }

    public ScrollProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCanHorizontalScroll(true);
        setCanVerticalScroll(false);
    }
}
