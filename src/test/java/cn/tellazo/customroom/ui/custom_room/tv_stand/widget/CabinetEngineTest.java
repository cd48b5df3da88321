/*
 * Tests the cabinet engine of CustomRoomLayout on its own, with no activity. Each test builds an
 * 800 x 1600 mm cabinet through the cabinet helper, sometimes seeded with boards from part. The
 * tests then check the hole grid, door heights and free door areas, which drops are refused, what
 * the board delete dialog removes, and how the back panel paints around a clear band. No state is
 * shared: every test makes its own cabinet.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.HGBGroup;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.DoorRectF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.symemex.design.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CabinetEngineTest {

    /**
     * Gives a board-named product at left 0 and 800 mm wide, with the given top and height in mm.
     * Callers rename it to make drawers or a back panel.
     */
    private static SchemeProductsBean part(float top, float height) {
        SchemeProductsBean p = new SchemeProductsBean();
        p.setProduct_name("综合柜横隔板");
        p.setM_left_mm(0);
        p.setM_top_mm(top);
        p.setS_width_mm(800);
        p.setS_height_mm(height);
        return p;
    }

    /**
     * The product list is bound as given, so a test can count it afterwards. The base height of
     * 100 mm counts against the 1600 mm cabinet: a 1550 mm part exceeds the 1500 mm left.
     */
    private static CustomRoomLayout cabinet(List<SchemeProductsBean> products) {
        SchemeSchemesBean scheme = new SchemeSchemesBean();
        scheme.setScheme_width(800);
        scheme.setScheme_height(1600);
        scheme.setScheme_products(products);
        DkToastUtil.register(RuntimeEnvironment.getApplication());
        CustomRoomLayout cabinet = new CustomRoomLayout(RuntimeEnvironment.getApplication());
        cabinet.getAction().bindData(scheme);
        cabinet.setDdHeight(100);
        return cabinet;
    }

    @Test
    public void schemeSizesLayOutHolesDoorsAndDoorAreas() {
        CustomRoomLayout cabinet = cabinet(new ArrayList<SchemeProductsBean>());
        List<Hole> holes = cabinet.getRules().getAllHoles().getVerticalHoles();
        // The first two hole lines at 8 and 40 mm show a 32 mm step. The last line reaching 1600
        // mm shows the grid covers the whole height.
        assertEquals(8f, holes.get(0).getPoint(), 0);
        assertEquals(40f, holes.get(0).getNextHole().getPoint(), 0);
        assertTrue(holes.get(holes.size() - 1).getPoint() >= 1600);

        cabinet.setAverageHgbYInterval(320);
        // With a 320 mm interval, door 0 is 637 mm and door 2 is 1277 mm. The 640 mm between them
        // is two intervals.
        assertEquals(637, cabinet.getDoorHeight(0));
        assertEquals(1277, cabinet.getDoorHeight(2));

        // a door on the top 637 mm leaves 963 mm: room for a 637 door, not for a 1277 one
        SchemeDoorBean door = new SchemeDoorBean();
        door.setM_left_mm(0);
        door.setM_top_mm(0);
        door.setS_width_mm(800);
        door.setS_height_mm(637);
        DoorRectF area = new DoorRectF(0, 0, 800, 1600);
        // The door takes the top 637 of the 1600 mm area, leaving one free rectangle from 637 mm
        // that is 963 mm tall. Asking for 637 mm fits and marks it blue. Asking for 1277 mm
        // exceeds 963 and marks it red.
        List<DoorRectF> free = DoorRectF.spiltRectByDoor(area, Collections.singletonList(door), 637);
        assertEquals(1, free.size());
        assertEquals(637f, free.get(0).getTopMm(), 0);
        assertEquals(963f, free.get(0).getHeightMm(), 0);
        assertTrue(free.get(0).isBlue());
        assertTrue(DoorRectF.spiltRectByDoor(area, Collections.singletonList(door), 1277).get(0).isRed());
    }

    @Test
    public void dropsOutsideTheRulesAreRefused() {
        List<SchemeProductsBean> products = new ArrayList<>();
        // This board at 600 mm is what the 590 mm part collides with after snapping.
        products.add(part(600, 25));
        CustomRoomLayout cabinet = cabinet(products);

        // taller than the cabinet less its base
        assertNull(cabinet.addComponent(part(0, 1550)));
        // snaps to 576 mm and then overlaps the board at 600 mm
        assertNotNull(cabinet.checkCanAdd(part(590, 50)));
        // fits: its top snaps to the hole line at 96 mm
        SchemeProductsBean fits = part(100, 200);
        // checkCanAdd moves the part's top itself, so the same bean is read after the call.
        assertNull(cabinet.checkCanAdd(fits));
        assertEquals(96, fits.getM_top_mm());
        // a locked cabinet takes nothing
        cabinet.setChildrenCanAdd(false);
        assertNotNull(cabinet.checkCanAdd(part(100, 200)));
        // No check and no refused addComponent added anything, so the list still holds only the
        // seeded board.
        assertEquals(1, products.size());
    }

    @Test
    public void deleteDialogOnABoardDoesWhatItsButtonsSay() throws Exception {
        CustomRoomLayout cabinet = cabinet(new ArrayList<SchemeProductsBean>());
        HGBGroup board = new HGBGroup(cabinet.getContext());
        // The board comes from a part at 600 mm and is put in the cabinet before the drawers are
        // attached. The drawer names start with a space, which the dialog label keeps after 删除一个.
        board.createZH(part(600, 25));
        cabinet.addView(board);
        for (int i = 0; i < 2; i++) {
            SchemeProductsBean drawer = part(0, 160);
            drawer.setProduct_name(" 抽屉");
            board.addKC(drawer);
        }

        // As the edit bar's delete does: 删除一个 抽屉 takes the last drawer only.
        board.getCallBack().delete();
        TextView one = AppHost.latestDialog().findViewById(R.id.tv_negative);
        // Waiting for a width means the label is laid out before it is touched.
        assertTrue(AppHost.waitFor(() -> one.getWidth() > 0, 2000));
        assertEquals("删除一个 抽屉", one.getText().toString());
        AppHost.touch(one);
        // Deleting one drawer keeps the board in the cabinet with two child views and one drawer
        // product left.
        assertEquals(cabinet, board.getParent());
        assertEquals(2, board.getChildCount());
        assertEquals(1, board.getAction().getData().getCom_products().size());

        // 删除横隔板+ 抽屉 takes the board with its drawer.
        board.getCallBack().delete();
        TextView all = AppHost.latestDialog().findViewById(R.id.tv_positive);
        assertTrue(AppHost.waitFor(() -> all.getWidth() > 0, 2000));
        AppHost.touch(all);
        // The positive button detaches the board from the cabinet.
        assertNull(board.getParent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backPanelLeavesItsOpenBandClear() {
        SchemeProductsBean back = part(0, 1600);
        back.setProduct_name("综合柜背板");
        List<SchemeProductsBean> products = new ArrayList<>();
        products.add(back);
        CustomRoomLayout cabinet = cabinet(products);
        int width = CustomRoomUtil.getPx2(800);
        int height = CustomRoomUtil.getPx2(1600);
        // The pixel size comes from getPx2, and it is set before the panel is painted by setBg.
        cabinet.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        // The band behind a shortened door is set, then the panel painted, as the door manager does.
        cabinet.setTransparentRect(400, 800);
        cabinet.setBg();

        View panel = cabinet.getLinkBg();
        // The panel is laid out by hand because the cabinet is never attached to a window.
        panel.layout(0, 0, width, height);
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(shot));
        assertEquals(255, Color.alpha(shot.getPixel(width / 2, CustomRoomUtil.getPx2(200))));
        assertEquals(0, Color.alpha(shot.getPixel(width / 2, CustomRoomUtil.getPx2(600))));
        assertEquals(255, Color.alpha(shot.getPixel(width / 2, CustomRoomUtil.getPx2(1200))));
    }
}
