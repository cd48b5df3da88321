/*
 * Pairs a presenter that refreshes and pages a scheme list with a view that receives category
 * tabs, each page of items, completion flags with success, an end-of-list notice and an empty
 * state; refreshInfo is also declared.
 */
package com.symemex.design.mvp.presenter;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import com.symemex.design.bean.SchemeCategoryList;
import com.symemex.design.bean.ShowSchemeList;

import java.util.List;

public interface InspiringContract {
    interface Presenter extends BasePresenter<View> {
        void onRefresh();

        void onLoadMore();
    }

    interface View extends BaseView {

        void showCategoryTab(List<SchemeCategoryList.SchemeCategory> schemeCategories);

        void showInfo(List<ShowSchemeList.ShowScheme> showSchemesList, boolean isRefresh);

        void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess);

        void refreshInfo();

        void showLoadMoreEnd();

        void showDataEmpty(int noDataResource);
    }
}
