/*
 * Connects a PreviewSizeActivity to its views. The constructor fills mIvBackGround from iv_bg and
 * sets a debounced listener on iv_back that calls onViewClicked. unbind, allowed once, clears the
 * field and removes that listener.
 */
package cn.tellazo.customroom.ui.bom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PreviewSizeActivity_ViewBinding implements Unbinder {
  private PreviewSizeActivity target;

  /**
   * Kept only so unbind can remove the iv_back listener.
   */
  private View view2131493076;

  @UiThread
  public PreviewSizeActivity_ViewBinding(PreviewSizeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewSizeActivity_ViewBinding(final PreviewSizeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBackGround = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBackGround'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131493076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewSizeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackGround = null;

    view2131493076.setOnClickListener(null);
    view2131493076 = null;
  }
}
