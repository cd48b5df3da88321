/*
 * Connects RegisterFragment1's fields to views found by id in the given root, and routes clicks on
 * the request button, the agreement icon and the agreement text to onViewClicked through
 * DebouncingOnClickListener. Each clickable view is kept in a field so that unbind can detach its
 * listener. unbind also nulls the fragment's view fields and can succeed only once.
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

public class RegisterFragment1_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RegisterFragment1 target;

  private View view2131493404;

  private View view2131493048;

  private View view2131493367;

  @UiThread
  public RegisterFragment1_ViewBinding(final RegisterFragment1 target, View source) {
    this.target = target;

    // Reused for each clickable lookup; findRequiredView fails when the layout lacks the id, so
    // all three ids must be present for binding to succeed.
    View view;
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", EditText.class);
    // Looked up once as a plain View and then cast, so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_obtain_verification_code, "field 'mBtObtainVerificationCode' and method 'onViewClicked'");
    target.mBtObtainVerificationCode = Utils.castView(view, R.id.tv_obtain_verification_code, "field 'mBtObtainVerificationCode'", TextView.class);
    view2131493404 = view;
    // The tapped view is passed through so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'mIvAgreement' and method 'onViewClicked'");
    target.mIvAgreement = Utils.castView(view, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    view2131493048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    view2131493367 = view;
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
    RegisterFragment1 target = this.target;
    // A second call throws instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputPhone = null;
    target.mBtObtainVerificationCode = null;
    target.mIvAgreement = null;
    target.mTvAgreement = null;

    // Removing the listeners drops the click path from these views back into the fragment.
    view2131493404.setOnClickListener(null);
    view2131493404 = null;
    view2131493048.setOnClickListener(null);
    view2131493048 = null;
    view2131493367.setOnClickListener(null);
    view2131493367 = null;
  }
}
