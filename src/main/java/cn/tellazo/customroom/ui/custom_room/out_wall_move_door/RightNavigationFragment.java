/*
 * Uses the shared right-side navigation, then hides the cabinet-color entry once the base init has
 * run.
 */
package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;

public class RightNavigationFragment extends BaseRightNavigationFragment {
    @Override
    protected void init() {
        super.init();
        goneViews(R.id.custom_right_nav_cabinet_color);
    }
}
