package cn.tellazo.customroom.ui.custom_room.move_door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.Door;

import com.google.gson.Gson;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The sliding-door designer lays its doors out from the scheme it is opened with: the scheme's
 * door colour is fetched from the server and the hole is shared by the scheme's door count.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveDoorActivityTest {

    /** A 2400 x 2600 mm hole with one cabinet and three doors in colour 044. */
    private static final String SCHEME = "{\"scheme_type\":\"YM\",\"scheme_width\":2340,\"scheme_height\":2400,"
            + "\"scheme_hole_width\":\"2400\",\"scheme_hole_height\":\"2600\",\"scheme_hole_sl_height\":\"2600\","
            + "\"scheme_door_count\":3,\"scheme_door_color_no\":\"044\",\"scheme_color_no\":\"001\","
            + "\"scheme_wcb_products\":[{\"product_type\":\"WCB\",\"s_width_mm\":25,\"s_height_mm\":2400,\"m_left_mm\":0},"
            + "{\"product_type\":\"WCB\",\"s_width_mm\":25,\"s_height_mm\":2400,\"m_left_mm\":2315}],"
            + "\"scheme_ncb_products\":[],"
            + "\"scheme_schemes\":[{\"scheme_width\":2290,\"scheme_height\":2400,\"scheme_products\":[]}]}";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340031");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void doorsShareTheHole() throws Exception {
        // As case selection opens the designer for a YM scheme.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveDoorActivity.class)
                .putExtra("key_custom_mode", new Gson().fromJson(SCHEME, SchemesBean.class));
        MoveDoorActivity activity = AppHost.start(MoveDoorActivity.class, intent);
        ViewGroup doors = activity.findViewById(R.id.ll_door);

        assertTrue(AppHost.waitFor(() -> doors.getChildCount() == 3, 5000));
        // (2400 - 4 * 30) / 3 + 60 = 820 mm each, overlapping by 30 mm.
        int width = CustomRoomUtil.getScreenPx(820);
        for (int i = 0; i < 3; i++) {
            assertTrue(doors.getChildAt(i) instanceof Door);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) doors.getChildAt(i).getLayoutParams();
            assertEquals(width, lp.width);
            assertEquals(i * (width - CustomRoomUtil.getScreenPx(30)), lp.leftMargin);
        }
    }
}
