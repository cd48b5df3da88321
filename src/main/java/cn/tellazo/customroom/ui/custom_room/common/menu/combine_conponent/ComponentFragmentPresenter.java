/*
 * Keeps the attached view only between attachView and detachView, and loads the combined
 * components for it. The answer's items are copied into a new PopBean list, which is empty when
 * the answer or its list is null, and passed to getCombineComponentSuccess. A failure goes to the
 * view's error instead.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.combine_conponent;

import android.support.annotation.NonNull;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CombineBean;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the combined components and hands them to the view. A failed request goes to the view's
 * error.
 */
public class ComponentFragmentPresenter implements ComponentFragmentContract.Presenter {

    private ComponentFragmentContract.View view;

    @Override
    public void attachView(@NonNull ComponentFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getCombineComponent() {
        // The request is sent with an empty parameter map. Nothing here binds it to a lifecycle,
        // so both callbacks check for a detached view themselves.
        CustomServiceFactory.getComponentsCombine(new HashMap<>(), view)
                .map(new HttpResultFunc<ColorList<CombineBean>>())
                .subscribe(new RxSubscriber<ColorList<CombineBean>>() {
                    @Override
                    public void _next(ColorList<CombineBean> list) {
                        // A response that arrives after detachView is dropped.
                        if (view == null) return;
                        List<PopBean> data = new ArrayList<>();
                        if (list != null && list.getList() != null) {
                            // CombineBean is a PopBean, so the items are added to the list as they
                            // are.
                            data.addAll(list.getList());
                        }
                        view.getCombineComponentSuccess(data);
                    }

                    @Override
                    public void _error(Throwable e) {
                        if (view != null) view.error(e);
                    }
                });
    }
}
