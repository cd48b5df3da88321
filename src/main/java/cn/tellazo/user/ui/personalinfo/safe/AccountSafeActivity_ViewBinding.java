/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * one-argument constructor looks up views from the window's decor view. The two-argument one fills
 * the confirm button, rule text and agreement text fields, and sends clicks on confirm and cancel
 * to onBtnClick through a debouncing listener. unbind clears those fields and listeners and can
 * run only once.
 */
package cn.tellazo.user.ui.personalinfo.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as already released.
     */
    private AccountSafeActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View view2131492931;
    private View view2131492929;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'onBtnClick'");
        target.confirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
        view2131492931 = view;
        // The debouncing listener filters rapid repeated clicks before calling onBtnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        // Cancel has a click handler but no field, so its view is kept only for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onBtnClick'");
        view2131492929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSafeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmBtn = null;
        target.tvRule = null;
        target.tvAgreement = null;

        view2131492931.setOnClickListener(null);
        view2131492931 = null;
        view2131492929.setOnClickListener(null);
        view2131492929 = null;
    }
}
