/*
 * Loads a list of colors twenty per page and deletes single colors, reporting each outcome to the
 * attached view. onRefresh and loadMore only set the page counter and the refresh flag, then share
 * getData. getData copies both values so that its callbacks act on the page that was asked for.
 * attachView must come first, since every request and callback reads the view field that
 * detachView clears.
 */
package com.symemex.design.mvp.presenter;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.ColorList;

public class ColorManagerPresenter implements ColorManagerContract.Presenter {
    private ColorManagerContract.View view;
    private int pageIndex = 1;
    private boolean isRefresh = false;


    @Override
    public void attachView(@NonNull ColorManagerContract.View baseView) {
        this.view = baseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // The page counter moves forward before the request is sent, and moves back if the
        // request fails and no newer request has moved it.
        pageIndex += 1;
        isRefresh = false;
        getData();
    }

    private void getData() {
        final boolean refresh = isRefresh;
        final int page = pageIndex;
        SymeMexServiceFactory.getColorList(pageIndex, 20).map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList>() {
                    @Override
                    public void _next(ColorList colorList) {
                        // A null or empty list counts as no data. On page 1 that shows the empty
                        // account view with argument 1, and on later pages it shows the end of the
                        // list.
                        if (colorList.getList() != null && colorList.getList().size() > 0) {
                            view.showInfo(colorList, refresh);
                        } else {
                            if (page == 1) {
                                view.showAccountEmpty(1);
                            } else {
                                view.showLoadMoreEnd();
                            }
                        }
                        view.refreshOrLoadFinish(refresh, true);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        if (page == 1) {
                            view.showAccountEmpty(0);
                        }
                        // Example: loadMore moves the counter from 2 to 3 and the request fails.
                        // The counter still reads 3, so it goes back to 2 and the next loadMore
                        // asks for 3 again. A refresh that reset the counter to 1 in the meantime
                        // is left as it is.
                        if (!refresh && pageIndex == page) {
                            pageIndex -= 1;
                        }
                        view.refreshOrLoadFinish(refresh, false);
                    }
                });
    }

    /**
     * Deletes one color by its id. On success the same object goes back through delSuccess so the
     * view can remove it. On failure a toast is shown and the error is passed to the view.
     */
    public void delColor(ColorList.ColorInfo colorInfo) {
        SymeMexServiceFactory.deleteColor(colorInfo.getColor_id())
                .map(new HttpResultFunc2())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody body) {
                        view.delSuccess(colorInfo);
                    }

                    @Override
                    public void _error(Throwable e) {
                        DkToastUtil.toToast("删除失败");
                        view.error(e);
                    }
                });
    }
}
