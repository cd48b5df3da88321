package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.graphics.Bitmap;

import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;

/**
 * Colour listener that remembers the last colour given to it.
 */
public abstract class OnColorListener2 implements OnColorListener {
    protected Bitmap bitmap;
    protected CabinetColorBean bean;

    @Override
    public void onChange(Bitmap bitmap, CabinetColorBean bean) {
        this.bitmap = bitmap;
        this.bean = bean;
    }
}
