/*
 * Binds a RegisterFragment3's password field, next-step text and show-password icon from a given
 * root view into the fragment's fields. Clicks on the text and the icon go to the fragment's
 * onViewClicked, which receives the clicked view so it can tell them apart. The constructor does
 * every lookup and listener setup in one pass. unbind undoes that work and can run only once,
 * because it clears the target and a second call then throws.
 */
package cn.tellazo.user.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class RegisterFragment3_ViewBinding implements Unbinder {
  private RegisterFragment3 target;

  /**
   * Kept only so unbind can remove the next-step click listener.
   */
  private View view2131493082;

  private View view2131493324;

  @UiThread
  public RegisterFragment3_ViewBinding(final RegisterFragment3 target, View source) {
    this.target = target;

    View view;
    target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'mEtInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mBtNextStep' and method 'onViewClicked'");
    target.mBtNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mBtNextStep'", TextView.class);
    view2131493082 = view;
    // Taps go through ButterKnife's DebouncingOnClickListener, which filters rapid repeat taps
    // before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isshow_pwd, "field 'mIvIsshowPwd' and method 'onViewClicked'");
    target.mIvIsshowPwd = Utils.castView(view, R.id.iv_isshow_pwd, "field 'mIvIsshowPwd'", ImageView.class);
    view2131493324 = view;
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
    RegisterFragment3 target = this.target;
    // A null target means unbind has already run; throwing here makes a second unbind fail with a
    // clear message instead of hitting the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputPwd = null;
    target.mBtNextStep = null;
    target.mIvIsshowPwd = null;

    // Removing the listeners drops their captured references to the fragment, so the views no
    // longer keep it reachable.
    view2131493082.setOnClickListener(null);
    view2131493082 = null;
    view2131493324.setOnClickListener(null);
    view2131493324 = null;
  }
}
