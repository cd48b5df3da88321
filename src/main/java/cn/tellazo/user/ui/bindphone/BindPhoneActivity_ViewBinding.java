/*
 * Binds the step indicator and the fragment container of BindPhoneActivity to its fields, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view, so
 * the content view must be set first.
 */
package cn.tellazo.user.ui.bindphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.user.R;
import cn.tellazo.user.widget.StepView;

/**
 * Binds the step indicator and the fragment container of BindPhoneActivity.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id, or a view that is not of the given class, fails
    // here and names the field.
    target.mStep = Utils.findRequiredViewAsType(source, R.id.mStep, "field 'mStep'", StepView.class);
    target.contatianer = Utils.findRequiredViewAsType(source, R.id.contatianer, "field 'contatianer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStep = null;
    target.contatianer = null;
  }
}
