/*
 * Walks the forgotten-password screen through its three steps against a fresh server. First it
 * accepts the agreement and requests a code for a registered phone, then enters the code the
 * server issued, then a new password. The screen closing is the sign that the reset went through.
 * A direct API login with the new password returning 200 shows the server kept it.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.ui.forgetpasswd.ForgetPasswdActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Forgotten password: phone, code and new password reset it on the server, and the new password
 * signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswdActivityTest {

    private static final String MOBILE = "13412345678";

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resetPasswordThenLoginWithIt() throws Exception {
        server = UserHost.start();
        // The phone must already be registered, with the old password abc123, so that there is a
        // password to reset.
        UserHost.register(server, MOBILE, "abc123");

        ForgetPasswdActivity activity = AppHost.start(ForgetPasswdActivity.class);
        AppHost.waitFor(() -> false, 100);
        activity.findViewById(R.id.iv_agreement).performClick();
        // Lets the main looper handle the agreement tap before the phone is entered and a code is
        // asked for.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText(MOBILE);
        activity.findViewById(R.id.tv_obtain_verification_code).performClick();
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.et_input_code) != null, 5000));

        ((EditText) activity.findViewById(R.id.et_input_code)).setText(server.smsCode(MOBILE));
        activity.findViewById(R.id.tv_next_step).performClick();
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.et_input_pwd) != null, 5000));

        ((EditText) activity.findViewById(R.id.et_input_pwd)).setText("xyz789");
        activity.findViewById(R.id.tv_next_step).performClick();
        assertTrue(AppHost.waitFor(activity::isFinishing, 5000));

        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        // Logs in over the API with the hashed new password, outside the screen; code 200 means
        // the reset was stored.
        assertEquals(200, service.appLogin(MOBILE, Md5SaltUtil.getMD5("xyz789")).toBlocking().single().code);
    }
}
