package com.symemex.colorpick.listener;

import com.symemex.colorpick.ColorEnvelope;

/**
 * Told of every colour the ColorPickerView selects; fromUser is true when a touch chose it.
 */
public interface ColorEnvelopeListener {
    void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}
