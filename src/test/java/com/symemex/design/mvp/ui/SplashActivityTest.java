/*
 * Exercises start-up end to end against a backend started fresh in setUp and stopped in tearDown.
 * Tests either click through the agreement dialog on SplashActivity or call AppHost.agree and
 * start MainActivity directly. Screens reached by clicks or routes are taken with
 * AppHost.startNext, and lists filled from the server are polled with waitFor for up to 5 s. The
 * last test turns on native graphics so text layout and touch points match a device.
 */
package com.symemex.design.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.LawAndStoreRuleActivity;
import cn.tellazo.dklibrary.dkutil.PakageUtil;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.user.ui.login.LoginActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The start: the privacy agreement first, then the main screen with its three tabs filled from the
 * server; a route path opens its activity; signed out, Mine's 编辑资料 leads to login and its terms.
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

    /**
     * A list counts as filled only with more than one adapter item, so a single item does not
     * pass; a missing view or unset adapter gives false instead of throwing, which keeps it usable
     * inside a polled condition.
     */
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
        // Both lists must pass filled within the same 5 s; either still empty fails the test.
        assertTrue(AppHost.waitFor(() -> filled(main, R.id.design_item_ry) && filled(main, R.id.recyclerview), 5000));
    }

    @Test
    public void mainScreenFindsTheAppCurrent() throws Exception {
        AppHost.agree();
        MainActivity main = AppHost.start(MainActivity.class);

        // The version check on opening keeps the server's version, the installed one: nothing is downloaded.
        assertTrue(AppHost.waitFor(() -> SPUtils.getInstance().getInt("check_version_code") == PakageUtil.getVersionCode(), 5000));
        assertFalse(ShadowToast.showedToast("检查更新失败"));
        // No start is recorded on main, so the check opened no other screen.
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
        // The username comes from the sign-in result, so the Mine tab's tv_name is compared with
        // what the server holds for that mobile.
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
        // The path string alone picks the activity; startNext returns the one started from main.
        ARouter.getInstance().build("/user/AboutAppActivity").navigation(main);
        assertEquals(AboutAppActivity.class, AppHost.startNext(main).getClass());
    }

    /**
     * Signed out, on the default screen: the Mine tab's 编辑资料, touched where it shows, opens the
     * login screen, whose linked agreement words, touched, open the terms. Native graphics place the
     * text as a phone does.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editInfoOpensLoginWhoseAgreementOpensTheTerms() throws Exception {
        SplashActivity splash = AppHost.start(SplashActivity.class);
        AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.tv_yes).performClick();
        Activity main = AppHost.startNext(splash);

        AppHost.touch(main.findViewById(R.id.home_tab_mine));
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.btn_set_info) != null, 5000));
        // The entries run past the default screen: a finger pushes them up to reach the last, 编辑资料.
        View entries = main.findViewById(R.id.item_mine_case);
        // Starts at the middle of the entries and moves 200 dp turned into pixels, for example 400
        // px at density 2.0, so the distance is the same on any screen density.
        AppHost.touch(entries, entries.getWidth() / 2f, entries.getHeight() / 2f, 200 * entries.getResources().getDisplayMetrics().density);
        View editInfo = main.findViewById(R.id.btn_set_info);
        // After the drag, btn_go_pay and btn_set_info must both have a laid-out height before 编辑资料
        // is touched.
        assertTrue(main.findViewById(R.id.btn_go_pay).getHeight() > 0 && editInfo.getHeight() > 0);
        AppHost.touch(editInfo);
        Activity login = AppHost.startNext(main);
        assertEquals(LoginActivity.class, login.getClass());

        TextView agreement = login.findViewById(cn.tellazo.user.R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        String terms = "《示例应用——用户注册认证服务条款》";
        int start = text.toString().indexOf(terms);
        // Exactly one ClickableSpan must cover the terms text, so a touch inside it has a single
        // target.
        assertEquals(1, text.getSpans(start, start + terms.length(), ClickableSpan.class).length);
        Layout layout = agreement.getLayout();
        // The touch goes to the terms' middle character. Its x is the layout's horizontal position
        // plus the total left padding. Its y is the middle of its line plus the total top padding,
        // which turns layout coordinates into view coordinates. For example, a line from 40 to 80
        // with top padding 10 gives y = 10 + 60 = 70. The final 0 means no drag.
        int middle = start + terms.length() / 2;
        int line = layout.getLineForOffset(middle);
        AppHost.touch(agreement, agreement.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle),
                agreement.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f, 0);
        Activity law = AppHost.startNext(login);
        assertEquals(LawAndStoreRuleActivity.class, law.getClass());
        // The terms screen is told what to show through "type"; 2 is what these terms must send,
        // and the default 0 makes a missing extra fail.
        assertEquals(2, law.getIntent().getIntExtra("type", 0));
    }
}
