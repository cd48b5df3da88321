/*
 * Adds nothing to BaseRightNavigationFragment and inherits all of its behaviour.
 */
package cn.tellazo.customroom.ui.custom_room.cloakroom;

import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;

public class RightNavigationFragment extends BaseRightNavigationFragment {


}
