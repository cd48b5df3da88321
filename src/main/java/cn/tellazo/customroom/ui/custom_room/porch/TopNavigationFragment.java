/*
 * Top navigation bar for the porch screen: it reuses the base bar and hides the recommended button
 * when the layout has one.
 */
package cn.tellazo.customroom.ui.custom_room.porch;

import android.view.View;

import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseTopNavigationFragment;

public class TopNavigationFragment extends BaseTopNavigationFragment {

    @Override
    protected void init() {
        super.init();

        if (ivRecommended != null) {
            ivRecommended.setVisibility(View.GONE);
        }
    }
}
