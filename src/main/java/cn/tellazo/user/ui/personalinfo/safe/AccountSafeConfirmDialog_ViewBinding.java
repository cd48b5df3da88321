/*
 * Connects the dialog's annotated fields and click handler to views in its layout. The
 * one-argument constructor looks up views from the dialog window's decor view. The two-argument
 * one fills the phone hint, code button, code input and confirm fields, and sends clicks on the
 * code button and confirm to onClick through a debouncing listener. unbind clears all four fields
 * and both listeners and can run only once.
 */
package cn.tellazo.user.ui.personalinfo.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class AccountSafeConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as already released.
     */
    private AccountSafeConfirmDialog target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131493446;
    private View view2131493386;

    @UiThread
    public AccountSafeConfirmDialog_ViewBinding(AccountSafeConfirmDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeConfirmDialog_ViewBinding(final AccountSafeConfirmDialog target, View source) {
        this.target = target;

        View view;
        target.mTvPhoneNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_hint, "field 'mTvPhoneNumberHint'", TextView.class);
        // One lookup serves both the field and the click handler. The description names both for
        // the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onClick'");
        target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
        view2131493446 = view;
        // Setting the listener also makes the code button clickable, which is the state the
        // activity reads before any countdown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mBtNextStep' and method 'onClick'");
        target.mBtNextStep = Utils.castView(view, R.id.tv_confirm, "field 'mBtNextStep'", TextView.class);
        view2131493386 = view;
        // Clicks are debounced before reaching onClick. The dialog's constructor later turns
        // confirm's clickability off until four characters are typed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSafeConfirmDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhoneNumberHint = null;
        target.mTvVerificationCode = null;
        target.mEtInputPhone = null;
        target.mBtNextStep = null;

        view2131493446.setOnClickListener(null);
        view2131493446 = null;
        view2131493386.setOnClickListener(null);
        view2131493386 = null;
    }
}
