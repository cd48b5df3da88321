/*
 * Connects ResumeActivity's annotated fields and click handlers to the views under a given root.
 * The constructor looks up each id once, casts it when a field needs it, and keeps every clickable
 * view in a field named after its id. It then sets a DebouncingOnClickListener on that view, which
 * calls the matching activity method. unbind() clears the activity fields and removes those
 * listeners. Construct it only after the activity's layout is set, because the lookups run at once
 * and findRequiredView throws when an id is absent.
 */
package cn.tellazo.user.ui.personalinfo.setting.join_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.user.R;

public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); the null check there uses it to detect a second call.
   */
  private ResumeActivity target;

  /**
   * There are eight such fields, one per view with a listener, kept only so unbind() can detach
   * each listener.
   */
  private View view2131493425;

  private View view2131493106;

  private View view2131493448;

  private View view2131493098;

  private View view2131493383;

  private View view2131493055;

  private View view2131493168;

  private View view2131493430;

  @UiThread
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    // The decor view is used as the search root, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    // This call looks up the view and casts it to EditText in one step; the quoted text names the
    // field in the error it raises.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The description names both the field and the handler because this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_school_record, "field 'mTvSchoolRecord' and method 'onMTvSchoolRecordClicked'");
    target.mTvSchoolRecord = Utils.castView(view, R.id.tv_school_record, "field 'mTvSchoolRecord'", TextView.class);
    view2131493425 = view;
    // The debouncing listener filters rapid repeated clicks before it forwards a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSchoolRecordClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_year, "field 'mTvWorkYear' and method 'onMTvWorkYearClicked'");
    target.mTvWorkYear = Utils.castView(view, R.id.tv_work_year, "field 'mTvWorkYear'", TextView.class);
    view2131493448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvWorkYearClicked(p0);
      }
    });
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onMTvCityClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view2131493383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCityClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_photo, "field 'mLlUploadPhoto' and method 'onMLlUploadPhotoClicked'");
    target.mLlUploadPhoto = Utils.castView(view, R.id.ll_upload_photo, "field 'mLlUploadPhoto'", LinearLayout.class);
    view2131493168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlUploadPhotoClicked(p0);
      }
    });
    // The icon has no field, only a handler, so it is found but never cast. It shares
    // onMTvSchoolRecordClicked with the text view bound above.
    view = Utils.findRequiredView(source, R.id.iv_school_record, "method 'onMTvSchoolRecordClicked'");
    view2131493098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSchoolRecordClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work_year, "method 'onMTvWorkYearClicked'");
    view2131493106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvWorkYearClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_city, "method 'onMTvCityClicked'");
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCityClicked(p0);
      }
    });
    // The submit handler takes no parameter, so p0 is dropped.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onMTvSubmitClicked'");
    view2131493430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the activity.
    ResumeActivity target = this.target;
    // A second unbind() finds target null and throws here instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mEtName = null;
    target.mTvSchoolRecord = null;
    target.mTvWorkYear = null;
    target.mEtPhoneNumber = null;
    target.mEtEmail = null;
    target.mTvCity = null;
    target.mLlUploadPhoto = null;

    // Every view field was assigned in the constructor, so none is null here. Removing the
    // listener stops the view from calling back into the activity.
    view2131493425.setOnClickListener(null);
    view2131493425 = null;
    view2131493448.setOnClickListener(null);
    view2131493448 = null;
    view2131493383.setOnClickListener(null);
    view2131493383 = null;
    view2131493168.setOnClickListener(null);
    view2131493168 = null;
    view2131493098.setOnClickListener(null);
    view2131493098 = null;
    view2131493106.setOnClickListener(null);
    view2131493106 = null;
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493430.setOnClickListener(null);
    view2131493430 = null;
  }
}
