/*
 * Shows a paged list of sub-accounts with pull-to-refresh and load-more, driven by
 * AccountManagerPresenter through the AccountManagerContract.View callbacks. initData creates and
 * attaches the presenter, wires the adapter and refresh listener, then starts the first refresh.
 * The presenter answers through showAccountInfo, showAccountEmpty, showLoadMoreEnd and
 * refreshOrLoadFinish. Add, edit and delete go through dialogs to presenter calls whose success
 * ends in refreshInfo. The isGoBuy flag is set before leaving for a purchase or permission screen,
 * and it makes onResume reload the list once on return.
 */
package com.symemex.design.mvp.ui.account;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.widget.SystemBuildDialog;
import cn.tellazo.dklibrary.widget.TitleTextView;
import cn.tellazo.user.ui.personalinfo.SalesActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;
import com.symemex.design.bean.UserList;
import com.symemex.design.mvp.ui.adapter.AccountManagerAdapter;
import com.symemex.design.widget.CustomLoadMoreView;
import com.symemex.design.widget.dialog.AccountEditDialog;

/**
 * VIP 账号管理界面
 */
public class AccountManagerActivity extends BaseActivity implements AccountManagerContract.View {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R.id.ll_account_info)
    ViewGroup llAccountInfo;
    @BindView(R.id.ll_has_account)
    ViewGroup llOpAccount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_account)
    Button addAccountBtn;
    AccountManagerPresenter presenter;
    private AccountManagerAdapter accountManagerAdapter;
    private View emptyNoAccount;
    private TextView tvRetry;
    private TextView tvErrorTips;
    /**
     * Set just before navigating to a purchase or permission route; onResume clears it and
     * refreshes, so a new quota or a recharge shows up when the user comes back.
     */
    private boolean isGoBuy;
    private static final int BUY_REQUESTCODE_CODE = 10010;

    /**
     * 账户类型，多账号
     */
    public static final int VIP_TYPE_MULTIPLE = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accout_manager;
    }

    @Override
    public void initComponents() {
    }

    @Override
    public void addTitleType() {
        TitleTextView titleTextView = new TitleTextView(this);
        titleTextView.setTextColor(getResources().getColor(R.color.mainColor));
        titleTextView.setText("+开通多个VIP账号");
        titleTextView.setTextSize(13);
        // The title action opens the permission route with vipType set to VIP_TYPE_MULTIPLE and
        // marks isGoBuy, so the list reloads after returning.
        addIconTitle("账号管理", titleTextView, v -> {
            isGoBuy = true;
            ARouter.getInstance()
                    .build("/user/CheckSoftPermissionsActivity")
                    .withInt("vipType", VIP_TYPE_MULTIPLE)
                    .navigation();
        });
    }

    @Override
    public void initData() {
        presenter = new AccountManagerPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        accountManagerAdapter = new AccountManagerAdapter();
        recyclerView.setAdapter(accountManagerAdapter);
        // Row child clicks: edit opens the edit dialog for that row's user, and recharge opens the
        // purchase route with that row's mobile and marks isGoBuy.
        accountManagerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_edit:
                    showChangeAccountInfoDialog(accountManagerAdapter.getItem(position));
                    break;
                case R.id.tv_recharge:
                    isGoBuy = true;
                    ARouter.getInstance()
                            .build("/app/PurchaseCouponsActivity")
                            .withString("mobile", accountManagerAdapter.getItem(position).getMobile())
                            .navigation();
                    break;
            }
        });
        accountManagerAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each load-more trigger makes the presenter advance its page index and request the next
        // page of 20.
        accountManagerAdapter.setOnLoadMoreListener(() -> presenter.loadMore(), recyclerView);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        swipeRefreshLayout.setOnRefreshListener(() -> refreshInfo());
        // The first load runs here, after the presenter and adapter exist, because refreshInfo
        // uses both.
        refreshInfo();
    }

    /**
     * Shared by add (user null) and edit. A null user is saved with id 0, which the presenter
     * treats as an add when it picks its success toast.
     */
    private void showChangeAccountInfoDialog(UserList.UserBean user) {
        AccountEditDialog dialog = new AccountEditDialog(mContext, new AccountEditDialog.OnclickListener() {
            @Override
            public void onSaveClick(String name, String phone) {
                if (user == null) {
                    presenter.changeAccountInfo(0, name, phone);
                } else {
                    presenter.changeAccountInfo(user.getId(), name, phone);
                }
            }

            @Override
            public void onDeleteClick(int id) {
                // Deletion runs only when the confirm dialog reports button number 1; any other
                // button just closes it.
                SystemBuildDialog dialog = new SystemBuildDialog(mContext, buttonNumber -> {
                    if (buttonNumber == 1) {
                        presenter.userDelete(id);
                    }
                });
                dialog.setDataView("提示", "是否删除该账号?", "取消", "确定");
                dialog.show();
            }
        });
        dialog.setDialogTitle(user);
        dialog.show();
    }

    @OnClick(R.id.btn_add_account)
    public void onAddClick() {
        showChangeAccountInfoDialog(null);
    }

    @Override
    public void showAccountInfo(UserList userList, boolean isRefresh) {
        // The add button is enabled only while the remaining quota is positive; for example, 5
        // available and 5 used gives 0, so it is disabled.
        if (userList.getAvailable_count() - userList.getUsed_count() > 0) {
            addAccountBtn.setEnabled(true);
        } else {
            addAccountBtn.setEnabled(false);
        }
        // A refresh replaces the rows and shows the header and action area again, because
        // showEmpty may have hidden them; load-more only appends non-empty pages.
        if (isRefresh) {
            setAccountInfoVisible(true);
            setAccountInfo(userList);
            accountManagerAdapter.setNewData(userList.getUser_list());
        } else {
            if (userList.getUser_list().size() > 0) {
                accountManagerAdapter.addData(userList.getUser_list());
            }
        }
        // 20 is the presenter's page size. A page shorter than that is the last one, so 13 rows
        // end loading, while exactly 20 rows leave load-more open for another request.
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

    /**
     * Builds the header from a string resource filled with the total and the remaining count, e.g.
     * 10 available and 4 used gives 10 and 6. The first span runs from offset 3 up to the first
     * "个". The second runs from just after the last "号" up to the last "个". Both spans color the
     * numbers in the main color.
     */
    private void setAccountInfo(UserList userList) {
        int all = userList.getAvailable_count();
        int useAble = all - userList.getUsed_count();
        String accountInfo = getString(R.string.string_account_available_info, all, useAble);
        SpannableString spannableString = new SpannableString(accountInfo);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
        spannableString.setSpan(foregroundColorSpan, 3, accountInfo.indexOf("个"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), accountInfo.lastIndexOf("号") + 1, accountInfo.lastIndexOf("个"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAccountInfo.setText(spannableString);
    }

    @Override
    public void showAccountEmpty(int errorType) {
        showEmpty(errorType);
    }

    /**
     * The end of a refresh re-enables load-more, which refreshInfo had turned off, and stops the
     * spinner. A failed load-more marks the adapter's footer as failed so it can be retried. A
     * successful load-more needs nothing here, because showAccountInfo or showLoadMoreEnd has
     * already set the footer.
     */
    @Override
    public void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess) {
        if (isRefresh) {
            accountManagerAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (!isSuccess) {
                accountManagerAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void refreshInfo() {
        // Load-more is off while a refresh is running, so a page request cannot interleave with
        // the presenter's reset to page 1.
        swipeRefreshLayout.setRefreshing(true);
        accountManagerAdapter.setEnableLoadMore(false);
        presenter.onRefresh();
    }

    private void setAccountInfoVisible(boolean isVis) {
        llAccountInfo.setVisibility(isVis ? View.VISIBLE : View.GONE);
        llOpAccount.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }

    private void showEmpty(int errorType) {
        // The empty view is inflated once and reused. Its click handler picks the action from the
        // current retry text: the contact text opens SalesActivity, and anything else starts a new
        // refresh.
        if (emptyNoAccount == null) {
            emptyNoAccount = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = emptyNoAccount.findViewById(R.id.tv_retry);
            tvErrorTips = emptyNoAccount.findViewById(R.id.tv_error_tips);
            emptyNoAccount.setOnClickListener(view -> {
                if (tvRetry.getText().equals("联系客服获取")) {
                    startActivity(new Intent(mContext, SalesActivity.class));
                } else {
                    accountManagerAdapter.setEnableLoadMore(false);
                    swipeRefreshLayout.setRefreshing(true);
                    presenter.onRefresh();
                }
            });
        }
        // errorType 0 comes from a failed first page and offers a reload. Any other value, which
        // the presenter sends as 1 for an empty first page, shows no accounts and offers contact
        // instead.
        if (errorType == 0) {
            tvErrorTips.setText("加载数据失败！");
            tvRetry.setText("重新加载");
        } else {
            tvErrorTips.setText("暂无账号！");
            tvRetry.setText("联系客服获取");
        }
        // Clearing the rows lets the adapter display the empty view, and the header and action
        // area are hidden with it.
        accountManagerAdapter.setNewData(null);
        accountManagerAdapter.setEmptyView(emptyNoAccount);
        setAccountInfoVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isGoBuy) {
            // The flag is cleared before refreshing, so one return from a purchase screen triggers
            // exactly one reload.
            isGoBuy = false;
            refreshInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this activity once it is destroyed.
        presenter.detachView();
    }

}
