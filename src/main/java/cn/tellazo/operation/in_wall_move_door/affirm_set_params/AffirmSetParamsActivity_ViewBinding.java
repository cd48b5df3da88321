/*
 * Connects AffirmSetParamsActivity's views to its fields and handlers. The constructor finds each
 * view by ID under the source view, stores it in the target, and attaches click listeners for the
 * show-type label and confirm button plus a checked-change listener for the checkbox. References
 * to those three views are kept here so that unbind can detach the listeners and clear the
 * target's fields.
 */
package cn.tellazo.operation.in_wall_move_door.affirm_set_params;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;

public class AffirmSetParamsActivity_ViewBinding implements Unbinder {
  private AffirmSetParamsActivity target;

  private View showTypeView;

  private View affirmView;

  private View radioView;

  @UiThread
  public AffirmSetParamsActivity_ViewBinding(AffirmSetParamsActivity target) {
    // With no explicit source, the activity's decor view is the root searched for every ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmSetParamsActivity_ViewBinding(final AffirmSetParamsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the ID is absent or has the wrong type, and the
    // description string names the field in that error.
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_type, "field 'mTvShowType' and method 'onMTvShowTypeClicked'");
    // One lookup serves both the field and the listener, so mTvShowType and the click target are
    // the same view.
    target.mTvShowType = Utils.castView(view, R.id.tv_show_type, "field 'mTvShowType'", TextView.class);
    showTypeView = view;
    // The debouncing listener filters rapid repeated clicks before onMTvShowTypeClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvShowTypeClicked(p0);
      }
    });
    target.mTvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'mTvSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onTvAffirmClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAffirmClicked(p0);
      }
    });
    target.mTvHintTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_txt2, "field 'mTvHintTxt2'", TextView.class);
    // The checkbox is bound only to a method, so it is never stored in the activity; radioView
    // keeps it just so unbind can remove the listener.
    radioView = view = Utils.findRequiredView(source, R.id.cb_affirm, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmSetParamsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in unbind still leaves this binding marked
    // as used.
    this.target = null;

    target.mIvIma = null;
    target.mTvShowType = null;
    target.mTvSpace = null;
    target.mTvAffirm = null;
    target.mTvHintTxt2 = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    showTypeView.setOnClickListener(null);
    showTypeView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
    ((CompoundButton) radioView).setOnCheckedChangeListener(null);
    radioView = null;
  }
}
