/*
 * Verifies that LoadStateManager.generate puts a LoadStateLayout at the target's index in its
 * parent and moves the target inside it. It then checks that each show call leaves exactly one of
 * the content, loading, retry and empty views visible. A click on the retry view runs the callback
 * given to generate.
 */
package cn.tellazo.dklibrary.dkui.loadState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadStateManagerTest {

    @Test
    public void takesTheTargetsPlaceAndShowsOneStateAtATime() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.symemex.design.R.style.AppTheme);
        FrameLayout parent = new FrameLayout(context);
        // With a sibling before and after the target, the wrapper must land at index 1 and the
        // child count must stay 3.
        parent.addView(new View(context));
        TextView content = new TextView(context);
        parent.addView(content);
        parent.addView(new View(context));
        // A one-element array lets the lambda increment a counter, because captured locals must be
        // effectively final.
        int[] retries = {0};

        LoadStateManager manager = LoadStateManager.generate(content, () -> retries[0]++);
        // The layout is read straight from the manager's field, which this package can see.
        LoadStateLayout layout = manager.mLoadingAndRetryLayout;

        // The wrapper sits where the target was, and holds it.
        assertSame(layout, parent.getChildAt(1));
        assertEquals(3, parent.getChildCount());
        assertSame(layout, content.getParent());
        assertVisible(layout, content);

        manager.showEmpty();
        assertVisible(layout, layout.getEmptyView());
        manager.showRetry();
        assertVisible(layout, layout.getRetryView());
        // Only the click increments the counter: showEmpty and showRetry left it at 0.
        layout.getRetryView().performClick();
        assertEquals(1, retries[0]);
        manager.showLoading();
        assertVisible(layout, layout.getLoadingView());
        manager.showContent();
        assertVisible(layout, content);
    }

    /**
     * Checks all four views: the one passed in must be VISIBLE and every other must be GONE, so a
     * view left INVISIBLE also fails.
     */
    private static void assertVisible(LoadStateLayout layout, View shown) {
        for (View view : new View[]{layout.getContentView(), layout.getLoadingView(), layout.getRetryView(), layout.getEmptyView()}) {
            assertEquals(view == shown ? View.VISIBLE : View.GONE, view.getVisibility());
        }
    }
}
