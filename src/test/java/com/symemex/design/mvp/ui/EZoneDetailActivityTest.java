/*
 * Checks the scheme page's script bridge. The activity is started with a page address, and the
 * object registered on its WebView under "android" is fetched from the shadow and called as the
 * page would. The test then reads the activity's schemeId and the intent it started. The server is
 * kept in a field so tearDown can stop it after pending main-looper work has run.
 */
package com.symemex.design.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.symemex.design.app.js.EZoneJavaScriptinterface;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The scheme page's script bridge ("android"): the page setting its scheme opens the case picker
 * for that scheme.
 */
@RunWith(RobolectricTestRunner.class)
public class EZoneDetailActivityTest {

    private BackendServer server;

    @After
    public void tearDown() throws Exception {
        // A condition that holds at once with no time allowed, so only work already queued on the
        // main looper runs before the server stops.
        AppHost.waitFor(() -> true, 0);
        server.stop();
    }

    @Test
    public void pageSettingItsSchemeOpensTheCasePicker() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        // As SchemeDetailActivity opens it: the page's address under "url".
        EZoneDetailActivity activity = AppHost.start(EZoneDetailActivity.class,
                new Intent().putExtra("url", "https://h5.example/goods?id=4321&from=3"));
        EZoneJavaScriptinterface bridge = (EZoneJavaScriptinterface)
                shadowOf((WebView) activity.wb.getView()).getJavascriptInterface("android");

        // What the page's script calls.
        bridge.setSchemeId("77", true);

        assertEquals("77", activity.schemeId);
        // The picker's start is polled for up to 5 s rather than read at once; peek leaves the
        // intent for the read below.
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.tellazo.customroom.ui.select_case.SelectCaseActivity", next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("scheme_id"));
        assertEquals("key_from_ehome", next.getStringExtra("key_from"));
        assertTrue(next.getBooleanExtra("key_is_office", false));
    }
}
