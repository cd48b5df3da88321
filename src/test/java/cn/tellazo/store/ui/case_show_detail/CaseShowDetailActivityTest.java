/*
 * Opens the case detail screen through ARouter, as the app's collection list does, and checks what
 * it shows and does. Each test starts a fresh server in setUp and stops it in tearDown; only the
 * comment test signs a user in. Every test routes from a bare Activity with work id 601, takes the
 * started screen with AppHost.startNext and then waits for the server's data to be shown before
 * acting. The last test also switches ARouter to debug mode so that a route it cannot resolve
 * shows up as a toast.
 */
package cn.tellazo.store.ui.case_show_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.store.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Case detail, opened as the collection list opens it: the case's data and comments from the
 * server show.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseShowDetailActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCaseAndItsComments() throws Exception {
        // As CaseCollectShowAdapter opens it: the works id as a string under "/store/work_id".
        Activity from = Robolectric.setupActivity(Activity.class);
        // The id goes as a string under the key /store/work_id.
        ARouter.getInstance().build("/store/CaseShowDetailActivity").withString("/store/work_id", "601").navigation(from);
        // navigation only starts the screen from the bare activity; startNext gives back the
        // activity so started.
        Activity activity = AppHost.startNext(from);
        assertEquals(CaseShowDetailActivity.class, activity.getClass());
        TextView title = activity.findViewById(R.id.tv_case_title);
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        // Both the title and the comment list are filled from the server, so both are waited for,
        // up to 5000.
        assertTrue(AppHost.waitFor(() -> title.length() > 0 && comments.getAdapter().getItemCount() > 0, 5000));

        assertEquals("简约入墙衣柜", title.getText().toString());
        assertEquals("设计师小林", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_collect_num)).getText().toString());
        RecyclerView pictures = activity.findViewById(R.id.rv_case_info);
        // The case's pictures are listed in rv_case_info; two are expected for this case.
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertEquals(2, comments.getAdapter().getItemCount());
    }

    @Test
    public void aPostedCommentLeavesTheFieldEmpty() throws Exception {
        // Posting a comment needs a signed-in user, which the read-only test above does not have.
        AppHost.signIn(server, "13612340061");
        Activity from = Robolectric.setupActivity(Activity.class);
        ARouter.getInstance().build("/store/CaseShowDetailActivity").withString("/store/work_id", "601").navigation(from);
        Activity activity = AppHost.startNext(from);
        TextView title = activity.findViewById(R.id.tv_case_title);
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        // Waits for exactly the two existing comments, so that the count of three later can only
        // come from the post.
        assertTrue(AppHost.waitFor(() -> title.length() > 0 && comments.getAdapter().getItemCount() == 2, 5000));

        // This tap brings up the input with et_content and tv_send.
        activity.findViewById(R.id.rl_comment).performClick();
        EditText content = activity.findViewById(R.id.et_content);
        content.setText("柜门的颜色很好看");
        // A wait whose condition already holds, placed between typing and the send tap.
        AppHost.waitFor(() -> true, 0);
        activity.findViewById(R.id.tv_send).performClick();
        // A third comment in the list shows the post went through and the list was reloaded.
        assertTrue(AppHost.waitFor(() -> comments.getAdapter().getItemCount() == 3, 5000));

        assertEquals("", content.getText().toString());
    }

    /**
     * A touch just left of a comment's reply icon, in its enlarged tap area, asks for the reply
     * screen as a tap on the icon does. That screen is not part of this app, so ARouter (in its
     * debug mode) reports the path it could not find.
     */
    @Test
    public void aTouchBesideTheReplyIconAsksForTheReply() throws Exception {
        // Debug mode makes ARouter report the missing route as a toast, which is what the test
        // reads.
        ARouter.openDebug();
        Activity from = Robolectric.setupActivity(Activity.class);
        ARouter.getInstance().build("/store/CaseShowDetailActivity").withString("/store/work_id", "601").navigation(from);
        Activity activity = AppHost.startNext(from);
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        // Waits until two comment rows are laid out, not only held by the adapter, since a row's
        // view is touched below.
        assertTrue(AppHost.waitFor(() -> comments.getChildCount() == 2, 5000));

        ((View) comments.getParent().getParent()).scrollTo(0, comments.getTop());
        View reply = comments.getChildAt(0).findViewById(R.id.iv_reply);
        // The touch lands 20 px left of the icon, at its vertical middle, outside the icon itself.
        AppHost.touch(reply, -20, reply.getHeight() / 2f, 0);
        String shown = ShadowToast.getTextOfLatestToast();
        // The toast text is passed as the message, so a failure shows what was shown instead.
        assertTrue(shown, shown != null && shown.contains("/store/StoreCommentReplyActivity"));
    }
}
