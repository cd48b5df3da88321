/*
 * Binds the step indicator and the fragment container of ForgetPasswdActivity to its fields, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view, so
 * the content view must already be set.
 */
package cn.tellazo.user.ui.forgetpasswd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.user.R;
import cn.tellazo.user.widget.StepView;

/**
 * Binds the step indicator and the fragment container of ForgetPasswdActivity.
 */
public class ForgetPasswdActivity_ViewBinding implements Unbinder {
  private ForgetPasswdActivity target;

  @UiThread
  public ForgetPasswdActivity_ViewBinding(ForgetPasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswdActivity_ViewBinding(ForgetPasswdActivity target, View source) {
    this.target = target;

    // A required lookup: a missing mStep id, or a view that is not a StepView, fails here and
    // names the field.
    target.mStep = Utils.findRequiredViewAsType(source, R.id.mStep, "field 'mStep'", StepView.class);
    target.contatianer = Utils.findRequiredViewAsType(source, R.id.contatianer, "field 'contatianer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswdActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStep = null;
    target.contatianer = null;
  }
}
