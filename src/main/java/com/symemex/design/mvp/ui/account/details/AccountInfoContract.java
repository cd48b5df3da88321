/*
 * Contract between the account form and its presenter: the presenter takes save requests, and the
 * view is told to finish once a save succeeds.
 */
package com.symemex.design.mvp.ui.account.details;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

public interface AccountInfoContract {

    interface View extends BaseView {
        void saveInfoFinish();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * missionType receives the remark text from the activity; an expirationDate of 0 means
         * none was chosen.
         */
        void saveInfo(int userId, String phone,  String name,String missionType, long expirationDate);
    }
}
