/*
 * Connects ModifyInfoActivity to its layout: the one-argument constructor uses the window's decor
 * view as the root, and the two-argument one looks up twelve typed view fields and wires eight
 * clickable views to the activity's single onViewClicked handler. Each clickable view is also kept
 * in a field here so unbind can remove its listener; unbind nulls the activity's fields and those
 * listeners and may run only once.
 */
package cn.tellazo.user.ui.personalinfo.updateInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.tellazo.user.R;

/**
 * Binds the views and clicks that ModifyInfoActivity declares with Butter Knife annotations.
 */
public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; the guard there checks it to refuse a second call.
   */
  private ModifyInfoActivity target;

  /**
   * Holds the view a click listener was set on, because unbind must reach it again after the
   * activity's own fields are nulled.
   */
  private View btSaveNicknameClickView;

  /**
   * iv_onback has no matching view field in the activity, so this reference is the only handle
   * unbind has for clearing its listener.
   */
  private View ivOnbackClickView;

  private View ivClearNicknameClickView;

  private View ivOldpwdClearClickView;

  private View ivNewPwdClearClickView;

  private View ivIsshowPwdClickView;

  private View ivIsshowNewPwdClickView;

  private View btSavePwdClickView;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // Must run after the activity's content view is set, since every lookup searches the decor
    // view and a missing required view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup checks the view's class, so changing rl_nickname in the layout to something other
    // than a RelativeLayout makes binding throw at once rather than failing later.
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'llNickname'", RelativeLayout.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    target.etNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_new_passwd, "field 'etNewPasswd'", EditText.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'rightTitle'", TextView.class);
    target.ivClearNickname = Utils.findRequiredViewAsType(source, R.id.iv_clear_nickname, "field 'ivClearNickname'", ImageView.class);
    target.ivOldpwdClear = Utils.findRequiredViewAsType(source, R.id.iv_oldpwd_clear, "field 'ivOldpwdClear'", ImageView.class);
    target.ivIsshowPwd = Utils.findRequiredViewAsType(source, R.id.iv_isshow_pwd, "field 'ivIsshowPwd'", ImageView.class);
    target.ivNewPwdClear = Utils.findRequiredViewAsType(source, R.id.iv_new_pwd_clear, "field 'ivNewPwdClear'", ImageView.class);
    target.ivIsshowNewPwd = Utils.findRequiredViewAsType(source, R.id.iv_isshow_new_pwd, "field 'ivIsshowNewPwd'", ImageView.class);
    // bt_save_nickname is looked up again below for its click; both lookups return the same view,
    // so the field and the listener refer to one button.
    target.btSaveNickname = Utils.findRequiredViewAsType(source, R.id.bt_save_nickname, "field 'btSaveNickname'", Button.class);
    target.btSavePwd = Utils.findRequiredViewAsType(source, R.id.bt_save_pwd, "field 'btSavePwd'", Button.class);
    // The message names the handler, so a missing id reports which click could not be wired.
    view = Utils.findRequiredView(source, R.id.bt_save_nickname, "method 'onViewClicked'");
    btSaveNicknameClickView = view;
    // Butter Knife's debouncing listener drops clicks that follow one still being dispatched, so
    // rapid repeated taps on a save button do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the only thing onViewClicked receives to tell the eight sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_onback, "method 'onViewClicked'");
    ivOnbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_nickname, "method 'onViewClicked'");
    ivClearNicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_oldpwd_clear, "method 'onViewClicked'");
    ivOldpwdClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_clear, "method 'onViewClicked'");
    ivNewPwdClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isshow_pwd, "method 'onViewClicked'");
    ivIsshowPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isshow_new_pwd, "method 'onViewClicked'");
    ivIsshowNewPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click wiring; if any required view above is missing, binding stops at that throw and
    // the views after it stay unwired.
    view = Utils.findRequiredView(source, R.id.bt_save_pwd, "method 'onViewClicked'");
    btSavePwdClickView = view;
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
    ModifyInfoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls the activity no longer holds the view tree, and any use of these fields
    // gives a NullPointerException.
    target.llNickname = null;
    target.etNickname = null;
    target.etPasswd = null;
    target.etNewPasswd = null;
    target.rightTitle = null;
    target.ivClearNickname = null;
    target.ivOldpwdClear = null;
    target.ivIsshowPwd = null;
    target.ivNewPwdClear = null;
    target.ivIsshowNewPwd = null;
    target.btSaveNickname = null;
    target.btSavePwd = null;

    // Removing each listener also drops the anonymous listener that captured the activity as
    // target, so the view no longer references it.
    btSaveNicknameClickView.setOnClickListener(null);
    btSaveNicknameClickView = null;

    ivOnbackClickView.setOnClickListener(null);
    ivOnbackClickView = null;

    ivClearNicknameClickView.setOnClickListener(null);
    ivClearNicknameClickView = null;

    ivOldpwdClearClickView.setOnClickListener(null);
    ivOldpwdClearClickView = null;

    ivNewPwdClearClickView.setOnClickListener(null);
    ivNewPwdClearClickView = null;

    ivIsshowPwdClickView.setOnClickListener(null);
    ivIsshowPwdClickView = null;

    ivIsshowNewPwdClickView.setOnClickListener(null);
    ivIsshowNewPwdClickView = null;

    btSavePwdClickView.setOnClickListener(null);
    btSavePwdClickView = null;
  }
}
