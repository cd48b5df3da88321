package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.operation.out_wall_movedoor.OutWallSetCabinetParamsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The out-wall sliding-door wardrobe from its sizes to a saved scheme: the case picker opens the
 * case that fits and the designer's save is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OutWallMoveDoorActivityTest {

    private static final String MOBILE = "13612340062";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, MOBILE);
        AppHost.becomeVip(server, MOBILE, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void outWallSchemeIsSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutWallSetCabinetParamsActivity.class)
                .putExtra("demand_type", 4).putExtra("is_publish", false);
        OutWallSetCabinetParamsActivity params = AppHost.start(OutWallSetCabinetParamsActivity.class, intent);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        // The screen and the picker each move on after a short pause of their own.
        AppHost.advanceUntil(() -> shadowOf(params).peekNextStartedActivity() != null, 5000);
        Activity select = AppHost.startNext(params);
        assertTrue(select instanceof SelectCaseActivity);
        // The picker opens the best-fitting out-wall case by itself.
        AppHost.advanceUntil(() -> shadowOf(select).peekNextStartedActivity() != null, 8000);
        Activity designer = AppHost.startNext(select);
        assertTrue(designer instanceof OutWallMoveDoorActivity);

        // Save, as the save menu does; the capture is written to storage, which the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((OutWallMoveDoorActivity) designer).onSave(null);
        assertTrue(AppHost.advanceUntil(() -> AppHost.mySchemes("QW").size() == 1, 15000));
        assertEquals("QW", AppHost.mySchemes("QW").get(0).getScheme_type());
    }

    /**
     * A saved wardrobe of three doors in a 2400 mm hole, opened again: each door starts 30 mm
     * before the one to its left ends, as the door widths are worked out.
     */
    @Test
    public void eachDoorOverlapsTheOneBeforeBy30mm() throws Exception {
        SchemesBean wardrobe = DesignerHost.stored("604").getSerial_array().setScheme_door_count(3)
                .setScheme_hole_width("2400").setScheme_hole_height("2394").setScheme_hole_sl_height("2394");
        Activity designer = DesignerHost.openSaved(wardrobe);
        assertTrue(designer instanceof OutWallMoveDoorActivity);
        ViewGroup doors = designer.findViewById(R.id.ll_door);
        assertTrue(AppHost.advanceUntil(() -> doors.getChildCount() == 3 && doors.getWidth() > 0, 5000));
        for (int i = 1; i < 3; i++) {
            assertEquals(doors.getChildAt(i - 1).getRight() - CustomRoomUtil.getScreenPx(30), doors.getChildAt(i).getLeft());
        }
    }
}
