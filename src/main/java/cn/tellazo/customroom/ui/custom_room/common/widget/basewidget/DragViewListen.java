/*
 * A room layout that routes two kinds of drag to an outside goods manager. Menu drags arrive as
 * platform DragEvents and reach onDragOutsideGood. Goods already in the room are moved by touch
 * through a CustomDragHelper. That helper only exists after relateOutsideManager is called. Until
 * then every touch override falls back to the base layout, and onDragOutsideGood returns false.
 * The manager decides which child is captured, where it may go and what happens on release. The
 * component manager is only told to drop focus when a capture starts.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.helper.CustomDragHelper;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.OutsideGoodsView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnComponentManager;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnOutsideGoodsManager;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The room: it receives the drags from the menus and lets the goods outside the cabinets be
 * dropped and dragged, as the outside goods manager allows.
 */
public abstract class DragViewListen extends AutoRelativeLayout implements ActionHolder<SchemesBean> {
    private OnComponentManager mOnComponentManager;
    private OnOutsideGoodsManager mOnOutsideGoodsManager;
    /**
     * Null until relateOutsideManager runs, which is why each touch override checks it first.
     */
    private CustomDragHelper mHelper;
    /**
     * Stored only for callers through the getters below; no other code in this class reads the
     * cabinet edges.
     */
    private int mCabinetLeft;
    private int mCabinetRight;

    public DragViewListen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the managers; from now on outside goods can be dragged in the room.
     */
    public void relateOutsideManager(OnComponentManager componentManager, OnOutsideGoodsManager outsideGoodsManager) {
        this.mOnComponentManager = componentManager;
        this.mOnOutsideGoodsManager = outsideGoodsManager;
        // The callbacks call mOnOutsideGoodsManager with no null check, so outsideGoodsManager
        // must be non-null once a touch drag can begin.
        mHelper = CustomDragHelper.create(this, 1.0F, new CustomDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Capture depends only on the manager; a false result leaves the touch with the
                // child views.
                return mOnOutsideGoodsManager.tryCapture(child);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // a good taken in the room ends the editing of a cabinet part
                if (mOnComponentManager != null) mOnComponentManager.cancelFocus();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // The manager returns the final top, and the helper moves the child there, so any
                // limit on the position lives in the manager.
                return mOnOutsideGoodsManager.onDragVertical(child, top, dy);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return mOnOutsideGoodsManager.onDragHorizontal(child, left, dx);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                mOnOutsideGoodsManager.onViewReleased(releasedChild);
                // Redraws so the room shows wherever the manager left the released good.
                invalidate();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // Room width minus child width: in a 1000 px room a 200 px good gets 800 px of
                // horizontal range.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }
        });
    }

    /**
     * Left and right edge (px) of the cabinets in the room.
     */
    public void setCabinetLeft(int cabinetLeft) {
        this.mCabinetLeft = cabinetLeft;
    }

    public void setCabinetRight(int cabinetRight) {
        this.mCabinetRight = cabinetRight;
    }

    public int getCabinetLeft() {
        return mCabinetLeft;
    }

    public int getCabinetRight() {
        return mCabinetRight;
    }

    /**
     * Takes all outside goods out of the room.
     */
    public void clearOutGoods() {
        // Runs from the end because removeViewAt shifts the later children down; a forward loop
        // would skip the child after each removed one.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof OutsideGoodsView) removeViewAt(i);
        }
    }

    /**
     * A good from the outside goods menu is dragged over the room or dropped in it.
     */
    protected boolean onDragOutsideGood(DragEvent event) {
        if (mOnOutsideGoodsManager == null) return false;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_LOCATION:
                return mOnOutsideGoodsManager.onDragHorv(event);
            case DragEvent.ACTION_DROP:
                return mOnOutsideGoodsManager.onDragDrop(event);
            default:
                // Start, enter, exit and end return true. If this result is returned by a drag
                // listener, true on ACTION_DRAG_STARTED is what keeps the later location and drop
                // events coming.
                return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture away from the children once it decides to capture one.
        if (mHelper != null && mHelper.shouldInterceptTouchEvent(ev)) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHelper != null) {
            mHelper.processTouchEvent(event);
            // Consumes the event while a good is captured; otherwise the base layout decides.
            return mHelper.getCapturedView() != null || super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each settle step schedules another redraw, and so another computeScroll, until
        // continueSettling reports the move is finished.
        if (mHelper != null && mHelper.continueSettling(true)) invalidate();
    }
}
