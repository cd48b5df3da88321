/*
 * Connects SearchFragment's annotated fields and click handlers to the views under a given root,
 * and later undoes that link. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the fragment. The three clickable views also get a
 * DebouncingOnClickListener that forwards to the fragment's handler, and they are kept in fields
 * here so unbind can detach them. unbind works once: it nulls the fragment's view fields and
 * listeners, and a second call throws IllegalStateException.
 */
package cn.tellazo.store.ui.searchmyorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.dkui.FlowLayout;
import cn.tellazo.store.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Holds the iv_cleanup view so unbind can remove its listener; the next two fields do the same
   * for tv_cancel and tv_clearhistory.
   */
  private View view2131493051;

  private View view2131493417;

  private View view2131493423;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the required view is absent
    // or of the wrong type.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // This view is both a field and a click target, so it is looked up once, then cast and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_cleanup, "field 'mIvCleanUp' and method 'onMIvCleanupClicked'");
    target.mIvCleanUp = Utils.castView(view, R.id.iv_cleanup, "field 'mIvCleanUp'", ImageView.class);
    view2131493051 = view;
    // Debouncing suppresses rapid repeat clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCleanupClicked(p0);
      }
    });
    target.mLlHistoryWrap = Utils.findRequiredViewAsType(source, R.id.ll_historywrap, "field 'mLlHistoryWrap'", LinearLayout.class);
    target.mRvHistoryRecord = Utils.findRequiredViewAsType(source, R.id.rv_history_record, "field 'mRvHistoryRecord'", RecyclerView.class);
    target.flHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flHotSearch'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancle' and method 'onMTvCancleClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearhistory, "field 'tvClearhistory' and method 'onMTvClearhistoryClicked'");
    target.tvClearhistory = Utils.castView(view, R.id.tv_clearhistory, "field 'tvClearhistory'", TextView.class);
    view2131493423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvClearhistoryClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Clearing the target first makes any repeated unbind fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mIvCleanUp = null;
    target.mLlHistoryWrap = null;
    target.mRvHistoryRecord = null;
    target.flHotSearch = null;
    target.tvCancle = null;
    target.tvClearhistory = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer reach it.
    view2131493051.setOnClickListener(null);
    view2131493051 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
    view2131493423.setOnClickListener(null);
    view2131493423 = null;
  }
}
