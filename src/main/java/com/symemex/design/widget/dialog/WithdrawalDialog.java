/*
 * Collects a withdrawal account, a real name and an amount, checks them locally and hands valid
 * input to OnclickListener.onSubmitClick. The themed constructor inflates the layout, sizes the
 * window and caches the input views in initView. Callers should set the balance with
 * setRemainAmount before the user submits. A passing check disables the submit view, so callers
 * must call submitEnable(true) to allow another attempt. Every dismissal also hides the soft
 * keyboard through the overridden dismiss.
 */
package com.symemex.design.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.symemex.design.R;
import com.symemex.design.util.QRCodeUtil;

public class WithdrawalDialog extends Dialog implements View.OnClickListener {
    private OnclickListener clickListener;//提交信息
    private EditText etAccount;
    private EditText etName;
    private EditText etAmount;
    private TextView tvErrorInfo;
    private TextView tv_submit;
    /**
     * Upper bound for an accepted amount; while it stays 0, every positive amount is rejected as
     * exceeding the balance.
     */
    private float remainderAmount = 0;//账户余额

    public void resetInfo(){
        // The other views are assigned together with etAccount in initView, so one null check
        // covers all four.
        if(etAccount!=null){
            etAccount.setText("");
            etName.setText("");
            etAmount.setText("");
            tvErrorInfo.setText("");
        }

    }

    public WithdrawalDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        // With cancelable off, the back key does not close the dialog; only the close icon or a
        // caller's dismiss does.
        setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_withdrawal, null);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Same width rule as the tips dialog: screen width minus 30dp.
        params.width = context.getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(context, 30);
        getWindow().setAttributes(params);
        initView();
    }
    public void setRemainAmount(float amount) {
        this.remainderAmount = amount;
    }
    public void submitEnable(boolean enable){
        if(tv_submit!=null){
            tv_submit.setClickable(enable);
        }
    }
    public WithdrawalDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public WithdrawalDialog(Context context, OnclickListener clickListener) {
        this(context);
        this.clickListener = clickListener;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(this.getWindow());
    }

    private void initView() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        etAccount = findViewById(R.id.et_account);
        etName = findViewById(R.id.et_name);
        etAmount = findViewById(R.id.et_amount);
        tvErrorInfo = findViewById(R.id.tv_error_info);
        tv_submit = findViewById(R.id.tv_submit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submitInfo();
                break;
            case R.id.iv_close:
                closeDialog();
                break;

        }
    }

    /**
     * 提交申请信息
     */
    private void submitInfo() {
        String sName = etName.getText().toString();
        String sAccount = etAccount.getText().toString();
        String sAmount = etAmount.getText().toString();
        // Checks run in a fixed order and stop at the first failure, showing the same message
        // inline and as a toast.
        if(TextUtils.isEmpty(sAccount)){
            tvErrorInfo.setText("请输入提现账号信息");
            DkToastUtil.toToast("请输入提现账号信息");
            return;
        }
        if(TextUtils.isEmpty(sName)){
            tvErrorInfo.setText("请输入真实姓名");
            DkToastUtil.toToast("请输入真实姓名");
            return;
        }
        if(!QRCodeUtil.checkName(sName)){
            tvErrorInfo.setText("请输入真实有效的姓名");
            DkToastUtil.toToast("请输入真实有效的姓名");
            return;
        }

        if(TextUtils.isEmpty(sAmount)){
            tvErrorInfo.setText("请输入提现金额");
            DkToastUtil.toToast("请输入提现金额");
            return ;
        }
        float nAmount;
        try {
            // Float.valueOf accepts forms such as "1e2" (100) as well as plain decimals; text like
            // "12a" throws and is reported as an amount error.
            nAmount = Float.valueOf(sAmount);
        }catch (NumberFormatException e) {
            e.printStackTrace();
            tvErrorInfo.setText("金额异常");
            DkToastUtil.toToast("金额异常");
            return ;
        }
        if(nAmount<=0){
            tvErrorInfo.setText("提现金额必须大于0");
            DkToastUtil.toToast("提现金额必须大于0");
            return ;
        }
        // With a balance of 100, "100" passes and "100.5" is rejected here.
        if(nAmount>remainderAmount){
            tvErrorInfo.setText("提现金额不能大于账户余额");
            DkToastUtil.toToast("提现金额不能大于账户余额");
            return ;
        }

        tvErrorInfo.setText("");
        if(clickListener!=null) {
            // The submit view stays unclickable after the callback; submitEnable(true) turns it
            // back on, while resetInfo does not.
            tv_submit.setClickable(false);//防止再次提交
            clickListener.onSubmitClick(sAccount, sName, nAmount);
        }
    }

    private void closeDialog() {
        hideKeyBoard();
        this.dismiss();
        this.cancel();

    }

    @Override
    public void dismiss() {
        // Hiding the keyboard here covers every close path, including cancel, which ends in
        // dismiss.
        hideKeyBoard();
        super.dismiss();
    }

    public void hideKeyBoard() {
        // 虚拟键盘隐藏
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v;
        if (getWindow() != null) {
            v = getWindow().getCurrentFocus();
        } else {
            v = null;
        }
        if (v != null && imm != null) {
            // Uses the token of whichever view currently holds focus, so with no focused view
            // nothing is hidden. HIDE_NOT_ALWAYS leaves open a keyboard that was shown with
            // SHOW_FORCED.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface OnclickListener {
        /**
         * Receives the raw account and name text and the parsed amount, only after every check has
         * passed.
         */
        void onSubmitClick(String account, String name, float amount);
    }


}
