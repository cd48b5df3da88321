/*
 * Stacks four views in one frame. setViews adds them, with the content sized to fill the frame,
 * and then shows the content. show makes the given view visible and sets each of the other three
 * to GONE, so hidden views take no space.
 */
package cn.tellazo.dklibrary.dkui.loadState;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the content view and the loading, retry and empty views on top of each other; exactly one
 * of them is visible at a time.
 */
public class LoadStateLayout extends FrameLayout {

    private View mContentView;
    private View mLoadingView;
    private View mRetryView;
    private View mEmptyView;

    public LoadStateLayout(Context context) {
        super(context);
    }

    /**
     * Must run before show, because show reads all four fields and would fail while they are still
     * null.
     */
    void setViews(View contentView, View loadingView, View retryView, View emptyView) {
        mContentView = contentView;
        mLoadingView = loadingView;
        mRetryView = retryView;
        mEmptyView = emptyView;
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(loadingView);
        addView(retryView);
        addView(emptyView);
        show(contentView);
    }

    public View getContentView() {
        return mContentView;
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    public View getRetryView() {
        return mRetryView;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * Views are matched by reference, so passing a view that is none of the four leaves all four
     * GONE.
     */
    void show(View shown) {
        for (View view : new View[]{mContentView, mLoadingView, mRetryView, mEmptyView}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
