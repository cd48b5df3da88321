/*
 * Looks up the five required views of MyGiftActivity in a source view and stores them in the
 * activity's fields. unbind clears those fields and may run only once.
 */
package cn.tellazo.user.ui.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

/**
 * Binds the title, the empty placeholder and the gift list of MyGiftActivity.
 */
public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    // Without an explicit source, views are searched from the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.mTargetActiveLL = Utils.findRequiredViewAsType(source, R.id.look_active_tv, "field 'mTargetActiveLL'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.mNormalLL = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mNormalLL'", LinearLayout.class);
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_onback, "field 'mBackIV'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_gift, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the guard above trips on any later
    // call.
    this.target = null;

    target.mTargetActiveLL = null;
    target.rightTitle = null;
    target.mNormalLL = null;
    target.mBackIV = null;
    target.mListView = null;
  }
}
