/*
 * ViewPager that ignores touches while noScroll is false, so pages change only when code sets
 * them.
 */
package com.symemex.design.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * Private and only read in the shown code, so it stays false and swiping stays off.
     */
    private boolean noScroll = false;


    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines the event, so the pager neither drags nor consumes it.
        if (!noScroll)
            return false;
        else
            return super.onTouchEvent(ev);

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views keep getting their touches.
        if (!noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);

    }
}
