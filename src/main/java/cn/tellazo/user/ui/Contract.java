/*
 * Defines the calls between a ticket list screen and its presenter. The view drives the presenter
 * through onRefresh and onLoadMore. The presenter answers through onMyTickets with a page, or
 * through error with a message.
 */
package cn.tellazo.user.ui;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.user.pojo.ticket.MyTicketResponseCase;

/**
 * Contract between a ticket list page and its presenter.
 */
public interface Contract {

    interface View extends BaseView {
        /**
         * Receives only the page data; the page number is not passed with it.
         */
        void onMyTickets(MyTicketResponseCase mtrc);

        void onProcessResult(BaseResponseBody baseResponseBody);

        void error(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void onRefresh();

        void onLoadMore();
    }
}
