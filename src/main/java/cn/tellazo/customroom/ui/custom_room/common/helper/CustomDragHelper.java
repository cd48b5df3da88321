package cn.tellazo.customroom.ui.custom_room.common.helper;

import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drags the boards and goods of a cabinet inside its layout. It hands the work to a
 * ViewDragHelper, so a layout only deals with this type and its Callback.
 */
public class CustomDragHelper {

    private final ViewDragHelper mHelper;

    private CustomDragHelper(ViewDragHelper helper) {
        this.mHelper = helper;
    }

    public static CustomDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new CustomDragHelper(ViewDragHelper.create(forParent, sensitivity, cb));
    }

    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        return mHelper.settleCapturedViewAt(finalLeft, finalTop);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return mHelper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        mHelper.processTouchEvent(ev);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return mHelper.continueSettling(deferCallbacks);
    }

    public View getCapturedView() {
        return mHelper.getCapturedView();
    }

    public void cancel() {
        mHelper.cancel();
    }

    /**
     * What a layout answers while one of its children is dragged.
     */
    public abstract static class Callback extends ViewDragHelper.Callback {
    }
}
