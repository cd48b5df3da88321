/*
 * Lazy-loading fragment version of the list screen. initView calls initComponents, which attaches
 * the presenter, registers this fragment as the refresh and load-more listener and sets up the
 * adapter. initData starts with a refresh. onViewCreated builds a LoadStateManager over
 * swipeToLoadLayout that overlays loading, empty and retry views. Its callbacks go to the
 * overridable onEmptyClick, onLoadingClick and onRetryClick hooks. Batches return through
 * loadSccess. Failures return through error, which picks the empty or the retry view from the
 * exception type and code.
 */
package cn.tellazo.dklibrary.dkbase.base.baserecycler;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkbase.base.LazyLoadFragment;
import cn.tellazo.dklibrary.dkui.OnLoadStateListener;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateManager;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.pojo.yjzporder.OrderInfoBean;
import cn.tellazo.dklibrary.throwable.LocalException;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.symemex.design.R;

import java.util.List;

public abstract class BaseRecyclerViewFragment<M> extends LazyLoadFragment implements BaseRecyclerViewContract.View<M>, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    protected LoadStateManager mLoadingAndRetryManager;

    protected BaseRecyclerAdapter mAdapter;
    protected BaseRecyclerViewPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return cn.tellazo.dklibrary.R.layout.layout_refresh_recyclerview;
    }

    public void initComponents() {
        Logger.e("initComponents");
        this.mPresenter = getPresenter();
        mPresenter.attachView(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        this.mAdapter = getAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list does not pass scroll events to a nested-scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this runs, mLoadingAndRetryManager is null and the null-checked show methods do
        // nothing.
        intLoadManager();
    }

    abstract protected BaseRecyclerAdapter getAdapter();

    abstract protected BaseRecyclerViewPresenter getPresenter();

    protected void intLoadManager() {
        // The listener field is given to the manager, so state-view events reach the hooks below.
        mLoadingAndRetryManager = LoadStateManager.generate(swipeToLoadLayout, listener);
    }

    @Override
    protected void initView() {
        initComponents();
    }

    @Override
    public void initData() {
        // Loading data is just a refresh; the default retry hook calls initData again.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    @Override
    public void onRefresh() {
        // The adapter is emptied first, so the first batch from loadSccess starts a new list
        // instead of extending the old one.
        mAdapter.clear();
        mPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoadMore();
    }


    @Override
    public void loadSccess(List<M> list) {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
        // A batch of 20 or more keeps load-more on; 19 or fewer turns it off.
        swipeToLoadLayout.setLoadMoreEnabled(list.size() >= 20);
        mAdapter.loadMore(list);
        // The content view is shown only after the adapter has the batch.
        showContent();
    }

    public void showLoading() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showLoading();
    }

    public void showContent() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showContent();
    }

    public void showRetry() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showRetry();
    }

    public void showEmpty() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showEmpty();
    }

    /**
     * Each event hands over the matching state view and forwards it to an overridable hook.
     */
    protected OnLoadStateListener listener = new OnLoadStateListener() {
        @Override
        public void setRetryEvent(View retryView) {
            onRetryClick(retryView);
        }

        @Override
        public void setEmptyEvent(View emptyView) {
            onEmptyClick(emptyView);
        }

        @Override
        public void setLoadingEvent(View loadingView) {
            onLoadingClick(loadingView);
        }
    };

    protected void onEmptyClick(View emptyView) {
    }

    protected void onLoadingClick(View loadingView) {
    }

    protected void onRetryClick(View v) {
        // The default hook makes a click on the retry view rerun initData, which clears the
        // adapter and refreshes.
        v.setOnClickListener(v1 -> initData());
    }

    @Override
    public void error(Throwable throwable) {
        super.error(throwable);
        if (throwable instanceof LocalException) {
            // A LocalException with code -1 shows the empty view, any other code shows retry, and
            // any other throwable shows the empty view.
            if (((LocalException) throwable).getCode() == -1) {
                showEmpty();
            } else {
                showRetry();
            }
        } else {
            showEmpty();
        }
    }

    @Override
    public void showEmpty(int drawableResource, int... textResources) {
        // Expects the manager to be built and at least one text resource. textResources[0] fills
        // tv_title, and tv_title2 gets textResources[1] or is blanked, as with showEmpty(icon,
        // title).
        View emptyView = mLoadingAndRetryManager.mLoadingAndRetryLayout.getEmptyView();
        ImageView imageView = emptyView.findViewById(cn.tellazo.dklibrary.R.id.iv_holder);
        imageView.setImageResource(drawableResource);
        TextView textView = emptyView.findViewById(cn.tellazo.dklibrary.R.id.tv_title);
        textView.setText(getText(textResources[0]));
        TextView textView2 = emptyView.findViewById(cn.tellazo.dklibrary.R.id.tv_title2);
        textView2.setText(textResources.length > 1 ? getText(textResources[1]) : "");
        mLoadingAndRetryManager.showEmpty();
    }

    @Override
    public void showToast(String msg) {
        DkToastUtil.toToast(msg);
    }

    public void notifyItemChanged(int position, OrderInfoBean o) {
        getAdapter().notifyItemChanged(position, o);
    }

    public void notifyItemRemoved(int position) {
        getAdapter().remove(position);
    }
}
