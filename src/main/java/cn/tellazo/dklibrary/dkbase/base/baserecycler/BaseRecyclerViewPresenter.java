package cn.tellazo.dklibrary.dkbase.base.baserecycler;

import android.support.annotation.NonNull;

/**
 * Keeps the page number for a paged list: a refresh asks for page 1, load-more for the next one.
 * Subclasses fetch a page and hand it to the view with loadSccess, or report an error.
 */
public abstract class BaseRecyclerViewPresenter<M> implements BaseRecyclerViewContract.Presenter<M> {

    protected BaseRecyclerViewContract.View<M> mView;
    protected int page = 1;

    /**
     * Fetches the given page, starting at 1.
     */
    protected abstract void loadPage(int page);

    @Override
    public void attachView(@NonNull BaseRecyclerViewContract.View<M> view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage(page);
    }
}
