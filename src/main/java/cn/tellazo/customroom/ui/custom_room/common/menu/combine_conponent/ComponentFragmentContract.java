/*
 * Pairs the combined-component menu with its presenter. The presenter loads the data, and the view
 * receives the list or, through BaseView, an error.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.combine_conponent;

import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.List;

/**
 * 组合组件接口定义
 */
public interface ComponentFragmentContract {

    interface View extends BaseView {
        /**
         * The combined components loaded for the menu.
         */
        void getCombineComponentSuccess(List<PopBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Starts a load whose result reaches the attached View.
         */
        void getCombineComponent();
    }
}
