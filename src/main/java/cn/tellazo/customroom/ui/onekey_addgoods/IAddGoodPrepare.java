/*
 * Lets a one-step goods filler add its views to the screen and remove them, show or hide itself,
 * take the goods of a category, and put goods into a board layout for a scheme.
 */
package cn.tellazo.customroom.ui.onekey_addgoods;

import android.view.View;

import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;

/**
 * Prepares the goods that are put into a standard wardrobe in one step.
 */
public interface IAddGoodPrepare {

    void addView(View view);

    void removeView(View view);

    void setVisibility(int visibility);

    void bindAllItem(ColorList<ItemClassifys> itemList, String category);

    void releaseView(View view);

    void addGoods(VerticalBoardLayout containerLayout, SchemesBean schemeSchemesBean);
}
