/*
 * Asks for an SMS verification code before the account is closed. The constructor inflates the
 * layout, binds views, sizes the window to screen width minus 30dp, shows the phone number with
 * its middle digits masked, and adds a text watcher that enables confirm only once four characters
 * are typed. The owner drives the code button through updateTime and reads its state with
 * isClickable. Clicks reach OnConfirmListener: confirm passes the typed code and closes the
 * dialog.
 */
package cn.tellazo.user.ui.personalinfo.safe;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkui.DKTextWatcher;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;

public class AccountSafeConfirmDialog extends Dialog {


    private String                     mobile;
    /**
     * Null when built with the two-argument constructor. Both buttons then do nothing.
     */
    private OnConfirmListener          listener;
    private Context                    mContext;
    @BindView(R2.id.tv_phone_number_hint)
    TextView mTvPhoneNumberHint;
    @BindView(R2.id.tv_verification_code)
    TextView mTvVerificationCode;
    @BindView(R2.id.et_input_code)
    EditText mEtInputPhone;
    @BindView(R2.id.tv_confirm)
    TextView mBtNextStep;

    public AccountSafeConfirmDialog(@NonNull Context context, String mobile) {
        // Applies the library's CustomDialog style and sets no listener.
        this(context, cn.tellazo.dklibrary.R.style.CustomDialog, mobile);

    }

    public AccountSafeConfirmDialog(Context context, String mobile, OnConfirmListener listener) {
        this(context, mobile);
        this.listener = listener;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    public AccountSafeConfirmDialog(@NonNull Context context, @StyleRes int themeResId,
                                    String mobile) {
        super(context, themeResId);
        this.mContext = context;
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_account_safe_comfirm, null);
        setContentView(view);
        // Fills the bound fields used below. Attaching click listeners makes confirm clickable, so
        // resetNextTextView has to run after this to disable it.
        ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: on a 1080-pixel-wide screen at 3x density, the width is 1080 - 90 = 990 pixels.
        attributes.width = mContext.getResources().getDisplayMetrics().widthPixels
                - QMUIDisplayHelper.dp2px(mContext, 30);
        getWindow().setAttributes(attributes);
        // Example: 13812345678 is shown as 138****5678. Values of any other length, or empty, are
        // shown as they are. An 11-character value that is not all digits passes through
        // replaceAll unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            // Mask the middle four digits of the phone number
            String phoneStr = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTvPhoneNumberHint.setText(mContext.getString(R.string.phone_number_hint, phoneStr));
        } else {
            mTvPhoneNumberHint.setText(mContext.getString(R.string.phone_number_hint, mobile));
        }
        mEtInputPhone.addTextChangedListener(new DKTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                resetNextTextView(s.toString());
            }
        });
        // Starts disabled because the field is empty.
        resetNextTextView("");
    }

    private void resetNextTextView(String editString) {

        // Fewer than four characters gives the grey disabled look and blocks clicks. Four or more
        // gives the blue enabled look.
        mBtNextStep.setBackgroundResource(editString.length() < 4 ?
                R.drawable.rectangle_grey_grey_4cor :
                R.drawable.rectangle_blue_bule_4cor);
        mBtNextStep.setClickable(editString.length() >= 4);
    }

    public void updateTime(Long time) {
        // Does nothing if the views are not bound.
        if (null == mTvVerificationCode) return;

        // Positive values show the remaining seconds and lock the button. Zero or below restores
        // the label and unlocks it, and that clickable state is what isClickable reports.
        if (time > 0) {
            mTvVerificationCode.setTextColor(
                    getContext().getResources().getColor(R.color.light_grey));
            mTvVerificationCode.setBackgroundResource(R.drawable.rectangle_lightgrey_white_4cor);
            mTvVerificationCode.setText(getContext().getString(R.string.start_time, time+""));
            mTvVerificationCode.setClickable(false);
        } else {
            mTvVerificationCode.setTextColor(
                    getContext().getResources().getColor(R.color.white));
            mTvVerificationCode.setBackgroundResource(R.drawable.rectangle_blue_bule_4cor);
            mTvVerificationCode.setText("获取验证码");
            mTvVerificationCode.setClickable(true);
        }
    }

    public boolean isClickable() {
        // Reports false when the view is not bound.
        return null == mTvVerificationCode ? false : mTvVerificationCode.isClickable();
    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_verification_code})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            if (listener != null) {
                // The listener runs first, so the request has started before the dialog closes.
                listener.onConfirmClick(mEtInputPhone.getText().toString());
                this.dismiss();
                this.cancel();
            }
        } else if (view.getId() == R.id.tv_verification_code) {
            if (listener != null) {
                listener.onGetSmsCodeClick();
            }
        }
    }

    /**
     * One callback carries the typed code on confirm; the other asks for a new code.
     */
    public interface OnConfirmListener {
        void onConfirmClick(String smsCode);

        void onGetSmsCodeClick();
    }
}
