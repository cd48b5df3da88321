/*
 * Looks up the photo row's two child views in source and stores them in the holder's fields;
 * unbind clears them again. Each lookup throws if the id is missing from the layout or the view
 * has another type.
 */
package cn.tellazo.dklibrary.check_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkui.BorderImageView;

/**
 * Fills the photo row's bound fields: the picture and its delete mark.
 */
public class UpPhotoesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UpPhotoesAdapter.ViewHolder target;

  @UiThread
  public UpPhotoesAdapter$ViewHolder_ViewBinding(UpPhotoesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", BorderImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPhotoesAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mIvDelete = null;
  }
}
