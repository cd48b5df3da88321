package cn.tellazo.user;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.ui.permissions.CheckSoftPermissionsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Buying the software permission: with payment not accepted the order is refused and the user
 * stays without the permission.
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
        AppHost.waitFor(() -> false, 500);
        activity.findViewById(R.id.bt_pay).performClick();

        assertTrue(AppHost.waitFor(() -> "支付未开通".equals(ShadowToast.getTextOfLatestToast()), 5000));
        UserService service = BaseApi.getRetrofitInstance().create(UserService.class);
        assertNotEquals(2, service.checkSoftPermissions(user.getToken()).toBlocking().single().data.getStatus());
    }
}
