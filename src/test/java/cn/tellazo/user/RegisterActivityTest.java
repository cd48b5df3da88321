/*
 * Tests registration through the three steps of one screen against a fresh server. setUp does step
 * 1 and finishes once the code field exists. enterCode does step 2 and reports whether the
 * password step opened, and enterPassword does step 3. Tests combine these with the server's code
 * or a wrong one, then check the result code, login state, toasts, or the password field's input
 * type.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.user.ui.register.RegisterActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Registration in its three steps against the backend stand-in; a wrong code and a short password
 * are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static final String MOBILE = "13712345678";

    private BackendServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        activity = AppHost.start(RegisterActivity.class);
        // The condition never holds, so this waits out 100 ms before the first tap.
        AppHost.waitFor(() -> false, 100);
        // Step 1: accept the agreement and ask for a code.
        activity.findViewById(R.id.iv_agreement).performClick();
        // Butter Knife takes the next tap only after the main looper ran once.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText(MOBILE);
        activity.findViewById(R.id.tv_obtain_verification_code).performClick();
        // The code field exists only once step 2 is shown.
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.et_input_code) != null, 5000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Step 2: sends the code; true once the password step is shown. */
    private boolean enterCode(String code) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(code);
        activity.findViewById(R.id.tv_next_step).performClick();
        return AppHost.waitFor(() -> activity.findViewById(R.id.et_input_pwd) != null, 3000);
    }

    /**
     * Types the password and taps the same next button used in step 2; it does not wait, so
     * callers check the outcome themselves.
     */
    private void enterPassword(String password) {
        ((EditText) activity.findViewById(R.id.et_input_pwd)).setText(password);
        activity.findViewById(R.id.tv_next_step).performClick();
    }

    @Test
    public void registerSignsTheNewUserIn() throws Exception {
        assertTrue(enterCode(server.smsCode(MOBILE)));
        enterPassword("abc123");

        assertTrue(AppHost.waitFor(activity::isFinishing, 5000));
        // Besides signing the user in, the screen returns RESULT_OK to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(DKApplication.isLogin());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        // Picks a code sure to differ from the one the server sent: 1111 if it sent 0000,
        // otherwise 0000.
        String wrong = "0000".equals(server.smsCode(MOBILE)) ? "1111" : "0000";

        // The password step must not appear within 3 seconds, and the server's refusal is the
        // latest toast.
        assertFalse(enterCode(wrong));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortPasswordIsRefused() throws Exception {
        assertTrue(enterCode(server.smsCode(MOBILE)));
        enterPassword("abc");

        // The length check runs on the screen, so a fixed 300 ms wait is enough before reading the
        // toast.
        AppHost.waitFor(() -> false, 300);
        assertEquals("密码长度不足6位", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(DKApplication.isLogin());
    }

    @Test
    public void shownPasswordStaysATextField() throws Exception {
        assertTrue(enterCode(server.smsCode(MOBILE)));
        // Idles the main looper after the step change and again after the tap, so the
        // show-password click is taken and its input type change applied before reading.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_isshow_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The input type packs a class and a variation; masking each part checks them separately,
        // here the text class with the visible-password variation.
        int type = ((EditText) activity.findViewById(R.id.et_input_pwd)).getInputType();
        assertEquals(InputType.TYPE_CLASS_TEXT, type & InputType.TYPE_MASK_CLASS);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, type & InputType.TYPE_MASK_VARIATION);
    }
}
