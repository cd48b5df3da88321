package cn.tellazo.customroom.ui.custom_room.common.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The sliding-door colour menu of the in-wall designer: a framed door style lists the inlay
 * colours above the door colours, and the inlay tapped is the one marked.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveDoorColorFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, "13612340081");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappedInlayColourIsMarked() throws Exception {
        // Hole type, hole sizes and the first case, as the user picks them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceTypeOfHoleActivity.class)
                .putExtra("demand_type", 2).putExtra("is_publish", false);
        ChoiceTypeOfHoleActivity hole = AppHost.start(ChoiceTypeOfHoleActivity.class, intent);
        hole.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        Activity params = AppHost.startNext(hole);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        Activity select = AppHost.startNext(params);
        assertTrue(select instanceof SelectCaseActivity);
        ViewPager vp = select.findViewById(R.id.vp);
        assertTrue(AppHost.waitFor(() -> vp.getAdapter() != null && vp.getChildCount() > 0, 5000));
        vp.getChildAt(0).performClick();
        Activity designer = AppHost.startNext(select);
        AppHost.advanceUntil(() -> false, 1000);

        // 框式门 takes an inlay; picking it moves on to the colour menu.
        designer.findViewById(R.id.custom_right_nav_door_style).performClick();
        assertTrue(AppHost.waitFor(() -> designer.findViewById(R.id.tv_check_more) != null, 5000));
        RecyclerView styles = ((View) designer.findViewById(R.id.tv_check_more).getParent()).findViewById(R.id.rv);
        assertTrue(AppHost.advanceUntil(() -> styles.getChildCount() > 1 && styles.getChildAt(1).getWidth() > 0, 5000));
        AppHost.touch(styles.getChildAt(1));
        assertTrue(AppHost.advanceUntil(() -> designer.findViewById(R.id.inlay_rv) != null
                && designer.findViewById(R.id.inlay_rv).isShown(), 5000));
        RecyclerView inlays = designer.findViewById(R.id.inlay_rv);
        assertTrue(AppHost.waitFor(() -> inlays.getChildCount() > 0 && inlays.getChildAt(0).getWidth() > 0, 5000));

        AppHost.touch(inlays.getChildAt(0));
        AppHost.advanceUntil(() -> false, 500);
        int blue = designer.getResources().getColor(R.color.blue_2ff);
        assertEquals(blue, ((TextView) inlays.getChildAt(0).findViewById(R.id.tv_item_name)).getCurrentTextColor());
    }
}
