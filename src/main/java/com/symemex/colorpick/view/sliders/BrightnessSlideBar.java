/*
 * Draws a rounded bar shaded from black to a base colour, with a ring selector whose position
 * stands for a brightness from 0 to 1. A touch turns the finger's x into a brightness, clamps it,
 * redraws and then tells the attached picker through notifyBrightnessChanged. setBaseColor changes
 * only the gradient's right end. The selector's centre moves between the two end caps, one radius
 * (half the height) in from each edge, and drawing and touch both use that span.
 */
package com.symemex.colorpick.view.sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.symemex.colorpick.ColorPickerView;

/**
 * A bar from black (left) to the picker's colour at full brightness (right). Where its selector
 * stands gives the brightness (HSV value, 0 to 1) of the colour the attached ColorPickerView
 * selects.
 */
public class BrightnessSlideBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int baseColor = Color.WHITE;
    /**
     * Starts at 1, with the selector at the right end.
     */
    private float brightness = 1f;
    /**
     * May stay null, and then a touch moves only the bar's own selector.
     */
    private ColorPickerView colorPickerView;

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** Called by ColorPickerView.attachBrightnessSlider. */
    public void attachColorPickerView(ColorPickerView colorPickerView) {
        this.colorPickerView = colorPickerView;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        // A drag past either end pins the selector there: -0.2 gives 0 and 1.3 gives 1.
        this.brightness = Math.max(0f, Math.min(1f, brightness));
        invalidate();
    }

    /** The colour at the bar's right end: the picker's colour at full brightness. */
    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        invalidate();
    }

    private float radius() {
        return getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // The gradient is rebuilt on each draw, so it follows the current size and baseColor; it
        // runs between the cap centres, and CLAMP extends black and baseColor over the caps.
        barPaint.setShader(new LinearGradient(r, 0, getWidth() - r, 0, Color.BLACK, baseColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, barPaint);
        // For width 300 and height 40, r is 20 and the span is 260, so brightness 0.5 puts the
        // selector at 20 + 130 = 150.
        float x = r + brightness * (getWidth() - 2 * r);
        // The stroke width is taken off the radius so the ring stays inside the bar's height.
        canvas.drawCircle(x, r, r - selectorPaint.getStrokeWidth(), selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float r = radius();
        float span = getWidth() - 2 * r;
        // A bar no wider than its height has no span to divide by, so the touch is consumed and
        // nothing changes.
        if (span <= 0) {
            return true;
        }
        // This reverses onDraw's mapping: with r 20 and span 260, a touch at x 85 gives (85 - 20)
        // / 260 = 0.25; down, move and up events all set it.
        setBrightness((event.getX() - r) / span);
        if (colorPickerView != null) {
            colorPickerView.notifyBrightnessChanged();
        }
        return true;
    }
}
