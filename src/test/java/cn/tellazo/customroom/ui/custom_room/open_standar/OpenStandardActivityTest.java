package cn.tellazo.customroom.ui.custom_room.open_standar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.operation.open_standar.OpenStandardAffirmSetParamsActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The hinged-door wardrobe from its sizes to a saved scheme: the case picker opens the case that
 * fits and the designer's save is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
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
        Activity designer = AppHost.startNext(select);
        assertTrue(designer instanceof OpenStandardActivity);

        // Save, as the save menu does; the capture is written to storage, which the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((OpenStandardActivity) designer).onSave(null);
        assertTrue(AppHost.advanceUntil(() -> AppHost.mySchemes("BZ").size() == 1, 15000));
        assertEquals("BZ", AppHost.mySchemes("BZ").get(0).getScheme_type());
    }
}
