/*
 * Listener contract notified with the new goods type string when it changes.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

public interface OnZhgGodsTypeChangeListener {
    void onGodsTypeChange(String gods_type);
}
