/*
 * Third step: takes a password for the mobile and code stored in the arguments and passes all
 * three to the host activity, which must implement RegOrForgetPwdOrUpdateNumStepCall. The eye icon
 * toggles the input between hidden and visible password, with eyeOpen tracking the current state.
 */
package cn.tellazo.user.ui.common;

import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.user.R;

public class RegisterFragment3 extends RegisterFragment {
    @BindView(R.id.et_input_pwd)
    EditText mEtInputPwd;
    @BindView(R.id.iv_isshow_pwd)
    ImageView mIvIsshowPwd;
    @BindView(R.id.tv_next_step)
    TextView mBtNextStep;

    private String mMobile;
    private String mCode;


    /**
     * Starts false, matching the hidden input type; flipped on each eye tap.
     */
    private boolean eyeOpen = false;
    private RegOrForgetPwdOrUpdateNumStepCall mDelegate;

    /**
     * Unlike step two, the bundle is always set as the arguments, even when it is null, and is
     * read later in init.
     */
    public static RegisterFragment newInstance(Bundle bundle) {
        RegisterFragment fragment = new RegisterFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        if (!(getActivity() instanceof RegOrForgetPwdOrUpdateNumStepCall)) {
            throw new IllegalArgumentException("Activity must implements StepOne");
        }
        mDelegate = (RegOrForgetPwdOrUpdateNumStepCall) getActivity();
        Bundle arguments = getArguments();
        // Without arguments, mobile and code stay null and reach toInputPwd as null.
        if (arguments != null) {
            mMobile = arguments.getString("mobile");
            mCode = arguments.getString("code");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_3;
    }


    @OnClick({R.id.tv_next_step, R.id.iv_isshow_pwd})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next_step) {
            // The password is passed exactly as typed.
            mDelegate.toInputPwd(mMobile, mCode, mEtInputPwd.getText().toString());
        } else if (view.getId() == R.id.iv_isshow_pwd) {
            if (eyeOpen) {
                // In both branches the selection is then set to the text length, which puts the
                // cursor after the last character.
                mEtInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mIvIsshowPwd.setImageResource(R.mipmap.ic_login_eye_normal);
                Selection.setSelection(mEtInputPwd.getText(), mEtInputPwd.getText().length());
                eyeOpen = false;
            } else {
                // 显示密码,眼睛睁开
                mEtInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mIvIsshowPwd.setImageResource(R.mipmap.ic_login_eye_pressed);
                Selection.setSelection(mEtInputPwd.getText(), mEtInputPwd.getText().length());
                eyeOpen = true;
            }
        }
    }

}
