/*
 * Binds a FiltrateOptionsAdapter row's name text and image to the holder, sends clicks on the name
 * to the holder's onClick, and clears both on unbind.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.store.R;

public class FiltrateOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FiltrateOptionsAdapter.ViewHolder target;

  private View view2131493481;

  @UiThread
  public FiltrateOptionsAdapter$ViewHolder_ViewBinding(final FiltrateOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view2131493481 = view;
    // The adapter's bindEvent later sets another listener on this same view, and a view keeps only
    // the last listener set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateOptionsAdapter.ViewHolder target = this.target;
    // This check makes unbind one-shot: target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvIma = null;

    view2131493481.setOnClickListener(null);
    view2131493481 = null;
  }
}
