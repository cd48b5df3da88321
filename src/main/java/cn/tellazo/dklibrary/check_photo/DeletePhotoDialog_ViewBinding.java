/*
 * Wires the delete and cancel views of a DeletePhotoDialog to its two click methods through
 * debouncing listeners. Both views are kept so unbind can detach them, and unbind may run only
 * once.
 */
package cn.tellazo.dklibrary.check_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.R;

public class DeletePhotoDialog_ViewBinding implements Unbinder {
  private DeletePhotoDialog target;

  private View tvDeleteView;

  private View tvCancelView;

  @UiThread
  public DeletePhotoDialog_ViewBinding(DeletePhotoDialog target) {
    // In this form, the ids are searched for in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeletePhotoDialog_ViewBinding(final DeletePhotoDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onMTvDeleteClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMTvDeleteClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onMTvCancelClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMTvCancelClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
