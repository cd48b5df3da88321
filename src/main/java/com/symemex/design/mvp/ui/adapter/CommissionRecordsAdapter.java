/*
 * Shows each commission record as a row of mobile, level, time, type and remark. convert passes
 * the raw level and type values through the static helpers CommissionRecords.getLevel and
 * CommissionRecords.getWithdrawalType. It formats the timestamp with TimeUtil and reaches every
 * view through the bound ViewHolder.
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

public class CommissionRecordsAdapter extends BaseQuickAdapter<CommissionRecords.Commission, CommissionRecordsAdapter.ViewHolder> {


    public CommissionRecordsAdapter() {
        super(R.layout.item_commission_history_list, new ArrayList<>());
    }


    @Override
    protected void convert(@NonNull ViewHolder helper, CommissionRecords.Commission item) {
        helper.tvName.setText(item.getMobile());
        helper.tvLevel.setText(CommissionRecords.getLevel(item.getCommission_level()));
        // Formats with the pattern yyyy.MM.dd HH:mm, so seconds are left out of the shown time.
        helper.tvTime.setText(TimeUtil.getTime(item.getTimestamp(),"yyyy.MM.dd HH:mm"));
        helper.tvType.setText(CommissionRecords.getWithdrawalType(item.getType()));
        // tvAmount is filled with the remark text, not with a separate amount value.
        helper.tvAmount.setText(item.getRemark());
    }

    public class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_mobile)
        TextView tvName;

        @BindView(R.id.tv_commission_level)
        TextView tvLevel;

        @BindView(R.id.tv_date)
        TextView tvTime;

        @BindView(R.id.tv_type)
        TextView tvType;

        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
