/*
 * Looks up the two views of a case detail row in the inflated item view and stores them in the
 * holder; unbind clears them again and can run only once.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.store.R;

/**
 * Binds the views of CaseShowDetailsAdapter's ViewHolder.
 */
public class CaseShowDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseShowDetailsAdapter.ViewHolder target;

  @UiThread
  public CaseShowDetailsAdapter$ViewHolder_ViewBinding(CaseShowDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no such id or the view is not of the given
    // class, so the row layout must provide both views.
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseShowDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mTvType = null;
  }
}
