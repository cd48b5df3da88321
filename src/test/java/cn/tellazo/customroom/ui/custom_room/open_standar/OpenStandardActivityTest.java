package cn.tellazo.customroom.ui.custom_room.open_standar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.HGB_;
import cn.tellazo.customroom.ui.custom_room.common.widget.group.ComponentCombineLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.Lalan;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.OutsideGoodsView;
import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.operation.open_standar.OpenStandardAffirmSetParamsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

/**
 * The hinged-door wardrobe from its sizes to a saved scheme: the case picker opens the case that
 * fits and the designer's save is kept by the server; its parts and goods go into its cell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DesignerHost.DragRecorder.class)
public class OpenStandardActivityTest {

    private static final String MOBILE = "13612340068";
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
    public void hingedDoorSchemeIsSaved() throws Exception {
        assertEquals("BZ", save(designer()).getScheme_type());
    }

    @Test
    public void eachComponentRowStartsADrag() throws Exception {
        RecyclerView rows = designer().findViewById(R.id.rv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            DesignerHost.idle(300);
            rows.findViewHolderForAdapterPosition(i).itemView.performLongClick();
            assertNotNull("row " + i, DesignerHost.DragRecorder.clip);
            DesignerHost.DragRecorder.clip = null;
        }
    }

    @Test
    public void componentRowDroppedInACellPutsItsPartsThere() throws Exception {
        OpenStandardActivity designer = designer();
        CustomLayout cell = dropRow(designer, R.id.rv, 0);
        // The 横隔板 row's layout takes the cell's place of its board and rail: boards only.
        assertTrue(AppHost.waitFor(() -> cell.getSchemeProducts().size() > 1
                && cell.getSchemeProducts().stream().allMatch(p -> "标准衣柜横隔板".equals(p.getProduct_name())), 5000));
        List<SchemeProductsBean> saved = cells(save(designer)).get(0).getScheme_products();
        assertEquals(cell.getSchemeProducts().size(), saved.size());
        assertTrue(saved.stream().allMatch(p -> "标准衣柜横隔板".equals(p.getProduct_name())));
    }

    /** The 抽屉 row leaves drawers in the cell; each press of the cell's smart-match button lays another layout. */
    @Test
    public void drawerRowLeavesDrawersAndSmartMatchStepsOn() throws Exception {
        OpenStandardActivity designer = designer();
        CustomLayout cell = dropRow(designer, R.id.rv, 2);
        assertTrue(AppHost.waitFor(() -> drawers(cell.getSchemeProducts()) > 0, 5000));
        // They show, on their board in the band beside the 中立板.
        ViewGroup unit = (ViewGroup) ((ViewGroup) cell.findViewById(ComponentCombineLayout.ID)).getChildAt(0);
        assertTrue(unit.getChildAt(unit.getChildCount() - 1) instanceof Lalan);
        assertTrue(drawers(cells(save(designer)).get(0).getScheme_products()) > 0);
        for (int press = 0; press < 2; press++) {
            String before = cell.getSchemeProducts().toString();
            ViewGroup button = (ViewGroup) ((ViewGroup) designer.findViewById(R.id.ll_smart_matching)).getChildAt(0);
            AppHost.touch(((ViewGroup) button.getChildAt(0)).getChildAt(0));
            assertTrue(AppHost.waitFor(() -> !before.equals(cell.getSchemeProducts().toString()), 5000));
        }
    }

    /** The 组合 list's first row lays a band: its 中立板 mid-cell, each part at its mm size and place; 物品 fills both sides. */
    @Test
    public void combineRowShowsItsMiddleBoardAndGoodsStandOnBothSides() throws Exception {
        OpenStandardActivity designer = designer();
        CustomLayout cell = dropRow(designer, R.id.rv_combination, 0);
        assertTrue(AppHost.waitFor(() -> cell.findViewById(ComponentCombineLayout.ID) != null, 5000));
        DesignerHost.idle(300);
        ComponentCombineLayout band = cell.findViewById(ComponentCombineLayout.ID);
        SchemeProductsBean zlb = band.getZlbBean();
        View middle = band.getChildAt(band.getChildCount() - 1);
        assertEquals(Arrays.asList(band.getLeftMM(), 25), Arrays.asList(zlb.getM_left_mm(), zlb.getS_width_mm()));
        assertEquals(Arrays.asList(CustomRoomUtil.getScreenPx(band.getLeftMM()), CustomRoomUtil.getScreenPx(25), CustomRoomUtil.getScreenPx(zlb.getS_height_mm())),
                Arrays.asList(middle.getLeft(), middle.getWidth(), middle.getHeight()));
        assertTrue(!band.getLeftViews().isEmpty() && !band.getRightViews().isEmpty());
        List<HGB_> parts = new ArrayList<>(band.getLeftViews());
        parts.addAll(band.getRightViews());
        for (HGB_ part : parts) {
            SchemeProductsBean p = part.getAction().getProductsBean();
            assertEquals(Arrays.asList(CustomRoomUtil.getScreenPx(p.getM_left_mm()), CustomRoomUtil.getScreenPx(p.getS_width_mm())),
                    Arrays.asList(part.getLeft(), part.getWidth()));
        }
        assertTrue(AppHost.advanceUntil(() -> goodsBeside(cell, zlb, true) && goodsBeside(cell, zlb, false)
                || !designer.findViewById(R.id.custom_right_nav_clothes).performClick(), 5000));
    }

    /** Whether a good of the cell stands in the band, on that side of its middle board. */
    private static boolean goodsBeside(CustomLayout cell, SchemeProductsBean zlb, boolean left) {
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (!(cell.getChildAt(i) instanceof BZGood)) continue;
            SchemeProductsBean g = ((BZGood) cell.getChildAt(i)).getAction().getProductsBean();
            boolean inBand = g.getM_top_mm() >= zlb.getM_top_mm() && g.getM_top_mm() + g.getS_height_mm() <= zlb.getM_top_mm() + zlb.getS_height_mm();
            if (inBand && (left ? g.getM_left_mm() + g.getS_width_mm() <= zlb.getM_left_mm() : g.getM_left_mm() >= zlb.getM_left_mm() + 25)) return true;
        }
        return false;
    }

    /** Drops a row of one of the 组件 lists in the first cell, as the system delivers the row's drag; the cell. */
    private static CustomLayout dropRow(OpenStandardActivity designer, int list, int row) throws Exception {
        CustomLayout cell = designer.getCustomLViewList().get(0);
        RecyclerView rows = designer.findViewById(list);
        rows.scrollToPosition(row);
        DesignerHost.idle(300);
        rows.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        // A single row's shadow ends offset2 left of the finger: a finger that far right of the cell holds it over the cell.
        // A combine is under the finger.
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        float x = at[0] + (list == R.id.rv ? cell.getWidth() + DragViewShadow.offset2 : cell.getWidth() / 2f);
        assertTrue(DesignerHost.drop(designer, x, at[1] + cell.getHeight() / 2f));
        return cell;
    }

    /** The 标准衣柜拉篮 among the parts and the parts they hold. */
    private static long drawers(List<SchemeProductsBean> parts) {
        return parts.stream().mapToLong(p -> ("标准衣柜拉篮".equals(p.getProduct_name()) ? 1 : 0) + drawers(p.getCom_products())).sum();
    }

    @Test
    public void goodsStandOnTheBoardAndHangFromTheRail() throws Exception {
        OpenStandardActivity designer = designer();
        List<SchemeProductsBean> cell = designer.getCustomLViewList().get(0).getSchemeProducts();
        // 物品 is touched until the goods the designer asked the server for are there to add.
        assertTrue(AppHost.advanceUntil(() -> !cell.get(1).getAcc_products().isEmpty()
                || !designer.findViewById(R.id.custom_right_nav_clothes).performClick(), 5000));
        for (List<SchemeProductsBean> parts : Arrays.asList(designer.getCustomLViewList().get(0).getSchemeProducts(),
                cells(save(designer)).get(0).getScheme_products())) {
            SchemeProductsBean board = parts.get(0);
            SchemeProductsBean rail = parts.get(1);
            assertTrue(board.getAcc_products().stream().anyMatch(g -> g.getM_top_mm() + g.getS_height_mm() == board.getM_top_mm()));
            assertTrue(rail.getAcc_products().stream().anyMatch(g -> "YTG".equals(g.getProduct_type())
                    && g.getM_top_mm() == rail.getM_top_mm() + rail.getS_height_mm()));
        }
    }

    /** The hinged-door designer, opened from its sizes through the case picker. */
    private static OpenStandardActivity designer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenStandardAffirmSetParamsActivity.class)
                .putExtra("demand_type", 8).putExtra("is_publish", false);
        OpenStandardAffirmSetParamsActivity params = AppHost.start(OpenStandardAffirmSetParamsActivity.class, intent);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        // The screen and the picker each move on after a short pause of their own.
        AppHost.advanceUntil(() -> shadowOf(params).peekNextStartedActivity() != null, 5000);
        Activity select = AppHost.startNext(params);
        assertTrue(select instanceof SelectCaseActivity);
        // The picker opens the best-fitting hinged-door case by itself.
        AppHost.advanceUntil(() -> shadowOf(select).peekNextStartedActivity() != null, 8000);
        return (OpenStandardActivity) AppHost.startNext(select);
    }

    /** Saves, as the save menu does (the capture is written to storage, which the user allows); the stored scheme. */
    private static MySchemesCase.ListBean save(OpenStandardActivity designer) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        designer.onSave(null);
        assertTrue(AppHost.advanceUntil(() -> AppHost.mySchemes("BZ").size() == 1, 15000));
        return AppHost.mySchemes("BZ").get(0);
    }

    /** The cells of the stored scheme's cabinet. */
    private static List<SchemeSchemesBean> cells(MySchemesCase.ListBean scheme) {
        return DesignerHost.stored(String.valueOf(scheme.getScheme_id())).getSerial_array().getScheme_schemes().get(0).getScheme_schemes();
    }

    /**
     * On a phone, after a touch on 环境 and on 其它, every row of both of the panel's lists lies
     * within the screen and a touch at its centre reaches it, not the right bar's open menu.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void environmentRowsCanBeTouched() throws Exception {
        Activity designer = DesignerHost.openSaved(DesignerHost.stored("652").getSerial_array());
        ViewGroup menu = designer.findViewById(R.id.frame_menu_container);
        assertTrue(AppHost.waitFor(() -> {
            DesignerHost.idle(200);
            return menu.getChildCount() > 0;
        }, 5000));
        View screen = designer.getWindow().getDecorView();
        for (int tab : new int[]{R.id.custom_left_nav_environment, R.id.custom_left_nav_other}) {
            AppHost.touch(designer.findViewById(tab));
            ViewGroup panels = designer.findViewById(R.id.fragment_environment_container);
            View panel = panels.getChildAt(panels.getChildCount() - 1);
            for (int list : new int[]{R.id.recycler_view_t, R.id.recycler_view_b}) {
                RecyclerView rows = panel.findViewById(list);
                assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() > 0
                        && rows.getChildCount() == rows.getAdapter().getItemCount(), 5000));
                for (int i = 0; i < rows.getChildCount(); i++) {
                    View row = rows.getChildAt(i);
                    int[] at = new int[2];
                    row.getLocationOnScreen(at);
                    assertTrue(at[0] >= 0 && at[1] >= 0 && row.getWidth() > 0 && row.getHeight() > 0
                            && at[0] + row.getWidth() <= screen.getWidth() && at[1] + row.getHeight() <= screen.getHeight());
                    boolean[] reached = {false};
                    row.setOnTouchListener((v, e) -> {
                        reached[0] = true;
                        return false;
                    });
                    AppHost.touch(row);
                    assertTrue("row " + i + " of list " + list + " after tab " + tab, reached[0]);
                }
            }
        }
    }

    /** On a phone, a wall clock from 其它 dropped on the back wall beside the cabinet hangs there. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void wallDecorationDroppedOnTheWallIsTaken() throws Exception {
        Activity designer = DesignerHost.openSaved(DesignerHost.stored("652").getSerial_array());
        DesignerHost.idle(2000);
        DesignerHost.pressOtherRow(designer, R.id.recycler_view_t, 1);
        assertTrue(AppHost.waitFor(() -> DesignerHost.DragRecorder.clip != null, 5000));
        View cabinet = designer.findViewById(R.id.ll_container);
        int[] at = new int[2];
        cabinet.getLocationInWindow(at);
        DesignerHost.drop(designer, at[0] / 2f, at[1] + cabinet.getHeight() / 3f);
        ViewGroup room = designer.findViewById(R.id.rl_content);
        View hung = room.getChildAt(room.getChildCount() - 1);
        assertTrue(hung instanceof OutsideGoodsView);
        assertEquals("挂钟", ((OutsideGoodsView) hung).getAction().getProductName());
    }

    /** A basket in a band half wider than 784 mm shows the double basket. */
    @Test
    public void wideBasketShowsTheDoubleBasket() throws Exception {
        CustomLayout cell = dropRow(designer(), R.id.rv, 2);
        assertTrue(AppHost.waitFor(() -> drawers(cell.getSchemeProducts()) > 0, 5000));
        DesignerHost.idle(300);
        ViewGroup unit = (ViewGroup) ((ViewGroup) cell.findViewById(ComponentCombineLayout.ID)).getChildAt(0);
        Lalan basket = (Lalan) unit.getChildAt(unit.getChildCount() - 1);
        assertTrue(basket.getWidth() >= CustomRoomUtil.getScreenPx(784));
        assertEquals(R.mipmap.custom_pic_component_double_basket, shadowOf(basket.getDrawable()).getCreatedFromResId());
    }

    /** A cell's door (MD) stays in the cell when a module row is dropped on it. */
    @Test
    public void cellDoorStaysWhenAModuleIsDropped() throws Exception {
        SchemesBean scheme = DesignerHost.stored("652").getSerial_array();
        SchemeProductsBean door = new SchemeProductsBean().setProduct_type("MD");
        door.setS_width_mm(2050).setS_height_mm(300).setM_top_mm(2000);
        scheme.getScheme_schemes().get(0).getScheme_schemes().get(0).getScheme_products().add(door);
        OpenStandardActivity designer = (OpenStandardActivity) DesignerHost.openSaved(scheme);
        DesignerHost.idle(2000);
        CustomLayout cell = dropRow(designer, R.id.rv, 0);
        assertTrue(AppHost.waitFor(() -> cell.getSchemeProducts().stream().noneMatch(p -> "MH-YTG".equals(p.getProduct_type())), 5000));
        assertTrue(cell.getSchemeProducts().stream().anyMatch(p -> "MD".equals(p.getProduct_type())));
    }
}
