/*
 * Declares no members of its own, so it behaves exactly as BaseRightNavigationFragment.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand;

import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;

public class RightNavigationFragment extends BaseRightNavigationFragment {
}
