/*
 * First step of the phone flow: collects a phone number and hands it to the host activity, which
 * must implement RegOrForgetPwdOrUpdateNumStepCall and holds the agreement flag. The request
 * button is clickable only when the text has at least 4 characters, and a send is refused with a
 * toast while the agreement is off. The agreement icon gets an enlarged touch area, toggles the
 * activity's flag when tapped and is re-synced from that flag on each resume.
 */
package cn.tellazo.user.ui.common;

import android.graphics.Rect;
import android.text.Editable;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkui.DKTextWatcher;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import cn.tellazo.user.R;

public class RegisterFragment1 extends RegisterFragment  {


    @BindView(R.id.et_input_phone)
    EditText mEtInputPhone;
    @BindView(R.id.tv_obtain_verification_code)
    TextView mBtObtainVerificationCode;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;


    /**
     * Host activity cast in init; onViewClicked shows a toast instead of proceeding if it is still
     * null.
     */
    private RegOrForgetPwdOrUpdateNumStepCall mDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_1;
    }

    @Override
    protected void init() {
        super.init();
        // Fails fast when the host does not implement the step callback, since the click and
        // resume handlers call it.
        if (!(getActivity() instanceof RegOrForgetPwdOrUpdateNumStepCall)) {
            throw new IllegalArgumentException("Activity must implements StepOne");
        }
        mDelegate = (RegOrForgetPwdOrUpdateNumStepCall) getActivity();

        // Enlarge the touch area of the agreement checkbox
        final RegisterFragment1 fragment = this;
        ((View) mIvAgreement.getParent()).post(() -> {
            Rect r = new Rect();
            fragment.mIvAgreement.getHitRect(r);
            r.left -= 50;
            r.top -= 50;
            r.right += 50;
            r.bottom += 50;
            final TouchDelegate touchDelegate = new TouchDelegate(r, fragment.mIvAgreement);
            ((View) fragment.mIvAgreement.getParent()).setTouchDelegate(touchDelegate);
        });
        mEtInputPhone.addTextChangedListener(new DKTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                resetNextTextView(s.toString());
            }
        });

        // Applies the grey, non-clickable state before anything is typed.
        resetNextTextView("");

    }

    /**
     * Only the length is checked: 3 characters give the grey background and a non-clickable
     * button; 4 or more give the blue background and make it clickable.
     */
    private void resetNextTextView(String s) {
        mBtObtainVerificationCode.setBackgroundResource(s.length() < 4 ? R.drawable.rectangle_grey_grey_4cor : R.drawable.rectangle_blue_bule_4cor);
        mBtObtainVerificationCode.setClickable(s.length() >= 4);
    }


    @OnClick({R.id.tv_obtain_verification_code, R.id.iv_agreement,R.id.tv_agreement})
    public void onViewClicked(View view) {
        if (mDelegate == null) {
            DkToastUtil.throwableToast(new NullPointerException("mDelegate ==null."));
            return;
        }
        int i = view.getId();
        // The agreement is rechecked here, because the text watcher can make the button clickable
        // while the agreement is off.
        if (i == R.id.tv_obtain_verification_code) {
            boolean agreement = mDelegate.getAgreement();
            if (!agreement) {
                DkToastUtil.toToast("尚未同意用户协议");
                return;
            }
            String inputPhone = mEtInputPhone.getText().toString();
            mDelegate.toSendSms(inputPhone);
        } else if (i == R.id.iv_agreement) {
            // Turning the agreement off disables the request button regardless of the text;
            // turning it on restores the 4-character rule. setAgreement then stores the flipped
            // value.
            boolean agreement = mDelegate.getAgreement();
            if (agreement) {
                mIvAgreement.setImageResource(R.mipmap.ic_selected_normal);
                mBtObtainVerificationCode.setClickable(false);
            } else {
                mIvAgreement.setImageResource(R.mipmap.ic_selected_pressed);
                mBtObtainVerificationCode.setClickable(mEtInputPhone.getText().length() >= 4);
            }
            mDelegate.setAgreement(!agreement);
        } else if (i == R.id.tv_agreement) {
            // Opens the routed agreement screen with type 1.
            ARouter.getInstance().build("/base/LawActivity").withInt("type",1).navigation();
        }
    }


    /**
     * Re-syncs the icon from the activity's flag, for example after returning from the agreement
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean agreement = mDelegate.getAgreement();
        if (agreement) {
            mIvAgreement.setImageResource(R.mipmap.ic_selected_pressed);
        } else {
            mIvAgreement.setImageResource(R.mipmap.ic_selected_normal);
        }
    }



}
