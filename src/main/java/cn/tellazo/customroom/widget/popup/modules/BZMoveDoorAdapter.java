package cn.tellazo.customroom.widget.popup.modules;

import android.widget.ImageView;

/**
 * Grid of door styles, door colours and modules of the back-board cabinets.
 */
public class BZMoveDoorAdapter extends ModulesAdapter {

    public BZMoveDoorAdapter(float radio, ImageView.ScaleType scaleType) {
        super(radio, scaleType);
    }

    public BZMoveDoorAdapter(float radio, int marginLR, ImageView.ScaleType scaleType) {
        super(radio, marginLR, scaleType);
    }
}
