/*
 * Defines the view and presenter pair for the saved-scheme list. The presenter drives refresh and
 * paging, and the view receives each page with a flag telling whether it replaces or extends the
 * list, plus the result of a delete.
 */
package cn.tellazo.user.ui.personalinfo.custom;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

public interface Contract {
    interface View<T extends MySchemesCase> extends BaseView {
        void onMyShemeCaseList(T t, boolean isRefresh);

        void refreshOrLoadFinish(boolean isRefresh);

        void onMyShecmeDelete(boolean isSuccess);
    }


    interface Presenter extends BasePresenter<View> {
        void onRefresh();

        void onLoadMore();
    }



    /**
     *  整配规则使用的类型;
     */
    interface SchemeType {
        /**
         * Codes are passed as plain strings; for example, RQS is handed to CustomPlanFragment as
         * its scheme type.
         */
        String ZH_SJSC = "ZH-SJSC";
        String ZH_CWSN = "ZH-CWSN";
        String ZH_YYST = "ZH-YYST";
        String QW = "QW";
        String XGG = "XGG";
        String TTM = "TTM";
        String YM = "YM";
        String RQS = "RQS";
        String BZ = "BZ";

    }
}
