/*
 * Connects AutoSetParamsView2's view fields to the children with the matching ids, and sends
 * debounced clicks on the question view to onMTvQuestionClicked. unbind undoes both. The binding
 * holds its target until then, and a second call to unbind throws.
 */
package cn.tellazo.operation.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;

public class AutoSetParamsView2_ViewBinding implements Unbinder {
  private AutoSetParamsView2 target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View tvQuestionView;

  @UiThread
  public AutoSetParamsView2_ViewBinding(AutoSetParamsView2 target) {
    this(target, target);
  }

  @UiThread
  public AutoSetParamsView2_ViewBinding(final AutoSetParamsView2 target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field name when the id is missing or the view has
    // the wrong type.
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion' and method 'onMTvQuestionClicked'");
    target.mTvQuestion = Utils.castView(view, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    tvQuestionView = view;
    // A debouncing listener drops clicks that follow too closely on one just handled, on top of
    // the view's own animation guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvQuestionClicked(p0);
      }
    });
    target.mIvHintView = Utils.findRequiredViewAsType(source, R.id.iv_hint_view, "field 'mIvHintView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSetParamsView2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRank = null;
    target.mTvTitle2 = null;
    target.mTvValue = null;
    target.mTvQuestion = null;
    target.mIvHintView = null;

    // Removing the listener stops a late click from calling into a target whose fields are now
    // null.
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
  }
}
