/*
 * setVpAdapter copies the data, drops cached page views and gives the pager a new BannerAdapter,
 * which makes each page from a fresh VH holder, binds it and caches its view by position in
 * mPageViews. buildPoints makes one indicator point per item, and the pager's page listener moves
 * the highlight with the page. starLoop sets mLooping and posts mLoopRunnable; the touch dispatch
 * and the attach and detach hooks remove and repost that same runnable, so at most one is ever
 * pending. setAutoStartLoop must come before starLoop, which is where it is read.
 */
package cn.tellazo.dklibrary.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.tellazo.dklibrary.R;

/**
 * Banner: a pager of pages made by VH holders, with a row of indicator points at the bottom and
 * an optional loop that moves to the next page every LOOP_DELAY ms (wrapping from the last page to
 * the first). A touch holds the loop; lifting the finger starts it again.
 */
public class DkBanner<T> extends FrameLayout {

    /**
     * Pause between automatic moves in milliseconds, also waited after a touch ends or the view is
     * attached again.
     */
    private static final long LOOP_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<T> mDatas = new ArrayList<>();
    /**
     * Page views by position, filled in instantiateItem and emptied in destroyItem, so getVpView
     * finds only pages the pager holds now.
     */
    private final SparseArray<View> mPageViews = new SparseArray<>();
    private HolderCreator<T> mCreator;
    private boolean mShowIndicator = true;
    private boolean mAutoStartLoop = true;
    /**
     * True only after starLoop found auto loop on and at least two pages; the runnable, the touch
     * handling and the attach hook all check it.
     */
    private boolean mLooping;
    private int mPointWidth = LayoutParams.WRAP_CONTENT;
    private int mPointHeight = LayoutParams.WRAP_CONTENT;
    private onBannerPageChangerListener mPageChangerListener;
    private OnItemClickListener<T> mOnItemClickListener;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            // Ends the chain when looping is off or fewer than two pages remain, because no new
            // post follows this return.
            if (!mLooping || count < 2) {
                return;
            }
            // Wraps round: with 4 pages, from position 3 the next is (3 + 1) % 4 = 0.
            int next = (mViewPager.getCurrentItem() + 1) % count;
            // The jump back to the first page is made without smooth scrolling, so it doesn't
            // sweep back through every page.
            mViewPager.setCurrentItem(next, next != 0);
            // Reposts itself, which keeps the loop going until the runnable is removed.
            postDelayed(this, LOOP_DELAY);
        }
    };

    public interface HolderCreator<T> {
        VH<T> createViewHolder();
    }

    public interface onBannerPageChangerListener {
        void onPageSelected(int position);

        void onPageScrolled();
    }

    public interface OnItemClickListener<T> {
        /**
         * @param position index of the page's data
         * @param count    number of pages
         */
        void onItemClick(View view, T data, int position, int count);
    }

    public DkBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the points 8dp above the bottom edge.
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted point in step with the page, whether the user or the loop
                // moved it.
                selectPoint(position);
                if (mPageChangerListener != null) {
                    mPageChangerListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll frame, and the position and offset are not passed on.
                if (mPageChangerListener != null) {
                    mPageChangerListener.onPageScrolled();
                }
            }
        });
    }

    /**
     * Shows the given data, one page each, from the first page; no data (null) shows no page.
     */
    public void setVpAdapter(List<T> datas, HolderCreator<T> creator) {
        mDatas.clear();
        // Null data leaves the list empty, so the adapter reports 0 pages and no points are made.
        if (datas != null) mDatas.addAll(datas);
        mCreator = creator;
        // Cached views belong to the old adapter and are dropped before the new one makes pages.
        mPageViews.clear();
        mViewPager.setAdapter(new BannerAdapter());
        // Points are rebuilt after the adapter is set, so their count matches the new data.
        buildPoints();
    }

    /**
     * Starts moving through the pages, when auto loop is on and there is more than one page.
     */
    public void starLoop() {
        // Removing first keeps a second call from queuing two runnables, which would double the
        // speed.
        removeCallbacks(mLoopRunnable);
        mLooping = mAutoStartLoop && mDatas.size() > 1;
        if (mLooping) {
            postDelayed(mLoopRunnable, LOOP_DELAY);
        }
    }

    public void setAutoStartLoop(boolean autoStartLoop) {
        // Only starLoop reads this, so a change takes effect on the next starLoop call.
        mAutoStartLoop = autoStartLoop;
    }

    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
        // buildPoints still hides the row when there are fewer than two pages, even with this on.
        mIndicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    /**
     * Size of each indicator point in pixels; WRAP_CONTENT (-2) keeps the drawable's own size.
     */
    public void setIndicatorPoint(int width, int height) {
        mPointWidth = width;
        mPointHeight = height;
        // Rebuilds the existing points so the new size applies at once.
        buildPoints();
    }

    public void setBannerPageChangerListener(onBannerPageChangerListener listener) {
        mPageChangerListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The view of the page at the given position, or null while that page is not made.
     */
    public View getVpView(int position) {
        return mPageViews.get(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mLooping) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A finger going down cancels the pending move, so the page doesn't change under
                // the user.
                removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mLoopRunnable);
                // Restarts the full delay from the moment the finger lifts, not from the last
                // automatic move.
                postDelayed(mLoopRunnable, LOOP_DELAY);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending move, so nothing runs while the view is off the window.
        removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if starLoop had turned the loop on; removing first keeps a single runnable
        // pending.
        if (mLooping) {
            removeCallbacks(mLoopRunnable);
            postDelayed(mLoopRunnable, LOOP_DELAY);
        }
    }

    private void buildPoints() {
        mIndicator.removeAllViews();
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            point.setBackgroundResource(R.drawable.dk_banner_point);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mPointWidth, mPointHeight);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mIndicator.addView(point, params);
        }
        // A single page shows no indicator: with one banner, count is 1 and the row is GONE.
        mIndicator.setVisibility(mShowIndicator && count > 1 ? VISIBLE : GONE);
        // Marks the point of the pager's current item at the time of the rebuild.
        selectPoint(mViewPager.getCurrentItem());
    }

    private void selectPoint(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Every point is reset on each call, so at most one shows the selected drawable.
            mIndicator.getChildAt(i).setBackgroundResource(i == position ? R.drawable.dk_banner_point_selected : R.drawable.dk_banner_point);
        }
    }

    private int dp(float dp) {
        // Converts dp to pixels with the view's own display metrics, rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new holder; holders are never reused between pages.
            VH<T> holder = mCreator.createViewHolder();
            View view = holder.createView(LayoutInflater.from(container.getContext()), container);
            // data and position are captured by the click listener below, so they stay fixed to
            // this page.
            T data = mDatas.get(position);
            holder.onBind(view, data);
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The page count is read from mDatas at click time.
                    mOnItemClickListener.onItemClick(v, data, position, mDatas.size());
                }
            });
            container.addView(view);
            mPageViews.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Drops the cache entry only if it still holds this view, so a newer view cached for
            // the same position stays.
            if (mPageViews.get(position) == object) {
                mPageViews.remove(position);
            }
        }
    }
}
