/*
 * Connects MaterialBigPhotoActivity's ButterKnife fields and its click handler to views found
 * under a source view, and releases them in unbind. The one-argument constructor searches the
 * activity's window decor view. The two-argument constructor fills the four fields and installs
 * debouncing click listeners on the ShapeSpark label and the close icon, both forwarding to
 * onViewClick. Those two clicked views are kept so that unbind can detach their listeners after it
 * nulls the activity's fields.
 */
package cn.tellazo.dklibrary.dkbase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.widget.YDViewPager;

public class MaterialBigPhotoActivity_ViewBinding implements Unbinder {
  private MaterialBigPhotoActivity target;

  private View tvShapeSparkView;

  private View ivCloseView;

  @UiThread
  public MaterialBigPhotoActivity_ViewBinding(MaterialBigPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialBigPhotoActivity_ViewBinding(final MaterialBigPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
    // string names the field in that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", YDViewPager.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shape_spark, "field 'tvShapeSpark' and method 'onViewClick'");
    target.tvShapeSpark = Utils.castView(view, R.id.tv_shape_spark, "field 'tvShapeSpark'", TextView.class);
    tvShapeSparkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialBigPhotoActivity target = this.target;
    // Because target is nulled on the first call, a second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.viewPager = null;
    target.tvPageIndex = null;
    target.tvShapeSpark = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // onViewClick.
    tvShapeSparkView.setOnClickListener(null);
    tvShapeSparkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
