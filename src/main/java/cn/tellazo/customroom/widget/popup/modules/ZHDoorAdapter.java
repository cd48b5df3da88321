package cn.tellazo.customroom.widget.popup.modules;

import android.widget.ImageView;

/**
 * Grid of the doors and components of the combined (ZH) cabinets. The four-argument form also
 * gives the menu type it serves.
 */
public class ZHDoorAdapter extends ModulesAdapter {

    public ZHDoorAdapter(float radio, int marginLR, ImageView.ScaleType scaleType) {
        super(radio, marginLR, scaleType);
    }

    public ZHDoorAdapter(float radio, int marginLR, ImageView.ScaleType scaleType, int adapterType) {
        super(radio, marginLR, scaleType);
        setAdapterType(adapterType);
    }
}
