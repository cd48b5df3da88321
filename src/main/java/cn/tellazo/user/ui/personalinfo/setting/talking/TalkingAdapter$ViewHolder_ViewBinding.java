/*
 * Fills a TalkingAdapter.ViewHolder's mTvMsg from the row view and clears it on unbind; one
 * binding serves one holder and can be unbound once.
 */
package cn.tellazo.user.ui.personalinfo.setting.talking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.user.R;

/**
 * Binds the views of TalkingAdapter's ViewHolder.
 */
public class TalkingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkingAdapter.ViewHolder target;

  @UiThread
  public TalkingAdapter$ViewHolder_ViewBinding(final TalkingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_msg is missing from the row or is not a TextView, naming the field.
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkingAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
  }
}
