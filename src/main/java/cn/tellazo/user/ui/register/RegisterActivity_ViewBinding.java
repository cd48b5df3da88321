/*
 * Binds RegisterActivity's mStep step view and contatianer frame by id and clears both again on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws an exception naming the field when an id is missing or its view has another type. unbind
 * may run only once: a second call finds target null and throws IllegalStateException.
 */
package cn.tellazo.user.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.user.R;
import cn.tellazo.user.widget.StepView;

/**
 * Binds the step indicator and the fragment container of RegisterActivity.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mStep = Utils.findRequiredViewAsType(source, R.id.mStep, "field 'mStep'", StepView.class);
    target.contatianer = Utils.findRequiredViewAsType(source, R.id.contatianer, "field 'contatianer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any later call.
    this.target = null;

    target.mStep = null;
    target.contatianer = null;
  }
}
