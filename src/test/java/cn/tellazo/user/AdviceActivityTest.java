/*
 * Covers sending feedback, started from the settings screen. setUp starts the server, signs a
 * number in, opens settings and taps the feedback entry, keeping the started screen in advice.
 * send fills the content field and taps commit; the tests then check the screen and what the
 * server holds through server.feedback().
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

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
 * Feedback from the settings screen: a text is kept by the server and the screen closes; an
 * empty one is refused on the screen and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {

    private static final String MOBILE = "13512345679";

    private BackendServer server;
    /**
     * The feedback screen started from settings in setUp.
     */
    private Activity advice;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
        SettingActivity setting = AppHost.start(SettingActivity.class);
        setting.findViewById(R.id.ll_advice).performClick();
        advice = AppHost.startNext(setting);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String text) {
        ((EditText) advice.findViewById(R.id.et_content)).setText(text);
        // Commit acts on whatever the field holds at the time of the tap.
        advice.findViewById(R.id.bt_commit).performClick();
    }

    @Test
    public void feedbackIsKeptByTheServer() throws Exception {
        send("希望增加更多柜门样式");

        // A finishing screen marks a successful send; up to 5000 is allowed for the server call.
        assertTrue(AppHost.waitFor(advice::isFinishing, 5000));
        assertTrue(server.feedback().contains("希望增加更多柜门样式"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        // Three spaces and nothing else count as empty.
        send("   ");

        // The whole 300 runs, giving a send, if any, time to reach the server before the checks.
        AppHost.waitFor(() -> false, 300);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        // "[]" means the server holds no feedback at all, so nothing was sent.
        assertEquals("[]", server.feedback());
    }
}
