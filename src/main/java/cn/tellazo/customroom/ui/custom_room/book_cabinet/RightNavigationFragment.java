/*
 * Adapts the shared right-hand navigation to this cabinet: it relabels two menu entries, hides the
 * door-style entry and maps each click handler to its own menu constant for setShowMenuFragment.
 */
package cn.tellazo.customroom.ui.custom_room.book_cabinet;

import android.view.View;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;

public class RightNavigationFragment extends BaseRightNavigationFragment {

    @Override
    protected void init() {
        super.init();
        //tv_menu_func 改为结构，隐藏开门入口
        tvMenuFunc.setText("结构");
        tvMenuDooColor.setText("门花色");
        goneViews(R.id.custom_right_nav_door_style);

    }

    // 柜体（组件模块）
    @Override
    protected void onComponentsClicked(View view) {
        // Each handler here passes its own constant, so a click opens the matching menu panel in
        // the base fragment.
        setShowMenuFragment(ZH_COM_MODULE, view);

    }

    //开门
    @Override
    protected void onDoorStyleClicked(View view) {
        setShowMenuFragment(ZH_OPEN_DOORS, view);

    }

    //门花色
    @Override
    protected void onDoorColorClicked(View view) {
        setShowMenuFragment(ZH_CABINET_DOOR_COLOR, view);

    }


}
