package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

/**
 * A select listener with a second callback for the special (door) colour pick.
 */
public interface onSelectListenerSpecial extends onSelectListener {
    void onSpecialSelect(PopBean bean);
}
