/*
 * Pairs the combined-cabinet size screen with its presenter: the presenter is sent a height and a
 * width, and the view receives the scheme counts that match them.
 */
package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.operation.pojo.SchemeCountWucha;

public class Contract {

    interface Presenter extends BasePresenter<View> {

        void getZHGWucha(int height, int width);
    }

    public interface View extends BaseView {

        /**
         * The scheme counts for the size last sent.
         */
        void onGetZHGWucha(SchemeCountWucha data);
    }
}
