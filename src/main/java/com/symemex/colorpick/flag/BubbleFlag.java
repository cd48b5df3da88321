package com.symemex.colorpick.flag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A round bubble above the picker's selector, filled with the selected colour.
 */
public class BubbleFlag extends View {

    private static final int SIZE_DP = 36;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FlagMode flagMode = FlagMode.FADE;

    public BubbleFlag(Context context) {
        super(context);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    public void setFlagMode(FlagMode flagMode) {
        this.flagMode = flagMode;
    }

    /** Size of the bubble in pixels (it is square). */
    public int getSize() {
        return (int) (SIZE_DP * getResources().getDisplayMetrics().density);
    }

    /** Fills the bubble with the colour just selected. */
    public void onRefresh(int color) {
        fill.setColor(color);
        invalidate();
    }

    /** The finger went down on the palette. */
    public void onTouchDown() {
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    /** The finger lifted: with FADE the bubble fades out. */
    public void onTouchUp() {
        if (flagMode == FlagMode.FADE) {
            animate().alpha(0f).setDuration(300).withEndAction(() -> setVisibility(INVISIBLE)).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getSize(), getSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getWidth() / 2f;
        float w = border.getStrokeWidth();
        canvas.drawCircle(r, r, r - w, fill);
        canvas.drawCircle(r, r, r - w, border);
    }
}
