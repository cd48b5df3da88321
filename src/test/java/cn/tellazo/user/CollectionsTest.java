/*
 * Checks what the server holds for the signed-in user, as the collection and custom-plan screens
 * show it. setUp starts a server and signs MOBILE in before each test, and tearDown stops it. Two
 * tests read the first collection screen's pages. One reaches the second collection screen by its
 * ARouter path. The last stores a scheme over the API before opening the plan list.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellazo.customroom.api.CustomService;
import cn.tellazo.customroom.pojo.remote.RuQiangShiSavePost;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.store.ui.case_show_detail.CaseShowDetailActivity;
import cn.tellazo.user.ui.personalinfo.collect.MyCollectionActivity;
import cn.tellazo.user.ui.personalinfo.custom.MyCustomPlanActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.BackendServer;

/**
 * What the user keeps on the server: the collected goods, and the schemes the user stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    private static final String MOBILE = "13812345670";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void collectionListsTheCollectedGoods() throws Exception {
        MyCollectionActivity activity = AppHost.start(MyCollectionActivity.class);
        ViewPager pages = activity.findViewById(R.id.vp);

        // Waits until the first page is attached and its list adapter holds exactly two items;
        // testing getChildCount first keeps getChildAt(0) from being null when it is cast and
        // read.
        assertTrue(AppHost.waitFor(() -> pages.getChildCount() > 0
                && ((RecyclerView) pages.getChildAt(0)).getAdapter().getItemCount() == 2, 5000));
        // The item count says nothing about content, so the page's views are searched for one
        // collected good's title.
        assertTrue(AppHost.waitFor(() -> UserHost.shows(pages.getChildAt(0), "收纳盒"), 2000));
    }

    @Test
    public void touchOnACollectedCaseOpensItsPage() throws Exception {
        MyCollectionActivity activity = AppHost.start(MyCollectionActivity.class);
        ViewPager pages = activity.findViewById(R.id.vp);
        pages.setCurrentItem(1, false); // the cases tab; a smooth scroll would not run undrawn
        ArrayList<View> titles = new ArrayList<>();

        // findViewsWithText appends matches to titles on each poll, so once the case title is
        // shown the list stays non-empty and titles.get(0) below is a shown view.
        assertTrue(AppHost.advanceUntil(() -> {
            pages.findViewsWithText(titles, "简约入墙衣柜", View.FIND_VIEWS_WITH_TEXT);
            return !titles.isEmpty();
        }, 5000));
        AppHost.touch(titles.get(0));
        // The next activity started from the collection screen must be the case detail screen.
        assertEquals(CaseShowDetailActivity.class, AppHost.startNext(activity).getClass());
    }

    @Test
    public void secondCollectionScreenListsTheCollectedProductAndScheme() throws Exception {
        // A plain Activity serves only as the start point for the ARouter navigation, since the
        // second collection screen is reached by its route path, not its class.
        Activity from = Robolectric.setupActivity(Activity.class);
        ARouter.getInstance().build("/user/MyCollectionActivity2").navigation(from);
        // Builds the activity that the navigation asked the plain activity to start.
        Activity activity = AppHost.startNext(from);
        ViewPager pages = activity.findViewById(R.id.viewpager);

        assertTrue(AppHost.waitFor(() -> UserHost.shows(pages, "收纳盒"), 5000));
        // Jumps straight to the second tab without animation, then polls there for the stored
        // scheme's title.
        pages.setCurrentItem(1, false);
        assertTrue(AppHost.advanceUntil(() -> UserHost.shows(pages, "北欧风卧室"), 5000));
    }

    @Test
    public void customPlansListTheStoredScheme() throws Exception {
        // A designer stores a scheme, which needs the software permission and a save coupon.
        server.setVip(MOBILE, true);
        // One coupon covers the single store call below.
        server.setCoupons(MOBILE, 1);
        SchemesBean scheme = new SchemesBean();
        scheme.setScheme_name("主卧衣柜");
        // single() blocks until the server answers, so the scheme is stored before the plan screen
        // starts loading.
        BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeRQS(new RuQiangShiSavePost().setScheme(scheme)).toBlocking().single();

        MyCustomPlanActivity activity = AppHost.start(MyCustomPlanActivity.class);
        RecyclerView list = activity.findViewById(R.id.swipe_target);

        // The list must hold exactly one item, the scheme stored above.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertTrue(AppHost.waitFor(() -> UserHost.shows(list, "主卧衣柜"), 2000));
    }
}
