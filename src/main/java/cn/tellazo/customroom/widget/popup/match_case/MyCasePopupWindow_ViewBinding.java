/*
 * Finds the popup's list and close button in the inflated layout and stores them in its fields. It
 * also attaches debounced click listeners that call onPopWindDis for the close button and
 * onViewClicked for the create area. unbind clears the fields and listeners again.
 */
package cn.tellazo.customroom.widget.popup.match_case;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class MyCasePopupWindow_ViewBinding implements Unbinder {

    private MyCasePopupWindow target;
    /**
     * Keeps the two clicked views so unbind can remove their listeners.
     */
    private View view2131493260;
    private View view2131493099;

    @UiThread
    public MyCasePopupWindow_ViewBinding(final MyCasePopupWindow target, View source) {

        this.target = target;

        View view;
        target.mRvCases = Utils.findRequiredViewAsType(source, R.id.rv_cases, "field 'mRvCases'", RecyclerView.class);
        // The close button is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvRecommended' and method 'onPopWindDis'");
        target.mIvRecommended = Utils.castView(view, R.id.iv_close, "field 'mIvRecommended'", ImageView.class);
        view2131493099 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPopWindDis(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_create, "method 'onViewClicked'");
        view2131493260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        MyCasePopupWindow target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mRvCases = null;
        target.mIvRecommended = null;

        view2131493099.setOnClickListener(null);
        view2131493099 = null;
        view2131493260.setOnClickListener(null);
        view2131493260 = null;
    }
}
