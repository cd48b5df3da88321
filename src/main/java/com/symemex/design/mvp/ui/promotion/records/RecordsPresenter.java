/*
 * Fetches one page of records at a time for the attached view, choosing the withdrawal, commission
 * or promotion request from the type and user id set by the fragment. onRefresh resets to page 1
 * and loadMore moves to the next page, and both go through getData. Its callbacks fill the list,
 * show an empty state or end paging, and each finishes with refreshOrLoadFinish. pageIndex and
 * isRefresh are shared between calls, so each request takes a copy of them.
 */
package com.symemex.design.mvp.ui.promotion.records;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.promote.CommissionRecords;
import com.symemex.design.bean.promote.WithdrawalRecords;

public class RecordsPresenter implements RecordsContract.Presenter {
    private RecordsContract.View view;
    /**
     * Holds the last requested page; onRefresh resets it to 1 and loadMore raises it before
     * fetching.
     */
    private int pageIndex = 1;
    private boolean isRefresh = false;
    private String type;
    private int userId;

    @Override
    public void attachView(@NonNull RecordsContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void setType(String type) {
        this.type =type;
    }

    public void setUserId(int userId){
        this.userId =userId;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        getData();
    }

    @Override
    public void loadMore() {
        pageIndex ++;
        isRefresh = false;
        getData();
    }

    private void getData() {
        // Copied so the callbacks report this request's values even if a later onRefresh or
        // loadMore changes the fields before the answer arrives.
        final boolean refresh = isRefresh;
        final int page = pageIndex;
        // Any type other than commission or promotion, including null, takes the withdrawal
        // request. Both requests ask for 20 items, the page size RecordsFragment.showHistory
        // checks.
        if (!TextUtils.equals(type, RecordsFragment.HISTORY_COMMISSION)
                && !TextUtils.equals(type, RecordsFragment.HISTORY_PROMOTION)){// 获取支出明细
            SymeMexServiceFactory.getWithdrawalHistory(pageIndex, 20)
                    .map(new HttpResultFunc<>())
                    .compose(view.bindToLifecycle())
                    .subscribe(new RxSubscriber<WithdrawalRecords>() {
                        @Override
                        public void _next(WithdrawalRecords withdrawalRecords) {
                            if (withdrawalRecords.list != null && withdrawalRecords.list.size() > 0) {
                                view.showHistory(withdrawalRecords.list,refresh);
                            } else{
                                // An empty first page shows the empty view; an empty later page
                                // only stops paging.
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
                            // A failed later page steps pageIndex back, so the next loadMore asks
                            // for the same page again. For example, a load from 2 to 3 fails,
                            // pageIndex goes back to 2, and the next loadMore retries 3. The
                            // equality check leaves it alone if a refresh or another load moved it
                            // meanwhile. Only a failed first page shows the empty view, with 0
                            // choosing the failure text.
                            if (page > 1 && pageIndex == page) pageIndex = page - 1;
                            if (page == 1) view.showHistoryEmpty( 0);

                            view.refreshOrLoadFinish(refresh, false);
                        }
                    });
        }else {// 获取全部收益明细或推广记录
            (TextUtils.equals(type,RecordsFragment.HISTORY_COMMISSION)
                    ? SymeMexServiceFactory.getCommissionHistory(pageIndex, 20)
                    : SymeMexServiceFactory.getPromoteList(userId,  pageIndex,20))
                    .map(new HttpResultFunc<>())
                    .compose(view.bindToLifecycle())
                    .subscribe(new RxSubscriber<CommissionRecords>() {
                        @Override
                        public void _next(CommissionRecords commissionRecords) {
                            if (commissionRecords.list != null && commissionRecords.list.size() > 0) {
                                view.showHistory(commissionRecords.list,refresh);
                            } else{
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
                            // Same rollback and first-page handling as the withdrawal branch.
                            if (page > 1 && pageIndex == page) pageIndex = page - 1;
                            if (page == 1) view.showHistoryEmpty( 0);
                            view.refreshOrLoadFinish(refresh, false);
                        }
                    });
        }
    }
}
