/*
 * Calls the login and VIP advice directly, with join points built by hand instead of woven calls.
 * TARGET describes the execution of target, and joinPoint wraps it in a closure whose run
 * increments runs. A count of 0 therefore shows that the aspect never proceeded. setUp builds a
 * plain activity to start screens from and registers three ARouter routes: the test user manager
 * as the provider and the two screens as activities. Each test sets the user manager's static
 * state, runs one advice and checks the next intent the activity started.
 */
package cn.zero.aop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.tellazo.ali.IUserManager;
import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.pojo.user.UserStatusBean;
import cn.zero.lib.CheckLogin;
import cn.zero.lib.CheckVip;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.host.AppHost;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login and VIP checks refuse: the marked method doesn't run, and the login or VIP purchase
 * screen opens instead. The user manager and the two screens are registered as ARouter routes.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAspectsTest {

    private static final JoinPoint.StaticPart TARGET;

    static {
        Factory factory = new Factory("CheckAspectsTest.java", CheckAspectsTest.class);
        // The signature reads: modifiers "1", name target, declaring type Activity, no parameters,
        // names or exceptions, and a void return. The final 1 is the source line.
        TARGET = factory.makeSJP("method-execution", factory.makeMethodSig("1", "target",
                "android.app.Activity", "", "", "", "void"), 1);
    }

    public static class LoginScreen extends Activity {
    }

    public static class VipScreen extends Activity {
    }

    /**
     * Stands in for the app's user manager; the tests set who is signed in and the status the
     * server reports.
     */
    public static class TestUserManager implements IUserManager<Object> {
        /**
         * These are static because ARouter creates the provider from its class, so the tests can't
         * reach the instance. Each test sets them before calling the advice.
         */
        static boolean signedIn;
        static int status;

        @Override
        public void init(Context context) {
        }

        @Override
        public boolean isLogin() {
            return signedIn;
        }

        @Override
        public Object getUserInfo() {
            return null;
        }

        @Override
        public void saveUserInfo(Object userBean, boolean isLogin) {
        }

        @Override
        public void resetUserInfo() {
        }

        @Override
        public void registerPhone(Activity context, String openID, UserCallBack userCallBack) {
        }

        @Override
        public void checkSoftPermissions(CheckVipCallback callback) {
            // Answers synchronously with whatever status the test set.
            callback.onCheckResult(status);
        }

        @Override
        public String getToken() {
            return null;
        }

        @Override
        public int getUserId() {
            return 0;
        }
    }

    /**
     * JUnit makes a new instance for each test, so the count starts at 0.
     */
    private int runs;

    /**
     * The marked method belongs to an activity, as in the app; the aspects open screens from it.
     */
    private Activity activity;

    @CheckLogin
    @CheckVip(demandType = 10087)
    public void target() {
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        // ARouter must be initialised with the application before route groups can be added.
        ARouter.init(RuntimeEnvironment.getApplication());
        // The route is keyed by the same path constant the aspects navigate to, so the lookup
        // resolves to TestUserManager.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(ArouterConstant.USER_MANAGER,
                RouteMeta.build(RouteType.PROVIDER, TestUserManager.class, ArouterConstant.USER_MANAGER, "Iuser", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put(ArouterConstant.User.LOGIN,
                    RouteMeta.build(RouteType.ACTIVITY, LoginScreen.class, ArouterConstant.User.LOGIN, "user", null, -1, Integer.MIN_VALUE));
            atlas.put(IUserManager.CHECK_SOFT_PERMISSIONS,
                    RouteMeta.build(RouteType.ACTIVITY, VipScreen.class, IUserManager.CHECK_SOFT_PERMISSIONS, "user", null, -1, Integer.MIN_VALUE));
        });
    }

    private ProceedingJoinPoint joinPoint() {
        // The state array carries the activity and then the join point. The returned
        // ProceedingJoinPoint's proceed calls run.
        return new AroundClosure(new Object[]{activity, Factory.makeJP(TARGET, activity, activity)}) {
            @Override
            public Object run(Object[] args) {
                runs++;
                return null;
            }
        }.linkClosureAndJoinPoint(69648);
    }

    /** ARouter hands a navigation to the interceptors on another thread, then starts it on the main one. */
    private Intent nextStartedActivity() throws InterruptedException {
        // The result of the wait is ignored. If nothing starts within 5 s, getNextStartedActivity
        // returns null and the caller's getComponent throws. The peek leaves the intent in place,
        // while get consumes it.
        AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signedOutUserGetsTheLoginScreenInsteadOfTheMethod() throws Throwable {
        TestUserManager.signedIn = false;

        // The annotation is read by reflection from target, so the advice gets the same instance
        // that a woven call would pass.
        CheckLogin checkLogin = getClass().getDeclaredMethod("target").getAnnotation(CheckLogin.class);
        CheckLoginAspect.aspectOf().CheckLoginProccess(joinPoint(), checkLogin);

        assertEquals(0, runs);
        assertEquals(LoginScreen.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nonVipGetsThePurchaseScreenInsteadOfTheMethod() throws Throwable {
        TestUserManager.signedIn = true;
        TestUserManager.status = UserStatusBean.STATUS_COMMON;

        CheckVip checkVip = getClass().getDeclaredMethod("target").getAnnotation(CheckVip.class);
        CheckVipAspect.aspectOf().checkVipProcess(joinPoint(), checkVip);

        assertEquals(0, runs);
        Intent purchase = nextStartedActivity();
        assertEquals(VipScreen.class.getName(), purchase.getComponent().getClassName());
        // The extra must carry the annotation's demandType. A default of 0 makes a missing extra
        // fail the assertion.
        assertEquals(10087, purchase.getIntExtra("demandType", 0));
    }
}
