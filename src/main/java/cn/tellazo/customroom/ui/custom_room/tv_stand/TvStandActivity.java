/*
 * Hosts the TV-stand variant of the custom-room editor. It copies a scheme model into fields,
 * builds the glass-door, outer-panel, inner-panel and cabinet views inside the cabinet container,
 * and wires the component, request, in-cabinet and outside goods managers to the bottom editor and
 * the navigation callbacks. initMenu binds the managers that later steps use, initParams copies
 * data out of customModel, initCabinet builds views from those copies, and initEnvironment waits
 * for the first layout to size the walls and place the outside goods. The color callbacks rewrite
 * color numbers in place in the shared model lists, and cleanNCBbeans rebuilds the inner-panel
 * list from the current cabinet order. Saving runs through presenter callbacks that store the size
 * image, update the scheme and then call jumpToCaculate.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.CommonContract;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BottomEditContract;
import cn.tellazo.customroom.ui.custom_room.common.navigation.LeftNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBackImpl;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnComponentManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnInCabinetGoodsManagerImpl;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnOutsideGoodsManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reached through ARouter at the shown path. The sType extra is injected under key_s_type, and the
 * class answers getCabinetType with 128, the same value it puts into the bundle passed to
 * jumpToCaculate.
 */
@Route(path = "/custom/TvStandActivity")
public class TvStandActivity extends ZHCustomRoomActivity<Presenter> implements CommonContract.View, BottomEditContract.OnBaseEditActionListener {




    //电视机尺寸  查找专用色号
    public static String tvSize = null;
    //视听柜位置 /尺寸/额定宽度
    private List<SchemeProductsBean> wcbProducts;
    /**
     * Inner-panel models. cleanNCBbeans replaces them in customModel, but this field keeps the
     * list read in initParams.
     */
    private List<SchemeProductsBean> ncbProducts;

    /**
     * Becomes true after the first focused pass has set the move-board offset, and it is never
     * reset here, so that offset is computed only once for each activity.
     */
    private boolean isFirst;

    /**
     * When this is "0", the in-cabinet goods use "cds" and the left navigation hides its up/down
     * button. Any other value, including null, selects "bws".
     */
    @Autowired(name = "key_s_type")
    String sType;


    /**
     * Cabinet schemes. initCabinet sorts them by m_left_mm before their views are built, and both
     * color callbacks mutate them in place.
     */
    private List<SchemeSchemesBean> schemes;
    private int sWidth;
    /**
     * Scheme height in mm. The layout listener converts it to screen pixels to set the cabinet
     * container's height.
     */
    private int sHeight;
    //玻璃门数据
    private List<SchemeProductsBean> gProducts;


    /**
     * Bound by ButterKnife, so it is usable only after the base activity binds the views.
     */
    @BindView(R.id.rl)
    RelativeLayout mRl;

    /**
     * Holds one ImageView for each glass-door product. onRefreshView rebuilds it from customModel.
     */
    @BindView(R.id.gb_container)
    AutoFrameLayout mGbContainer;
    // 玻璃门List
    private List<ImageView> mGbViews;

    //视听柜
    @BindView(R.id.ll_container)
    CustomLayoutF mLlContainer;
    @BindView(R.id.iv_floor)
    ImageView mIvFloor;
    @BindView(R.id.iv_backwall)
    ImageView mIvBackwall;
    /**
     * The top wall image; only bound in this class.
     */
    @BindView(R.id.iv_wall_top)
    ImageView mIvWallTop;
    //itemView集合
    private List<ImageView> mNcbViews;
    /**
     * Outer-panel views built from wcbProducts in initCabinet and exposed through getWcbViewList.
     */
    private List<ImageView> mWcbViews;
    /**
     * Stays null until the first global layout runs, because the outside goods can only be placed
     * once the cabinet's window position is known.
     */
    protected ArrayList<? super ImageView> mOutsideGoodsViews;

    //底部编辑器
    private BottomEditFragment mBottomEditFragment;

    /**
     * The tallest s_height_mm among the glass-door products, or 0 when there are none or the list
     * is null.
     */
    private int gProductsHeight;


    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_tv_stand;
    }

    /**
     * The order of these steps matters. The request manager must exist before the inner goods
     * manager and the navigation callback receive it, and the component manager must exist before
     * the container relates all three managers. The two bound listeners both open a bottom-editor
     * module and then close every navigation panel, so only one editor surface is showing at a
     * time.
     */
    @Override
    protected void initMenu() {
        mOnRequestManager = OnRequestManagerImpl.getInstance();
        OnRequestManagerImpl.getInstance().setCabinetType("zh");
        mOnInnerGoodsManager = OnInCabinetGoodsManagerImpl.getInstans();
        // The goods type string comes from sType: "0" gives "cds", and everything else gives
        // "bws".
        mOnInnerGoodsManager.bind(mLlContainer, mOnRequestManager, "0".equals(sType)?"cds":"bws");
        mOnNavigationMangerCallBack = new OnNavigationMangerCallBackImpl (getSupportFragmentManager(), this, this, this, this, this, this, this,"ZH-YYST",mOnRequestManager);
        mBottomEditFragment = (BottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);
        if("0".equals(sType)){
            LeftNavigationFragment navigation = ((LeftNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.left_navigation));
            navigation.onGoneView(R.id.iv_up_down);
        }
        // This fails fast after the navigation tweak when the layout lacks the bottom editor
        // fragment, because nearly every later callback dereferences it.
        if (mBottomEditFragment == null) {
            throw new NullPointerException("BottomEditFragment : mBottomEditFragment can not be null.");
        }
        mOnComponentManager = new OnComponentManagerImpl(mLlContainer);
        mLlContainer.relateMangers(mOnComponentManager, mOnRequestManager, mOnInnerGoodsManager);
        mOnOutsideGoodsManager = new OnOutsideGoodsManagerImpl(mRlContent,this);
        mRlContent.relateOutsideManager(mOnComponentManager,mOnOutsideGoodsManager);
        mBottomEditFragment.bindOnNavigationMangerCallBack(mOnNavigationMangerCallBack, this).setActonListener(this);
        mBottomEditFragment.bindGoodsManager(mOnOutsideGoodsManager , mOnInnerGoodsManager);
        // Tapping a component opens the component edit module with the callback it supplies, then
        // collapses the navigation.
        mLlContainer.bindListeners(back -> {
            mBottomEditFragment.openEditComponentModule(true,back);
            mOnNavigationMangerCallBack.closeAll();
        });
        // The first listener serves the door edit and the second serves the door-handle edit. Each
        // hands its listener to the bottom editor and closes the navigation.
        mDoorLayout.creteManagers(mLlContainer,mOnRequestManager,listener -> {
            mBottomEditFragment.openDoorEditMoudle(listener);
            mOnNavigationMangerCallBack.closeAll();
        },listener -> {
            mBottomEditFragment.openDoorHandleEditMoudle(listener);
            mOnNavigationMangerCallBack.closeAll();
        });

    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }

    /**
     * Copies everything the later steps need out of customModel. tvSize is static, so the last
     * TV-stand activity to initialize sets it for all readers.
     */
    @Override
    protected void initParams() {
        tvSize = customModel.getScheme_tv_size();
        scheme_type = customModel.getScheme_b_type();

        sWidth = customModel.getScheme_width();
        sHeight = customModel.getScheme_height();
        wcbProducts = customModel.getScheme_wcb_products();
        ncbProducts = customModel.getScheme_ncb_products();
        schemes = customModel.getScheme_schemes();
        gProducts = customModel.getScheme_g_products();
        mOutsideGoodsModel = customModel.getScheme_outside_goods();
        mWallBeansModel = customModel.getScheme_walls();
        // For example, glass heights of 600, 900 and 750 mm give gProductsHeight = 900. An empty
        // or null list leaves it at 0.
        if (gProducts != null && gProducts.size() != 0) {
            BaseProperty baseProperty = CustomRoomViewUtils2.maxBy(gProducts, BaseProperty::getS_height_mm);
            gProductsHeight = baseProperty.getS_height_mm();
        }
        // Requests saved schemes from the presenter. onMySchemes appends what arrives to
        // SCHEMES_LIST, which getDataModelList returns.
        mIPresenter.getMySchemes("ZH-YYST",1,10);
    }

    /**
     * The sizing depends on measured positions, which are zero before layout, so all of it runs
     * inside a one-shot global layout listener.
     */
    @Override
    protected void initEnvironment() {
        mRlContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mIvBackwall.getLayoutParams();
                // The back wall and both side-wall middles get the same fixed height, converted
                // from mm to screen pixels.
                layoutParams.height = CustomRoomUtil.getScreenPx(2650);
                mIvBackwall.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = mLlContainer.getLayoutParams();
                layoutParams1.height = CustomRoomUtil.getScreenPx(sHeight);
                mLlContainer.setLayoutParams(layoutParams1);

                ViewGroup.LayoutParams leftLayoutParams = mIvWallLeftMiddle.getLayoutParams();
                leftLayoutParams.height = CustomRoomUtil.getScreenPx(2650);
                mIvWallLeftMiddle.setLayoutParams(leftLayoutParams);

                ViewGroup.LayoutParams rightLayoutParams = mIvWallRightMiddle.getLayoutParams();
                rightLayoutParams.height = CustomRoomUtil.getScreenPx(2650);
                mIvWallRightMiddle.setLayoutParams(rightLayoutParams);

                // The container's window coordinates define the rectangle that computeArea
                // receives. The vertical band passed with it is the back wall's bottom minus the
                // height just assigned, up to that bottom.
                int[] location = new int[2];
                mLlContainer.getLocationInWindow(location);

                mOnOutsideGoodsManager.computeArea(location[0],location[1],location[0]+ mLlContainer.getWidth()
                        ,location[1]+mLlContainer.getHeight(),mIvBackwall.getBottom()-layoutParams.height,mIvBackwall.getBottom());
                // Outside goods are positioned relative to the bottom-left corner of the cabinet
                // container.
                mOutsideGoodsOrigin = new Point(location[0],location[1]+mLlContainer.getHeight());
                mRlContent.setCabinetLeft(mLlContainer.getLeft());
                mRlContent.setCabinetRight(mLlContainer.getLeft()+mLlContainer.getWidth());
                // A wall with is_show == 0 is hidden, and any other value shows it. When no bean
                // exists for that side, the visibility is left as it is, but the margin below
                // still applies.
                WallBean leftWallBeans = CustomRoomViewUtils2.getWallBeans("left", mWallBeansModel);
                if(leftWallBeans!=null){
                    mWallLeft.setVisibility(leftWallBeans.getIs_show() == 0 ? View.GONE : View.VISIBLE);
                }

                RelativeLayout.LayoutParams wallLeftLayoutParams = (RelativeLayout.LayoutParams) mWallLeft.getLayoutParams();
                wallLeftLayoutParams.leftMargin = AutoUtils.getPercentWidthSize(-400);
                // When the left wall has no bean, the margin falls back to -56 before getPx1
                // converts it. The right wall below follows the same rule on its left margin.
                wallLeftLayoutParams.rightMargin = CustomRoomViewUtils2.getPx1(leftWallBeans==null?-56:leftWallBeans.getM_margin_mm());
                mWallLeft.setLayoutParams(wallLeftLayoutParams);

                WallBean rightWallBeans = CustomRoomViewUtils2.getWallBeans("right", mWallBeansModel);
                if (rightWallBeans != null) {
                    mWallRight.setVisibility(rightWallBeans.getIs_show() == 0 ? View.GONE : View.VISIBLE);
                }

                RelativeLayout.LayoutParams wallRightLayoutParams = (RelativeLayout.LayoutParams) mWallRight.getLayoutParams();
                wallRightLayoutParams.leftMargin = CustomRoomViewUtils2.getPx1(rightWallBeans==null?-56:rightWallBeans.getM_margin_mm());
                wallRightLayoutParams.rightMargin = AutoUtils.getPercentWidthSize(-400);
                mWallRight.setLayoutParams(wallRightLayoutParams);

                // The listener removes itself so that later layout passes do not resize the views
                // again or add duplicate outside goods. API 16 renamed the removal method, which
                // is why the version check is there.
                if(Build.VERSION.SDK_INT >= 16){
                    mRlContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else{
                    mRlContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // The list is created here, after the origin is known, and filled with the views
                // for mOutsideGoodsModel.
                mOutsideGoodsViews = new ArrayList<>();
                CustomRoomViewUtils2.loadOutsideGoodsViews(mRlContent,(ArrayList<? super ImageView>)mOutsideGoodsViews
                        ,mOutsideGoodsModel,mOutsideGoodsOrigin);
            }
        });
    }
    /**
     * This needs a real window position, which is why it waits for focus and for the editor pieces
     * from initMenu. On one specific device model, the status-bar height is subtracted from the x
     * offset before it is passed to the bottom editor with the container width.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!isFirst&&hasFocus&&mBottomEditFragment!=null &&mOnNavigationMangerCallBack !=null){
            isFirst = true;
            int [] location= new int[2];
            mLlContainer.getLocationInWindow(location);
            int v = Build.MODEL.contains("ONEPLUS A6000") ?  ScreenUtils.getStatusBarHeight(this) : 0 ;
            mBottomEditFragment.setMoveBoardOffSet(location[0]-v,mLlContainer.getWidth());
        }
    }


    /**
     * Rebuilds the glass doors and the cabinet layout from the current customModel, without
     * relying on the field copies made in initParams.
     */
    @Override
    public void onRefreshView() {
        CustomRoomViewUtils2.refreshGB(customModel, mGbContainer);
        CustomRoomViewUtils2.refreshCustomLayout(customModel, mLlContainer);
    }

    /**
     * Glass doors, inner panels and outer panels are created first. The schemes are then sorted
     * left to right so that calculateLeftAndTop and the cabinet views all see the same order.
     * Inner boards and doors are added to those cabinet views afterwards, and a single
     * requestLayout applies everything.
     */
    @Override
    protected void initCabinet() {
        //玻璃门处理
        mGbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadGbViews(mGbContainer, gProducts, (ArrayList<ImageView>) mGbViews);
        //父布局赋初值
        mLlContainer.getAction().bindData(customModel);
        mRlContent.getAction().bindData(customModel);
        //视听柜处理
        mWcbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadWcbViews(mLlContainer, wcbProducts, (ArrayList<ImageView>) mWcbViews);
        //内侧板处理
        mNcbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadNcbViews(mLlContainer, ncbProducts, (ArrayList<ImageView>) mNcbViews);

        //排序
        CustomRoomViewUtils2.sortListBy(schemes, BaseProperty::getM_left_mm);

        CustomRoomViewUtils2.calculateLeftAndTop(wcbProducts,ncbProducts,schemes);

        //处理通用柜体
        mTatViews = new ArrayList<>();
        // mTatViews was only just created, so this sort runs on an empty list. The cabinet views
        // come from loadTabViews on the next line, in the already sorted order of schemes.
        CustomRoomViewUtils2.sortListBy(mTatViews, layout -> {
            return ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).leftMargin;
        });
        CustomRoomViewUtils2.loadTabViews(mLlContainer, schemes, mTatViews);
        CustomRoomViewUtils2.loadInnerViews(mTatViews, schemes);
        CustomRoomViewUtils2.loadDoorViews(mDoorLayout, mTatViews, schemes);
        mLlContainer.requestLayout();
    }


    /**
     * Recolors the entire model: each scheme's color number and scheme_no suffixes, its products,
     * and its doors except those with door_type "99", followed by the outer-panel, inner-panel and
     * glass-door products. Null top-level lists are skipped.
     */
    @Override
    public void onCabinetColor(PopBean model, boolean isCabinet) {
       super.onCabinetColor(model,isCabinet);
        CabinetColorBean cabinetColorBean = (CabinetColorBean) model.getDkExtras();
        //模型重新染色
        if (schemes != null) {
            for (int i = 0; i < schemes.size(); i++) {
                SchemeSchemesBean sSchemesBean = schemes.get(i);
                //scheme_color_no
                sSchemesBean.setScheme_color_no(cabinetColorBean.getColor_no());
                String scheme_no = sSchemesBean.getScheme_no();
                if(!TextUtils.isEmpty(scheme_no)){
                    // scheme_no holds colon-separated codes, and each code's text after its last
                    // '-' is replaced by the new color. With color "C9", "A-B-X1:D-X2" becomes
                    // "A-B-C9:D-C9". A code with no '-', or with '-' only at index 0, is dropped.
                    // If no code qualifies, scheme_no is left unchanged.
                    String [] nos = scheme_no.split(":");
                    if(nos.length>0){
                            StringBuilder builder = new StringBuilder();
                        for (String no : nos) {
                            int i1 = no.lastIndexOf("-");
                            if(i1>0&&i1<no.length()){
                                builder.append(no.substring(0,i1)).append("-").append(cabinetColorBean.getColor_no()).append(":");
                            }
                        }
                        if(builder.length()>0){
                            int length = builder.length();
                            // This drops the trailing ':' that was added after the last rewritten
                            // code.
                            scheme_no = builder.substring(0,length-1);
                            sSchemesBean.setScheme_no(scheme_no);
                        }
                    }
                }
                //scheme_products
                if (sSchemesBean.getScheme_products() != null) {
                    List<SchemeProductsBean> schemeProductsList = sSchemesBean.getScheme_products();
                    CustomViewUtil.changeColor(schemeProductsList, cabinetColorBean.getColor_no());
                }
                List<SchemeDoorBean> scheme_door_schemes = sSchemesBean.getScheme_door_schemes();
                List<SchemeDoorBean> doors = new ArrayList<>();
                // The doors are copied into a new list in their original order. Type "99" doors go
                // in untouched, and every other door gets the new color number and suffix.
                for (int j = 0; j < scheme_door_schemes.size(); j++) {
                    SchemeDoorBean schemeDoorBean = scheme_door_schemes.get(j);
                    if("99".equals(schemeDoorBean.getDoor_type())){
                        doors.add(schemeDoorBean);
                        continue;
                    }
                    //scheme_door_schemes-scheme_color_no
                    schemeDoorBean.setScheme_color_no(cabinetColorBean.getColor_no());
                    //scheme_door_schemes-scheme_no
                    String doorNo = schemeDoorBean.getScheme_no();
                    if(!TextUtils.isEmpty(doorNo)){
                        int doorIndex = doorNo.lastIndexOf("-");
                        if(doorIndex>0&&doorIndex<doorNo.length()){
                            // The prefix up to and including the last '-' is kept, so "D-1-X1"
                            // with color "C9" becomes "D-1-C9".
                            doorNo = doorNo.substring(0,doorIndex+1)+cabinetColorBean.getColor_no();
                            schemeDoorBean.setScheme_no(doorNo);
                        }
                    }
                    doors.add(schemeDoorBean);
                }
                sSchemesBean.setScheme_door_schemes(doors);
                //结束染色
                schemes.set(i, sSchemesBean);
            }
        }

        if (wcbProducts != null) {
            //视听柜染色
            CustomViewUtil.changeColor(wcbProducts, cabinetColorBean.getColor_no());

        }
        if (ncbProducts != null) {
            //内侧板染色
            CustomViewUtil.changeColor(ncbProducts, cabinetColorBean.getColor_no());

        }

        if (gProducts != null) {
            //玻璃门染色
            CustomViewUtil.changeColor(gProducts, cabinetColorBean.getColor_no());
        }
    }
    //仅门板染色
    public void onSetDoorColor(PopBean model) {
        super.onSetDoorColor(model);
        //模型重新染色
        CabinetColorBean cabinetColorBean = (CabinetColorBean) model.getDkExtras();
        String [] typse ={"ACT","SCT","GCT"};
        if (schemes != null) {
            for (int i = 0; i < schemes.size(); i++) {
                SchemeSchemesBean sSchemesBean = schemes.get(i);
                //scheme_products
                if (sSchemesBean.getScheme_products() != null) {
                    List<SchemeProductsBean> schemeProductsList = sSchemesBean.getScheme_products();
                    CustomViewUtil.changeColorByTypes(schemeProductsList, cabinetColorBean.getColor_no(), Arrays.asList(typse));
                }
                List<SchemeDoorBean> scheme_door_schemes = sSchemesBean.getScheme_door_schemes();
                List<SchemeDoorBean> doors = new ArrayList<>();
                for (int j = 0; j < scheme_door_schemes.size(); j++) {
                    SchemeDoorBean schemeDoorBean = scheme_door_schemes.get(j);
                    if("99".equals(schemeDoorBean.getDoor_type())){
                        doors.add(schemeDoorBean);
                        continue;
                    }
                    //scheme_door_schemes-scheme_color_no
                    schemeDoorBean.setScheme_color_no(cabinetColorBean.getColor_no());
                    //scheme_door_schemes-scheme_no
                    String doorNo = schemeDoorBean.getScheme_no();
                    if(!TextUtils.isEmpty(doorNo)){
                        int doorIndex = doorNo.lastIndexOf("-");
                        if(doorIndex>0&&doorIndex<doorNo.length()){
                            doorNo = doorNo.substring(0,doorIndex+1)+cabinetColorBean.getColor_no();
                            schemeDoorBean.setScheme_no(doorNo);
                        }
                    }
                    doors.add(schemeDoorBean);
                }
                sSchemesBean.setScheme_door_schemes(doors);
                //结束染色
                schemes.set(i, sSchemesBean);
            }
        }
    }

    /**
     * Draws the dimension lines on the cabinet and switches the bottom editor into size-line mode.
     * onCloseLine reverses both steps.
     */
    @Override
    public void onShowSize() {
        super.onShowSize();
        mLlContainer.drawSize();
        mBottomEditFragment.openSizeLine();

    }

    @Override
    public void onCloseLine() {
        super.onCloseLine();
        mLlContainer.cancelSize();
        mBottomEditFragment.openSizeLine(false);
    }

    @Override
    public void onCloseOperatorCabinet() {
        //此操作为了清空状态
        mLlContainer.cancelCabinet();
    }

    @Override
    public void onOpenOperatorCabinet() {
        mLlContainer.operatorCabinet();
    }

    /**
     * Only logs each CustomRoomLayout child of the container; nothing is changed.
     */
    @Override
    public void onQuestion() {
        super.onQuestion();
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View view = mLlContainer.getChildAt(i);
            if(view instanceof CustomRoomLayout){
                Logger.e("TAG","childAt ->>> " +view);
            }
        }
    }
    @Override
    public List<Object> getDataModelList() {
        return SCHEMES_LIST;
    }
    /**
     * Filled by onMySchemes and emptied in onBackPressed.
     */
    private List<Object> SCHEMES_LIST = new ArrayList<>();

    /**
     * Blocks completion with a toast while the scheme color number is "test2". This throws if the
     * color number is null.
     */
    @Override
    public void onComplete(String model) {
        if(customModel.getScheme_color_no().equals("test2")){
            DkToastUtil.toToast("请选择柜体花色");
            return;
        }
        super.onComplete(model);
    }

    @Override
    public void onBackPressed() {
        SCHEMES_LIST.clear();
        super.onBackPressed();
    }

    /**
     * 联动modeling
     */
    @Override
    public void cleanNCBbeans(List<CustomRoomLayout> mViews) {
        List<SchemeProductsBean > ncbSCB = new ArrayList<>();
        List<? extends View> ncbViewList = getNcbViewList();
        for (int i = 0; i < mViews.size(); i++) {
            SchemeSchemesBean data = (SchemeSchemesBean) mViews.get(i).getAction().getData();
            int scheme_height = data.getScheme_height();
            if("YYST".equals(data.getScheme_b_type())){

                // A single cabinet takes only this branch, so it adds exactly one bean.
                if(i == 0){
                    if("cds".equals(OnInCabinetGoodsManagerImpl.CABINET_TYPE)){
                        SchemeProductsBean schemeProductsBean = changeXJCB(ncbViewList.get(0), "视听柜衔接组件-内侧板");
                        ncbSCB.add(schemeProductsBean);
                    }else{
                        SchemeProductsBean schemeProductsBean = changeXJCB(ncbViewList.get(0), "综合柜组件外侧板");
                        ncbSCB.add(schemeProductsBean);
                    }

                }else if(i == mViews.size()-1){
                    if("cds".equals(OnInCabinetGoodsManagerImpl.CABINET_TYPE)){
                        SchemeProductsBean schemeProductsBean = changeXJCB(ncbViewList.get(ncbViewList.size() - 1), "视听柜衔接组件-内侧板");
                        ncbSCB.add(schemeProductsBean);
                    }else{
                        SchemeProductsBean schemeProductsBean = changeXJCB(ncbViewList.get(ncbViewList.size() - 1), "综合柜组件外侧板");
                        ncbSCB.add(schemeProductsBean);
                    }

                }else{
                    if(ncbViewList!=null){
                        if("cds".equals(OnInCabinetGoodsManagerImpl.CABINET_TYPE)){
                            SchemeProductsBean schemeProductsBean = changeXJCB(ncbViewList.get(i-1), "视听柜衔接组件-内侧板");
                            ncbSCB.add(schemeProductsBean);
                            SchemeProductsBean schemeProductsBean1 = changeXJCB(ncbViewList.get(i), "视听柜衔接组件-内侧板");
                            ncbSCB.add(schemeProductsBean1);
                        }else{
                            SchemeProductsBean schemeProductsBean = changeXJCB(ncbViewList.get(i-1), "综合柜组件外侧板");
                            ncbSCB.add(schemeProductsBean);
                            SchemeProductsBean schemeProductsBean1 = changeXJCB(ncbViewList.get(i), "综合柜组件外侧板");
                            ncbSCB.add(schemeProductsBean1);
                        }

                    }
                }
            }else{

                // For a non-YYST cabinet that is not the last, a panel is added only when the next
                // cabinet has the same height and is also non-YYST. For example, two 800 mm
                // cabinets with the next at m_left_mm 600 produce a panel at left 575, at the next
                // cabinet's top, with the current height and color.
                if(i<mViews.size()-1){
                    int size = ((SchemeSchemesBean) mViews.get(i).getAction().getData()).getScheme_height();
                    int size1 = ((SchemeSchemesBean) mViews.get(i + 1).getAction().getData()).getScheme_height();
                    if(size == size1&&!"YYST".equals(((SchemeSchemesBean) mViews.get(i+1).getAction().getData()).getScheme_b_type())){
                        SchemeProductsBean schemeProductsBean = CustomViewUtil.createCBBean(((SchemeSchemesBean) mViews.get(i + 1).getAction().getData()).getM_left_mm() - 25,
                                ((SchemeSchemesBean) mViews.get(i + 1).getAction().getData()).getM_top_mm(), scheme_height,data.getScheme_color_no());
                        ncbSCB.add(schemeProductsBean);
                    }
                }

            }
        }
        customModel.setScheme_ncb_products(ncbSCB);
    }


    private String bitmapSizeLocalPath;

    /**
     * 保存户型图成功
     */
    @Override
    public void saveBitmapSizeLocalSuccess(String localPath) {
        bitmapSizeLocalPath = localPath;
        mIPresenter.uploadBitmapSizeQiniu(localPath);
    }

    /**
     * 保存户型图到七牛成功
     */
    @Override
    public void uploadQiniuSizeSuccess(String qiniuUrl) {
        customModel.setScheme_install_pic(qiniuUrl);
        operateScheme();
    }

    /**
     * 保存模型图到本地及七牛成功 跳转核算
     */
    @Override
    public void jumpToCaculate(SchemesBean schemesBean) {
        Bundle bundle = new Bundle();
        bundle.putString("scheme_id", mStoreId);
        bundle.putString("bitmap", bitmapLocalPath);
        bundle.putString("bitmap_size", bitmapSizeLocalPath);
        bundle.putInt("scheme_type", 128);
        jumpToCaculate(bundle, schemesBean);
        isComplete = false;
    }

    /**
     * 修改设计成功
     */
    @Override
    public void updateSchemeSuccess() {
        Logger.e("update success update id: " + mStoreId);
        storeSchemeSuccess(mStoreId);
    }

    @Override
    public int getCabinetType() {
        return 128;
    }

    /**
     * Loads the color pictures for the scheme's current color number through the presenter.
     */
    @Override
    protected void initCabinetColor() {
        mIPresenter.getColorPicsByColorNo(customModel.getScheme_color_no());
    }


    /**
     * Otto event for goods being dragged. While doors exist and the event asks to hide them, the
     * door layer is hidden during the drag. On the end event it is hidden and then shown again in
     * the same call, so it ends up visible. Every end event also opens navigation menu 1 with the
     * dragged item's tag.
     */
    @Subscribe
    public void onGoodDrag(E_Good_Drag drag){
        if (mDoorLayout.getChildCount()>0&&drag.isHideDoor()){
            if (mDoorLayout.getVisibility()==View.VISIBLE){
                mDoorLayout.setVisibility(View.GONE);
            }
            if (drag.isEnd()&&mDoorLayout.getVisibility()==View.GONE){
                mDoorLayout.setVisibility(View.VISIBLE);
            }

        }
        if(drag.isEnd()){
            mOnNavigationMangerCallBack.openNavigationMenu(1,drag.getTag(),null);
        }
    }
    /**
     * Has no effect when the size lines were opened from the left menu; otherwise it toggles the
     * bottom editor's close-line icon, if that icon exists.
     */
    @Override
    protected void setCloseLineVisibility(boolean visibility) {
        if (!LeftNavigationFragment.isShowSizeLineByClickLeftMemu){
            ImageView iv_close_line = mBottomEditFragment.getmIvCloseLine();
            if (iv_close_line!=null){
                iv_close_line.setVisibility(visibility?View.VISIBLE:View.GONE);
            }
        }
    }

    /**
     * Both edit modes first put the cabinet container into its operator state, then let the bottom
     * editor move the affected layers.
     */
    @Override
    public void upDown() {
        mLlContainer.operatorCabinet();
        mBottomEditFragment.upDown(mGbContainer,mDoorLayout);

    }

    @Override
    public void onBoardMove() {
        mLlContainer.operatorCabinet();
        mBottomEditFragment.onBoardMove(mLlContainer,mDoorLayout,customModel);
    }
    //将mViews暴露
    public List<? extends ViewGroup > getCustomLViewList(){
        return mTatViews;
    }
    public List<? extends View> getWcbViewList(){
        return mWcbViews;
    }
    public List<? extends View > getNcbViewList(){
        return mNcbViews;
    }
    public List<? extends View > getGbViewList(){
        return mGbViews;
    }
    public List<GoodsBean> getOutsideGoodsModels() {
        return mOutsideGoodsModel;
    }
    public List<WallBean> getWallModels() {
        return mWallBeansModel;
    }

    /**
     * Both are filled from customModel in initParams and shared with the layout listener and the
     * getters.
     */
    List<GoodsBean> mOutsideGoodsModel;
    List<WallBean> mWallBeansModel;
    @Override
    public void onAffirmDoorDirection(int position) {

    }

    @Override
    public void onEditBoard(int position, CustomLayoutParent layoutParent) {

    }


    /**
     * Passes the item classifications to the in-cabinet goods manager.
     */
    @Override
    public void onAllItems(ColorList<ItemClassifys> itemClassifys){
        mOnInnerGoodsManager.bindData(itemClassifys);
    }

    /**
     * Appends without de-duplicating, so repeated deliveries add repeated entries until
     * onBackPressed clears the list.
     */
    @Override
    public void onMySchemes(MySchemesCase mySchemesCase){
        SCHEMES_LIST.addAll(mySchemesCase.getList());
    }
}
