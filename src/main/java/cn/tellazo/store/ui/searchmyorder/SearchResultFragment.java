/*
 * Shows the orders found for a search and hands control back to the input screen. The search box
 * reacts only to touch: lifting a finger on it, the cancel button or the retry action of the load
 * state all call OnChangeToInputListener.change. Pull-to-refresh and load-more reset or clear the
 * adapter's action state and ask the listener for data. That data arrives through upAdapter, which
 * ends both swipe animations and picks the retry, empty or content state.
 */
package cn.tellazo.store.ui.searchmyorder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateManager;
import cn.tellazo.dklibrary.pojo.store.remote.MyOrderResult;
import cn.tellazo.store.R;
import cn.tellazo.store.R2;
import cn.tellazo.store.ui.myorder.MyOrderStateRecyclerAdapter;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.List;

public class SearchResultFragment extends BaseFragment {


    @BindView(R2.id.edit_search)
    EditText mEditSearch;
    @BindView(R2.id.swipe_target)
    RecyclerView mRvSearchResult;
    @BindView(R2.id.swipe_toload_layout)
    SwipeToLoadLayout mSwipeToloadLayout;
    @BindView(R2.id.ll_search_empty)
    LinearLayout mLLSearchEmpty;
    /**
     * change and the cancel and retry paths check this for null. The refresh and load-more
     * listeners call it unchecked, so it must be set before the user swipes.
     */
    OnChangeToInputListener mListener;
    private MyOrderStateRecyclerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sotre_fragment_order_search_result;
    }

    public void setOnChangeToInputListener(OnChangeToInputListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only fills the box. Nothing here starts a search, because the box has no editor action
     * listener.
     */
    public void setSearchKey(String key) {
        mEditSearch.setText(key);
    }

    public void clear() {
    }

    @OnClick(R2.id.iv_cleanup)
    public void onCleanupEditSearch(View v) {
        mEditSearch.setText("");
    }


    interface OnChangeToInputListener {
        void change();

        void onRefresh();

        void onLoadMore();
    }

    @Override
    protected void init() {
        // The state manager wraps mLLSearchEmpty; its retry action leads back to input.
        mLoadingAndRetryManager = LoadStateManager.generate(mLLSearchEmpty, () -> {
            if (mListener != null) {
                mListener.change();
            }
        });

        mSwipeToloadLayout.setOnLoadMoreListener(() -> {
            // The adapter's action state is reset before more rows are requested, and cleared
            // before a refresh below.
            mAdapter.resetAction();
            mListener.onLoadMore();
        });
        //noinspection Convert2MethodRef
        mSwipeToloadLayout.setOnRefreshListener(() -> {
            mAdapter.clearAction();
            mListener.onRefresh();
        });
        mAdapter = new MyOrderStateRecyclerAdapter();
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSearchResult.setHasFixedSize(false);
        mRvSearchResult.setAdapter(mAdapter);
        // Returning true consumes every touch, so the box never takes focus or opens the keyboard;
        // only ACTION_UP switches to input.
        mEditSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mListener != null) {
                    mListener.change();
                }
            }
            return true;
        });

    }

    @OnClick(R2.id.tv_cancel)
    public void onMTvCancleClicked(View view) {
        if (mListener != null) {
            mListener.change();
        }
    }

    public void upAdapter(List<MyOrderResult.OrdersBean> list, boolean hasMore) {
        mSwipeToloadLayout.setRefreshing(false);
        mSwipeToloadLayout.setLoadingMore(false);
        // Load-more stays enabled only while the caller reports more pages.
        mSwipeToloadLayout.setLoadMoreEnabled(hasMore);
        // A null list is treated as a failure and shows retry; an empty list shows the empty
        // state. Example: size 0 with hasMore false shows empty and disables load-more, while 5
        // rows show content and append them.
        if (list == null) {
            mLoadingAndRetryManager.showRetry();
        } else {
            if (list.size() == 0) {
                mLoadingAndRetryManager.showEmpty();
            } else {
                mLoadingAndRetryManager.showContent();
                mAdapter.loadMore(list);
            }

        }

    }
}
