/*
 * Fetches the home page data in one request and spreads it over the view: videos, banner images, a
 * case list flattened with category header rows, and an optional promotion image. showPromoteInfo
 * fills popResList and hours from the first response that has promotion images. showPromoteDialog
 * later shows the next image only once that many hours have passed. Both rotate through the images
 * by keeping the last shown index and the show time under the "yd_app_info" SPUtils instance.
 */
package com.symemex.design.mvp.presenter;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.SPUtils;

import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.HomeData;
import com.symemex.design.bean.ShowSchemeList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class CustomizingPresenter implements CustomizingContract.Presenter {

    private CustomizingContract.View view;
    /**
     * 小时
     */
    private float hours = 2;
    /**
     * Null until the first home response that carries promotion images. It gates showPromoteDialog
     * and also stops later responses from replacing the images.
     */
    private List<HomeData.HomePopRes> popResList;


    @Override
    public void attachView(@NonNull CustomizingContract.View baseView) {
        this.view = baseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getHomePageInfo() {
        SymeMexServiceFactory.getHomeData()
                .map(new HttpResultFunc<>())
                .map(new Func1<HomeData, HomeData>() {
                    @Override
                    public HomeData call(HomeData homeData) {
                        // Each non-empty category becomes a header row (item type 1, holding the
                        // category name) followed by its cases. Example: A with two cases, B empty
                        // and C with one case give [header A, a1, a2, header C, c1]. If
                        // case_list_new is null or empty, case_list stays as the server sent it.
                        List<HomeData.CaseListNew> caseListNew = homeData.getCase_list_new();
                        if (caseListNew != null && caseListNew.size() > 0) {
                            List<ShowSchemeList.ShowScheme> listNew = new ArrayList<>();
                            for (HomeData.CaseListNew caseListNew1 : caseListNew) {
                                    if (caseListNew1 != null&&caseListNew1.getCase_list()!=null&&caseListNew1.getCase_list().size()!=0) {
                                        ShowSchemeList.ShowScheme title = new ShowSchemeList.ShowScheme();
                                        title.setDataItemType(1);
                                        title.setCategory_name(caseListNew1.getCategory_name());
                                        listNew.add(title);
                                        listNew.addAll(caseListNew1.getCase_list());
                                }
                            }
                            homeData.setCase_list(listNew);
                        }
                        return homeData;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<HomeData>() {
                    @Override
                    public void _next(HomeData homeData) {
                        // The finish signal goes first. Videos are shown only when present, while
                        // the banner list and the case list are passed on as received, null
                        // included.
                        view.showLoadFinish();
                        List<HomeData.Video> videos = homeData.getVideo_lis();
                        if (videos != null && videos.size() > 0) {
                            view.showVideo(videos);
                        }
                        List<HomeData.Video> img = homeData.getImage_list();
                        view.showBannerInfo(img);
                        view.showHome(homeData.getCase_list(), homeData.getLast_message_id());
                        List<HomeData.HomePopRes> popImgs = homeData.getCommission_dialog_image_list();
                        if (popImgs != null&&popImgs.size()>0) {
                            showPromoteInfo(popImgs, homeData.getCommission_dialog_hours());
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    private void showPromoteInfo(List<HomeData.HomePopRes> popResList, float hours) {
        // The stored index is the last image shown, so the next one is that value plus 1, wrapping
        // to 0. With no stored value, -1 gives 0. With 3 images, a stored 2 gives 3, which wraps
        // to 0.
        int index = (SPUtils.getInstance("yd_app_info").getInt("last_show_img_index_key", -1)) + 1;
        if (index >= popResList.size()) {
            //如果存储的角标比现在数据的数量大,赋值0
            index = 0;
        }
        if (this.popResList != null) {
            //如果已经赋值 不必再赋值
            return;
        }
        this.popResList = popResList;
        this.hours = hours;
        SPUtils.getInstance("yd_app_info").put("last_show_img_index_key", index);
        SPUtils.getInstance("yd_app_info").put("last_show_img_time", System.currentTimeMillis());
        view.showPromoteInfo(popResList.get(index).getResource(), hours);
    }

    public void showPromoteDialog() {
        if (popResList == null) {
            return;
        }
        // Skips while fewer than `hours` have passed since the last show; with the default of 2
        // that is 7,200,000 ms. No stored time reads as 0, which makes the gap large, so the image
        // shows. A gap of zero or less also does not skip.
        long lastShowTime = SPUtils.getInstance("yd_app_info").getLong("last_show_img_time", 0);
        long currentTime = System.currentTimeMillis() - lastShowTime;
        float hoursMillis = hours * 60 * 60 * 1000;
        if (0 < currentTime && currentTime < hoursMillis) {
            return;
        }
        int index = (SPUtils.getInstance("yd_app_info").getInt("last_show_img_index_key", -1)) + 1;
        if (index >= popResList.size()) {
            //如果存储的角标比现在数据的数量大,赋值0
            index = 0;
        }
        SPUtils.getInstance("yd_app_info").put("last_show_img_index_key", index);
        SPUtils.getInstance("yd_app_info").put("last_show_img_time", System.currentTimeMillis());
        view.showPromoteInfo(popResList.get(index).getResource(), hours);
    }

    /**
     * Sends addBrowseCount for the id without binding it to the view's lifecycle. Both callbacks
     * are empty, so the result and any error are dropped.
     */
    public void addBrowseCount(String realId) {
        SymeMexServiceFactory.addBrowseCount(realId)
                .map(new HttpResultFunc2())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody body) {

                    }

                    @Override
                    public void _error(Throwable e) {

                    }
                });
    }
}
