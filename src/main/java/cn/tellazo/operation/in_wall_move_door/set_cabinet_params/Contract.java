/*
 * Declares an empty presenter and view pair for the in-wall cabinet screen, adding nothing to the
 * base interfaces.
 */
package cn.tellazo.operation.in_wall_move_door.set_cabinet_params;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

public class Contract {

    interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

    }
}
