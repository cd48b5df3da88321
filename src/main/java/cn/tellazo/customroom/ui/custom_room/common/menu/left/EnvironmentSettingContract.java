/*
 * Declares the view and presenter contract for the environment settings screen. The view receives
 * data for either its top list or its bottom list, chosen by the isTop flag, and hides the
 * matching progress bar.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.left;

import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.List;

public interface EnvironmentSettingContract {
    interface View extends BaseView {

        /**
         * 展示请求的数据
         *
         * @param isTop 是否是顶部展示
         * @param list  展示的数据
         */
        void showData(boolean isTop, List<PopBean> list);

        /**
         * 隐藏进度条
         *
         * @param isTop 是否是顶部展示
         */
        void hideLoadProgress(boolean isTop);

    }

    interface Presenter extends BasePresenter<View> {

    }

}
