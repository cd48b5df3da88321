package cn.tellazo.dklibrary.dkbase.base.baserecycler;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.List;

/**
 * Contract of the paged list screens: the presenter loads pages, the view appends them.
 */
public interface BaseRecyclerViewContract {

    interface View<M> extends BaseView {
        /**
         * One page arrived; fewer than a full page means it is the last.
         */
        void loadSccess(List<M> list);

        void showToast(String msg);
    }

    interface Presenter<M> extends BasePresenter<View<M>> {
        void onRefresh();

        void onLoadMore();
    }
}
