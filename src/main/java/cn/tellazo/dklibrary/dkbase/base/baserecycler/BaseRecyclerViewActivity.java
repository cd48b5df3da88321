/*
 * Base for list screens that fill a RecyclerView, inside a pull-to-refresh and load-more layout,
 * with batches from a presenter. initComponents attaches the presenter, registers this activity as
 * the refresh and load-more listener, and binds the adapter to the field list. Refresh clears that
 * list and asks the presenter for data, and load-more asks it for more. The presenter answers
 * through loadSccess, which stops both spinners and passes the batch to the adapter. The presenter
 * is detached on destroy.
 */
package cn.tellazo.dklibrary.dkbase.base.baserecycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.symemex.design.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewActivity<M> extends BaseActivity implements BaseRecyclerViewContract.View<M>, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    protected SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    protected RecyclerView recyclerView;

    protected BaseRecyclerAdapter<M, ? extends BaseRecyclerAdapter.ViewHolder> mAdapter;
    protected BaseRecyclerViewPresenter mPresenter;
    protected List<M> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return cn.tellazo.dklibrary.R.layout.layout_refresh_recyclerview;
    }

    @Override
    public void initComponents() {
        // getPresenter and getAdapter are each called once here, and the presenter is attached
        // before the listeners are registered.
        this.mPresenter = getPresenter();
        mPresenter.attachView(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.bind(list);
        // initData is empty, so this call, posted 20 ms later, starts the first load by putting
        // the layout into refreshing state.
        swipeToLoadLayout.postDelayed(() -> swipeToLoadLayout.setRefreshing(true), 20);
    }


    protected abstract BaseRecyclerViewPresenter getPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public abstract void addTitleType();

    @Override
    public void initData() {
    }

    protected abstract BaseRecyclerAdapter<M, ? extends BaseRecyclerAdapter.ViewHolder> getAdapter();


    @Override
    public void onRefresh() {
        // The field list is cleared and the adapter notified before the presenter is asked, so old
        // rows vanish while the refresh runs.
        list.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoadMore();
    }

    @Override
    protected Object generateView() {
        return this.swipeToLoadLayout;
    }

    @Override
    public void loadSccess(List<M> list) {
        showContent();
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Load-more stays enabled only when the batch has at least 20 items: 20 enables it, 19
        // disables it. The parameter hides the field list here.
        swipeToLoadLayout.setLoadMoreEnabled(list.size() >= 20);
        mAdapter.loadMore(list);
    }

    @Override
    public void showToast(String msg) {
        DkToastUtil.toToast(msg);
    }
}
