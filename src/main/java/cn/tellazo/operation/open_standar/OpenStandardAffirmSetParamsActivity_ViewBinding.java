/*
 * Connects the cabinet parameter screen to its layout by looking up each required view by id,
 * storing it in the activity's fields, and wiring the two side-cabinet radio buttons and the
 * confirm button to the activity's handlers. unbind reverses this by clearing the fields and
 * detaching the listeners. A second unbind throws.
 */
package cn.tellazo.operation.open_standar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.SetCabinetParamsView;

public class OpenStandardAffirmSetParamsActivity_ViewBinding implements Unbinder {
  private OpenStandardAffirmSetParamsActivity target;

  private View rbSideCabinetLeftView;
  private View rbSideCabinetRightView;
  private View tvAffirmView;

  @UiThread
  public OpenStandardAffirmSetParamsActivity_ViewBinding(OpenStandardAffirmSetParamsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the window or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenStandardAffirmSetParamsActivity_ViewBinding(final OpenStandardAffirmSetParamsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", ViewGroup.class);
    target.mIvIma = Utils.findRequiredViewAsType(source, R.id.iv_ima, "field 'mIvIma'", ImageView.class);
    target.mAspCabinetWidth = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_width, "field 'mAspCabinetWidth'", SetCabinetParamsView.class);
    target.mAspCabinetHeight = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_height, "field 'mAspCabinetHeight'", SetCabinetParamsView.class);
    target.viewGroupSideCabinet = Utils.findRequiredViewAsType(source, R.id.view_group_side_cabinet, "field 'viewGroupSideCabinet'", ViewGroup.class);
    target.rgSideCabinet = Utils.findRequiredViewAsType(source, R.id.rg_side_cabinet, "field 'rgSideCabinet'", RadioGroup.class);
    // Kept in a field so unbind can detach this button's listener later.
    view = Utils.findRequiredView(source, R.id.rb_side_cabinet_left, "method 'onRadioCheck'");
    rbSideCabinetLeftView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_side_cabinet_right, "method 'onRadioCheck'");
    rbSideCabinetRightView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onViewClicked'");
    tvAffirmView = view;
    // The debouncing listener drops rapid repeat clicks, so the one-second confirm task is not
    // queued twice by a double tap.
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
    OpenStandardAffirmSetParamsActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call fails here rather than
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mIvIma = null;
    target.mAspCabinetWidth = null;
    target.mAspCabinetHeight = null;
    target.viewGroupSideCabinet = null;
    target.rgSideCabinet = null;

    ((CompoundButton) rbSideCabinetLeftView).setOnCheckedChangeListener(null);
    rbSideCabinetLeftView = null;
    ((CompoundButton) rbSideCabinetRightView).setOnCheckedChangeListener(null);
    rbSideCabinetRightView = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
