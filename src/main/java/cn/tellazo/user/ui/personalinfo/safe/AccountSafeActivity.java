/*
 * Lets the signed-in user close their account after agreeing to the rules and confirming with an
 * SMS code. addTitleType reads the mobile number and builds both the confirm dialog and the
 * agreement checkbox. The confirm button checks agreement, then either requests an SMS or reopens
 * the dialog. A successful SMS request shows the dialog and starts a countdown that drives the
 * dialog's code button. The dialog's confirm calls logOffAccount, which on success clears user
 * info, posts a logout event and closes all other activities. onDestroy stops the countdown.
 */
package cn.tellazo.user.ui.personalinfo.safe;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_LogOut;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.ProtocolTxtUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.api.UserServiceFactory;
import cn.jpush.android.api.JPushInterface;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSafeActivity extends BaseActivity implements BaseView {

    /**
     * Created once in addTitleType. The button handler, sendSms and the countdown all use it.
     */
    private AccountSafeConfirmDialog mbSafeConfirmDialog;
    /**
     * Set only when logged in with user info present. Otherwise it stays null and is passed on as
     * null to the dialog and to sendSms.
     */
    private String         mobile;

    /**
     * Toggled by the agreement checkbox. onBtnClick refuses to continue while it is false.
     */
    private boolean isAgreement = false;

    @BindView(R2.id.btn_confirm)
    Button   confirmBtn;
    @BindView(R2.id.tv_rule)
    TextView tvRule;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;

    private ProtocolTxtUtil.Builder mbBuilder;
    /**
     * Holds the countdown from startTime so onDestroy can stop it.
     */
    private Subscription            subscribe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void addTitleType() {

        // When user info is missing, the activity toasts and finishes, but the rest of this method
        // still runs. The dialog is then built with a null mobile.
        if (DKApplication.isLogin()) {
            User user = (User) DKApplication.getUserInfo();
            if (user != null) {
                mobile = user.getMobile();
            } else {
                DkToastUtil.toToast("用户信息错误");
                finish();
            }
        }
        // The null check keeps a single dialog if this method runs again.
        if (mbSafeConfirmDialog == null) {
            mbSafeConfirmDialog = new AccountSafeConfirmDialog(mContext, mobile,
                    new AccountSafeConfirmDialog.OnConfirmListener() {

                        @Override
                        public void onConfirmClick(String sms_code) {
                            logOffAccount(sms_code);
                        }


                        @Override
                        public void onGetSmsCodeClick() {
                            sendSms();
                        }
                    });
        }
        addTextTitle("注销账号");
        // The rule text's click callback is empty. Only the checkbox callbacks change isAgreement.
        this.mbBuilder = ProtocolTxtUtil.getBuilder()
                .click(getResources().getString(R.string.agree_cancellation_rule),
                        getResources().getColor(R.color.mainColor),
                        new ProtocolTxtUtil.OnClickListener() {
                            @Override
                            public void onClick(int index) {
                            }


                        }, " ")
                .checkBox(this, tvAgreement,
                        new ProtocolTxtUtil.OnImageClickListener() {
                            @Override
                            public void onChecked() {
                                isAgreement = true;
                            }


                            @Override
                            public void onUnChecked() {
                                isAgreement = false;
                            }
                        })
                .clickInto(tvAgreement);

    }

    private void logOffAccount(String sms_code) {
        // Sends the typed code. DialogShowFunc shows loading for this activity, and the request is
        // tied to its lifecycle.
        UserServiceFactory.logOff(sms_code, this)
        .map(new HttpResultFunc2())
        .compose(new DialogShowFunc<>(AccountSafeActivity.this))
        .compose(bindToLifecycle())
        .subscribe(new RxSubscriber<BaseResponseBody>() {
            @Override
            public void _next(BaseResponseBody baseResponseBody) {
                DkToastUtil.toToast(baseResponseBody.message);
                //解绑极光
                JPushInterface.setAlias(mContext, 103, "0");
                //清空用户信息
                DKApplication.resetUserInfo();
                //退出登录
                AppBus.getInstance().post(new E_LogOut());
                ActivityManager.getAppManager().finishAllWithoutTopActivity();
            }


            @Override
            public void _error(Throwable e) {
                DkToastUtil.toToast("注销账号失败," + e.getMessage());
            }
        });
    }


    @Override
    public void initComponents() {
        tvRule.setText(Html.fromHtml(getString(R.string.cancellation_rule)));
    }

    @Override
    public void initData() {

    }

    @OnClick({R2.id.btn_confirm, R2.id.btn_cancle})
    public void onBtnClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (!isAgreement) {
                DkToastUtil.toToast("尚未同意《帐号注销协议》");
                return;
            }
            // The dialog's code button is clickable before any countdown and again once a
            // countdown reaches 0. In that state a fresh SMS is requested; while counting down,
            // the dialog is just reopened.
            if (mbSafeConfirmDialog.isClickable()) {
                sendSms();
            } else {
                mbSafeConfirmDialog.show();
            }


        } else if (id == R.id.btn_cancle) {
            finish();
        }
    }

    private void sendSms() {
        // Only on success does the dialog open and a countdown start. A failed request leaves the
        // code button as it was.
        UserServiceFactory.sendSms("user_auth", this.mobile)
                .map(new HttpResultFunc2())
                .compose(new DialogShowFunc<>(this))
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        DkToastUtil.toToast(baseResponseBody.message);
                        mbSafeConfirmDialog.show();
                        startTime();
                    }


                    @Override
                    public void _error(Throwable e) {
                        DkToastUtil.toToast("获取验证码失败");
                    }
                });

    }

    public void startTime() {
        AccountSafeActivity safeActivity = this;
        // interval emits 0, 1, 2… one second apart, starting at once. take(61) stops after 60, so
        // updateTime receives 60 down to 0, and the final 0 re-enables the code button.
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (null != safeActivity.mbSafeConfirmDialog) {
                        safeActivity.mbSafeConfirmDialog.updateTime(60 - aLong);
                    }

                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating the dialog after the screen is gone.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        super.onDestroy();
    }
}
