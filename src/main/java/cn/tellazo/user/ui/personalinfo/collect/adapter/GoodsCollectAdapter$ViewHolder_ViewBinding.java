/*
 * Binds a GoodsCollectAdapter.ViewHolder to its row. It fills the image, title, price and select
 * fields by id and routes debounced clicks on the content view to the holder's onclick. unbind
 * clears those fields and the listener, and it throws if called again.
 */
package cn.tellazo.user.ui.personalinfo.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.user.R;

public class GoodsCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCollectAdapter.ViewHolder target;

  /**
   * Stored only so unbind can detach the listener.
   */
  private View contentView;

  @UiThread
  public GoodsCollectAdapter$ViewHolder_ViewBinding(final GoodsCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The image must be a BorderImageView; any other type at iv_ima makes the bind throw.
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", BorderImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.content, "method 'onclick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCollectAdapter.ViewHolder target = this.target;
    // Throws on a repeat call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIma = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mIvSelect = null;

    // Dropping the listener releases the holder from the view.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
