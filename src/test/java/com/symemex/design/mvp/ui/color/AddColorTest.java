/*
 * Walks the add-colour flow. The manager's three colours are awaited, and the add button opens
 * ColorDetailsActivity. A picture is supplied through a faked activity result, then name, number
 * and category are filled and submit is clicked. Success is checked on the server through the
 * Retrofit colour list and on the intent for the 3D page.
 */
package com.symemex.design.mvp.ui.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexService;
import com.symemex.design.bean.ColorList;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.BackendServer;

/**
 * 新增花色: a new colour opens blank in edit mode; with a picked picture, a name, a number and a
 * category it goes up to the server with the uploaded picture, then the 3D upload page opens for it.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's screen, on which the picture, name, number and category rows show at once.
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddColorTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340031");
    }

    @After
    public void tearDown() throws Exception {
        AppHost.waitFor(() -> true, 0);
        server.stop();
    }

    @Test
    public void newColourWithPictureIsSavedAndOpensThe3dPage() throws Exception {
        ColorManagerActivity manager = AppHost.start(ColorManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3, 5000));
        // The categories the details screen offers come with their own answer.
        AppHost.waitFor(() -> false, 300);
        manager.findViewById(R.id.fab_add_color).performClick();
        ColorDetailsActivity details = (ColorDetailsActivity) AppHost.startNext(manager);
        RecyclerView rows = details.findViewById(R.id.recyclerview);
        // 13 rows must be loaded and more than three laid out, so children 0 to 3 (picture, name,
        // number, category) exist.
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 13 && rows.getChildCount() > 3, 5000));
        assertEquals("提交", ((TextView) details.findViewById(R.id.operate_btn)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.btn_upload_img).performClick();
        ((AlertDialog) AppHost.latestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        // The same start is recorded as a plain start too. Taking it here leaves the later
        // started-activity checks to see only the 3D page.
        shadowOf(details).getNextStartedActivity();
        File photo = File.createTempFile("colour", ".png");
        // A blank 600 by 600 RGB PNG in a temp file serves as the picked picture; its file URI is
        // returned as the result's data.
        ImageIO.write(new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ((EditText) rows.getChildAt(1).findViewById(R.id.tv_info)).setText("雾蓝");
        ((EditText) rows.getChildAt(2).findViewById(R.id.tv_info)).setText("E09");
        // The category row opens a popup rather than taking text; its list is read from the
        // application's latest popup window.
        rows.getChildAt(3).findViewById(R.id.tv_info).performClick();
        PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = categories.getContentView().findViewById(R.id.rv);
        // Not asserted: if no choice shows, getChildAt(0) returns null and the next line fails.
        AppHost.waitFor(() -> choices.getChildCount() > 0, 1000);
        choices.getChildAt(0).findViewById(R.id.tv_title).performClick();
        details.findViewById(R.id.operate_btn).performClick();

        // The 3D page's start marks the save as finished; the wait allows 10 s because the picture
        // upload and the save both come before it.
        assertTrue(AppHost.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null, 10000));
        ColorList.ColorInfo saved = null;
        for (ColorList.ColorInfo c : BaseApi.getRetrofitInstance().create(SymeMexService.class).getColorList(1, 20)
                .toBlocking().single().data.getList()) {
            if ("雾蓝".equals(c.getColor_name())) saved = c;
        }
        assertNotNull(saved);
        assertEquals("E09", saved.getColor_no());
        // 201 must be the category of the first choice in the popup.
        assertEquals(201, saved.getCategory_id());
        // The picture went up first: the colour keeps the key the upload gave, not a local path.
        assertTrue(saved.getColor_image().length() > 0 && !saved.getColor_image().startsWith("/"));
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(Upload3D4ColorActivity.class.getName(), next.getComponent().getClassName());
        // The url extra must end with the new colour's id, tying the 3D page to the saved record.
        assertTrue(next.getStringExtra("url").endsWith("color_id=" + saved.getColor_id()));
    }
}
