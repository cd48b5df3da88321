package cn.zero.aop;

import cn.tellazo.ali.IUserManager;
import cn.tellazo.dklibrary.pojo.user.UserStatusBean;
import cn.zero.lib.CheckVip;

import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Advice of the methods marked CheckVip: the method runs only when the server reports the
 * signed-in user as VIP. A signed-out user gets the login screen; any other status opens the VIP
 * purchase screen with the annotation's demandType, which posts E_PayForVip once paid. When the
 * status can't be fetched (-1, already reported to the user), nothing else happens.
 */
@Aspect
public class CheckVipAspect {

    private static final CheckVipAspect INSTANCE = new CheckVipAspect();

    public static CheckVipAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(* *(..)) && @annotation(checkVip) && !cn.zero.aop.CheckLoginAspect.wovenByHand()")
    public Object checkVipProcess(ProceedingJoinPoint joinPoint, CheckVip checkVip) throws Throwable {
        IUserManager userManager = CheckLoginAspect.userManager();
        if (!userManager.isLogin()) {
            CheckLoginAspect.toLogin(joinPoint, -1);
            return null;
        }
        // The status comes back from the server later, so the method runs from the callback.
        userManager.checkSoftPermissions(status -> {
            if (status == UserStatusBean.STATUS_VIP) {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throw CheckVipAspect.<RuntimeException>rethrow(throwable);
                }
            } else if (status != -1) {
                CheckLoginAspect.navigation(ARouter.getInstance().build(IUserManager.CHECK_SOFT_PERMISSIONS)
                        .withInt("demandType", checkVip.demandType()), joinPoint, -1);
            }
        });
        return null;
    }

    /**
     * Lets any throwable of the method leave the callback as it is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
