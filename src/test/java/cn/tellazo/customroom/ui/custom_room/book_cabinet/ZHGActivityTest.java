package cn.tellazo.customroom.ui.custom_room.book_cabinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.operation.R;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.ZHGSetParamsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The book cabinet job: the set-params screen asks the server how many cases fit each tolerance,
 * and with the fitting tolerance chosen the picked case opens in the designer and is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ZHGActivityTest {

    private static final String MOBILE = "13612340052";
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
    public void bookCabinetSchemeIsSaved() throws Exception {
        // As the Customizing tab opens it (grid position 3).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZHGSetParamsActivity.class)
                .putExtra("demand_type", 64).putExtra("is_publish", false);
        ZHGSetParamsActivity params = AppHost.start(ZHGSetParamsActivity.class, intent);
        RecyclerView ranges = params.findViewById(R.id.rv_range);
        // The server's counts for 2530 mm (one case per 600 mm) replace the zeros.
        assertTrue(AppHost.waitFor(() -> {
            DesignerHost.idle(500);
            return ranges.getChildCount() == 3
                    && ((TextView) ranges.getChildAt(1).findViewById(R.id.tv_scheme_num)).getText().toString().contains("4");
        }, 5000));
        params.findViewById(R.id.tv_affirm).performClick();
        DesignerHost.idle(1000);
        Activity designer = DesignerHost.designerAfterCasePicker(params);
        assertTrue(designer instanceof ZHGActivity);

        String id = DesignerHost.complete(designer, "书房书柜");
        assertNotNull("the designer opened nothing after saving", id);
        CaseDetailBean stored = DesignerHost.stored(id);
        assertEquals("书房书柜", stored.getScheme_name());
        assertEquals("ZHG", stored.getScheme_type());
        assertEquals(2530, stored.getSerial_array().getUser_width());
        assertEquals(2100, stored.getSerial_array().getUser_height());
    }
}
