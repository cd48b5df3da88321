/*
 * Lists commission records, one item_account_promote_list row per record, showing each record's
 * mobile number and VIP time. The time is formatted by TimeUtil with the pattern "yyyy.MM.dd
 * HH:mm": year, month and day separated by dots, then hours and minutes.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkutil.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.promote.CommissionRecords;

import java.util.ArrayList;

public class AccountPromoteRecordsAdapter extends BaseQuickAdapter<CommissionRecords.Commission,AccountPromoteRecordsAdapter.ViewHolder> {

    public AccountPromoteRecordsAdapter() {
        // Starts empty; records are supplied to the base adapter later.
        super(R.layout.item_account_promote_list,new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, CommissionRecords.Commission item) {
        holder.tvName.setText(item.getMobile());
        holder.tvTime.setText(TimeUtil.getTime(item.getVip_time(),"yyyy.MM.dd HH:mm"));
    }

    public class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_mobile)
        TextView tvName;

        @BindView(R.id.tv_date)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
