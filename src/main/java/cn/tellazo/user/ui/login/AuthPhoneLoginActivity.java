/*
 * Login screen that uses a phone number and an SMS code. onClick dispatches by view id: close and
 * back finish the screen, and the password-login link opens the LoginActivity route. Get-code asks
 * Presenter for a login code, and login runs checkLogin, or first shows a privacy dialog if the
 * terms are unchecked. Presenter replies through getSmsCodeSuccess, which starts a 60-second
 * countdown on the get-code text. It also replies through loginSuccess, which stops the countdown
 * and finishes with RESULT_OK. isAgreement follows both the checkbox built in addTitleType and the
 * dialog result.
 */
package cn.tellazo.user.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.ProtocolTxtUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIStatusBarHelper;
import cn.tellazo.dklibrary.widget.PrivacyAgreementDialog;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/user/AuthPhoneLoginActivity")
public class AuthPhoneLoginActivity extends BaseActivity implements Contract.View {

    @BindView(R2.id.et_user_name)
    EditText etUserName;
    @BindView(R2.id.et_smscode)
    EditText etSmsCode;
    @BindView(R2.id.bt_login)
    Button btLogin;

    @BindView(R2.id.get_smscode_tv)
    TextView mGetSmsCodeTV;
    @BindView(R2.id.close_iv)
    ImageView mCloseIV;
    @BindView(R2.id.password_login_tv)
    TextView mPwdLoginTV;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;


    private Subscription subscribe;
    private Presenter mPresenter;
    /**
     * Kept so the dialog result can tick or untick the same agreement checkbox.
     */
    private ProtocolTxtUtil.Builder mbBuilder;

    /**
     * Mirrors the agreement checkbox; login goes through the dialog while this is false.
     */
    private boolean isAgreement=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_phone_login;
    }

    @Override
    public void addTitleType() {
         // Builds the agreement line with the protocol title as a clickable span in the main
         // color, plus a checkbox whose callbacks set isAgreement. All of it is rendered into
         // tvAgreement.
         mbBuilder = ProtocolTxtUtil.getBuilder().click(getResources().getString(R.string.agree_user_protocol_login), getResources().getColor(R.color.mainColor), new ProtocolTxtUtil.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Only the span at position 0 navigates, opening LawActivity with type 2.
                if (position == 0)
                    ARouter.getInstance().build("/base/LawActivity")
                            .withInt("type", 2).navigation();
            }
        }, "《星河商城——用户注册认证服务条款》").checkBox(this, tvAgreement, new ProtocolTxtUtil.OnImageClickListener() {
        @Override
        public void onChecked() {
            isAgreement=true;
        }

        @Override
        public void onUnChecked() {
            isAgreement=false;
        }
    }).clickInto(tvAgreement);

    }


    @Override
    public void initData() {
        mPresenter = new Presenter();
        mPresenter.attachView(this);
        // Looks up the get-code view again by the same id the binding already uses.
        mGetSmsCodeTV = findViewById(R.id.get_smscode_tv);
    }

    @Override
    public void initComponents() {

    }

    @Override
    protected void initStatusBar() {
        getWindow().setBackgroundDrawableResource(R.drawable.shape_box_repeat);
        // The translucent status bar with light mode lets dark status icons show over the window
        // background set above.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    @OnClick({R2.id.close_iv, R2.id.back_tv, R2.id.bt_login, R2.id.password_login_tv, R2.id.get_smscode_tv})
    public void onClick(View view) {
        int i = view.getId();
        // finish does not return, so the checks below still run, but none of them match the close
        // or back ids.
        if (i == R.id.close_iv || i == R.id.back_tv) {
            finish();
        }
        if (i == R.id.bt_login) {
            // Without agreement, login waits on the dialog; accepting there ticks the box and
            // carries on with checkLogin.
            if (!isAgreement) {
                showPrivacyAgreementDialog();
                return;
            }
            checkLogin();
        } else if (i == R.id.password_login_tv) {
            ARouter.getInstance()
                    .build("/user/LoginActivity")
                    .navigation();
        } else if (i == R.id.get_smscode_tv) {
            // The trimmed number is sent without the phone check that checkLogin applies.
            mPresenter.sendSms("login", etUserName.getText().toString().trim());
        }
    }

    /**
     * Checks run in order: the phone text against checkPhone, the same text against checkPasswd,
     * then a non-empty code. The first failure shows a toast and stops; loginPhone runs only when
     * every check passes.
     */
    private void checkLogin() {
        String userName = etUserName.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        if (!StringUtil.checkPhone(userName)) {
            DkToastUtil.toToast("请输入正确手机号码");
            return;
        } else if (!StringUtil.checkPasswd(userName)) {
            DkToastUtil.toToast("6-20数字、字母、符号，不允许特殊符号`'\\“ 空格等");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            DkToastUtil.toToast("请输入短信验证码");
            return;
        }
        mPresenter.loginPhone(userName, smsCode);
    }

    private void showPrivacyAgreementDialog() {
        new PrivacyAgreementDialog(this, (result)->{
            // A result of 1 ticks the box, sets the flag and retries login; any other result
            // unticks the box and leaves login undone.
            if (result==1){
                mbBuilder.setChecked(this,true,tvAgreement);
                isAgreement=true;
                checkLogin();
            }else {
                isAgreement=false;
                mbBuilder.setChecked(this,false,tvAgreement);
            }
        }).show();
    }

    @Override
    public void getSmsCodeSuccess() {
        startTime();
    }

    @Override
    public void loginSuccess() {
        // The countdown is stopped before finishing so no more ticks touch the views.
        if (subscribe != null && !subscribe.isUnsubscribed()) subscribe.unsubscribe();
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        if (subscribe != null && !subscribe.isUnsubscribed()) subscribe.unsubscribe();
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    public void startTime() {
        // Emits 61 ticks, one per second, and shows 60 - aLong, so the display runs 60, 59, … down
        // to 0. The last tick, aLong 60, makes updateTime restore the clickable prompt. Updates
        // are observed on the main thread because they change a view.
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    updateTime(60 - aLong);
                }).subscribe();
    }

    /**
     * Positive values show the start_time countdown and make the text unclickable so no new code
     * can be requested meanwhile; 0 or below restores the prompt and clicks.
     */
    public void updateTime(Long time) {
        if (mGetSmsCodeTV != null) {
            if (time > 0) {
                mGetSmsCodeTV.setText(getString(R.string.start_time, String.valueOf(time)));
                mGetSmsCodeTV.setClickable(false);
            } else {
                mGetSmsCodeTV.setText("获取验证码");
                mGetSmsCodeTV.setClickable(true);
            }
        }
    }

    /**
     * Left empty; this screen does not act on this Contract callback, nor on bindPhone or
     * onSetPushId.
     */
    @Override
    public void checkResultSuccess(String result) {

    }

    @Override
    public void bindPhone() {

    }

    @Override
    public void onSetPushId() {

    }
}
