/*
 * Pairs the color details screen with its presenter. The presenter reports loaded info, upload
 * progress and results, save outcomes or an empty-state type through View, and the screen triggers
 * onRefresh.
 */
package com.symemex.design.mvp.ui.color;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import com.symemex.design.bean.ColorList;

public interface ColorDetailsContract {

    interface View extends BaseView{

        void saveSuccess(int colorId);

        void uploadPicSuccess(String url);

        void showInfo(ColorList.ColorInfo info);

        void updateProgress(double progress);

        void saveFailure();

        void showDataEmpty(int type);
    }

    interface Presenter extends BasePresenter<View>{
        void onRefresh();

    }

}
