/*
 * Lists the user's withdrawals: initData requests page 1 of the record and binds its list to a
 * RecordAdapter that shows status text, time and amount per row. Tapping a row opens the progress
 * screen for that row's withdraw_id through the same route and "id" extra that CashActivity uses.
 */
package cn.tellazo.user.ui.personalinfo.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.MyWithdrawDetailCase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The user's withdrawals; each opens its progress screen.
 */
@Route(path = "/user/CashRecordActivity")
public class CashRecordActivity extends BaseActivity implements BaseView {

    /**
     * Created with the activity, so initComponents can attach it before data arrives and
     * initData's callback can fill it later.
     */
    private final RecordAdapter adapter = new RecordAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_record_list;
    }

    @Override
    public void addTitleType() {
        addTextTitle("提现记录");
    }

    @Override
    public void initComponents() {
        RecyclerView rv = findViewById(R.id.rv_record);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Requests page 1 only; the reply's list is handed to the adapter already attached in
        // initComponents.
        subscription = UserServiceFactory.getMyWithdrawRecord(1, this)
                .map(new HttpResultFunc<>())
                .subscribe(record -> adapter.bind(record.getList()), this::error);
    }

    static class RecordAdapter extends BaseRecyclerAdapter<MyWithdrawDetailCase, BaseRecyclerAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Rows use the user_item_income_record layout; passing false lets RecyclerView attach
            // the inflated view itself.
            return new ViewHolder(inflater.inflate(R.layout.user_item_income_record, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, MyWithdrawDetailCase data, int position) {
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.tv_title)).setText(data.getStatus_text());
            ((TextView) v.findViewById(R.id.tv_time)).setText(data.getCreate_time());
            ((TextView) v.findViewById(R.id.tv_money)).setText(String.valueOf(data.getMoney()));
            // The listener is set again on each bind, so a recycled row opens the withdrawal it
            // currently shows, not the one it was first created for.
            v.setOnClickListener(view -> ARouter.getInstance().build("/user/CashCheduleActivity")
                    .withInt("id", data.getWithdraw_id())
                    .navigation());
        }
    }
}
