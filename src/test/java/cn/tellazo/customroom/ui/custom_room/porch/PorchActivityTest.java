package cn.tellazo.customroom.ui.custom_room.porch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
        // As the Customizing tab opens it (grid position 4).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XGGSetParamsActivity.class)
                .putExtra("demand_type", 256).putExtra("is_publish", false);
        XGGSetParamsActivity params = AppHost.start(XGGSetParamsActivity.class, intent);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        // The screen waits a second before it moves on.
        DesignerHost.idle(1000);
        Activity porch = DesignerHost.designerAfterCasePicker(params);
        assertTrue(porch instanceof PorchActivity);

        String id = DesignerHost.complete(porch, "门厅鞋柜");
        assertNotNull("the designer opened nothing after saving", id);
        CaseDetailBean stored = DesignerHost.stored(id);
        assertEquals("门厅鞋柜", stored.getScheme_name());
        assertEquals("XGG", stored.getScheme_type());
        // The default sizes of the set-params screen travel with the scheme.
        assertEquals(1200, stored.getSerial_array().getUser_width());
        assertEquals(2400, stored.getSerial_array().getUser_height());
    }
}
