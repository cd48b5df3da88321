/*
 * Fills the rows of an income record list from MyBenefitCase.RecordBean items. Each row shows the
 * title, the creation time formatted as yyyy-MM-dd HH:mm and the amount. A tap routes to
 * /user/IncomeDetailActivity with the record's type, so the detail screen lists that type's
 * records. The base adapter calls onCreateItemHolder for new rows and onBindViewHolder for each
 * item.
 */
package cn.tellazo.user.ui.personalinfo.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.TimeUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.pojo.MyBenefitCase;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Income records: title, time and amount; a record opens the details of its type.
 */
public class InComeRecordAdapter extends BaseRecyclerAdapter<MyBenefitCase.RecordBean, InComeRecordAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.user_item_income_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, MyBenefitCase.RecordBean data, int position) {
        holder.tvTitle.setText(data.getTitle());
        holder.tvTime.setText(TimeUtil.getTime(data.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // String.valueOf turns the amount into text; setText given an int would look up a string
        // resource instead.
        holder.tvMoney.setText(String.valueOf(data.getMoney()));
        // A fresh listener is set on every bind, so a recycled row opens the type of the item it
        // now shows, not the type of an earlier one.
        holder.itemView.setOnClickListener(v -> ARouter.getInstance().build("/user/IncomeDetailActivity")
                .withString("type", data.getType())
                .navigation());
    }

    /**
     * Looks the three text views up once per row, so binding never searches the layout again.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
