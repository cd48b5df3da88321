/*
 * Shows one paged list of coupon history records, usage or purchase, chosen by the type argument.
 * init wires a HistoryPresenter and the list adapter, then starts a refresh; the presenter answers
 * through showHistory, showHistoryEmpty, showLoadMoreEnd and refreshOrLoadFinish. Load-more is off
 * while a refresh runs and back on when it ends, and a page shorter than 20 items marks the list
 * as complete.
 */
package com.symemex.design.mvp.ui.purchase.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseFragment;

import com.symemex.design.R;
import com.symemex.design.bean.HistoryList;
import com.symemex.design.mvp.ui.adapter.SaveCouponHistoryAdapter;
import com.symemex.design.widget.CustomLoadMoreView;

public class HistoryFragment extends BaseFragment implements HistoryContract.View {

    /**
     * Default used when the fragment has no arguments bundle.
     */
    private String type = HISTORY_USE;
    public static final String HISTORY_RECHARGE = "选购记录";
    public static final String HISTORY_USE = "使用记录";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private View emptyNoAccount;
    private TextView tvErrorTips;
    private TextView tvRetry;
    private SaveCouponHistoryAdapter adapter;
    private HistoryPresenter presenter;

    /**
     * Stores the type under the "data" key, which init reads back.
     */
    public static HistoryFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("data", type);

        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void init() {

        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getString("data");
        }

        presenter = new HistoryPresenter();
        presenter.attachView(this);
        // The type must be set before refreshInfo below, because the presenter uses it to choose
        // which history endpoint to call.
        presenter.setType(type);
        adapter = new SaveCouponHistoryAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadMore();
        }, recyclerView);
        refreshInfo();
    }

    @Override
    public void showHistory(HistoryList historyList, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the rows; a later page is appended.
            adapter.setNewData(historyList.getHistory());
        } else {
            if (historyList.getHistory().size() > 0) {
                adapter.addData(historyList.getHistory());
            }
        }
        // 20 is the page size the presenter requests, so a shorter page means nothing more to
        // load: 7 items ends paging, 20 keeps it open.
        if (historyList.getHistory().size() < 20) {
            showLoadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showHistoryEmpty(int state) {
        showEmpty(state);
    }

    @Override
    public void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess) {
        if (isRefresh) {
            // Re-enables the load-more that refreshInfo switched off, whether the refresh
            // succeeded or not.
            adapter.setEnableLoadMore(true);
        } else {
            // A successful later page was already handled by showHistory or showLoadMoreEnd, so
            // only a failure is reported here.
            if (!isSuccess)
                adapter.loadMoreFail();
        }

    }

    @Override
    public void refreshInfo() {
        // Load-more stays off during a refresh so reaching the list end cannot request page 2
        // while page 1 is still loading.
        adapter.setEnableLoadMore(false);
        presenter.onRefresh();
    }

    private void showEmpty(int state) {
        // The empty view is inflated once and reused; tapping it starts a new refresh.
        if (emptyNoAccount == null) {
            emptyNoAccount = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = (TextView) emptyNoAccount.findViewById(R.id.tv_retry);
            tvErrorTips = (TextView) emptyNoAccount.findViewById(R.id.tv_error_tips);
            emptyNoAccount.setOnClickListener(v -> {
                adapter.setEnableLoadMore(false);
                presenter.onRefresh();
            });
        }
        // State 0 means the request failed and offers a retry; any other state means there are no
        // records.
        if (state == 0) {
            tvErrorTips.setText("加载数据失败！");
            tvRetry.setText("重新加载数据");
        } else {
            tvErrorTips.setText("暂无记录！");
            tvRetry.setText("");
        }

        // Clearing the rows lets the adapter show the empty view instead of old data.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyNoAccount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's reference to this fragment.
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_history;
    }

}
