/*
 * Shows one withdrawal's amount, bank with card number, status text and creation time, fetched by
 * the int extra "id" (0 when absent) and unwrapped by HttpResultFunc. The views keep their layout
 * contents until the reply arrives; errors go to the view's error handler.
 */
package cn.tellazo.user.ui.personalinfo.wallet;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Progress of one withdrawal; its id comes in the "id" extra.
 */
@Route(path = "/user/CashCheduleActivity")
public class CashCheduleActivity extends BaseActivity implements BaseView {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_cash_chedule;
    }

    @Override
    public void addTitleType() {
        addTextTitle("提现进度");
    }

    @Override
    public void initComponents() {
    }

    @Override
    public void initData() {
        // CashActivity and the record list both send this id under the key "id"; an extra under
        // any other key falls back to 0.
        subscription = UserServiceFactory.getMyWithdrawDetail(getIntent().getIntExtra("id", 0), this)
                .map(new HttpResultFunc<>())
                .subscribe(detail -> {
                    ((TextView) findViewById(R.id.tv_money)).setText(String.valueOf(detail.getMoney()));
                    ((TextView) findViewById(R.id.tv_bank)).setText(detail.getBank() + " " + detail.getCard_num());
                    ((TextView) findViewById(R.id.tv_status)).setText(detail.getStatus_text());
                    ((TextView) findViewById(R.id.tv_time)).setText(detail.getCreate_time());
                }, this::error);
    }
}
