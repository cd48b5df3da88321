package cn.tellazo.customroom.ui.bom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomService;
import cn.tellazo.customroom.ui.bom.module_particulars.ModuleParticularsActivity;
import cn.tellazo.customroom.ui.custom_room.BigBangActivity;
import cn.tellazo.customroom.ui.custom_room.cloakroom.CloakRoomActivity;
import cn.tellazo.dklibrary.commonbean.CaculateMoneyResult;
import cn.tellazo.dklibrary.dkbase.DKApplication;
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
 * The bill of materials of a saved scheme, opened by the cloakroom page through its script bridge:
 * the part groups of the bill, a group opening its table with its total, and the scheme in 3D.
 */
@RunWith(RobolectricTestRunner.class)
public class CabinetCaculateActivityTest {

    private static final String MOBILE = "13612340071";
    private BackendServer server;
    private String schemeId;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, MOBILE);
        server.setVip(MOBILE, true);
        server.setCoupons(MOBILE, 1);
        // The scheme the cloakroom page saved on the server (the page saves it, not the host): a side
        // panel (600×2400 mm) and a basket.
        Map<String, Object> body = new Gson().fromJson("{\"scheme\":{\"scheme_name\":\"衣帽间\","
                + "\"scheme_color_name\":\"白橡\",\"scheme_g_products\":[{\"product_name\":\"侧板\",\"product_no\":\"B01\","
                + "\"width\":600,\"height\":2400}],\"scheme_outside_goods\":[{\"product_name\":\"拉篮\",\"product_no\":\"L01\"}]}}", Map.class);
        schemeId = BaseApi.getRetrofitInstance().create(CustomService.class).storeQW(body).toBlocking().single().data.getId();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cloakroomBillGroupOpensItsPartsWithTheirTotal() throws Exception {
        Activity bom = openBill();

        RecyclerView rows = bom.findViewById(R.id.rv_info);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 1, 5000));
        // A cloakroom bill is built as an in-wall wardrobe's: parts, functions, hardware, doors, edges.
        assertEquals(5, rows.getAdapter().getItemCount());
        View function = rows.getChildAt(1);
        assertEquals("功能组件明细", ((TextView) function.findViewById(R.id.tv_name)).getText().toString());
        function.findViewById(R.id.tv_money).performClick();

        Activity particulars = AppHost.startNext(bom);
        assertTrue(particulars instanceof ModuleParticularsActivity);
        RecyclerView table = particulars.findViewById(R.id.rv_module);
        assertTrue(AppHost.waitFor(() -> table.getChildCount() > 1, 2000));
        assertEquals(2, table.getAdapter().getItemCount());
        assertTrue(((TextView) table.getChildAt(1).findViewById(R.id.tv_row)).getText().toString().startsWith("拉篮    白橡    L01    150.00"));
        assertEquals("合计：￥150.00", ((TextView) particulars.findViewById(R.id.tv_total)).getText().toString());
    }

    /** The bill's 3D button, scrolled to and touched, opens the scheme in 3D. */
    @Test
    public void threeDButtonOpensTheSchemeIn3D() throws Exception {
        Activity bom = openBill();
        View button = bom.findViewById(R.id.iv_bigbang);
        ((View) button.getParent().getParent()).scrollTo(0, button.getTop());
        AppHost.advanceUntil(() -> false, 500);

        AppHost.touch(button);
        assertTrue(AppHost.waitFor(() -> shadowOf(bom).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(bom).getNextStartedActivity();
        assertEquals(BigBangActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(schemeId, next.getStringExtra("scheme_id"));
    }

    /**
     * A single quote whose server leaves out product lists (here the doors and the scores) shows,
     * the lists read as empty. The stand-in sends every list, so the quote is handed to the screen
     * as its presenter hands on the parsed answer.
     */
    @Test
    public void singleQuoteWithoutDoorAndScoreListsShowsItsBill() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("scheme_id", schemeId);
        bundle.putInt("scheme_type", 2);
        bundle.putString("bitmap", "");
        CabinetCaculateActivity bom = AppHost.start(CabinetCaculateActivity.class, new Intent().putExtra("save_bundle", bundle));
        TextView due = bom.findViewById(R.id.tv_all_money);
        assertTrue(AppHost.waitFor(() -> due.getText().length() > 0, 5000));

        bom.caculateSuccess(new Gson().fromJson("{\"scheme_price\":\"300.00\",\"scheme_dis_price\":\"270.00\",\"discount\":0.9,"
                + "\"plate_price\":\"0.00\",\"wujin_price\":\"0.00\",\"door_price\":\"0.00\",\"zj_price\":\"300.00\","
                + "\"zj_products\":[{\"product_name\":\"拉篮\",\"product_no\":\"L01\",\"product_count\":2,\"product_price\":\"150.00\","
                + "\"product_total_price\":\"300.00\"}],\"plate_products\":[],\"shoukou_products\":[],\"wujin_products\":[]}",
                CaculateMoneyResult.class));
        assertEquals("¥270.00", due.getText().toString());
        RecyclerView rows = bom.findViewById(R.id.rv_info);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() > 1
                && "￥300.00".equals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_money)).getText().toString()), 2000));
        // Parts, functions, hardware and the (empty) doors.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /** The cloakroom page opens the saved scheme's bill through its script bridge. */
    private Activity openBill() throws Exception {
        CloakRoomActivity page = AppHost.start(CloakRoomActivity.class, new Intent()
                .putExtra("cloak_room_type", "cloakroom").putExtra("user_token", DKApplication.getToken()));
        X5WebView wb = page.findViewById(R.id.wb);
        CloakRoomActivity bridge = (CloakRoomActivity) shadowOf((WebView) wb.getView()).getJavascriptInterface("android");
        bridge.jumpToCalcBom(schemeId);
        return AppHost.startNext(page);
    }
}
