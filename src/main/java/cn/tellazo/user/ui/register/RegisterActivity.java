/*
 * Runs a three-step phone registration inside one container: step one requests an SMS code, step
 * two checks the code and step three sets a password. The step callbacks toSendSms, toCalidateCode
 * and toInputPwd pass the work to the presenter with the "reg" type. The presenter's results,
 * sendSmsResult, validateCodeResult and success, move the flow forward through setFragment and
 * carry the mobile number and code in fragment arguments. The fragment back stack, the title and
 * the StepView are kept in step with each other, and final success ends the activity with a
 * RESULT_OK intent. A 60-second countdown started by startTime feeds the step-two fragment until
 * onDestroy stops it.
 */
package cn.tellazo.user.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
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
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/user/RegisterActivity")
public class RegisterActivity extends BaseActivity implements Contact.View,RegOrForgetPwdOrUpdateNumStepCall {

    @BindView(cn.tellazo.user.R.id.contatianer)
    FrameLayout contatianer;
    /**
     * ARouter fills this from the "data" extra when initComponents calls inject. It starts as an
     * empty string and goes to the presenter as the last argument of register.
     */
    @Autowired(name = "data")
    String invoteCode = "";
    @BindView(cn.tellazo.user.R.id.mStep)
    StepView mStep;

    /**
     * Caches step fragments by index, but only the step-one instance is ever reused, because
     * setFragment rebuilds steps two and three on every call.
     */
    SparseArray<RegisterFragment> mSparseFragment = new SparseArray<>();
    /**
     * Shared by setFragment and onBackPressed. Each step shown adds one back-stack entry, so the
     * entry count also works as the current step number.
     */
    FragmentManager fm = getSupportFragmentManager();

    private Contact.Presenter mPresenter;
    /**
     * Holds the latest step-two fragment so countdown ticks from startTime reach the instance that
     * is on screen.
     */
    private RegisterFragment2 fragmt;
    /**
     * The agreement checkbox state is kept here rather than in a fragment, so it survives the
     * fragment replacements.
     */
    boolean agreement = false;
    private Subscription subscribe;
    @Override
    public int getLayoutId() {
        return cn.tellazo.user.R.layout.activity_register;
    }

    @Override
    public void addTitleType() {
        setTitleType(true, 1);
    }

    /**
     * Builds the title from the 1-based step, e.g. index 2 gives "注册(2/3)". When flag is true it
     * adds the title view the first time; when false it rewrites the existing text.
     */
    private void setTitleType(boolean flag,int index) {
        String title = "注册(" + index + "/3)";
        if(flag){
            addTextTitle(title);
        }else{
            resetTitleText(title);
        }
    }

    @Override
    public void initData() {
        setFragment(0,null);
        // Posting waits to set up the StepView until the view is attached and laid out, then marks
        // step 1.
        mStep.post(() -> {
            mStep.setStepList(mStep.mockData());
            mStep.setStep(1);
        });
    }

    /**
     * Index 0 to 2 selects a step fragment and index 3 ends the flow; any other index throws. Each
     * step shown replaces the container and is pushed onto the back stack under its index.
     */
    private void setFragment(int index, Bundle bundle) {
        RegisterFragment fragment = mSparseFragment.get(index);
        if (fragment == null) {
            switch (index) {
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
                    // Step 3 is not a screen: it returns flag=true to the caller and finishes, and
                    // it returns before anything is cached or committed.
                    Intent intent = new Intent();
                    intent.putExtra("flag",true);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                    return;
                default:
                    throw new IllegalArgumentException("can't use name to access to fragment.");
            }
            mSparseFragment.append(index, fragment);
        }
        // Steps 2 and 3 always get a fresh fragment carrying the new arguments
        switch (index) {
            case 1:
                fragment = RegisterFragment2.newInstance(bundle);
                fragmt = (RegisterFragment2) fragment;
                break;
            case 2:
                fragment = RegisterFragment3.newInstance(bundle);
                break;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(cn.tellazo.user.R.id.contatianer, fragment);
        // onBackPressed uses the back-stack entry count built here to work out the current step.
        transaction.addToBackStack(String.valueOf(index));
        transaction.commit();
    }


    @Override
    public void initComponents() {
        // Injection must run before toInputPwd reads invoteCode, and the presenter must be
        // attached before any step callback forwards to it.
        ARouter.getInstance().inject(this);
        mPresenter = new Presenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        int backStackEntryCount = fm.getBackStackEntryCount();
        // With two entries, the pop returns to step 1 and the title and StepView are set to 1.
        // With one entry, or with three (the password step), the whole activity finishes instead
        // of going back.
        if (backStackEntryCount > 1 && backStackEntryCount != 3) {
            super.onBackPressed();
            setTitleType(false, backStackEntryCount-1);
            mStep.setStep(backStackEntryCount-1);
        } else {
            finish();
        }
    }

    @Override
    @onSingleClick
    public void onClick(View v) {
        // Only the title-bar back icon is handled, and it follows the same path as the hardware
        // back key.
        if (v.getId() == cn.tellazo.user.R.id.iv_onback) {
            onBackPressed();
        }
    }

    @Override
    public void sendSmsResult(String msg, String mobile) {
        DkToastUtil.toToast(msg);
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        // The mobile number travels to step two in the fragment arguments.
        setFragment(1, bundle);
        setTitleType(false, 2);
        mStep.setStep(2);
    }

    @Override
    public void validateCodeResult(String msg, String mobile, String code) {
        DkToastUtil.toToast(msg);
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("code",code);
        // Step three receives both the mobile number and the checked code so that register can
        // send them with the password.
        setFragment(2, bundle);
        setTitleType(false, 3);
        mStep.setStep(3);
    }

    @Override
    public void success(String msg) {
        DkToastUtil.toToast(msg);
        // Index 3 makes setFragment set the result and finish.
        setFragment(3,null);
    }

    @Override
    public void error(Throwable e) {
        // Failures only show a toast; the current step stays on screen so the user can retry.
        DkToastUtil.throwableToast(e);
    }

    @Override
    public boolean getAgreement() {
        return agreement;
    }

    @Override
    public void setAgreement(boolean flags) {
        this.agreement = flags;
    }

    @Override
    public void toSendSms(String mobile) {
        mPresenter.sendSms("reg",mobile);
    }

    @Override
    public void toCalidateCode(String mobile,String code) {
        mPresenter.validateCode("reg",mobile,code);
    }

    @Override
    public void toInputPwd(String mobile, String pwd, String code) {
        mPresenter.register(mobile, pwd, code,invoteCode);
    }

    @Override
    public void startTime() {
         // Emits 0, 1, 2 and so on every second on the computation scheduler. take(61) keeps 0
         // through 60, so the fragment shows 60 down to 0; for example, tick 15 shows 45.
         // observeOn moves each update to the main thread before it touches the view.
         subscribe = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .take(60+1)
                 .observeOn(AndroidSchedulers.mainThread())
                 .doOnNext(aLong -> {
                     if (fragmt!=null){
                         fragmt.updateTime(60-aLong);
                     }
                 }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter and stopping the countdown keep late results and ticks from
        // reaching a destroyed activity and its fragment.
        if (mPresenter!=null){
            mPresenter.detachView();
        }
        if (subscribe!=null){
            if (!subscribe.isUnsubscribed()){
                subscribe.unsubscribe();
            }
        }
    }
}
