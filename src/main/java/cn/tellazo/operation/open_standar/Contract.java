/*
 * Contract for the open standard screen; its view needs nothing beyond BaseView.
 */
package cn.tellazo.operation.open_standar;

import cn.tellazo.dklibrary.dkbase.base.BaseView;

public class Contract {

    public interface View extends BaseView {

    }
}
