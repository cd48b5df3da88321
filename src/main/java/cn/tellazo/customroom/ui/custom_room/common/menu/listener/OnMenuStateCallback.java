/*
 * Contract for objects that accept an OnStateListener to report menu state.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

public interface OnMenuStateCallback {
    void setMenuStateCallback(OnStateListener onStateListener);
}
