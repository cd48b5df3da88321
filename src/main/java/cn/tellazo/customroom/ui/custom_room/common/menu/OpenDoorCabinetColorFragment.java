/*
 * Shows a list of color choices for one of four targets (cabinet, sliding door, wall or floor),
 * picked by colorType. colorType decides the layout, adapter, title, request and the side the
 * panel opens from, so it has to be set through setColorType before the fragment is attached;
 * onAttach reads it back from the arguments. loadingData picks one of four service observables,
 * unwraps the response and hands the list to setColorList, which drops hidden entries before
 * binding. A tap forwards the item to the select listener. For the "QW" custom type, a cabinet
 * pick also makes each door-color instance in the same fragment manager narrow its list to the
 * current default door color through update.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.WithHideFragmentListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.onSelectListener;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.BZMoveDoorAdapter;
import cn.tellazo.customroom.widget.popup.modules.ModulesAdapter4;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.FloorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkVerifyUtil;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OpenDoorCabinetColorFragment extends BaseMenuFragment<PopBean> {
    /**
     * Values for colorType. Only 0 and 1 get their own layout and adapter, and values above 1 make
     * the panel open from the left.
     */
    public static final int CABINET_COLOR = 0;
    public static final int DOOR_COLOR = 1;
    public static final int WALL_COLOR = 2;
    public static final int FLOOR_COLOR = 3;

   /**
    * Which list this instance shows. It is also kept in the arguments under "color_type", which
    * the framework keeps when it recreates the fragment, and onAttach reads it back from there.
    */
   @ColorType int colorType;
    /**
     * Right-hand close button. It is made visible only for left-opening panels (colorType above 1)
     * and is bound by the generated view binding.
     */
    @BindView(R2.id.iv_close2)
    ImageView mIvCloseRight;



    /**
     * Only the custom type goes into the arguments, under "custom_type". colorType is added to the
     * arguments by setColorType, so callers must also call setColorType.
     */
    public static OpenDoorCabinetColorFragment newInstance(String customTypel) {
        OpenDoorCabinetColorFragment fragment = new OpenDoorCabinetColorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type",customTypel);
        fragment.setArguments(bundle);
        return fragment ;
    }

    @Override
    protected String getclipdatalabel() {
        return null;
    }

    private onSelectListener mOnSelectListener;

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public OpenDoorCabinetColorFragment setOnSelectListener(onSelectListener listener) {
        mOnSelectListener = listener;
        return this ;
    }

    /**
     * Writes the type to the field and, when arguments exist, to the bundle. Only the bundle copy
     * lets onAttach restore the value later, so call this after newInstance has set the arguments.
     */
    public OpenDoorCabinetColorFragment setColorType(@ColorType int colorType) {
        this.colorType = colorType ;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("color_type", colorType);
        }
        return this ;

    }

    /**
     * Restores colorType from the arguments before the base attach logic runs. When the key is
     * absent, the field keeps its current value.
     */
    @Override
    public void onAttach(Context context) {
        Bundle args = getArguments();
        if (args != null) {
            colorType = args.getInt("color_type", colorType);
        }
        super.onAttach(context);
    }
private int menuType ;
    public OpenDoorCabinetColorFragment setMenuType(int menuType) {
        this.menuType = menuType ;
        return this ;

    }

    public int getColorType() {
        return colorType;
    }

    /**
     * Sets the panel title from colorType, and door colors get a two-column grid. The last branch
     * covers CABINET_COLOR and casts the adapter to ModulesAdapter4, which createAdapter returns
     * for that type.
     */
    @Override
    protected void init() {
        super.init();
        if (colorType == WALL_COLOR) {
            mTvTitle.setText("墙体花色");
        } else if (colorType == DOOR_COLOR){
            mTvTitle.setText("移门花色");
            setLayoutManger(new GridLayoutManager(getContext(),2));
        } else if (colorType == FLOOR_COLOR) {
            mTvTitle.setText("地板花色");
        } else {
            mTvTitle.setText("柜体花色");
            ((ModulesAdapter4)adapter).setAdapterType(BaseRightNavigationFragment.OPEN_DOOR_CABINET_COLOR);
        }




    }

    /**
     * Door and cabinet colors each have their own layout, while wall and floor colors use the base
     * layout.
     */
    @Override
    protected int getLayoutId() {
        if (DOOR_COLOR == colorType) {
            return R.layout.custom_menu_move_door_fragment;
        } else if (colorType == CABINET_COLOR) {
            return R.layout.custom_menu_fragment6 ;
        }
        return super.getLayoutId() ;

    }

    /**
     * Adapter choice follows the same split as getLayoutId: door colors use BZMoveDoorAdapter,
     * cabinet colors use ModulesAdapter4, and wall and floor colors fall back to the base adapter.
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        if(colorType ==DOOR_COLOR){
            if("QW".equals(customTypel)){
                return new BZMoveDoorAdapter(0.504f, AutoUtils.getPercentWidthSize(20), ImageView.ScaleType.FIT_XY);
            }else{
                return new BZMoveDoorAdapter(0.504f, AutoUtils.getPercentWidthSize(20), ImageView.ScaleType.FIT_XY);
            }

        }  else if(colorType ==CABINET_COLOR){
            return new ModulesAdapter4(1.1f,ImageView.ScaleType.FIT_CENTER);
        }

        return super.createAdapter();
    }

    @Override
    protected void setRvParams() {

        super.setRvParams();
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the root view sits in a FrameLayout and the type is wall or floor, the panel is
        // pinned to the left edge. The close control then moves from the left icon to the right
        // one.
        ViewGroup.LayoutParams lp = view.getLayoutParams() ;
        if (lp instanceof FrameLayout.LayoutParams && colorType > 1) { // 大于1为只能为左滑弹出
            FrameLayout.LayoutParams rootLayout =  (FrameLayout.LayoutParams) lp ;
            rootLayout.gravity =  Gravity.LEFT ;
            view.setLayoutParams(rootLayout);
            mIvCloseLeft.setVisibility(View.GONE);
            mIvCloseRight.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Left-opening panels (colorType above 1) use left-side enter and exit animations to match
     * their left gravity, while door and cabinet panels keep the base animation.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // 处理进出动画
       if(colorType > 1) { // 从左侧弹出
           return AnimationUtils.loadAnimation(getContext(), enter ? R.anim.custom_enter_anim_left : R.anim.custom_exit_anim_left);
       }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Picks the request from colorType; any value that is not wall, door or floor gets the cabinet
     * request, the only one that takes customTypel. The request runs on the io scheduler,
     * HttpResultFunc unwraps the response body, and the subscription is tied to the fragment
     * lifecycle. On success the error state is cleared before the list is filtered and bound; on
     * failure the error is reported and the error state is set.
     */
    @Override
    protected void loadingData() {
            Observable mObservable = colorType == WALL_COLOR ? getWallColor() :
                    colorType == DOOR_COLOR ? getDoorColor() :  colorType == FLOOR_COLOR ? getFloorColor()
                            : getCabinetColor();

            mObservable.subscribeOn(Schedulers.io())
                    .map(new HttpResultFunc<ColorList>())
                    .compose(this.<ColorList>bindToLifecycle())
                    .subscribe(new RxSubscriber<ColorList>() {
                        @Override
                        public void _next(ColorList list) {
                            setHasError(false);
                            setColorList(list.getList());
                        }

                        @Override
                        public void _error(Throwable e) {
                            error(e);
                            setHasError(true);
                        }
                    });

    }

    private void outWallDoorColorInit(){
        if("QW".equals(customTypel)&& DOOR_COLOR == colorType){

            adapter.setmDataList_Origin(adapter.getDataList());
            List doorColorBeanList = new ArrayList();
            adapter.bind(doorColorBeanList); // 剪切掉前面的数据
            setLoadingFinish(); // 去掉加载图标
            if(!"001".equals(OnColorChangeManagerImpl.getInstance().defaultColor)){ // 默认001不需要加载
                update();
            }
            mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int top = AutoUtils.getPercentHeightSize(100);
                    outRect.set(outRect.left,top,outRect.right,outRect.bottom);
                }
            }) ;
        }
    }

    /**
     * For cabinet and door types, drops items whose extras report is_show == 0; the extras are
     * cast to CabinetColorBean or DoorColorBean, so every item of that type must carry that class.
     * Items are collected first and removed afterwards with removeAll, so the loop never changes
     * the list it walks. A null list becomes an empty one, so the adapter is bound in every case.
     * Example: door items with is_show 1, 0, 1 leave two bound.
     */
    private void setColorList(List<PopBean> colorList) {
        List<PopBean> removeItem = new ArrayList<>();
        if(colorType ==CABINET_COLOR && colorList!=null && colorList.size()>0) {
            for (int i = 0; i < colorList.size(); i++) {
                PopBean cabinetColorBean = colorList.get(i);
                if(cabinetColorBean != null && ((CabinetColorBean) colorList.get(i).getDkExtras()).getIs_show() == 0) {
                    removeItem.add(colorList.get(i));
                }
            }
        }
        if(colorType ==DOOR_COLOR && colorList!=null && colorList.size()>0) {
            for (int i = 0; i < colorList.size(); i++) {
                PopBean wallColorBean = colorList.get(i);
                if(wallColorBean != null && ((DoorColorBean) colorList.get(i).getDkExtras()).getIs_show() == 0) {
                    removeItem.add(colorList.get(i));
                }
            }
        }



        if (colorList == null) {
            colorList = new ArrayList<>();
        }
        colorList.removeAll(removeItem);
        adapter.bind(colorList);
    }

    /**
     * Each getter returns the raw service observable for one color type.
     */
    private Observable<BaseResponseBody<ColorList<WallColorBean>>> getWallColor() {
        return CustomServiceFactory.wallColor();
    }

    private Observable<BaseResponseBody<ColorList<DoorColorBean>>> getDoorColor() {
        return CustomServiceFactory.doorColor();
    }

    private Observable<BaseResponseBody<ColorList<FloorColorBean>>> getFloorColor() {
        return CustomServiceFactory.floorColor();
    }


    private Observable<BaseResponseBody<ColorList<CabinetColorBean>>> getCabinetColor() {
        return CustomServiceFactory.cabinetColor(customTypel);
    }

    /**
     * Acts only when a listener is set. Non-null data is passed to the listener. For the "QW"
     * custom type, a cabinet pick makes every DOOR_COLOR instance held by the same fragment
     * manager run update, so that list is filtered again against the current defaultColor.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter.ViewHolder holder, PopBean data, int position) {
        if (null != mOnSelectListener) {
            if (DkVerifyUtil.isNotNull(data)) {
                mOnSelectListener.onSelect(data);
            }
            // 刷新移门花色列表
            if("QW".equals(customTypel) && colorType == CABINET_COLOR){
                  for(Fragment fragment : getFragmentManager().getFragments()){
                      if(fragment instanceof  OpenDoorCabinetColorFragment && ((OpenDoorCabinetColorFragment)fragment).getColorType() ==DOOR_COLOR ){
                          OpenDoorCabinetColorFragment openDoorCabinetColorFragment =  (OpenDoorCabinetColorFragment) fragment;
                          openDoorCabinetColorFragment.update();
                          openDoorCabinetColorFragment.adapter.getDataList();
                      }
                  }
            }
        }
    }

    /**
     * Closes the left-opening panel with its animation and then calls resetStatue on the state
     * listener.
     */
    @OnClick(R2.id.iv_close2)
    public void onMIvCloseRightClicked(View view) {
        hideFragmentAnim();
        mOnStateListener.resetStatue();
    }

    /**
     * After the base close handling, door panels also ask the select listener to hide its
     * fragment. For door panels that listener must implement WithHideFragmentListener, or the cast
     * throws.
     */
    @Override
    public void onMIvCloseClicked(View view) {
        super.onMIvCloseClicked(view);
        if(colorType ==DOOR_COLOR)
        ((WithHideFragmentListener)mOnSelectListener).hideFragment();
    }

    /**
     * For "QW" door panels, rebuilds the shown list from the original list saved in the adapter,
     * keeping only the first entry whose color_no equals OnColorChangeManagerImpl's defaultColor,
     * and then stops. Example: saved colors 001, 002, 003 with defaultColor 002 bind a one-item
     * list holding 002. If nothing matches or no original list was saved, the current data stays
     * as it is.
     */
    public void update(){
        if("QW".equals(customTypel) && colorType == DOOR_COLOR){
            List doorColorBeans = adapter.getmDataList_Origin();
            if(doorColorBeans != null ){
                List doorColorBeans1 = new ArrayList();
                for(int i = 0 ; i<doorColorBeans.size();i++){
                    PopBean b = (PopBean) doorColorBeans.get(i);
                    if(b!=null){
                        DoorColorBean doorColorBean = (DoorColorBean)b.getDkExtras() ;
                        if(OnColorChangeManagerImpl.getInstance().defaultColor.equals(doorColorBean.getColor_no())){
                            doorColorBeans1.add(doorColorBean);
                            adapter.bind(doorColorBeans1);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A door panel filters its list again each time it becomes visible, so a default color changed
     * while it was hidden is picked up.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && colorType == DOOR_COLOR){
            update();
        }

    }

    /**
     * Marker annotation placed on colorType values; it declares no members.
     */
    public @interface ColorType {}
}
