/*
 * Shows the cached account balance and links to the withdraw, withdrawal-record and income
 * screens. The balance comes from the user stored in DKApplication when initComponents runs, with
 * no network request. onViewClicked sends each of the three rows to its screen by ARouter path.
 */
package cn.tellazo.user.ui.personalinfo;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/user/MyWalletActivity")
public class MyWalletActivity extends BaseActivity {

    @BindView(R2.id.tv_balance)
    TextView tvBalance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void addTitleType() {
        addTextTitle("我的钱包");
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initComponents() {
        User userInfo = DKApplication.getUserInfo();
        // The money value is joined to the currency suffix as it is, so 25.5 shows as "25.5元".
        // getUserInfo must return a user at this point.
        tvBalance.setText(userInfo.getMoney() + "元");
    }

    @OnClick({R2.id.ll_withdraw, R2.id.ll_withdraw_record, R2.id.ll_income})
    @onSingleClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_withdraw) {
                ARouter.getInstance()
                        .build("/user/CashActivity")
                        .navigation();
        } else if (id == R.id.ll_withdraw_record) {
                ARouter.getInstance()
                        .build("/user/CashRecordActivity")
                        .navigation();
        } else if (id == R.id.ll_income) {
                ARouter.getInstance()
                        .build("/user/MyIncomeActivity")
                        .navigation();
        }
    }
}
