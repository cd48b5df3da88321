/*
 * Binds the single image view of ImasCollectAdapter's ViewHolder, and clears it in unbind.
 */
package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.user.R;

/**
 * Binds the views of ImasCollectAdapter's ViewHolder.
 */
public class ImasCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImasCollectAdapter.ViewHolder target;

  @UiThread
  public ImasCollectAdapter$ViewHolder_ViewBinding(final ImasCollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view under iv_ima must be a BorderImageView, or the lookup throws.
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", BorderImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImasCollectAdapter.ViewHolder target = this.target;
    // Repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
  }
}
