/*
 * Shows the combined components in a two-column grid and starts a drag when one is long-pressed.
 * Loading goes through ComponentFragmentPresenter, which calls back getCombineComponentSuccess or
 * error, and the fragment then binds the list or switches to its no-data or error state. A drag
 * carries the item in its ClipData together with a MyLocalState holding its sizes. It draws a
 * DragViewShadow from the tile's picture and posts an E_Good_Drag event on AppBus.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.combine_conponent;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.ModulesAdapter;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;

import java.util.List;

/**
 * 组合模块: the combined components of the presenter in a two-column grid. A long press drags one
 * toward the layout as a "grounpComponent".
 */
public class CombineFragment extends BaseMenuFragment<PopBean> implements ComponentFragmentContract.View {

    private ComponentFragmentPresenter presenter;

    public static CombineFragment newInstance(String customType) {
        CombineFragment fragment = new CombineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOM_TYPE, customType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // loadingData dereferences the presenter, so it is created and attached before
        // super.init() and before any call to loadingData.
        presenter = new ComponentFragmentPresenter();
        presenter.attachView(this);
        super.init();
        mTvTitle.setText("组合模块");
    }

    @Override
    public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter is tagged BZ_GROUP_MODULE, the same tag the drag event in onItemLongClick
        // carries.
        ModulesAdapter modulesAdapter = new ModulesAdapter(0.95f, ImageView.ScaleType.FIT_CENTER);
        modulesAdapter.setAdapterType(BaseRightNavigationFragment.BZ_GROUP_MODULE);
        return modulesAdapter;
    }

    @Override
    protected void loadingData() {
        presenter.getCombineComponent();
    }

    @Override
    public void getCombineComponentSuccess(List<PopBean> data) {
        // A null or empty list shows the no-data text; any other list clears the error state and
        // is bound.
        if (data == null || data.size() == 0) {
            mTvRetry.setText("暂无可用组合件");
            setHasNoData();
            return;
        }
        setHasError(false);
        adapter.bind(data);
    }

    @Override
    public void error(Throwable e) {
        // Runs the base error handling first, then marks the menu as failed.
        super.error(e);
        setHasError(true);
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder holder, PopBean popBean, int position) {
        // Only the image tile is dragged, not the whole row. Its drawing cache is turned on before
        // its bitmap is taken for the shadow.
        View dragView = holder.itemView.findViewById(R.id.iv_ima);
        dragView.setDrawingCacheEnabled(true);
        // The picked item travels in the clip's intent under "product_bean", and the clip is
        // labelled with getclipdatalabel().
        ClipData clipData = ClipData.newIntent(getclipdatalabel(), new Intent().putExtra("product_bean", popBean));
        MyLocalState localState = new MyLocalState();
        // MyLocalState holds the sizes in mm, the height also in px from CustomRoomUtil.getPx2,
        // and the grid position as the product name.
        localState.setHeightMm(popBean.getDkHeight()).setPopBean(popBean).setView(dragView)
                .setProductName(String.valueOf(position))
                .setHeightPx(CustomRoomUtil.getPx2(popBean.getDkHeight()))
                .setWidthMm(popBean.getDkWidth());
        DragViewShadow shadowBuilder = new DragViewShadow(DkViewUtil.getBitmapCache(dragView), popBean);
        shadowBuilder.setDkGroup(getclipdatalabel());
        // Above API 24 the drag uses startDragAndDrop with DRAG_FLAG_GLOBAL; otherwise it uses the
        // older startDrag with no flags.
        if (Build.VERSION.SDK_INT > 24) {
            dragView.startDragAndDrop(clipData, shadowBuilder, localState, View.DRAG_FLAG_GLOBAL);
        } else {
            dragView.startDrag(clipData, shadowBuilder, localState, 0);
        }
        // The event is posted after the drag has started and is tagged BZ_GROUP_MODULE.
        AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.BZ_GROUP_MODULE));
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void onDestroy() {
        // Detaching the presenter here makes it drop any answer that arrives after the fragment is
        // destroyed.
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected String getclipdatalabel() {
        return "grounpComponent";
    }
}
