/*
 * Checks that the writing table set-params screen will not open the case picker while no tolerance
 * is chosen. setUp starts a server and signs a user in; tearDown stops the server. The single test
 * launches the screen, waits until the width row's range list is filled from the server, and only
 * then taps confirm, so the refusal is checked after the counts have arrived.
 */
package cn.tellazo.operation.writing_table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tellazo.operation.R;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The writing table set-params screen goes on to the case picker only with a tolerance chosen:
 * the counts arriving choose none for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingTableSetCabinetParamsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340058");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noToleranceIsRefused() throws Exception {
        // The screen is launched with demand type 32 and is_publish false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingTableSetCabinetParamsActivity.class)
                .putExtra("demand_type", 32).putExtra("is_publish", false);
        WritingTableSetCabinetParamsActivity activity = AppHost.start(WritingTableSetCabinetParamsActivity.class, intent);
        // The range list sits inside the width row, so it is looked up from that row.
        RecyclerView ranges = activity.findViewById(R.id.asp_cabinet_width).findViewById(R.id.rv_range);
        // Filled means three range items, with the second showing a scheme count that contains 7;
        // up to 5000 is allowed.
        assertTrue(AppHost.waitFor(() -> ranges.getChildCount() == 3
                && ((TextView) ranges.getChildAt(1).findViewById(R.id.tv_scheme_num)).getText().toString().contains("7"), 5000));

        // Tapped only after the counts arrived, so arriving counts have not chosen a tolerance.
        activity.findViewById(R.id.tv_affirm).performClick();

        assertEquals("误差范围不为空", ShadowToast.getTextOfLatestToast());
        // Null: no activity was started, so the picker did not open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
