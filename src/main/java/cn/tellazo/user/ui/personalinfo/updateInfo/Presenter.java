/*
 * Handles nickname and password changes for a Contract.View that must be attached before either
 * call, since both use the view for the progress dialog, lifecycle binding and callbacks. Each
 * request is unwrapped by HttpResultFunc2, shown with DialogShowFunc and tied to the view's
 * lifecycle; success calls the matching view method and failure goes to view.error.
 */
package cn.tellazo.user.ui.personalinfo.updateInfo;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.dklibrary.throwable.LocalException;
import cn.tellazo.user.api.UserServiceFactory;

import java.security.NoSuchAlgorithmException;

/**
 * Sends a new nickname or a new password (as MD5, like the login) to the server.
 */
public class Presenter implements Contract.Presenter {

    private Contract.View view;

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After this, a call to changeUsername or changePasswd throws a NullPointerException at
        // view.
        view = null;
    }

    @Override
    public void changeUsername(String nickname) {
        UserServiceFactory.changeUsername(nickname)
                .map(new HttpResultFunc2<>())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(body -> view.changeUsernameSuccess(), e -> view.error(e));
    }

    /**
     * The server takes the new password alone; the old one is checked on the screen only.
     */
    @Override
    public void changePasswd(String oldPasswd, String newPasswd) {
        // A 5-character password is refused locally while 6 passes; a null newPasswd throws here.
        if (newPasswd.length() < 6) {
            view.error(new LocalException("密码长度不足6位"));
            return;
        }
        String md5;
        try {
            // Only the result of getMD5 is sent; a NoSuchAlgorithmException becomes a local error
            // and no request is made.
            md5 = Md5SaltUtil.getMD5(newPasswd);
        } catch (NoSuchAlgorithmException e) {
            view.error(new LocalException("加密失败"));
            return;
        }
        UserServiceFactory.changePassword(md5)
                .map(new HttpResultFunc2<>())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(body -> view.changePasswdSuccess(), e -> view.error(e));
    }
}
