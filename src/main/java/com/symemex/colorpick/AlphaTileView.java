/*
 * Paints a white and light-grey checkerboard, then fills the whole view with the set colour on
 * top, so the colour's alpha shows against the tiles. setPaintColor stores the colour and redraws.
 * Until it is called the fill is transparent and only the tiles show.
 */
package com.symemex.colorpick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a colour over a grey-and-white checkerboard, so a translucent colour shows as such.
 */
public class AlphaTileView extends View {

    private final Paint tilePaint = new Paint();
    private final Paint colorPaint = new Paint();
    private final int tileSize;

    public AlphaTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tiles are 5 dp, truncated to whole pixels: at density 2 that is 10 px, and at 0.75 it is
        // 3 px.
        tileSize = (int) (5 * context.getResources().getDisplayMetrics().density);
        colorPaint.setColor(Color.TRANSPARENT);
    }

    public void setPaintColor(@ColorInt int color) {
        colorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int y = 0; y * tileSize < getHeight(); y++) {
            for (int x = 0; x * tileSize < getWidth(); x++) {
                // An even x + y alternates the colours along rows and columns alike. The last row
                // and column of tiles can reach past the view's edge.
                tilePaint.setColor((x + y) % 2 == 0 ? Color.WHITE : Color.LTGRAY);
                canvas.drawRect(x * tileSize, y * tileSize, (x + 1) * tileSize, (y + 1) * tileSize, tilePaint);
            }
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), colorPaint);
    }
}
