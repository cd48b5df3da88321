/*
 * Adds nothing to BaseRightNavigationFragment, so its inherited behavior is used unchanged.
 */
package cn.tellazo.customroom.ui.custom_room.move_door;

import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;

public class MoveDoorRightNavigationFragment extends BaseRightNavigationFragment {

}
