/*
 * Lists tickets of one type in a RecyclerView inside a SwipeToLoadLayout and leaves the fetching
 * to a Presenter built from the "type" argument. Pull-to-refresh and load-more both forward to the
 * presenter, and results arrive through onMyTickets or error. onMyTickets replaces the rows while
 * the layout is refreshing and appends them otherwise. Both callbacks then clear the refreshing
 * and loading-more indicators. The presenter is attached in init and detached in onDestroy.
 */
package cn.tellazo.user.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateManager;
import cn.tellazo.user.R2;
import cn.tellazo.user.pojo.ticket.MyTicketCase;
import cn.tellazo.user.pojo.ticket.MyTicketResponseCase;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTicketFragment extends BaseFragment implements Contract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R2.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToloadLayout;


    private MyTicketAdapter ticketAdapter;
    private List<MyTicketCase> data=new ArrayList<>();
    private Presenter mPresenter;

    /**
     * Stores type in the arguments Bundle, which init reads back; MyTicketActivity passes 0 or 1.
     */
    public static MyTicketFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyTicketFragment fragment = new MyTicketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return cn.tellazo.user.R.layout.fragment_my_ticket;
    }

    @Override
    protected void init() {
        int type=getArguments().getInt("type");
        mPresenter=new Presenter(type);
        mPresenter.attachView(this);
        intLoadManager();
        swipeToloadLayout.setOnRefreshListener(this);
        swipeToloadLayout.setOnLoadMoreListener(this);
        ticketAdapter=new MyTicketAdapter(data);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.setAdapter(ticketAdapter);
        // First load: unless the layout is already refreshing, this page goes through the append
        // branch onto the still-empty list.
        mPresenter.onRefresh();
    }

    protected void intLoadManager() {
        mLoadingAndRetryManager = LoadStateManager.generate(swipeToloadLayout, listener);
    }

    @Override
    public void onMyTickets(MyTicketResponseCase mtrc) {
        // A refresh replaces every row, even when the new list is null; load-more appends only a
        // non-null page, so a null page leaves the current rows untouched.
        if(swipeToloadLayout.isRefreshing()){
            ticketAdapter.setNewData(mtrc.getList());
        }else {
            if (mtrc.getList() != null) {
                ticketAdapter.addData(mtrc.getList());
            }
        }
        // Stops both indicators, whichever gesture started the request.
        finishLoadAndRefresh();
    }

    @Override
    public void error(String message) {
        super.error(message);
        // Failures must also stop the indicators, or the spinner would stay on screen.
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

    @Override
    public void onProcessResult(BaseResponseBody baseResponseBody) {

    }

    private void finishLoadAndRefresh() {
        swipeToloadLayout.setRefreshing(false);
        swipeToloadLayout.setLoadingMore(false);
    }
}
