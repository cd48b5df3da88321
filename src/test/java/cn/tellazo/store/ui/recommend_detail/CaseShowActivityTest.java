/*
 * Exercises the shared-case list's filters: a classification or style picked in a popup, and the
 * filter dialog on top of a style. setUp starts a server and tearDown stops it; no user is signed
 * in. Each test waits for the three cases the server lists at first, picks an entry, and waits for
 * the list to shrink to the matching cases. The first then pulls to refresh and the second applies
 * a filter option, and each checks that the earlier pick still narrows the list.
 */
package cn.tellazo.store.ui.recommend_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.tellazo.store.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The shared cases: the classification the user picks holds through a pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseShowActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refreshKeepsTheChosenClassification() throws Exception {
        CaseShowActivity activity = AppHost.start(CaseShowActivity.class);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Three cases are listed before any pick.
        assertTrue(AppHost.advanceUntil(() -> list.getAdapter().getItemCount() == 3, 5000));

        activity.findViewById(R.id.rl_classification).performClick();
        // The picker is a popup window, found as the application's latest one; its list comes from
        // the dklibrary layout.
        RecyclerView classes = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(cn.tellazo.dklibrary.R.id.mRv);
        // The popup's rows are bound after layout, so the third row is waited for before it is
        // tapped.
        assertTrue(AppHost.advanceUntil(() -> classes.findViewHolderForAdapterPosition(2) != null, 2000));
        classes.findViewHolderForAdapterPosition(2).itemView.performClick(); // 墙外独立移门壁柜
        // Only one case is left once the classification applies.
        assertTrue(AppHost.advanceUntil(() -> list.getAdapter().getItemCount() == 1, 5000));

        SwipeToLoadLayout refresh = activity.findViewById(R.id.swipe_toload_layout);
        // Setting refreshing true starts the same reload a pull would.
        refresh.setRefreshing(true);
        // Refreshing turns off when the reload has ended; the count is read only after that.
        assertTrue(AppHost.advanceUntil(() -> !refresh.isRefreshing(), 5000));
        // Still one: the refresh reloaded with the chosen classification, not with all three
        // cases.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void filterDialogKeepsTheChosenStyle() throws Exception {
        CaseShowActivity activity = AppHost.start(CaseShowActivity.class);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        assertTrue(AppHost.advanceUntil(() -> list.getAdapter().getItemCount() == 3, 5000));

        activity.findViewById(R.id.rl_stylor).performClick();
        // The style picker is a popup too, found the same way as the classification one.
        RecyclerView styles = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(cn.tellazo.dklibrary.R.id.mRv);
        assertTrue(AppHost.advanceUntil(() -> styles.findViewHolderForAdapterPosition(2) != null, 2000));
        styles.findViewHolderForAdapterPosition(2).itemView.performClick(); // 北欧
        assertTrue(AppHost.advanceUntil(() -> list.getAdapter().getItemCount() == 1, 5000));

        activity.findViewById(R.id.rl_filtrate).performClick();
        Dialog dialog = AppHost.latestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv_options);
        // The filter dialog's options are bound after layout, so the first is waited for.
        assertTrue(AppHost.advanceUntil(() -> options.findViewHolderForAdapterPosition(0) != null, 2000));
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick(); // 入墙式移门壁柜
        // The filter applies only on tv_complete, after the option is tapped.
        dialog.findViewById(R.id.tv_complete).performClick();

        // Of the two in-wall cases, only the one in the style the header shows is listed.
        assertTrue(AppHost.advanceUntil(() -> list.getAdapter().getItemCount() != 0, 5000));
        // Runs the whole 500 so that any second, later load has landed before the count is read.
        AppHost.advanceUntil(() -> false, 500);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
