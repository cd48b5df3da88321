/*
 * Drives the settings screen against a server that each test starts and tearDown stops. Logging
 * out goes through the confirm dialog and is checked by DKApplication no longer being logged in.
 * The version check runs once with the installed version current and once with it set older, which
 * must start an install intent. The 3D update runs with the server's own zip and with one holding
 * an entry that climbs out of the target folder, which must fail without writing above it.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.user.ui.personalinfo.setting.SettingActivity;

import com.symemex.design.host.AppHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;

/**
 * Logging out from the settings screen ends the session on the server and forgets the user; its
 * version check and 3D-resource update ask the server, and a newer app goes to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String MOBILE = "13512345678";

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logOutForgetsTheUser() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);

        SettingActivity activity = AppHost.start(SettingActivity.class);
        activity.findViewById(R.id.tv_logout).performClick();
        // The logout tap opens a confirm dialog, whose confirm view belongs to the library's R.
        AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.now_full_tv).performClick();

        assertTrue(AppHost.waitFor(() -> !DKApplication.isLogin(), 5000));
    }

    @Test
    public void versionCheckFindsTheAppCurrent() throws Exception {
        server = UserHost.start();
        // No user is signed in here; the check compares only the installed version with the
        // server's.
        SettingActivity activity = AppHost.start(SettingActivity.class);
        activity.findViewById(R.id.ll_version_check).performClick();

        assertTrue(AppHost.waitFor(() -> "当前应用已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void newerAppIsHandedToTheInstallerWithItsType() throws Exception {
        server = UserHost.start();
        // SDCacheDir keeps the files folder of an earlier test in this JVM; Robolectric gives each
        // test its own.
        ReflectionHelpers.setStaticField(SDCacheDir.class, "instance", null);
        SettingActivity activity = AppHost.start(SettingActivity.class);
        // The installed app is one version older than the one the server names.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 47;
        activity.findViewById(R.id.ll_version_check).performClick();

        // peek leaves the intent queued so that getNextStartedActivity below can take it.
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI rather than a file path, which is why the
        // read grant is checked next.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void threeDUpdateUnzipsTheResources() throws Exception {
        server = UserHost.start();
        SettingActivity activity = AppHost.start(SettingActivity.class);
        activity.findViewById(R.id.ll_check3d).performClick();

        // The server's zip is downloaded and unzipped into the folder the 3D pages are opened from.
        File index = new File(SDCacheDir.getInstance(activity).filesDir + "threeD", "index.html");
        // Waits until index.html is in the threeD folder under the files dir.
        assertTrue(AppHost.waitFor(index::exists, 5000));
    }

    @Test
    public void threeDEntryNamingAFolderAboveIsNotWrittenThere() throws Exception {
        server = UserHost.start();
        // Builds a zip in memory with one entry named to climb out of the target folder and one
        // ordinary entry.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("../above.html"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.closeEntry();
        }
        // The server hands out this zip instead of its own for the 3D update.
        server.setThreeDZip(bytes.toByteArray());
        SettingActivity activity = AppHost.start(SettingActivity.class);
        activity.findViewById(R.id.ll_check3d).performClick();

        // Waits until a dialog has been shown and is no longer showing, and only then reads its
        // failure text.
        assertTrue(AppHost.waitFor(() -> AppHost.latestDialog() != null && !AppHost.latestDialog().isShowing(), 5000));
        TextView content = AppHost.latestDialog().findViewById(cn.tellazo.dklibrary.R.id.tv_content);
        assertEquals("解压失败", content.getText().toString());
        // above.html must not exist in the files dir, the folder one level above threeD that the
        // first entry names.
        assertFalse(new File(SDCacheDir.getInstance(activity).filesDir, "above.html").exists());
    }
}
