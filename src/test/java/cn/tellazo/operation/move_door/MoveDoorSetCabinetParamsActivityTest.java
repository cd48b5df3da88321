package cn.tellazo.operation.move_door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;

import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.customroom.ui.custom_room.move_door.MoveDoorActivity;
import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.operation.R;
import cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleActivity;
import cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleAdapter;

import com.symemex.design.host.AppHost;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The sliding door from the hole's sizes to a saved scheme: sizes, confirmation, the case that
 * fits and the designer's save, kept by the server; and the hole diagram the sizes screen draws.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveDoorSetCabinetParamsActivityTest {

    private static final String MOBILE = "13612340067";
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
    public void slidingDoorSchemeIsSaved() throws Exception {
        MoveDoorSetCabinetParamsActivity params = openSizes();
        params.findViewById(R.id.tv_affirm).performClick();
        Activity affirm = AppHost.startNext(params);
        assertTrue(affirm instanceof MoveDoorAffirmSetParamsActivity);
        ((CheckBox) affirm.findViewById(R.id.cb_affirm)).setChecked(true);
        affirm.findViewById(R.id.tv_affirm).performClick();
        Activity select = AppHost.startNext(affirm);
        assertTrue(select instanceof SelectCaseActivity);
        // The picker opens the best-fitting sliding-door case by itself.
        AppHost.advanceUntil(() -> shadowOf(select).peekNextStartedActivity() != null, 8000);
        Activity designer = AppHost.startNext(select);
        assertTrue(designer instanceof MoveDoorActivity);

        // Save, as the save menu does; the capture is written to storage, which the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((MoveDoorActivity) designer).onSave(null);
        assertTrue(AppHost.advanceUntil(() -> AppHost.mySchemes("YM").size() == 1, 15000));
        assertEquals("YM", AppHost.mySchemes("YM").get(0).getScheme_type());
    }

    @Test
    public void whiteStripIsDrawnWhite() throws Exception {
        // White is the strip's first choice.
        MoveDoorSetCabinetParamsActivity params = openSizes();
        assertTrue(diagram(params), diagram(params).endsWith(",'white')"));
    }

    @Test
    public void typeThirteenIsDrawnWithA200LeftBar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceTypeOfHoleActivity.class)
                .putExtra("demand_type", 16).putExtra("is_publish", false);
        // The 3D resources the sizes screen asks for are already downloaded.
        new File(SDCacheDir.getInstance(RuntimeEnvironment.getApplication()).filesDir + "threeD").mkdirs();
        ChoiceTypeOfHoleActivity hole = AppHost.start(ChoiceTypeOfHoleActivity.class, intent);
        RecyclerView types = hole.findViewById(R.id.rv_types);
        types.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idle();
        types.findViewHolderForAdapterPosition(12).itemView.performClick();
        hole.findViewById(R.id.tv_affirm).performClick();
        Activity params = AppHost.startNext(hole);
        assertTrue(params instanceof MoveDoorSetCabinetParamsActivity);
        AppHost.advanceUntil(() -> false, 300);
        // The fixed 2900, then the left and right bars.
        assertTrue(diagram(params), diagram(params).contains(",2900,200,200,"));
    }

    /** The last script the hole diagram was sent. */
    private static String diagram(Activity params) {
        return shadowOf((WebView) ((X5WebView) params.findViewById(R.id.wb_hole)).getView()).getLastLoadedUrl();
    }

    /** As the hole type screen opens it for a sliding door. */
    private static MoveDoorSetCabinetParamsActivity openSizes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveDoorSetCabinetParamsActivity.class)
                .putExtra("demand_type", 16).putExtra("is_publish", false)
                .putExtra("custom_model", ChoiceTypeOfHoleAdapter.mockDatas().get(2).getModel());
        MoveDoorSetCabinetParamsActivity params = AppHost.start(MoveDoorSetCabinetParamsActivity.class, intent);
        AppHost.advanceUntil(() -> false, 300);
        return params;
    }
}
