/*
 * Declares the presenter calls for the phone flows: sending a code, checking it, then registering,
 * resetting a password or binding. It also declares the view callbacks that answer them.
 * sendSmsResult and validateCodeResult carry back the mobile, and the code, along with the
 * message.
 */
package cn.tellazo.user.ui.common;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Contract of the three-step phone flows (register, forget password, bind phone) and their
 * presenter.
 */
public interface Contact {

    interface View extends BaseView {
        void sendSmsResult(String msg, String mobile);

        void validateCodeResult(String msg, String mobile, String code);

        void success(String msg);

        void error(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSms(String method, String phone);

        void validateCode(String type, String mobile, String code);

        /**
         * Only register takes a fourth value, pdid, besides mobile, code and password.
         */
        void register(String mobile, String code, String pwd, String pdid);

        void resetPassword(String mobile, String code, String pwd);

        void bind(String mobile, String code, String pwd);
    }
}
