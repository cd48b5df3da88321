package cn.tellazo.customroom.ui.custom_room.porch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellazo.customroom.R;

import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.OutsideGoodsView;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.operation.porch.XGGSetParamsActivity;

import com.symemex.design.MainActivity;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

/**
 * The porch cabinet job: the main screen's porch entry opens the set-params screen, whose sizes
 * pick the porch case, which opens in the designer and is saved under the user's name for it, in
 * the cabinet colour picked from the standard colours; on a phone its menus are reached by touch
 * and show each colour's picture, and back leaves it by a choice the user sees. A fourth partition
 * opens the back panel above it.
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
        RecyclerView groups = openColourMenu(porch);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_colors)).getChildAt(1).performClick();

        String id = DesignerHost.complete(porch, "门厅鞋柜");
        assertNotNull("the designer opened nothing after saving", id);
        assertEquals("045", DesignerHost.stored(id).getSerial_array().getScheme_color_no());
    }

    /**
     * On a phone, by touch from the main screen's grid: 门型 and 柜色 open their menus on screen with
     * a width, each colour with its picture, and the colour menu's 我的 lists the user's own colours,
     * as colour management keeps them.
     */
    // Native graphics measure text as a phone does, so a squeezed row breaks its name.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menusAreReachedByTouchOnAPhone() throws Exception {
        Activity porch = openPorchByTouch(AppHost.start(MainActivity.class));

        // Each menu opens on screen as wide as its rows need: a door style's or a colour's name on one line.
        ViewGroup menus = porch.findViewById(R.id.frame_menu_container);
        AppHost.touch(porch.findViewById(R.id.custom_right_nav_door_style));
        assertTrue(AppHost.advanceUntil(() -> onScreen(shownMenu(menus)) && showsWhole(shownMenu(menus), "平板门"), 5000));
        AppHost.touch(porch.findViewById(R.id.custom_right_nav_cabinet_color));
        assertTrue(AppHost.advanceUntil(() -> onScreen(shownMenu(menus))
                && onScreen(shownMenu(menus).findViewById(R.id.check_color_type_mine)), 5000));
        // Each colour shows its picture, in its own colour: 象牙白 and 雅灰 first.
        RecyclerView colours = firstColours(shownMenu(menus));
        assertEquals(0xFFFFFFF0, pictureColour(colours.getChildAt(0)));
        assertEquals(0xFFA9A9A9, pictureColour(colours.getChildAt(1)));

        AppHost.touch(shownMenu(menus).findViewById(R.id.check_color_type_mine));
        assertTrue(AppHost.advanceUntil(() -> showsWhole(shownMenu(menus), "月光白"), 5000));
        assertEquals(0xFFF8F8F2, pictureColour(firstColours(shownMenu(menus)).getChildAt(0)));
    }

    /**
     * A porch cabinet with a fourth partition: its back panel is open from 25 mm below the third
     * partition down to the fourth, and painted above and below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fourthPartitionOpensTheBackPanelAboveIt() throws Exception {
        SchemesBean cabinet = DesignerHost.stored("611").getSerial_array();
        List<SchemeProductsBean> parts = cabinet.getScheme_schemes().get(0).getScheme_products();
        SchemeProductsBean partition = new SchemeProductsBean().setProduct_type("HGB").setColor_no("001");
        partition.setProduct_name(CustomConstantRes.Name.ZHG_HGB).setS_width_mm(560).setS_height_mm(25).setM_top_mm(600);
        parts.add(1, partition);
        SchemeProductsBean back = new SchemeProductsBean().setProduct_type("BB").setColor_no("001");
        back.setProduct_name(CustomConstantRes.Name.ZHG_BB).setS_width_mm(560).setS_height_mm(2400);
        parts.add(back);
        PorchActivity porch = (PorchActivity) DesignerHost.openSaved(cabinet);

        // Partitions at 0, 600, 1187 and 2375 mm: the band runs from 1212 to 2375 mm.
        View panel = ((CustomRoomLayout) porch.getCustomLViewList().get(0)).getLinkBg();
        Bitmap shot = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(shot));
        int x = shot.getWidth() / 2;
        assertEquals(255, Color.alpha(shot.getPixel(x, CustomRoomUtil.getPx2(1000))));
        assertEquals(0, Color.alpha(shot.getPixel(x, CustomRoomUtil.getPx2(1800))));
        assertEquals(255, Color.alpha(shot.getPixel(x, CustomRoomUtil.getPx2(2390))));
    }

    /**
     * A porch scheme saved with a plant standing on the floor left of the cabinet opens with the
     * plant shown there.
     */
    @Test
    public void savedPlantStandsBesideTheCabinet() throws Exception {
        SchemesBean cabinet = DesignerHost.stored("611").getSerial_array();
        GoodsBean plant = new GoodsBean();
        plant.setProduct_type("plant").setType("plant").setProduct_pic("stand-in/prod_X05.png");
        // Placed from the cabinet's bottom-left corner, as the designer saves outside goods.
        plant.setProduct_name("龟背竹").setS_width_mm(500).setS_height_mm(700).setM_left_mm(-600).setM_top_mm(-700);
        cabinet.setScheme_outside_goods(new ArrayList<>(Collections.singletonList(plant)));
        PorchActivity porch = (PorchActivity) DesignerHost.openSaved(cabinet);

        ViewGroup room = porch.findViewById(R.id.rl_content);
        View[] shown = {null};
        assertTrue(AppHost.advanceUntil(() -> {
            for (int i = 0; i < room.getChildCount(); i++) {
                if (room.getChildAt(i) instanceof OutsideGoodsView) shown[0] = room.getChildAt(i);
            }
            return shown[0] != null;
        }, 5000));
        // It stands on the cabinet's floor line, 100 mm left of the cabinet.
        View box = porch.findViewById(R.id.ll_container);
        int[] at = new int[2];
        int[] from = new int[2];
        shown[0].getLocationInWindow(at);
        box.getLocationInWindow(from);
        assertEquals(from[1] + box.getHeight(), at[1] + shown[0].getHeight());
        assertEquals(from[0] - CustomRoomUtil.getPx2(100), at[0] + shown[0].getWidth(), 2);
    }

    /**
     * On a phone, back in the designer asks where to go; its home choice, shown with its word and
     * touched, closes the designer and leaves the main screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backOffersHomeWhichLeavesForTheMainScreen() throws Exception {
        MainActivity main = AppHost.start(MainActivity.class);
        Activity porch = openPorchByTouch(main);

        porch.onBackPressed();
        TextView home = AppHost.latestDialog().findViewById(R.id.tv_back_home);
        assertTrue(AppHost.advanceUntil(() -> onScreen(home) && "返回首页".equals(home.getText().toString()), 5000));
        AppHost.touch(home);
        assertTrue(AppHost.advanceUntil(porch::isFinishing, 5000));
        assertFalse(main.isFinishing());
    }

    /** From the main screen's grid by touch, as a user on a phone: the porch entry, its sizes confirmed, the designer. */
    private static Activity openPorchByTouch(MainActivity main) throws Exception {
        // The grid's first tap saves the colour pictures, which the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = main.findViewById(com.symemex.design.R.id.design_item_ry);
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() > 4, 5000));
        AppHost.touch(grid.getChildAt(4));
        Activity params = AppHost.startNext(main);
        AppHost.touch(params.findViewById(cn.tellazo.operation.R.id.tv_affirm));
        DesignerHost.idle(1000);
        Activity porch = DesignerHost.designerAfterCasePicker(params);
        assertTrue(porch instanceof PorchActivity);
        DesignerHost.idle(1000);
        return porch;
    }

    /** Opens the cabinet-colour menu and waits for its first category of colours. */
    private static RecyclerView openColourMenu(Activity porch) throws Exception {
        porch.findViewById(R.id.custom_right_nav_cabinet_color).performClick();
        assertTrue(AppHost.waitFor(() -> porch.findViewById(R.id.check_color_type) != null, 5000));
        RecyclerView groups = ((View) porch.findViewById(R.id.check_color_type).getParent()).findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(() -> groups.getChildCount() > 0, 5000));
        return groups;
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

    /** The colours of the colour menu's first category. */
    private static RecyclerView firstColours(View menu) throws Exception {
        RecyclerView groups = menu.findViewById(R.id.rv);
        assertTrue(AppHost.advanceUntil(() -> groups.getChildCount() > 0
                && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_colors)).getChildCount() > 0, 5000));
        return groups.getChildAt(0).findViewById(R.id.rv_colors);
    }

    /** The colour at the middle of the row's picture, once the picture is there. */
    private static int pictureColour(View row) throws Exception {
        ImageView picture = row.findViewById(R.id.iv_ima);
        assertTrue(AppHost.advanceUntil(() -> picture.getDrawable() != null && picture.getWidth() > 0 && picture.getHeight() > 0, 5000));
        // The picture fades in.
        DesignerHost.idle(1000);
        Bitmap shot = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(shot));
        return shot.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** The menu the container shows, if any. */
    private static View shownMenu(ViewGroup menus) {
        for (int i = 0; i < menus.getChildCount(); i++) {
            if (menus.getChildAt(i).isShown()) {
                return menus.getChildAt(i);
            }
        }
        return null;
    }

    /** Laid out with a width and a height, wholly inside its window. */
    private static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view != null && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.right <= view.getRootView().getWidth();
    }

    /** Whether the text is shown in the view, on one line. */
    private static boolean showsWhole(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown() && ((TextView) view).getLineCount() == 1;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsWhole(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
