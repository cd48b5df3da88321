/*
 * Pairs a view that shows a User with a presenter that loads it, typed to that view through
 * BasePresenter.
 */
package com.symemex.design.mvp.ui.main;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.pojo.user.User;

public interface MineContract {
    interface View extends BaseView {
        void showUserInfo(User response);

    }

    interface Presenter extends BasePresenter<MineContract.View> {
        void loadUserInfo();

    }
}
