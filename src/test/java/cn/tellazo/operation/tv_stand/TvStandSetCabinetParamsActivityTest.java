/*
 * Exercises the TV stand set-params screen: the type switch, the width range that goes with the
 * side-lap type, and the refusal to go on without a tolerance. setUp starts a server, signs a user
 * in and launches the screen with demand type 128, and the activity field is what each test works
 * on. Taps are followed by idling the main looper so posted UI work is done before anything is
 * read. tearDown idles once more before stopping the server.
 */
package cn.tellazo.operation.tv_stand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.tellazo.operation.R;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewWidth;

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
 * The TV stand set-params screen's rules: a tap on 嵌入式 or 侧搭式 marks that type, a side-lap stand
 * is 2063-2826 mm wide (the embedded one is wider), and it goes on to the case picker only with a
 * tolerance chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class TvStandSetCabinetParamsActivityTest {

    private BackendServer server;
    /**
     * The screen under test, launched anew in each setUp.
     */
    private TvStandSetCabinetParamsActivityActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340057");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvStandSetCabinetParamsActivityActivity.class)
                .putExtra("demand_type", 128).putExtra("is_publish", false);
        activity = AppHost.start(TvStandSetCabinetParamsActivityActivity.class, intent);
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's tap guard open again for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void sideLapStandIsHeldToItsOwnWidths() {
        SetParamsViewWidth width = activity.findViewById(R.id.asp_cabinet_width);
        activity.findViewById(R.id.ll_side_lap).performClick();
        // The type change is handled through posted work, so the looper is idled before the width
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Side lap starts at its widest.
        assertEquals(2826, width.getValue());

        // 2891 is above the side-lap top, so the value stays 2826.
        width.updateProgressFormClick(2891);
        assertEquals(2826, width.getValue());
        // 2000 is below the side-lap floor, so the value becomes 2063.
        width.updateProgressFormClick(2000);
        assertEquals(2063, width.getValue());
    }

    @Test
    public void eachTypeTapMarksItsOwnType() {
        TextView embedded = activity.findViewById(R.id.tv_embedded);
        TextView sideLap = activity.findViewById(R.id.tv_side_lap);
        // The marked type's text is white and the other's is black33; both colours are read from
        // resources so the check does not hard-code them.
        int marked = activity.getResources().getColor(R.color.white);
        int unmarked = activity.getResources().getColor(R.color.black33);

        // Side lap first, then embedded, so each type is seen both marked and unmarked.
        activity.findViewById(R.id.ll_side_lap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(marked, sideLap.getCurrentTextColor());
        assertEquals(unmarked, embedded.getCurrentTextColor());

        activity.findViewById(R.id.ll_embedded).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(marked, embedded.getCurrentTextColor());
        assertEquals(unmarked, sideLap.getCurrentTextColor());
    }

    @Test
    public void noToleranceIsRefused() {
        // No tolerance is chosen before this tap, so the screen must refuse.
        activity.findViewById(R.id.tv_affirm).performClick();

        assertEquals("误差范围不为空", ShadowToast.getTextOfLatestToast());
        // Null means the screen started no activity, so the picker was not opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
