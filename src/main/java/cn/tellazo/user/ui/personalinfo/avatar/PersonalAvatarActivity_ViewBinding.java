/*
 * Connects PersonalAvatarActivity to its layout by id. It stores the back and avatar image views
 * in the activity's fields and sends clicks from the back view and the iv_more view to
 * onViewClicked through debouncing listeners. The single-argument constructor searches the
 * window's decor view, so the content must already be set. unbind clears the fields and listeners,
 * and it can run only once.
 */
package cn.tellazo.user.ui.personalinfo.avatar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class PersonalAvatarActivity_ViewBinding implements Unbinder {
  private PersonalAvatarActivity target;

  /**
   * The two view fields are kept so that unbind can remove the listeners it attached.
   */
  private View view2131493091;

  private View view2131493086;

  @UiThread
  public PersonalAvatarActivity_ViewBinding(PersonalAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAvatarActivity_ViewBinding(final PersonalAvatarActivity target, View source) {
    this.target = target;

    View view;
    // One lookup both fills mIvOnback and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_onback, "field 'mIvOnback' and method 'onViewClicked'");
    target.mIvOnback = Utils.castView(view, R.id.iv_onback, "field 'mIvOnback'", ImageView.class);
    view2131493091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // iv_more has no field in the activity; it is looked up only so its click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view2131493086 = view;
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
    PersonalAvatarActivity target = this.target;
    // A second call throws here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOnback = null;
    target.mIvAvatar = null;

    view2131493091.setOnClickListener(null);
    view2131493091 = null;
    view2131493086.setOnClickListener(null);
    view2131493086 = null;
  }
}
