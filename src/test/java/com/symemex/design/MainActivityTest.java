/*
 * Runs the colour-picture flow end to end, with native graphics so that drawn bitmaps have real
 * pixels to sample. setUp starts the backend through DesignerHost with a signed-in designer. The
 * test grants storage permissions, opens the main screen and taps the fifth grid item. It then
 * asks the same API for the colour list and expects four files per colour under the app's SD card
 * folder. Next it follows the started set-params screen and the case picker into the porch
 * designer. Last it samples the centre pixel of a shelf, once before and once after picking
 * another colour.
 */
package com.symemex.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellazo.customroom.api.CustomService;
import cn.tellazo.customroom.pojo.remote.CabinetColor;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.customroom.ui.custom_room.porch.PorchActivity;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The material update: the first tap on the Customizing grid has the main screen download each
 * colour's pictures from the picture host, and the designer opened by the tap draws its boards
 * from them, in the case's colour and in the colour the user picks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = DesignerHost.startWithDesigner("13612340071");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstGridTapSavesTheColourPicturesTheDesignerDraws() throws Exception {
        // The pictures are written under the app's external storage folder, so both permissions
        // are granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppHost.start(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.design_item_ry);
        // More than 4 children must exist before child index 4, the fifth item, can be tapped. The
        // grid fills from the network.
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() > 4, 5000));
        grid.getChildAt(4).performClick();

        // Each colour's light and dark picture, plain and turned 90 degrees.
        List<File> pictures = new ArrayList<>();
        // The expected files come from the server's own colour list. For example, 2 colours give 2
        // × 2 keys × 2 variants = 8 files.
        for (CabinetColor.Data colour : BaseApi.getRetrofitInstance().create(CustomService.class)
                .getCabinetColorList().toBlocking().single().data.getList()) {
            for (String key : new String[]{colour.getImg_src_row_light(), colour.getImg_src_row_dark()}) {
                // The path is the folder constant concatenated directly with the key. The turned
                // copy adds the prefix "rotate90_".
                pictures.add(new File(DKApplication.SD_CARD_FILE + key));
                pictures.add(new File(DKApplication.SD_CARD_FILE + "rotate90_" + key));
            }
        }
        // Without this guard an empty colour list would let allMatch pass vacuously.
        assertFalse(pictures.isEmpty());
        assertTrue(AppHost.waitFor(() -> pictures.stream().allMatch(File::isFile), 10000));

        // The tap opened the porch's set-params screen.
        Activity params = AppHost.startNext(main);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        DesignerHost.idle(1000);
        Activity porch = DesignerHost.designerAfterCasePicker(params);
        assertTrue(porch instanceof PorchActivity);
        // The colour manager singleton holds the light row bitmap once the designer has loaded the
        // pictures.
        assertTrue(AppHost.waitFor(() -> OnColorChangeManagerImpl.getInstance().getBitmapRowLight() != null, 5000));

        // The case's shelves are drawn from the picture of its colour (暖白), then of the colour
        // picked in the cabinet-colour menu (雅灰).
        ImageView shelf = shelf(porch.findViewById(cn.tellazo.customroom.R.id.ll_container));
        // Only the RGB part of the centre pixel is compared, because colourOf masks off alpha.
        assertEquals(0xF4F1EA, colourOf(shelf));
        porch.findViewById(cn.tellazo.customroom.R.id.custom_right_nav_cabinet_color).performClick();
        assertTrue(AppHost.waitFor(() -> porch.findViewById(cn.tellazo.customroom.R.id.check_color_type) != null, 5000));
        RecyclerView groups = ((View) porch.findViewById(cn.tellazo.customroom.R.id.check_color_type).getParent())
                .findViewById(cn.tellazo.customroom.R.id.rv);
        assertTrue(AppHost.waitFor(() -> groups.getChildCount() > 0, 5000));
        ((RecyclerView) groups.getChildAt(0).findViewById(cn.tellazo.customroom.R.id.rv_colors)).getChildAt(1).performClick();
        // The same ImageView is sampled again, so the pick must redraw the shelf in place.
        assertEquals(0xA9A9A9, colourOf(shelf));
    }

    private static ImageView shelf(View view) {
        // The search is depth-first in child order and returns the first match. It returns null if
        // no view in the tree matches.
        if (view instanceof ZImageView && "综合柜横隔板".equals(((ZImageView) view).getAction().getProductName())) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = shelf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int colourOf(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // For example, a 100×40 bitmap is sampled at (50, 20). A drawable that isn't a
        // BitmapDrawable makes the cast above throw.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }
}
