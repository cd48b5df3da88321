/*
 * Loads coupon history in pages of 20 and hands each result to the attached view; only a type
 * equal to HISTORY_RECHARGE loads purchase records, and any other value, null included, loads
 * usage records. pageIndex holds the page last requested: onRefresh resets it to 1, loadMore
 * advances it, and a failed later page rolls it back.
 */
package com.symemex.design.mvp.ui.purchase.history;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.HistoryList;

public class HistoryPresenter implements HistoryContract.Presenter {
    private HistoryContract.View view;
    private String type;
    /**
     * Pages are numbered from 1.
     */
    private int pageIndex = 1;
    private boolean isRefresh = false;

    @Override
    public void attachView(@NonNull HistoryContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        getData();
    }

    @Override
    public void loadMore() {
        pageIndex++;
        isRefresh = false;
        getData();
    }

    private void getData() {
        // Snapshots taken now so each response is handled for the request that made it, even if
        // later calls change the fields.
        final boolean refresh = isRefresh;
        final int page = pageIndex;
        (TextUtils.equals(HistoryFragment.HISTORY_RECHARGE, type)
                ? SymeMexServiceFactory.getSaveCouponRechargeHistory(pageIndex, 20)
                : SymeMexServiceFactory.getSaveCouponUseHistory(pageIndex, 20)).map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle()).subscribe(new RxSubscriber<HistoryList>() {
            @Override
            public void _next(HistoryList historyList) {

                if (null != historyList.getHistory() && historyList.getHistory().size() > 0) {
                    view.showHistory(historyList, refresh);
                } else {
                    // An empty first page shows the no-records state; an empty later page only
                    // ends paging.
                    if (page == 1) {
                        view.showHistoryEmpty(1);
                    } else {
                        view.showLoadMoreEnd();
                    }
                }
                view.refreshOrLoadFinish(refresh, true);

            }

            @Override
            public void _error(Throwable e) {
                view.error(e);
                // A failed first page shows the error state with its retry text.
                if (page == 1) {
                    view.showHistoryEmpty(0);
                } else if (pageIndex == page) {
                    // Rolls back only when no newer request moved pageIndex, so the next loadMore
                    // retries the same page: page 3 fails, pageIndex returns to 2, and the next
                    // loadMore asks for 3 again.
                    pageIndex--;
                }
                view.refreshOrLoadFinish(refresh, false);

            }
        });
    }


}
