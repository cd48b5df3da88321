package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

/**
 * Called with the item the user picked in a menu.
 */
public interface onSelectListener {
    void onSelect(PopBean bean);
}
