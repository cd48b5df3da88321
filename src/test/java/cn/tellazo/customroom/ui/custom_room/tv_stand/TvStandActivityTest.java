package cn.tellazo.customroom.ui.custom_room.tv_stand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.operation.R;
import cn.tellazo.operation.tv_stand.TvStandSetCabinetParamsActivityActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * The TV stand job: the set-params screen asks the server how many cases fit the embedded stand
 * for a 52-inch TV; with a tolerance chosen, the picked case opens in the designer, laid out
 * unit by unit, and saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TvStandActivityTest {

    private static final String MOBILE = "13612340053";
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
    public void pickedCaseOpensInTheDesigner() throws Exception {
        // As the e-customizing screen opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvStandSetCabinetParamsActivityActivity.class)
                .putExtra("demand_type", 128).putExtra("is_publish", false);
        TvStandSetCabinetParamsActivityActivity params = AppHost.start(TvStandSetCabinetParamsActivityActivity.class, intent);
        RecyclerView ranges = params.findViewById(R.id.asp_cabinet_width).findViewById(R.id.rv_range);
        // 2891 mm less the TV's 52 x 22 mm, one case per 500 mm: 3 cases within 10 cm.
        assertTrue(AppHost.waitFor(() -> ranges.getChildCount() == 3
                && ((TextView) ranges.getChildAt(1).findViewById(R.id.tv_scheme_num)).getText().toString().contains("3"), 5000));
        ranges.getChildAt(1).findViewById(R.id.cb_select).performClick();
        params.findViewById(R.id.tv_affirm).performClick();
        Activity designer = DesignerHost.designerAfterCasePicker(params);
        assertTrue(designer instanceof TvStandActivity);

        // The case's side cabinet, TV unit and side cabinet, between their boards.
        ViewGroup stand = designer.findViewById(cn.tellazo.customroom.R.id.ll_container);
        int units = 0;
        for (int i = 0; i < stand.getChildCount(); i++) {
            if (stand.getChildAt(i) instanceof CustomRoomLayout) units++;
        }
        assertEquals(3, units);
        // Once laid out, the stand takes the case's 2019 mm height at the screen's scale.
        assertEquals(CustomRoomUtil.getScreenPx(2019), stand.getLayoutParams().height);

        String id = DesignerHost.complete(designer, "客厅电视柜");
        assertNotNull("the designer opened nothing after saving", id);
        CaseDetailBean stored = DesignerHost.stored(id);
        assertEquals("客厅电视柜", stored.getScheme_name());
        assertEquals("ZHGYYST", stored.getScheme_type());
    }

    /** The 横隔板 row (nominally 1200 mm) dropped over a 784 mm side column adds a board across it. */
    @Test
    @Config(shadows = DesignerHost.DragRecorder.class)
    public void boardRowDroppedInASideColumnIsAdded() throws Exception {
        TvStandActivity designer = (TvStandActivity) DesignerHost.openSaved(DesignerHost.stored("613").getSerial_array());
        DesignerHost.idle(1000);
        designer.findViewById(cn.tellazo.customroom.R.id.custom_right_nav_components).performClick();
        assertTrue(AppHost.waitFor(() -> designer.findViewById(cn.tellazo.customroom.R.id.rv) != null
                && ((RecyclerView) designer.findViewById(cn.tellazo.customroom.R.id.rv)).getChildCount() > 0, 5000));
        ((RecyclerView) designer.findViewById(cn.tellazo.customroom.R.id.rv)).getChildAt(0).performLongClick();
        CustomRoomLayout column = (CustomRoomLayout) designer.getCustomLViewList().get(0);
        List<SchemeProductsBean> parts = ((SchemeSchemesBean) column.getAction().getData()).getScheme_products();
        int before = parts.size();
        int[] at = new int[2];
        column.getLocationInWindow(at);
        // The shadow hangs left of the finger, as the designer draws it: it is put over the column.
        float x = at[0] + column.getWidth() / 2f + DragViewShadow.SHADOW_WIDTH / 2f + DragViewShadow.offset2;
        assertTrue(DesignerHost.drop(designer, x, at[1] + column.getHeight() / 2f));

        assertEquals(before + 1, parts.size());
        SchemeProductsBean board = parts.get(before);
        assertEquals(784, board.getS_width_mm(), 0);
        String id = DesignerHost.complete(designer, "客厅电视柜");
        assertTrue(DesignerHost.stored(id).getSerial_array().getScheme_schemes().get(0).getScheme_products().stream()
                .anyMatch(p -> p.getProduct_name().equals(board.getProduct_name()) && p.getM_top_mm() == board.getM_top_mm()));
    }
}
