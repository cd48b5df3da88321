/*
 * Defines how the message list screen and its presenter talk to each other: the presenter fetches
 * pages and reports them back through View; the screen only asks for a refresh or the next page.
 */
package com.symemex.design.mvp.ui.message;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dkdao.YdMessage;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView {
        void showMessageInfo(List<YdMessage> data, boolean isRefresh);

        void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess);

        void refreshInfo();

        /**
         * Called when a later page comes back empty, so the list stops asking for more.
         */
        void showLoadMoreEnd();

        /**
         * 0 加载失败
         */
        void showDataEmpty(int type);
    }

    interface Presenter extends BasePresenter<View> {
        void onRefresh();

        void loadMore();
    }

}
