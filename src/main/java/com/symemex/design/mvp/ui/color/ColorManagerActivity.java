/*
 * Lists colors with pull-to-refresh and paged loading, deletes a color after the user confirms,
 * and opens the details screen for a new or existing color. The presenter fetches pages and calls
 * back showInfo, refreshOrLoadFinish, delSuccess or showAccountEmpty. The activity loads the
 * category list itself and passes it to the details screen. A result from the category screen
 * reloads categories, and a result from the details screen refreshes the list.
 */
package com.symemex.design.mvp.ui.color;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.widget.SystemBuildDialog;
import cn.tellazo.dklibrary.widget.TitleTextView;

import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.ColorCategoryList;
import com.symemex.design.bean.ColorList;
import com.symemex.design.mvp.presenter.ColorManagerContract;
import com.symemex.design.mvp.presenter.ColorManagerPresenter;
import com.symemex.design.mvp.ui.adapter.ColorManagerAdapter;
import com.symemex.design.mvp.ui.color.category.ColorCategoryActivity;
import com.symemex.design.widget.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * 花色管理
 */
public class ColorManagerActivity extends BaseActivity implements ColorManagerContract.View {


    /**
     * The empty-state layout; it is inflated on the first showEmpty and reused after that.
     */
    private View emptyNoAccount;

    private TextView tvErrorTips;

    private TextView tvRetry;

    private ColorManagerPresenter presenter;

    /**
     * Request codes that onActivityResult uses to choose between refreshing the list and reloading
     * categories.
     */
    private static final int EDIT_REQUEST_CODE = 101;

    private static final int EDIT_CATEGORY_CODE = 102;

    private ColorManagerAdapter adapter;

    /**
     * Filled by loadCategory and passed to the details screen; it stays empty until the server
     * returns a non-empty list.
     */
    private ArrayList<ColorCategoryList.ColorCategory> colorCategories = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void initComponents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_color_manager;
    }

    @Override
    public void addTitleType() {
        TitleTextView textView = new TitleTextView(this);
        textView.setTextColor(getResources().getColor(R.color.black66));
        textView.setText("分类管理");
        textView.setTextSize(15);
        // The title's right-hand text opens category management and expects a result.
        addIconTitle("花色管理", textView, v ->
                startActivityForResult(new Intent(mContext, ColorCategoryActivity.class), EDIT_CATEGORY_CODE));
    }

    @Override
    public void initData() {
        presenter = new ColorManagerPresenter();
        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ColorManagerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // While no categories are loaded, a tap retries the category load instead of opening
            // details.
            if(colorCategories.size() == 0){
                loadCategory();
                return;
            }
            startColorDetailAction(this.adapter.getItem(position).getColor_id());
        });
        adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
            // Type 1 is the dialog's confirm choice, which asks the presenter to delete the item
            // at the tapped position.
            SystemBuildDialog dialog = new SystemBuildDialog(mContext, type -> {
                if (type == 1) {
                    presenter.delColor(this.adapter.getItem(position));
                }
            });
            dialog.setDataView("提示", "确认是否删除当前花色?", "取消", "确定");
            dialog.show();
        }));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list asks the presenter for the next page.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore(), recyclerView);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        swipeRefreshLayout.setOnRefreshListener(() -> refreshInfo());
        loadCategory();
        refreshInfo();
    }


    private void loadCategory() {
        SymeMexServiceFactory.getColorCategoryList()
                .map(new HttpResultFunc<>())
                .compose(bindToLifecycle())
                .compose(new DialogShowFunc<>(this))
                .subscribe(new RxSubscriber<ColorCategoryList>() {
                    @Override
                    public void _next(ColorCategoryList colorCategoryList) {
                        // A missing or empty list keeps the previously loaded categories.
                        if(colorCategoryList.getCategory_list() != null && colorCategoryList.getCategory_list().size() > 0){
                            colorCategories.clear();
                            colorCategories.addAll(colorCategoryList.getCategory_list());
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        error(e);
                    }
                });

    }

    @OnClick(R.id.fab_add_color)
    public void onAddColorClick(){
        startColorDetailAction(0);
    }

    /**
     * colorId 0 means a new color, as sent by the add button; the category list travels as a
     * parcelable extra.
     */
    private void startColorDetailAction(int colorId){
        Intent intent = new Intent(mContext, ColorDetailsActivity.class);
        intent.putParcelableArrayListExtra("color_category", colorCategories);
        intent.putExtra("colorId", colorId);
        startActivityForResult(intent, EDIT_REQUEST_CODE);
    }

    @Override
    public void showInfo(ColorList colorList, boolean isRefresh) {
        // A refresh replaces the data, while a page load appends it if it is non-empty.
        if (isRefresh) {
            adapter.setNewData(colorList.getList());
        } else {
            if( colorList.getList().size() > 0){
                adapter.addData(colorList.getList());
            }
        }
        // A page with fewer than 20 items is treated as the last one. For example, 12 items ends
        // loading more, while 20 items allows another page.
        if( colorList.getList().size() < 20){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void delSuccess(ColorList.ColorInfo plan) {
        // Removes the item by object equality and redraws the list; if that empties the list, the
        // empty state with type 1 is shown.
        adapter.getData().remove(plan);
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount()==0){
            showEmpty(1);
        }
    }

    @Override
    public void showAccountEmpty(int type) {
        showEmpty(type);
    }

    @Override
    public void refreshOrLoadFinish(boolean result, boolean isRefresh) {
        // On success, loading more is re-enabled and the spinner stops. A failed page load shows
        // the load-more failure, and a failed refresh changes nothing here.
        if (result) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if(!isRefresh){
                adapter.loadMoreFail();
            }
        }
    }
    @Override
    public void refreshInfo() {
        swipeRefreshLayout.setRefreshing(true);
        // Loading more is disabled while a refresh runs, so the two never overlap.
        adapter.setEnableLoadMore(false);
        presenter.onRefresh();
    }


    private void showEmpty(int type) {
        if (emptyNoAccount == null) {
            emptyNoAccount = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = emptyNoAccount.findViewById(R.id.tv_retry);
            tvErrorTips = emptyNoAccount.findViewById(R.id.tv_error_tips);
            tvRetry.setOnClickListener(v -> {
                // The button's current text decides the action: in the no-colors state it opens a
                // new color, otherwise it retries the refresh.
                if(tvRetry.getText().equals("添加花色")){
                    startColorDetailAction(0);
                }else{
                    adapter.setEnableLoadMore(false);
                    swipeRefreshLayout.setRefreshing(true);
                    presenter.onRefresh();
                }
            });
        }
        // Type 0 means loading failed; any other type means there are no colors.
        if (type == 0) {
            tvErrorTips.setText("加载数据失败！");
            tvRetry.setText("重新加载");
        } else {
            tvErrorTips.setText("暂无花色！");
            tvRetry.setText(("添加花色"));
        }
        // The data is cleared so the list shows the empty view.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyNoAccount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if(resultCode == RESULT_OK && requestCode == EDIT_CATEGORY_CODE){
            loadCategory();
        }else if(resultCode == RESULT_OK && requestCode == EDIT_REQUEST_CODE){
            refreshInfo();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching this destroyed activity.
        presenter.detachView();
    }


}
