package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.helper.CustomDragHelper;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;

/**
 * One row of a wardrobe: its cells (CustomLayout) with the side boards between them. A side board
 * that may move is dragged sideways between its neighbours; when it is let go its product takes
 * the new left and the listener is told.
 */
public class VerticalBoardLayout extends LinearLayout {
    /**
     * Narrowest a cell may become (mm) when a side board is dragged.
     */
    private static final int MIN_CELL_MM = 400;

    private SchemesBean schemesBean;
    private SchemeSchemesBean schemesBean2;
    private Runnable onVerticalBoardViewReleased;
    private final CustomDragHelper mHelper;

    public VerticalBoardLayout(Context context) {
        this(context, null);
    }

    public VerticalBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mHelper = CustomDragHelper.create(this, 1.0F, new CustomDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child instanceof IBehavior && ((IBehavior) child).canHorizonalScroll();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int index = indexOfChild(child);
                int min = index > 0 ? getChildAt(index - 1).getLeft() + CustomRoomUtil.getScreenPx(MIN_CELL_MM) : 0;
                int max = index < getChildCount() - 1
                        ? getChildAt(index + 1).getRight() - CustomRoomUtil.getScreenPx(MIN_CELL_MM) - child.getWidth()
                        : getWidth() - child.getWidth();
                return Math.max(min, Math.min(max, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                ((IBehavior) releasedChild).getAction().getProductsBean()
                        .setM_left_mm(CustomRoomUtil.getMMFromScreen(releasedChild.getLeft()));
                if (onVerticalBoardViewReleased != null) onVerticalBoardViewReleased.run();
            }
        });
    }

    /**
     * The whole scheme the row belongs to.
     */
    public SchemesBean getSchemesBean() {
        return schemesBean;
    }

    public void setSchemesBean(SchemesBean schemesBean) {
        this.schemesBean = schemesBean;
    }

    /**
     * The part of the scheme this row shows.
     */
    public SchemeSchemesBean getSchemesBean2() {
        return schemesBean2;
    }

    public void setSchemesBean2(SchemeSchemesBean schemesBean2) {
        this.schemesBean2 = schemesBean2;
    }

    public void setOnVerticalBoardViewReleased(Runnable onVerticalBoardViewReleased) {
        this.onVerticalBoardViewReleased = onVerticalBoardViewReleased;
    }

    /**
     * Adds a child without asking for a new layout pass (many children are added in a row).
     */
    public boolean addViewNoLayout(View child, ViewGroup.LayoutParams params) {
        return addViewInLayout(child, -1, params);
    }

    public boolean addViewNoLayout(View child, int index, ViewGroup.LayoutParams params) {
        return addViewInLayout(child, index, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mHelper.processTouchEvent(event);
        return mHelper.getCapturedView() != null || super.onTouchEvent(event);
    }
}
