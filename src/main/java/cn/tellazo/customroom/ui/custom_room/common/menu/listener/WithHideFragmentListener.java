package cn.tellazo.customroom.ui.custom_room.common.menu.listener;

/**
 * A select listener that can also be asked to hide the menu that reports to it.
 */
public interface WithHideFragmentListener extends onSelectListener {
    void hideFragment();
}
