/*
 * Binds the views of ZHCabinetColorFragment's layout to the fragment's fields through ButterKnife
 * and routes their clicks to its handler methods, on top of the bindings set up by
 * BaseMenuFragment_ViewBinding. The constructor looks up each id in the source view and fails at
 * once if a required view is missing or has the wrong type. Four of the views also get debounced
 * click listeners, and the binding keeps those views so unbind() can detach the listeners later.
 * unbind() nulls every field it set, then hands off to the parent binding.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class ZHCabinetColorFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind(); a null value marks the binding as already cleared.
   */
  private ZHCabinetColorFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener; the same applies to the three
   * fields below.
   */
  private View closeRightView;

  private View rbNoView;

  private View rbYesView;

  private View colorCategoryView;

  @UiThread
  public ZHCabinetColorFragment_ViewBinding(final ZHCabinetColorFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is absent from the layout;
    // castView then checks that the same view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close2, "field 'mIvCloseRight' and method 'onMIvCloseRightClicked'");
    target.mIvCloseRight = Utils.castView(view, R.id.iv_close2, "field 'mIvCloseRight'", ImageView.class);
    closeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCloseRightClicked(p0);
      }
    });
    // Both rb_no and rb_yes call onCabinetColorClicked, so that handler has to tell them apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'mRbNo' and method 'onCabinetColorClicked'");
    target.mRbNo = Utils.castView(view, R.id.rb_no, "field 'mRbNo'", ImageView.class);
    rbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCabinetColorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'mRbYes' and method 'onCabinetColorClicked'");
    target.mRbYes = Utils.castView(view, R.id.rb_yes, "field 'mRbYes'", ImageView.class);
    rbYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCabinetColorClicked(p0);
      }
    });
    // These views are bound without listeners, so only their fields are set and nothing is kept
    // for unbind().
    target.mR2Contet = Utils.findRequiredViewAsType(source, R.id.l2_content, "field 'mR2Contet'", RelativeLayout.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.l2_rv, "field 'mRv2'", RecyclerView.class);
    target.mL2ProgressBar = Utils.findRequiredViewAsType(source, R.id.l2_progressBar, "field 'mL2ProgressBar'", ProgressBar.class);
    target.mL2TvRetry = Utils.findRequiredViewAsType(source, R.id.l2_tv_retry, "field 'mL2TvRetry'", TextView.class);
    target.mTvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'mTvRetry'", TextView.class);
    target.mLlBDoorCabinetColor = Utils.findRequiredViewAsType(source, R.id.ll_b_door_cabinet_color, "field 'mLlBDoorCabinetColor'", LinearLayout.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.color_category, "field 'colorCategory' and method 'onCategoryClicked'");
    target.colorCategory = Utils.castView(view, R.id.color_category, "field 'colorCategory'", ViewGroup.class);
    colorCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_color_category, "field 'tvCategory'", TextView.class);
    target.mIvOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    // The line view is kept as a plain View, so it is not cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ZHCabinetColorFragment target = this.target;
    // A second call to unbind() throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCloseRight = null;
    target.mRbNo = null;
    target.mRbYes = null;
    target.mR2Contet = null;
    target.mRv2 = null;
    target.mL2ProgressBar = null;
    target.mL2TvRetry = null;
    target.mTvRetry = null;
    target.mLlBDoorCabinetColor = null;
    target.contentV = null;
    target.colorCategory = null;
    target.tvCategory = null;
    target.mIvOpen = null;
    target.line = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views stop
    // referring to it after unbind.
    closeRightView.setOnClickListener(null);
    closeRightView = null;
    rbNoView.setOnClickListener(null);
    rbNoView = null;
    rbYesView.setOnClickListener(null);
    rbYesView = null;
    colorCategoryView.setOnClickListener(null);
    colorCategoryView = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
