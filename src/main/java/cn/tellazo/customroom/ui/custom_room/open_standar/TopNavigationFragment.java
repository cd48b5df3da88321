/*
 * Adds nothing to BaseTopNavigationFragment, so every behavior comes from the base class.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar;

import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseTopNavigationFragment;

public class TopNavigationFragment extends BaseTopNavigationFragment {

}
