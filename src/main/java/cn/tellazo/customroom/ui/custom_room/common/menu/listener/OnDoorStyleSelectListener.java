/*
 * Listener contract that reports a chosen door style as a DoorStyleBean.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

import cn.tellazo.customroom.widget.popup.modules.pop.DoorStyleBean;

public interface OnDoorStyleSelectListener extends onSelectListener{

    void onDoorStyleSel(DoorStyleBean doorStyleBean);
}
