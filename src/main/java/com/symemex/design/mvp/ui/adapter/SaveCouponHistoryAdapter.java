/*
 * Shows coupon history entries, one row per History with its pay date, mobile number and a signed
 * count. The type string passed to the constructor picks the sign for every row the adapter shows.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkutil.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.HistoryList;

import java.util.ArrayList;

public class SaveCouponHistoryAdapter extends BaseQuickAdapter<HistoryList.History, SaveCouponHistoryAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime and read only in convert to choose the sign prefix.
     */
    private String HISTORY_TYPE;

    public SaveCouponHistoryAdapter(String HISTORY_TYPE) {
        // Starts with an empty list, so rows appear only once data is handed to the base adapter.
        super(R.layout.item_use_history_list, new ArrayList<>());
        this.HISTORY_TYPE = HISTORY_TYPE;
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, HistoryList.History item) {

        // Formatted to day precision only, with no time of day.
        helper.tvTime.setText(TimeUtil.getTime(item.getPay_time(), "yyyy-MM-dd"));
        helper.tvName.setText(item.getMobile());
        // Only the exact label "选购记录" gets "+"; any other value, null included, gets "-", so a
        // count of 3 shows as "+ 3" or "- 3".
        if (TextUtils.equals(HISTORY_TYPE, "选购记录")) {
            helper.tvCount.setText("+ " + item.getCount());
        } else {
            helper.tvCount.setText("- " + item.getCount());
        }
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view so convert can use them directly.
            ButterKnife.bind(this, view);
        }
    }
}
