/*
 * Runs the login screen: the user types a phone number and password, must tick the agreement
 * checkbox or accept the privacy dialog, then checkLogin validates the input and asks the
 * Presenter to log in with an MD5 hash of the password. The Presenter answers through the
 * Contract.View callbacks here. loginSuccess and onSetPushId close AuthPhoneLoginActivity, return
 * RESULT_OK and finish, while bindPhone opens the phone-binding screen instead. The `type` field
 * picks what checkResultSuccess does: registration through RegisterActivity with request code
 * 1001, or a third-party login whose result comes back through MobLoginListener into
 * Presenter.thirdLogin together with the stored invite code.
 */
package cn.tellazo.user.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.EventUtils;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.Md5SaltUtil;
import cn.tellazo.dklibrary.dkutil.ProtocolTxtUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIStatusBarHelper;
import cn.tellazo.dklibrary.pojo.EventInfo;
import cn.tellazo.dklibrary.widget.PrivacyAgreementDialog;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.dialog.AddInvotePersonIDDialog;
import cn.tellazo.user.thirdpartyutil.MobLoginUtil;
import cn.tellazo.user.ui.register.RegisterActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.MobSDK;

import java.security.NoSuchAlgorithmException;

/**
 * Registers this screen with ARouter under this path so other modules can open it by path.
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseActivity implements Contract.View {
    @BindView(R2.id.et_user_name)
    EditText etUserName;

    @BindView(R2.id.et_passwd)
    EditText etPasswd;

    @BindView(R2.id.bt_login)
    Button btLogin;

    @BindView(R2.id.forget_password)
    TextView forgetPassword;

    @BindView(R2.id.register)
    TextView register;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Created and attached in initComponents and detached in onDestroy; the view callbacks below
     * rely on it being attached first.
     */
    private Presenter mPresenter;

    //摇晃动画
    private Animation shakeAnimation;
    //logo消失动画
    private Animation logoDimissAnimation;
    //logo显示动画
    private Animation logoShowAnimation;


    /**
     * 0 注册
     * 1 微信
     * 2 qq
     */
    private int type = 0;
    @BindView(R2.id.iv_username)
    ImageView ivUsername;
    @BindView(R2.id.iv_password)
    ImageView ivPassword;
    @BindView(R2.id.ll_view)
    LinearLayout llView;
    /**
     * Starts third-party sign-in; its results arrive in MobLoginListener, which is registered once
     * in onCreate.
     */
    private MobLoginUtil mobLoginUtil;
    private AddInvotePersonIDDialog addInvotePersonIDDialog;
    /**
     * Kept after addTitleType so showPrivacyAgreementDialog can later tick or untick the same
     * checkbox drawn on tvAgreement.
     */
    private ProtocolTxtUtil.Builder mbBuilder;
    /**
     * Gates the login button: the checkbox callbacks and the privacy dialog set it, and onClick
     * shows the dialog while it is false.
     */
    private boolean isAgreement = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化
        MobSDK.init(this, getString(R.string.mob_appkey), getString(R.string.mob_appsecret));
        // The MobSDK setup and the listener are done before super.onCreate, so both are ready for
        // anything that call triggers.
        mobLoginUtil = new MobLoginUtil();
        mobLoginUtil.setOnMobLoginListener(new MobLoginListener());
        super.onCreate(savedInstanceState);

    }

    class MobLoginListener implements MobLoginUtil.OnMobLoginListener {

        @Override
        public void onComplete(String uid, String platform, String token, String expiresIn, String nickname, String icon, String openId) {
            // Only a QQ login passes its openId on; any other platform value sends an empty string
            // in its place.
            String openIdQQ = "qq".equals(platform) ? openId : "";
            // invoteCode is whatever checkResultSuccess last stored, and stays null if that method
            // has not run.
            mPresenter.thirdLogin(uid, platform, token, expiresIn, nickname, icon, openIdQQ,invoteCode);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The toast is posted with runOnUiThread so it is shown on the main thread even if the
            // SDK reports from another thread.
            runOnUiThread(() -> DkToastUtil.toToast( "登录失败"));
        }


        @Override
        public void onCancel(Platform platform, int i) {
            runOnUiThread(() -> DkToastUtil.toToast("取消登录"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void addTitleType() {

        // Turns tvAgreement into protocol text with a clickable link and a checkbox image, whose
        // state is mirrored into isAgreement.
        mbBuilder = ProtocolTxtUtil.getBuilder()
                .click(getResources().getString(R.string.agree_user_protocol_login), getResources().getColor(R.color.mainColor), new ProtocolTxtUtil.OnClickListener() {
                    @Override
                    public void onClick(int i) {
                        // Only link index 0 opens the law page, with type 2; any other index does
                        // nothing.
                        if (i == 0)
                            ARouter.getInstance()
                                    .build("/base/LawActivity")
                                    .withInt("type", 2)
                                    .navigation();
                    }
                }, "《示例应用——用户注册认证服务条款》")
                .checkBox(this, tvAgreement, new ProtocolTxtUtil.OnImageClickListener() {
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

    private void showPrivacyAgreementDialog() {
        // The lambda parameter `type` shadows the field and holds the dialog's answer, not the
        // login mode.
        new PrivacyAgreementDialog(this, type -> {
            // Answer 1 counts as agreement: the box is ticked and checkLogin runs at once, so the
            // user need not tap login again; any other answer unticks the box.
            if (type == 1) {
                mbBuilder.setChecked(this, true, tvAgreement);
                isAgreement = true;
                checkLogin();
            } else {
                isAgreement = false;
                mbBuilder.setChecked(this, false, tvAgreement);
            }
        }).show();
    }

    @Override
    protected void initStatusBar() {
        getWindow().setBackgroundDrawableResource(R.drawable.shape_box_repeat);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initComponents() {

        mPresenter = new Presenter();
        // Attaching before any user action makes sure Presenter callbacks have a view to report
        // to.
        mPresenter.attachView(this);

        //初始化动画
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_login_ic_shake);
        logoDimissAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_login_logo_dismiss);
        logoShowAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_login_logo_show);
        // The dialog's code goes to the server for checking, and on success the Presenter calls
        // checkResultSuccess with the same code.
        addInvotePersonIDDialog = new AddInvotePersonIDDialog(LoginActivity.this, invoteCode -> {
            mPresenter.checkCode(invoteCode);
        });
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity outside a consuming view hides the keyboard opened
        // for the phone field.
        hideSoftKeyboard(etUserName);
        return super.onTouchEvent(event);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            // Clears the Presenter's reference to this activity, so it no longer keeps the
            // destroyed screen.
            mPresenter.detachView();
        }

        //清除动画
        shakeAnimation.cancel();
        logoDimissAnimation.cancel();
        logoShowAnimation.cancel();

        // The layout listener is removed only when both the field and the listener are non-null.
        if (etUserName != null && onGlobalLayoutListener != null)
            etUserName.getRootView().getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
    }

    @SuppressLint("CheckResult")
    @OnClick({R2.id.iv_close, R2.id.bt_login, R2.id.forget_password, R2.id.register})
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            // finish() does not return early, but the id of the close icon matches none of the
            // branches below.
            finish();
        }

        if (i == R.id.bt_login) {
            if (!isAgreement) {
                // Without agreement the login stops here; accepting in the dialog continues the
                // login through checkLogin.
                showPrivacyAgreementDialog();
                return;
            }
            //用户登录
            checkLogin();

        } else if (i == R.id.forget_password) {
            //忘记密码
            ARouter.getInstance().build("/user/ForgetPasswdActivity")
                    .navigation();

        } else if (i == R.id.register) {
            //注册
            type = 0;
            // Mode 0 with an empty invite code makes checkResultSuccess open RegisterActivity.
            checkResultSuccess("");
        }
    }

    private void checkLogin() {
        // Both values are trimmed, so input of spaces only counts as empty and makes the matching
        // icon shake.
        String phone = etUserName.getText().toString().trim();
        String passwd = etPasswd.getText().toString().trim();

        //账号或密码为空时摇晃提示
        ifShake(phone, passwd);


        // The phone is checked before the password, so only the first failing rule shows a toast.
        if (!StringUtil.checkPhone(phone)) {
            DkToastUtil.toToast("请输入正确手机号码");
            return;
        }


        if (!StringUtil.checkPasswd(passwd)) {

            DkToastUtil.toToast("6-20数字、字母、符号，不允许特殊符号`'\\“ 空格等");
            return;
        }

        if (StringUtil.checkPhone(phone) && StringUtil.checkPasswd(passwd)) {

            try {
                // Only the MD5 hash from Md5SaltUtil is sent; if the platform lacks the algorithm,
                // a toast asks the user to go back and retry.
                mPresenter.login(phone, Md5SaltUtil.getMD5(passwd));
            } catch (NoSuchAlgorithmException e) {
                DkToastUtil.toToast( "请返回上一页重试");
            }


        }
    }

    /**
     * Invite code kept between checkResultSuccess and the asynchronous third-party callback that
     * sends it with thirdLogin.
     */
    private String invoteCode;

    @Override
    public void checkResultSuccess(String invoteCode) {
        // Stored before dispatch, because the third-party branch reads it later in
        // MobLoginListener.onComplete.
        this.invoteCode = invoteCode;
        switch (type) {
            case 0:
                Intent intent = new Intent(this, RegisterActivity.class);
                // Request code 1001 is matched in onActivityResult to learn whether registration
                // finished.
                startActivityForResult(intent, 1001);
                break;
            case 1:
            case 2:
                // Mode 1 starts WeChat sign-in and mode 2 starts QQ.
                mobLoginUtil.thirdLogin(type == 1 ? Wechat.NAME : QQ.NAME);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // The login screen closes only when the result Intent carries flag=true; a cancelled
            // registration or a missing Intent leaves it open.
            if (data != null)
                if (data.getBooleanExtra("flag", false)) {
                    Logger.e("注册完成");
                    ActivityManager.getAppManager().finishActivity(AuthPhoneLoginActivity.class);
                    setResult(RESULT_OK);
                    finish();
                }
        }

    }


    /**
     * 账号或密码为空时摇晃对应图标
     */
    public void ifShake(String phone, String passwd) {

        //账号密码空
        if (phone.isEmpty()) {
            // Both icons share one shake animation, so when both fields are empty they shake
            // together.
            ivUsername.startAnimation(shakeAnimation);
        }

        if (passwd.isEmpty()) {
            ivPassword.startAnimation(shakeAnimation);
        }
    }

    @Override
    public void loginSuccess() {
        EventInfo.Data data = new EventInfo.Data();
        // The timestamp is in whole seconds: 12345678 ms becomes 12345, since the long division
        // drops the remainder.
        data.setTime(System.currentTimeMillis() / 1000);
        EventUtils.retrunEventData("000003",data );

        // Closes the AuthPhoneLoginActivity tracked by ActivityManager, then reports RESULT_OK to
        // the caller before finishing, so both login screens leave together.
        ActivityManager.getAppManager().finishActivity(AuthPhoneLoginActivity.class);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Left empty because this screen never asks the Presenter for an SMS code.
     */
    @Override
    public void getSmsCodeSuccess() {

    }

    @Override
    public void bindPhone() {
        DkToastUtil.toToast("未绑定手机，请绑定手机");

        // A third-party account without a valid mobile number is sent here, and the login screen
        // finishes instead of reporting success.
        ARouter.getInstance().build("/user/BindPhoneActivity")
                .navigation();
        finish();
    }

    @Override
    public void onSetPushId() {
        // Ends the screen the same way as loginSuccess.
        ActivityManager.getAppManager().finishActivity(AuthPhoneLoginActivity.class);
        setResult(RESULT_OK);
        finish();
    }
}
