/*
 * Shows a paged list of schemes with pull-to-refresh, load-more and a category filter popup,
 * acting as the view side of InspiringPresenter. init wires the adapter and refresh layout, then
 * calls refreshInfo, which also fetches categories while none are loaded. The presenter reports
 * back through showCategoryTab, showInfo, refreshOrLoadFinish, showDataEmpty and showLoadMoreEnd.
 * A null categoryList marks categories as not yet loaded and drives refreshInfo, onNetWorkError
 * and the filter click. Clicks on the category icon pass through an AspectJ single-click aspect
 * before onCategoryClickedBody runs.
 */
package com.symemex.design.mvp.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkotto.event.E_NetWorkError;
import cn.zero.aop.SingleClickAspectJ;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.squareup.otto.Subscribe;
import com.symemex.design.R;
import com.symemex.design.bean.SchemeCategoryList;
import com.symemex.design.bean.ShowSchemeList;
import com.symemex.design.mvp.presenter.InspiringContract;
import com.symemex.design.mvp.presenter.InspiringPresenter;
import com.symemex.design.mvp.ui.adapter.SchemeListAdapter;
import com.symemex.design.widget.SchemeCategoryPopupWindow;
import com.symemex.design.widget.dialog.CustomLoadMoreView2;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InspiringFragment extends BaseFragment implements InspiringContract.View {

    /**
     * Caches the onSingleClick annotation of onCategoryClicked after the first reflective lookup.
     */
    private static Annotation singleClickAnnotation;
    /**
     * Describes the execution of onCategoryClicked(View); every click reuses it to build its join
     * point.
     */
    private static JoinPoint.StaticPart categoryClickedPart;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_toload_layout)
    SwipeToLoadLayout refreshLayout;
    @BindView(R.id.iv_sel_type)
    ImageView ivSelCategory;
    @BindView(R.id.tv_scheme_type_name)
    TextView tvSchemeTypeName;
    private InspiringPresenter presenter;
    private SchemeListAdapter adapter;
    private View emptyView;
    private TextView tvRetry;
    private TextView tvErrorTips;
    private SchemeCategoryPopupWindow categoryPopupWindow;
    private List<SchemeCategoryList.SchemeCategory> categoryList;

    static {
        // Runs when the class loads, so categoryClickedPart is set before any click can reach
        // onCategoryClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InspiringFragment.java", InspiringFragment.class);
        categoryClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCategoryClicked", "com.symemex.design.mvp.ui.main.InspiringFragment",
                        "android.view.View", "view", "", "void"), 134);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspiring;
    }

    @Override
    protected void init() {
        presenter = new InspiringPresenter();
        presenter.attachView(this);

        adapter = new SchemeListAdapter();
        // The lambda's adapter parameter shadows the field, so the body uses
        // InspiringFragment.this.adapter to reach the typed SchemeListAdapter; only view type 2
        // rows with a non-empty URL react.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItemViewType(position)== 2){
                String url=InspiringFragment.this.adapter.getItem(position).getShapespark_url();
                if(!TextUtils.isEmpty(url)){
                    // Records the browse through the presenter, opens the URL in
                    // ShapeSparkActivity, then raises the local click count and redraws only that
                    // row.
                    presenter.addBrowseCount(InspiringFragment.this.adapter.getItem(position).getScheme_id());
                    ARouter.getInstance().build("/app/ShapeSparkActivity").withString("url",url).navigation();
                    InspiringFragment.this.adapter.getItem(position).setRecommend_click_countAdd();
                    InspiringFragment.this.adapter.notifyItemChanged(position);
                }

            }
        });
        adapter.setOnLoadMoreListener(() -> presenter.onLoadMore(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1).enableDivider(false).setHeaderClickListener(null).create();
        recyclerView.addItemDecoration(pinnedHeaderItemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView2());
        // Pull-to-refresh and the first load both go through refreshInfo.
        refreshLayout.setOnRefreshListener(this::refreshInfo);
        refreshInfo();
    }

    @Subscribe
    public void onNetWorkError(E_NetWorkError error) {
        // Reloads only when the event reports isLink, init has already created the adapter, and
        // categories never arrived.
        if (error.isLink() && adapter != null && categoryList == null) {
            refreshInfo();
        }
    }

    @Override
    public void showCategoryTab(List<SchemeCategoryList.SchemeCategory> categoryList) {
        this.categoryList = categoryList;
        initCategoryPop(tvSchemeTypeName);
    }

    private void initCategoryPop(View view) {
        // The popup is built once, with the categories and title width known at that moment; later
        // calls only reset its width and dismiss listener.
        if (categoryPopupWindow == null)
            categoryPopupWindow = new SchemeCategoryPopupWindow(mContext, (id, name) -> {
                tvSchemeTypeName.setText(name);
                // The selected id becomes the presenter's scheme type as a string, and the list
                // reloads from the first page.
                presenter.setScheme_type(id + "");
                refreshInfo();
            }, view.getWidth(), categoryList);
        categoryPopupWindow.setWidth(tvSchemeTypeName.getMeasuredWidth());
        categoryPopupWindow.setOnDismissListener(() -> {
            // The icon field is null after unbinding, so the dismiss callback checks it before
            // flipping the arrow back down.
            if (ivSelCategory != null) {
                ivSelCategory.setImageResource(R.mipmap.ic_scheme_type_drop_down);
            }
        });
    }

    static void onCategoryClickedBody(InspiringFragment fragment, View view, JoinPoint joinPoint) {
        // Until categories load, a tap requests them instead of opening the popup; showCategoryTab
        // sets categoryList and builds categoryPopupWindow together, so the else branch always has
        // a popup.
        if (fragment.categoryList == null) {
            fragment.presenter.getCategory();
        } else {
            fragment.ivSelCategory.setImageResource(R.mipmap.ic_scheme_type_drop_up);
            fragment.categoryPopupWindow.showAsDropDown(fragment.tvSchemeTypeName);
        }

    }

    // Routes the click through SingleClickAspectJ, which decides whether the body runs.
    @OnClick(R.id.iv_sel_type)
    @onSingleClick
    public void onCategoryClicked(View view) {
        try {
            // The fragment is both this and the target of the join point, and the view is its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(categoryClickedPart, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The closure holds the fragment, view and join point, so proceeding from the aspect
            // calls onCategoryClickedBody with them.
            ProceedingJoinPoint proceedingJoinPoint = new InspiringFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = InspiringFragment.class.getDeclaredMethod("onCategoryClicked", View.class)
                        .getAnnotation(onSingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void showInfo(List<ShowSchemeList.ShowScheme> showSchemeList, boolean isRefresh) {
        // A refresh replaces the list, while a load-more page is appended only when it has items.
        if (isRefresh) {
            adapter.setNewData(showSchemeList);
        } else if (showSchemeList.size() > 0) {
            adapter.addData(showSchemeList);
        }
        // A page of fewer than 20 items ends paging: 12 items calls loadMoreEnd, so no further
        // page is requested, while 20 items calls loadMoreComplete and allows the next load.
        if (showSchemeList.size() < 20) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();

    }


    @Override
    public void refreshOrLoadFinish(boolean isRefresh, boolean isError) {

        if (isRefresh) {
            // Ends a refresh by turning load-more back on, since refreshInfo disabled it, and
            // hiding the spinner.
            adapter.setEnableLoadMore(true);
            refreshLayout.setRefreshing(false);

        } else if (!isError) {
            adapter.loadMoreFail();
        }

    }

    @Override
    public void showDataEmpty(int errorCode) {
        showAdapterEmpty(errorCode);
    }

    private void showAdapterEmpty(int errorCode) {
        // The empty view is inflated once and reused, and tapping it retries through refreshInfo.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = emptyView.findViewById(R.id.tv_retry);
            tvErrorTips = emptyView.findViewById(R.id.tv_error_tips);

            emptyView.setOnClickListener(view -> refreshInfo());
        }
        // Code 0 shows the load-failure text with a retry label; any other code shows the no-cases
        // text and blanks the retry label.
        if (errorCode == 0) {
            tvErrorTips.setText("加载数据失败！");
            tvRetry.setText("重新加载");
        } else {
            tvErrorTips.setText("暂无案例");
            tvRetry.setText("");
        }
        // Clearing the data lets the adapter show the empty view in place of the list.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void refreshInfo() {
        // Categories are requested only while none are loaded, so repeated refreshes do not
        // refetch them.
        if (categoryList == null) {
            presenter.getCategory();
        }
        refreshLayout.setRefreshing(true);
        // Load-more stays off during a refresh, so a page request cannot run alongside the
        // first-page reload.
        adapter.setEnableLoadMore(false);
        presenter.onRefresh();
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Unhooks the presenter once the fragment leaves its activity.
        presenter.detachView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returning to a visible state, through onHiddenChanged or onResume, jumps the list back
        // to its first item.
        if (!hidden)
            scrollToTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollToTop();
    }

    private void scrollToTop() {
        // Skips scrolling when the list view is unbound or the adapter holds no items.
        if (recyclerView != null && adapter.getData().size() > 0)
            recyclerView.scrollToPosition(0);
    }

    // Rethrows any throwable from the aspect without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets checked throwables pass through without a throws clause; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
