package cn.tellazo.customroom.ui.custom_room.porch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellazo.customroom.R;

import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.operation.porch.XGGSetParamsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The porch cabinet job: the main screen's porch entry opens the set-params screen, whose sizes
 * pick the porch case, which opens in the designer and is saved under the user's name for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PorchActivityTest {

    private static final String MOBILE = "13612340051";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = DesignerHost.startWithDesigner(MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void porchSchemeIsSaved() throws Exception {
        Activity porch = openPorch();

        String id = DesignerHost.complete(porch, "门厅鞋柜");
        assertNotNull("the designer opened nothing after saving", id);
        CaseDetailBean stored = DesignerHost.stored(id);
        assertEquals("门厅鞋柜", stored.getScheme_name());
        assertEquals("XGG", stored.getScheme_type());
        // The default sizes of the set-params screen travel with the scheme.
        assertEquals(1200, stored.getSerial_array().getUser_width());
        assertEquals(2400, stored.getSerial_array().getUser_height());
    }

    @Test
    public void chosenCabinetColourIsSaved() throws Exception {
        Activity porch = openPorch();

        // The cabinet-colour menu lists the standard colours by category; 雅灰 is picked.
        porch.findViewById(R.id.custom_right_nav_cabinet_color).performClick();
        assertTrue(AppHost.waitFor(() -> porch.findViewById(R.id.check_color_type) != null, 5000));
        RecyclerView groups = ((View) porch.findViewById(R.id.check_color_type).getParent()).findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(() -> groups.getChildCount() > 0, 5000));
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_colors)).getChildAt(1).performClick();

        String id = DesignerHost.complete(porch, "门厅鞋柜");
        assertNotNull("the designer opened nothing after saving", id);
        assertEquals("045", DesignerHost.stored(id).getSerial_array().getScheme_color_no());
    }

    /** As the Customizing tab opens it (grid position 4), with the set-params screen's sizes. */
    private static Activity openPorch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XGGSetParamsActivity.class)
                .putExtra("demand_type", 256).putExtra("is_publish", false);
        XGGSetParamsActivity params = AppHost.start(XGGSetParamsActivity.class, intent);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        // The screen waits a second before it moves on.
        DesignerHost.idle(1000);
        Activity porch = DesignerHost.designerAfterCasePicker(params);
        assertTrue(porch instanceof PorchActivity);
        return porch;
    }
}
