/*
 * Lets the user pick a colour by touch from a hue and saturation wheel or from a stretched
 * picture. Each pick is reported to a listener, a floating flag and an attached brightness slider.
 * Touches and setInitialColor set pureColor and the selector point. fireColor then joins pureColor
 * with the slider's brightness, gives the slider its new base colour, refreshes the flag and tells
 * the listener whether the user caused the change. onSizeChanged rebuilds the wheel shader and
 * applies any colour set before the view had a size.
 */
package com.symemex.colorpick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.symemex.colorpick.flag.BubbleFlag;
import com.symemex.colorpick.listener.ColorEnvelopeListener;
import com.symemex.colorpick.view.sliders.BrightnessSlideBar;

/**
 * Picks a colour by touch, either on an HSV wheel (hue round the circle, saturation from the
 * centre out; brightness from an attached BrightnessSlideBar) or on any picture set with
 * setPaletteDrawable (the colour of the touched pixel).
 */
public class ColorPickerView extends FrameLayout {

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The picture palette; null while the HSV wheel shows. */
    private Drawable palette;
    private Bitmap paletteBitmap;
    /**
     * -1 marks a selector not yet placed; onSizeChanged then puts it at the centre.
     */
    private float selectorX = -1;
    private float selectorY = -1;
    /** The colour under the selector, before brightness is applied. */
    @ColorInt
    private int pureColor = Color.WHITE;
    /**
     * Holds a colour given to setInitialColor before layout, when the wheel cannot yet map it to a
     * point. onSizeChanged applies it and clears it.
     */
    private Integer pendingColor;
    private BrightnessSlideBar brightnessSlider;
    private BubbleFlag flagView;
    private ColorEnvelopeListener colorListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; this turns drawing on for the wheel and the
        // selector.
        setWillNotDraw(false);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setColorListener(ColorEnvelopeListener colorListener) {
        this.colorListener = colorListener;
    }

    public void setFlagView(BubbleFlag flagView) {
        // Only one flag is a child at a time, so the old one is removed before the new one is
        // added.
        if (this.flagView != null) {
            removeView(this.flagView);
        }
        this.flagView = flagView;
        addView(flagView);
    }

    public void attachBrightnessSlider(BrightnessSlideBar brightnessSlider) {
        this.brightnessSlider = brightnessSlider;
        brightnessSlider.attachColorPickerView(this);
        // The slider gets the current pure colour straight away rather than waiting for the next
        // pick.
        brightnessSlider.setBaseColor(pureColor);
    }

    public void detachBrightnessSlider() {
        brightnessSlider = null;
    }

    /** Shows the HSV wheel again. */
    public void setHsvPaletteDrawable() {
        palette = null;
        paletteBitmap = null;
        invalidate();
    }

    /** Picks from this picture, stretched over the view. */
    public void setPaletteDrawable(Drawable drawable) {
        palette = drawable;
        // Dropping the cached bitmap makes the next touch draw the new picture before reading a
        // pixel.
        paletteBitmap = null;
        // The selector starts at the centre, but pureColor keeps its earlier value until the first
        // touch.
        selectorX = getWidth() / 2f;
        selectorY = getHeight() / 2f;
        invalidate();
    }

    /**
     * Selects this colour: on the wheel the selector moves to its hue and saturation and the
     * slider to its brightness. The listener hears of it with fromUser false.
     */
    public void setInitialColor(@ColorInt int color) {
        // With no size the wheel's radius is 0, so the colour waits in pendingColor. A picture
        // palette needs no size, because there the colour is taken as given.
        if (palette == null && getWidth() == 0) {
            pendingColor = color;
            return;
        }
        if (palette == null) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // Angles run clockwise from the right edge in screen coordinates, matching the sweep
            // gradient and the atan2 in onTouchEvent. For example, hue 90 with saturation 0.5 on a
            // 200 by 200 view places the selector at (100, 150).
            double angle = Math.toRadians(hsv[0]);
            float r = radius() * hsv[1];
            selectorX = getWidth() / 2f + (float) (r * Math.cos(angle));
            selectorY = getHeight() / 2f + (float) (r * Math.sin(angle));
            // Brightness is split off: pureColor keeps value 1 and the slider receives the
            // colour's own value, so selectedColor can rebuild the colour from both.
            pureColor = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
            if (brightnessSlider != null) {
                brightnessSlider.setBrightness(hsv[2]);
            }
        } else {
            // On a picture the colour is kept as given and the selector does not move.
            pureColor = color;
        }
        invalidate();
        fireColor(false);
    }

    /** Called by the attached slider when the user moves it. */
    public void notifyBrightnessChanged() {
        fireColor(true);
    }

    /** Releases the picture palette and stops the flag. */
    public void onDestroy() {
        if (flagView != null) {
            flagView.animate().cancel();
        }
        palette = null;
        paletteBitmap = null;
    }

    private float radius() {
        // The wheel fits the shorter side, so a 300 by 200 view gets radius 100.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /**
     * Replaces the value component of pureColor with the slider's brightness and keeps hue,
     * saturation and alpha; pure red at brightness 0.5 becomes a half-dark red.
     */
    @ColorInt
    private int selectedColor() {
        if (brightnessSlider == null) {
            return pureColor;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(pureColor, hsv);
        hsv[2] = brightnessSlider.getBrightness();
        return Color.HSVToColor(Color.alpha(pureColor), hsv);
    }

    private void fireColor(boolean fromUser) {
        int color = selectedColor();
        if (brightnessSlider != null) {
            // The slider's base is pureColor, without the slider's own brightness.
            brightnessSlider.setBaseColor(pureColor);
        }
        if (flagView != null) {
            flagView.onRefresh(color);
        }
        if (colorListener != null) {
            colorListener.onColorSelected(new ColorEnvelope(color), fromUser);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached picture bitmap was drawn at the old size, so it is dropped.
        paletteBitmap = null;
        float cx = w / 2f;
        float cy = h / 2f;
        // The sweep runs through the hues clockwise from the right edge and ends on red again, so
        // the colours meet without a seam at 0 and 360 degrees.
        Shader sweep = new SweepGradient(cx, cy, new int[]{Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null);
        // The fade from white at the centre to transparent white at the rim, drawn over the sweep,
        // gives saturation 0 in the middle and 1 at the edge. max(1, …) keeps the radius positive
        // for a view with no size, because RadialGradient rejects a radius of 0 or less.
        Shader saturation = new RadialGradient(cx, cy, Math.max(1f, Math.min(w, h) / 2f),
                Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, saturation, PorterDuff.Mode.SRC_OVER));
        // A colour set before layout is applied now that the radius is known; otherwise an
        // unplaced selector moves to the centre.
        if (pendingColor != null && w > 0) {
            int color = pendingColor;
            pendingColor = null;
            setInitialColor(color);
        } else if (selectorX < 0) {
            selectorX = cx;
            selectorY = cy;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (palette == null) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), wheelPaint);
        } else {
            palette.setBounds(0, 0, getWidth(), getHeight());
            palette.draw(canvas);
        }
        // The selector ring has a 6 dp radius and is drawn last, so it sits on top of the palette.
        canvas.drawCircle(selectorX, selectorY, 6 * getResources().getDisplayMetrics().density, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no size there is no radius or bitmap to pick from, so the touch is refused.
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (palette == null) {
            // Kept inside the wheel: a touch outside moves the selector to the rim.
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            double dist = Math.hypot(x - cx, y - cy);
            float r = radius();
            if (dist > r) {
                // Scaling by r / dist moves the point onto the rim along the same direction. On a
                // 200 by 200 view, a touch at (300, 100) lands at (200, 100), which is hue 0 and
                // saturation 1.
                x = cx + (float) ((x - cx) * r / dist);
                y = cy + (float) ((y - cy) * r / dist);
                dist = r;
            }
            float hue = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
            // atan2 gives -180 to 180 degrees; adding 360 to negative angles maps them onto the 0
            // to 360 range that HSV hue uses.
            if (hue < 0) {
                hue += 360;
            }
            // Saturation is the distance from the centre over the radius, which is at most 1 once
            // the point is kept inside the wheel.
            pureColor = Color.HSVToColor(new float[]{hue, r == 0 ? 0 : (float) (dist / r), 1f});
        } else {
            // Clamped to the last pixel because getPixel throws for coordinates outside the
            // bitmap.
            x = Math.max(0, Math.min(getWidth() - 1, x));
            y = Math.max(0, Math.min(getHeight() - 1, y));
            // The bitmap is drawn at the view's size, so view coordinates are also pixel
            // coordinates.
            pureColor = paletteBitmap().getPixel((int) x, (int) y);
        }
        selectorX = x;
        selectorY = y;
        // Every touch event moves the flag, but only down, up and cancel change its state.
        moveFlag(event.getActionMasked());
        invalidate();
        // Runs for moves too, so the listener hears every step of a drag.
        fireColor(true);
        // Returning true claims the gesture, so the later moves and the final up arrive here.
        return true;
    }

    /** The palette drawn at the view's size, to read the touched pixel from. */
    private Bitmap paletteBitmap() {
        if (paletteBitmap == null) {
            // Made once per picture and size, then reused until setPaletteDrawable,
            // setHsvPaletteDrawable, onSizeChanged or onDestroy drops it.
            paletteBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            palette.setBounds(0, 0, getWidth(), getHeight());
            palette.draw(new Canvas(paletteBitmap));
        }
        return paletteBitmap;
    }

    private void moveFlag(int action) {
        if (flagView == null) {
            return;
        }
        int size = flagView.getSize();
        // The flag is centred over the selector and raised by one and a half flag sizes. max(0, …)
        // keeps its top inside the view: a 40 px flag over a selector at y 30 sits at 0 instead of
        // -30.
        flagView.setX(selectorX - size / 2f);
        flagView.setY(Math.max(0, selectorY - size * 1.5f));
        if (action == MotionEvent.ACTION_DOWN) {
            flagView.onTouchDown();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            flagView.onTouchUp();
        }
    }
}
