/*
 * Exercises the promotion screen against a local backend with a signed-in user. setUp opens the
 * screen with no extras and waits until the total label shows 150.00, so every test starts from
 * loaded earnings; tearDown runs the posted click work and stops the server. The tests then follow
 * each entry point: the cached share pictures, a banner folder that cannot be written, the
 * commission and withdrawal records, the rules web page, and the share dialog for a non-VIP user.
 * Started screens are taken with AppHost.startNext or from the shadow activity's queue of started
 * intents.
 */
package com.symemex.design.mvp.ui.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symemex.design.R;
import com.symemex.design.host.AppHost;
import com.symemex.design.widget.dialog.PromoteShareDialog;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Promotion: the user's earnings from the server and the share pictures with the register QR
 * code, the commission records, a withdrawal and its record, the rules page, and the join-VIP offer a non-VIP user gets on
 * sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class Promotion2ActivityTest {

    private BackendServer server;
    private Promotion2Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340041");
        // Opened as the message centre opens it: route /app/PromotionActivity, no extras.
        activity = AppHost.start(Promotion2Activity.class);
        TextView total = activity.findViewById(R.id.tv_promote_total_amount);
        // The exact text is matched, so both the label and the two-decimal format are checked.
        assertTrue(AppHost.waitFor(() -> total.getText().toString().equals("累计推广收益：¥150.00"), 5000));
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the clicks posted (ButterKnife re-enables its clicks from the main looper).
        AppHost.waitFor(() -> true, 0);
        server.stop();
    }

    @Test
    public void showsEarningsAndWritesTheSharePictures() throws Exception {
        // Before any withdrawal, the remainder matches the 150.00 total and the withdrawal button
        // is enabled.
        assertEquals("150.00", ((TextView) activity.findViewById(R.id.tv_remainder_amount)).getText().toString());
        assertTrue(activity.findViewById(R.id.btn_withdrawal).isEnabled());
        File dir = new File(activity.getCacheDir(), "images");
        // Polls for up to ten seconds until banner_01.png to banner_04.png all have content.
        // length() returns 0 for a missing file, so one check covers both a missing and an empty
        // picture.
        assertTrue(AppHost.waitFor(() -> {
            for (int i = 1; i <= 4; i++) {
                if (new File(dir, "banner_0" + i + ".png").length() == 0) return false;
            }
            return true;
        }, 10000));
    }

    @Test
    public void bannerFolderThatCannotBeWrittenShowsNoBanners() throws Exception {
        // The screen opened in setUp has written its pictures.
        View content = activity.findViewById(R.id.content);
        // The content becoming visible marks that the first screen finished with its pictures, so
        // deleting the folder below does not race that write.
        assertTrue(AppHost.waitFor(() -> content.getVisibility() == View.VISIBLE, 10000));
        // A plain file stands where the banner folder goes, so no picture can be written there.
        File dir = new File(activity.getCacheDir(), "images");
        // The files are deleted first because File.delete fails on a directory that is not empty.
        for (File file : dir.listFiles()) {
            assertTrue(file.delete());
        }
        // Replaces the directory with an empty plain file of the same name, so the second screen
        // cannot write under images.
        assertTrue(dir.delete() && dir.createNewFile());

        // A second screen is started so it loads after the folder has been replaced.
        Promotion2Activity again = AppHost.start(Promotion2Activity.class);
        LoadStateLayout state = (LoadStateLayout) again.findViewById(R.id.content).getParent();
        // Waits for loading to end rather than for a particular view, then checks which view took
        // its place.
        assertTrue(AppHost.waitFor(() -> state.getLoadingView().getVisibility() != View.VISIBLE, 10000));
        // The retry view, not banners of files that were never written.
        assertEquals(View.VISIBLE, state.getRetryView().getVisibility());
    }

    @Test
    public void commissionRecordsAreListed() throws Exception {
        activity.findViewById(R.id.tv_commission_history).performClick();
        Activity records = AppHost.startNext(activity);
        assertTrue(records instanceof CommissionDetailActivity);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // The server holds two commission records for this user, and the list must show exactly
        // those two.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2, 5000));
    }

    @Test
    public void withdrawalIsRecordedAsOne() throws Exception {
        activity.findViewById(R.id.btn_withdrawal).performClick();
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_account)).setText("alipay@example.com");
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("50");
        // After 50 is submitted from the 150.00 balance, the remainder must read 100.00 once the
        // server answers.
        dialog.findViewById(R.id.tv_submit).performClick();
        TextView remainder = activity.findViewById(R.id.tv_remainder_amount);
        assertTrue(AppHost.waitFor(() -> remainder.getText().toString().equals("100.00"), 5000));

        activity.findViewById(R.id.tv_withdrawal_record).performClick();
        Activity records = AppHost.startNext(activity);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0, 5000));
        // The newest row of the withdrawal records must carry the withdrawal type label, 提现.
        assertEquals("提现", ((TextView) list.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void rulesPageLoadsTheCommissionRules() throws Exception {
        activity.findViewById(R.id.tv_check_rules).performClick();
        Activity rules = AppHost.startNext(activity);
        X5WebView web = rules.findViewById(R.id.wb);
        // The URL is passed as the failure message, so a mismatch shows which page loaded.
        assertTrue(web.getUrl(), web.getUrl().endsWith("/info?page=commission_rules"));
    }

    @Test
    public void nonVipSharerIsOfferedVip() throws Exception {
        // Registers a package under WeChat's package name with the shadow package manager, so the
        // share click sees that package as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        activity.findViewById(R.id.ll_share_wx).performClick();
        Dialog dialog = AppHost.latestDialog();
        assertTrue(dialog instanceof PromoteShareDialog);

        // Join-VIP from the share dialog must start the permissions-check screen, which is
        // compared by class name.
        dialog.findViewById(R.id.tv_join_vip).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.tellazo.user.ui.permissions.CheckSoftPermissionsActivity", next.getComponent().getClassName());
    }
}
