package com.symemex.colorpick.flag;

/**
 * When the flag over the picker's selector shows. FADE: while the finger is down, fading out
 * after it lifts.
 */
public enum FlagMode {
    FADE
}
