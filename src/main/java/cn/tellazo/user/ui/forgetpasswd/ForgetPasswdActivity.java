/*
 * Runs a three-step password reset: enter the phone, enter the SMS code, then enter the new
 * password. Each step is a fragment in one container, with a matching "(n/3)" title and StepView
 * step. toSendSms, toCalidateCode and toInputPwd forward to Presenter. Presenter answers through
 * sendSmsResult, validateCodeResult, success or error, and each success swaps in the next fragment
 * with the data gathered so far in a Bundle. mOffset records the step on screen so the startTime
 * countdown only updates the code fragment while it is shown. onDestroy detaches the presenter and
 * stops the countdown.
 */
package cn.tellazo.user.ui.forgetpasswd;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.ui.common.Contact;
import cn.tellazo.user.ui.common.Presenter;
import cn.tellazo.user.ui.common.RegOrForgetPwdOrUpdateNumStepCall;
import cn.tellazo.user.ui.common.RegisterFragment;
import cn.tellazo.user.ui.common.RegisterFragment1;
import cn.tellazo.user.ui.common.RegisterFragment2;
import cn.tellazo.user.ui.common.RegisterFragment3;
import cn.tellazo.user.widget.StepView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.symemex.design.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/user/ForgetPasswdActivity")
public class ForgetPasswdActivity extends BaseActivity implements Contact.View, RegOrForgetPwdOrUpdateNumStepCall {

  SparseArray<RegisterFragment> mSparseFragment = new SparseArray<>();
  FragmentManager fm = getSupportFragmentManager();
  @BindView(R.id.contatianer)
  FrameLayout contatianer;
  @BindView(cn.tellazo.user.R.id.mStep)
  StepView mStep;

  /**
   * Defaults to false; read and written only through getAgreement and setAgreement.
   */
  boolean agreement = false;

  private Presenter mPresenter;
  /**
   * Holds the code-entry fragment so countdown ticks can reach it; replaced each time index 1 is
   * shown.
   */
  private RegisterFragment2 fragmt;
  private Subscription subscribe;
  /**
   * Index of the last step shown by setFragment: 0 is phone, 1 is code, 2 is password.
   */
  private int mOffset = 0;

  @Override
  public int getLayoutId() {
    return cn.tellazo.user.R.layout.activity_forget_passwd;
  }

  @Override
  public void addTitleType() {
    setTitleType(true, 1);
  }

  /**
   * true adds the title view and is used once, from addTitleType; false rewrites the existing
   * title text on each step change.
   */
  private void setTitleType(boolean addOrReset, int currStep) {
    if (addOrReset) {
      addTextTitle("忘记密码(" + currStep + "/3)");
    } else {
      resetTitleText("忘记密码(" + currStep + "/3)");
    }
  }


  @Override
  public void initData() {
    setFragment(0, null);
    // Deferred with post so it runs on a later pass of the UI thread's message queue instead of
    // inside initData.
    mStep.post(() -> {
      mStep.setStepList(mStep.mockData());
      mStep.setStep(1);
    });
  }

  /**
   * Maps a step index to its fragment. 0 is phone entry, 1 is code entry with the bundle, and 2 is
   * password entry with the bundle. 3 finishes the activity instead of showing a fragment, and any
   * other value throws. Each fragment that is shown replaces the container content and is pushed
   * onto the back stack under its index.
   */
  private void setFragment(int position, Bundle bundle) {
    RegisterFragment fragment = null;
    switch (position) {
      case 0:
        fragment = new RegisterFragment1();
        break;
      case 1:
        fragment = RegisterFragment2.newInstance(bundle);
        fragmt = (RegisterFragment2) fragment;
        break;
      case 2:
        fragment = RegisterFragment3.newInstance(bundle);
        break;
      case 3:
        this.finish();
        return;
      default:
        throw new IllegalArgumentException("can't use name to access to fragment.");
    }
    switch (position) {
      case 1:
        fragment = RegisterFragment2.newInstance(bundle);
        fragmt = (RegisterFragment2) fragment;
        break;
      case 2:
        fragment = RegisterFragment3.newInstance(bundle);
        break;
    }
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(cn.tellazo.user.R.id.contatianer, fragment);
    // One back-stack entry per step, so the entry count equals the number of steps shown so far;
    // onBackPressed relies on this.
    ft.addToBackStack(String.valueOf(position));
    ft.commit();
    mOffset = position;
  }

  @Override
  public void initComponents() {
    mPresenter = new Presenter();
    mPresenter.attachView(this);
  }

  @Override
  public void onBackPressed() {
    // With 2 entries, back pops to the phone step, and entryCount - 1 = 1 gives title "(1/3)" and
    // StepView step 1. With 1 entry, or 3 entries (password step), the activity finishes instead
    // of going back.
    int entryCount = getSupportFragmentManager().getBackStackEntryCount();
    if (entryCount > 1 && entryCount != 3) {
      super.onBackPressed();
      setTitleType(false, entryCount - 1);
      mStep.setStep(entryCount - 1);
    } else {
      this.finish();
    }
  }

  @Override
  public void sendSmsResult(String msg, String phoneNum) {
    DkToastUtil.toToast(msg);
    Bundle bundle = new Bundle();
    bundle.putString("mobile", phoneNum);
    setFragment(1, bundle);
    setTitleType(false, 2);
    mStep.setStep(2);
  }


  @Override
  public void validateCodeResult(String msg, String phone, String smsCode) {
    DkToastUtil.toToast(msg);
    Bundle bundle = new Bundle();
    bundle.putString("mobile", phone);
    bundle.putString("code", smsCode);
    setFragment(2, bundle);
    setTitleType(false, 3);
    mStep.setStep(3);
  }

  @Override
  public void success(String msg) {
    DkToastUtil.toToast(msg);
    // Index 3 finishes the activity, which ends the flow after the reset.
    setFragment(3, null);
  }

  @Override
  public void error(Throwable throwable) {
    DkToastUtil.throwableToast(throwable);
  }

  @Override
  public boolean getAgreement() {
    return agreement;
  }

  @Override
  public void setAgreement(boolean agreement) {
    this.agreement = agreement;
  }

  @Override
  public void toSendSms(String phoneNum) {
    // The phone-login screen makes the same presenter call with "login" as the first argument.
    mPresenter.sendSms("pass", phoneNum);
  }

  @Override
  public void toCalidateCode(String phoneNum, String smsCode) {
    mPresenter.validateCode("pass", phoneNum, smsCode);
  }

  @Override
  public void toInputPwd(String phoneNum, String smsCode, String newPwd) {
    mPresenter.resetPassword(phoneNum, smsCode, newPwd);
  }

  @Override
  public void startTime() {
    // Emits 0 through 60, one value per second, on the computation scheduler, for 61 ticks in all.
    // Each tick shows 60 - aLong, so the display counts down from 60 to 0. Ticks are observed on
    // the main thread because they touch views. A tick is forwarded only while step 1 is shown;
    // ticks while another step is on screen are dropped, but the timer keeps running.
    subscribe = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
        .take(61)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(aLong -> {
          if (mOffset == 1 && fragmt != null) {
            fragmt.updateTime(60 - aLong);
          }
        }).subscribe();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    // Stops the ticks after destroy so none reach a fragment that is gone.
    if (subscribe != null && !subscribe.isUnsubscribed()) {
      subscribe.unsubscribe();
    }
  }
}
