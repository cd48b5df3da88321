/*
 * The back panel of a side cabinet, with a fixed size in px passed in. It draws the board
 * background resource and measures itself from the given size, not from any image content.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;

import cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;

/**
 * The back panel of a side cabinet, of a given size in px.
 */
public class SideBB extends BaseBehaviorImageView {
    private final int widthPx;
    private final int heightPx;

    public SideBB(Context context, int widthPx, int heightPx) {
        super(context);
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        setBackgroundResource(CustomConstantRes.Res.BOARD_BG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the given px unless the parent limits it. With EXACTLY the parent's
        // size wins, and with AT_MOST the smaller of the two is used.
        setMeasuredDimension(resolveSize(widthPx, widthMeasureSpec), resolveSize(heightPx, heightMeasureSpec));
    }
}
