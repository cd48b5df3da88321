/*
 * Starts a local backend, signs a user in and opens the message centre. The test passes once the
 * list holds at least one item from the server within five seconds, and tearDown stops the server
 * that was started inside the test.
 */
package com.symemex.design.mvp.ui.message;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;


import com.symemex.design.R;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The message centre lists the user's messages from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsMessages() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340004");
        MessageCenterActivity activity = AppHost.start(MessageCenterActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The adapter is checked for null before its count is read, since the list may not have
        // one yet.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
    }
}
