/*
 * Binds RegisterFragment2's hint, countdown button, code input and next button by id, and sends
 * clicks on the countdown and next buttons to onViewClicked through a debouncing listener. The two
 * clickable views are kept so that unbind can remove their listeners after nulling the fragment's
 * fields. unbind throws if it is called a second time.
 */
package cn.tellazo.user.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class RegisterFragment2_ViewBinding implements Unbinder {
  private RegisterFragment2 target;

  private View view2131493446;

  private View view2131493401;

  @UiThread
  public RegisterFragment2_ViewBinding(final RegisterFragment2 target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_hint, "field 'mTvPhoneNumberHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
    view2131493446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code input fills the field mEtInputPhone and gets no click listener.
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mBtNextStep' and method 'onViewClicked'");
    target.mBtNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mBtNextStep'", TextView.class);
    view2131493401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment2 target = this.target;
    // target doubles as the once-only flag for unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNumberHint = null;
    target.mTvVerificationCode = null;
    target.mEtInputPhone = null;
    target.mBtNextStep = null;

    // Detaching the listeners ends the click path from these views into the fragment.
    view2131493446.setOnClickListener(null);
    view2131493446 = null;
    view2131493401.setOnClickListener(null);
    view2131493401 = null;
  }
}
