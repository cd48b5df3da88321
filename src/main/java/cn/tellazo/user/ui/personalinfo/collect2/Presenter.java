/*
 * Pages one kind of collection for a list view. A type of 0 loads product collections, and any
 * other type loads decorates. onRefresh restarts at page 1 and onLoadMore asks for the next page;
 * both go through load, which reshapes each answer into MyCollectResponseCase of MyCollectCase
 * rows. A failed load steps the page counter back. cancelCollect removes one item and reports its
 * position. Results reach the view only while it is attached.
 */
package cn.tellazo.user.ui.personalinfo.collect2;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.collect.MyCollectCase;
import cn.tellazo.user.pojo.collect.MyCollectResponseCase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import rx.Observable;

/**
 * Loads one kind of collection page by page, 20 to a page: type 0 products, 2 decoration schemes.
 */
public class Presenter implements Contract.Presenter {

    /**
     * Rows requested per page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Shared converter used to reshape each page.
     */
    private static final Gson GSON = new Gson();
    /** The rows as the list shows them: products and schemes answer with rows of their own types. */
    private static final Type ROWS = new TypeToken<MyCollectResponseCase<MyCollectCase>>() {
    }.getType();

    /**
     * Chooses the request in load and the kind name sent by cancelCollect.
     */
    private final int type;
    private Contract.View view;
    /**
     * Page to request next; it starts at 1.
     */
    private int pageIndex = 1;

    public Presenter(int type) {
        this.type = type;
    }

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        pageIndex = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; load rolls it back on failure.
        pageIndex++;
        load();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load() {
        // The two requests have different element types and argument orders (size then page, or
        // page then size), so both are cast raw to one shape.
        Observable<BaseResponseBody<MyCollectResponseCase>> request = type == 0
                ? (Observable) UserServiceFactory.getMyProductCollections(PAGE_SIZE, pageIndex)
                : (Observable) UserServiceFactory.getDecorates(pageIndex, PAGE_SIZE);
        // After unwrapping, each page goes through a JSON tree and is parsed as
        // MyCollectResponseCase of MyCollectCase, so both kinds reach the view as the same row
        // type.
        request.map(new HttpResultFunc<>())
                .map(page -> (MyCollectResponseCase) GSON.fromJson(GSON.toJsonTree(page), ROWS))
                .subscribe(response -> {
                    if (view != null) {
                        view.onMyCollections(response);
                    }
                }, e -> {
                    // Undo the advance so the same page is retried. For example, a load-more from
                    // 1 to 2 that fails leaves pageIndex at 1. A failed refresh stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (view != null) {
                        view.error(e.getMessage());
                    }
                });
    }

    @Override
    public void cancelCollect(int position, MyCollectCase item, int collect_type) {
        // The kind name follows type: "product" for 0, "decorate" otherwise. The item's id
        // identifies the collection to cancel.
        UserServiceFactory.cancelCollect(item.getId(), type == 0 ? "product" : "decorate")
                .map(new HttpResultFunc2<>())
                .subscribe(body -> {
                    if (view != null) {
                        // Passes back the caller's position so the view can remove that row.
                        view.onCancelCollectSuccess(position);
                    }
                }, e -> {
                    if (view != null) {
                        view.error(e.getMessage());
                    }
                });
    }
}
