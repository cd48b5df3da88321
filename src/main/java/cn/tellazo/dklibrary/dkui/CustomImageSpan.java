/*
 * Builds an ImageSpan from a drawable resource sized to the given bounds. It then stretches the
 * line's font metrics to the image height around the text's centre, and draws the image centred on
 * that same vertical middle.
 */
package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.ImageSpan;

/**
 * Image span drawn at a given size and centred on the text line.
 */
public class CustomImageSpan extends ImageSpan {

    public CustomImageSpan(Context context, int resourceId, int width, int height) {
        super(sized(context, resourceId, width, height));
    }

    /**
     * The bounds must be set before the drawable reaches the superclass, because getSize and draw
     * take the image size only from these bounds.
     */
    private static Drawable sized(Context context, int resourceId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            // Puts half the image height above and below the font's centre: ascent -40 and descent
            // 10 give a centre of -15, so a 60px image yields ascent -45 and descent 15.
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int center = pfm.ascent + fontHeight / 2;
            fm.ascent = center - height / 2;
            fm.top = fm.ascent;
            fm.descent = center + height / 2;
            fm.bottom = fm.descent;
        }
        // The span's width on the line is the right edge of the bounds, which is the width passed
        // to the constructor.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline y plus the middle of ascent and descent is the text's vertical centre.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
