/*
 * Defines what the promotion view must show (promotion info, a withdrawal result with a message,
 * and a list of banner entries) and the presenter's loadInfo call.
 */
package com.symemex.design.mvp.ui.promotion;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import com.symemex.design.bean.promote.PromoteInfo;

import java.util.ArrayList;

public interface PromotionContract {

    interface View  extends BaseView{


        void showInfo(PromoteInfo promoteInfo);

        void showWithdrawResult(boolean flag, String msg);

        void showBannerInfo(ArrayList<String> infoList);
    }

    interface  Presenter extends BasePresenter<View> {
        void loadInfo();
    }



}
