package cn.tellazo.dklibrary.check_photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.tellazo.dklibrary.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The photo viewer as the designer application opens it: it pages through the photos handed over,
 * and a photo deleted there is gone from the list it hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPhotoActivityTest {

    @Test
    public void deletedPhotoIsLeftOutOfTheResult() throws Exception {
        AppHost.agree();
        Activity from = Robolectric.setupActivity(Activity.class);
        ARouter.getInstance().build("/base/CheckPhotoActivity")
                .withParcelable("photos", new PhotoModel().setPhotos(new ArrayList<>(Arrays.asList("file:///a.png", "file:///b.png"))))
                .navigation(from, 1);
        Activity viewer = AppHost.startNext(from);
        TextView title = viewer.findViewById(R.id.tv_title_num);
        assertEquals("1/2", title.getText().toString());

        viewer.findViewById(R.id.iv_delete).performClick();
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.latestDialog().findViewById(R.id.tv_delete).performClick();
        assertEquals("1/1", title.getText().toString());

        viewer.finish();
        Intent result = shadowOf(viewer).getResultIntent();
        PhotoModel left = result.getParcelableExtra("photos");
        assertEquals(Arrays.asList("file:///b.png"), left.getPhotos());
    }
}
