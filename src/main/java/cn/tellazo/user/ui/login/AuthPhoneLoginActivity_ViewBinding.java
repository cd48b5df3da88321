/*
 * Binds AuthPhoneLoginActivity's two input fields, login button, password-login link, agreement
 * text, get-code text and close icon from a root view. Clicks from the login, password-login,
 * get-code, close and back views all go to the activity's onClick with the clicked view, which the
 * activity dispatches by id. The back view gets a listener but no field. unbind nulls the fields,
 * removes all five listeners and throws on a second call.
 */
package cn.tellazo.user.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class AuthPhoneLoginActivity_ViewBinding implements Unbinder {
  private AuthPhoneLoginActivity target;

  /**
   * Each stored view is kept only so unbind can remove its click listener.
   */
  private View view2131493214;

  private View view2131493018;

  private View view2131492946;

  private View view2131492913;

  private View view2131492924;

  @UiThread
  public AuthPhoneLoginActivity_ViewBinding(AuthPhoneLoginActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPhoneLoginActivity_ViewBinding(final AuthPhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the view is missing or has a
    // different type.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view2131493214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_tv, "field 'mPwdLoginTV' and method 'onClick'");
    target.mPwdLoginTV = Utils.castView(view, R.id.password_login_tv, "field 'mPwdLoginTV'", TextView.class);
    view2131493018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_smscode_tv, "field 'mGetSmsCodeTV' and method 'onClick'");
    target.mGetSmsCodeTV = Utils.castView(view, R.id.get_smscode_tv, "field 'mGetSmsCodeTV'", TextView.class);
    view2131492913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIV' and method 'onClick'");
    target.mCloseIV = Utils.castView(view, R.id.close_iv, "field 'mCloseIV'", ImageView.class);
    view2131492946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_tv is bound only for its click; the activity has no field for it, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    view2131492924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthPhoneLoginActivity target = this.target;
    // A null target means unbind already ran, so the second call throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind fails the check above.
    this.target = null;

    target.etUserName = null;
    target.etSmsCode = null;
    target.btLogin = null;
    target.mPwdLoginTV = null;
    target.tvAgreement = null;
    target.mGetSmsCodeTV = null;
    target.mCloseIV = null;

    // Clearing the listeners drops their captured activity reference, so the views no longer keep
    // the activity reachable.
    view2131493214.setOnClickListener(null);
    view2131493214 = null;
    view2131493018.setOnClickListener(null);
    view2131493018 = null;
    view2131492946.setOnClickListener(null);
    view2131492946 = null;
    view2131492913.setOnClickListener(null);
    view2131492913 = null;
    view2131492924.setOnClickListener(null);
    view2131492924 = null;
  }
}
