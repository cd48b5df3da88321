/*
 * Connects a ZoomPopupWindow to its inflated layout: the constructor looks up each of the five
 * views by id, stores it in the matching target field and routes its clicks to the matching
 * handler. It keeps the target and every clickable view so that unbind can later clear the fields
 * and detach the listeners; unbind may run only once.
 */
package cn.tellazo.customroom.widget.popup.zoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class ZoomPopupWindow_ViewBinding implements Unbinder {
  private ZoomPopupWindow target;

  /**
   * Held separately from the target's fields because unbind nulls those fields first but still
   * needs these views to remove their listeners.
   */
  private View zoom1ClickView;

  private View zoom2ClickView;

  private View zoom3ClickView;

  private View zoom4ClickView;

  private View cancelClickView;

  @UiThread
  public ZoomPopupWindow_ViewBinding(final ZoomPopupWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description names the field and the method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_zoom1, "field 'mTvZoom1' and method 'onMTvZoom1Clicked'");
    // Throws when the view is not a TextView; tv_cancel below is cast to ImageView instead.
    target.mTvZoom1 = Utils.castView(view, R.id.tv_zoom1, "field 'mTvZoom1'", TextView.class);
    zoom1ClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMTvZoom1Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zoom2, "field 'mTvZoom2' and method 'onMTvZoom2Clicked'");
    target.mTvZoom2 = Utils.castView(view, R.id.tv_zoom2, "field 'mTvZoom2'", TextView.class);
    zoom2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMTvZoom2Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zoom3, "field 'mTvZoom3' and method 'onMTvZoom3Clicked'");
    target.mTvZoom3 = Utils.castView(view, R.id.tv_zoom3, "field 'mTvZoom3'", TextView.class);
    zoom3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMTvZoom3Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zoom4, "field 'mTvZoom4' and method 'onMTvZoom4Clicked'");
    target.mTvZoom4 = Utils.castView(view, R.id.tv_zoom4, "field 'mTvZoom4'", TextView.class);
    zoom4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMTvZoom4Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onMTvCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", ImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMTvCancelClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomPopupWindow target = this.target;
    // The target check comes first, so a second call fails here before it touches the
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvZoom1 = null;
    target.mTvZoom2 = null;
    target.mTvZoom3 = null;
    target.mTvZoom4 = null;
    target.mTvCancel = null;

    // Detaching the listeners stops later taps from calling into a popup whose view fields are now
    // null.
    zoom1ClickView.setOnClickListener(null);
    zoom1ClickView = null;
    zoom2ClickView.setOnClickListener(null);
    zoom2ClickView = null;
    zoom3ClickView.setOnClickListener(null);
    zoom3ClickView = null;
    zoom4ClickView.setOnClickListener(null);
    zoom4ClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
