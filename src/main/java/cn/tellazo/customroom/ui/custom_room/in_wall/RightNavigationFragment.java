/*
 * Reuses the shared right-hand navigation panel for the in-wall screen, hiding only the
 * cabinet-colour entry after the base setup runs.
 */
package cn.tellazo.customroom.ui.custom_room.in_wall;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;

public class RightNavigationFragment extends BaseRightNavigationFragment {
    @Override
    protected void init() {
        super.init();
        goneViews(R.id.custom_right_nav_cabinet_color);
    }
}
