package cn.tellazo.customroom.ui.bom;

import cn.tellazo.dklibrary.commonbean.CaculateMoneyResult;
import cn.tellazo.dklibrary.commonbean.YMJCaculateMoneyResult;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Cabinet pricing: the presenter sends the pricing request for a cabinet type and the view gets
 * the priced result.
 */
public interface Contract {

    interface View extends BaseView {

        void caculateSuccess(YMJCaculateMoneyResult ymjCaculateMoneyResult);

        void caculateSuccess(CaculateMoneyResult caculateMoney);
    }

    interface Presenter extends BasePresenter<View> {

        void caculateMoney(String result, int type) throws NullPointerException;
    }
}
