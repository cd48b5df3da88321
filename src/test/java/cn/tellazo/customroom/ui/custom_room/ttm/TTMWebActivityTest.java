package cn.tellazo.customroom.ui.custom_room.ttm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import cn.tellazo.customroom.widget.dialog.CustomRoomCompleteDialog;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The tatami web designer: saving the design is for VIP users only. A user the server does not
 * report as VIP is sent to the VIP purchase screen and no save dialog opens; a VIP user with a save
 * coupon gets the page's save dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TTMWebActivityTest {

    private static final String MOBILE = "13612340072";
    private static final String PAGE = "https://3d.example/ttm/index.html?type=ttm";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nonVipUserIsRefusedTheSave() throws Exception {
        TTMWebActivity activity = open();
        page(activity).confirmSaveToComplete();

        // The aspect asks the server, which answers "not VIP": the VIP purchase screen is asked for.
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.tellazo.user.ui.permissions.CheckSoftPermissionsActivity", next.getComponent().getClassName());
        assertEquals(10087, next.getIntExtra("demandType", 0));
        Dialog dialog = AppHost.latestDialog();
        assertFalse(dialog instanceof CustomRoomCompleteDialog && dialog.isShowing());
    }

    @Test
    public void vipUserGetsTheSaveDialog() throws Exception {
        AppHost.becomeVip(server, MOBILE, 1);

        TTMWebActivity activity = open();
        page(activity).confirmSaveToComplete();

        Dialog dialog = AppHost.latestDialog();
        assertNotNull(dialog);
        assertTrue(dialog instanceof CustomRoomCompleteDialog);
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }

    @Test
    public void saveDialogOpensWhenThePageCallsFromTheBridgeThread() throws Exception {
        AppHost.becomeVip(server, MOBILE, 1);

        TTMWebActivity activity = open();
        // The WebView calls the page's interface on its own thread, not on the main one.
        Thread bridge = new Thread(page(activity)::confirmSaveToComplete);
        bridge.start();
        bridge.join(5000);

        assertTrue(AppHost.waitFor(() -> AppHost.latestDialog() instanceof CustomRoomCompleteDialog
                && AppHost.latestDialog().isShowing(), 5000));
    }

    private static TTMWebActivity open() {
        // The route's extras: the page title and address.
        return AppHost.start(TTMWebActivity.class, new Intent().putExtra("title", "榻榻米").putExtra("url", PAGE));
    }

    private static TTMWebActivity.WebDesignJavascriptInterface page(TTMWebActivity activity) {
        return (TTMWebActivity.WebDesignJavascriptInterface)
                shadowOf((WebView) activity.wb.getView()).getJavascriptInterface("android");
    }
}
