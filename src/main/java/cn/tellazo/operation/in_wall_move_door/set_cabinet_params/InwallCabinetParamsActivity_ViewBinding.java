/*
 * Fills seven view fields of InwallCabinetParamsActivity by id from a source view and wires two
 * clicks to its handlers. The one-argument constructor uses the activity's decor view as the
 * source. unbind sets the fields to null, removes both click listeners and drops its own
 * references; calling it a second time throws.
 */
package cn.tellazo.operation.in_wall_move_door.set_cabinet_params;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.SetCabinetParamsView;
import cn.tellazo.operation.widget.SizeIndicatedView;

/**
 * Connects the activity's fields and its two clicks (door count, confirm) to views; unbind undoes
 * both.
 */
public class InwallCabinetParamsActivity_ViewBinding implements Unbinder {
  private InwallCabinetParamsActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners, since the activity
   * holds no field for them.
   */
  private View selectDoorView;

  private View affirmView;

  @UiThread
  public InwallCabinetParamsActivity_ViewBinding(InwallCabinetParamsActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InwallCabinetParamsActivity_ViewBinding(final InwallCabinetParamsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mAspCabinetWidth = Utils.findRequiredViewAsType(source, R.id.asp_cabinet_width, "field 'mAspCabinetWidth'", SetCabinetParamsView.class);
    target.mAspDoorHeight = Utils.findRequiredViewAsType(source, R.id.asp_door_height, "field 'mAspDoorHeight'", SetCabinetParamsView.class);
    target.mTvDoorCount = Utils.findRequiredViewAsType(source, R.id.tv_door_count, "field 'mTvDoorCount'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.sizeIndicatedView = Utils.findRequiredViewAsType(source, R.id.sizeIndicatedView, "field 'sizeIndicatedView'", SizeIndicatedView.class);
    target.mTvHintTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_txt2, "field 'mTvHintTxt2'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_door, "method 'onSelectDoorClicked'");
    selectDoorView = view;
    // ButterKnife's debouncing listener ignores a further click, on any view that uses it, until
    // the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDoorClicked(p0);
      }
    });
    // The quoted text names the handler, for the error raised if tv_affirm is missing.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onAffirmlicked'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAffirmlicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InwallCabinetParamsActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAspCabinetWidth = null;
    target.mAspDoorHeight = null;
    target.mTvDoorCount = null;
    target.mTvSize = null;
    target.sizeIndicatedView = null;
    target.mTvHintTxt2 = null;
    target.mContent = null;

    // The listeners are removed so that these views no longer point at the activity through the
    // click closures.
    selectDoorView.setOnClickListener(null);
    selectDoorView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
