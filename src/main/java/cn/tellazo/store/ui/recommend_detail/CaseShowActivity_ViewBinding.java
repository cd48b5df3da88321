/*
 * Binds the activity's views by id into its fields and wires its four header rows to their click
 * handlers, then undoes both in unbind. The constructor with a source view does all the lookups;
 * the one-argument form searches the window's decor view. unbind clears the target first, so a
 * second call throws instead of touching views again.
 */
package cn.tellazo.store.ui.recommend_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.store.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class CaseShowActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private CaseShowActivity target;

    /**
     * The clickable rows are kept so unbind can remove the listeners set on them.
     */
    private View rlRecommendedView;
    private View rlClassificationView;
    private View rlStylorView;
    private View rlFiltrateView;

    @UiThread
    public CaseShowActivity_ViewBinding(CaseShowActivity target) {
        // Looks up ids under the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseShowActivity_ViewBinding(CaseShowActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view has a
        // different type.
        target.mTvRecommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'mTvRecommended'", TextView.class);
        target.mIvRecommended = Utils.findRequiredViewAsType(source, R.id.iv_recommended, "field 'mIvRecommended'", ImageView.class);
        target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'mTvClassification'", TextView.class);
        target.mIvClassification = Utils.findRequiredViewAsType(source, R.id.iv_classification, "field 'mIvClassification'", ImageView.class);
        target.mTvStylor = Utils.findRequiredViewAsType(source, R.id.tv_stylor, "field 'mTvStylor'", TextView.class);
        target.mIvStylor = Utils.findRequiredViewAsType(source, R.id.iv_stylor, "field 'mIvStylor'", ImageView.class);
        target.mTvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'mTvFiltrate'", TextView.class);
        target.mIvFiltrateDesc = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'mIvFiltrateDesc'", ImageView.class);
        target.mRvCaseShow = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvCaseShow'", RecyclerView.class);
        target.mSwipeToloadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_toload_layout, "field 'mSwipeToloadLayout'", SwipeToLoadLayout.class);
        // The quoted method name is what the error names if the row id is not found.
        rlRecommendedView = Utils.findRequiredView(source, R.id.rl_recommended, "method 'onMRlRecommendedClicked'");
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so a quick double tap runs the handler once.
        rlRecommendedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMRlRecommendedClicked(view);
            }
        });
        rlClassificationView = Utils.findRequiredView(source, R.id.rl_classification, "method 'onMRlClassificationClicked'");
        rlClassificationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMRlClassificationClicked(view);
            }
        });
        rlStylorView = Utils.findRequiredView(source, R.id.rl_stylor, "method 'onMRlStylorClicked'");
        rlStylorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMRlStylorClicked(view);
            }
        });
        rlFiltrateView = Utils.findRequiredView(source, R.id.rl_filtrate, "method 'onMRlFiltrateClicked'");
        rlFiltrateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMRlFiltrateClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseShowActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind fail here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRecommended = null;
        target.mIvRecommended = null;
        target.mTvClassification = null;
        target.mIvClassification = null;
        target.mTvStylor = null;
        target.mIvStylor = null;
        target.mTvFiltrate = null;
        target.mIvFiltrateDesc = null;
        target.mRvCaseShow = null;
        target.mSwipeToloadLayout = null;

        // Listeners are removed before the row references are dropped so the views stop calling
        // into the activity.
        rlRecommendedView.setOnClickListener(null);
        rlRecommendedView = null;
        rlClassificationView.setOnClickListener(null);
        rlClassificationView = null;
        rlStylorView.setOnClickListener(null);
        rlStylorView = null;
        rlFiltrateView.setOnClickListener(null);
        rlFiltrateView = null;
    }
}
