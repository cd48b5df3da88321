/*
 * Declares the view callback for grouped color lists with an empty flag, and a presenter type
 * bound to that view.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.presenter;

import cn.tellazo.customroom.pojo.remote.category.ColorWithTypeList;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.List;

/**
 * 接口定义
 */
public interface ZHColorContract {

    interface View extends BaseView {

        void setColorList(List<ColorWithTypeList.ColorWithType> colorList, boolean isEmpty);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
