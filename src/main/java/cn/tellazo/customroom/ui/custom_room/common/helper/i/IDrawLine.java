package cn.tellazo.customroom.ui.custom_room.common.helper.i;

import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;

/**
 * A view that draws the size lines it is given.
 */
public interface IDrawLine {

    void initDrawSizeBean(E_Draw_Bean eDrawBean);
}
