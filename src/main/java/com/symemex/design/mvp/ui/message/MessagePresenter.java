/*
 * Pages through the user's messages, 20 per request, and reports each result to the attached view.
 * pageIndex and isRefresh are shared state: onRefresh resets to page 1, loadMore advances one
 * page, and getData copies both values so each response is handled for the page it asked for. A
 * failed load-more rolls the counter back, so the next attempt asks for the same page. A view must
 * be attached before any request, since getData and userDelete dereference it.
 */
package com.symemex.design.mvp.ui.message;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.MessageList;

public class MessagePresenter implements MessageContract.Presenter {

    private MessageContract.View view;
    private int pageIndex = 1;
    /**
     * Set before getData, which keeps a copy for its callbacks so they know whether to replace
     * or append.
     */
    private boolean isRefresh = false;

    @Override
    public void attachView(@NonNull MessageContract.View view) {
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
        // These copies stay fixed for this request, whereas the fields can change if another
        // refresh or load-more starts before the response arrives.
        final boolean refresh = isRefresh;
        final int page = pageIndex;
        SymeMexServiceFactory.getMessageList(pageIndex, 20)
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<MessageList>() {
                    @Override
                    public void _next(MessageList messageList) {

                        // A null or empty list on page 1 shows the no-messages state (type 1); on
                        // a later page it just ends load-more.
                        if (messageList.getList() != null && messageList.getList().size() > 0) {
                            view.showMessageInfo(messageList.getList(), refresh);
                        } else {
                            if (page == 1) {
                                view.showDataEmpty(1);
                            } else {
                                view.showLoadMoreEnd();
                            }
                        }

                        view.refreshOrLoadFinish(refresh, true);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);

                        // A page-1 failure shows the error state (type 0). A later failure undoes
                        // the increment only if no newer request has moved the counter. Example:
                        // loadMore moves pageIndex to 3 and fails while it is still 3, so it drops
                        // back to 2 and the next loadMore retries page 3.
                        if (page == 1) {
                            view.showDataEmpty(0);
                        } else if (pageIndex == page) {
                            pageIndex--;
                        }

                        view.refreshOrLoadFinish(refresh, false);

                    }
                });
    }

    /**
     * Marks one message read on the server; success and failure are both ignored and no lifecycle
     * binding is applied.
     */
    public void readMessage(String id) {
        SymeMexServiceFactory.readMessage(id)
                .map(new HttpResultFunc2())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {

                    }

                    @Override
                    public void _error(Throwable e) {

                    }
                });
    }

    /**
     * 账号删除
     */
    public void userDelete(int userId) {
        // Shows a progress dialog through DialogShowFunc while the delete runs; on success it
        // shows a toast and asks the view to reload the list.
        SymeMexServiceFactory.userDelete(userId)
                .map(new HttpResultFunc2())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        DkToastUtil.toToast("账号删除成功！");
                        view.refreshInfo();
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }
}
