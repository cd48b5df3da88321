package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the unserved library autolayout (com.zhy): a FrameLayout. The callers give their
 * scaled sizes in code (AutoUtils), so the layout adds nothing to FrameLayout.
 */
public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a child without asking for a new layout pass (many children are added in a row).
     */
    public boolean addViewNoLayout(View child, ViewGroup.LayoutParams params) {
        return addViewInLayout(child, -1, params);
    }
}
