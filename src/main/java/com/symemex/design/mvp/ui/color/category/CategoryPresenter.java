/*
 * Runs the colour category screen's three network calls and reports each result back to the
 * attached view: fetching the list, saving the whole list as JSON, and deleting one category.
 * Every request is composed with the view's bindToLifecycle transformer, so attachView must run
 * before any call. The view must also stay attached until the results arrive. Save and delete are
 * also composed with a DialogShowFunc built on the view. Fetching reports through showInfo or
 * showDataEmpty, while save and delete report through saveSuccess, delSuccess or error.
 */
package com.symemex.design.mvp.ui.color.category;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import com.google.gson.Gson;
import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.ColorCategoryList;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CategoryPresenter implements CategoryContract.Presenter {


    private CategoryContract.View view;
    /**
     * Only onRefresh calls getData, and it sets this flag first and nothing resets it, so every
     * load reports refresh as true.
     */
    private boolean isRefresh = false;

    @Override
    public void attachView(@NonNull CategoryContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        getData();
    }

    private void getData() {
        SymeMexServiceFactory.getColorCategoryList()
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorCategoryList>() {
                    @Override
                    public void _next(ColorCategoryList searchedContract) {
                        // A null or empty list goes to showDataEmpty with code 1 instead of
                        // showInfo; code 0 below marks a failed request.
                        if (searchedContract.getCategory_list() != null && searchedContract.getCategory_list().size() > 0) {
                            view.showInfo(searchedContract, isRefresh);
                        } else {
                            view.showDataEmpty(1);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        // The error is passed on first, then the empty state is shown with code 0
                        // so the view can show its failed-load state.
                        view.error(e);
                        view.showDataEmpty(0);
                    }
                });
    }

    public void save(List<ColorCategoryList.ColorCategory> categoryList) {
        // Serialises the full list with Gson, so one request carries every category, including
        // rows the screen adds with id 0.
        String json = new Gson().toJson(categoryList);
        SymeMexServiceFactory.saveColorCategoryList(RequestBody.create(MediaType.parse("application/json; Accept: application/json"), json))
                .map(new HttpResultFunc2())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<BaseResponseBody>() {

                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        view.saveSuccess();
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    /**
     * The parameter is final so the callback can hand this same instance back to delSuccess, which
     * removes it from the screen's list.
     */
    public void deleteCategory(final ColorCategoryList.ColorCategory category) {
        SymeMexServiceFactory.deleteColorCategory(category.getCategory_id())
                .map(new HttpResultFunc2())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        view.delSuccess(category);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });

    }
}
