/*
 * Lists ticket and withdrawal transactions, choosing a plain row layout or one with an extra error
 * line from each record's item type. convert fills in the time, the status label and the type
 * label from WithdrawalRecords helpers, colours the row by status, and then fills the icon, name
 * and amount. Transaction type 1 is shown as a ticket count with its amount; any other type is
 * shown as a withdrawal to an account.
 */
package com.symemex.design.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkutil.TimeUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.promote.WithdrawalRecords;

import java.util.ArrayList;
import java.util.Locale;

public class WithdrawalRecordsAdapter extends BaseMultiItemQuickAdapter<WithdrawalRecords.Withdrawal, WithdrawalRecordsAdapter.ViewHolder> {

    /**
     * These values are matched against each record's item type to pick the layout registered in
     * the constructor.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ERROR_INFO = 1;

    public WithdrawalRecordsAdapter() {
        super(new ArrayList<>());

        addItemType(TYPE_NORMAL, R.layout.item_withdrawal_history_list);
        addItemType(TYPE_ERROR_INFO, R.layout.item_withdrawal_history_list_error);
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, WithdrawalRecords.Withdrawal item) {
        // Shown to the minute, with dots between the date parts.
        helper.tvTime.setText(TimeUtil.getTime(item.getTimestamp(), "yyyy.MM.dd HH:mm"));
        int status = item.getStatus();
        helper.tvStatus.setText(WithdrawalRecords.getStatusStr(status));
        helper.tvType.setText(WithdrawalRecords.parseTransactionType(item.getTransaction_type()));
        //根据status 显示颜色
        if (status != 1) {
            helper.tvStatus.setTextColor(Color.RED);
            helper.tvAmount.setTextColor(Color.RED);
        } else {
            helper.tvStatus.setTextColor(Color.BLACK);
            helper.tvAmount.setTextColor(Color.BLACK);
        }

        if (item.getTransaction_type() == 1) {
            helper.ivType.setImageResource(R.mipmap.ic_type_ticket);
            // A count of 5 shows as "5 张".
            helper.tvName.setText(String.format(Locale.getDefault(), "%1$d 张", item.getTransaction_count()));
            // The amount always gets a leading minus and two decimals, so 12.5 shows as "-12.50".
            helper.tvAmount.setText(String.format(Locale.getDefault(), "-%1$1.2f", item.getTransaction_amount()));
        } else {
            helper.ivType.setImageResource(item.getItemType() == TYPE_ERROR_INFO ? R.mipmap.ic_type_withdrawal_error : R.mipmap.ic_type_withdrawal);
            // Shows the account, then the account holder's name in parentheses.
            helper.tvName.setText(String.format(Locale.getDefault(), "%1s (%2s)", item.getAccount(), item.getAccount_user_name()));
            helper.tvAmount.setText(String.format(Locale.getDefault(), "-%1$1.2f", item.getWithdrawal_amount()));
        }

        // tv_error_info is looked up only for the error type, the only type whose layout the
        // remark line is set on.
        if (item.getItemType() == TYPE_ERROR_INFO) {
            helper.setText(R.id.tv_error_info, item.getRemark());
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_withdrawal_type)
        ImageView ivType;
        @BindView(R.id.tv_date)
        TextView tvTime;
        @BindView(R.id.tv_shroff_account_number)
        TextView tvName;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
