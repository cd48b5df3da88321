/*
 * Sets the top bar title and subtitle to match the right-hand menu being shown. Index 1 uses fixed
 * structure text, indexes 2 to 4 load the storage, door-style and door-color strings, and any
 * other index leaves the current text unchanged.
 */
package cn.tellazo.customroom.ui.custom_room.book_cabinet;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseTopNavigationFragment;

public class TopNavigationFragment extends BaseTopNavigationFragment {

    @Override
    public void onRightMenuNavShow(int index) {
        if (index == 1) {
            tvTitle.setText("单元柜体排布 / 结构选配");
            // The subtitle is cleared so that text left by a menu shown earlier does not stay
            // under this title.
            tvSubTitle.setText("");
        } else if (index == 2) {
            tvTitle.setText(getString(R.string.custom_title_storage));
            tvSubTitle.setText(getString(R.string.custom_sub_title_storage));
        } else if (index == 3) {
            tvTitle.setText(getString(R.string.custom_title_door_style));
            tvSubTitle.setText(getString(R.string.custom_sub_title_door_style));
        } else if (index == 4) {
            tvTitle.setText(getString(R.string.custom_title_door_color));
            tvSubTitle.setText(getString(R.string.custom_sub_title_door_color));
        }
    }

}
