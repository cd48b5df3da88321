/*
 * Declares the contract for the colour category screen: a presenter that reloads the category
 * list, and the view that it reports results to.
 */
package com.symemex.design.mvp.ui.color.category;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import com.symemex.design.bean.ColorCategoryList;

public interface CategoryContract {

    interface Presenter extends BasePresenter<View> {

        void onRefresh();

    }

    interface View extends BaseView {

        void showInfo(ColorCategoryList bean, boolean refresh);

        /**
         * Callers pass 0 when loading failed and 1 when the list came back empty.
         */
        void showDataEmpty(int error);

        void delSuccess(ColorCategoryList.ColorCategory category);

        void saveSuccess();
    }

}
