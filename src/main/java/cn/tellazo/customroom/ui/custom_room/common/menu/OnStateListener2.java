package cn.tellazo.customroom.ui.custom_room.common.menu;

/**
 * State callbacks of a menu fragment: resetButtom when the menu is dismissed from its bottom
 * button, resetStatue when it becomes hidden.
 */
public interface OnStateListener2 {
    void resetButtom();

    void resetStatue();
}
