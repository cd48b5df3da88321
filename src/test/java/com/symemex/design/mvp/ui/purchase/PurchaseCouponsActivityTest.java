/*
 * Runs the save-coupon purchase screen against a local backend with a signed-in user. setUp also
 * builds a SymeMexService from the app's Retrofit instance, so tests can read the server's
 * remaining-coupon count and place a purchase directly. pay opens the purchase screen, waits for
 * its three coupon options, picks a payment way and presses pay; the payment tests then check the
 * toast and that remaining() is still 0. The history test first tells the server to accept
 * payment, pays for option 1201 through the service, and then reads the history screen.
 */
package com.symemex.design.mvp.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexService;
import com.symemex.design.host.AppHost;
import com.symemex.design.mvp.ui.purchase.history.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Save coupons: WeChat pay (not installed) and Alipay (the server answers unpaid) leave the
 * server's count unchanged and say so; the history lists a purchase the server recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCouponsActivityTest {

    /**
     * The same number is used to sign in and to switch on payment acceptance in the history test,
     * so the two must match.
     */
    private static final String USER = "13612340031";

    private BackendServer server;
    private SymeMexService service;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, USER);
        service = BaseApi.getRetrofitInstance().create(SymeMexService.class);
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the clicks posted (ButterKnife re-enables its clicks from the main looper).
        AppHost.waitFor(() -> true, 0);
        server.stop();
    }

    /** Opens the screen as a design screen does when the coupons run out, and pays by the way. */
    private PurchaseCouponsActivity pay(int payWay) throws Exception {
        PurchaseCouponsActivity activity = AppHost.start(PurchaseCouponsActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_coupons_list);
        // Waits for the three coupon options from the server before choosing a payment way and
        // paying.
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3, 5000));
        // payWay is a view id; these tests pass rb_pay_wx or rb_pay_ali.
        activity.findViewById(payWay).performClick();
        activity.findViewById(R.id.bt_pay).performClick();
        return activity;
    }

    private int remaining() {
        // Blocks on the statistics call and returns its remain field. A result of 0 after a failed
        // payment means nothing was credited.
        return service.getSaveCouponStatistics().toBlocking().single().data.getRemain();
    }

    @Test
    public void wechatNotInstalledBuysNothing() throws Exception {
        pay(R.id.rb_pay_wx);
        // The toast is read without waiting, so the WeChat refusal must already have happened by
        // the time pay returns.
        assertEquals("未安装微信，请先安装微信或使用其它支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, remaining());
    }

    @Test
    public void unpaidAlipayOrderBuysNothing() throws Exception {
        pay(R.id.rb_pay_ali);
        assertTrue(AppHost.waitFor(() -> "支付未开通".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, remaining());
    }

    @Test
    public void historyListsAPurchase() throws Exception {
        // Without this switch the server answers unpaid, which the Alipay test relies on.
        server.setPaymentAccepted(USER, true);
        service.paySaveCouponList(1201, null, null, "alipay", "APP").toBlocking().single();
        HistoryActivity activity = AppHost.start(HistoryActivity.class);
        TextView summary = activity.findViewById(R.id.tv_accumulative_info);
        // After the single purchase above, the summary must read 10 bought, 0 used and 10
        // remaining.
        assertTrue(AppHost.waitFor(() -> summary.getText().toString().equals("累计购买10张，已使用0张，剩余可用10张"), 5000));

        activity.findViewById(R.id.rb_recharge_history).performClick();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Clicking the recharge-history button must move the pager to page index 1.
        assertEquals(1, pager.getCurrentItem());
        // The second page: the purchases ("选购记录").
        RecyclerView purchases = activity.getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.recyclerview);
        // The one purchase made above must appear as exactly one row.
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) purchases.getAdapter()).getData().size() == 1, 5000));
    }
}
