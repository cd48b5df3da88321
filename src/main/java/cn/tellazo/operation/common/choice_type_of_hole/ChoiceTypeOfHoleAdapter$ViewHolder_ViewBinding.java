/*
 * Looks up the holder's image view inside the inflated item view and clears it on unbind. unbind
 * works once: a second call throws IllegalStateException.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;

public class ChoiceTypeOfHoleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceTypeOfHoleAdapter.ViewHolder target;

  @UiThread
  public ChoiceTypeOfHoleAdapter$ViewHolder_ViewBinding(ChoiceTypeOfHoleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if iv_ima is missing from the item layout or is not an ImageView.
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceTypeOfHoleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.mIvIma = null;
  }
}
