/*
 * Connects the icon and label views of a profile menu row to MineFuncAdapter.ViewHolder. The
 * constructor throws if either id is missing or has another type. unbind clears the holder
 * reference before nulling both fields, so calling it twice throws.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class MineFuncAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineFuncAdapter.ViewHolder target;

  @UiThread
  public MineFuncAdapter$ViewHolder_ViewBinding(MineFuncAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemIc = Utils.findRequiredViewAsType(source, R.id.item_ic, "field 'itemIc'", ImageView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFuncAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIc = null;
    target.itemDesc = null;
  }
}
