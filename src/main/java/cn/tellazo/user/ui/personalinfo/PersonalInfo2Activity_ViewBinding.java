/*
 * Wires up PersonalInfo2Activity's views and clicks. The constructor finds each id under a source
 * view and assigns the five annotated fields on the activity. It also puts a debouncing click
 * listener on the head image, nickname row, back arrow, phone row and password row, each
 * forwarding to onViewClicked. The views with listeners are kept here so unbind can remove them.
 * unbind may run only once: it clears the target and its fields, then removes each listener.
 */
package cn.tellazo.user.ui.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class PersonalInfo2Activity_ViewBinding implements Unbinder {
  private PersonalInfo2Activity target;

  /**
   * These five fields exist only for unbind. tvNickname, tvPhoneNumber and rightTitle take no
   * clicks, so they have no such field.
   */
  private View ivHeadView;

  private View llNicknameView;

  private View ivOnbackView;

  private View llPhoneView;

  private View llChangepasswordView;

  @UiThread
  public PersonalInfo2Activity_ViewBinding(PersonalInfo2Activity target) {
    // Uses the activity's decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfo2Activity_ViewBinding(final PersonalInfo2Activity target, View source) {
    this.target = target;

    View view;
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // iv_head is both a field and a click target. It is found once, cast to ImageView for mIvHead
    // and reused for the listener, and ll_nickname below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs. It then passes
    // the tapped view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname' and method 'onViewClicked'");
    target.mLlNickname = Utils.castView(view, R.id.ll_nickname, "field 'mLlNickname'", LinearLayout.class);
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_title has no listener and is only assigned, so the activity can set the title text on
    // it.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_onback, "method 'onViewClicked'");
    ivOnbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changepassword, "method 'onViewClicked'");
    llChangepasswordView = view;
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
    PersonalInfo2Activity target = this.target;
    // Reading target into a local first lets the check and the clearing use the same value. A
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.tvPhoneNumber = null;
    target.mIvHead = null;
    target.mLlNickname = null;
    target.rightTitle = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the released activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    ivOnbackView.setOnClickListener(null);
    ivOnbackView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llChangepasswordView.setOnClickListener(null);
    llChangepasswordView = null;
  }
}
