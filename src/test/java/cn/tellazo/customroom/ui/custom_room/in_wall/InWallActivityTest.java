package cn.tellazo.customroom.ui.custom_room.in_wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.api.store.StoreService;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleActivity;
import cn.tellazo.operation.in_wall_move_door.set_cabinet_params.InwallCabinetParamsActivity;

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
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The in-wall wardrobe from the hole type to a saved scheme: the hole's sizes, the case picked and
 * the designer's save; the server keeps the save for signed-in VIP users only.
 */
@RunWith(RobolectricTestRunner.class)
public class InWallActivityTest {

    private static final String MOBILE = "13612340061";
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
        server.setCoupons(MOBILE, 1);
        token = user.getToken();
    }

    private String token;

    /** Makes the user VIP; the app reads the status from the user it keeps, fetched again as it does. */
    private void becomeVip() {
        server.setVip(MOBILE, true);
        User fresh = BaseApi.getRetrofitInstance().create(UserService.class).getUserInfo().toBlocking().single().data.user_info;
        fresh.setToken(token);
        DKApplication.saveUserInfo(fresh, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inWallSchemeIsSaved() throws Exception {
        becomeVip();
        InWallActivity designer = openDesigner();

        designer.onSave(null);
        assertTrue(advanceUntil(() -> mySchemes().size() == 1, 15000));
        assertEquals("RQS", mySchemes().get(0).getScheme_type());
    }

    @Test
    public void notVipSaveIsRefused() throws Exception {
        InWallActivity designer = openDesigner();

        designer.onSave(null);
        // The server answers 403 and the app opens the software-permission screen.
        assertTrue(advanceUntil(() -> shadowOf(designer).peekNextStartedActivity() != null, 15000));
        assertEquals("cn.tellazo.user.ui.permissions.CheckSoftPermissionsActivity",
                shadowOf(designer).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, mySchemes().size());
    }

    @Test
    public void signedOutSaveIsRefused() throws Exception {
        becomeVip();
        InWallActivity designer = openDesigner();
        User user = DKApplication.getUserInfo();
        DKApplication.resetUserInfo();

        designer.onSave(null);
        // Without a token the server refuses the upload token (401), so the picture and the scheme go nowhere.
        assertTrue(advanceUntil(() -> "上传出错".equals(ShadowToast.getTextOfLatestToast()), 5000));
        DKApplication.saveUserInfo(user, false);
        assertEquals(0, mySchemes().size());
    }

    /** Hole type, hole sizes and the first case, as the user picks them; saves go to storage, which the user allows. */
    private static InWallActivity openDesigner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceTypeOfHoleActivity.class)
                .putExtra("demand_type", 2).putExtra("is_publish", false);
        ChoiceTypeOfHoleActivity hole = AppHost.start(ChoiceTypeOfHoleActivity.class, intent);
        hole.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        Activity params = AppHost.startNext(hole);
        assertTrue(params instanceof InwallCabinetParamsActivity);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        Activity select = AppHost.startNext(params);
        assertTrue(select instanceof SelectCaseActivity);
        ViewPager vp = select.findViewById(R.id.vp);
        assertTrue(AppHost.waitFor(() -> vp.getAdapter() != null && vp.getChildCount() > 0, 5000));
        vp.getChildAt(0).performClick();
        Activity designer = AppHost.startNext(select);
        assertTrue(designer instanceof InWallActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (InWallActivity) designer;
    }

    private static List<MySchemesCase.ListBean> mySchemes() {
        return BaseApi.getRetrofitInstance().create(StoreService.class).getMySchemes("RQS", 1, 10).toBlocking().single().data.getList();
    }

    /** Waits as AppHost.waitFor does, letting the screens' own delays (posted for later) come due. */
    private static boolean advanceUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        return AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, millis);
    }
}
