package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the unserved library pinnedsectionitemdecoration: keeps the section header of the
 * topmost visible row drawn at the top of a vertical RecyclerView. Section headers are the rows of
 * the view type given to the Builder; the pinned copy is a row of that type bound to the header
 * above the first visible row, and the next header pushes it up as it arrives. Optionally draws a
 * one-pixel divider below every row, and reports taps on the pinned header.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /** Told when the pinned header is tapped, with the header's adapter position. */
    public interface OnHeaderClickListener {
        void onHeaderClick(View view, int position);
    }

    private final int mHeaderType;
    private final boolean mEnableDivider;
    private final OnHeaderClickListener mHeaderClickListener;
    private final Paint mDividerPaint = new Paint();

    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedPosition = RecyclerView.NO_POSITION;
    /** Where the pinned header was last drawn, in the RecyclerView; empty when none is. */
    private final Rect mPinnedRect = new Rect();
    private boolean mTouchAdded;

    private PinnedHeaderItemDecoration(Builder builder) {
        mHeaderType = builder.mHeaderType;
        mEnableDivider = builder.mEnableDivider;
        mHeaderClickListener = builder.mHeaderClickListener;
        mDividerPaint.setColor(0xFFDDDDDD);
    }

    public static class Builder {

        private final int mHeaderType;
        private boolean mEnableDivider = true;
        private OnHeaderClickListener mHeaderClickListener;

        public Builder(int headerType) {
            mHeaderType = headerType;
        }

        public Builder enableDivider(boolean enableDivider) {
            mEnableDivider = enableDivider;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            mHeaderClickListener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mEnableDivider ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!mEnableDivider) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mDividerPaint);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mPinnedRect.setEmpty();
        addTouchListener(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int header = first;
        while (header >= 0 && adapter.getItemViewType(header) != mHeaderType) {
            header--;
        }
        if (header < 0) {
            return;
        }
        if (mPinnedHolder == null) {
            mPinnedHolder = adapter.createViewHolder(parent, mHeaderType);
        }
        // Bound on every draw, so it follows changes of the data.
        adapter.bindViewHolder(mPinnedHolder, header);
        mPinnedPosition = header;
        View view = mPinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The next header among the visible rows pushes the pinned one up.
        int top = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > header && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == mHeaderType) {
                top = Math.min(top, child.getTop() - view.getMeasuredHeight());
                break;
            }
        }
        int left = parent.getPaddingLeft();
        c.save();
        c.translate(left, top);
        view.draw(c);
        c.restore();
        mPinnedRect.set(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    private void addTouchListener(RecyclerView parent) {
        if (mHeaderClickListener == null || mTouchAdded) {
            return;
        }
        mTouchAdded = true;
        GestureDetector detector = new GestureDetector(parent.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (mPinnedRect.contains((int) e.getX(), (int) e.getY())) {
                            mHeaderClickListener.onHeaderClick(mPinnedHolder.itemView, mPinnedPosition);
                            return true;
                        }
                        return false;
                    }
                });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Taps inside the pinned header go to the listener, not to the row below it.
                return detector.onTouchEvent(e) && mPinnedRect.contains((int) e.getX(), (int) e.getY());
            }
        });
    }
}
