/*
 * Connects ColorPickDialog's tvOpTips field and routes checked-change events from both radio
 * buttons to its onRadioCheck method. unbind reverses both steps and can only succeed once. The
 * one-argument constructor searches the dialog's decor view, so it needs the content view to be
 * set first.
 */
package com.symemex.design.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.design.R;

public class ColorPickDialog_ViewBinding implements Unbinder {
  private ColorPickDialog target;

  private View viewPickColor;

  private View viewPickImg;

  @UiThread
  public ColorPickDialog_ViewBinding(ColorPickDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorPickDialog_ViewBinding(final ColorPickDialog target, View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException, naming the field or method in the
    // message, when the id is missing from source.
    target.tvOpTips = Utils.findRequiredViewAsType(source, R.id.tv_op_tips, "field 'tvOpTips'", TextView.class);
    viewPickColor = Utils.findRequiredView(source, R.id.rb_pick_color, "method 'onRadioCheck'");
    ((CompoundButton) viewPickColor).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    viewPickImg = Utils.findRequiredView(source, R.id.rb_pick_img, "method 'onRadioCheck'");
    ((CompoundButton) viewPickImg).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPickDialog target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpTips = null;

    ((CompoundButton) viewPickColor).setOnCheckedChangeListener(null);
    viewPickColor = null;
    ((CompoundButton) viewPickImg).setOnCheckedChangeListener(null);
    viewPickImg = null;
  }
}
