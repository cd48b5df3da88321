package cn.tellazo.customroom.ui.custom_room.porch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.BigBangActivity;
import cn.tellazo.dklibrary.dkui.X5WebView;

import com.symemex.design.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 3D view a porch designer opens for its temporary scheme: the 3D page is asked for that
 * scheme, as a porch cabinet, with the user's token.
 */
@RunWith(RobolectricTestRunner.class)
public class BigBangActivityTest {

    @Test
    public void pageShowsTheScheme() {
        AppHost.agree();
        // As PorchActivity.storeTempSuccess opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigBangActivity.class)
                .putExtra("scheme_id", "temp1003").putExtra("type", "XGG").putExtra("user_token", "tok42");
        BigBangActivity activity = AppHost.start(BigBangActivity.class, intent);

        X5WebView page = activity.findViewById(R.id.wb);
        assertEquals("https://3d.home-planner.example?scheme_id=temp1003&type=XGG&token=tok42", page.getUrl());
    }
}
