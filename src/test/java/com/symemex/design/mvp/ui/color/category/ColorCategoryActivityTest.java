/*
 * Drives the colour-category screen against a local backend started for each test. setUp signs a
 * user in, opens the screen and waits until the server's list has at least one row, so each test
 * can take the adapter count as a baseline and compare against it. addCategory is the shared path
 * through the add dialog, and it returns the dialog so a test can check whether it stayed open.
 * tearDown stops the server that setUp started.
 */
package com.symemex.design.mvp.ui.color.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;


import com.symemex.design.R;
import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Colour categories: the list comes from the server, a new one is saved there, a blank name is
 * refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorCategoryActivityTest {

    private BackendServer server;
    private ColorCategoryActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340001");
        activity = AppHost.start(ColorCategoryActivity.class);
        list = activity.findViewById(R.id.recyclerview);
        // The tests read `before` from the adapter, so they must wait for the list; read while the
        // request is still in flight, the count would be 0.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the add button, takes the dialog that appeared, fills in the name and presses save.
     * It does not wait, so callers poll for the outcome.
     */
    private Dialog addCategory(String name) {
        activity.findViewById(R.id.btn_add_category).performClick();
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.tv_save).performClick();
        return dialog;
    }

    @Test
    public void newCategoryIsSaved() throws Exception {
        int before = list.getAdapter().getItemCount();
        addCategory("五金配件");
        // The screen lists the new category at once; the toast comes with the server's answer.
        assertTrue(AppHost.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // If the list held 3 rows before, this waits for exactly 4, so an extra or duplicated row
        // fails it as well.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == before + 1, 5000));
    }

    @Test
    public void blankNameIsRefused() throws Exception {
        int before = list.getAdapter().getItemCount();
        Dialog dialog = addCategory("  ");
        // Polls a condition that is never true for 300 ms, only to let posted work run before the
        // checks. The return value is ignored.
        AppHost.waitFor(() -> false, 300);
        assertEquals("分类名称不能为空", ShadowToast.getTextOfLatestToast());
        // The dialog still showing and the count unchanged show that the refusal happens inside
        // the dialog.
        assertTrue(dialog.isShowing());
        assertEquals(before, list.getAdapter().getItemCount());
    }
}
