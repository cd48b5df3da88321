/*
 * Drives MyCasePopupWindow on a TestActivity with a listener that records picked cases and counts
 * create calls in fields. A popup given five cases must refuse to create, show a toast and stay
 * open. A popup given two cases must pass a tapped case to action and close. Shown again, it must
 * pass a create tap to create and close.
 */
package cn.tellazo.customroom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.test.TestActivity;
import cn.tellazo.customroom.widget.popup.match_case.MyCasePopupWindow;
import cn.tellazo.customroom.widget.popup.modules._ActionListener;

import com.symemex.design.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The my-case popup: a picked case goes to the designer and the popup closes; a new case may be
 * made while the user has fewer than five.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCasePopupWindowTest {

    /**
     * The fields are shared by both popups. The full popup refuses, so created is still 0 when the
     * second popup's create tap runs, and it must end at exactly 1.
     */
    private final List<Object> picked = new ArrayList<>();
    private int created;

    private final _ActionListener listener = new _ActionListener() {
        @Override
        public void action(Object data) {
            picked.add(data);
        }

        @Override
        public void create() {
            created++;
        }

        @Override
        public void onDismiss() {
        }
    };

    @Test
    public void pickedCaseGoesToTheDesignerAndANewOneIsAllowedBelowFive() throws Exception {
        AppHost.agree();
        TestActivity activity = AppHost.start(TestActivity.class);
        MyCasePopupWindow full = new MyCasePopupWindow(activity, 1, 0);
        full.setActionListener(listener, cases(5));
        full.show(activity.getWindow().getDecorView());
        full.getContentView().findViewById(R.id.ll_create).performClick();
        // Lets ButterKnife take the next click (it re-enables clicks from the main looper).
        AppHost.waitFor(() -> true, 0);
        assertEquals(0, created);
        assertEquals("最多只能新建5个案例", ShadowToast.getTextOfLatestToast());
        assertTrue(full.isShowing());
        full.dismiss();

        MyCasePopupWindow popup = new MyCasePopupWindow(activity, 1, 0);
        List<Object> cases = cases(2);
        popup.setActionListener(listener, cases);
        popup.show(activity.getWindow().getDecorView());
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_cases);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 3000));
        // Tapping the second row, at index 1, checks position mapping: assertSame proves the
        // listener gets that very list element, not a copy and not the first case.
        list.getChildAt(1).performClick();
        assertEquals(1, picked.size());
        assertSame(cases.get(1), picked.get(0));
        assertFalse(popup.isShowing());

        // The same popup is shown again after its pick dismissed it, so show must work after a
        // dismiss.
        popup.show(activity.getWindow().getDecorView());
        popup.getContentView().findViewById(R.id.ll_create).performClick();
        assertEquals(1, created);
        assertFalse(popup.isShowing());
    }

    /**
     * Each case is an empty SchemesBean; only the count matters here, both for the five-case limit
     * and for the number of rows.
     */
    private static List<Object> cases(int n) {
        List<Object> cases = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            cases.add(new SchemesBean());
        }
        return cases;
    }
}
