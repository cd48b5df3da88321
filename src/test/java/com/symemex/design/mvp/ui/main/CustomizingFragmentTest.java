package com.symemex.design.mvp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symemex.design.MainActivity;
import com.symemex.design.R;
import com.symemex.design.host.AppHost;
import com.symemex.design.mvp.ui.ShapeSparkActivity;
import com.symemex.design.mvp.ui.adapter.MessageAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The Customizing tab of the main screen: its new-message mark against the messages the user has
 * seen, and its design cases opening their 3D scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizingFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, "13612340071");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the main screen and waits for its case list from the server. */
    private static MainActivity openMain() throws InterruptedException {
        MainActivity main = AppHost.start(MainActivity.class);
        RecyclerView cases = main.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> cases.getAdapter() != null && cases.getAdapter().getItemCount() > 1, 5000));
        return main;
    }

    @Test
    public void messageMarkStaysHiddenAfterTheMessageCentre() throws Exception {
        MainActivity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_msg_mark).getVisibility());
        main.findViewById(R.id.iv_message).performClick();
        Activity center = AppHost.startNext(main);
        RecyclerView messages = center.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> messages.getAdapter() != null && ((MessageAdapter) messages.getAdapter()).getData().size() == 3, 5000));

        // The next start of the main screen.
        MainActivity again = openMain();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.new_msg_mark).getVisibility());
    }

    @Test
    public void schemeTapOpensItsScene() throws Exception {
        MainActivity main = openMain();
        RecyclerView cases = main.findViewById(R.id.recyclerview);
        // The first case under the first category's header: 北欧风衣柜.
        cases.findViewHolderForAdapterPosition(1).itemView.performClick();

        Activity scene = AppHost.startNext(main);
        assertEquals(ShapeSparkActivity.class, scene.getClass());
        assertEquals(server.uploadUrl() + "/page.html?name=scene_801", scene.getIntent().getStringExtra("url"));
    }
}
