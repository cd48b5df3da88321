/*
 * Shows a two-column grid of integrated cabinet modules and lets the user long-press one to drag
 * it into the scene. loadingData asks the service for modules of cabinet_type and the fragment's
 * customTypel. It reorders the result so narrow and wide modules alternate, then binds it to the
 * adapter from createAdapter. An empty or failed response puts the base fragment into its error
 * state. A long press first loads the item's thumbnail; only then does it start a drag that
 * carries the PopBean, hide the menu and post a drag event tagged BZ_GROUP_BOARD on the app bus.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.BZMoveDoorAdapter;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单元集成模块
 */
public class MoudleFragment extends BaseMenuFragment<PopBean> {
    /**
     * Cabinet type sent with every module request; it is public, static and mutable, so whatever
     * value it holds when loadingData runs decides which modules are fetched.
     */
    public static int cabinet_type = 2403;

    public static MoudleFragment newInstance(String customType) {
        MoudleFragment fragment = new MoudleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type", customType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        mTvTitle.setText("单元集成模块");
        ((BZMoveDoorAdapter) adapter).setAdapterType(BaseRightNavigationFragment.BZ_GROUP_BOARD);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_fragment_group_module;
    }


    @Override
    protected void loadingData() {
        CustomServiceFactory
                .getComponentsModule(cabinet_type, customTypel)
                .map(new HttpResultFunc<>())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList>() {
                    @Override
                    public void _next(ColorList listData) {
                        // A null response, a null list and an empty list all count as errors; only
                        // a non-empty list is reordered and bound.
                        if (listData != null && listData.getList() != null && listData.getList().size() > 0) {
                            setHasError(false);
                            adapter.bind(orderData(listData.getList()));
                        } else {
                            setHasError(true);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        // The base error handling runs first, then the view switches to its error
                        // state.
                        error(e);
                        setHasError(true);
                    }
                });
    }

    /**
     * 拆两边：宽模块与窄模块交替排列
     */
    private List<PopBean> orderData(List<PopBean> list) {
        // Items wider than 658 go to floor and the rest go to cabinet, each keeping its input
        // order. The output has exactly list.size() items because every pass adds one while either
        // list still has items left. For example, widths [700, 400, 800, 300, 500] split into
        // floor [700, 800] and cabinet [400, 300, 500], giving [400, 700, 300, 800, 500].
        List<PopBean> floor = new ArrayList<>();
        List<PopBean> cabinet = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PopBean itemPop = list.get(i);
            if (itemPop.getDkWidth() > 658) {
                floor.add(itemPop);
            } else {
                cabinet.add(itemPop);
            }
        }
        List<PopBean> lrx = new ArrayList<>();
        int floorIndex = 0;
        int cabinetIndex = 0;
        for (int j = 0; j < list.size(); j++) {
            // Odd output positions take the next wide item first. Even positions take the next
            // narrow one first. When the preferred list runs out, the other list fills the
            // position.
            if (j % 2 != 0) {
                if (floorIndex < floor.size()) {
                    lrx.add(floor.get(floorIndex));
                    floorIndex++;
                    continue;
                }
                if (cabinetIndex < cabinet.size()) {
                    lrx.add(cabinet.get(cabinetIndex));
                    cabinetIndex++;
                    continue;
                }
            } else {
                if (cabinetIndex < cabinet.size()) {
                    lrx.add(cabinet.get(cabinetIndex));
                    cabinetIndex++;
                    continue;
                }
                if (floorIndex < floor.size()) {
                    lrx.add(floor.get(floorIndex));
                    floorIndex++;
                    continue;
                }
            }
        }
        return lrx;
    }

    @Override
    public void setLayoutManger(RecyclerView.LayoutManager manager) {
        // The manager passed in is ignored; the list always uses a two-column grid.
        GridLayoutManager gridLayout = new GridLayoutManager(getContext(), 2);
        mRv.setLayoutManager(gridLayout);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BZMoveDoorAdapter(0.38f, ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder holder, PopBean popBean, int position) {
        View v = holder.itemView;
        // The module travels as the "product_bean" extra of an Intent inside an intent-typed
        // ClipData. The drop target reads it from there.
        ClipData.Item itemdata = new ClipData.Item(new Intent().putExtra("product_bean", popBean));
        ClipData dragData = new ClipData("moudleComponent", new String[]{ClipDescription.MIMETYPE_TEXT_INTENT}, itemdata);
        // The drag starts only after the thumbnail loads asynchronously. If loading fails, the
        // user sees a toast and no drag starts, yet the long click is still reported as consumed.
        PicUtil.getBitmap(popBean.getDkThumbUrl(), new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap bitmap) {
                DragViewShadow myShadow = new DragViewShadow(bitmap, popBean);
                myShadow.setDkGroup(getclipdatalabel());
                // API levels above N use startDragAndDrop with DRAG_FLAG_GLOBAL. Older levels,
                // including N itself, fall back to startDrag with no flags.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    v.startDragAndDrop(dragData, myShadow, v, View.DRAG_FLAG_GLOBAL);
                } else {
                    v.startDrag(dragData, myShadow, v, 0);
                }
                // The menu hides and the drag event is posted only once the drag has actually
                // started.
                hideFragmentAnim();
                AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.BZ_GROUP_BOARD));
            }

            @Override
            public void loaderror(Throwable ex) {
                DkToastUtil.toToast("图片加载失败");
            }
        });
        return true;
    }

    /**
     * This label must match the ClipData label built in onItemLongClick; it is also set as the
     * drag shadow's group.
     */
    @Override
    protected String getclipdatalabel() {
        return "moudleComponent";
    }

}
