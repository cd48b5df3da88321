/*
 * Presenter and view contract for the writing table screen: the presenter asks for scheme counts
 * by scheme style and width, and the view is handed the resulting map.
 */
package cn.tellazo.operation.writing_table;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.Map;

public class Contract {

    interface Presenter extends BasePresenter<View> {

        void getSchemeZHGSJSC(int scheme_s_type, int width);
    }

    public interface View extends BaseView {

        /**
         * Scheme counts keyed by error range in mm.
         */
        void onSchemeZHGSJSC(Map<String, Integer> schemeCount);
    }
}
