/*
 * Covers cancelling an account, started from the settings screen. setUp starts the server through
 * UserHost, signs a fixed number in, opens settings and taps the cancellation entry, keeping the
 * started AccountSafeActivity in safe for both tests. The main test ticks the agreement, confirms,
 * types the code the server holds for the number into the confirm dialog and then checks both the
 * app's login state and the server's answer to a login. tearDown stops the server.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.ui.personalinfo.safe.AccountSafeActivity;
import cn.tellazo.user.ui.personalinfo.safe.AccountSafeConfirmDialog;
import cn.tellazo.user.ui.personalinfo.setting.SettingActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Cancelling the account from the settings screen: with the agreement ticked and the server's
 * code the account is gone from the server and the user is signed out; without the agreement no
 * code is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {

    /**
     * The number both signed in and then cancelled; the server's SMS code is looked up by it.
     */
    private static final String MOBILE = "13512345670";

    private BackendServer server;
    /**
     * The cancellation screen started from settings in setUp.
     */
    private AccountSafeActivity safe;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
        SettingActivity setting = AppHost.start(SettingActivity.class);
        setting.findViewById(R.id.account_safe_cancellation).performClick();
        // startNext returns the screen the settings tap started, cast to its own type.
        safe = (AccountSafeActivity) AppHost.startNext(setting);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountIsCancelledWithTheServerCode() throws Exception {
        TextView agreement = safe.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(agreement);
        safe.findViewById(R.id.btn_confirm).performClick();
        // The confirm dialog follows a server call, so the test waits up to 5000 for it to be the
        // latest dialog and showing.
        assertTrue(AppHost.waitFor(() -> AppHost.latestDialog() instanceof AccountSafeConfirmDialog
                && AppHost.latestDialog().isShowing(), 5000));
        Dialog confirm = AppHost.latestDialog();
        ((EditText) confirm.findViewById(R.id.et_input_code)).setText(server.smsCode(MOBILE));
        confirm.findViewById(R.id.tv_confirm).performClick();

        // Signing out is the app's side of success; the server's side is checked next.
        assertTrue(AppHost.waitFor(() -> !DKApplication.isLogin(), 5000));
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        // A login by the same number now gets the not-registered message; the password only has to
        // be MD5-hashed, as the login call takes it.
        assertEquals("该手机号未注册", service.appLogin(MOBILE, Md5SaltUtil.getMD5("abc123")).toBlocking().single().message);
    }

    @Test
    public void withoutTheAgreementNoCodeIsAskedFor() throws Exception {
        safe.findViewById(R.id.btn_confirm).performClick();

        // The condition never holds, so this gives the screen the whole 300 to react before the
        // checks.
        AppHost.waitFor(() -> false, 300);
        assertEquals("尚未同意《帐号注销协议》", ShadowToast.getTextOfLatestToast());
        // No confirm dialog was opened, which means no code was asked for.
        assertFalse(AppHost.latestDialog() instanceof AccountSafeConfirmDialog);
        assertTrue(DKApplication.isLogin());
    }
}
