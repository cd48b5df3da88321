package com.symemex.design.mvp.ui.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symemex.design.R;
import com.symemex.design.host.AppHost;
import com.symemex.design.widget.dialog.ColorPickDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/**
 * Colours: the manager lists the enterprise's colours from the server, a tap shows one in the
 * details screen, and a colour picked in ColorPickDialog comes back to the details row.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorManagerActivityTest {

    private BackendServer server;
    private ColorDetailsActivity details;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340021");
        ColorManagerActivity manager = AppHost.start(ColorManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3 && list.getChildCount() > 0, 5000));
        // A tap before the categories have arrived only reloads them.
        AppHost.waitFor(() -> false, 300);
        list.getChildAt(0).performClick();
        details = (ColorDetailsActivity) AppHost.startNext(manager);
        rows = details.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 13 && rows.getChildCount() > 2, 5000));
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the clicks posted (ButterKnife re-enables its clicks from the main looper).
        AppHost.waitFor(() -> true, 0);
        server.stop();
    }

    /** Lets the frames run that lay out what changed (a relayout waits for the next frame). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private TextView valueOf(int position) throws InterruptedException {
        rows.scrollToPosition(position);
        settle();
        AppHost.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null, 1000);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_info);
    }

    @Test
    public void detailsShowTheTappedColour() throws Exception {
        assertEquals("花色详情", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("月光白", valueOf(1).getText().toString());
        assertEquals("E01", valueOf(2).getText().toString());
        assertEquals("常用色", valueOf(3).getText().toString());
    }

    @Test
    public void pickedColourComesBackToTheRow() throws Exception {
        details.findViewById(R.id.operate_btn).performClick();
        settle();
        TextView border = valueOf(4);
        assertEquals("#F8F8F2", border.getText().toString());
        ((View) border.getParent()).findViewById(R.id.btn_edit_color).performClick();
        Dialog dialog = AppHost.latestDialog();
        assertTrue(dialog instanceof ColorPickDialog);

        // The user drags past the wheel's right rim: hue 0 at full saturation, the brightness kept
        // from the row's colour (#F8F8F2).
        View wheel = dialog.findViewById(R.id.colorPickerView);
        settle();
        assertTrue(wheel.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        float x = wheel.getWidth() * 2;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        String picked = ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
        assertEquals("#F80000", picked);

        dialog.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals(picked, valueOf(4).getText().toString());
    }

    /**
     * The border colour's preview starts loading its open doors' picture 200 ms after it shows; the
     * dialog closed before the picture arrives leaves the late picture undrawn, with no failure shown.
     */
    @Test
    public void openDoorPictureArrivingAfterTheDialogClosedShowsNoFailure() throws Exception {
        details.findViewById(R.id.operate_btn).performClick();
        settle();
        ((View) valueOf(4).getParent()).findViewById(R.id.btn_edit_color).performClick();
        Dialog dialog = AppHost.latestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(AppHost.waitFor(() -> ShadowToast.showedToast("移门花色加载失败"), 2000));
    }
}
