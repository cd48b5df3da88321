package cn.tellazo.customroom.ui.custom_room.in_wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.Door;
import cn.tellazo.customroom.ui.custom_room.porch.DesignerHost;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleActivity;
import cn.tellazo.operation.in_wall_move_door.set_cabinet_params.InwallCabinetParamsActivity;
import cn.tellazo.user.api.UserService;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The in-wall wardrobe from the hole type to a saved scheme: the hole's sizes, the case picked and
 * the designer's save; the server keeps the save for signed-in VIP users only.
 */
@RunWith(RobolectricTestRunner.class)
public class InWallActivityTest {

    private static final String MOBILE = "13612340061";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, MOBILE);
        server.setCoupons(MOBILE, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inWallSchemeIsSaved() throws Exception {
        AppHost.becomeVip(server, MOBILE, 1);
        InWallActivity designer = openDesigner();

        designer.onSave(null);
        assertTrue(AppHost.advanceUntil(() -> AppHost.mySchemes("RQS").size() == 1, 15000));
        assertEquals("RQS", AppHost.mySchemes("RQS").get(0).getScheme_type());
    }

    @Test
    public void chosenDoorColourDrawsTheCaseDoors() throws Exception {
        InWallActivity designer = openDesigner();
        // The designer settles (its case drawn, its first menu open) before the user taps.
        AppHost.advanceUntil(() -> false, 1000);

        designer.findViewById(R.id.custom_right_nav_door_color).performClick();
        assertTrue(AppHost.waitFor(() -> designer.findViewById(R.id.check_color_type) != null, 5000));
        RecyclerView groups = ((View) designer.findViewById(R.id.check_color_type).getParent()).findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(() -> groups.getChildCount() > 0, 5000));
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_colors)).getChildAt(1).performClick();

        // The case's two doors, in the colour picked (雅灰).
        ViewGroup doors = designer.findViewById(R.id.ll_door);
        assertEquals(2, doors.getChildCount());
        assertEquals("045", ((Door) doors.getChildAt(0)).getDoorColorBean().getColor_no());
    }

    @Test
    public void caseSideBoardsShowTheirPicture() throws Exception {
        InWallActivity designer = openDesigner();

        // The case's two outer side boards, drawn from their product picture.
        assertEquals(2, designer.getWcbViewList().size());
        assertTrue(AppHost.waitFor(() -> designer.getWcbViewList().get(0).getDrawable() != null
                && designer.getWcbViewList().get(1).getDrawable() != null, 5000));
    }

    @Test
    public void notVipSaveIsRefused() throws Exception {
        InWallActivity designer = openDesigner();

        designer.onSave(null);
        // The server answers 403 and the app opens the software-permission screen.
        assertTrue(AppHost.advanceUntil(() -> shadowOf(designer).peekNextStartedActivity() != null, 15000));
        assertEquals("cn.tellazo.user.ui.permissions.CheckSoftPermissionsActivity",
                shadowOf(designer).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppHost.mySchemes("RQS").size());
    }

    @Test
    public void signedOutSaveIsRefused() throws Exception {
        AppHost.becomeVip(server, MOBILE, 1);
        InWallActivity designer = openDesigner();
        User user = DKApplication.getUserInfo();
        DKApplication.resetUserInfo();

        designer.onSave(null);
        // Without a token the server refuses the upload token (401), so the picture and the scheme go nowhere.
        assertTrue(AppHost.advanceUntil(() -> "上传出错".equals(ShadowToast.getTextOfLatestToast()), 5000));
        DKApplication.saveUserInfo(user, false);
        assertEquals(0, AppHost.mySchemes("RQS").size());
    }

    /** A user whose VIP has ended (status 4) designs on the trial: its countdown shows. */
    @Test
    public void endedVipGetsTheTrialCountdown() throws Exception {
        server.setStatus(MOBILE, 4);
        // The app reads the status from the user it keeps, fetched again as it does.
        User ended = BaseApi.getRetrofitInstance().create(UserService.class).getUserInfo().toBlocking().single().data.user_info;
        ended.setToken(DKApplication.getToken());
        DKApplication.saveUserInfo(ended, false);

        InWallActivity designer = openDesigner();
        assertTrue(designer.findViewById(R.id.tv_trail_time).isShown());
    }

    /**
     * On a phone, the 门型 menu shows one close button; 框式门 takes an inlay: picking it moves on to
     * the colour menu, whose inlays stand side by side, and the inlay tapped is marked.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tappedInlayColourIsMarked() throws Exception {
        InWallActivity designer = openDesigner();
        AppHost.advanceUntil(() -> false, 1000);
        designer.findViewById(R.id.custom_right_nav_door_style).performClick();
        assertTrue(AppHost.waitFor(() -> designer.findViewById(R.id.tv_check_more) != null, 5000));
        View styleMenu = (View) designer.findViewById(R.id.tv_check_more).getParent();
        assertTrue(styleMenu.findViewById(R.id.iv_close).isShown());
        assertFalse(styleMenu.findViewById(R.id.iv_close2).isShown());
        RecyclerView styles = styleMenu.findViewById(R.id.rv);
        assertTrue(AppHost.advanceUntil(() -> styles.getChildCount() > 1 && styles.getChildAt(1).getWidth() > 0, 5000));
        AppHost.touch(styles.getChildAt(1));
        assertTrue(AppHost.advanceUntil(() -> designer.findViewById(R.id.inlay_rv) != null
                && designer.findViewById(R.id.inlay_rv).isShown(), 5000));
        RecyclerView inlays = designer.findViewById(R.id.inlay_rv);
        assertTrue(AppHost.waitFor(() -> inlays.getChildCount() > 1 && inlays.getChildAt(0).getWidth() > 0, 5000));
        assertTrue(inlays.getChildAt(1).getLeft() >= inlays.getChildAt(0).getRight()
                && inlays.getChildAt(1).getRight() <= inlays.getWidth());

        AppHost.touch(inlays.getChildAt(0));
        AppHost.advanceUntil(() -> false, 500);
        int blue = designer.getResources().getColor(R.color.blue_2ff);
        assertEquals(blue, ((TextView) inlays.getChildAt(0).findViewById(R.id.tv_item_name)).getCurrentTextColor());
    }

    /**
     * On a phone, a touched door opens the door panel: 门色, 关闭 and 删除 lie on the screen and each
     * takes a touch at its centre; 删除 removes the doors, and the saved scheme has none.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void touchedDoorIsDeletedFromItsPanel() throws Exception {
        AppHost.becomeVip(server, MOBILE, 1);
        InWallActivity designer = openDesigner();
        ViewGroup doors = designer.findViewById(R.id.ll_door);
        // The case's two doors are built once its door colour has come from the server.
        assertTrue(AppHost.advanceUntil(() -> doors.getChildCount() == 2, 10000));
        AppHost.advanceUntil(() -> false, 1000);
        // The top bar's eye shows them; the second one is touched.
        AppHost.touch(designer.findViewById(R.id.iv_show_door));
        View panel = designer.findViewById(R.id.ll_editdoor);
        AppHost.touch(doors.getChildAt(1));
        assertTrue(AppHost.advanceUntil(() -> panel.getTranslationY() == 0, 2000));
        // Each of the panel's buttons is wholly on the screen.
        for (int id : new int[]{R.id.iv_doorcolor, R.id.iv_close_editdoor, R.id.iv_delete_door}) {
            View button = designer.findViewById(id);
            Rect seen = new Rect();
            assertTrue(button.getGlobalVisibleRect(seen) && seen.width() == button.getWidth() && seen.height() == button.getHeight());
        }

        AppHost.touch(designer.findViewById(R.id.iv_close_editdoor));
        assertTrue(AppHost.advanceUntil(() -> panel.getTranslationY() > 0, 2000));
        AppHost.touch(doors.getChildAt(1));
        assertTrue(AppHost.advanceUntil(() -> panel.getTranslationY() == 0, 2000));
        AppHost.touch(designer.findViewById(R.id.iv_doorcolor));
        assertTrue(AppHost.waitFor(() -> designer.findViewById(R.id.check_color_type) != null, 5000));
        // The colour menu lays its colours out, the doors taking the chosen one, before 删除 is touched.
        RecyclerView colours = ((View) designer.findViewById(R.id.check_color_type).getParent()).findViewById(R.id.rv);
        assertTrue(AppHost.advanceUntil(() -> colours.getChildCount() > 0, 5000));
        AppHost.touch(designer.findViewById(R.id.iv_delete_door));
        assertEquals(0, doors.getChildCount());

        designer.onSave(null);
        assertTrue(AppHost.advanceUntil(() -> AppHost.mySchemes("RQS").size() == 1, 15000));
        String id = String.valueOf(AppHost.mySchemes("RQS").get(0).getScheme_id());
        assertEquals(0, DesignerHost.stored(id).getSerial_array().getScheme_door_count());
    }

    /** Hole type, hole sizes and the first case, as the user picks them; saves go to storage, which the user allows. */
    private static InWallActivity openDesigner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceTypeOfHoleActivity.class)
                .putExtra("demand_type", 2).putExtra("is_publish", false);
        ChoiceTypeOfHoleActivity hole = AppHost.start(ChoiceTypeOfHoleActivity.class, intent);
        hole.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        Activity params = AppHost.startNext(hole);
        assertTrue(params instanceof InwallCabinetParamsActivity);
        params.findViewById(cn.tellazo.operation.R.id.tv_affirm).performClick();
        Activity select = AppHost.startNext(params);
        assertTrue(select instanceof SelectCaseActivity);
        ViewPager vp = select.findViewById(R.id.vp);
        assertTrue(AppHost.waitFor(() -> vp.getAdapter() != null && vp.getChildCount() > 0, 5000));
        vp.getChildAt(0).performClick();
        Activity designer = AppHost.startNext(select);
        assertTrue(designer instanceof InWallActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (InWallActivity) designer;
    }

    /** With the server out of reach, the 其它 tab's wallpaper and plant lists stop loading. */
    @Test
    public void otherTabStopsLoadingWithoutTheServer() throws Exception {
        InWallActivity designer = openDesigner();
        AppHost.advanceUntil(() -> false, 1000);
        server.stop();

        designer.findViewById(R.id.custom_left_nav_other).performClick();
        ViewGroup tabs = designer.findViewById(R.id.fragment_environment_container);
        assertTrue(AppHost.waitFor(() -> tabs.getChildCount() == 2, 5000));
        View other = tabs.getChildAt(1);
        assertTrue(AppHost.advanceUntil(() -> other.isShown() && !other.findViewById(R.id.progressbar_t).isShown()
                && !other.findViewById(R.id.progressbar_b).isShown(), 5000));
    }
}
