package com.symemex.design.mvp.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserService;
import cn.tellazo.user.pojo.TokenResult;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * A scheme's detail, opened as the design screens open it: a VIP goes to the coupon purchase
 * and, once paid, to the scheme's detail page. (ARouter keeps the first test's application for
 * navigations without a context, so this class holds one test.)
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeDetailActivityTest {

    private static final String USER = "13612340061";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, USER);
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the clicks posted (ButterKnife re-enables its clicks from the main looper).
        AppHost.waitFor(() -> true, 0);
        server.stop();
    }

    /** The extras ZHCustomRoomActivity puts on the route /app/SchemeDetailActivity. */
    private SchemeDetailActivity open() {
        Intent intent = new Intent()
                .putExtra("scheme_type", "ZH")
                .putExtra("scheme_b_type", "CWSN")
                .putExtra("scheme_id", 4321)
                .putExtra("url", "https://h5.example/scheme?id=4321");
        return AppHost.start(SchemeDetailActivity.class, intent);
    }

    private Intent next(SchemeDetailActivity activity) throws Exception {
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void vipPaysThenSeesTheSchemeDetail() throws Exception {
        server.setVip(USER, true);
        TokenResult fresh = BaseApi.getRetrofitInstance().create(UserService.class).getUserInfo().toBlocking().single().data;
        User user = fresh.user_info;
        user.setToken(DKApplication.getToken());
        DKApplication.saveUserInfo(user, false);

        SchemeDetailActivity activity = open();
        assertEquals("com.symemex.design.mvp.ui.purchase.PurchaseCouponsActivity",
                next(activity).getComponent().getClassName());

        AppBus.getInstance().post(new E_PayForScheme(true));
        Intent detail = next(activity);
        assertEquals("com.symemex.design.mvp.ui.EZoneDetailActivity", detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").contains("?id=4321&from=3"));
        assertTrue(activity.isFinishing());
    }
}
