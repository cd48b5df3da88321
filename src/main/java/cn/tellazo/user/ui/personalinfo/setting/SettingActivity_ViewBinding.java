/*
 * Connects SettingActivity's fields and click handlers to views found in a source view. The
 * constructor looks up each required view, casts it into the matching field of the target, and
 * attaches a debouncing click listener that calls onViewClicked or onCheck3dClicked. Each
 * clickable view is also kept in a field of its own so that unbind can detach its listener later.
 * unbind clears the target fields and listeners once; calling it a second time throws.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; the null value it gets there marks the binding as cleared.
     */
    private SettingActivity target;
    private View view2131493132;
    private View view2131493397;
    private View view2131493126;
    private View view2131492870;
    private View view2131493229;
    private View view2131493223;
    private View view2131493169;
    private View view2131493130;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the source, so lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view
        // has the wrong type, so a layout change surfaces here at bind time.
        target.tvCacheValue = Utils.findRequiredViewAsType(source, R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
        // tv_logout is both a field and a click target. The view is found once, cast into
        // mTvLogout, stored for unbind, and given its listener.
        View view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
        target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
        this.view2131493397 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap triggers a single
        // onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCuurentVersionTV = Utils.findRequiredViewAsType(source, R.id.current_version_tv, "field 'mCuurentVersionTV'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.quit_enterprise, "field 'quitEnterPrise' and method 'onViewClicked'");
        target.quitEnterPrise = Utils.castView(view1, R.id.quit_enterprise, "field 'quitEnterPrise'", ViewGroup.class);
        this.view2131493229 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.account_safe_cancellation, "field 'accountCancellation' and method 'onViewClicked'");
        target.accountCancellation = Utils.castView(view2, R.id.account_safe_cancellation, "field 'accountCancellation'", ViewGroup.class);
        this.view2131492870 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEnterPriseInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_enterprise_info, "field 'tvEnterPriseInfo'", TextView.class);
        // ll_clear, ll_advice, ll_version_check and privacy_check only receive clicks; they get no
        // target field and are stored only so unbind can detach them.
        View view3 = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
        this.view2131493132 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_advice, "method 'onViewClicked'");
        this.view2131493126 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_version_check, "method 'onViewClicked'");
        this.view2131493169 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.privacy_check, "method 'onViewClicked'");
        this.view2131493223 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_check3d forwards to onCheck3dClicked, which takes no view argument.
        View view7 = Utils.findRequiredView(source, R.id.ll_check3d, "method 'onCheck3dClicked'");
        this.view2131493130 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheck3dClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field set to null before cleanup, so a repeated
        // call reaches the IllegalStateException.
        SettingActivity target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Setting these to null drops the activity's references to the bound views.
            target.tvCacheValue = null;
            target.mTvLogout = null;
            target.mCuurentVersionTV = null;
            target.quitEnterPrise = null;
            target.accountCancellation = null;
            target.tvEnterPriseInfo = null;
            // Each listener is detached before its view field is cleared; once the field is null,
            // that view could no longer be reached to remove its listener.
            this.view2131493397.setOnClickListener(null);
            this.view2131493397 = null;
            this.view2131493229.setOnClickListener(null);
            this.view2131493229 = null;
            this.view2131492870.setOnClickListener(null);
            this.view2131492870 = null;
            this.view2131493132.setOnClickListener(null);
            this.view2131493132 = null;
            this.view2131493126.setOnClickListener(null);
            this.view2131493126 = null;
            this.view2131493169.setOnClickListener(null);
            this.view2131493169 = null;
            this.view2131493223.setOnClickListener(null);
            this.view2131493223 = null;
            this.view2131493130.setOnClickListener(null);
            this.view2131493130 = null;
        }
    }
}
