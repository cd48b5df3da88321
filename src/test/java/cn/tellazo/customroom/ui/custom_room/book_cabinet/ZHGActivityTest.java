package cn.tellazo.customroom.ui.custom_room.book_cabinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DrawerView;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.OutsideGoodsView;
import cn.tellazo.operation.R;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.ZHGSetParamsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.BackendServer;

/**
 * The book cabinet job: the set-params screen asks the server how many cases fit each tolerance,
 * and with the fitting tolerance chosen the picked case opens in the designer and is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DesignerHost.DragRecorder.class)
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

    /**
     * The case's cabinet saved with a drawer on its middle shelf and opened again: the drawer,
     * hidden for the pictures a save takes, shows again once the save is done.
     */
    @Test
    public void drawerShowsAgainAfterASave() throws Exception {
        SchemesBean cabinet = DesignerHost.stored("612").getSerial_array();
        SchemeProductsBean drawer = new SchemeProductsBean().setProduct_type("ACT").setColor_no("001");
        drawer.setProduct_name(CustomConstantRes.Name.ZHG_DCT).setS_width_mm(784).setS_height_mm(157).setM_top_mm(1187 - 157);
        cabinet.getScheme_schemes().get(0).getScheme_products().add(drawer);
        ZHGActivity designer = (ZHGActivity) DesignerHost.openSaved(cabinet);
        View shown = CustomRoomViewUtils2.searchComponentViewsByNames(designer.getCustomLViewList().get(0),
                CustomConstantRes.Name.ZHG_DCT).get(0);

        assertNotNull("the designer opened nothing after saving", DesignerHost.complete(designer, "书房书柜"));
        DesignerHost.idle(3000);
        assertEquals(View.VISIBLE, shown.getVisibility());
    }

    /** The case's three columns open side by side, with the row that moves them. */
    @Test
    public void bookCabinetOfSeveralColumnsOpens() throws Exception {
        ZHGActivity designer = (ZHGActivity) DesignerHost.openSaved(DesignerHost.stored("612").getSerial_array());
        DesignerHost.idle(1000);

        assertEquals(3, designer.getCustomLViewList().size());
        assertEquals(View.VISIBLE, designer.findViewById(R.id.ll_movecabinet_parent).getVisibility());
    }

    /** 物品 puts goods on the boards of each column; 书籍 then fills each one with books alone. */
    @Test
    public void goodsFillEachColumnAndBooksFillThemWithBooks() throws Exception {
        ZHGActivity designer = (ZHGActivity) DesignerHost.openSaved(DesignerHost.stored("612").getSerial_array());
        DesignerHost.idle(1000);

        // 物品 is touched until the goods the designer asked the server for are there to add.
        assertTrue(AppHost.advanceUntil(() -> designer.getCustomLViewList().stream().noneMatch(column -> DesignerHost.goodsOn(column).isEmpty())
                || !designer.findViewById(R.id.custom_right_nav_clothes).performClick(), 5000));
        assertTrue(AppHost.waitFor(() -> designer.findViewById(R.id.item_smart_things_zh_book) != null, 5000));
        designer.findViewById(R.id.item_smart_things_zh_book).performClick();
        assertTrue(AppHost.waitFor(() -> {
            DesignerHost.idle(500);
            for (ViewGroup column : designer.getCustomLViewList()) {
                List<String> goods = DesignerHost.goodsOn(column);
                if (goods.isEmpty() || !goods.stream().allMatch("书籍"::equals)) return false;
            }
            return true;
        }, 5000));
    }

    /** A single door from 组件, long-pressed and dropped on the first column, stands there and is saved. */
    @Test
    public void doorDroppedOnAColumnIsPlaced() throws Exception {
        ZHGActivity designer = (ZHGActivity) DesignerHost.openSaved(DesignerHost.stored("612").getSerial_array());
        DesignerHost.idle(1000);

        designer.findViewById(R.id.custom_right_nav_components).performClick();
        int[] at = new int[2];
        // The menu slides in; its first row, 单门结构, lists the doors.
        assertTrue(AppHost.advanceUntil(() -> {
            View row = designer.findViewById(R.id.tv_serial_number);
            if (row == null) return false;
            ((View) row.getParent()).getLocationInWindow(at);
            return at[0] + ((View) row.getParent()).getWidth() <= row.getRootView().getWidth();
        }, 5000));
        View door = ((ViewGroup) ((View) designer.findViewById(R.id.tv_serial_number).getParent()).findViewById(R.id.rv)).getChildAt(0);
        door.getLocationInWindow(at);
        // A finger held on the first door starts its drag.
        long now = SystemClock.uptimeMillis();
        door.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        DesignerHost.idle(1000);
        ViewGroup column = designer.getCustomLViewList().get(0);
        column.getLocationInWindow(at);
        // The shadow hangs left of the finger, as the designer draws it: it is put over the column.
        float x = at[0] + column.getWidth() / 2f + DragViewShadow.SHADOW_WIDTH / 2f + DragViewShadow.offset2;
        assertTrue(DesignerHost.drop(designer, x, at[1] + column.getHeight() / 2f));

        assertEquals(1, ((SchemeSchemesBean) ((CustomRoomLayout) column).getAction().getData()).getScheme_door_schemes().size());
        String id = DesignerHost.complete(designer, "书房书柜");
        assertEquals(1, DesignerHost.stored(id).getSerial_array().getScheme_schemes().get(0).getScheme_door_schemes().size());
    }

    /** A floor row touched in the 环境 panel lays that floor, and the saved scheme keeps its id. */
    @Test
    public void touchedFloorColourIsSaved() throws Exception {
        Activity designer = DesignerHost.openSaved(DesignerHost.stored("612").getSerial_array());
        DesignerHost.idle(2000);
        AppHost.touch(designer.findViewById(R.id.custom_left_nav_environment));
        RecyclerView floors = designer.findViewById(R.id.recycler_view_b);
        assertTrue(AppHost.waitFor(() -> floors.getChildCount() == 3, 5000));
        AppHost.touch(floors.getChildAt(0));
        String id = DesignerHost.complete(designer, "书房书柜");
        assertNotNull("the designer opened nothing after saving", id);
        assertEquals(21, DesignerHost.stored(id).getSerial_array().getScheme_floor_color_id());
    }

    /**
     * A plant from 其它 dropped on the floor in front of the cabinet stands in the room, is in the
     * saved scheme, and stands in the room again when the saved copy is opened.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void droppedPlantIsSavedAndShownAgain() throws Exception {
        Activity designer = DesignerHost.openSaved(DesignerHost.stored("612").getSerial_array());
        DesignerHost.idle(2000);
        DesignerHost.pressOtherRow(designer, R.id.recycler_view_b, 0);
        assertTrue(AppHost.waitFor(() -> DesignerHost.DragRecorder.clip != null, 5000));
        View cabinet = designer.findViewById(R.id.ll_container);
        int[] at = new int[2];
        cabinet.getLocationInWindow(at);
        DesignerHost.drop(designer, at[0] + cabinet.getWidth() / 2f, at[1] + cabinet.getHeight() - 10);
        assertEquals(1, goodsIn(designer));

        String id = DesignerHost.complete(designer, "书房书柜");
        assertNotNull("the designer opened nothing after saving", id);
        SchemesBean saved = DesignerHost.stored(id).getSerial_array();
        assertEquals(1, saved.getScheme_outside_goods().size());
        assertEquals("龟背竹", saved.getScheme_outside_goods().get(0).getProduct_name());
        // Opening the saved copy saves it once more, with a third coupon.
        server.setCoupons(MOBILE, 1);
        Activity reopened = DesignerHost.openSaved(saved);
        assertTrue(AppHost.advanceUntil(() -> goodsIn(reopened) == 1, 5000));
    }

    private static int goodsIn(Activity designer) {
        ViewGroup room = designer.findViewById(R.id.rl_content);
        int count = 0;
        for (int i = 0; i < room.getChildCount(); i++) {
            count += room.getChildAt(i) instanceof OutsideGoodsView ? 1 : 0;
        }
        return count;
    }

    /**
     * A door of 门抽组合 dropped on a column of three boards, too few for its upper door, leaves
     * the drawer in the column and no door in the scheme that the designer does not show.
     */
    @Test
    public void doorAndDrawerOnAShortColumnKeepNoUnshownDoor() throws Exception {
        ZHGActivity designer = (ZHGActivity) DesignerHost.openSaved(DesignerHost.stored("612").getSerial_array());
        DesignerHost.idle(1000);

        designer.findViewById(R.id.custom_right_nav_components).performClick();
        // The menu's sections are 单门结构, 门门结构 and 门抽组合; the list is scrolled to the last.
        View[] door = {null};
        assertTrue(AppHost.advanceUntil(() -> {
            View section = designer.findViewById(R.id.tv_serial_number);
            if (section != null) ((RecyclerView) section.getParent().getParent()).scrollToPosition(2);
            if ((door[0] = firstDoorOf(designer.getWindow().getDecorView(), "门抽组合")) == null) return false;
            int[] on = new int[2];
            door[0].getLocationInWindow(on);
            return on[0] >= 0 && on[0] + door[0].getWidth() <= door[0].getRootView().getWidth()
                    && on[1] >= 0 && on[1] + door[0].getHeight() <= door[0].getRootView().getHeight();
        }, 5000));
        int[] at = new int[2];
        door[0].getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        door[0].getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        DesignerHost.idle(1000);
        ViewGroup column = designer.getCustomLViewList().get(0);
        column.getLocationInWindow(at);
        float x = at[0] + column.getWidth() / 2f + DragViewShadow.SHADOW_WIDTH / 2f + DragViewShadow.offset2;
        assertTrue(DesignerHost.drop(designer, x, at[1] + column.getHeight() / 2f));

        boolean drawer = false;
        for (int i = 0; i < column.getChildCount(); i++) drawer |= column.getChildAt(i) instanceof DrawerView;
        assertTrue(drawer);
        ViewGroup doors = designer.findViewById(R.id.door_layout);
        for (SchemeDoorBean bean : ((SchemeSchemesBean) ((CustomRoomLayout) column).getAction().getData()).getScheme_door_schemes()) {
            assertNotNull(CustomRoomViewUtils2.findChildViewByHashCode(doors, bean.getComponentViewHashCode()));
        }
    }

    /** The first door of the shown door-component section with that title, or null. */
    private static View firstDoorOf(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText()) && root.getId() == R.id.tv_title) {
            RecyclerView doors = ((View) root.getParent()).findViewById(R.id.rv);
            return doors != null && doors.getChildCount() > 0 ? doors.getChildAt(0) : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstDoorOf(((ViewGroup) root).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
