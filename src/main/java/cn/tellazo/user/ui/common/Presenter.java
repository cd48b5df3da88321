/*
 * Implements the contract presenter for the phone-based SMS, code check, register, reset-password
 * and bind flows. Most actions first validate their input locally; on a failure they report a
 * LocalException to the attached view and return early. Otherwise they issue a request through
 * UserServiceFactory. Each response goes through HttpResultFunc or HttpResultFunc2 and a
 * DialogShowFunc built on the view, and (except in useCode) through the view's lifecycle binding,
 * before a subscriber calls back into the view. attachView must run before any action, since all
 * of them use view; detachView clears the view and unsubscribes the shared CompositeSubscription.
 */
package cn.tellazo.user.ui.common;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.dklibrary.throwable.LocalException;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.TokenResult;

import java.security.NoSuchAlgorithmException;

import rx.subscriptions.CompositeSubscription;

public class Presenter implements Contact.Presenter {

    /**
     * Set by attachView and nulled by detachView; every action assumes it is non-null when called.
     */
    private Contact.View view;
    /**
     * Unsubscribed in detachView, where the null and isUnsubscribed checks let detachView be
     * called again without unsubscribing twice.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull Contact.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * A null or empty phone is rejected before the format check, so the user sees the emptiness
     * message rather than the format one; on success the view receives the server message together
     * with the phone that was sent.
     */
    @Override
    public void sendSms(String method, String phone) {
        if (phone == null || phone.length() == 0) {
            view.error(new LocalException("手机号不能为空"));
            return;
        }

        if (!StringUtil.checkPhone(phone)) {
            view.error(new LocalException("手机号格式错误"));
            return;
        }

        // HttpResultFunc2 yields a body whose message field is read in the success callback; here
        // the dialog transformer is composed before the lifecycle binding.
        UserServiceFactory.sendSms(method,phone)
                .map(new HttpResultFunc2<>())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(
                        result -> view.sendSmsResult(result.message,phone),
                        e -> view.error(e)
                );
    }

    /**
     * Only the code is checked, for presence and a minimum of 4 characters: "123" fails with the
     * length message, "1234" is sent; type and mobile are forwarded as given.
     */
    @Override
    public void validateCode(String type, String mobile, String code) {
        if (code == null || code.length() == 0) {
            view.error(new LocalException("验证码不能为空"));
            return;
        }

        if (code.length() < 4) {
            view.error(new LocalException("验证码长度不足"));
            return;
        }

        // The lifecycle binding is composed before DialogShowFunc here, the reverse of the order
        // used in the other requests.
        UserServiceFactory.validateCode(type, mobile,code)
                .map(new HttpResultFunc2<>())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(
                        result -> view.validateCodeResult(result.message,mobile,code),
                        e -> view.error(e)
                );
    }

    /**
     * The password must be non-empty and at least 6 characters ("12345" fails, "123456" passes);
     * only its Md5SaltUtil.getMD5 value is sent, along with mobile and code.
     */
    @Override
    public void register(String mobile, String code, String pwd, String pdid) {
        if (pwd == null || pwd.length() == 0) {
            view.error(new LocalException("密码不能为空"));
            return;
        }

        if (pwd.length() < 6) {
            view.error(new LocalException("密码长度不足6位"));
            return;
        }

        // If the digest algorithm is unavailable, no request is made and the view gets a local
        // error instead.
        String md5;
        try {
            md5 = Md5SaltUtil.getMD5(pwd);
        } catch (NoSuchAlgorithmException e) {
            view.error(new LocalException("加密失败"));
            return;
        }

        // HttpResultFunc unwraps the response into a TokenResult carrying both user_info and
        // token.
        UserServiceFactory.register(mobile,code,md5)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<TokenResult>() {
                    // Shows the success message first, then copies the token onto the returned
                    // user before saving it through DKApplication.saveUserInfo with true as the
                    // second argument.
                    @Override
                    public void _next(TokenResult tokenResult) {
                        view.success("注册成功");

                        User userInfo = tokenResult.user_info;
                        userInfo.setToken(tokenResult.token);
                        DKApplication.saveUserInfo(userInfo,true);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    /**
     * Same password rules and hashing as register, but the result is a plain body whose message
     * becomes the success text, and no user data is stored.
     */
    @Override
    public void resetPassword(String mobile, String code, String pwd) {
        if (pwd == null || pwd.length() == 0) {
            view.error(new LocalException("密码不能为空"));
            return;
        }

        if (pwd.length() < 6) {
            view.error(new LocalException("密码长度不足6位"));
            return;
        }

        String md5;
        try {
            md5 = Md5SaltUtil.getMD5(pwd);
        } catch (NoSuchAlgorithmException e) {
            view.error(new LocalException("加密失败"));
            return;
        }

        UserServiceFactory.resetPassword(mobile,code,md5)
                .map(new HttpResultFunc2())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        view.success(baseResponseBody.message);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    /**
     * Same checks and request shape as resetPassword; on a digest failure the caught exception is
     * passed into the LocalException together with the message.
     */
    @Override
    public void bind(String mobile, String code, String pwd) {
        if (pwd == null || pwd.length() == 0) {
            view.error(new LocalException("密码不能为空"));
            return;
        }

        if (pwd.length() < 6) {
            view.error(new LocalException("密码长度不足6位"));
            return;
        }
        String md5;
        try {
            md5 = Md5SaltUtil.getMD5(pwd);
        } catch (NoSuchAlgorithmException e) {
            view.error(new LocalException(e, "加密失败"));
            return;
        }

        UserServiceFactory.bind(mobile,code,md5)
                .map(new HttpResultFunc2())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        view.success(baseResponseBody.message);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    /**
     * Skips local validation and passes the view to the service along with the code; the response
     * is unwrapped with HttpResultFunc, and on success the caller-supplied successStr is shown
     * rather than a server message. No view.bindToLifecycle() is composed here.
     */
    public void useCode(String successStr,String code){
        UserServiceFactory.useCode(code,view)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(o -> {
                    view.success(successStr);
                },e -> {
                    view.error(e);
                });
    }
}
