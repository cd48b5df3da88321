/*
 * Binds CommitDesignerSuccessActivity's bt_finish view so that a debounced click calls
 * onViewClicked. The view is kept only so that unbind can detach the listener. The single-argument
 * constructor searches the activity's decor view, and unbind throws if it is called twice.
 */
package cn.tellazo.user.ui.personalinfo.becomedesigner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class CommitDesignerSuccessActivity_ViewBinding implements Unbinder {
  private CommitDesignerSuccessActivity target;

  private View view2131492922;

  @UiThread
  public CommitDesignerSuccessActivity_ViewBinding(CommitDesignerSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitDesignerSuccessActivity_ViewBinding(final CommitDesignerSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The button has no matching field in the activity, so only the method description is passed
    // for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    view2131492922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail here instead of reaching the
    // already-nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131492922.setOnClickListener(null);
    view2131492922 = null;
  }
}
