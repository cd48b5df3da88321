/*
 * Shows the user's total income and a list of income records. initComponents creates the
 * InComeRecordAdapter and attaches it to mRvIncome. initData requests the benefit summary, writes
 * its sum into tvIncome and passes its records to the adapter. The response handler uses the
 * adapter field, so that field must be set before the first result is delivered.
 */
package cn.tellazo.user.ui.personalinfo;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkui.FredRecyclerView;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.MyBenefitCase;
import cn.tellazo.user.ui.personalinfo.wallet.InComeRecordAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/user/MyIncomeActivity")
public class MyIncomeActivity extends BaseActivity {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.rv_income)
    FredRecyclerView mRvIncome;
    InComeRecordAdapter inComeRecordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    public void addTitleType() {
        addTextTitle("我的收益");
    }

    @Override
    public void initData() {

        // The subscription is stored in the inherited subscription field instead of being dropped.
        subscription = UserServiceFactory.getMyBenefit()
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<MyBenefitCase>() {
                    @Override
                    public void _next(MyBenefitCase myBenefitCase) {
                        double sum = myBenefitCase.getSum();
                        // The sum is printed with String.valueOf and no currency formatting, so
                        // 12.5 shows as "12.5" and 10 shows as "10.0".
                        tvIncome.setText(String.valueOf(sum));
                        List<MyBenefitCase.RecordBean> record = myBenefitCase.getRecord();
                        inComeRecordAdapter.bind(record);
                    }

                    @Override
                    public void _error(Throwable e) {
                        MyIncomeActivity.this.error(e);
                    }
                });

    }

    @Override
    public void initComponents() {
        inComeRecordAdapter = new InComeRecordAdapter();
        // Each FredRecyclerView setter returns the view, which lets the three settings chain in
        // one statement.
        mRvIncome.setHasFixedSize2(true).setLayoutManager2(new LinearLayoutManager(this))
                .setAdapter2(inComeRecordAdapter);
    }
}
