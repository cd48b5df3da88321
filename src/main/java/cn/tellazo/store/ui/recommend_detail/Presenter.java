/*
 * Keeps the paging state of the case list. onRefresh restarts at page 1, onLoadmore advances one
 * page, and both send the current filter through load. A failed request steps the page back, so
 * the next load-more asks for the same page again, and the view is told of the failure with a null
 * page.
 */
package cn.tellazo.store.ui.recommend_detail;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.api.store.StoreServiceFactory;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.pojo.store.CaseShow;
import cn.tellazo.dklibrary.pojo.store.remote.FiltrateOptionCase;

/**
 * Loads the case list page by page, 20 to a page, with the filter last set. A filter option picked
 * in the filter dialog carries its scheme type as its code.
 */
public class Presenter implements Contract.Presenter {

    private static final int PAGE_SIZE = 20;

    private Contract.View view;
    /**
     * Starts as an empty filter, so the list can load before setSort is called; setSort replaces
     * this reference rather than copying the filter.
     */
    private FiltrateOptionCase filter = new FiltrateOptionCase();
    private int pageIndex = 1;

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void setSort(FiltrateOptionCase filtrateOptionCase) {
        filter = filtrateOptionCase;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        load();
    }

    @Override
    public void onLoadmore() {
        pageIndex++;
        load();
    }

    private void load() {
        // A scheme_type set on the filter takes precedence. Only when it is null is the option's
        // code sent in its place; for example, an option with no scheme_type but a code set sends
        // that code.
        String schemeType = filter.getScheme_type() != null ? filter.getScheme_type() : filter.getCode();
        StoreServiceFactory.getWorksList(filter.getSort(), schemeType, filter.getMaterial_name(), pageIndex, PAGE_SIZE)
                .map(new HttpResultFunc<CaseShow>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<CaseShow>() {
                    @Override
                    public void _next(CaseShow caseShow) {
                        if (view != null) {
                            view.onWorksList(caseShow);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        // Trace: if page 3 fails, pageIndex goes back to 2, and the next
                        // onLoadmore requests page 3 again; a failed page 1 stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        DkToastUtil.throwableToast(e);
                        if (view != null) {
                            view.onWorksList(null);
                        }
                    }
                });
    }
}
