package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.graphics.Bitmap;

import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;

/**
 * Receives a colour change of doors and boards: the material bitmap and the chosen colour.
 */
public interface OnColorListener {

    void onChange(Bitmap bitmap, CabinetColorBean bean);

    /**
     * Position of the part in the colour pattern (1 plain, 4 row, 8 column, +16 direct).
     */
    int getDirection();

    /**
     * Takes the listener off the colour manager it was added to.
     */
    default void removeListener() {
    }
}
