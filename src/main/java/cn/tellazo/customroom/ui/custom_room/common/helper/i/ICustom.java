package cn.tellazo.customroom.ui.custom_room.common.helper.i;

import android.content.Context;
import android.view.View;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.SGB;

import java.util.List;

/**
 * Builds the views of a cabinet from its scheme: the cells, the side boards and the products.
 */
public interface ICustom {

    /**
     * Reads the scheme the screen was opened with.
     */
    void initParams();

    /**
     * Lays out the area (hole, walls) the cabinet stands in.
     */
    void setCustomArea();

    void setCabinet();

    void addCustomLayout(VerticalBoardLayout mLlContainer, List<SchemeSchemesBean> mDataModel, List<CustomLayout> mRoomLayouts);

    void setBoardBg(CustomLayoutParent parent, String resource);

    void addWcbView(VerticalBoardLayout mLlContainer, List<SchemeProductsBean> mDataModel, List<SGB> mWcbViewList);

    void addNcb(VerticalBoardLayout mLlContainer, List<SchemeProductsBean> mSchemePcb, List<SGB> mNcbViewList);

    View getView(Context context, SchemeProductsBean mParams);

    /**
     * The board or good selected now, or null.
     */
    View getClickView();
}
