package cn.zero.aop;

import android.app.Activity;

import cn.tellazo.ali.IUserManager;
import cn.tellazo.dklibrary.ArouterConstant;
import cn.zero.lib.CheckLogin;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Advice of the methods marked CheckLogin: the method runs only for a signed-in user; anyone else
 * gets the login screen instead.
 */
public class CheckLoginAspect {

    private static final CheckLoginAspect INSTANCE = new CheckLoginAspect();

    public static CheckLoginAspect aspectOf() {
        return INSTANCE;
    }

    public void CheckLoginProccess(ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws Throwable {
        if (userManager().isLogin()) {
            joinPoint.proceed();
        } else {
            toLogin(joinPoint, checkLogin.requesrCode());
        }
    }

    /**
     * The user manager the app registers under ArouterConstant.USER_MANAGER.
     */
    static IUserManager userManager() {
        return (IUserManager) ARouter.getInstance().build(ArouterConstant.USER_MANAGER).navigation();
    }

    /**
     * Opens the login screen, for a result when requestCode is 0 or more.
     */
    static void toLogin(JoinPoint joinPoint, int requestCode) {
        navigation(ARouter.getInstance().build(ArouterConstant.User.LOGIN), joinPoint, requestCode);
    }

    /**
     * Opens a screen from the activity the marked method belongs to when there is one (so a
     * requestCode of 0 or more returns a result to it), else from the application.
     */
    static void navigation(Postcard postcard, JoinPoint joinPoint, int requestCode) {
        Object target = joinPoint.getThis();
        if (target instanceof Activity) {
            postcard.navigation((Activity) target, requestCode);
        } else {
            postcard.navigation();
        }
    }
}
