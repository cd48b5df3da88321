/*
 * Shows one paged list of collected items, chosen by an integer type passed in the arguments, and
 * lets the user cancel a collection. Swipe gestures and the first load go to the presenter. Its
 * replies come back through onMyCollections, error or onCancelCollectSuccess, which fill the
 * adapter and stop the swipe indicators. The presenter must be attached in init before any load,
 * and it is detached in onDestroy.
 */
package cn.tellazo.user.ui.personalinfo.collect2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateManager;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.pojo.collect.MyCollectCase;
import cn.tellazo.user.pojo.collect.MyCollectResponseCase;
import cn.tellazo.user.ui.personalinfo.collect2.adapter.MyCollectAdapter;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseFragment implements Contract.View, OnRefreshListener,
        OnLoadMoreListener,MyCollectAdapter.OnCollectOperateListener {

    @BindView(R2.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R2.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToloadLayout;

    private MyCollectAdapter collectAdapter;

    /**
     * Backing list handed to the adapter; it is replaced with a new empty list after each
     * successful cancel.
     */
    private List<MyCollectCase> data=new ArrayList<>();

    private Presenter mPresenter;

    /**
     * Stores type under the "type" key so that init can read it back; init expects these arguments
     * to be present.
     */
    public static MyCollectFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect2;
    }

    /**
     * Order matters: the presenter is attached before onRefresh starts the first load, and the
     * adapter is set on the list before any data can arrive.
     */
    @Override
    protected void init() {
        int type = getArguments().getInt("type");
        mPresenter = new Presenter(type);
        mPresenter.attachView(this);
        intLoadManager();
        swipeToloadLayout.setOnRefreshListener(this);
        swipeToloadLayout.setOnLoadMoreListener(this);

        collectAdapter = new MyCollectAdapter(data);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeTarget.setAdapter(collectAdapter);
        mPresenter.onRefresh();
        collectAdapter.setListener(this);
    }

    protected void intLoadManager() {

        mLoadingAndRetryManager = LoadStateManager.generate(swipeToloadLayout, listener);
    }

    @Override
    public void onProcessResult(BaseResponseBody baseResponseBody) {

    }

    /**
     * Whether the swipe layout is refreshing decides between replacing the rows and appending a
     * page; on load more a null list is skipped. Both indicators are stopped afterwards either
     * way.
     */
    @Override
    public void onMyCollections(MyCollectResponseCase response) {
        if (swipeToloadLayout.isRefreshing()) {
            collectAdapter.setNewData(response.getList());
        } else {
            if (response.getList() != null) {
                collectAdapter.addData(response.getList());
            }
        }
        finishLoadAndRefresh();
    }

    /**
     * After the row is removed and a toast shown, the adapter is rebuilt over a fresh empty list
     * and reloaded. Because it starts empty, both the replace and the append branch of
     * onMyCollections end up showing only the new results. The listener must be set again because
     * the new adapter starts without one.
     */
    @Override
    public void onCancelCollectSuccess(int position) {
        collectAdapter.remove(position);
        DkToastUtil.toToast("取消成功");
        data=new ArrayList<>();
        collectAdapter = new MyCollectAdapter(data);
        swipeTarget.setAdapter(collectAdapter);
        collectAdapter.notifyDataSetChanged();
        collectAdapter.setListener(this);
        mPresenter.onRefresh();
    }

    /**
     * Stops both indicators so a failed request does not leave a spinner running.
     */
    @Override
    public void error(String msg) {
        super.error(msg);
        finishLoadAndRefresh();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoadMore();
    }

    /**
     * Clears both states at once, since callers do not track whether a refresh or a load more was
     * started.
     */
    private void finishLoadAndRefresh() {
        swipeToloadLayout.setRefreshing(false);
        swipeToloadLayout.setLoadingMore(false);
    }

    /**
     * Called by the adapter; the position is passed through so that onCancelCollectSuccess can
     * remove the same row.
     */
    @Override
    public void cancelCollect(int position, MyCollectCase item,int collect_type) {
        mPresenter.cancelCollect(position,item,collect_type);
    }
}
