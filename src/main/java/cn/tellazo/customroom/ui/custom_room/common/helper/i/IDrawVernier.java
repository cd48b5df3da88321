package cn.tellazo.customroom.ui.custom_room.common.helper.i;

import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;

/**
 * Draws the size lines (vernier) over the room.
 */
public interface IDrawVernier {

    void drawVernier(E_Draw_Bean eDrawBean);
}
