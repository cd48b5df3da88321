/*
 * Declares the move-door color view callbacks and a presenter type bound to that view.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.presenter;

import cn.tellazo.customroom.pojo.remote.category.ColorWithTypeList;
import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryParent;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.List;

/**
 * 接口定义
 */
public interface MoveDoorColorContract {

    interface View extends BaseView {

        void showColorCategory(List<DoorColorCategoryParent> category_list, boolean success);

        /**
         * Receives nonempty color groups, the default color, the visible inlay colors and the
         * default inlay color; all four are null after a failed request.
         */
        void setColorList(List<ColorWithTypeList.ColorWithType> colorList, PopBean defaultColor, List<PopBean> inlayList, PopBean defaultInlayColor);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
