/*
 * Tests the sub-account screens for a boss signed in as BOSS. setUp starts the backend, agrees,
 * signs in and gives the boss one seat through setBoss, which a test can raise. Rows are counted
 * from the BaseQuickAdapter's data. addInDialog fills and saves the edit dialog with a given
 * mobile and the fixed name 赵六. Some tests seed accounts through the Retrofit service before
 * opening a screen, so the list starts with known rows.
 */
package com.symemex.design.mvp.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexService;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/**
 * The boss's sub-accounts: listed from the server, one added through the edit dialog is stored
 * there and uses up the last seat, a wrong mobile is refused in the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    private static final String BOSS = "13612340011";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, BOSS);
        // The last argument is the seat count; with 1, the single account added in
        // addedAccountIsStoredAndUsesTheLastSeat fills it.
        server.setBoss(BOSS, "示例家居", 1);
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the clicks posted (ButterKnife re-enables its clicks from the main looper).
        AppHost.waitFor(() -> true, 0);
        server.stop();
    }

    private RecyclerView listOf(android.app.Activity activity, int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Returns only once the adapter holds at least count rows, and fails the test after 5 s.
        assertTrue(AppHost.waitFor(() -> rows(list) >= count, 5000));
        return list;
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data rather than child views, so rows not laid out still count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static Dialog addInDialog(AccountManagerActivity activity, String mobile) {
        activity.findViewById(R.id.btn_add_account).performClick();
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone_number)).setText(mobile);
        ((EditText) dialog.findViewById(R.id.et_name)).setText("赵六");
        dialog.findViewById(R.id.tv_save).performClick();
        return dialog;
    }

    /** Whether a row of the list shows the name, scrolling to each row in turn. */
    private static boolean shows(RecyclerView list, String text) {
        // Each row is scrolled to and the main looper run for 100 ms so its holder is bound; a row
        // whose holder is still null is skipped. rows is read on every pass, so a list that grows
        // meanwhile is walked to its new end.
        for (int i = 0; i < rows(list); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.tv_name);
            if (name != null && text.equals(name.getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void bossScreenListsSubAccounts() throws Exception {
        // Stores a second account through the service and blocks for the answer, so the screen
        // opens onto two rows.
        BaseApi.getRetrofitInstance().create(SymeMexService.class)
                .saveUserInfo(0, "13612340012", "王五").toBlocking().single();
        BossAccountManagerActivity activity = AppHost.start(BossAccountManagerActivity.class);
        RecyclerView list = listOf(activity, 2);
        assertTrue(shows(list, "王五"));
    }

    @Test
    public void addedAccountIsStoredAndUsesTheLastSeat() throws Exception {
        AccountManagerActivity activity = AppHost.start(AccountManagerActivity.class);
        RecyclerView list = listOf(activity, 1);
        assertTrue(activity.findViewById(R.id.btn_add_account).isEnabled());

        addInDialog(activity, "13612340013");

        assertTrue(AppHost.waitFor(() -> rows(list) == 2, 5000));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(list, "赵六"));
        assertFalse(activity.findViewById(R.id.btn_add_account).isEnabled());
    }

    @Test
    public void wrongMobileIsRefusedInTheDialog() throws Exception {
        AccountManagerActivity activity = AppHost.start(AccountManagerActivity.class);
        RecyclerView list = listOf(activity, 1);
        Dialog dialog = addInDialog(activity, "1361234");

        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // After 300 ms the list must still hold just its first row: the refused mobile added
        // nothing.
        AppHost.waitFor(() -> false, 300);
        assertEquals(1, rows(list));
    }

    @Test
    public void failedSecondPageIsAskedAgainOnRetry() throws Exception {
        server.setBoss(BOSS, "示例家居", 25);
        SymeMexService service = BaseApi.getRetrofitInstance().create(SymeMexService.class);
        // i from 10 to 30 builds 21 mobiles, 13612341010 to 13612341030, each with its own name;
        // with the existing row that makes 22 accounts on 25 seats.
        for (int i = 10; i < 31; i++) {
            service.saveUserInfo(0, "136123410" + i, "员工" + i).toBlocking().single();
        }
        BossAccountManagerActivity activity = AppHost.start(BossAccountManagerActivity.class);
        // With at least 20 rows on the first page, the final check of 22 needs the 2 left on the
        // second page.
        RecyclerView list = listOf(activity, 20);

        // The second page fails while the server is down; a tap on the footer asks again.
        int port = server.port();
        server.stop();
        list.scrollToPosition(20);
        assertTrue(AppHost.waitFor(() -> footer(list) != null
                && footer(list).findViewById(R.id.load_more_load_fail_view).getVisibility() == android.view.View.VISIBLE, 5000));
        server.start(port);
        footer(list).performClick();

        assertTrue(AppHost.waitFor(() -> rows(list) == 22, 5000));
    }

    /**
     * Only attached children are searched, so the footer is found only while it is on screen;
     * otherwise null.
     */
    private static android.view.View footer(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.load_more_load_fail_view) != null) return list.getChildAt(i);
        }
        return null;
    }
}
