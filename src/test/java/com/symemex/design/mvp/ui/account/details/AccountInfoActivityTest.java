package com.symemex.design.mvp.ui.account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;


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
 * The enterprise boss adds a sub-account; a blank name is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    private static final String BOSS = "13612340002";

    private BackendServer server;
    private AccountInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, BOSS);
        server.setBoss(BOSS, "示例家居", 5);
        activity = AppHost.start(AccountInfoActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void save(String mobile, String name) {
        ((EditText) activity.findViewById(R.id.edit_mobile_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.edit_name)).setText(name);
        activity.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void bossAddsSubAccount() throws Exception {
        save("13612340003", "李四");
        assertTrue(AppHost.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void blankNameIsRefused() throws Exception {
        save("13612340003", "");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.waitFor(() -> false, 300);
        assertFalse("添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
