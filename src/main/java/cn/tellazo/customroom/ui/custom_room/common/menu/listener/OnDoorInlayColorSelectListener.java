/*
 * Callback contract for a chosen inlay color, passing the selected PopBean and a flag saying
 * whether the following list should refresh.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

public interface OnDoorInlayColorSelectListener extends WithHideFragmentListener {
    /**
     * 硬装颜色选择回调
     *
     * @param dkExtras          当前选择的颜色
     */
    void onDoorInlayColorSel(PopBean dkExtras, boolean isReFreshNextList);
}
