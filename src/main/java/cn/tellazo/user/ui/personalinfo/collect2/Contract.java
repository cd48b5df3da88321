/*
 * Callbacks between a paged collection list and its presenter. The view asks to refresh, load more
 * or cancel, and the presenter answers with a page, a cancelled position or an error text.
 */
package cn.tellazo.user.ui.personalinfo.collect2;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.user.pojo.collect.MyCollectCase;
import cn.tellazo.user.pojo.collect.MyCollectResponseCase;

/**
 * Contract between a collection list page and its presenter.
 */
public interface Contract {

    interface View extends BaseView {
        void onProcessResult(BaseResponseBody baseResponseBody);

        /**
         * Receives one page of rows, for a refresh or for a load-more.
         */
        void onMyCollections(MyCollectResponseCase response);

        /**
         * The position is the one that was passed to cancelCollect.
         */
        void onCancelCollectSuccess(int position);

        /**
         * A message-only overload next to BaseView's error.
         */
        void error(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void onRefresh();

        void onLoadMore();

        void cancelCollect(int position, MyCollectCase item, int collect_type);
    }
}
