/*
 * Drives the customizing tiles screen through the app's own router. It starts the backend, agrees,
 * signs in and grants storage, then navigates to the route from a bare activity. It clicks the
 * book-cabinet tile and checks the intent the application recorded. The backend is stopped in
 * finally, so a failed assertion still frees the server for the next test.
 */
package com.symemex.design.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.tellazo.operation.compositive_cabinet.bookCabinet.ZHGSetParamsActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;
import com.symemex.design.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The customizing tiles (route /app/EDingActivity): a tile opens its cabinet's set-params screen
 * with its demand type.
 */
@RunWith(RobolectricTestRunner.class)
public class EDingzhiActivityTest {

    @Test
    public void bookCabinetTileOpensItsSetParamsScreen() throws Exception {
        BackendServer server = AppHost.startBackend();
        try {
            AppHost.agree();
            AppHost.signIn(server, "13712340009");
            Application app = RuntimeEnvironment.getApplication();
            // As a user who allowed storage before: the screen asks for it on opening.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // A plain Activity serves only as the context ARouter navigates from; startNext then
            // takes the tiles screen the route started from it.
            Activity from = Robolectric.setupActivity(Activity.class);
            ARouter.getInstance().build("/app/EDingActivity").navigation(from);
            Activity tiles = AppHost.startNext(from);

            tiles.findViewById(R.id.iv_zhg).performClick();
            // Checked on the application's shadow, which records starts made from any context, and
            // polled for up to 5 s; peek leaves the intent in place for the get on the next line.
            assertTrue(AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(ZHGSetParamsActivity.class.getName(), next.getComponent().getClassName());
            // 64 is the demand type this tile must pass; the default 0 makes a missing extra fail
            // rather than pass.
            assertEquals(64, next.getIntExtra("demand_type", 0));
        } finally {
            server.stop();
        }
    }
}
