/*
 * Declares both sides of the account-list MVP pair. The view receives page results, empty and
 * error states, end-of-list and load-finished signals, and the presenter exposes refresh and
 * load-more.
 */
package com.symemex.design.mvp.ui.account;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import com.symemex.design.bean.UserList;

public interface AccountManagerContract {
    interface View extends BaseView {

        void showAccountInfo(UserList userList, boolean isRefresh);

        void showAccountEmpty(int errorType);

        void showLoadMoreEnd();

        /**
         * isRefresh tells which kind of load ended; isSuccess is false only when the request
         * failed.
         */
        void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess);

        void refreshInfo();
    }

    interface Presenter extends BasePresenter<View> {

        void onRefresh();

        void loadMore();
    }
}
