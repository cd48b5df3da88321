package cn.zero.aop;

import android.app.Activity;

import cn.tellazo.ali.IUserManager;
import cn.tellazo.dklibrary.ArouterConstant;
import cn.zero.lib.CheckLogin;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Advice of the methods marked CheckLogin: the method runs only for a signed-in user; anyone else
 * gets the login screen instead. The build weaves it (and the other aspects here) into the
 * compiled classes; the classes that call aspectOf() themselves are woven already.
 */
@Aspect
public class CheckLoginAspect {

    private static final CheckLoginAspect INSTANCE = new CheckLoginAspect();

    public static CheckLoginAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * The classes whose marked methods hand their join points to these aspects in their own code.
     */
    @Pointcut("within(cn.tellazo.user.IUserManagerImpl) || within(cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleActivity)"
            + " || within(cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleAdapter$1)"
            + " || within(cn.tellazo.operation.in_wall_move_door.set_cabinet_params.InwallCabinetParamsActivity)"
            + " || within(cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment)"
            + " || within(cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment)"
            + " || within(cn.tellazo.customroom.ui.custom_room.common.menu.ZHCabinetColorFragment)"
            + " || within(cn.tellazo.customroom.ui.custom_room.CustomRoomBaseActivity)"
            + " || within(cn.tellazo.customroom.ui.custom_room.ttm.TTMWebActivity)"
            + " || within(cn.tellazo.customroom.widget.dialog.RecommendCaseApplyDialog)"
            + " || within(com.symemex.design.mvp.ui.main.InspiringFragment)"
            + " || within(com.symemex.design.mvp.ui.promotion.Promotion2Activity)"
            + " || within(com.symemex.design.widget.dialog.PromoteInfoDialog)")
    public void wovenByHand() {
    }

    @Around("execution(* *(..)) && @annotation(checkLogin) && !cn.zero.aop.CheckLoginAspect.wovenByHand()")
    public Object CheckLoginProccess(ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws Throwable {
        if (userManager().isLogin()) {
            return joinPoint.proceed();
        }
        toLogin(joinPoint, checkLogin.requesrCode());
        return null;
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
