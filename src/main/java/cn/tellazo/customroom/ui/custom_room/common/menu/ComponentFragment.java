/*
 * Fills two grids of the component menu and turns a long press on either grid into a system drag.
 * loadingData builds the single-component list in code from customTypel. The combination list
 * comes from ComponentFragmentPresenter, which is attached in onAttach and detached in onDestroy,
 * and is returned through getCombineComponentSuccess or error. Both long-press handlers build
 * ClipData, a DragViewShadow and a MyLocalState, start the drag and post E_Good_Drag on AppBus. A
 * group label and an adapter-type tag tell the two sources apart. combinationAdapter exists only
 * after setRvParams has run, and the presenter callback binds into it.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.menu.combine_conponent.ComponentFragmentContract;
import cn.tellazo.customroom.ui.custom_room.common.menu.combine_conponent.ComponentFragmentPresenter;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.ModulesAdapter;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ComponentBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ComponentFragment extends BaseMenuFragment<PopBean> implements ComponentFragmentContract.View{


    @BindView(R.id.rv_combination)
    RecyclerView mCombinationRecyclerView;

    /**
     * Only packs customType into the arguments under "custom_type"; the fragment takes no other
     * constructor input.
     */
    public static ComponentFragment newInstance(String customType){

        ComponentFragment fragment = new ComponentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type",customType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_component_fragment;
    }

    /**
     * Created fresh in each onAttach and detached in onDestroy, so it is null until the fragment
     * is attached.
     */
    ComponentFragmentPresenter presenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        presenter = new ComponentFragmentPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void setRvParams() {
        setLayoutManger(new GridLayoutManager(getContext(),2));
        adapter = createAdapter();
        // Long presses on single components go to this fragment's onItemLongClick override; the
        // combination grid gets its own listener below.
        adapter.setonItemLongClickListener(this);
        mRv.setAdapter(adapter);

        initCombineRecyclerView();
    }

    private void initCombineRecyclerView() {
        // The combination grid has its own ModulesAdapter tagged BZ_GROUP_MODULE, separate from
        // adapter, so each grid keeps its own items and drag tag.
        combinationAdapter = new ModulesAdapter(0.95f, ImageView.ScaleType.FIT_CENTER);
        combinationAdapter.setAdapterType(BaseRightNavigationFragment.BZ_GROUP_MODULE);

        mCombinationRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mCombinationRecyclerView.setAdapter(combinationAdapter);

        combinationAdapter.setonItemLongClickListener(new BaseRecyclerAdapter.onItemLongClickListener<PopBean>() {
            @Override
            public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder vh,PopBean popBean,int position) {

                // The dragged bean travels in the ClipData's Intent under "product_bean", and the
                // label "grounpComponent" marks a combination, unlike the "singleComponent" label
                // used for single items.
                ClipData clipData = ClipData.newIntent("grounpComponent", new Intent().putExtra("product_bean",popBean));

                MyLocalState localState = new MyLocalState();
                // Combination indices are offset by 4 from the adapter position: position 0 gets
                // index 4 and position 2 gets 6, whereas single components use the plain position.
                localState.setComponentIndex((position+4));//给自定义组件的索引
                View draglayout = vh.itemView.findViewById(R.id.iv_ima2);
                // Item layouts without iv_ima2 fall back to iv_ima, which then becomes both the
                // drag source and the shadow image.
                if(draglayout==null){
                    draglayout = vh.itemView.findViewById(R.id.iv_ima);
                }
                // Enables the drawing cache before DkViewUtil.getBitmapCache takes the shadow
                // image from this view below.
                draglayout.setDrawingCacheEnabled(true);

                // The local state carries the bean and sizes in both units: height in millimetres
                // and in pixels via CustomRoomUtil.getPx2, plus width in millimetres; the product
                // name is just the position as text, e.g. "2".
                localState.setHeightMm(popBean.getDkHeight()).setPopBean(popBean).setView(draglayout)

                        .setProductName(String.valueOf(position))
                        .setHeightPx(CustomRoomUtil.getPx2(popBean.getDkHeight()))
                        .setWidthMm(popBean.getDkWidth());

                DragViewShadow shadowBuilder = new DragViewShadow(DkViewUtil.getBitmapCache(draglayout),popBean);
                shadowBuilder.setDkGroup("grounpComponent");

                // From API 25 up the drag uses startDragAndDrop with flag 256
                // (View.DRAG_FLAG_GLOBAL); API 24 and below take startDrag with no flags.
                if(Build.VERSION.SDK_INT>24){

                    draglayout.startDragAndDrop(clipData,shadowBuilder,localState,256);
                }else{
                    draglayout.startDrag(clipData,shadowBuilder, localState,0);
                }

                // Announces the drag tagged BZ_GROUP_MODULE; the single-component path posts the
                // same event tagged BZ_COM_MODULE.
                AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.BZ_GROUP_MODULE));

                return true;
            }
        });
    }

    @Override
    protected void loadingData() {
        // Starts the combination fetch first; its result reaches combinationAdapter later and
        // apart from the single list built below.
        presenter.getCombineComponent();

        List<PopBean> componentBeans = new ArrayList<>();

        // "ZH-CWSN" gets five entries with icons and no sizes, "ZH-YYST" four with icons and
        // sizes, "BZ" four without icons, and any other value, null included, the default set.
        // Sized entries are all 1200 wide with heights 25, 50, 200 and 60; only the first entry
        // gets setHgbDeep, and its product type differs per branch ("DH", "MH", "ZH").
        if("ZH-CWSN".equals(customTypel)){

            componentBeans.add(new ComponentBean("综合柜横隔板","横隔板",R.mipmap.custom_zh_hgb).setHgbDeep(CustomRoomViewUtils2.getHgbDeep(customTypel)));
            componentBeans.add(new ComponentBean("综合柜单抽屉","综合柜单抽屉",R.mipmap.custom_zh_drawer1_0));
            componentBeans.add(new ComponentBean("综合柜双抽屉","综合柜双抽屉",R.mipmap.custom_zh_drawer2_0));
            componentBeans.add(new ComponentBean("综合柜高抽屉","综合柜高抽屉",R.mipmap.custom_zh_drawer3_0));
            componentBeans.add(new ComponentBean("综合柜酒架","综合柜酒架",CustomRoomViewUtils2.getJJRes(0)));

        }else if("ZH-YYST" .equals(customTypel)){

            componentBeans.add(new ComponentBean("横隔板",R.mipmap.custom_ic_clapboard).setHgbDeep(CustomRoomViewUtils2.getHgbDeep(customTypel)).setDkProductType("DH").setDkProductName("标准衣柜横隔板").setDkProductRes(CustomConstantRes.Res.HGB_RESID).setDkWidth(1200).setDkHeight(25));
            componentBeans.add(new ComponentBean("衣通杆",R.mipmap.custom_ic_hang_cloth).setDkProductType("ZH-YTG").setDkProductName("标准衣柜衣通杆").setDkProductRes(CustomConstantRes.Res.YTG_RESID).setDkWidth(1200).setDkHeight(50));
            componentBeans.add(new ComponentBean(" 抽屉",R.mipmap.custom_ic_drawer).setDkProductType("L00").setDkProductName("标准衣柜拉篮").setDkProductRes(CustomConstantRes.Res.LALAN_RESID).setDkWidth(1200).setDkHeight(200));
            componentBeans.add(new ComponentBean("裤抽",R.mipmap.custom_ic_pants).setDkProductType("K").setDkProductName("标准衣柜裤抽").setDkProductRes(CustomConstantRes.Res.KUCHOU_RESID).setDkWidth(1200).setDkHeight(60));

        }else if("BZ".equals(customTypel)){

            componentBeans.add(new ComponentBean("标准衣柜横隔板","横隔板").setHgbDeep(CustomRoomViewUtils2.getHgbDeep(customTypel)).setDkProductType("MH").setDkProductRes(CustomConstantRes.Res.HGB_RESID).setDkWidth(1200).setDkHeight(25));
            componentBeans.add(new ComponentBean("标准衣柜衣通杆","衣通杆").setDkProductType("ZH-YTG").setDkProductRes(CustomConstantRes.Res.YTG_RESID).setDkWidth(1200).setDkHeight(50));
            componentBeans.add(new ComponentBean("标准衣柜拉篮"," 抽屉").setDkProductType("L00").setDkProductRes(CustomConstantRes.Res.LALAN_RESID).setDkWidth(1200).setDkHeight(200));
            componentBeans.add(new ComponentBean("标准衣柜裤抽","裤抽").setDkProductType("K").setDkProductRes(CustomConstantRes.Res.KUCHOU_RESID).setDkWidth(1200).setDkHeight(60));
        }else{

            //自定义衣柜
            componentBeans.add(new ComponentBean("自定义衣柜横隔板","横隔板").setHgbDeep(CustomRoomViewUtils2.getHgbDeep(customTypel)).setDkProductType("ZH").setDkProductRes(CustomConstantRes.Res.HGB_RESID).setDkWidth(1200).setDkHeight(25));
            componentBeans.add(new ComponentBean("自定义衣柜横隔板衣通杆","衣通杆").setDkProductType("ZH-YTG").setDkProductRes(CustomConstantRes.Res.YTG_RESID).setDkWidth(1200).setDkHeight(50));
            componentBeans.add(new ComponentBean("自定义衣柜拉篮"," 抽屉").setDkProductType("L00").setDkProductRes(CustomConstantRes.Res.LALAN_RESID).setDkWidth(1200).setDkHeight(200));
            componentBeans.add(new ComponentBean("自定义衣柜裤抽","裤抽").setDkProductType("K").setDkProductRes(CustomConstantRes.Res.KUCHOU_RESID).setDkWidth(1200).setDkHeight(60));

        }

        // The single list is bound at once, unlike the combination grid, which waits for the
        // presenter.
        adapter.bind(componentBeans);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Single-component adapter tagged BZ_COM_MODULE, the same tag that is posted when one of
        // its items is dragged.
        ModulesAdapter adapter =  new ModulesAdapter(1.7f, 0,null);
        adapter.setAdapterType(BaseRightNavigationFragment.BZ_COM_MODULE);
        return adapter;
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder vh, PopBean data, int adapterPosition) {

        // The drag starts from the item's iv_ima, which also becomes the MyLocalState view.
        ImageView imageView = (ImageView) vh.itemView.findViewById(R.id.iv_ima);
        // The shadow comes from the product drawable resource, not from the on-screen view, and is
        // drawn left of the finger as the combination grid's is.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),data.getDkProductRes());
        DragViewShadow shadowBuilder = new DragViewShadow(bitmap,data);
        shadowBuilder.setDkGroup(getclipdatalabel());
        ClipData clipData = createClipData(data);
        // Publishes the dragged product type in the static CustomLayoutParent.cannotDragType
        // before the drag starts; the value is shared through that static field.
        CustomLayoutParent.cannotDragType = data.getDkProductType();
        MyLocalState state = new MyLocalState(imageView).setProductName(data.getDkProductName()).setHeightPx(CustomRoomUtil.getPx2(data.getDkHeight()));
        // Single components use the plain adapter position, e.g. the third item gets 2;
        // combinations are offset by 4.
        state.setComponentIndex(adapterPosition);
        state.setPopBean(data);
        // The "singleComponent" label goes on both the shadow group and the local state; the
        // ClipData comes from createClipData.
        state.setLabel(getclipdatalabel());

        if(Build.VERSION.SDK_INT>24){
            imageView.startDragAndDrop(clipData,shadowBuilder,state,256);
        }else{
            imageView.startDrag(clipData,shadowBuilder,state,0);
        }
        AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.BZ_COM_MODULE));

        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
    }

    /**
     * Created in initCombineRecyclerView during setRvParams and null before that.
     */
    private ModulesAdapter combinationAdapter;

    @Override
    public void getCombineComponentSuccess(List<PopBean> data) {

        // Hides the empty-state text and shows the combination grid before binding the received
        // list.
        setHasError(false);
        combinationAdapter.bind(data);
    }

    /**
     * Always hides the progress bar and sets the no-combination retry text. false shows the
     * combination grid and hides that text; true leaves the text visible and the grid's visibility
     * unchanged. Returns this for chaining.
     */
    @Override
    public BaseMenuFragment setHasError(boolean hasError) {
        mTvRetry.setText("暂无可用组合件");
        mTvRetry.setVisibility(View.VISIBLE);

        mProgressBar.setVisibility(View.GONE);
        if(!hasError){
            mCombinationRecyclerView.setVisibility(View.VISIBLE);
            mTvRetry.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void error(String msg) {
        // Unlike the Throwable overload, this skips the base error handling and only shows the
        // empty-combination state.
        setHasError(true);

    }

    @Override
    public void error(Throwable e) {
        // The base error handling runs first, then setHasError(true) sets the retry text and hides
        // the progress bar.
        super.error(e);
        setHasError(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view attached in onAttach, after the base teardown.
        presenter.detachView();
    }

    @Override
    protected String getclipdatalabel() {
        // The label used for single-component drags, on both the shadow group and the local state.
        return "singleComponent";
    }
}
