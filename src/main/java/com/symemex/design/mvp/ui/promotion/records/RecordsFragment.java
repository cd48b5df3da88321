/*
 * Shows one of three paged record lists, chosen by the type argument. The type decides the
 * adapter, the header view made visible and which request the presenter sends. init attaches a
 * RecordsPresenter, links the adapter's load-more trigger and the swipe gesture to it, and starts
 * the first refresh itself. Results come back through the view callbacks, which replace or append
 * adapter data, show an empty view, or end the spinner and load-more state.
 */
package com.symemex.design.mvp.ui.promotion.records;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symemex.design.R;
import com.symemex.design.mvp.ui.adapter.AccountPromoteRecordsAdapter;
import com.symemex.design.mvp.ui.adapter.CommissionRecordsAdapter;
import com.symemex.design.mvp.ui.adapter.WithdrawalRecordsAdapter;
import com.symemex.design.widget.CustomLoadMoreView;

import java.util.List;

/**
 * @Description  : 收入明细、支出明细、推广记录
 */
public class RecordsFragment extends BaseFragment implements RecordsContract.View {
    /**
     * Each constant is both a label and the type key that init and RecordsPresenter compare with
     * TextUtils.equals, so changing a value changes which branch both of them take.
     */
    public static final String HISTORY_COMMISSION = "收益明细"; //佣金
    public static final String HISTORY_WITHDRAWAL = "支出明细"; //支出（提现）
    public static final String HISTORY_PROMOTION ="推广记录"; //推广记录
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private BaseQuickAdapter adapter;
    private RecordsPresenter presenter;
    private int userId;//推广记录需要
    private String type = HISTORY_COMMISSION;//默认收益明细
    private View emptyNoAccount;
    private TextView tvRetry;
    private TextView tvErrorTips;

    public static RecordsFragment newInstance(String type, int userId) {
        Bundle bundle =new Bundle();
        bundle.putString("data",type);
        bundle.putInt("userId",userId);
        RecordsFragment fragment = new RecordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promote_history;
    }

    @Override
    protected void init() {
        Bundle extras = getArguments();
        if(extras != null){
            type = extras.getString("data");
            userId = extras.getInt("userId",0);
        }

        // The presenter must be attached and given its type before refreshInfo runs at the end of
        // init, because its request choice and its view calls depend on both.
        presenter = new RecordsPresenter();
        presenter.attachView(this);
        presenter.setType(type);

        // Only promotion records pass the user id on. Any other type than promotion or commission,
        // including null, falls to the withdrawal branch, matching the presenter's own else case.
        if (TextUtils.equals(type,HISTORY_PROMOTION)){
            presenter.setUserId(userId);
            adapter = new AccountPromoteRecordsAdapter();//推广
            findViewById(R.id.view_promotion_records_head).setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(type,HISTORY_COMMISSION)){
            adapter = new CommissionRecordsAdapter();//收益
            findViewById(R.id.view_commission_history).setVisibility(View.VISIBLE);
        }else {
            recyclerView.setPadding(0, 8, 0, 0);
            recyclerView.setClipToPadding(false);
            adapter = new WithdrawalRecordsAdapter();//支出
            findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(() -> presenter.loadMore(), recyclerView);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        swipeRefreshLayout.setOnRefreshListener(this::refreshInfo);

        refreshInfo();
    }

    @Override
    public void showHistory(List list, boolean isRefreshing) {
        if (isRefreshing){
            adapter.setNewData(list);
        } else {
            if (list.size() > 0) adapter.addData(list);
        }

        if (list.size() < 20){
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showHistoryEmpty(int pageIndex) {
        showEmpty(pageIndex);
    }

    @Override
    public void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess) {
        if (isRefresh){
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (!isSuccess) adapter.loadMoreFail();
        }
    }

    @Override
    public void refreshInfo() {
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        presenter.onRefresh();
    }

    /**
     * The empty view is inflated once and reused; tapping it refreshes again without the swipe
     * spinner. The presenter passes 0 after a failed first page, which sets the failure text with
     * a retry label, and 1 for an empty first page, which sets the no-records text and clears the
     * label.
     */
    private void showEmpty(int pageIndex) {
        if (emptyNoAccount == null) {
            emptyNoAccount = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = emptyNoAccount.findViewById(R.id.tv_retry);
            tvErrorTips = emptyNoAccount.findViewById(R.id.tv_error_tips);
            emptyNoAccount.setOnClickListener(v -> {
                adapter.setEnableLoadMore(false);
                presenter.onRefresh();
            });
        }
        if (pageIndex == 0){
            tvErrorTips.setText("加载数据失败！");
            tvRetry.setText("重新加载数据");
        } else {
            tvErrorTips.setText("暂无记录！");
            tvRetry.setText("");
        }
        adapter.setNewData(null);

        adapter.setEmptyView(emptyNoAccount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
