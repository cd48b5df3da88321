/*
 * Shows a paged, pull-to-refresh list of accounts, with an add button in the title bar. A
 * presenter created in initData fetches the pages. It reports back through showAccountInfo for
 * each page, showAccountEmpty when there is nothing to show or loading failed, and
 * refreshOrLoadFinish to reset the spinners. Opening the account editor to add or modify sets
 * isChange, so onResume reloads from the first page when the user returns. The presenter is
 * attached in initData and detached in onDestroy.
 */
package com.symemex.design.mvp.ui.account;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.user.ui.personalinfo.SalesActivity;

import com.symemex.design.R;
import com.symemex.design.bean.UserList;
import com.symemex.design.mvp.ui.account.details.AccountInfoActivity;
import com.symemex.design.mvp.ui.adapter.BossAccountManagerAdapter;
import com.symemex.design.mvp.ui.promotion.CommissionDetailActivity;
import com.symemex.design.widget.CustomLoadMoreView;
import com.symemex.design.widget.dialog.AccountEditDialog;

public class BossAccountManagerActivity extends BaseActivity implements AccountManagerContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private View emptyNoAccount;
    private BossAccountManagerAdapter accountManagerAdapter;
    /**
     * Package-visible so AccountEditListener, in the same package, can call it.
     */
    AccountManagerPresenter presenter;
    private TextView tvRetry;
    private TextView tvErrorTips;
    private boolean isGoBuy = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boss_accout_manager;
    }

    @Override
    public void addTitleType() {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText("+ 添加");
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_corner_text_bg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.dpToPx(62), QMUIDisplayHelper.dpToPx(24));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(15);
        textView.setLayoutParams(layoutParams);
        // The add button opens AccountInfoActivity with no user extra, which that screen treats as
        // adding an account. It also flags isChange so the list reloads on return.
        addIconTitle("账户管理", textView, v -> {
            isChange = true;
            startActivity(new Intent(mContext,AccountInfoActivity.class));
        });
    }

    @Override
    public void initComponents() {
    }

    @Override
    public void initData() {
        presenter = new AccountManagerPresenter();
        // Must be attached before refreshInfo runs at the end of this method, because view
        // callbacks go through it.
        presenter.attachView(this);//绑定view

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        accountManagerAdapter = new BossAccountManagerAdapter();
        recyclerView.setAdapter(accountManagerAdapter);
        // Modify passes the whole row item as a Parcelable under KEY_USER_INFO and flags a reload.
        // Promotion info passes only the row id and a history label to CommissionDetailActivity.
        accountManagerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_modify: {
                    isChange = true;
                    Intent intent = new Intent(mContext,AccountInfoActivity.class);
                    intent.putExtra(AccountInfoActivity.KEY_USER_INFO,accountManagerAdapter.getItem(position));
                    startActivity(intent);

                    break;
                }
                case R.id.tv_promote_info: {
                    Intent intent = new Intent(mContext, CommissionDetailActivity.class);
                    intent.putExtra("key_history_type","推广记录");
                    intent.putExtra("KEY_USER_ID",accountManagerAdapter.getItem(position).getId());
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        });

        accountManagerAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling to the end asks the presenter for the next page; refreshInfo turns this off
        // while the first page loads, so the two requests do not overlap.
        accountManagerAdapter.setOnLoadMoreListener(() -> presenter.loadMore(), recyclerView);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        swipeRefreshLayout.setOnRefreshListener(() -> refreshInfo());
        // The first load runs only after the adapter and all listeners are in place.
        refreshInfo();
    }

    private void showChangeAccountInfoDialog(UserList.UserBean item) {
        AccountEditDialog accountEditDialog = new AccountEditDialog(mContext, new AccountEditListener(this, item));
        accountEditDialog.setDialogTitle(item);
        accountEditDialog.show();
    }

    @Override
    public void showAccountInfo(UserList userList, boolean isRefresh) {
        // A refresh replaces the list; a load-more appends, and only when the page has rows.
        if (isRefresh) {
            accountManagerAdapter.setNewData(userList.getUser_list());
        } else {
            if (userList.getUser_list().size() > 0){
                accountManagerAdapter.addData(userList.getUser_list());
            }
        }

        // 20 is the page size. For example, a page of 7 rows calls loadMoreEnd and stops further
        // loading, while a page of exactly 20 calls loadMoreComplete so the next scroll requests
        // another page.
        if (userList.getUser_list().size() < 20) {
            accountManagerAdapter.loadMoreEnd();
        } else {
            accountManagerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreEnd() {
        accountManagerAdapter.loadMoreEnd();
    }

    @Override
    public void showAccountEmpty(int isTokenGet) {
        showEmpty(isTokenGet);
    }

    @Override
    public void refreshOrLoadFinish(boolean isSuccess, boolean isRefresh) {
        // Success re-enables load-more, which refreshInfo disabled, and stops the refresh spinner.
        // A failed load-more marks the footer as failed. A failed refresh changes neither here.
        if (isSuccess) {
            accountManagerAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else if (!isRefresh){
            accountManagerAdapter.loadMoreFail();
        }
    }

    @Override
    public void refreshInfo() {
        // The spinner goes on and load-more goes off before the first page is requested;
        // refreshOrLoadFinish turns them back.
        swipeRefreshLayout.setRefreshing(true);
        accountManagerAdapter.setEnableLoadMore(false);
        presenter.onRefresh();
    }

    private void showEmpty(int isTokenGet) {
        // The empty view is inflated and wired once, then reused; only its texts change on each
        // call.
        if (emptyNoAccount == null) {
            emptyNoAccount = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = emptyNoAccount.findViewById(R.id.tv_retry);
            tvErrorTips = emptyNoAccount.findViewById(R.id.tv_error_tips);

            emptyNoAccount.setOnClickListener(v -> {
                // The click tells the two states apart by the retry label. The label set in the
                // default branch opens SalesActivity; otherwise the click reloads the same way as
                // refreshInfo.
                if (tvRetry.getText().equals("联系客服获取")) {
                    startActivity(new Intent(mContext,SalesActivity.class));
                } else {
                    accountManagerAdapter.setEnableLoadMore(false);
                    swipeRefreshLayout.setRefreshing(true);
                    presenter.onRefresh();
                }
            });
        }
        // A value of 0 means loading failed and offers a reload. Any other value means there are
        // no accounts and offers contacting customer service.
        switch (isTokenGet) {
            case 0:
                tvErrorTips.setText("加载数据失败！");
                tvRetry.setText("重新加载");
                break;
            default:
                tvErrorTips.setText("暂无账号！");
                tvRetry.setText("联系客服获取");
                break;
        }
        // Clearing the data makes the adapter show the empty view in place of the rows.
        accountManagerAdapter.setNewData(null);
        accountManagerAdapter.setEmptyView(emptyNoAccount);
    }

    /**
     * Set just before opening the account editor, and consumed once in onResume.
     */
    private boolean isChange = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isChange) {
            // Cleared before refreshing, so a later resume without an edit does not reload again.
            isChange = false;
            refreshInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
