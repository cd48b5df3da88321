/*
 * Connects the three view fields of CheckPhotoActivity to views looked up by id, and routes clicks
 * on the delete icon to onViewClicked. unbind reverses this and may be called only once.
 */
package cn.tellazo.dklibrary.check_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.R;

public class CheckPhotoActivity_ViewBinding implements Unbinder {
  private CheckPhotoActivity target;

  private View ivDeleteView;

  @UiThread
  public CheckPhotoActivity_ViewBinding(CheckPhotoActivity target) {
    // Without an explicit root, the views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhotoActivity_ViewBinding(final CheckPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'mTvTitleNum'", TextView.class);
    // Each required lookup throws if the id is absent from the layout, naming the field or method
    // that needed it in the message.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    ivDeleteView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so quick repeated taps
    // do not call onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhotoActivity target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleNum = null;
    target.mIvDelete = null;
    target.mVp = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
