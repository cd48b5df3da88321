/*
 * Checks the latest-case list against a backend the test starts itself. Two schemes are saved
 * through the app's own Retrofit service. LastCaseActivity must then list them newest first, and a
 * tap on a row must start SelectCaseActivity carrying that scheme's id. The server field is set
 * inside the test method and stopped in tearDown.
 */
package cn.tellazo.customroom.ui.last_case;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomService;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;

import com.google.gson.Gson;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.BackendServer;

/**
 * The user's latest schemes, newest first, as the server keeps them; tapping one opens it in the
 * case picker by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class LastCaseActivityTest {

    private static final String MOBILE = "13612340073";
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedSchemesAreListedNewestFirstAndOpenByTheirId() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, MOBILE);
        // The account is set up before any save call, so both saves run for a signed-in VIP user
        // who holds two coupons.
        server.setVip(MOBILE, true);
        server.setCoupons(MOBILE, 2);
        save("主卧衣柜");
        // Only the second id is kept: as the newest scheme it must head the list and be the one
        // the tap hands on.
        String newest = save("次卧衣柜");

        LastCaseActivity activity = AppHost.start(LastCaseActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        // The result is not asserted; this wait only gives the RecyclerView time to lay out both
        // rows before getChildAt reads them.
        AppHost.waitFor(() -> list.getChildCount() == 2, 1000);
        assertEquals("次卧衣柜", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("主卧衣柜", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.tellazo.customroom.ui.select_case.SelectCaseActivity", next.getComponent().getClassName());
        assertEquals(newest, next.getStringExtra("scheme_id"));
    }

    /** Saves a scheme as a designer does, through the save endpoint; returns its id. */
    private static String save(String name) {
        // Gson parses the JSON text into a Map, so the name sits nested under "scheme" in the
        // request body.
        Map<String, Object> body = new Gson().fromJson("{\"scheme\":{\"scheme_name\":\"" + name + "\"}}", Map.class);
        // toBlocking().single() waits for the observable's one response; the id comes from the
        // server's reply, not from the request.
        return BaseApi.getRetrofitInstance().create(CustomService.class).storeQW(body).toBlocking().single().data.getId();
    }
}
