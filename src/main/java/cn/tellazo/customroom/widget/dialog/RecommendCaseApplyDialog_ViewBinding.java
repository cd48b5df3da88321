/*
 * Connects RecommendCaseApplyDialog to its views. It fills iv_break_to_home and attaches
 * debouncing click listeners that forward to the dialog's three click handlers, and unbind undoes
 * all of this once.
 */
package cn.tellazo.customroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class RecommendCaseApplyDialog_ViewBinding implements Unbinder {
    private RecommendCaseApplyDialog target;
    private View llShapeSparkView;
    private View llApplyCaseView;
    private View ivCancelView;

    @UiThread
    public RecommendCaseApplyDialog_ViewBinding(RecommendCaseApplyDialog target) {
        // Uses the dialog window's decor view as the search root; the dialog itself binds through
        // the two-argument form with its inflated view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendCaseApplyDialog_ViewBinding(final RecommendCaseApplyDialog target, View source) {
        this.target = target;

        // Throws if the view is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.iv_break_to_home = Utils.findRequiredViewAsType(source, R.id.iv_break_to_home, "field 'iv_break_to_home'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_shape_spark, "method 'onShapeSparkClicked'");
        llShapeSparkView = view;
        // DebouncingOnClickListener filters rapid taps before the handler's own single-click
        // aspect runs.
        llShapeSparkView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onShapeSparkClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_case, "method 'onIvBreakToHomeClicked'");
        llApplyCaseView = view;
        llApplyCaseView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onIvBreakToHomeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onIvCancelClicked'");
        ivCancelView = view;
        ivCancelView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onIvCancelClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendCaseApplyDialog target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_break_to_home = null;

        // Removing the listeners drops the views' references to the dialog, and the fields are
        // nulled so this binding holds no views.
        llShapeSparkView.setOnClickListener(null);
        llShapeSparkView = null;
        llApplyCaseView.setOnClickListener(null);
        llApplyCaseView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
