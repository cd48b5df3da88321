package com.symemex.design.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkutil.PakageUtil;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.user.ui.personalinfo.setting.aboutas.AboutAppActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.MainActivity;
import com.symemex.design.R;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The start: the privacy agreement first, then the main screen with its three tabs filled from the
 * server; a route path opens its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean filled(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() > 1;
    }

    @Test
    public void agreeingOpensTheMainScreenFilledFromTheServer() throws Exception {
        SplashActivity splash = AppHost.start(SplashActivity.class);
        Dialog agreement = AppHost.latestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(cn.tellazo.dklibrary.R.id.tv_yes).performClick();

        Activity main = AppHost.startNext(splash);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(AppHost.waitFor(() -> filled(main, R.id.design_item_ry) && filled(main, R.id.recyclerview), 5000));
    }

    @Test
    public void mainScreenFindsTheAppCurrent() throws Exception {
        AppHost.agree();
        MainActivity main = AppHost.start(MainActivity.class);

        // The version check on opening keeps the server's version, the installed one: nothing is downloaded.
        assertTrue(AppHost.waitFor(() -> SPUtils.getInstance().getInt("check_version_code") == PakageUtil.getVersionCode(), 5000));
        assertFalse(ShadowToast.showedToast("检查更新失败"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void refusingTheAgreementGoesNoFurther() {
        SplashActivity splash = AppHost.start(SplashActivity.class);
        AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void inspiringAndMineTabsShowTheirData() throws Exception {
        AppHost.agree();
        String name = AppHost.signIn(server, "13700000001").getUsername();
        MainActivity main = AppHost.start(MainActivity.class);

        main.findViewById(R.id.home_tab_inspiring).performClick();
        assertTrue(AppHost.waitFor(() -> filled(main, R.id.swipe_target), 5000));

        main.findViewById(R.id.home_tab_mine).performClick();
        assertTrue(AppHost.waitFor(() -> name.equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()), 5000));
    }

    @Test
    public void routePathOpensItsActivity() throws Exception {
        AppHost.agree();
        MainActivity main = AppHost.start(MainActivity.class);
        ARouter.getInstance().build("/user/AboutAppActivity").navigation(main);
        assertEquals(AboutAppActivity.class, AppHost.startNext(main).getClass());
    }
}
