/*
 * Edits either the nickname or the password on one screen, chosen by the routed modify_type extra.
 * initComponents injects the extras, attaches a Presenter and wires text watchers only for the
 * chosen mode. Taps land in onViewClicked, which clears fields, toggles password masking through
 * setEdiTextState, or checks input and hands it to the Presenter. The Presenter answers through
 * changeUsernameSuccess or changePasswdSuccess, which toast and close the screen; a password
 * change also drops stored user info and opens the login route. The Presenter is detached in
 * onDestroy.
 */
package cn.tellazo.user.ui.personalinfo.updateInfo;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.CustomTitleUtils;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import crossoverone.statuslib.StatusUtil;

/**
 * 修改资料
 */
@Route(path = "/user/ModifyInfoActivity")
public class ModifyInfoActivity extends BaseActivity implements Contract.View {

    @BindView(R2.id.rl_nickname)
    RelativeLayout llNickname;

    @BindView(R2.id.et_nickname)
    EditText etNickname;

    @BindView(R2.id.et_passwd)
    EditText etPasswd;

    @BindView(R2.id.et_new_passwd)
    EditText etNewPasswd;


    /**
     * An absent extra leaves this at 0, so the screen falls back to nickname mode; any nonzero
     * value selects password mode.
     */
    @Autowired(name = "modify_type")
    int type; // 0: 修改用户名，1：修改密码;

    //获取传递过来的用户名
    @Autowired(name = "nick_name")
    String nickName;

    @BindView(R2.id.tv_right_title)
    TextView rightTitle;

    @BindView(R2.id.iv_clear_nickname)
    ImageView ivClearNickname;
    @BindView(R2.id.iv_oldpwd_clear)
    ImageView ivOldpwdClear;
    @BindView(R2.id.iv_isshow_pwd)
    ImageView ivIsshowPwd;
    @BindView(R2.id.iv_new_pwd_clear)
    ImageView ivNewPwdClear;
    @BindView(R2.id.iv_isshow_new_pwd)
    ImageView ivIsshowNewPwd;

    @BindView(R2.id.bt_save_nickname)
    Button btSaveNickname;
    @BindView(R2.id.bt_save_pwd)
    Button btSavePwd;


    /**
     * false means the fields start masked. Each setEdiTextState call reads this flag from the
     * tapped field and then flips it.
     */
    private boolean eyeOpen=false;

    /**
     * Created and attached in initComponents, so it is null before that.
     */
    private Presenter mPresenter;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void addTitleType() {
        //改变字体颜色等
        CustomTitleUtils.compat(this, getResources().getColor(cn.tellazo.dklibrary.R.color.mainColor));
    }

    @Override
    public void initComponents() {
        //设置status bar 为透明的。
        StatusUtil.setSystemStatus(this, false, false);

        // Must run before the type check below, since type and nickName are filled by this call.
        ARouter.getInstance().inject(this);

        mPresenter = new Presenter();
        // Attaching lets the Presenter call back into this view's success methods.
        mPresenter.attachView(this);

        // Only the nickname row is made visible here; the password branch sets no row visibility,
        // so the layout's defaults decide what appears.
        if (type == 0) { //修改昵称
            llNickname.setVisibility(View.VISIBLE);
            rightTitle.setText("昵称");

            etNickname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The clear icon tracks the field content, so it disappears whenever the text
                    // is emptied, including by the clear icon itself.
                    if (editable.length() > 0){
                        ivClearNickname.setVisibility(View.VISIBLE);
                    }else {
                        ivClearNickname.setVisibility(View.GONE);
                    }

                }
            });

            // Setting the text after the watcher is attached fires afterTextChanged, so a
            // passed-in nickname shows the clear icon from the start.
            etNickname.setText(nickName);
            if (!TextUtils.isEmpty(nickName)) {
                // Moves the cursor to the end of the prefilled nickname; skipped for a null or
                // empty name, where there is no text to move past.
                etNickname.setSelection(etNickname.getText().length());
            }

        } else { //修改密码
            rightTitle.setText("修改密码");

            //监听编辑框中输入的密码，如果有，显示相关的按钮
            etPasswd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The eye and clear icons for the old password appear together and hide
                    // together when the field is empty.
                    if (editable.length() > 0){
                        ivIsshowPwd.setVisibility(View.VISIBLE);
                        ivOldpwdClear.setVisibility(View.VISIBLE);
                    }else {
                        ivIsshowPwd.setVisibility(View.GONE);
                        ivOldpwdClear.setVisibility(View.GONE);
                    }

                }
            });

            etNewPasswd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0){
                        ivIsshowNewPwd.setVisibility(View.VISIBLE);
                        ivNewPwdClear.setVisibility(View.VISIBLE);
                    }else {
                        ivIsshowNewPwd.setVisibility(View.GONE);
                        ivNewPwdClear.setVisibility(View.GONE);
                    }
                }
            });

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if initComponents never ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @OnClick({R2.id.bt_save_nickname, R2.id.iv_onback, R2.id.iv_clear_nickname, R2.id.iv_oldpwd_clear, R2.id.iv_new_pwd_clear,
            R2.id.iv_isshow_pwd, R2.id.iv_isshow_new_pwd, R2.id.bt_save_pwd})
    @onSingleClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_onback) {
            finish();
        } else if (id == R.id.bt_save_nickname) { //保存修改的用户名
            // Trimmed before validation and before sending, so surrounding spaces never reach the
            // Presenter.
            String nickname = etNickname.getText().toString().trim();
            if (!StringUtil.isValid(nickname)){
                DkToastUtil.toToast("昵称不为空");
                return;
            }

            mPresenter.changeUsername(nickname);

        } else if (id == R.id.iv_clear_nickname) {
            // Clearing fires the watcher, which then hides this clear icon.
            etNickname.setText("");
        } else if (id == R.id.iv_oldpwd_clear) {
            etPasswd.setText("");
        } else if (id == R.id.iv_new_pwd_clear) {
            etNewPasswd.setText("");
        } else if (id == R.id.iv_isshow_pwd) {
            // Each eye icon toggles only its own field; both go through setEdiTextState.
            setEdiTextState(etPasswd, ivIsshowPwd);
        } else if (id == R.id.iv_isshow_new_pwd) {
            setEdiTextState(etNewPasswd, ivIsshowNewPwd);
        } else if (id == R.id.bt_save_pwd) { //保存修改的密码

            // Old and new passwords are trimmed and checked one after another; the first failure
            // toasts and returns, so the Presenter is called only when both pass
            // StringUtil.checkPasswd.
            String old_passwd = etPasswd.getText().toString().trim();
            if (!StringUtil.checkPasswd(old_passwd)){
                DkToastUtil.toToast("密码包含特殊字符");
                return;
            }

            String new_passwd = etNewPasswd.getText().toString().trim();
            if (!StringUtil.checkPasswd(new_passwd)){
                DkToastUtil.toToast("密码包含特殊字符");
                return;
            }

            mPresenter.changePasswd(old_passwd, new_passwd);

        }
    }

    private void setEdiTextState(EditText etText, ImageView imgView){
        // The flag is recomputed from the tapped field's input type on every call, so the two
        // password fields never disturb each other through the shared field. Masking with
        // TYPE_MASK_VARIATION drops the class bits. For example, TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD yields true and the field gets masked; a masked
        // field yields false and gets revealed.
        eyeOpen = (etText.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        if (eyeOpen){
            //显示为密码
            etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text; the reveal branch does the same.
            Selection.setSelection(etText.getText(), etText.getText().length());
            imgView.setImageResource(R.drawable.ic_eyes_gray);
            //切换状态
            eyeOpen = false;
        }else {
            //切换为明文
            etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Selection.setSelection(etText.getText(), etText.getText().length());
            imgView.setImageResource(R.drawable.ic_eyes_light);
            //切换状态
            eyeOpen = true;
        }
    }

    /**
     * 修改成功后
     */
    @Override
    public void changeUsernameSuccess() {
        DkToastUtil.toToast("昵称修改成功");
        finish();
    }

    @Override
    public void changePasswdSuccess() {
        DkToastUtil.toToast("密码修改成功，请重新登录");
        // Stored user info is cleared before the login route opens, so the user has to sign in
        // again with the new password.
        DKApplication.resetUserInfo();
        ARouter.getInstance().build("/user/LoginActivity").navigation();
        finish();
    }

    @Override
    public void verifyPasswdSuccess() {

    }

}
