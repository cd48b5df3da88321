/*
 * Shows two item lists, top and bottom, for picking environment settings, in one of two modes
 * fixed by the Environment_Type argument. In colour mode, tapping a top item reports a wall
 * selection to the registered listener and tapping a bottom item reports a floor selection. In the
 * other mode, a long press drags the item with its data packed in a ClipData. onAttach creates the
 * presenter and reads the mode, init wires both adapters and starts the load, and the presenter
 * calls back showData and hideLoadProgress with a flag that names the list.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.left;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.util.List;

/**
 * 环境设置界面：墙壁设置，地面设置
 */
public class EnvironmentSettingFragment extends BaseFragment implements
        EnvironmentSettingContract.View {
    @BindView(R2.id.recycler_view_t)
    RecyclerView recyclerViewTop;
    @BindView(R2.id.recycler_view_b)
    RecyclerView recyclerViewBottom;
    @BindView(R2.id.progressbar_t)
    ProgressBar progressBarTop;
    @BindView(R2.id.progressbar_b)
    ProgressBar progressBarBottom;
    @BindView(R2.id.iv_wall_mark)
    ImageView ivMarkTop;
    @BindView(R2.id.iv_floor_mark)
    ImageView ivMarkBottom;
    private EnvironmentSettingPresenter mPresenter;
    private EnvironmentGoodsAdapter adapterT;
    private EnvironmentGoodsAdapter adapterB;
    /**
     * Mode for this instance, ENVIRONMENT_COLOR unless the arguments say otherwise; it decides the
     * mark icons, the scale type, the click handling, the load request and the clip label.
     */
    @EnvironmentType
    int type = ENVIRONMENT_COLOR;
    public static final int ENVIRONMENT_COLOR = 0;//环境颜色
    public static final int ENVIRONMENT_OTHER = 1;//地毯，壁画，窗户，植物选择
    /**
     * Selection kinds passed to OnEnvironmentInfoSelectListener. They share numeric values with
     * the mode constants above but form a separate set, so 0 here means wall, not colour mode.
     */
    public static final int ENVIRONMENT_INFO_WALL = 0;//墙面颜色
    public static final int ENVIRONMENT_INFO_FLOOR = 1;//地板颜色
    public static final int ENVIRONMENT_INFO_WALL_PICTURE = 2;//墙纸
    public static final int ENVIRONMENT_INFO_GREEN_PLANTS = 3;//植物


    /**
     * Stores the mode in the arguments bundle under Environment_Type, which onAttach reads back.
     */
    public static EnvironmentSettingFragment newInstance(@EnvironmentType int type) {
        EnvironmentSettingFragment fragment = new EnvironmentSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Environment_Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    private OnEnvironmentInfoSelectListener infoSelectListener;

    public EnvironmentSettingFragment setEnvironmentInfoSelectListener(OnEnvironmentInfoSelectListener infoSelectListener) {
        this.infoSelectListener = infoSelectListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_fragment_envirnment_setting;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter is created and attached here because init calls loadData on it and builds
        // the adapters from the type read just below.
        mPresenter = new EnvironmentSettingPresenter();
        mPresenter.attachView(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getInt("Environment_Type", ENVIRONMENT_COLOR);
        }
    }

    @Override
    protected void init() {
        // Only the other mode swaps the two mark icons, to the wall-picture and green-plants
        // drawables; colour mode keeps the icons from the layout.
        if (type == ENVIRONMENT_OTHER) {
            ivMarkTop.setImageResource(R.drawable.custom_ic_wall_picture);
            ivMarkBottom.setImageResource(R.drawable.custom_ic_green_plants);
        }
        initTopRecyclerView();
        mPresenter.loadData(type);
    }

    private void initTopRecyclerView() {
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewBottom.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters get the same scale type: CENTER_INSIDE in the other mode, FIT_XY in colour
        // mode.
        adapterT = new EnvironmentGoodsAdapter().setScaleType(type);
        adapterB = new EnvironmentGoodsAdapter().setScaleType(type);
        recyclerViewTop.setAdapter(adapterT);
        recyclerViewBottom.setAdapter(adapterB);
        // Colour mode reacts only to taps and the other mode only to long presses; this if/else
        // never sets both kinds of listener.
        if (type == ENVIRONMENT_COLOR) {//颜色选择
            adapterT.setOnItemClickListener((adapter, view, position) -> {
                if (infoSelectListener != null)
                    infoSelectListener.onEnvironmentInfoSel(adapterT.getItem(position), ENVIRONMENT_INFO_WALL);
            });

            adapterB.setOnItemClickListener((adapter, view, position) -> {
                if (infoSelectListener != null) {
                    infoSelectListener.onEnvironmentInfoSel(adapterB.getItem(position), ENVIRONMENT_INFO_FLOOR);
                }
            });
        } else {//地毯壁画等选择
            // Returning true marks the long press as handled.
            adapterT.setOnItemLongClickListener((adapter, view, position) -> {
                generateDragInfo(adapterT.getItem(position), view);
                return true;
            });
            adapterB.setOnItemLongClickListener((adapter, view, position) -> {
                generateDragInfo(adapterB.getItem(position), view);
                return true;
            });
        }

    }

    /**
     * 拖动商品
     */
    private void generateDragInfo(PopBean popBean, View itemView) {
        // Finds the thumbnail inside the pressed item; this view becomes the drag source and is
        // also wrapped in the local state.
        ImageView view = (ImageView) itemView.findViewById(R.id.iv_custom_item_environment_goods);

        view.setDrawingCacheEnabled(true);
        // Copies the item's width and height into its Dk size fields and tags it with the group
        // goods_outside before the bean is packed into the clip. That group is the same value
        // getclipdatalabel returns in this mode.
        popBean.setDkWidth(popBean.width).setDkHeight(popBean.height).setDkGroup("goods_outside");
        ClipData dragData = createClipData(popBean);
        // Records the product type in a static field of CustomLayoutParent, which every instance
        // shares, before the drag begins.
        CustomLayoutParent.cannotDragType = popBean.getDkProductType();
        MyLocalState myLocalState = new MyLocalState(view)
                .setProductName(popBean.getDkProductName())
                .setHeightPx(CustomRoomUtil.getPx2(popBean.getDkHeight()));

        // The drag starts only once the thumbnail bitmap has loaded, because the shadow is built
        // from it. If loading fails, a toast is shown and neither the drag nor the bus event
        // happens.
        PicUtil.getBitmap(popBean.getDkThumbUrl(), new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap resource) {

                DragViewShadow shadow = new DragViewShadow(resource, popBean);
                shadow.setDkGroup(getclipdatalabel());
                // API levels above 24 use startDragAndDrop with DRAG_FLAG_GLOBAL; level 24 and
                // below use startDrag with no flags.
                if (Build.VERSION.SDK_INT > 24) {

                    view.startDragAndDrop(dragData, shadow, myLocalState, View.DRAG_FLAG_GLOBAL);
                } else {
                    view.startDrag(dragData, shadow, myLocalState, 0);
                }

                // After starting the drag, announces it on the app bus, tagged as environment
                // goods.
                AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.ENVIRONMENT_GOODS));
            }

            @Override
            public void loaderror(Throwable e) {
                DkToastUtil.toToast("图片加载失败");
            }
        });


    }

    /**
     * Hides the fragment rather than removing it; commitAllowingStateLoss lets the transaction run
     * even after state has been saved.
     */
    protected void hideFragmentAnim() {

        this.getFragmentManager()
                .beginTransaction()
                .hide(this)
                .commitAllowingStateLoss();
    }

    /**
     * 包装商品数据
     */
    protected ClipData createClipData(PopBean data) {

        ClipData dragData = null;

        // A null bean yields a null clip.
        if (data != null) {

            Intent intent = new Intent();
            intent.putExtra("product_bean", data);
            // newIntent already makes a first item from the intent, so addItem leaves the clip
            // with two items that wrap the same intent under the key product_bean.
            dragData = ClipData.newIntent(getclipdatalabel(), intent);
            dragData.addItem(new ClipData.Item(intent));
        }

        return dragData;
    }

    @Override
    public void showData(boolean isTop, List<PopBean> list) {
        // setNewData replaces the whole list of the chosen adapter.
        if (isTop) {
            adapterT.setNewData(list);
        } else {
            adapterB.setNewData(list);
        }
    }

    @Override
    public void hideLoadProgress(boolean isTop) {
        if (isTop) {
            progressBarTop.setVisibility(View.GONE);
        } else {
            progressBarBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the presenter's reference to this fragment, which was set in onAttach.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @IntDef({ENVIRONMENT_COLOR, ENVIRONMENT_OTHER})
    public @interface EnvironmentType {

    }


    /**
     * 设置tag
     */
    protected String getclipdatalabel() {

        // Returns goods_outside in the other mode and null in colour mode; the value serves as
        // both the clip label and the shadow's group.
        if (type == ENVIRONMENT_OTHER)
            return "goods_outside";
        return null;
    }

    public interface OnEnvironmentInfoSelectListener {
        /**
         * @param selectType EnvironmentSettingFragment.ENVIRONMENT_INFO_WALL等
         */
        void onEnvironmentInfoSel(PopBean popBean, int selectType);
    }


}
