/*
 * Routes the two actions of an account edit dialog to the owning activity's presenter. Saving
 * sends the edited phone and name with the account id, or with 0 when no account was given.
 * Deleting first asks for confirmation in a system dialog.
 */
package com.symemex.design.mvp.ui.account;

import cn.tellazo.dklibrary.widget.SystemBuildDialog;

import com.symemex.design.bean.UserList;
import com.symemex.design.widget.dialog.AccountEditDialog;

class AccountEditListener implements AccountEditDialog.OnclickListener {
    final BossAccountManagerActivity activity;
    final UserList.UserBean item;

    AccountEditListener(BossAccountManagerActivity activity, UserList.UserBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSaveClick(String phone, String name) {
        // A null item means a new account; id 0 tells the presenter to add rather than modify.
        if (item == null) {
            activity.presenter.changeAccountInfo(0, phone, name);
        } else {
            activity.presenter.changeAccountInfo(item.getId(), phone, name);
        }
    }

    @Override
    public void onDeleteClick(int userId) {
        SystemBuildDialog systemBuildDialog = new SystemBuildDialog(activity.mContext, i ->
                {
                    // Only a callback value of 1 deletes the account; any other value leaves it
                    // untouched.
                    if (i == 1) {
                        activity.presenter.userDelete(userId);
                    }
                }
        );
        systemBuildDialog.setDataView("提示", "是否删除该账号?", "取消", "确定");
        systemBuildDialog.show();
    }
}
