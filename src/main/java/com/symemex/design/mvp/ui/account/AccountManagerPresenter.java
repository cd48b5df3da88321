/*
 * Loads the account list page by page and performs saves and deletes, reporting each outcome to
 * the attached view. onRefresh resets to page 1 and loadMore advances the page, then both call
 * getData. getData captures the mode and page into finals, so each response is handled according
 * to the request that produced it. Save and delete show a progress dialog while running and, on
 * success, call view.refreshInfo, which restarts from page 1. attachView must come before any
 * request, since every request composes view.bindToLifecycle().
 */
package com.symemex.design.mvp.ui.account;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.UserList;

public class AccountManagerPresenter implements AccountManagerContract.Presenter {
    private AccountManagerContract.View view;
    /**
     * 1-based number of the most recently requested page.
     */
    private int pageIndex = 1;
    private boolean isRefresh = false;

    @Override
    public void attachView(@NonNull AccountManagerContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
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
        // Snapshots of the fields: a refresh or loadMore started before this response arrives
        // changes the fields but not how this response is handled.
        final boolean refresh = isRefresh;
        final int page = pageIndex;
        // Requests 20 rows per page; the activity's end-of-list check relies on this same size.
        SymeMexServiceFactory.getUserList(DKApplication.getToken(), pageIndex, 20)
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<UserList>() {
                    @Override
                    public void _next(UserList userList) {
                        // A non-empty page goes to the view. An empty first page is the
                        // no-accounts state (1), and an empty later page just ends load-more.
                        if (userList.getUser_list() != null && userList.getUser_list().size() > 0) {
                            view.showAccountInfo(userList, refresh);
                        } else {
                            if (page == 1) {
                                view.showAccountEmpty(1);
                            } else {
                                view.showLoadMoreEnd();
                            }
                        }
                        view.refreshOrLoadFinish(refresh, true);
                    }

                    @Override
                    public void _error(Throwable error) {
                        view.error(error);
                        // A failed first page shows the error state (0). A failed later page steps
                        // pageIndex back so the next loadMore asks for the same page again: page 3
                        // fails, pageIndex becomes 2, and the next call requests 3. This rollback
                        // happens only if no refresh or further loadMore has moved pageIndex
                        // since.
                        if (page == 1) {
                            view.showAccountEmpty(0);
                        } else if (pageIndex == page) {
                            pageIndex--;
                        }
                        view.refreshOrLoadFinish(refresh, false);
                    }
                });
    }

    /**
     * id 0 creates a new account and any other id edits that account, as the toast choice
     * reflects.
     */
    public void changeAccountInfo(int id, String name, String phone) {
        SymeMexServiceFactory.saveUserInfo(id, name, phone)
                .map(new HttpResultFunc2())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        DkToastUtil.toToast(id == 0 ? "添加成功" : "修改成功");
                        // Reloads from page 1 so the rows and quota header reflect the change.
                        view.refreshInfo();
                    }

                    @Override
                    public void _error(Throwable error) {
                        view.error(error);
                    }
                });
    }

    public void userDelete(int id) {
        SymeMexServiceFactory.userDelete(id)
                .map(new HttpResultFunc2())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        DkToastUtil.toToast("账号删除成功！");
                        // A refresh after deleting also updates the remaining count, which
                        // re-enables the add button when quota frees up.
                        view.refreshInfo();
                    }

                    @Override
                    public void _error(Throwable error) {
                        view.error(error);
                    }
                });
    }
}
