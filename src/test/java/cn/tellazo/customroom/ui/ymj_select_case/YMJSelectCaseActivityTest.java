package cn.tellazo.customroom.ui.ymj_select_case;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.cloakroom.CloakRoomActivity;
import cn.tellazo.dklibrary.api.store.StoreService;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The cloakroom page asks for a cabinet in one of its rooms: the picker creates the room's scheme
 * on the server, lists the cabinets that fit, and a tap hands the scheme's id back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class YMJSelectCaseActivityTest {

    private static final String MOBILE = "13612340074";
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedCabinetHandsTheRoomSchemeBackToThePage() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, MOBILE);
        // As BZCustomRoomActivity opens the cloakroom page.
        CloakRoomActivity page = AppHost.start(CloakRoomActivity.class, new Intent()
                .putExtra("cloak_room_type", "cloakroom").putExtra("user_token", DKApplication.getToken()));
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.wb)).getView();
        CloakRoomActivity bridge = (CloakRoomActivity) shadowOf(web).getJavascriptInterface("android");

        // What the page's script sends for a room.
        bridge.createSingleCabinetScheme("{\"room_id\":\"r1\",\"spaceParam\":\"{\\\"width\\\":1800,\\\"height\\\":2400}\"}");
        Activity picker = AppHost.startNext(page);
        assertTrue(picker instanceof YMJSelectCaseActivity);
        ViewPager vp = picker.findViewById(R.id.vp);
        assertTrue(AppHost.waitFor(() -> vp.getAdapter() != null && vp.getChildCount() > 0, 5000));
        assertEquals(1, vp.getAdapter().getCount());
        assertEquals("共 1 个柜体方案，点选即用", ((TextView) picker.findViewById(R.id.tv_case_count)).getText().toString());

        vp.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        String schemeId = result.getStringExtra("scheme_id");

        // The room's scheme is the user's on the server.
        MySchemesCase mine = BaseApi.getRetrofitInstance().create(StoreService.class)
                .getMySchemes("YMJ", 1, 20).toBlocking().single().data;
        assertEquals(1, mine.getList().size());
        assertEquals(schemeId, String.valueOf(mine.getList().get(0).getScheme_id()));

        // The page is told which scheme the room now holds.
        shadowOf(page).receiveResult(picker.getIntent(), Activity.RESULT_OK, result);
        assertEquals("javascript:eggshell.eventManager.cloakroom.projectManager.customHasDone(" + schemeId + ")",
                shadowOf(web).getLastLoadedUrl());
    }
}
