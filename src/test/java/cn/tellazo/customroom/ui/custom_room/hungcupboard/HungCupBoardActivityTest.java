package cn.tellazo.customroom.ui.custom_room.hungcupboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomService;
import cn.tellazo.customroom.ui.bom.CabinetCaculateActivity;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkui.X5WebView;

import com.google.gson.Gson;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.BackendServer;

/**
 * The hung cupboard page asks for the bill of its saved scheme through the script bridge: the bill
 * shows the totals the server priced, and the count multiplies the amount due. A saved scheme
 * reopened by route opens in the page's edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class HungCupBoardActivityTest {

    private static final String MOBILE = "13612340075";
    private BackendServer server;
    private String schemeId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, MOBILE);
        server.setVip(MOBILE, true);
        server.setCoupons(MOBILE, 1);
        // The design page saves its scheme on the server: a side panel (600×2400 mm) and a basket.
        Map<String, Object> body = new Gson().fromJson("{\"scheme\":{\"scheme_name\":\"吊柜\","
                + "\"scheme_color_name\":\"白橡\",\"scheme_g_products\":[{\"product_name\":\"侧板\",\"product_no\":\"B01\","
                + "\"width\":600,\"height\":2400}],\"scheme_outside_goods\":[{\"product_name\":\"拉篮\",\"product_no\":\"L01\"}]}}", Map.class);
        schemeId = BaseApi.getRetrofitInstance().create(CustomService.class).storeQW(body).toBlocking().single().data.getId();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hungCupboardBillShowsTheServerTotalsAndTheCountMultipliesTheAmountDue() throws Exception {
        // As BZCustomRoomActivity opens the hung cupboard page.
        HungCupBoardActivity page = AppHost.start(HungCupBoardActivity.class, new Intent()
                .putExtra("hung_cup_type", "hungCupboard").putExtra("user_token", DKApplication.getToken()));
        // What the page's script calls once its scheme is saved.
        bridge(page).jumpToCal(schemeId);
        Activity bom = AppHost.startNext(page);
        assertTrue(bom instanceof CabinetCaculateActivity);

        TextView money = bom.findViewById(R.id.tv_money);
        assertTrue(AppHost.waitFor(() -> money.getText().length() > 0, 5000));
        // 1.44 m² of plate at 320 plus a 150 part, 10% off.
        assertEquals("¥610.80", money.getText().toString());
        assertEquals("¥549.72", ((TextView) bom.findViewById(R.id.tv_all_money)).getText().toString());
        assertEquals("优惠折扣：9.0折", ((TextView) bom.findViewById(R.id.tv_rate)).getText().toString());

        ((EditText) bom.findViewById(R.id.et_number)).setText("3");
        assertEquals("待支付：¥1649.16", ((TextView) bom.findViewById(R.id.tv_wait2pay)).getText().toString());
    }

    @Test
    public void reEditOpensTheSchemesEditPageForTheSignedInUser() {
        // A saved scheme opened again by route: the page gets the scheme and the current token.
        HungCupBoardActivity page = AppHost.start(HungCupBoardActivity.class, new Intent()
                .putExtra("ReEdit", true).putExtra("scheme_id", schemeId).putExtra("user_token", "old"));
        String url = shadowOf((WebView) ((X5WebView) page.findViewById(R.id.wb)).getView()).getLastLoadedUrl();
        assertEquals(BaseUrlApi.getBase3DUrl() + "?scheme_id=" + schemeId + "&type=hungCupboard&page=edit&token="
                + DKApplication.getToken(), url.replace("&test=1", ""));
    }

    private static HungCupBoardActivity bridge(HungCupBoardActivity page) {
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.wb)).getView();
        return (HungCupBoardActivity) shadowOf(web).getJavascriptInterface("android");
    }

    @Test
    public void backWithPageHistoryGoesBackInThePageAndKeepsTheScreen() {
        HungCupBoardActivity page = AppHost.start(HungCupBoardActivity.class, new Intent()
                .putExtra("hung_cup_type", "hungCupboard").putExtra("user_token", DKApplication.getToken()));
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.wb)).getView();
        // The designer's page, then a second page the user has gone on to inside it.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(BaseUrlApi.getBase3DUrl() + "?page=second");

        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }
}
