/*
 * Binds a RegisterFragment4's password field, next-step button and show-password icon from a root
 * view. Clicks on the button and the icon both go to the no-argument onViewClicked, so the
 * fragment gets the same call from either view. unbind clears the fields and both listeners, and
 * it throws if called a second time.
 */
package cn.tellazo.user.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class RegisterFragment4_ViewBinding implements Unbinder {
  private RegisterFragment4 target;

  private View view2131493082;

  private View view2131493324;

  @UiThread
  public RegisterFragment4_ViewBinding(final RegisterFragment4 target, View source) {
    this.target = target;

    View view;
    target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'mEtInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mBtNextStep' and method 'onViewClicked'");
    // castView checks that the view found under tv_next_step is a Button; any other widget type
    // fails here with an error that names the field.
    target.mBtNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mBtNextStep'", Button.class);
    view2131493082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isshow_pwd, "field 'mIvIsshowPwd' and method 'onViewClicked'");
    target.mIvIsshowPwd = Utils.castView(view, R.id.iv_isshow_pwd, "field 'mIvIsshowPwd'", ImageView.class);
    view2131493324 = view;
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
    RegisterFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.mEtInputPwd = null;
    target.mBtNextStep = null;
    target.mIvIsshowPwd = null;

    view2131493082.setOnClickListener(null);
    view2131493082 = null;
    view2131493324.setOnClickListener(null);
    view2131493324 = null;
  }
}
