/*
 * Adjusts the base right navigation: after the inherited setup it hides the cabinet-color entry,
 * and a door-style click opens the BZ_OPEN_DOORS menu, passing the clicked view.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar;

import android.view.View;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.zero.lib.onSingleClick;

public class RightNavigationFragment extends BaseRightNavigationFragment {

    @Override
    protected void init() {
        super.init();
        goneViews(R.id.custom_right_nav_cabinet_color);
    }


    @onSingleClick(0L)
    @Override
    public void onDoorStyleClicked(View v) {
        setShowMenuFragment(BZ_OPEN_DOORS, v);
    }
}
