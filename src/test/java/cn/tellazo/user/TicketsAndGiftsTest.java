/*
 * Checks two of the signed-in user's screens against a backend that is started fresh for each test
 * and stopped after it. The coupon test looks through the activity's fragments for the one whose
 * "type" argument is 0, then waits for its list to fill from the network and show the expected
 * text. The gift test waits until the gift list is hidden and then checks that the placeholder
 * layout is visible.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellazo.user.ui.MyTicketActivity;
import cn.tellazo.user.ui.personalinfo.MyGiftActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The user's coupons and gifts as the server has them: the usable coupons tab lists the usable
 * ones of the stand-in (two); a user with no gift sees the placeholder instead of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsAndGiftsTest {

    private static final String MOBILE = "13012345678";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server has to exist before signIn, which registers the mobile with a code this
        // server issued.
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void usableTabListsTheUsableCoupons() throws Exception {
        MyTicketActivity activity = AppHost.start(MyTicketActivity.class);
        Fragment usable = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The default of -1 skips fragments that have no "type" key. If several fragments
            // match, the last one wins. If none matches, usable stays null and the next line fails
            // the test.
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == 0) {
                usable = f;
            }
        }
        RecyclerView list = usable.getView().findViewById(R.id.swipe_target);

        // Each pass of waitFor idles the main looper and then sleeps 50 ms, so the list can fill
        // once the network answer arrives on another thread.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        // shows only counts visible views whose text matches exactly.
        assertTrue(AppHost.waitFor(() -> UserHost.shows(list, "满3000减400"), 2000));
    }

    @Test
    public void noGiftShowsThePlaceholder() throws Exception {
        MyGiftActivity activity = AppHost.start(MyGiftActivity.class);

        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.lv_gift).getVisibility() == View.GONE, 5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_normal).getVisibility());
    }
}
