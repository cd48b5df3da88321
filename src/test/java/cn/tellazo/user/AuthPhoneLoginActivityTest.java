/*
 * Covers logging in with an SMS code. setUp starts the server, opens the login screen, enters the
 * number and asks for a code, waiting until the server holds one for it, so each test starts with
 * a code issued. login types a code, taps login and answers yes in the dialog that follows; the
 * tests then read the login state and token from DKApplication.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.user.ui.login.AuthPhoneLoginActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Login with a phone code against the backend stand-in: the sent code signs the user in, another
 * code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthPhoneLoginActivityTest {

    /**
     * The number the code is requested for and looked up by.
     */
    private static final String MOBILE = "13612345678";

    private BackendServer server;
    private AuthPhoneLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        activity = AppHost.start(AuthPhoneLoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(MOBILE);
        activity.findViewById(R.id.get_smscode_tv).performClick();
        // Up to 5000 is allowed for the request to reach the server.
        assertTrue(AppHost.waitFor(() -> server.smsCode(MOBILE) != null, 5000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String code) {
        ((EditText) activity.findViewById(R.id.et_smscode)).setText(code);
        activity.findViewById(R.id.bt_login).performClick();
        // The login tap brings up a dialog; its yes button is what goes on with the login.
        AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.tv_yes).performClick();
    }

    @Test
    public void loginWithTheSentCode() throws Exception {
        // The code the server issued is used, so the login must succeed.
        login(server.smsCode(MOBILE));

        assertTrue(AppHost.waitFor(DKApplication::isLogin, 5000));
        // A stored token goes with the signed-in state.
        assertNotNull(DKApplication.getToken());
    }

    @Test
    public void otherCodeIsRefused() throws Exception {
        // "1111" when the sent code is "0000", otherwise "0000", so the typed code never matches
        // the issued one.
        login("0000".equals(server.smsCode(MOBILE)) ? "1111" : "0000");

        // The refusal arrives as a toast after the server answers, hence the wait.
        assertTrue(AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(DKApplication.isLogin());
    }
}
