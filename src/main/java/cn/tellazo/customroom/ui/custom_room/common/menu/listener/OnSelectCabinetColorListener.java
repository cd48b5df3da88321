package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

/**
 * Cabinet colour menus report the picked colour and whether the menu stays shown.
 */
public interface OnSelectCabinetColorListener extends onSelectListenerSpecial {
    void onSelectCabinetColor(PopBean bean, boolean isShow);
}
