/*
 * getItemOffsets reserves mHeight pixels under each item except the last, and onDraw paints a
 * rectangle of that height into the reserved space. Both use isLast, so they always agree on which
 * item gets no line.
 */
package cn.tellazo.dklibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given colour and height under every item of a vertical list but the last,
 * inset by the given left and right margins.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mMarginLeft;
    private final int mMarginRight;

    public DividerItemDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public DividerItemDecoration(int color, int height, int marginLeft, int marginRight) {
        mPaint.setColor(color);
        mHeight = height;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
    }

    /**
     * @param colorRes colour resource id
     */
    public DividerItemDecoration(Context context, int colorRes, int height, int marginLeft, int marginRight) {
        this(ContextCompat.getColor(context, colorRes), height, marginLeft, marginRight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            // Other items keep a zero bottom offset, so no gap follows the last item.
            outRect.bottom = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        // The line spans the list's width minus its paddings and the margins; e.g. width 1080, no
        // padding, margins 30 and 30 gives a line from 30 to 1050.
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and adds its translationY, so the line
            // follows an item while it moves in an animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the child's adapter position with the last index of the current item count.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
