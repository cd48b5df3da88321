/*
 * Reuses the shared top navigation bar for the in-wall screen, calling setAddWallBtnGone with
 * false for indexes 0 and 1 after the base setup.
 */
package cn.tellazo.customroom.ui.custom_room.in_wall;

import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseTopNavigationFragment;

public class TopNavigationFragment extends BaseTopNavigationFragment {

    @Override
    protected void init() {
        super.init();

        setAddWallBtnGone(0, false);
        setAddWallBtnGone(1, false);
    }
}
