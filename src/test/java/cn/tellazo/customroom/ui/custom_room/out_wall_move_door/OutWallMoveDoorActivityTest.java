package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.tellazo.dklibrary.api.store.StoreService;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.operation.out_wall_movedoor.OutWallSetCabinetParamsActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.host.AppHost;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The out-wall sliding-door wardrobe from its sizes to a saved scheme: the case picker opens the
 * case that fits and the designer's save is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OutWallMoveDoorActivityTest {

    private static final String MOBILE = "13612340062";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        // ARouter keeps the application of an earlier test in this JVM: start it anew (destroy needs debug mode).
        ARouter.openDebug();
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().destroy();
        AppHost.agree();
        User user = AppHost.signIn(server, MOBILE);
        server.setVip(MOBILE, true);
        server.setCoupons(MOBILE, 1);
        // The app reads VIP status and coupons from the user it keeps: fetched again, as the app does.
        User fresh = BaseApi.getRetrofitInstance().create(UserService.class).getUserInfo().toBlocking().single().data.user_info;
        fresh.setToken(user.getToken());
        DKApplication.saveUserInfo(fresh, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void outWallSchemeIsSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutWallSetCabinetParamsActivity.class)
                .putExtra("demand_type", 4).putExtra("is_publish", false);
        OutWallSetCabinetParamsActivity params = AppHost.start(OutWallSetCabinetParamsActivity.class, intent);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        // The screen and the picker each move on after a short pause of their own.
        advanceUntil(() -> shadowOf(params).peekNextStartedActivity() != null, 5000);
        Activity select = AppHost.startNext(params);
        assertTrue(select instanceof SelectCaseActivity);
        // The picker opens the best-fitting out-wall case by itself.
        advanceUntil(() -> shadowOf(select).peekNextStartedActivity() != null, 8000);
        Activity designer = AppHost.startNext(select);
        assertTrue(designer instanceof OutWallMoveDoorActivity);

        // Save, as the save menu does; the capture is written to storage, which the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((OutWallMoveDoorActivity) designer).onSave(null);
        assertTrue(advanceUntil(() -> mySchemes().size() == 1, 15000));
        assertEquals("QW", mySchemes().get(0).getScheme_type());
    }

    private static List<MySchemesCase.ListBean> mySchemes() {
        return BaseApi.getRetrofitInstance().create(StoreService.class).getMySchemes("QW", 1, 10).toBlocking().single().data.getList();
    }

    /** Waits as AppHost.waitFor does, letting the screens' own delays (posted for later) come due. */
    private static boolean advanceUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        return AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, millis);
    }
}
