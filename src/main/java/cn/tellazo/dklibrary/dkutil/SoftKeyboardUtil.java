/*
 * Soft keyboard helpers: one hides the keyboard for a view's window, the other scrolls a root view
 * so a bottom view stays above the open keyboard.
 */
package cn.tellazo.dklibrary.dkutil;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtil {

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * While the keyboard is open, scrolls root up just enough to keep bottomView above it; scrolls
     * back when it closes.
     */
    public static void setBottomInputScroll(View root, View bottomView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            // The part of the window that lies below the visible frame, e.g. a root height of
            // 1920px and a visible bottom of 1100px give 820px.
            int covered = root.getRootView().getHeight() - rect.bottom;
            // Anything at or below 100dp counts as a closed keyboard.
            if (covered > DkViewUtil.dip2px(root.getContext(), 100)) {
                int[] location = new int[2];
                bottomView.getLocationInWindow(location);
                // Pixels of bottomView below the visible frame; scrolling by this much lifts its
                // bottom edge to the frame's bottom.
                int overlap = location[1] + bottomView.getHeight() - rect.bottom;
                if (overlap > 0) {
                    root.scrollBy(0, overlap);
                }
            } else if (root.getScrollY() != 0) {
                root.scrollTo(0, 0);
            }
        });
    }
}
