/*
 * Starts a BackendServer, accepts the terms and signs in, then opens
 * MoveDoorAffirmSetParamsActivity with a CustomModel of width 2444, height 2410 and 3 doors.
 * Confirming with the box unchecked must show a toast, start nothing and leave the activity open.
 * tearDown stops the server.
 */
package cn.tellazo.operation.move_door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.tellazo.operation.R;
import cn.tellazo.operation.pojo.CustomModel;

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
 * The sliding door's confirmation: without the box ticked the sizes are not taken on to the case
 * picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveDoorAffirmSetParamsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340066");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uncheckedSizesAreNotTakenOn() throws Exception {
        // As MoveDoorSetCabinetParamsActivity opens it.
        CustomModel model = new CustomModel().setHoleWidth(2444).setDoorHeight(2410).setDoorNum(3);
        // demand_type 16 and is_publish false are the values the sizes screen passes along with
        // the model.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveDoorAffirmSetParamsActivity.class)
                .putExtra("custom_model", model).putExtra("demand_type", 16).putExtra("is_publish", false);
        MoveDoorAffirmSetParamsActivity activity = AppHost.start(MoveDoorAffirmSetParamsActivity.class, intent);

        activity.findViewById(R.id.tv_affirm).performClick();
        // The condition never holds and the result is ignored, so this only gives a delayed start
        // 500 ms to show up.
        AppHost.waitFor(() -> false, 500);

        assertEquals("请勾选确认", ShadowToast.getTextOfLatestToast());
        // A null intent means no activity was started, the case picker included.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The screen must also stay open, so the user can tick the box and confirm again.
        assertFalse(activity.isFinishing());
    }
}
