/*
 * Tests password login. setUp starts a server, registers MOBILE with PASSWORD and clears the kept
 * user, so each test starts logged out. The login helper fills both fields, taps login and accepts
 * the agreement dialog that the tap opens. Each test then checks whether the screen closes,
 * DKApplication's login state, or the toast.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.user.ui.login.LoginActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Password login against the backend stand-in: a registered user signs in and is kept by the
 * user manager; an empty password is refused on the screen, a wrong one by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String MOBILE = "13912345678";
    private static final String PASSWORD = "abc123";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        UserHost.register(server, MOBILE, PASSWORD);
        // Clears any user kept from an earlier test in the same process, so isLogin reflects only
        // this test's login.
        DKApplication.resetUserInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity login(String password) {
        LoginActivity activity = AppHost.start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.et_passwd)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        // The first tap asks to accept the user agreement; accepting goes on with the login.
        AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.tv_yes).performClick();
        return activity;
    }

    @Test
    public void loginWithPasswordKeepsTheUser() throws Exception {
        LoginActivity activity = login(PASSWORD);

        assertTrue(AppHost.waitFor(activity::isFinishing, 5000));
        assertTrue(DKApplication.isLogin());
        // A non-empty token shows the server's login answer was stored, not just the login flag.
        assertTrue(DKApplication.getToken() != null && !DKApplication.getToken().isEmpty());
    }

    @Test
    public void emptyPasswordIsRefusedOnTheScreen() throws Exception {
        LoginActivity activity = login("");

        // The refusal is made on the screen, so a fixed 300 ms wait is enough before reading the
        // latest toast.
        AppHost.waitFor(() -> false, 300);
        assertEquals("6-20数字、字母、符号，不允许特殊符号`'\\“ 空格等", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(DKApplication.isLogin());
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() throws Exception {
        LoginActivity activity = login("abc1234");

        // abc1234 passes the screen's format check but differs from PASSWORD, so it is the
        // server's refusal toast that is awaited.
        assertTrue(AppHost.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(activity.isFinishing());
        assertFalse(DKApplication.isLogin());
    }
}
