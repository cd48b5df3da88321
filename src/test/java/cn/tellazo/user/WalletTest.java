/*
 * Checks the wallet screen for the freshly signed-in user. setUp starts the backend, registers and
 * signs in the mobile, and then fully starts the wallet activity. One test reads the balance text,
 * and the other follows the withdraw tap into the cash-out screen. There it fills the form with an
 * amount above the balance, commits, and expects the refusal toast while the screen stays open.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.user.ui.personalinfo.MyWalletActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The wallet shows the balance the server gave at sign-in (the stand-in's sample income, 100);
 * a cash-out over it is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String MOBILE = "13112345678";

    private BackendServer server;
    private MyWalletActivity wallet;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
        // The wallet is built after signIn has saved the user, so it starts with that user's data.
        wallet = AppHost.start(MyWalletActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void walletShowsTheBalance() {
        // The comparison is exact, so it includes the two decimals and the unit suffix.
        assertEquals("100.00元", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void cashOutOverTheBalanceIsRefused() throws Exception {
        wallet.findViewById(R.id.ll_withdraw).performClick();
        // startNext waits up to 5 s for the intent the wallet fired and then builds that activity
        // with it. It throws an AssertionError if nothing was started.
        Activity cash = AppHost.startNext(wallet);
        ((EditText) cash.findViewById(R.id.et_money)).setText("101");
        ((EditText) cash.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) cash.findViewById(R.id.et_bank)).setText("工商银行");
        ((EditText) cash.findViewById(R.id.et_card_num)).setText("6222020000000000");
        cash.findViewById(R.id.bt_commit).performClick();

        // A toast with this exact text must appear within 5 s, because the answer may come back
        // from the server.
        assertTrue(AppHost.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Not finishing means the cash-out screen stays open after the refusal.
        assertFalse(cash.isFinishing());
    }
}
