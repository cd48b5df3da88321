/*
 * Declares the ARouter provider contract for user state: whether a user is logged in, and saving,
 * reading and resetting a user object of type T with its token and id. It also covers phone
 * registration, which reports through UserCallBack, and checkSoftPermissions, which reports an int
 * through CheckVipCallback; the constants are route path strings.
 */
package cn.tellazo.ali;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 提供用户的保存、获取、重置、验证
 */
public interface IUserManager<T> extends IProvider {
    String PATH = "/Iuser/user_manager";
    String LOGIN = "/user/LoginActivity";
    String PHONE_LOGIN = "/user/AuthPhoneLoginActivity";
    String CHECK_SOFT_PERMISSIONS = "/user/CheckSoftPermissionsActivity";
    boolean isLogin();

    T getUserInfo();

    void saveUserInfo(T userBean, boolean isLogin);

    void resetUserInfo();

    void registerPhone(Activity context, String openID, UserCallBack userCallBack);

    void checkSoftPermissions(CheckVipCallback callback);

    String getToken();

    int getUserId();

    interface UserCallBack {
        void onFinish(boolean hasRegistered);
    }

    interface CheckVipCallback {
        void onCheckResult(int isVip);
    }
}
