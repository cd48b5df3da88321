package cn.tellazo.store.ui.recommend_detail;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.pojo.store.CaseShow;
import cn.tellazo.dklibrary.pojo.store.remote.FiltrateOptionCase;

/**
 * Contract between the case list screen and its presenter.
 */
public interface Contract {

    interface View extends BaseView {
        /**
         * A page of cases, or null when the request failed.
         */
        void onWorksList(CaseShow worksList);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The filter the next onRefresh / onLoadmore sends.
         */
        void setSort(FiltrateOptionCase filtrateOptionCase);

        void onRefresh();

        void onLoadmore();
    }
}
