/*
 * Shows each user of an account list as one item_user_list row: the name, the mobile number, an
 * available-coupon count and an edit cell. A master account gets a marked mobile number and a
 * disabled edit cell. For other accounts, taps on the edit label go to the adapter's item-child
 * click listener, and so do taps on recharge for every row.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.design.R;
import com.symemex.design.bean.UserList;

import java.util.ArrayList;

public class AccountManagerAdapter extends BaseQuickAdapter<UserList.UserBean, AccountManagerAdapter.ViewHolder> {

    public AccountManagerAdapter() {
        // Starts with an empty list; rows come from data supplied later through the base adapter.
        super(R.layout.item_user_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, UserList.UserBean item) {
        holder.tvName.setText(item.getUser_name());
        holder.addOnClickListener(R.id.tv_recharge);
        holder.tvAvailableCount.setText(mContext.getString(R.string.string_item_available_count,item.getSave_coupon_count()));

        // Both branches set the edit cell's text and clickability, so a recycled holder never
        // keeps the previous user's state.
        if (item.getIs_master() == 1){
            holder.tvUserName.setText(item.getMobile()+"(主)");
            holder.tvEdit.setText("-");
            holder.tvEdit.setClickable(false);
        }else {
            holder.tvUserName.setText(item.getMobile());
            holder.tvEdit.setText("编辑");
            holder.tvEdit.setClickable(true);
            holder.addOnClickListener(R.id.tv_edit);
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_account_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_available_count)
        TextView tvAvailableCount;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
