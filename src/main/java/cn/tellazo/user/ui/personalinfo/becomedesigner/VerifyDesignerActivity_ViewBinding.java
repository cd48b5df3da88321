/*
 * Wires VerifyDesignerActivity to its layout by id. It fills the name, ID number and comment
 * fields, both ID image views, the text-count view, the certificate RecyclerView and the commit
 * button. Clicks from the two ID views and the commit button go to onViewClicked through
 * debouncing listeners. Each clickable view is also kept in a field so unbind can detach its
 * listener. Lookups are required, so a missing or wrongly typed view stops binding with an error
 * instead of leaving a null field. The single-argument constructor searches the window's decor
 * view, and unbind can run only once.
 */
package cn.tellazo.user.ui.personalinfo.becomedesigner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class VerifyDesignerActivity_ViewBinding implements Unbinder {
  private VerifyDesignerActivity target;

  /**
   * These three fields hold the front ID, back ID and commit views so that unbind can clear their
   * listeners.
   */
  private View view2131493077;

  private View view2131493078;

  private View view2131492921;

  @UiThread
  public VerifyDesignerActivity_ViewBinding(VerifyDesignerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyDesignerActivity_ViewBinding(final VerifyDesignerActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdnumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'mEtIdnumber'", EditText.class);
    // One lookup serves both the field and the listener; the description string names the field
    // and method in the error raised if the view is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_id_frontal, "field 'mIvIdFrontal' and method 'onViewClicked'");
    target.mIvIdFrontal = Utils.castView(view, R.id.iv_id_frontal, "field 'mIvIdFrontal'", ImageView.class);
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_opposite, "field 'mIvIdOpposite' and method 'onViewClicked'");
    target.mIvIdOpposite = Utils.castView(view, R.id.iv_id_opposite, "field 'mIvIdOpposite'", ImageView.class);
    view2131493078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields, count view and RecyclerView are fields only and get no click handler.
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", TextView.class);
    target.mRvUpPhotoes = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvUpPhotoes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onViewClicked'");
    target.mBtCommit = Utils.castView(view, R.id.bt_commit, "field 'mBtCommit'", Button.class);
    view2131492921 = view;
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
    VerifyDesignerActivity target = this.target;
    // Stops a second unbind here, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views once the bindings end.
    target.mEtName = null;
    target.mEtIdnumber = null;
    target.mIvIdFrontal = null;
    target.mIvIdOpposite = null;
    target.mEtComment = null;
    target.mTvTextCount = null;
    target.mRvUpPhotoes = null;
    target.mBtCommit = null;

    // Each listener is detached before its field is nulled, because the listener still refers to
    // the activity through target.
    view2131493077.setOnClickListener(null);
    view2131493077 = null;
    view2131493078.setOnClickListener(null);
    view2131493078 = null;
    view2131492921.setOnClickListener(null);
    view2131492921 = null;
  }
}
