/*
 * Binds SearchResultFragment's four view fields to the views under a given root and routes clicks
 * on iv_cleanup and tv_cancel to its handlers. Those two views are not stored on the fragment;
 * they are kept here only so unbind can remove their listeners. unbind clears the fragment's
 * fields and those listeners once, and throws IllegalStateException on a second call.
 */
package cn.tellazo.store.ui.searchmyorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.store.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  private View view2131493051;

  private View view2131493417;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvSearchResult'", RecyclerView.class);
    target.mSwipeToloadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_toload_layout, "field 'mSwipeToloadLayout'", SwipeToLoadLayout.class);
    target.mLLSearchEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'mLLSearchEmpty'", LinearLayout.class);
    // Looked up only as a click target; it is still required, so a layout without it fails here
    // just like the fields.
    view = Utils.findRequiredView(source, R.id.iv_cleanup, "method 'onCleanupEditSearch'");
    view2131493051 = view;
    // Forwards debounced clicks to the fragment, so rapid repeat taps reach onCleanupEditSearch
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanupEditSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onMTvCancleClicked'");
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancleClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else makes a repeated unbind hit the guard above.
    this.target = null;

    target.mEditSearch = null;
    target.mRvSearchResult = null;
    target.mSwipeToloadLayout = null;
    target.mLLSearchEmpty = null;

    // Detaching the listeners releases their reference to the fragment so it no longer stays
    // reachable through these views.
    view2131493051.setOnClickListener(null);
    view2131493051 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
  }
}
