/*
 * Carries out the login network calls for Contract.View. Each call gets an observable from
 * UserServiceFactory, maps it with HttpResultFunc or HttpResultFunc2, composes DialogShowFunc with
 * the view, and subscribes. The token flows copy the token onto user_info, save it with
 * DKApplication.saveUserInfo, and then report loginSuccess or bindPhone. All of this uses the
 * shared `view` field, which attachView sets and detachView clears, so calls are meant to run
 * between the two.
 */
package cn.tellazo.user.ui.login;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.dklibrary.throwable.LocalException;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.TokenResult;

public class Presenter implements Contract.Presenter {
    /**
     * The only state; it is read inside asynchronous callbacks, so its value when a response
     * arrives is what gets notified.
     */
    private Contract.View view;

    @Override
    public void attachView(@NonNull Contract.View v) {
        this.view = v;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void login(String phone, String password) {

        // The view is passed to the factory as well as to DialogShowFunc.
        UserServiceFactory.appLogin(phone, password,view)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(tokenResult -> {
                    User userInfo = tokenResult.user_info;
                    // The token is set on the user before saving, so the stored profile carries
                    // the session token.
                    userInfo.setToken(tokenResult.token);
                    DKApplication.saveUserInfo(userInfo,true);
                    view.loginSuccess();
                },e->view.error(e));
    }

    @Override
    public void loginPhone(String phone, String code) {
        UserServiceFactory.loginPhone(phone, code)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(tokenResult -> {
                    User userInfo = tokenResult.user_info;
                    userInfo.setToken(tokenResult.token);

                    DKApplication.saveUserInfo(userInfo,true);
                    // Unlike login, this flow checks for a detached view before calling back.
                    if (view != null) view.loginSuccess();
                },e->{ if (view != null) view.error(e); });
    }

    @Override
    public void thirdLogin(String uid, String platform, String token, String expiresIn, String nickname, String icon, String openId,String invoteCode) {
        // Of the arguments, uid and invoteCode are not passed to the factory call.
        UserServiceFactory.thirdLogin(platform, token, expiresIn, nickname, icon, openId, view)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(tokenResult -> {


                    User userInfo = tokenResult.user_info;
                    userInfo.setToken(tokenResult.token);

                    DKApplication.saveUserInfo(userInfo,true);
                    // A valid mobile completes the login; otherwise the user is saved and then
                    // sent to bind a phone.
                    if (StringUtil.isValid(userInfo.getMobile()))
                        view.loginSuccess();
                    else
                    view.bindPhone();
                },e->view.error(e));
    }

    @Override
    public void setPushId(String jpushCode) {
        // The platform is sent as the literal "android" together with the push id.
        UserServiceFactory.setPushId(jpushCode, "android", view)
                .map(new HttpResultFunc2<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(o -> view.onSetPushId(), e -> view.error(e));
    }


    @Override
    public void checkCode(String invoteCode) {
        UserServiceFactory.checkCode(invoteCode, view)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(o -> view.checkResultSuccess(invoteCode), e -> view.error(e));
    }


    /**
     * 获取手机验证码
     */
    @Override
    public void sendSms(String type, String phone) {
        // Null or empty input gets its own message before the format check, and neither failure
        // makes a request.
        if (phone == null || phone.length() == 0) {
            view.error(new LocalException("手机号不能为空"));
            return;
        }
        if (!StringUtil.checkPhone(phone)) {
            view.error(new LocalException("手机号格式错误"));
            return;
        }
        UserServiceFactory.sendSms(type, phone)
                .map(new HttpResultFunc2<>())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(baseResponseBody -> view.getSmsCodeSuccess(), e -> view.error(e));
    }

    /**
     * Saves the TokenResult the caller passes in, not the useCode response, and only after the
     * server has accepted the code.
     */
    public void useCode(TokenResult result, String code) {
        UserServiceFactory.useCode(code, view)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(view))
                .subscribe(o -> {
                        User userInfo = result.user_info;
                        userInfo.setToken(result.token);

                        DKApplication.saveUserInfo(userInfo,true);

                        if (StringUtil.isValid(userInfo.getMobile()))
                            view.loginSuccess();
                        else
                        view.bindPhone();
                }, e -> view.error(e));
    }
}
