package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the unserved library swipetoloadlayout: a layout around a scrolling list (the
 * child with id swipe_target, else the first child). Pulling the list down past its top starts a
 * refresh, and pulling it up past its end starts loading more; setRefreshing(true) and
 * setLoadingMore(true) start them from code. The listener is called once per start, after the
 * current call returns. While pulled, the list follows the finger at half the distance.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnabled = true;

    private final int mTouchSlop;
    /** Distance the list must be pulled (after halving) for a release to start loading. */
    private final int mTriggerOffset;
    private float mDownY;
    private int mPull = NONE;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            post(() -> {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            });
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (mLoadingMore == loadingMore) {
            return;
        }
        mLoadingMore = loadingMore;
        if (loadingMore) {
            post(() -> {
                if (mLoadingMore && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    private View target() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id != 0 ? findViewById(id) : null;
        return target != null ? target : getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mRefreshListener != null && !target.canScrollVertically(-1)) {
                    mPull = PULL_DOWN;
                } else if (dy < -mTouchSlop && mLoadMoreEnabled && mLoadMoreListener != null
                        && !target.canScrollVertically(1)) {
                    mPull = PULL_UP;
                }
                break;
            default:
                break;
        }
        return mPull != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = target();
        if (mPull == NONE || target == null) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - mDownY) / 2;
        offset = mPull == PULL_DOWN ? Math.max(0, offset) : Math.min(0, offset);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                target.setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(offset) >= mTriggerOffset) {
                    if (mPull == PULL_DOWN) {
                        setRefreshing(true);
                    } else {
                        setLoadingMore(true);
                    }
                }
                // fall through: the list goes back in place either way
            case MotionEvent.ACTION_CANCEL:
                target.animate().translationY(0).start();
                mPull = NONE;
                break;
            default:
                break;
        }
        return true;
    }
}
