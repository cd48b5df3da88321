/*
 * Shows a pull-to-refresh list of case works whose query is shaped by three header popups and a
 * filter dialog. Each pick updates the shared filtrateOptionCase, clears the adapter, passes that
 * object to the presenter with setSort and then calls onRefresh. The presenter answers through
 * onWorksList, which fills the adapter and decides whether load-more stays on. mSort, mSchemeType
 * and mMaterialName keep the popup picks so the filter dialog, which brings its own option object,
 * can copy them over. The presenter is attached in initComponents and detached in onDestroy.
 */
package cn.tellazo.store.ui.recommend_detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.pojo.store.CaseShow;
import cn.tellazo.dklibrary.pojo.store.remote.FiltrateOptionCase;
import cn.tellazo.dklibrary.widget.DividerItemDecoration;
import cn.tellazo.dklibrary.widget.popup.CaseShowPopupWindow;
import cn.tellazo.store.R;
import cn.tellazo.store.ui.case_show_detail.FiltrateDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 案例展示
 */
@Route(path = "/store/CaseShowActivity")
public class CaseShowActivity extends BaseActivity implements Contract.View {
    @BindView(R.id.tv_recommended)
    TextView mTvRecommended;
    @BindView(R.id.iv_recommended)
    ImageView mIvRecommended;
    @BindView(R.id.tv_classification)
    TextView mTvClassification;
    @BindView(R.id.iv_classification)
    ImageView mIvClassification;
    @BindView(R.id.tv_stylor)
    TextView mTvStylor;
    @BindView(R.id.iv_stylor)
    ImageView mIvStylor;
    @BindView(R.id.tv_filtrate)
    TextView mTvFiltrate;
    @BindView(R.id.iv_filtrate)
    ImageView mIvFiltrateDesc;
    @BindView(R.id.swipe_target)
    RecyclerView mRvCaseShow;
    @BindView(R.id.swipe_toload_layout)
    SwipeToLoadLayout mSwipeToloadLayout;
    private CaseShowAdapter mCaseShowAdapter;
    /**
     * Set and attached in initComponents; the refresh, load-more and pick handlers call it without
     * a null check.
     */
    private Contract.Presenter mPresenter;
    /**
     * Each popup is built on the first click of its header row and then reused, so it keeps its
     * listener for the activity's life.
     */
    private CaseShowPopupWindow popupWindow1;
    private CaseShowPopupWindow popupWindow2;
    private CaseShowPopupWindow popupWindow3;
    /**
     * Built on the first filter click with the fixed option list from mockFiltrateData, then
     * reused.
     */
    private FiltrateDialog dialog;
    /**
     * Shared by the three popups. Each one writes only its own field (sort, scheme type or
     * material), so picks add up across popups. The filter dialog replaces the whole object and
     * carries the sort and material picks over to it; its own scheme type replaces the popup's.
     */
    private FiltrateOptionCase filtrateOptionCase = new FiltrateOptionCase();
    /**
     * Last codes picked in the sort, scheme-type and material popups; each stays null until its
     * popup is used, and the filter dialog then copies nothing for it.
     */
    private String mSort;
    private String mSchemeType;
    private String mMaterialName;

    @Override
    public int getLayoutId() {
        return R.layout.store_activity_case_show;
    }

    @Override
    public void addTitleType() {
        addTextTitle("案例展示");
    }

    @Override
    public void initComponents() {
        mPresenter = new Presenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        mCaseShowAdapter = new CaseShowAdapter();
        mRvCaseShow.setLayoutManager(new LinearLayoutManager(this));
        mRvCaseShow.setAdapter(mCaseShowAdapter);
        // The divider height of 20 is scaled by AutoUtils from design units to the screen, so rows
        // are spaced alike on different heights.
        mRvCaseShow.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider),
                AutoUtils.getPercentHeightSize(20)));

        baseSwipeToLoadLayout = mSwipeToloadLayout;
        // Load-more starts off; only onWorksList turns it on, after a response whose count is 20.
        mSwipeToloadLayout.setLoadMoreEnabled(false);
        mSwipeToloadLayout.setOnRefreshListener(() -> {
            // A pull-to-refresh queries with the sort and filters the headers show.
            mCaseShowAdapter.clearAction();
            mPresenter.setSort(filtrateOptionCase);
            mPresenter.onRefresh();
        });
        // Does not call setSort, so the next page is requested with whatever options the last
        // setSort passed.
        mSwipeToloadLayout.setOnLoadMoreListener(() -> {
            mCaseShowAdapter.resetAction();
            mPresenter.onLoadmore();
        });
        // Posted on the layout with a 250 ms delay; the first list loads through this refresh,
        // which goes to the refresh listener above.
        mSwipeToloadLayout.postDelayed(() -> mSwipeToloadLayout.setRefreshing(true), 250);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @OnClick(R.id.rl_recommended)
    public void onMRlRecommendedClicked(View view) {
        if (popupWindow1 == null) {
            popupWindow1 = new CaseShowPopupWindow(this, 1);
            popupWindow1.setListener(answer -> {
                mTvRecommended.setText(answer.getTitle());
                mCaseShowAdapter.clearAction();
                // Kept so the filter dialog can put the sort back on its own option object.
                mSort = answer.getCode();
                filtrateOptionCase.setSort(answer.getCode());
                mPresenter.setSort(filtrateOptionCase);
                mPresenter.onRefresh();
            });
        }
        popupWindow1.showAsDropDown(view);
    }

    @OnClick(R.id.rl_classification)
    public void onMRlClassificationClicked(View view) {
        if (popupWindow2 == null) {
            popupWindow2 = new CaseShowPopupWindow(this, 2);
            popupWindow2.setListener(answer -> {
                mTvClassification.setText(answer.getTitle());
                // Compared with "0" ignoring case: that code shows the icon and any other code
                // hides it, including a null code, since equalsIgnoreCase(null) is false.
                if ("0".equalsIgnoreCase(answer.getCode())) {
                    mIvClassification.setVisibility(View.VISIBLE);
                } else {
                    mIvClassification.setVisibility(View.GONE);
                }
                mCaseShowAdapter.clearAction();
                mSchemeType = answer.getCode();
                filtrateOptionCase.setScheme_type(answer.getCode());
                mPresenter.setSort(filtrateOptionCase);
                mPresenter.onRefresh();
            });
        }
        popupWindow2.showAsDropDown(view);
    }

    @OnClick(R.id.rl_stylor)
    public void onMRlStylorClicked(View view) {
        if (popupWindow3 == null) {
            popupWindow3 = new CaseShowPopupWindow(this, 3);
            popupWindow3.setListener(answer -> {
                mTvStylor.setText(answer.getTitle());
                if ("0".equalsIgnoreCase(answer.getCode())) {
                    mIvStylor.setVisibility(View.VISIBLE);
                } else {
                    mIvStylor.setVisibility(View.GONE);
                }
                mCaseShowAdapter.clearAction();
                mMaterialName = answer.getCode();
                filtrateOptionCase.setMaterial_name(answer.getCode());
                mPresenter.setSort(filtrateOptionCase);
                mPresenter.onRefresh();
            });
        }
        popupWindow3.showAsDropDown(view);
    }

    /**
     * Builds a new list of seven fixed title and code pairs in this order on each call; the dialog
     * is created once, so this runs only once.
     */
    public List<FiltrateOptionCase> mockFiltrateData() {
        ArrayList<FiltrateOptionCase> datas = new ArrayList<>();
        FiltrateOptionCase data1 = new FiltrateOptionCase("入墙式移门壁柜", "RQS");
        datas.add(data1);

        FiltrateOptionCase data2 = new FiltrateOptionCase("墙外独立移门壁柜", "QW");
        datas.add(data2);

        FiltrateOptionCase data3 = new FiltrateOptionCase("平开门标准衣柜", "BZ");
        datas.add(data3);

        FiltrateOptionCase data4 = new FiltrateOptionCase("移门定制", "YM");
        datas.add(data4);

        FiltrateOptionCase data5 = new FiltrateOptionCase("书柜及综合柜类", "ZH-CWSN");
        datas.add(data5);

        FiltrateOptionCase data6 = new FiltrateOptionCase("书柜+写字桌组合", "ZH-SJSC");
        datas.add(data6);

        FiltrateOptionCase data7 = new FiltrateOptionCase("客厅电视柜组合", "ZH-YYST");
        datas.add(data7);

        return datas;
    }

    @OnClick(R.id.rl_filtrate)
    public void onMRlFiltrateClicked(View view) {
        if (dialog == null) {
            // The lambda parameter shadows the field of the same name, so only the this.-qualified
            // assignment below changes the shared object.
            dialog = new FiltrateDialog(this, mockFiltrateData(), (filtrateOptionCase) -> {
                // A null result only dismisses the dialog, leaving the current options and list as
                // they are.
                if (filtrateOptionCase != null) {
                    // Sort is copied only after the sort popup has been used; otherwise the dialog
                    // object's own sort stays.
                    if (mSort != null) filtrateOptionCase.setSort(mSort);
                    // A picked option's code is its scheme type and replaces the popup's; a
                    // reset, which has no code, keeps the popup's.
                    filtrateOptionCase.setScheme_type(filtrateOptionCase.getCode() == null ? mSchemeType : null);
                    // Material is carried over the same way as sort, only when the material popup
                    // has set a value.
                    if (mMaterialName != null) filtrateOptionCase.setMaterial_name(mMaterialName);
                    this.filtrateOptionCase = filtrateOptionCase;
                    mCaseShowAdapter.clearAction();
                    mPresenter.setSort(filtrateOptionCase);
                    mPresenter.onRefresh();
                }
                // Runs for both a null and a non-null result, so the dialog always closes after
                // the callback.
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    @Override
    protected Object generateView() {
        return mSwipeToloadLayout;
    }

    @Override
    public void onWorksList(CaseShow worksList) {
        // Content is shown and both indicators are stopped before the null check, so a null
        // response still ends the spinner.
        showContent();
        mSwipeToloadLayout.setLoadingMore(false);
        mSwipeToloadLayout.setRefreshing(false);

        // A null response keeps the current list and stops further paging.
        if (worksList == null) {
            mSwipeToloadLayout.setLoadMoreEnabled(false);
            return;
        }
        mCaseShowAdapter.loadMore(worksList.getWorks_list());
        // A count of exactly 20 enables load-more; for example 20 enables it, while 13 or 0
        // disables it.
        mSwipeToloadLayout.setLoadMoreEnabled(worksList.getCount() == 20);
    }
}
