/*
 * Shows the income records of one type. initComponents puts a vertical RecyclerView with an
 * InComeRecordAdapter on screen. initData asks UserServiceFactory for the benefit detail of the
 * type in the intent's "type" extra and hands the returned list to the adapter. HttpResultFunc
 * unwraps the server reply before the list is read, and a failure goes to the base class's error
 * method.
 */
package cn.tellazo.user.ui.personalinfo.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The income records of one type, given in the "type" extra.
 */
@Route(path = "/user/IncomeDetailActivity")
public class IncomeDetailActivity extends BaseActivity implements BaseView {

    private final InComeRecordAdapter adapter = new InComeRecordAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_record_list;
    }

    @Override
    public void addTitleType() {
        addTextTitle("收益明细");
    }

    @Override
    public void initComponents() {
        RecyclerView rv = findViewById(R.id.rv_record);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The subscription is kept in the base class's field; a missing extra is passed on as
        // null.
        subscription = UserServiceFactory.getMyBenefitDetail(getIntent().getStringExtra("type"), this)
                .map(new HttpResultFunc<>())
                .subscribe(detail -> adapter.bind(detail.getList()), this::error);
    }
}
