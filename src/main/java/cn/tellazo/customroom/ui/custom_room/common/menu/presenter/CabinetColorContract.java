/*
 * Pairs the cabinet color view callbacks with a presenter type bound to that view.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.presenter;

import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryParent;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.List;

/**
 * 接口定义
 */
public interface CabinetColorContract {

    interface View extends BaseView {

        void showColorCategory(List<DoorColorCategoryParent> category_list, boolean success);

        /**
         * Receives a flat list mixing '#'-prefixed category title rows with color rows; isEmpty is
         * true when nothing is shown or the request failed.
         */
        void setColorList(List<PopBean> list, boolean isEmpty);

        void setCabinetDoorColor(List<PopBean> list, boolean isEmpty);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
