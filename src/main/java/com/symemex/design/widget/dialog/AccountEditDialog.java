/*
 * Shows a dialog for adding or editing an account's phone number and name. The constructors
 * inflate the layout and route the save, cancel and delete buttons to onClick. setDialogTitle then
 * chooses add or edit mode and stores the bean that the delete branch reads. Save checks the phone
 * with StringUtil.checkPhone before passing both strings to the listener. Delete is refused for a
 * registered account and otherwise passes the bean's id. Only the listener constructor sets
 * clickListener, so without it save and delete never reach a callback.
 */
package com.symemex.design.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.symemex.design.R;
import com.symemex.design.bean.UserList;

public class AccountEditDialog extends Dialog implements View.OnClickListener {
    private OnclickListener clickListener;
    private EditText etPhoneNumber;
    /**
     * Shares the phone field with onClick: save reads it, and setDialogTitle fills it and may
     * disable it.
     */
    private EditText etName;
    /**
     * Null means add mode; setDialogTitle sets it and the delete branch of onClick depends on it.
     */
    private UserList.UserBean item;

    public AccountEditDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);

    }

    /**
     * Chains through the themed constructor so the layout and button wiring exist before the
     * listener is stored and the cutout layout is applied to the window.
     */
    public AccountEditDialog(Context context, OnclickListener onclickListener) {
        this(context);
        clickListener = onclickListener;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(this.getWindow());
    }

    public AccountEditDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_account, null);
        setContentView(view);
        etPhoneNumber = findViewById(R.id.et_phone_number);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                String phone = etPhoneNumber.getText().toString();
                String name = etName.getText().toString();
                // An invalid number only shows a toast and returns, so the dialog stays open with
                // the user's input intact.
                if (!StringUtil.checkPhone(phone)) {
                    DkToastUtil.toToast("请输入正确手机号码");
                    return;
                }
                // The dialog closes only when a listener is present, so a valid save with no
                // listener leaves it showing.
                if (clickListener != null) {
                    clickListener.onSaveClick(phone, name);
                    dismiss();
                    cancel();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                cancel();
                break;
            case R.id.tv_delete:
                // In add mode there is no bean to delete, and setDialogTitle has already hidden
                // the delete label.
                if (item == null) {
                    return;
                }
                // Only the value 1 blocks deletion; any other flag value lets the id through to
                // onDeleteClick.
                if (item.getIs_registered() == 1) {
                    DkToastUtil.toToast("账号已注册，不能删除！");
                    return;
                } else {
                    if (clickListener != null) {
                        clickListener.onDeleteClick(item.getId());
                        dismiss();
                        cancel();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Call after construction: a null bean gives the add title and hides delete, and a non-null
     * bean fills both fields.
     */
    public void setDialogTitle(UserList.UserBean bean) {
        this.item = bean;
        String title = bean == null ? "添加账号" : "编辑";
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvDelete = findViewById(R.id.tv_delete);
        if (bean != null) {
            etName.setText(bean.getUser_name());
            etPhoneNumber.setText(bean.getMobile());
            // A registered account keeps its number, so the phone field is disabled and greyed,
            // the delete label is greyed and the cursor goes to the end of the name. An
            // unregistered account gets a red delete label and the cursor at the end of the phone.
            if (bean.getIs_registered() == 1) {
                tvDelete.setTextColor(Color.parseColor("#767676"));
                DkToastUtil.toToast("该账号已注册使用，暂不支持手机号修改");
                etPhoneNumber.setEnabled(false);
                etPhoneNumber.setTextColor(Color.GRAY);
                if (!TextUtils.isEmpty(bean.getUser_name())) {
                    etName.setSelection(etName.getText().length());
                }
            } else {
                tvDelete.setTextColor(Color.parseColor("#FF0000"));
                if (!TextUtils.isEmpty(bean.getMobile())) {
                    etPhoneNumber.setSelection(etPhoneNumber.getText().length());
                }
            }
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    public interface OnclickListener {
        void onSaveClick(String phoneNumber, String nickName);

        void onDeleteClick(int id);
    }
}
