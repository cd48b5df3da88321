/*
 * Follows a message from the centre's list into its details screen. The test finds the row for
 * message 1002 among the three the server returns and confirms through a direct service call that
 * it starts unread. It then scrolls the row into view, taps it, and waits for the details text and
 * for the server to report the message read. readOnServer uses the app's own Retrofit instance to
 * read the first page of twenty messages.
 */
package com.symemex.design.mvp.ui.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkdao.YdMessage;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;

import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexService;
import com.symemex.design.host.AppHost;
import com.symemex.design.mvp.ui.adapter.MessageAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Opening a commission message from the message centre marks it read on the server and shows
 * the commission's details. (ARouter keeps the first test's application for navigations without a
 * context, so this class holds one test.)
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailsActivityTest {

    private BackendServer server;

    @After
    public void tearDown() throws Exception {
        // Runs what the clicks posted (ButterKnife re-enables its clicks from the main looper).
        AppHost.waitFor(() -> true, 0);
        server.stop();
    }

    /**
     * Returns the server's read flag for the given id. If the id is not among the first 20
     * messages, it throws AssertionError, so a missing message fails the test instead of counting
     * as unread.
     */
    private static boolean readOnServer(int messageId) {
        for (YdMessage m : BaseApi.getRetrofitInstance().create(SymeMexService.class)
                .getMessageList(1, 20).toBlocking().single().data.getList()) {
            if (m.getMessage_id() == messageId) return m.isRead();
        }
        throw new AssertionError("no message " + messageId);
    }

    @Test
    public void openedMessageIsReadOnTheServer() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340051");
        MessageCenterActivity center = AppHost.start(MessageCenterActivity.class);
        RecyclerView list = center.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && ((MessageAdapter) list.getAdapter()).getData().size() == 3, 5000));
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        int position = 0;
        while (adapter.getItem(position).getMessage_id() != 1002) position++;
        assertFalse(readOnServer(1002));

        // A row that is off screen has no view holder, so the list is scrolled and the test waits
        // up to a second for the holder to be bound.
        list.scrollToPosition(position);
        // The lambda needs an effectively final copy of position, because the loop above changes
        // position.
        int at = position;
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        Activity details = AppHost.startNext(center);
        assertTrue(details instanceof MessageDetailsActivity);
        TextView content = details.findViewById(R.id.tv_content);
        assertTrue(AppHost.waitFor(() -> content.getText().toString().contains("奖励 100.00 元"), 5000));
        // Marking the message read may finish after the details appear, so the server is polled
        // for up to three seconds.
        assertTrue(AppHost.waitFor(() -> readOnServer(1002), 3000));
    }
}
