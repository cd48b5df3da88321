package com.symemex.colorpick;

import android.support.annotation.ColorInt;

/**
 * A colour chosen on the ColorPickerView, as handed to its ColorEnvelopeListener.
 */
public class ColorEnvelope {

    @ColorInt
    private final int color;

    ColorEnvelope(@ColorInt int color) {
        this.color = color;
    }

    @ColorInt
    public int getColor() {
        return color;
    }
}
