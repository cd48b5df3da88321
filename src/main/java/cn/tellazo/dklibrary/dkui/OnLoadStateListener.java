package cn.tellazo.dklibrary.dkui;

import android.view.View;

/**
 * Called once for each state view when LoadStateManager creates it, so the screen can wire its
 * clicks.
 */
public interface OnLoadStateListener {

    void setRetryEvent(View retryView);

    void setEmptyEvent(View emptyView);

    void setLoadingEvent(View loadingView);
}
