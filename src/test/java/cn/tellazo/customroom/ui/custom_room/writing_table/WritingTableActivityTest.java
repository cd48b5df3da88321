package cn.tellazo.customroom.ui.custom_room.writing_table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.operation.R;
import cn.tellazo.operation.writing_table.WritingTableSetCabinetParamsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

/**
 * The writing table job: the set-params screen asks the server how many cases fit the parallel
 * desk; with a tolerance chosen, the picked case opens in the designer, laid out unit by unit,
 * and saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingTableActivityTest {

    private static final String MOBILE = "13612340054";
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingTableSetCabinetParamsActivity.class)
                .putExtra("demand_type", 32).putExtra("is_publish", false);
        WritingTableSetCabinetParamsActivity params = AppHost.start(WritingTableSetCabinetParamsActivity.class, intent);
        RecyclerView ranges = params.findViewById(R.id.asp_cabinet_width).findViewById(R.id.rv_range);
        // 3252 mm, one case per 450 mm: 7 cases within 10 cm.
        assertTrue(AppHost.waitFor(() -> ranges.getChildCount() == 3
                && ((TextView) ranges.getChildAt(1).findViewById(R.id.tv_scheme_num)).getText().toString().contains("7"), 5000));
        ranges.getChildAt(1).findViewById(R.id.cb_select).performClick();
        params.findViewById(R.id.tv_affirm).performClick();
        Activity designer = DesignerHost.designerAfterCasePicker(params);
        assertTrue(designer instanceof WritingTableActivity);

        // The case's side cabinet, desk and side cabinet, between their boards.
        ViewGroup stand = designer.findViewById(cn.tellazo.customroom.R.id.ll_container);
        int units = 0;
        for (int i = 0; i < stand.getChildCount(); i++) {
            if (stand.getChildAt(i) instanceof CustomRoomLayout) units++;
        }
        assertEquals(3, units);
        // Half a second in, the cabinet takes the case's 3252 mm at the screen's scale.
        DesignerHost.idle(600);
        assertEquals(CustomRoomUtil.getScreenPx(3252), stand.getLayoutParams().width);

        String id = DesignerHost.complete(designer, "书房书桌");
        assertNotNull("the designer opened nothing after saving", id);
        CaseDetailBean stored = DesignerHost.stored(id);
        assertEquals("书房书桌", stored.getScheme_name());
        assertEquals("ZHGSJSC", stored.getScheme_type());
    }

    /** On a phone, the designer opens with its bottom panels out of sight: no panel button lies on the desk. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void panelsRestOutOfSight() throws Exception {
        Activity designer = DesignerHost.openSaved(DesignerHost.stored("614").getSerial_array());
        // The window gains focus, as the system gives it once the screen is up.
        designer.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        View panels = designer.findViewById(R.id.bottom_edit);
        int[] buttons = {R.id.iv_close_edit_module, R.id.iv_up, R.id.iv_down, R.id.iv_delete, R.id.iv_door_close_edit_module,
                R.id.iv_door_up, R.id.iv_door_down, R.id.iv_door_delete, R.id.iv_left, R.id.iv_right, R.id.tv_affirm,
                R.id.iv_switch_move_cabinet, R.id.minus_btn, R.id.plus_btn, R.id.iv_switch_up_down, R.id.iv_close_line};
        assertTrue(AppHost.advanceUntil(() -> Arrays.stream(buttons)
                .noneMatch(id -> panels.findViewById(id).getGlobalVisibleRect(new Rect())), 5000));
    }

    /**
     * The case's desk saved with its bookshelf first and opened again: 完成 joins the two side
     * cabinets that end it with a board of their own, and saves it.
     */
    @Test
    public void deskEndingInTwoSideCabinetsIsCompleted() throws Exception {
        SchemesBean desk = DesignerHost.stored("614").getSerial_array();
        Collections.swap(desk.getScheme_schemes(), 0, 1);
        Activity designer = DesignerHost.openSaved(desk);
        assertTrue(designer instanceof WritingTableActivity);

        String id = DesignerHost.complete(designer, "书房书桌");
        assertNotNull("the designer opened nothing after saving", id);
        // The bookshelf's joining board and the side cabinets' one.
        assertEquals(2, DesignerHost.stored(id).getSerial_array().getScheme_ncb_products().size());
    }

    /**
     * The case's desk, whose shelf above the desk holds the desk's own goods: 物品 keeps the desk
     * column and puts those goods on the shelf, fills both side cabinets, and the saved scheme
     * keeps both 中侧板.
     */
    @Test
    public void goodsKeepTheDeskAndFillBothSideCabinets() throws Exception {
        WritingTableActivity designer = (WritingTableActivity) DesignerHost.openSaved(DesignerHost.stored("614").getSerial_array());
        DesignerHost.idle(1000);

        // 物品 is touched until the goods the designer asked the server for are there to add.
        assertTrue(AppHost.advanceUntil(() -> designer.getCustomLViewList().size() == 3
                && designer.getCustomLViewList().stream().noneMatch(column -> DesignerHost.goodsOn(column).isEmpty())
                || !designer.findViewById(R.id.custom_right_nav_clothes).performClick(), 5000));
        assertEquals(Arrays.asList("文件盒", "笔筒"), DesignerHost.goodsOn(designer.getCustomLViewList().get(1)));
        String id = DesignerHost.complete(designer, "书房书桌");
        assertEquals(2, DesignerHost.stored(id).getSerial_array().getScheme_ncb_products().size());
    }
}
