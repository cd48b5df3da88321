/*
 * Withdrawal form: commit reads four trimmed fields, turns the amount into a positive int,
 * requires name, bank and card to be non-empty, then calls UserServiceFactory.withdraw with a
 * progress dialog. On success it opens the progress route with the returned withdraw_id and closes
 * itself; errors go to the view's error handler.
 */
package cn.tellazo.user.ui.personalinfo.wallet;

import android.widget.EditText;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Withdrawal to a bank card: whole amounts only; then the progress screen of the new withdrawal.
 */
@Route(path = "/user/CashActivity")
public class CashActivity extends BaseActivity implements BaseView {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_cash;
    }

    @Override
    public void addTitleType() {
        addTextTitle("提现");
    }

    @Override
    public void initComponents() {
        findViewById(R.id.bt_commit).setOnClickListener(v -> commit());
    }

    @Override
    public void initData() {
    }

    /**
     * Trimmed, so a field holding only spaces is treated as empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void commit() {
        String money = text(R.id.et_money);
        String name = text(R.id.et_name);
        String bank = text(R.id.et_bank);
        String card = text(R.id.et_card_num);
        int amount;
        try {
            // Integer.parseInt accepts only whole numbers: "100" gives 100, while "100.5", "" or a
            // value beyond Integer.MAX_VALUE throw and become 0, which the next check refuses.
            amount = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Negative input such as "-5" parses but is refused here, the same as zero.
        if (amount <= 0) {
            DkToastUtil.toToast("请输入提现金额");
            return;
        }
        if (name.isEmpty() || bank.isEmpty() || card.isEmpty()) {
            DkToastUtil.toToast("请完善银行卡信息");
            return;
        }
        subscription = UserServiceFactory.withdraw(amount, name, bank, card, this)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(this))
                .subscribe(result -> {
                    // The id goes as an int extra named "id", the key CashCheduleActivity reads.
                    ARouter.getInstance().build("/user/CashCheduleActivity")
                            .withInt("id", result.getWithdraw_id())
                            .navigation();
                    finish();
                }, this::error);
    }
}
