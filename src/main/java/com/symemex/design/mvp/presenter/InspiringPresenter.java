/*
 * Pages a case list for the chosen scheme type twenty items at a time and inserts a header row
 * wherever the category changes; getCategory loads the category tabs. onRefresh and onLoadMore set
 * pageNum and isRefresh and then share getData, which cancels any request still running.
 * lastCategoryId carries the last item's category across pages, so a page that continues the
 * previous category starts without a header. The callbacks read pageNum and isRefresh when they
 * run, not when the request was sent.
 */
package com.symemex.design.mvp.presenter;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.SchemeCategoryList;
import com.symemex.design.bean.ShowSchemeList;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class InspiringPresenter implements InspiringContract.Presenter {
    private InspiringContract.View view;
    private int pageNum = 1;
    private String scheme_type;
    private Subscription subscription;
    private boolean isRefresh;
    /**
     * -1 gives the first item after a reset a header, unless that item's category id is also -1.
     * setScheme_type and onRefresh restore it.
     */
    private int lastCategoryId = -1;

    public void setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
        lastCategoryId = -1;
    }

    @Override
    public void attachView(@NonNull InspiringContract.View baseView) {
        this.view = baseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onRefresh() {
        lastCategoryId = -1;
        isRefresh = true;
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        pageNum += 1;
        getData();
    }


    /**
     * Tabs are shown only for a non-null, non-empty category list; an empty response leaves the
     * view untouched.
     */
    public void getCategory() {
        SymeMexServiceFactory.getCategory()
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<SchemeCategoryList>() {
                    @Override
                    public void _next(SchemeCategoryList schemeCategoryList) {
                        if (schemeCategoryList.getList() != null && schemeCategoryList.getList().size() > 0) {
                            view.showCategoryTab(schemeCategoryList.getList());
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        if (view != null) {
                            view.error(e);
                        }
                    }
                });
    }

    private void getData() {
        // Unsubscribing the previous request stops its callbacks, so an older page cannot be shown
        // after a newer one or change pageNum.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = SymeMexServiceFactory.getInspiringCaseList(scheme_type, pageNum, 20)
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .map(showSchemeList -> {
                    List<ShowSchemeList.ShowScheme> list = new ArrayList<>();
                    if (showSchemeList.getList() != null && showSchemeList.getList().size() > 0) {
                        for (ShowSchemeList.ShowScheme item : showSchemeList.getList()) {
                            // Example: with lastCategoryId 5, items in categories 5, 5, 7 give
                            // [item, item, header 7, item], and lastCategoryId ends at 7 for the
                            // next page.
                            if (item.getCategory_id() != lastCategoryId) {
                                ShowSchemeList.ShowScheme title = new ShowSchemeList.ShowScheme();
                                title.setDataItemType(1);
                                title.setCategory_name(item.getCategory_name());
                                list.add(title);
                            }
                            lastCategoryId = item.getCategory_id();
                            list.add(item);
                        }
                    }
                    return list;
                })
                .subscribe(new RxSubscriber<List<ShowSchemeList.ShowScheme>>() {
                    @Override
                    public void _next(List<ShowSchemeList.ShowScheme> showSchemesList) {
                        // The list is empty only when the server sent no items, since every header
                        // is followed by an item.
                        if (showSchemesList != null && showSchemesList.size() > 0) {
                            view.showInfo(showSchemesList, isRefresh);
                        } else {
                            if (pageNum == 1) {
                                view.showDataEmpty(1);
                            } else {
                                view.showLoadMoreEnd();
                            }
                        }
                        view.refreshOrLoadFinish(isRefresh, true);
                    }

                    @Override
                    public void _error(Throwable e) {
                        if (view != null) {
                            view.error(e);
                            // Only a failed first page switches the view to the network-error
                            // empty state.
                            if (pageNum == 1) {
                                view.showEmpty(R.mipmap.ill_noorder, R.string.tips_network_error);
                            }
                            view.refreshOrLoadFinish(isRefresh, false);
                        }
                        // A failed load-more moves pageNum back so the next attempt asks for the
                        // same page. This runs even when the view is already detached.
                        if (!isRefresh) {
                            pageNum -= 1;
                        }
                    }
                });

    }

    /**
     * Sends addBrowseCount for the id without binding it to the view's lifecycle. Both callbacks
     * are empty, so the result and any error are ignored.
     */
    public void addBrowseCount(String realId) {
        SymeMexServiceFactory.addBrowseCount(realId)
                .map(new HttpResultFunc2())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody body) {

                    }

                    @Override
                    public void _error(Throwable e) {

                    }
                });
    }
}
