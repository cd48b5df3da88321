/*
 * Checks behaviour the build adds to the main screen's click handlers, against a local backend.
 * setUp registers a user through signIn and then clears the saved user with resetUserInfo, so each
 * test starts signed out while the account still exists on the server for a later login. openMine
 * switches to the Mine tab and waits for its entries. passTime advances the main looper clock two
 * seconds so that a following tap falls outside the repeat-tap interval. Tests take started
 * screens one at a time through AppHost.startNext.
 */
package com.symemex.design.mvp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.user.ui.login.LoginActivity;
import cn.tellazo.user.ui.personalinfo.setting.SettingActivity;

import com.symemex.design.MainActivity;
import com.symemex.design.R;
import com.symemex.design.host.AppHost;
import com.symemex.design.mvp.ui.color.ColorManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.BackendServer;

/**
 * The checks the build weaves into the main screen's handlers: signed out, a Mine entry and a
 * designer grid item open the login screen instead; a second tap inside the interval is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class WovenChecksTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, "13700000002");
        // Signing in and then resetting leaves the account on the server, so the login test can
        // sign in again with the same number.
        DKApplication.resetUserInfo();
        main = AppHost.start(MainActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openMine() throws InterruptedException {
        main.findViewById(R.id.home_tab_mine).performClick();
        // The Mine tab's entries appear only after the tab loads, so the entry is null until then
        // and the test polls for it.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.item_mine_color) != null, 5000));
    }

    private static void passTime() {
        // idleFor moves Robolectric's main-looper clock forward and runs whatever becomes due. The
        // tests rely on two seconds being past the interval in which a second tap is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void signedOutMineEntryOpensLoginThenTheEntry() throws Exception {
        openMine();
        main.findViewById(R.id.item_mine_color).performClick();
        Activity login = AppHost.startNext(main);
        assertEquals(LoginActivity.class, login.getClass());

        ((EditText) login.findViewById(cn.tellazo.user.R.id.et_user_name)).setText("13700000002");
        ((EditText) login.findViewById(cn.tellazo.user.R.id.et_passwd)).setText("abc123");
        login.findViewById(cn.tellazo.user.R.id.bt_login).performClick();
        // Presses the yes button on the dialog that the login shows. The wait below needs the
        // login screen to finish.
        AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.tv_yes).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing, 5000));
        assertTrue(DKApplication.isLogin());

        // Without passing time, this tap on the same entry could land inside the interval and be
        // dropped, as in the last test.
        passTime();
        main.findViewById(R.id.item_mine_color).performClick();
        assertEquals(ColorManagerActivity.class, AppHost.startNext(main).getClass());
    }

    @Test
    public void signedOutGridItemOpensLogin() throws Exception {
        RecyclerView grid = main.findViewById(R.id.design_item_ry);
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() > 0, 5000));
        // Taps the first grid child. Because the user is signed out, this must open the login
        // screen instead of the item.
        grid.getChildAt(0).performClick();
        assertEquals(LoginActivity.class, AppHost.startNext(main).getClass());
    }

    @Test
    public void secondTapInsideTheIntervalIsDropped() throws Exception {
        openMine();
        main.findViewById(R.id.iv_setting).performClick();
        // This second, immediate tap is the one that must be dropped, so only one SettingActivity
        // start is expected.
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class, AppHost.startNext(main).getClass());
        // Lets 500 ms of posted work run, so a late second start would be queued before the null
        // check.
        AppHost.waitFor(() -> false, 500);
        assertNull(shadowOf(main).getNextStartedActivity());

        // After two seconds a tap is accepted again. This shows the drop depends on elapsed time
        // rather than on the entry staying disabled.
        passTime();
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class, AppHost.startNext(main).getClass());
    }
}
