package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tellazo.operation.R;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/**
 * The book cabinet set-params screen refuses to go on without a tolerance: the fitting one is
 * chosen for the user when the counts arrive, and tapping it again leaves none.
 */
@RunWith(RobolectricTestRunner.class)
public class ZHGSetParamsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340056");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noToleranceIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZHGSetParamsActivity.class)
                .putExtra("demand_type", 64).putExtra("is_publish", false);
        ZHGSetParamsActivity activity = AppHost.start(ZHGSetParamsActivity.class, intent);
        RecyclerView ranges = rangesWithCounts(activity);
        // Height and width each ask for the counts: the later answer chooses the row again, so it
        // is let in before the tap.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The ±10 cm row was chosen with the counts; tapping it clears the choice.
        ranges.getChildAt(1).findViewById(R.id.cb_select).performClick();
        activity.findViewById(R.id.tv_affirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("误差范围不为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheConfirmEndsOpensNoCasePicker() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZHGSetParamsActivity.class)
                .putExtra("demand_type", 64).putExtra("is_publish", false);
        ActivityController<ZHGSetParamsActivity> controller = Robolectric.buildActivity(ZHGSetParamsActivity.class, intent).setup();
        ZHGSetParamsActivity activity = controller.get();
        RecyclerView ranges = rangesWithCounts(activity);

        // Confirm, then back out of the screen within the second it waits.
        activity.findViewById(R.id.tv_affirm).performClick();
        controller.pause().stop().destroy();
        AppHost.advanceUntil(() -> false, 2000);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The three tolerance rows, once the ±10 cm row shows the stand-in's count of 4 cases. */
    private static RecyclerView rangesWithCounts(ZHGSetParamsActivity activity) throws Exception {
        RecyclerView ranges = activity.findViewById(R.id.rv_range);
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ranges.getChildCount() == 3
                    && ((TextView) ranges.getChildAt(1).findViewById(R.id.tv_scheme_num)).getText().toString().contains("4");
        }, 5000));
        return ranges;
    }
}
