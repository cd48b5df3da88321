/*
 * Pairs a presenter with a single home-page load and a view that receives banner items, a
 * promotion image resource with its hour interval, videos, a case list with the last message id,
 * and a load-finished signal.
 */
package com.symemex.design.mvp.presenter;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

import com.symemex.design.bean.HomeData;
import com.symemex.design.bean.ShowSchemeList;

import java.util.List;

public interface CustomizingContract {
    interface Presenter extends BasePresenter<View> {
        void getHomePageInfo();
    }

    interface View extends BaseView {

        void showBannerInfo(List<HomeData.Video> bannerInfos);

        void showPromoteInfo(String url, float hours);

        void showVideo(List<HomeData.Video> videos);

        void showHome(List<ShowSchemeList.ShowScheme> schemeInfos, long lastMessageId);

        void showLoadFinish();
    }
}
