/*
 * Second step: shows the phone number from the arguments, takes the SMS code and shows a 60-second
 * resend countdown whose ticks arrive through updateTime from the host activity. The next button
 * follows the same 4-character rule as step one and forwards the phone and code to the activity;
 * the resend button forwards the phone for a new SMS. mMobile is static, so it is shared by every
 * instance and overwritten by newInstance, init and onResume.
 */
package cn.tellazo.user.ui.common;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkui.DKTextWatcher;

import cn.tellazo.user.R;

public class RegisterFragment2 extends RegisterFragment implements UpdateTimeCall {

    @BindView(R.id.et_input_code)
    EditText mEtInputPhone;
    @BindView(R.id.tv_phone_number_hint)
    TextView mTvPhoneNumberHint;
    @BindView(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @BindView(R.id.tv_next_step)
    TextView mBtNextStep;

    private static String mMobile;

    private RegOrForgetPwdOrUpdateNumStepCall mDelegate;

    /**
     * Writes the mobile into the static field immediately and sets the arguments only for a
     * non-null bundle; a null bundle leaves mMobile at its previous value and the arguments unset.
     */
    public static RegisterFragment newInstance(Bundle bundle) {
        RegisterFragment fragment = new RegisterFragment2();
        if (bundle != null) {
            mMobile = bundle.getString("mobile");
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_2;
    }


    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mMobile = arguments.getString("mobile");
            // Rebuilds the hint text from phone_number_hint with the mobile on each resume.
            mTvPhoneNumberHint.setText(getActivity().getString(R.string.phone_number_hint, mMobile));
        }
    }


    @Override
    protected void init() {
        super.init();
        if (!(getActivity() instanceof RegOrForgetPwdOrUpdateNumStepCall)) {
            throw new IllegalArgumentException("Activity must implements StepOne");
        }
        mDelegate = (RegOrForgetPwdOrUpdateNumStepCall) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mMobile = arguments.getString("mobile");
            mTvPhoneNumberHint.setText(getActivity().getString(R.string.phone_number_hint, mMobile));
        }
        // Starts the activity's timer and immediately renders the 60-second state, so the resend
        // button is disabled from the start.
        mDelegate.startTime();
        updateTime(60L);
        mEtInputPhone.addTextChangedListener(new DKTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                resetNextTextView(s.toString());
            }
        });
        resetNextTextView("");

    }

    /**
     * Same rule as step one: under 4 characters the button is grey and not clickable; otherwise it
     * is blue and clickable.
     */
    private void resetNextTextView(String s) {
        mBtNextStep.setBackgroundResource(s.length() < 4 ? R.drawable.rectangle_grey_grey_4cor : R.drawable.rectangle_blue_bule_4cor);
        mBtNextStep.setClickable(s.length() >= 4);
    }

    @OnClick({R.id.tv_next_step, R.id.tv_verification_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next_step) {
            // The code is read from the field named mEtInputPhone, which is bound to
            // et_input_code.
            mDelegate.toCalidateCode(mMobile, mEtInputPhone.getText().toString());
        } else if (view.getId() == R.id.tv_verification_code) {
            mDelegate.toSendSms(mMobile);
        }
    }


    /**
     * Returns early once the view is unbound. A positive value such as 42 shows grey countdown
     * text built from start_time and blocks taps; 0 or less restores the blue, clickable resend
     * label.
     */
    @Override
    public void updateTime(Long sub) {
        if (mTvVerificationCode == null) {
            return;
        }
        if (sub > 0) {
            mTvVerificationCode.setTextColor(getActivity().getResources().getColor(R.color.light_grey));
            mTvVerificationCode.setBackgroundResource(R.drawable.rectangle_lightgrey_white_4cor);
            mTvVerificationCode.setText(getActivity().getString(R.string.start_time, String.valueOf(sub)));
            mTvVerificationCode.setClickable(false);
        } else {
            mTvVerificationCode.setTextColor(getActivity().getResources().getColor(R.color.white));
            mTvVerificationCode.setBackgroundResource(R.drawable.rectangle_blue_bule_4cor);
            mTvVerificationCode.setText("获取验证码");
            mTvVerificationCode.setClickable(true);
        }
    }
}
