package cn.tellazo.user;

import static org.junit.Assert.assertTrue;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.user.ui.personalinfo.setting.SettingActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Logging out from the settings screen ends the session on the server and forgets the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String MOBILE = "13512345678";

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logOutForgetsTheUser() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);

        SettingActivity activity = AppHost.start(SettingActivity.class);
        activity.findViewById(R.id.tv_logout).performClick();
        AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.now_full_tv).performClick();

        assertTrue(AppHost.waitFor(() -> !DKApplication.isLogin(), 5000));
    }
}
