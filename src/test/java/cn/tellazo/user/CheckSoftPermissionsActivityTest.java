/*
 * Opens the software-permission purchase screen for a signed-in user, taps pay, and checks the
 * toasts and the server's answer. Each test starts its own server, and tearDown stops it. The
 * first test checks that after the refused order the permission status read from the server is not
 * 2. The second starts the screen with vipType 2 and an emptied count, and checks that only the
 * count warning appears.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.ui.permissions.CheckSoftPermissionsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Buying the software permission: with payment not accepted the order is refused and the user
 * stays without the permission; with no valid price shown no order is placed.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSoftPermissionsActivityTest {

    private static final String MOBILE = "13312345678";

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidOrderLeavesTheUserWithoutPermission() throws Exception {
        server = UserHost.start();
        User user = UserHost.signIn(server, MOBILE);

        CheckSoftPermissionsActivity activity = AppHost.start(CheckSoftPermissionsActivity.class);
        // The condition never holds, so this waits the full 500 ms before pay is tapped.
        AppHost.waitFor(() -> false, 500);
        activity.findViewById(R.id.bt_pay).performClick();

        assertTrue(AppHost.waitFor(() -> "支付未开通".equals(ShadowToast.getTextOfLatestToast()), 5000));
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        // Reads the status over the API with the signed-in user's token; 2 is the status this test
        // treats as holding the permission, and the user must not have reached it.
        assertNotEquals(2, service.checkSoftPermissions(user.getToken()).toBlocking().single().data.getStatus());
    }

    @Test
    public void payWithoutAValidPricePlacesNoOrder() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckSoftPermissionsActivity.class);
        // Unlike the first test, the screen is started with the vipType extra set to 2 in its
        // intent.
        CheckSoftPermissionsActivity activity = AppHost.start(CheckSoftPermissionsActivity.class, intent.putExtra("vipType", 2));
        AppHost.waitFor(() -> false, 500);
        ((EditText) activity.findViewById(R.id.et_number)).setText("");
        activity.findViewById(R.id.bt_pay).performClick();

        // An order placed would be refused by the stand-in with 支付未开通.
        AppHost.waitFor(() -> false, 2000);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.count_cannot_be_zero)));
        // showedToast checks every toast shown, not just the latest, so a refusal shown before the
        // count warning would also fail the test.
        assertFalse(ShadowToast.showedToast("支付未开通"));
    }
}
