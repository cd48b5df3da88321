package cn.tellazo.dklibrary.dkui.loadState;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkui.OnLoadStateListener;

/**
 * Puts a LoadStateLayout in the place of a target view (or of an activity's content) and switches
 * between the content and the loading, retry and empty views. The application may replace the
 * three state layouts through the BASE_*_LAYOUT_ID fields before any manager is made.
 */
public class LoadStateManager {

    public static int BASE_LOADING_LAYOUT_ID = R.layout.base_loading;
    public static int BASE_RETRY_LAYOUT_ID = R.layout.base_retry;
    public static int BASE_EMPTY_LAYOUT_ID = R.layout.base_empty;

    public LoadStateLayout mLoadingAndRetryLayout;

    /**
     * A retry action that takes no view: it runs when the retry view is clicked.
     */
    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * @param target an Activity (its content view is wrapped) or a View that has a parent
     */
    public static LoadStateManager generate(Object target, OnLoadStateListener listener) {
        return new LoadStateManager(target, listener);
    }

    public static LoadStateManager generate(Object target, OnRetryListener retryListener) {
        return new LoadStateManager(target, new OnLoadStateListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(v -> retryListener.onRetry());
            }

            @Override
            public void setEmptyEvent(View emptyView) {
            }

            @Override
            public void setLoadingEvent(View loadingView) {
            }
        });
    }

    private LoadStateManager(Object target, OnLoadStateListener listener) {
        View content;
        if (target instanceof Activity) {
            ViewGroup contentParent = ((Activity) target).findViewById(android.R.id.content);
            content = contentParent.getChildAt(0);
        } else {
            content = (View) target;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);

        mLoadingAndRetryLayout = new LoadStateLayout(content.getContext());
        LayoutInflater inflater = LayoutInflater.from(content.getContext());
        View loadingView = inflater.inflate(BASE_LOADING_LAYOUT_ID, mLoadingAndRetryLayout, false);
        View retryView = inflater.inflate(BASE_RETRY_LAYOUT_ID, mLoadingAndRetryLayout, false);
        View emptyView = inflater.inflate(BASE_EMPTY_LAYOUT_ID, mLoadingAndRetryLayout, false);
        mLoadingAndRetryLayout.setViews(content, loadingView, retryView, emptyView);
        parent.addView(mLoadingAndRetryLayout, index, params);

        listener.setLoadingEvent(loadingView);
        listener.setRetryEvent(retryView);
        listener.setEmptyEvent(emptyView);
    }

    public void showLoading() {
        mLoadingAndRetryLayout.show(mLoadingAndRetryLayout.getLoadingView());
    }

    public void showRetry() {
        mLoadingAndRetryLayout.show(mLoadingAndRetryLayout.getRetryView());
    }

    public void showEmpty() {
        mLoadingAndRetryLayout.show(mLoadingAndRetryLayout.getEmptyView());
    }

    public void showContent() {
        mLoadingAndRetryLayout.show(mLoadingAndRetryLayout.getContentView());
    }
}
