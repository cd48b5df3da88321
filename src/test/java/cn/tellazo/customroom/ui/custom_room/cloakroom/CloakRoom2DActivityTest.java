package cn.tellazo.customroom.ui.custom_room.cloakroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.X5WebView;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * A cloakroom scheme opened from the case picker (which passes only the scheme) opens the cloakroom
 * page for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class CloakRoom2DActivityTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340076");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void schemeFromTheCasePickerOpensTheCloakroomPageForTheUser() throws Exception {
        // As SelectCaseActivity opens a YMJ scheme: the scheme and its id, no page type or token.
        CloakRoom2DActivity activity = AppHost.start(CloakRoom2DActivity.class, new Intent().putExtra("scheme_id", "621"));

        WebView web = (WebView) ((X5WebView) activity.findViewById(R.id.wb)).getView();
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(BaseUrlApi.getBase3DUrl() + "?type=cloakroom&token=" + DKApplication.getToken() + "&page=cloakroom",
                url.replace("&test=1", ""));
    }

    /** Back on a later page of the cloakroom site goes back one page; the screen stays open. */
    @Test
    public void backOnALaterPageGoesBackAPageAndKeepsTheScreen() throws Exception {
        CloakRoom2DActivity activity = AppHost.start(CloakRoom2DActivity.class, new Intent().putExtra("scheme_id", "621"));
        WebView web = (WebView) ((X5WebView) activity.findViewById(R.id.wb)).getView();
        // The page's history: the cloakroom page, then a second page of the site the user moved on to.
        String first = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).pushEntryToHistory(first);
        shadowOf(web).pushEntryToHistory(first + "&step=2");

        activity.onBackPressed();

        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }
}
