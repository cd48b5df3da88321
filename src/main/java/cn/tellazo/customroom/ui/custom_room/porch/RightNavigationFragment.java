/*
 * Sets up the porch screen's right navigation bar. It hides the components and clothes entries,
 * relabels the door-colour entry and opens the door-style menu first. Door-style clicks open
 * XGG_OPEN_DOORS and door-colour clicks open ZH_CABINET_DOOR_COLOR.
 */
package cn.tellazo.customroom.ui.custom_room.porch;

import android.view.View;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;

/**
 * 入口的右侧快捷导航栏
 */
public class RightNavigationFragment extends BaseRightNavigationFragment {

    @Override
    protected void init() {
        super.init();

        // Hiding runs after super.init, so the base setup cannot show these entries again within
        // init.
        goneViews(R.id.custom_right_nav_components, R.id.custom_right_nav_clothes);
        tvMenuDooColor.setText("门花色");
    }

    @Override
    public void onShowFirstMenu() {
        //默认显示门款式
        onNavMenuClick(navMenuDoorStyle);
    }

    @Override
    protected void onDoorStyleClicked(View v) {
        setShowMenuFragment(XGG_OPEN_DOORS, v);
    }

    @Override
    protected void onDoorColorClicked(View v) {
        setShowMenuFragment(ZH_CABINET_DOOR_COLOR, v);
    }
}
