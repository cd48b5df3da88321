package cn.tellazo.customroom.widget.popup.modules;

import android.widget.ImageView;

/**
 * Colour grid: the thumbnails with their colour names, the picked colour bordered.
 */
public class ModulesAdapter4 extends ModulesAdapter {

    public ModulesAdapter4(float radio, ImageView.ScaleType scaleType) {
        super(radio, scaleType);
    }
}
