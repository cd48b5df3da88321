package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.user.ui.permissions.CheckSoftPermissionsActivity;
import cn.tellazo.user.widget.dialog.VipPayResultDialog;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The VIP pay result: the server takes the order, the Alipay stand-in answers unpaid; the result
 * dialog shows the failure with a retry, and closing it keeps the form for another try. (The server
 * stand-in grants VIP when it takes the order, so what it stores is not checked here.)
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultDialogTest {

    private static final String MOBILE = "13312345679";

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidAnswerShowsTheFailure() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
        // The server takes the order only when a test lets it; the Alipay stand-in still answers unpaid.
        server.setPaymentAccepted(MOBILE, true);

        CheckSoftPermissionsActivity activity = AppHost.start(CheckSoftPermissionsActivity.class);
        AppHost.waitFor(() -> false, 500);
        activity.findViewById(R.id.bt_pay).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.latestDialog() instanceof VipPayResultDialog, 5000));
        Dialog result = AppHost.latestDialog();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_root).getVisibility());
        assertEquals("支付失败！请重新支付", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("重新支付", ((TextView) result.findViewById(R.id.btn_confirm)).getText().toString());
        result.findViewById(R.id.iv_close).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_root).getVisibility());
    }
}
