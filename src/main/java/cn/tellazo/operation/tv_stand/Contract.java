/*
 * Presenter and view contract for the TV stand screen: the presenter asks for scheme counts by
 * style, width and TV size, and the view is handed the resulting map.
 */
package cn.tellazo.operation.tv_stand;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import java.util.Map;

public class Contract {

    interface Presenter extends BasePresenter<View> {

        void getSchemeZHGYYST(int s_type, int width, int tv_size);
    }

    public interface View extends BaseView {

        /**
         * Scheme counts keyed by error range in mm.
         */
        void onSchemeZHGYYST(Map<String, Integer> schemeCount);
    }
}
