/*
 * Pairs a presenter that pages a color list through refresh and load-more with a view that
 * receives each page, the empty and end-of-list states, a finish signal with its success flag, and
 * delete confirmations.
 */
package com.symemex.design.mvp.presenter;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import com.symemex.design.bean.ColorList;

public interface ColorManagerContract {
    interface Presenter extends BasePresenter<View> {
        void onRefresh();

        void loadMore();
    }

    interface View extends BaseView {

        void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess);

        void showInfo(ColorList colorList, boolean isRefresh);

        void showAccountEmpty(int noDataResource);

        void showLoadMoreEnd();

        void refreshInfo();

        void delSuccess(ColorList.ColorInfo colorInfo);
    }
}
