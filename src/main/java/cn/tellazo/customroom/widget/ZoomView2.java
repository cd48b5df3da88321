package cn.tellazo.customroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container that zooms its content. zoomToCenter scales every child to the given rate around a
 * point given in this view's coordinates; a rate of 1 shows the content at its own size.
 */
public class ZoomView2 extends FrameLayout {

    private static final long ZOOM_DURATION = 200;

    public ZoomView2(Context context) {
        super(context);
    }

    public ZoomView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void zoomToCenter(float scale, float centerX, float centerY) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(centerX - child.getLeft());
            child.setPivotY(centerY - child.getTop());
            child.animate().scaleX(scale).scaleY(scale).setDuration(ZOOM_DURATION).start();
        }
    }
}
