/*
 * Renders each user of a boss-side account list as one item_boss_account_list row. convert turns
 * the user bean's flags and timestamps into text filled into string resources. It shows an overdue
 * mark only for expired accounts. Taps on the modify and promote-info views go to the adapter's
 * item-child click listener.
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
import com.symemex.design.bean.UserList;

import java.util.ArrayList;

public class BossAccountManagerAdapter extends BaseQuickAdapter<UserList.UserBean,BossAccountManagerAdapter.ViewHolder> {


    public BossAccountManagerAdapter() {
        super(R.layout.item_boss_account_list,new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, UserList.UserBean item) {
        holder.tvUserName.setText(item.getUser_name());
        holder.tvMobile.setText(item.getMobile());
        // An is_test value of 0 shows "VIP"; any other value, such as 1, shows the test label.
        holder.tvStatus.setText(mContext.getString(R.string.string_account_status,
                item.getIs_test() == 0 ?  "VIP" : "测试"));
        holder.tvPromoteInfo.setText(mContext.getString(R.string.string_success_promote_user_count,
                item.getSuccess_user_count()));

        // A start time of 0 means no date, so the label gets an empty string instead of a
        // formatted zero timestamp.
        holder.tvAuthorizationDate.setText(mContext.getString(R.string.string_authorization_date,
                item.getTest_start_time() == 0 ? "" :TimeUtil.getTime(item.getTest_start_time(),"yyyy-MM-dd")));

        // An end time of 0 shows the no-expiration resource text; a nonzero time is formatted as
        // "yyyy-MM-dd".
        holder.tvExpirationDate.setText(mContext.getString(R.string.string_expiration_date,
                item.getTest_end_time() == 0 ? mContext.getString(R.string.string_date_no_expiration) :TimeUtil.getTime(item.getTest_end_time(),"yyyy-MM-dd")));

        // Visibility is set both ways because holders are recycled; only is_expire == 1 shows the
        // mark.
        holder.tvOverdueMark.setVisibility(item.getIs_expire() == 1 ? View.VISIBLE : View.GONE);

        // A null remark and an empty remark both render as "--".
        String remark = TextUtils.isEmpty(item.getRemark()) ? "--" : item.getRemark();
        holder.tvRemark.setText(mContext.getString(R.string.string_account_remark, remark));

        holder.addOnClickListener(R.id.tv_modify,R.id.tv_promote_info);

    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvUserName;

        @BindView(R.id.tv_mobile)
        TextView tvMobile;

        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.tv_promote_info)
        TextView tvPromoteInfo;

        @BindView(R.id.tv_authorization_date)
        TextView tvAuthorizationDate;

        @BindView(R.id.tv_expiration_date)
        TextView tvExpirationDate;

        @BindView(R.id.tv_overdue_mark)
        TextView tvOverdueMark;

        @BindView(R.id.tv_remark)
        TextView tvRemark;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
