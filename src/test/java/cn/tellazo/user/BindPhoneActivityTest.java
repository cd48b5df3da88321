/*
 * Drives the phone-binding screen against a running backend. setUp signs MOBILE in, opens the
 * screen, accepts the agreement, enters NEW_MOBILE and asks for a code, then waits until the code
 * field exists. Each test then types a code through enterCode. The success path adds a password
 * and checks over the API that NEW_MOBILE now signs in. The refusal path checks the toast instead.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.ui.bindphone.BindPhoneActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Binding a phone to the signed-in account in three steps: with the server's code and a password
 * the new phone signs in; a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * The account signed in before binding; NEW_MOBILE is the number bound to it and then used to
     * log in.
     */
    private static final String MOBILE = "13812345672";
    private static final String NEW_MOBILE = "13812345673";

    private BackendServer server;
    private BindPhoneActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
        activity = AppHost.start(BindPhoneActivity.class);
        // The condition never holds, so this waits out the whole 100 ms and its result is ignored
        // before the first tap.
        AppHost.waitFor(() -> false, 100);
        activity.findViewById(R.id.iv_agreement).performClick();
        // Runs the main looper's queued tasks so the agreement click is handled before the phone
        // is typed and a code is requested.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText(NEW_MOBILE);
        activity.findViewById(R.id.tv_obtain_verification_code).performClick();
        // The code field exists only once the screen has moved on to the code step, so failing
        // here means the code request never went through.
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.et_input_code) != null, 5000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean enterCode(String code) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(code);
        activity.findViewById(R.id.tv_next_step).performClick();
        // True only when the password field shows within 3 seconds, meaning the code was accepted;
        // false leaves the screen on the code step.
        return AppHost.waitFor(() -> activity.findViewById(R.id.et_input_pwd) != null, 3000);
    }

    @Test
    public void bindWithTheServerCode() throws Exception {
        assertTrue(enterCode(server.smsCode(NEW_MOBILE)));
        ((EditText) activity.findViewById(R.id.et_input_pwd)).setText("xyz789");
        activity.findViewById(R.id.tv_next_step).performClick();

        assertTrue(AppHost.waitFor(activity::isFinishing, 5000));
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        // Logs in over the API rather than the screen, with NEW_MOBILE and the hashed new
        // password; code 200 shows the account is now reached by the new number.
        assertEquals(200, service.appLogin(NEW_MOBILE, Md5SaltUtil.getMD5("xyz789")).toBlocking().single().code);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        // Picks a code sure to differ from the one the server sent: if it sent 0000 the test types
        // 1111, otherwise it types 0000.
        String wrong = "0000".equals(server.smsCode(NEW_MOBILE)) ? "1111" : "0000";

        assertFalse(enterCode(wrong));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
