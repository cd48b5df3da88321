/*
 * Runs a three-step phone-binding flow, swapping RegisterFragment1, 2 and 3 into one container and
 * keeping the StepView and the "(n/3)" title in step. The step callbacks toSendSms, toCalidateCode
 * and toInputPwd forward to the presenter. sendSmsResult, validateCodeResult and success then each
 * move to the next offset and carry the data gathered so far in a Bundle. mOffset records the
 * visible step, and fragmt keeps the step-two fragment so the RxJava countdown from startTime can
 * update it. onDestroy detaches the presenter and stops the countdown.
 */
package cn.tellazo.user.ui.bindphone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R2;
import cn.tellazo.user.ui.common.Contact;
import cn.tellazo.user.ui.common.Presenter;
import cn.tellazo.user.ui.common.RegOrForgetPwdOrUpdateNumStepCall;
import cn.tellazo.user.ui.common.RegisterFragment;
import cn.tellazo.user.ui.common.RegisterFragment1;
import cn.tellazo.user.ui.common.RegisterFragment2;
import cn.tellazo.user.ui.common.RegisterFragment3;
import cn.tellazo.user.widget.StepView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Route(path = "/user/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity implements Contact.View , RegOrForgetPwdOrUpdateNumStepCall {

    @BindView(R2.id.mStep)
    StepView mStep;

    @BindView(R2.id.contatianer)
    FrameLayout contatianer;

    FragmentManager fm = getSupportFragmentManager();

    /**
     * Kept in the activity so it outlives fragment swaps; fragments read and write it through
     * getAgreement and setAgreement.
     */
    boolean agreement=false;
    /**
     * Offset of the fragment last shown, 0, 1 or 2; offset 3 finishes the activity without
     * updating it.
     */
    private int mOffset = 0;

    private Contact.Presenter mPresenter;

    private Subscription subscribe;

    /**
     * Set whenever step two is created and never cleared, so the countdown checks mOffset == 1
     * before using it.
     */
    private RegisterFragment2 fragmt;

    @Override
    public int getLayoutId() {
        return cn.tellazo.user.R.layout.activity_bind_phone;
    }

    @Override
    public void addTitleType() {
        setTitleType(true, 1);
    }

    /**
     * The first call (addTitle true) adds the title; later calls only change its text, e.g. step 2
     * shows "(2/3)".
     */
    private void setTitleType(boolean addTitle, int step) {

        if (addTitle) {
            addTextTitle("绑定手机(" + step + "/3)");
        } else {
            resetTitleText("绑定手机(" + step + "/3)");
        }
    }

    @Override
    public void initData() {
        setFragment(0, null);
        mStep.post(() -> {
            mStep.setStepList(mStep.mockData());
            mStep.setStep( 1);
        });
    }

    private void setFragment(int offset, @Nullable Bundle bundle) {
        RegisterFragment targetFragment;
        // Offsets 1 and 2 take the Bundle from the previous step; offset 3 means the flow is done
        // and closes the activity without touching the back stack; any other offset throws.
        switch (offset) {

            case 0:
                targetFragment = new RegisterFragment1();
                break;
            case 1:
                targetFragment = RegisterFragment2.newInstance(bundle);
                fragmt = (RegisterFragment2)targetFragment;
                break;
            case 2:
                targetFragment = RegisterFragment3.newInstance(bundle);
                break;
            case 3:
                finish();
                return;
            default:
                throw new IllegalArgumentException("can't use name to access to fragment.");
        }

        switch (offset) {
            case 1:
                targetFragment = RegisterFragment2.newInstance(bundle);
                fragmt = (RegisterFragment2) targetFragment;

                break;
            case 2:
                targetFragment = RegisterFragment3.newInstance(bundle);
                break;
        }
        final FragmentTransaction ft = fm.beginTransaction();
        ft.replace(cn.tellazo.user.R.id.contatianer,targetFragment);
        // Each forward step adds one entry, so after a normal walk the count is 1 on step one, 2
        // on step two and 3 on step three, which onBackPressed relies on.
        ft.addToBackStack(String.valueOf(offset));
        ft.commit();
        mOffset = offset;
    }

    @Override
    public void initComponents() {
        mPresenter = new Presenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        int count = fm.getBackStackEntryCount();
        // Example: count 2 (step two) pops back to step one and sets title and StepView to 1;
        // count 1 or 3 finishes the activity instead of popping.
        if (count > 1&&count!=3) {
            super.onBackPressed();
            setTitleType(false, count - 1);

            mStep.setStep( count-1);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the back arrow is handled, and it goes through the same step-aware logic as the
        // system back key.
        if (i == cn.tellazo.user.R.id.iv_onback) {
            onBackPressed();

        }
    }

    @Override
    public void sendSmsResult(String message,String mobile) {

        DkToastUtil.toToast(message);
        // Step two receives the mobile number so the code check can send it along.
        Bundle b = new Bundle();
        b.putString("mobile", mobile);
        setFragment(1, b);
        setTitleType(false, 2);

        mStep.setStep( 2);

    }

    @Override
    public void validateCodeResult(String msg,String mobile,String code) {
        DkToastUtil.toToast(msg);
        // Step three receives both the mobile and the checked code, which toInputPwd later passes
        // to bind with the password.
        Bundle b = new Bundle();
        b.putString("mobile", mobile);
        b.putString("code", code);
        setFragment(2, b);
        setTitleType(false, 3);
        mStep.setStep( 3);
    }

    @Override
    public void success(String msg) {

        DkToastUtil.toToast(msg);
        // Offset 3 closes the activity.
        setFragment(3,null);
    }

    @Override
    public void error(Throwable t) {
        DkToastUtil.throwableToast(t);

    }

    @Override
    public boolean getAgreement() {
        return agreement;
    }

    @Override
    public void setAgreement(boolean un) {
        agreement=un;
    }

    @Override
    public void toSendSms(String mobile) {
        // Tags the request with the same "bind" scene string that toCalidateCode uses.
        mPresenter.sendSms("bind",mobile);
    }

    @Override
    public void toCalidateCode(String mobile,String code) {
        mPresenter.validateCode("bind",mobile,code);
    }

    @Override
    public void toInputPwd(String mobile, String code, String pwd) {
        mPresenter.bind(mobile,code,pwd);
    }

    @Override
    public void startTime() {
        BindPhoneActivity context = this;
        // 60-second countdown shown on the code-verification step
        subscribe = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long integer) {


                        // interval plus take(61) emits 0 to 60 on the main thread, so the fragment
                        // sees 60 down to 0; while step two is not showing, ticks are ignored but
                        // the timer keeps running.
                        if (context.mOffset == 1&&context.fragmt!=null) {
                            context.fragmt.updateTime(60 - integer);
                        }
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either field can still be null if the activity ends before initComponents or startTime
        // has run.
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        if(subscribe!=null&&!subscribe.isUnsubscribed()){

            subscribe.unsubscribe();
        }
    }
}
