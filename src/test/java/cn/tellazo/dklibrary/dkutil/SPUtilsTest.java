package cn.tellazo.dklibrary.dkutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.tellazo.dklibrary.dkbase.DKApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The test application is not a DKApplication, so hand SPUtils its context.
        Field field = DKApplication.class.getDeclaredField("context");
        field.setAccessible(true);
        field.set(null, context);
    }

    @Test
    public void putIsOnDiskInItsOwnFileAndReadBackByANewInstance() throws Exception {
        SPUtils.getInstance("yd_app_info").put("last_show_img_index_key", 2);
        SPUtils.getInstance().put("star_time", 1500L);

        // What a restarted process would read: the file itself, written before put returned.
        File file = new File(context.getDataDir(), "shared_prefs/yd_app_info.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("name=\"last_show_img_index_key\" value=\"2\""));

        assertEquals(2, SPUtils.getInstance("yd_app_info").getInt("last_show_img_index_key", -1));
        assertEquals(1500L, SPUtils.getInstance().getLong("star_time"));
        // Files are separate, and a missing key gives the caller's default.
        assertEquals(-1, SPUtils.getInstance().getInt("last_show_img_index_key", -1));
    }
}
