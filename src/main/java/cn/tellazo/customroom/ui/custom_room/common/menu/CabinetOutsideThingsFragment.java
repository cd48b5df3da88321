/*
 * Shows the decoration goods of every category in one two-column grid and lets a long press start
 * dragging one into the room. loadingData asks the service for all decorations, puts their items
 * into one flat list and binds it to the base adapter, or switches the menu to its no-data or
 * error state. The title, layout manager, adapter, clip label and long-press handler override
 * BaseMenuFragment.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.ThingsAdapter;
import cn.tellazo.customroom.widget.popup.modules.pop.Decoration;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境物品: the decoration goods placed outside the cabinets, all categories in one grid. A long
 * press drags one into the room.
 */
public class CabinetOutsideThingsFragment extends BaseMenuFragment<PopBean> {

    /**
     * The custom type is kept in the fragment arguments under CUSTOM_TYPE, so it is still there
     * when the system recreates the fragment.
     */
    public static CabinetOutsideThingsFragment newInstance(String customType) {
        CabinetOutsideThingsFragment fragment = new CabinetOutsideThingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOM_TYPE, customType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        mTvTitle.setText("环境物品");
    }

    @Override
    public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
        // Lays the list out as a two-column grid of goods.
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ThingsAdapter();
    }

    /**
     * The goods of every category are shown one after the other. An empty answer shows the no-data
     * text; a failed one the retry text.
     */
    @Override
    protected void loadingData() {
        // compose(bindToLifecycle()) ties the subscription to the fragment's lifecycle, so _next
        // and _error are not delivered after the fragment has gone.
        CustomServiceFactory.getAllDecorations()
                .map(new HttpResultFunc<ColorList<Decoration>>())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList<Decoration>>() {
                    @Override
                    public void _next(ColorList<Decoration> list) {
                        // Categories whose items are null are skipped. For example, three
                        // categories with 2, null and 3 items give a list of 5 goods, and a null
                        // answer or a null list gives an empty one.
                        List<PopBean> goods = new ArrayList<>();
                        if (list != null && list.getList() != null) {
                            for (Decoration decoration : list.getList()) {
                                if (decoration.getItems() != null) goods.addAll(decoration.getItems());
                            }
                        }
                        // An empty list shows the no-data text and leaves the adapter as it was.
                        if (goods.size() == 0) {
                            mTvRetry.setText("暂无可用物品");
                            setHasNoData();
                            return;
                        }
                        // Clears any earlier error state before binding, which matters when a
                        // retry succeeds.
                        setHasError(false);
                        adapter.bind(goods);
                    }

                    @Override
                    public void _error(Throwable e) {
                        // The error goes to the base handler first, and then the retry text and
                        // the error state are set.
                        error(e);
                        mTvRetry.setText("加载失败，点击重试");
                        setHasError(true);
                    }
                });
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder holder, PopBean bean, int position) {
        return defaultModuleOnLongClickEvent(holder, bean);
    }

    @Override
    protected String getclipdatalabel() {
        return "outsideGoods";
    }
}
