package cn.tellazo.customroom.ui.select_case;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.test.TestActivity;
import cn.tellazo.operation.pojo.CustomModel;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The case picker of an in-wall wardrobe asks the server for the cases that fit the hole and
 * lists them, with the first case's size (its height shown 6 mm higher).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCaseActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340031");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fittingCasesAreListed() throws Exception {
        // A screen below stands for the set-params screen the picker is opened from.
        AppHost.start(TestActivity.class);
        // As InwallCabinetParamsActivity opens it: the model of the hole and the next screen's path.
        CustomModel model = new CustomModel().setHoleWidth(2400).setDoorHeight(2400).setDoorNum(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCaseActivity.class)
                .putExtra("key_custom_mode", model)
                .putExtra("custom_path", "/custom/InWallActivity");
        SelectCaseActivity activity = AppHost.start(SelectCaseActivity.class, intent);

        ViewPager vp = activity.findViewById(R.id.vp);
        assertTrue(AppHost.waitFor(() -> vp.getAdapter() != null, 5000));
        // Both in-wall cases of the stand-in's data take a 2400 mm hole.
        assertEquals(2, vp.getAdapter().getCount());
        assertTrue(((TextView) activity.findViewById(R.id.tv_case_count)).getText().toString().contains("2"));
        assertEquals("宽度：2400mm 高度：2406mm",
                ((TextView) activity.findViewById(R.id.tv_width_height)).getText().toString().replaceAll("[\\s\u00a0]+", " "));
    }
}
