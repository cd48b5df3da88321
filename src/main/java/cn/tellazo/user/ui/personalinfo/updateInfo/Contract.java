package cn.tellazo.user.ui.personalinfo.updateInfo;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Contract of the screen that changes the nickname or the password.
 */
public interface Contract {

    interface View extends BaseView {
        void changeUsernameSuccess();

        void changePasswdSuccess();

        void verifyPasswdSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void changeUsername(String nickname);

        void changePasswd(String oldPasswd, String newPasswd);
    }
}
