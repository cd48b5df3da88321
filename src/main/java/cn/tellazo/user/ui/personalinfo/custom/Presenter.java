/*
 * Loads paged lists of the user's schemes into an attached view and deletes a scheme by id.
 * onRefresh resets to page 1 and onLoadMore moves to the next page, then both call getData, which
 * hands results to the view or shows an empty state when the first page is empty or fails.
 * attachView sets the view and detachView clears it, and getData's callbacks check for null before
 * using it. deleteMyScheme needs an attached view because it uses it while building the request.
 */
package cn.tellazo.user.ui.personalinfo.custom;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.api.store.StoreServiceFactory;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;

public class Presenter implements Contract.Presenter {

    private Contract.View       view;
    private String              schemeType;
    /**
     * Pages start at 1. getData's callbacks read this when the response arrives, to decide whether
     * the empty placeholder applies.
     */
    private int                 pageNum  = 1;
    private int                 pageSize = 20;
    /**
     * Passed back to the view so it can tell a reload from an appended page.
     */
    private boolean             isRefresh;

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: after a refresh pageNum is 1, so the first load-more asks for page 2 with 20
        // items.
        pageNum++;
        getData();
    }

    private void getData() {
        // The request uses pageNum as it is now. The callbacks read pageNum and isRefresh again
        // when they run, so a later onRefresh or onLoadMore changes what they see.
        StoreServiceFactory.getMySchemes("all", pageNum, pageSize)
                .subscribe(new RxSubscriber<BaseResponseBody<MySchemesCase>>() {
                    @Override
                    public void _next(BaseResponseBody<MySchemesCase> baseResponseBody) {
                        // The view may have been detached while the request was running
                        if (view == null) {
                            return;
                        }
                        if (baseResponseBody.data == null
                                || baseResponseBody.data.getList() == null
                                || baseResponseBody.data.getList()
                                .size() <= 0) {
                            // Only the first page shows the empty placeholder. An empty later page
                            // just ends the load-more indicator.
                            if (pageNum == 1) {

                                view.showEmpty(R.mipmap.ill_noorder, R.string.empty_tip_title);
                            }
                            // Runs on both empty paths so the refresh or load-more indicator
                            // always stops.
                            view.refreshOrLoadFinish(isRefresh);
                            return;
                        }
                        view.onMyShemeCaseList(baseResponseBody.data, isRefresh);
                    }


                    @Override
                    public void _error(Throwable e) {
                        if (view != null) {
                            view.error(e);
                            // As with empty data, the error placeholder is only shown for the
                            // first page.
                            if (pageNum == 1) {
                                view.showEmpty(R.mipmap.ill_noorder, R.string.tips_network_error);
                            }
                            view.refreshOrLoadFinish(isRefresh);
                        }
                    }
                });

    }

    public void deleteMyScheme(String sharedId) {
        // The result goes through HttpResultFunc2, a loading dialog is tied to the view, and the
        // request is bound to the view's lifecycle. The view is used while the chain is built.
        UserServiceFactory.deleteMyScheme(sharedId)
                .map(new HttpResultFunc2())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        DkToastUtil.toToast("删除成功");
                        // The view learns the outcome as a boolean on both success and failure.
                        view.onMyShecmeDelete(true);
                    }


                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        DkToastUtil.toToast("删除失败");
                        view.onMyShecmeDelete(false);
                    }
                });
    }


    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
    }
}
