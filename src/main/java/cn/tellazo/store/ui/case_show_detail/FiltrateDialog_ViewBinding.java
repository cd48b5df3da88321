/*
 * Binds a FiltrateDialog's views to its fields, sends taps on the reset and complete views to its
 * handlers, and undoes all of this on unbind. The one-argument constructor searches under the
 * dialog window's decor view. The two-argument constructor does the lookups and keeps each
 * clickable view in a field, so that unbind can detach its listener later. unbind works once only;
 * a second call throws.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.store.R;

public class FiltrateDialog_ViewBinding implements Unbinder {
  private FiltrateDialog target;

  private View view2131493505;

  private View view2131493428;

  @UiThread
  public FiltrateDialog_ViewBinding(FiltrateDialog target) {
    // The decor view is the root of the whole window, so every id looked up below must exist
    // somewhere in the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltrateDialog_ViewBinding(final FiltrateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'mRvOptions'", RecyclerView.class);
    target.mEdWidthMin = Utils.findRequiredViewAsType(source, R.id.ed_width_min, "field 'mEdWidthMin'", EditText.class);
    target.mEdWidthMax = Utils.findRequiredViewAsType(source, R.id.ed_width_max, "field 'mEdWidthMax'", EditText.class);
    target.mTvWithDesc = Utils.findRequiredViewAsType(source, R.id.tv_with_desc, "field 'mTvWithDesc'", TextView.class);
    target.mEdHeightMin = Utils.findRequiredViewAsType(source, R.id.ed_height_min, "field 'mEdHeightMin'", EditText.class);
    target.mEdHeightMax = Utils.findRequiredViewAsType(source, R.id.ed_height_max, "field 'mEdHeightMax'", EditText.class);
    target.mTvHeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_height_desc, "field 'mTvHeightDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onMTvResetClicked'");
    // Kept so unbind can remove the listener from this exact view.
    view2131493505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onMTvCompleteClicked'");
    view2131493428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCompleteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateDialog target = this.target;
    // target is cleared before anything else, so a repeated unbind stops at this check instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOptions = null;
    target.mEdWidthMin = null;
    target.mEdWidthMax = null;
    target.mTvWithDesc = null;
    target.mEdHeightMin = null;
    target.mEdHeightMax = null;
    target.mTvHeightDesc = null;

    // Removing the listeners drops the anonymous classes that reference the dialog from the views.
    view2131493505.setOnClickListener(null);
    view2131493505 = null;
    view2131493428.setOnClickListener(null);
    view2131493428 = null;
  }
}
