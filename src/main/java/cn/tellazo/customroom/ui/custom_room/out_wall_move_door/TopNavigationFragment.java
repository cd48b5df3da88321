/*
 * Top navigation for this screen, using the shared base behavior unchanged.
 */
package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseTopNavigationFragment;

public class TopNavigationFragment extends BaseTopNavigationFragment {
}
