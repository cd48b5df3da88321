/*
 * Loads pages of tickets of one type for a Contract.View, 20 to a page. onRefresh resets to page 1
 * and onLoadMore advances the page before each request. A failed later page steps the page back,
 * so the next load-more asks for it again. Answers that arrive while no view is attached are
 * dropped.
 */
package cn.tellazo.user.ui;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.ticket.MyTicket;
import cn.tellazo.user.pojo.ticket.MyTicketResponseCase;

/**
 * Loads the tickets of one type (0 usable, 1 not usable) page by page, 20 to a page.
 */
public class Presenter implements Contract.Presenter {

    private final int type;
    private Contract.View view;
    /**
     * The page number to request. It starts at 1 and is shared by refresh and load-more.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 20;

    public Presenter(int type) {
        this.type = type;
    }

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        load();
    }

    private void load() {
        // Captures the page this request asks for, so the error path can tell whether a later call
        // has moved pageIndex since.
        final int requestedPage = pageIndex;
        UserServiceFactory.getMyTicketList(type, pageIndex, PAGE_SIZE)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<MyTicketResponseCase<MyTicket>>() {
                    @Override
                    public void _next(MyTicketResponseCase<MyTicket> response) {
                        // The view may have detached while the request ran; in that case the page
                        // is dropped.
                        if (view != null) {
                            view.onMyTickets(response);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        // Steps back only a failed later page that is still current. For example,
                        // load-more moves 2 to 3, the request fails, and pageIndex returns to 2. A
                        // failed page 1, or a page already replaced by a refresh, is left as is.
                        if (requestedPage > 1 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        if (view != null) {
                            view.error(e.getMessage());
                        }
                    }
                });
    }
}
