package com.symemex.design.mvp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.LawAndStoreRuleActivity;
import cn.tellazo.user.ui.login.LoginActivity;

import com.symemex.design.MainActivity;
import com.symemex.design.R;
import com.symemex.design.host.AppHost;
import com.symemex.design.mvp.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * From the start, on the default screen, signed out: the Mine tab's 编辑资料, tapped where it shows,
 * opens the login screen, whose agreement words, tapped, open the terms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabWordsTest {

    private static final String TERMS = "《示例应用——用户注册认证服务条款》";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editInfoOpensLoginWhoseAgreementOpensTheTerms() throws Exception {
        SplashActivity splash = AppHost.start(SplashActivity.class);
        AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.tv_yes).performClick();
        Activity main = AppHost.startNext(splash);
        assertEquals(MainActivity.class, main.getClass());

        AppHost.touch(main, main.findViewById(R.id.home_tab_mine));
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.btn_set_info) != null, 5000));
        // The entries run past the default screen: a finger pushes them up to reach the last, 编辑资料.
        View entries = main.findViewById(R.id.item_mine_case);
        AppHost.touch(main, entries, entries.getWidth() / 2f, entries.getHeight() / 2f, 200 * entries.getResources().getDisplayMetrics().density);
        View editInfo = main.findViewById(R.id.btn_set_info);
        assertTrue(main.findViewById(R.id.btn_go_pay).getHeight() > 0 && editInfo.getHeight() > 0);
        AppHost.touch(main, editInfo);
        Activity login = AppHost.startNext(main);
        assertEquals(LoginActivity.class, login.getClass());

        TextView agreement = login.findViewById(cn.tellazo.user.R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        int start = text.toString().indexOf(TERMS);
        assertEquals(1, text.getSpans(start, start + TERMS.length(), ClickableSpan.class).length);
        Layout layout = agreement.getLayout();
        int middle = start + TERMS.length() / 2;
        int line = layout.getLineForOffset(middle);
        AppHost.touch(login, agreement, agreement.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle),
                agreement.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f, 0);
        Activity terms = AppHost.startNext(login);
        assertEquals(LawAndStoreRuleActivity.class, terms.getClass());
        assertEquals(2, terms.getIntent().getIntExtra("type", 0));
    }
}
