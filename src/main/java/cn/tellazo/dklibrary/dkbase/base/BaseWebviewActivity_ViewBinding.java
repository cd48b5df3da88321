package cn.tellazo.dklibrary.dkbase.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkui.X5WebView;

/**
 * The type Base webview activity view binding.
 */
public class BaseWebviewActivity_ViewBinding implements Unbinder {
  private BaseWebviewActivity target;

  /**
   * Instantiates a new Base webview activity view binding.
   *
   * @param target the target
   */
  @UiThread
  public BaseWebviewActivity_ViewBinding(BaseWebviewActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Instantiates a new Base webview activity view binding.
   *
   * @param target the target
   * @param source the source
   */
  @UiThread
  public BaseWebviewActivity_ViewBinding(BaseWebviewActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or has another type, naming the field in the message.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", X5WebView.class);
    target.iv_back1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebviewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer holds the activity.
    this.target = null;

    target.wb = null;
    target.iv_back1 = null;
  }
}
