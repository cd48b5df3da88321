/*
 * Declares how the history list fragment and its presenter talk: the presenter offers refresh and
 * load-more, and reports each result back through the view callbacks.
 */
package com.symemex.design.mvp.ui.purchase.history;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import com.symemex.design.bean.HistoryList;

public interface HistoryContract {
    interface View extends BaseView {
        /**
         * 显示历史记录
         * @param historyList
         * @param isRefresh
         */
        void showHistory(HistoryList historyList, boolean isRefresh);

        /**
         * 显示加载更多结束
         */
        void showLoadMoreEnd();

        /**
         * 显示空的历史记录
         * @param state
         */
        void showHistoryEmpty(int state);

        /**
         * Called after every request ends; isRefresh tells whether it loaded the first page and
         * isSuccess whether it succeeded.
         */
        void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess);

        /**
         * Starts a fresh load from the first page.
         */
        void refreshInfo();
    }


    interface Presenter extends BasePresenter<HistoryContract.View> {
        /**
         * 下拉刷新
         */
       void onRefresh();

        /**
         * 加载更多
         */
        void loadMore();


    }


}
