/*
 * Shows the saved schemes of one scheme type as a pull-to-refresh, paged list with loading, retry
 * and empty states, and confirms deletes in a dialog. The scheme type comes from the arguments and
 * is handed to the presenter in init before the first refresh. Presenter replies arrive through
 * onMyShemeCaseList, onMyShecmeDelete and error. These replies swap or extend the adapter's data,
 * clear the swipe indicators and choose which state view is shown. A successful delete clears the
 * list and triggers a fresh refresh.
 */
package cn.tellazo.user.ui.personalinfo.custom;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateManager;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.throwable.LocalException;
import cn.tellazo.dklibrary.widget.SystemBuildDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.symemex.design.R;

public class CustomPlanFragment extends BaseFragment implements Contract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout refreshLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvData;

    /**
     * Created in onViewCreated; the show methods check it for null, so calls made before then are
     * ignored.
     */
    protected LoadStateManager mLoadingAndRetryManager;
    private CustomPlanAdapter adapter;
    private Presenter mPresenter;
    private String schemeType;

    /**
     * Stores the scheme type under "data", the key init reads back.
     */
    public static CustomPlanFragment getInstance(String schemeType){
        Bundle bundle = new Bundle();
        bundle.putString("data",schemeType);
        CustomPlanFragment customPlanFragment = new CustomPlanFragment();
        customPlanFragment.setArguments(bundle);
        return customPlanFragment;
    }

    protected void intLoadManager() {
        mLoadingAndRetryManager = LoadStateManager.generate(refreshLayout, listener);
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return cn.tellazo.user.R.layout.fragment_custom_plan;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intLoadManager();
    }

    @Override
    protected void init() {

        adapter = new CustomPlanAdapter();
        rvData.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //修改默认的LayoutParams为宽需要铺满的参数,同时高度包裹自身
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // Delete taps open a confirmation dialog; only a callback value of 1 calls the presenter,
        // and any other value leaves the scheme in place.
        adapter.setOnSchemeDeleteClickListener(schemeId -> {
            SystemBuildDialog dialog = new SystemBuildDialog(mContext, (which -> {
                if (which == 1) {
                    mPresenter.deleteMyScheme(schemeId);
                }
            }));
            dialog.setDataView("提示", "确认是否删除当前方案?", "取消", "确定");
            dialog.show();
        });

        rvData.setAdapter(adapter);
        // The presenter is attached and given the scheme type before onRefresh, which must come
        // last.
        mPresenter = new Presenter();
        mPresenter.attachView(this);
        schemeType = getArguments().getString("data");
        mPresenter.setSchemeType(schemeType);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Shows the loading view while the first page is fetched; showContent in onMyShemeCaseList
        // replaces it.
        showLoading();
        mPresenter.onRefresh();
    }

    /**
     * On success the rows are cleared and the refreshing indicator is turned on before reloading.
     * A failed delete changes nothing here.
     */
    @Override
    public void onMyShecmeDelete(boolean isSuccess) {
        if (isSuccess) {
            adapter.setNewData(null);
            refreshLayout.setRefreshing(true);
            mPresenter.onRefresh();
        }
    }

    /**
     * A refresh replaces the rows and a load more appends them. Load more stays enabled only when
     * the page has exactly 20 items. For example, 20 rows allow another page, while 13 rows or a
     * null list disable it.
     */
    @Override
    public void onMyShemeCaseList(MySchemesCase t, boolean isRefresh) {
        if (isRefresh) {
            adapter.setNewData(t.getList());
        } else {
            adapter.loadMoreNoCanEmpty(t.getList());
        }

        showContent();
        refreshOrLoadFinish(isRefresh);
        refreshLayout.setLoadMoreEnabled(t.getList() != null && t.getList().size() == 20);
    }

    /**
     * Stops only the indicator that matches the finished request.
     */
    @Override
    public void refreshOrLoadFinish(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
        } else {
            refreshLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoadMore();
    }

    @Override
    public void showLoading() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showLoading();
    }

    @Override
    public void showContent() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showContent();
    }

    @Override
    public void showRetry() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showRetry();
    }

    @Override
    public void showEmpty() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showEmpty();
    }

    /**
     * Tapping the retry view reloads the first page.
     */
    @Override
    protected void onRetryClick(View retry) {
        retry.setOnClickListener(view -> mPresenter.onRefresh());
    }

    @Override
    protected void onEmptyClick(View retry) {

    }

    @Override
    protected void onLoadingClick(View retry) {

    }

    /**
     * A LocalException whose code is not -1 shows the retry view; code -1 or any other throwable
     * shows the empty view.
     */
    @Override
    public void error(Throwable e) {
        super.error(e);
        if (e instanceof LocalException && ((LocalException) e).getCode() != -1)
            showRetry();
        else
            showEmpty();
    }

    /**
     * Fills the empty view before showing it. The first string id sets the title and must be
     * present; a second sets the subtitle, and without it the subtitle is cleared.
     */
    @Override
    public void showEmpty(int imageResId, @StringRes int... stringResId) {
        View inflate = mLoadingAndRetryManager.mLoadingAndRetryLayout.getEmptyView();
        ((ImageView) inflate.findViewById(cn.tellazo.dklibrary.R.id.iv_holder)).setImageResource(imageResId);
        ((TextView) inflate.findViewById(cn.tellazo.dklibrary.R.id.tv_title)).setText(getText(stringResId[0]));
        ((TextView) inflate.findViewById(cn.tellazo.dklibrary.R.id.tv_title2)).setText(stringResId.length > 1 ? getText(stringResId[1]) : "");
        mLoadingAndRetryManager.showEmpty();
    }
}
