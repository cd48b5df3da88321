/*
 * Three tests, each starting the backend and a TestActivity. The first asks the recommendation
 * endpoint for cases fitting a 1600 by 2400 QW hole and loads them into the popup. It taps the
 * only row's image and expects the listener to get the works id, the popup to close and no apply
 * dialog to be latest; an empty list must then show the no-case text. The second drives
 * RecommendCaseApplyDialog directly. The third checks that a non-empty list hides the no-case
 * text.
 */
package cn.tellazo.customroom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomService;
import cn.tellazo.customroom.pojo.remote.RecommendCase;
import cn.tellazo.customroom.pojo.remote.RecommendWorkPost;
import cn.tellazo.customroom.ui.test.TestActivity;
import cn.tellazo.customroom.widget.dialog.RecommendCaseApplyDialog;
import cn.tellazo.customroom.widget.popup.recommend_case.RecommendCasePopupWindow;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The recommended-case popup of the designers' top bar, fed with the server's cases for the hole as
 * the top bar feeds it: picking a case hands its works id to the designer and closes the popup (no
 * apply dialog comes in between); no case shows the no-case text. The apply dialog reports the
 * user's choice.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendCasePopupWindowTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedCaseIsHandedOnAndThePopupCloses() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        TestActivity activity = AppHost.start(TestActivity.class);
        List<Integer> picked = new ArrayList<>();
        // setOnclickListener returns the popup, so it can be chained; picked::add records each
        // Integer id the popup hands on.
        RecommendCasePopupWindow popup = new RecommendCasePopupWindow(activity).setOnclickListener(picked::add);

        // An out-wall wardrobe 1600 mm wide: of the two QW cases only one fits.
        RecommendWorkPost post = new RecommendWorkPost("QW", 1600, 2400, "-1", "-1", "单", "一字型");
        // The request goes through the app's Retrofit service to the started backend, and
        // toBlocking().single() blocks until its one reply arrives.
        RecommendCase cases = BaseApi.getRetrofitInstance().create(CustomService.class).getRecommendCase(post)
                .toBlocking().single().data;
        popup.loadData(cases.getList());
        // The list is loaded before show; the popup is anchored to the decor view, with null as
        // the second argument.
        popup.show(activity.getWindow().getDecorView(), null);
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_cases);
        // Waiting on the child count rather than the adapter count makes sure the row view exists
        // before getChildAt(0) reads it.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1, 3000));

        list.getChildAt(0).findViewById(R.id.iv_ima).performClick();
        assertEquals(1, picked.size());
        // The cast unboxes the Integer, so both sides compare as numbers.
        assertEquals(603, (int) picked.get(0));
        assertFalse(popup.isShowing());
        // This passes both when no dialog was shown at all and when the latest dialog is of some
        // other type.
        assertTrue(AppHost.latestDialog() == null || !(AppHost.latestDialog() instanceof RecommendCaseApplyDialog));

        // This second popup is never shown, so loadData alone must make the no-case text visible.
        RecommendCasePopupWindow empty = new RecommendCasePopupWindow(activity).setOnclickListener(picked::add);
        empty.loadData(new ArrayList<>());
        assertEquals(View.VISIBLE, empty.getContentView().findViewById(R.id.tv_nocase).getVisibility());
    }

    @Test
    public void applyDialogClosesAndReportsApply() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        TestActivity activity = AppHost.start(TestActivity.class);
        List<String> actions = new ArrayList<>();
        // The false argument is the opposite of the unable case below: a new layout may still be
        // made.
        RecommendCaseApplyDialog dialog = new RecommendCaseApplyDialog(activity, false, actions::add);
        dialog.show();

        dialog.findViewById(R.id.ll_apply_case).performClick();
        // As in the popup test, this always-true wait lets queued main-looper work run before the
        // dialog's state is read.
        AppHost.waitFor(() -> true, 0);
        assertFalse(dialog.isShowing());
        assertEquals(1, actions.size());
        assertEquals(RecommendCaseApplyDialog.APPLY, actions.get(0));

        // When no new layout may be made, the layout button takes no taps.
        RecommendCaseApplyDialog unable = new RecommendCaseApplyDialog(activity, true, actions::add);
        // The clickable flag is read without showing the dialog, so the constructor alone must set
        // it.
        assertFalse(unable.findViewById(R.id.ll_shape_spark).isClickable());
    }

    @Test
    public void loadedCasesHideTheNoCaseText() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        TestActivity activity = AppHost.start(TestActivity.class);
        RecommendCasePopupWindow popup = new RecommendCasePopupWindow(activity);
        RecommendWorkPost post = new RecommendWorkPost("QW", 1600, 2400, "-1", "-1", "单", "一字型");
        RecommendCase cases = BaseApi.getRetrofitInstance().create(CustomService.class).getRecommendCase(post)
                .toBlocking().single().data;
        popup.loadData(cases.getList());
        // This is the counterpart of the empty popup above: loaded cases must set the no-case text
        // to GONE, not just leave it invisible.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.tv_nocase).getVisibility());
    }
}
