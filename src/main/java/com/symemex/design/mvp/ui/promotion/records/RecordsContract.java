/*
 * Declares both sides of a paged record list. The presenter is driven by onRefresh and loadMore,
 * and pushes each page, empty state or finished load back through the view.
 */
package com.symemex.design.mvp.ui.promotion.records;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.List;

public interface RecordsContract {
    interface View extends BaseView{
        void showHistory(List list, boolean isRefreshing);

        void showLoadMoreEnd();

        void showHistoryEmpty(int pageIndex);

        void refreshOrLoadFinish(boolean b, boolean success);

        void refreshInfo();
    }

    interface Presenter extends BasePresenter<View> {
        void onRefresh();

        void loadMore();
    }
}
