package com.symemex.design;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.tellazo.customroom.api.CustomService;
import cn.tellazo.customroom.pojo.remote.CabinetColor;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.customroom.ui.custom_room.porch.PorchActivity;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The material update: the first tap on the Customizing grid has the main screen download each
 * colour's pictures from the picture host, and the designer opened by the tap draws its boards
 * from them.
 */
@RunWith(RobolectricTestRunner.class)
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppHost.start(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.design_item_ry);
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() > 4, 5000));
        grid.getChildAt(4).performClick();

        // Each colour's light and dark picture, plain and turned 90 degrees.
        List<File> pictures = new ArrayList<>();
        for (CabinetColor.Data colour : BaseApi.getRetrofitInstance().create(CustomService.class)
                .getCabinetColorList().toBlocking().single().data.getList()) {
            for (String key : new String[]{colour.getImg_src_row_light(), colour.getImg_src_row_dark()}) {
                pictures.add(new File(DKApplication.SD_CARD_FILE + key));
                pictures.add(new File(DKApplication.SD_CARD_FILE + "rotate90_" + key));
            }
        }
        assertFalse(pictures.isEmpty());
        assertTrue(AppHost.waitFor(() -> pictures.stream().allMatch(File::isFile), 10000));

        // The tap opened the porch's set-params screen.
        Activity params = AppHost.startNext(main);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        DesignerHost.idle(1000);
        assertTrue(DesignerHost.designerAfterCasePicker(params) instanceof PorchActivity);
        assertTrue(AppHost.waitFor(() -> OnColorChangeManagerImpl.getInstance().getBitmapRowLight() != null, 5000));
    }
}
