package cn.tellazo.customroom.ui.custom_room.porch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellazo.customroom.R;

import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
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

import server.BackendServer;

/**
 * The porch cabinet job: the main screen's porch entry opens the set-params screen, whose sizes
 * pick the porch case, which opens in the designer and is saved under the user's name for it, in
 * the cabinet colour picked from the standard colours; on a phone its menus are reached by touch,
 * and back leaves it by a choice the user sees.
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
     * a width, and the colour menu's 我的 lists the user's own colours, as colour management keeps them.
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

        AppHost.touch(shownMenu(menus).findViewById(R.id.check_color_type_mine));
        assertTrue(AppHost.advanceUntil(() -> showsWhole(shownMenu(menus), "月光白"), 5000));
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
