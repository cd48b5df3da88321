package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

/**
 * Told when a menu closes, so the button that opened it can go back to its unchecked state.
 */
public interface OnStateListener {
    void resetStatue();
}
