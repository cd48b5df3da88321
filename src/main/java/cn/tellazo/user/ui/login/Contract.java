package cn.tellazo.user.ui.login;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Contract between the login screens (password, phone code, third party) and their presenter.
 */
public interface Contract {

    interface View extends BaseView {
        void loginSuccess();

        void getSmsCodeSuccess();

        /**
         * A third-party account without a phone number must bind one.
         */
        void bindPhone();

        void onSetPushId();

        void checkResultSuccess(String invoteCode);
    }

    interface Presenter extends BasePresenter<View> {
        void login(String phone, String password);

        void loginPhone(String phone, String code);

        void thirdLogin(String uid, String platform, String token, String expiresIn, String nickname, String icon, String openId, String invoteCode);

        void setPushId(String jpushCode);

        void checkCode(String invoteCode);

        void sendSms(String type, String phone);
    }
}
