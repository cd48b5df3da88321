/*
 * Runs a room-customization editor screen as an abstract activity; subclasses supply the build
 * steps (initParams, initEnvironment, initCabinet, initCabinetColor) and initMenu. initComponents
 * reads the scheme from the intent, deep-copies it as a template and puts it at the head of the
 * shared data-model list; initData then runs the build steps and asks the presenter for component
 * items. Navigation fragments call back here for wall, floor, door and cabinet colours, zoom, case
 * switching, saving and completion. Saving captures the scene as a bitmap and hands it to the
 * presenter, then continues through the presenter's success callbacks toward goods and size
 * pictures, sharing or leaving the screen. Static fields and colour-manager singletons carry state
 * across views and are reset in onDestroy.
 */
package cn.tellazo.customroom.ui.custom_room;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.RecommendWorkPost;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonContract;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseTopNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.LeftNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.NavigationOperate;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationCall;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBack;
import cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav.BottomNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.ProductOperationUtils;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.ZHDragViewListen;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.BaseBottomEditFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DoorLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnComponentManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDGColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnOpenStandardDoorChange;
import cn.tellazo.customroom.ui.custom_room.writing_table.BottomView_UpDownCabinet;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnOutsideGoodsManager;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnInCabinetGoodsManagerImpl;
import cn.tellazo.customroom.widget.DKImageView;
import cn.tellazo.customroom.widget.ZoomView2;
import cn.tellazo.customroom.widget.dialog.BackToHomeChoiceDialog;
import cn.tellazo.customroom.widget.dialog.CustomRoomCompleteDialog;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.FloorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.customroom.widget.popup.zoom.OnZoomActionListenerAdapter;
import cn.tellazo.customroom.widget.popup.zoom.ZoomPopupWindow;
import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.cache.SDCacheDirCompat;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.DKDateTimePickerDialog;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.share.ShareDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclasses provide the cabinet-specific build steps and menu, and override the view-list getters
 * and getCabinetType, which return null or 0 in this class.
 */
public abstract class ZHCustomRoomActivity<T extends CommonContract.Presenter> extends CustomRoomBaseActivity
    implements CommonContract.View, NavigationOperate.OnLeftNavigationListener, NavigationOperate.OnBotoomNavigationListener, NavigationOperate.OnRightNavigationListener, NavigationOperate.OnTopNavigationListener, OnNavigationMangerCallBack.OnCustomRoomModelListener{

    /**
     * Static, so it is shared by every instance and by other code; onCabinetColor sets it and
     * onDestroy clears it.
     */
    public static boolean isIndependentDoorColor;//是否为独立门颜色编辑
    /**
     * Last door colour remembered by onDoorColor; it is only assigned when the popup's extras
     * really are a CabinetColorBean, and onDestroy sets it back to null.
     */
    public static CabinetColorBean cabinetColorBean;//独立门颜色
    public static boolean hasSetCabinetColor;
    public static String scheme_type;//方案保存原始方案类型

    public final int WALLBACK_HEIGHT = 2650;

    /**
     * Container whose direct children include the CustomRoomLayout cabinets; onShowGods,
     * onShowSize and onCloseLine walk those children to hide or show the named component groups,
     * and case switching empties it.
     */
    @BindView(R.id.ll_container) protected CustomLayoutF mLlContainer;
    /**
     * Scene view that getCaptureBitmap renders to a bitmap; it also holds the goods placed outside
     * the cabinets, which clearOutGoods removes when the scene is rebuilt.
     */
    @BindView(R.id.rl_content) protected ZHDragViewListen mRlContent;
    @BindView(R.id.gb_container) FrameLayout mGbContainer;
    @BindView(R.id.door_layout) protected DoorLayout mDoorLayout;
    /**
     * Cabinet layouts handed to the in-cabinet goods manager; when the scene is rebuilt each
     * item's getLinkBg view is detached from its parent, so the list must be set before
     * onSelectDataMode runs.
     */
    protected List<CustomRoomLayout> mTatViews;

    @BindView(R.id.wall_left) protected RelativeLayout mWallLeft;
    @BindView(R.id.wall_right) protected RelativeLayout mWallRight;

    /**
     * Zoom host that the popup opened by onScale scales around the scene centre.
     */
    @BindView(2131493631) ZoomView2 zoomView;

    /**
     * Together with isPureColor, decides whether onSetDoorColor also dispatches the colour as a
     * desk colour.
     */
    protected boolean isWritingTable = false;
    //综合柜
    protected boolean isZHG = false;
    /**
     * Set from the chosen cabinet colour's is_monochrome flag in onCabinetColor.
     */
    protected boolean isPureColor = false;
    protected Point mOutsideGoodsOrigin;

    //假墙体
    @BindView(R.id.iv_wall_left_bottom) protected ImageView mIvWallLeftBottom;
    @BindView(R.id.iv_wall_left_middle) protected ImageView mIvWallLeftMiddle;
    @BindView(R.id.iv_wall_left_middle_link) protected ImageView mIvWallLeftMiddleLink;
    @BindView(R.id.iv_wall_left_top) protected ImageView mIvWallLeftTop;
    @BindView(R.id.iv_wall_right_bottom) protected ImageView mIvWallRightBottom;
    @BindView(R.id.iv_wall_right_middle) protected ImageView mIvWallRightMiddle;
    @BindView(R.id.iv_wall_right_middle_link) protected ImageView mIvWallRightMiddleLink;
    @BindView(R.id.iv_wall_right_top) protected ImageView mIvWallRightTop;


    /**
     * Treated as seconds: onShare multiplies it by 1000 before comparing it with
     * System.currentTimeMillis, and storeSchemeSuccess passes it to saveShare.
     */
    private long mShareExpiredTime;//分享过期时间
    private AlertDialog.Builder mSaveTempDialog;
    private AlertDialog.Builder mHomeSaveDialog;

    /**
     * Created on the first completion and then reused; its callback stores the typed text as the
     * scheme name, starts an upload capture and closes the dialog.
     */
    private CustomRoomCompleteDialog completeDialog;
    /**
     * Choice last passed to onHome and read by routerActivity; it is not cleared after use, so the
     * upload path that calls routerActivity after a save acts on the same choice again.
     */
    private String text;

    protected List<WallBean> mLeftAndRightWalls;

    /**
     * Relative file name from saveBitmapLocalSuccess; the full path is built separately into the
     * model's local picture URI.
     */
    protected String bitmapLocalPath;
    /**
     * Path reported by saveBitmapGoodsLocalSuccess just before the goods picture is uploaded.
     */
    protected String bitmapGoodsLocalPath;
    /**
     * Upload key of the main scene picture; storeSchemeSuccess sends it as the share image.
     */
    protected String mImgKey;

    protected ShareDialog mShareDialog;

    /**
     * Built on the first onScale call and kept, so the zoom centre captured in its listener comes
     * from the scene's position and size at that first call.
     */
    private ZoomPopupWindow zoomPopupWindow;

    /**
     * Looked up by id in initComponents; null until then.
     */
    public LeftNavigationFragment mLeftNavigationFragment;
    public BottomNavigationFragment bottomNavigationFragment;
    public BaseTopNavigationFragment baseTopNavigationFragment;
    public BaseRightNavigationFragment baseRightNavigationFragment;
    public BaseBottomEditFragment mBottomEditFragment;

    /**
     * Managers for components, in-cabinet goods, navigation, outside goods and focus requests; of
     * these, only mOnRequestManager is null-checked before use in this class.
     */
    protected OnComponentManager mOnComponentManager;
    protected OnInCabinetGoodsManager mOnInnerGoodsManager;
    protected OnNavigationMangerCallBack mOnNavigationMangerCallBack;
    protected OnOutsideGoodsManager mOnOutsideGoodsManager;
    protected OnRequestManager mOnRequestManager;

    /**
     * Built once by onGetRecomendWorkPost from the model and then reused, so later changes to the
     * model's sizes do not reach it.
     */
    RecommendWorkPost recommendWorkPost;
    /**
     * Found in initViews; the colour handlers check them for null, while resetEnviroment uses them
     * directly.
     */
    ImageView mIvFloor;
    DKImageView mIvBackwall;
    /**
     * Caller tag from the key_from extra; when valid, initComponents blanks the scheme id and
     * jumpToCaculate opens EZoneDetailActivity by scheme id.
     */
    public String from;

    /**
     * Stores the choice and acts on it at once through routerActivity.
     */
    @Override
    public void onHome(String text) {
        this.text = text;
        routerActivity();
    }

    /**
     * BREAK_TO_HOME resets the scene, empties the model list, finishes and asks the manager to
     * close every activity but the top one; REBOOK with no product id does the same reset and
     * finish only, and with one it opens a parameter screen chosen by getCabinetType; any other
     * text does nothing.
     */
    protected void routerActivity() {
        if(BackToHomeChoiceDialog.BREAK_TO_HOME.equals(text)){
            resetEnviroment();
            getDataModelList().clear();
            finish();
            ActivityManager.getAppManager().finishAllWithoutTopActivity();
        }else if(BackToHomeChoiceDialog.REBOOK.equals(text)){
            if(TextUtils.isEmpty(DKApplication.PRODUCT_ID)){
                resetEnviroment();
                getDataModelList().clear();
                finish();
            }else{
                // The demand_type sent is not the cabinet type itself: 128 sends 128, 32 sends
                // 256, 16 sends 64 and 64 sends 32. Any other type, including the 0 this class
                // returns, opens no screen, but the activity still finishes.
                switch (getCabinetType()){
                    case 128:
                        ARouter.getInstance().build("/step/TvStandSetCabinetParamsActivity").withInt("demand_type", 128).withBoolean("is_publish",false).navigation();
                        break;
                    case 32:
                        ARouter.getInstance().build("/step/XGGSetParamsActivity").withInt("demand_type", 256).withBoolean("is_publish",false).navigation();
                        break;
                    case 16:
                        ARouter.getInstance().build("/step/BookCabinetActivity").withInt("demand_type", 64).withBoolean("is_publish", false).navigation();
                        break;
                    case 64:
                        ARouter.getInstance().build("/step/WritingTableActivity").withInt("demand_type", 32).withBoolean("is_publish",false).navigation();
                        break;
                }
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set just before onSave by the share picker; storeSchemeSuccess sends the share request and
     * clears it, so one share is sent per save.
     */
    protected boolean isShare;

    /**
     * The picker starts at the current time. A time already past, or a scheme colour of test2,
     * shows a toast and stops; otherwise the share flag is set and a normal upload save begins.
     */
    @Override public void onShare() {
        new DKDateTimePickerDialog(this, Calendar.getInstance().getTimeInMillis(),
            (dialog, time) -> {
                mShareExpiredTime = time;
                // The picked time is in seconds, so it is scaled to milliseconds before the
                // comparison.
                if (mShareExpiredTime * 1000 < System.currentTimeMillis()) {
                    DkToastUtil.toToast("过期时间必须大于当前时间");
                } else if(customModel.getScheme_color_no().equals("test2")){
                    DkToastUtil.toToast("请选择柜体花色");
                } else {
                    isShare = true;
                    onSave(null);
                }
            }).show();
    }

    /**
     * With a valid from tag it opens EZoneDetailActivity by scheme id and clears the model list.
     * Otherwise it builds a goods-detail URL; with no schemesBean that URL opens in
     * EZoneDetailActivity and the list is cleared, and with one, SchemeDetailActivity gets the
     * scheme types, the numeric id and the URL while this activity stays open.
     */
    public void jumpToCaculate(Bundle args, SchemesBean schemesBean) {
        if(StringUtil.isValid(from)){
            ARouter.getInstance().build("/app/EZoneDetailActivity").withString("scheme_id",mStoreId).navigation();
            finishwithClear();
        }else{
            // Example: store id 15 gives the goods-detail base followed by
            // ?id=15&from=3&user_id=<user>&user_token=<token>&entrance=edit_closet.
            String path = BaseUrlApi.getSHOP_GOODS_DETAIL() + "?id=" +  mStoreId + "&from=3&user_id=" + DKApplication.getUserId_2() + "&user_token=" + DKApplication.getToken() +"&entrance=edit_closet";
            if (schemesBean == null) {
                ARouter.getInstance().build("/app/EZoneDetailActivity").withString("url", path).navigation();
                finishwithClear();
            } else {
                ARouter.getInstance().build("/app/SchemeDetailActivity")
                    .withString("scheme_type", schemesBean.getScheme_type())
                    .withString("scheme_b_type", schemesBean.getScheme_b_type())
                    .withInt("scheme_id", Integer.valueOf(mStoreId))
                    .withString("url", path)
                    .navigation();
            }

        }
    }

    /**
     * Runs after the base setup so the back wall and floor views exist for resetEnviroment and the
     * wall and floor colour handlers.
     */
    @Override protected void initViews() {
        super.initViews();
        mIvBackwall = (DKImageView) findViewById(R.id.iv_backwall);
        mIvFloor = (ImageView) findViewById(R.id.iv_floor);
    }

    @Override public void initComponents() {
        super.initComponents();

        // Attached before initData makes any presenter call.
        if(mIPresenter!=null){
            mIPresenter.attachView(this);
        }

        // The scheme must be present in the intent, as the following lines dereference it without
        // a check.
        customModel = getIntent().getParcelableExtra("key_custom_mode");
        // The Gson round trip makes a deep copy, kept as the template from which a new case (which
        // == -1) is rebuilt, so later edits to customModel do not change it.
        initSchemeBean = new Gson().fromJson(new Gson().toJson(customModel), SchemesBean.class);

        from = getIntent().getStringExtra("key_from");
        mStoreId = getIntent().getStringExtra("scheme_id");
        if(StringUtil.isValid(from)){
            mStoreId = "";
        }

        /**
         * 柜门填充色默认是方案柜色
         */
        customModel.setScheme_door_color_no(StringUtil.safeString2(customModel.getScheme_door_color_no(),customModel.getScheme_color_no()));

        // Inserted at the head, so the current case starts as index 0 of the shared list.
        getDataModelList().add(0,customModel);

        // A fragment missing from the layout leaves its field null; onBackPressed checks this only
        // for the bottom edit fragment.
        mBottomEditFragment = (BaseBottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);

        bottomNavigationFragment = (BottomNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_navigation);
        mLeftNavigationFragment = (LeftNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.left_navigation);
        baseTopNavigationFragment = (BaseTopNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.top_navigation);
        baseRightNavigationFragment = (BaseRightNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.right_navigation);

        // Called last, so subclasses can rely on the model and fragments set above.
        initMenu();
    }

    protected abstract void initMenu();

    /**
     * The build steps run in a fixed order, parameters first and door last; onSelectDataMode
     * repeats the same order whenever it rebuilds the scene.
     */
    @Override public void initData() {
        showProgressDialog();

        //加载参数
        initParams();
        //加载绘制环境
        initEnvironment();
        //加载柜体信息
        initCabinet();
        //加载柜体颜色
        initCabinetColor();
        //加载墙体地板
        initWallAndFloor();
        initDoor();

        //加载组件信息
        mIPresenter.getZhgItems();

        // The flag is true only between here and the reset below; the delayed capture runs later,
        // when it is false again.
        initCompleteBoolean = true;

        //保存一个默认的图片至本地
        mLlContainer.postDelayed(new Runnable() {
            @Override public void run() {
                hideProgressDialog();
                saveBitmap(false,true);
            }
        },800);

        initCompleteBoolean = false;

    }

    protected abstract void initParams();
    protected abstract void initEnvironment();
    protected abstract void initCabinet();
    protected abstract void initCabinetColor();

    /**
     * Clears the singletons and static fields this screen shares, so the next editor starts with
     * fresh colour managers, no independent door colour, no stored door colour and the zoom flag
     * off.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        OnColorChangeManagerImpl.destory();
        OnDGColorChangeManagerImpl.destory();
        OnOpenStandardDoorChange.destory();
        OnDoorColorChangeManagerImpl.destory();
        isIndependentDoorColor = false;
        CustomRoomUtil.showZoomPop = false;

        //资源回收 静态变量
        OnRequestManagerImpl.destory();
        OnInCabinetGoodsManagerImpl.onDestroy();
        StaticInstance.idrawVernier = null;
        StaticInstance.click2DeleteListioner = null;
        BottomView_UpDownCabinet.destory();
        CustomRoomViewUtils2.zz = null;
        CustomRoomViewUtils2.yz = null;

        cabinetColorBean = null;

        hasSetCabinetColor = false;
    }

    /**
     * Loads the chosen wall images into the back and side wall views and stores the colour id in
     * the model. A popup without extras is ignored, and nothing changes if the back wall view was
     * never found.
     */
    @Override public void onWallColor(PopBean bean) {

        if (bean.getDkExtras() == null) {
            return;
        }

        if(mIvBackwall!=null){
            WallColorBean app_wall_color_bean = (WallColorBean) bean.getDkExtras();
            PicUtil.setNormalPhotoNoReducePic(app_wall_color_bean.getApp_back_wall_img_src(),mIvBackwall,R.drawable.backwall);
            getDataModel().setScheme_wall_color_id(app_wall_color_bean.getId());
            String app_left_middle_wall_img_src = app_wall_color_bean.getApp_left_middle_wall_img_src();
            String app_left_bottom_wall_img_src = app_wall_color_bean.getApp_left_bottom_wall_img_src();
            String app_right_middle_wall_img_src;
            if(TextUtils.isEmpty(app_wall_color_bean.getApp_right_middle_wall_img_src())){
                //没有右侧中间墙图时，用左侧图旋转180度
                app_right_middle_wall_img_src = app_wall_color_bean.getApp_left_middle_wall_img_src() + "?imageMogr2/rotate/180";
            }else{
                app_right_middle_wall_img_src = app_wall_color_bean.getApp_right_middle_wall_img_src();
            }
            String app_right_bottom_wall_img_src = app_wall_color_bean.getApp_right_bottom_wall_img_src();

            // Each image falls back to a bundled drawable; the top wall images are left as they
            // are.
            PicUtil.setNormalPhotoNoReducePic(app_left_middle_wall_img_src,mIvWallLeftMiddle, R.mipmap.custom_left_middle);
            PicUtil.setNormalPhotoNoReducePic(app_left_bottom_wall_img_src,mIvWallLeftBottom, R.mipmap.custom_left_bottom);
            PicUtil.setNormalPhotoNoReducePic(app_right_middle_wall_img_src,mIvWallRightMiddle, R.mipmap.custom_right_middle);
            PicUtil.setNormalPhotoNoReducePic(app_right_bottom_wall_img_src,mIvWallRightBottom, R.mipmap.custom_right_bottom);
        }
    }

    /**
     * The wall view and the outside-goods manager both follow the same flag, so goods on that wall
     * change with it.
     */
    @Override public void onLeftWall(boolean show) {
        mWallLeft.setVisibility(show ? View.VISIBLE : View.GONE);
        mOnOutsideGoodsManager.onLeftWall(show);
    }

    @Override public void onRightWall(boolean show) {
        mWallRight.setVisibility(show ? View.VISIBLE : View.GONE);
        mOnOutsideGoodsManager.onRightWall(show);
    }

    /**
     * Unlike the wall handler, the bean is cast before the view check; the floor colour id is
     * stored in the model only when the floor view exists.
     */
    @Override public void onFloorColor(PopBean bean) {

        if (bean.getDkExtras() == null) {
            return;
        }

        FloorColorBean app_floor_color_bean = (FloorColorBean) bean.getDkExtras();
        if(mIvFloor!=null){
            PicUtil.setNormalPhotoNoReducePic(app_floor_color_bean.getFloor_img_src(),mIvFloor,R.mipmap.custom_ic_floor);
            getDataModel().setScheme_floor_color_id(app_floor_color_bean.getId());
        }
    }

    /**
     * Every save through this entry captures with upload and without the step and menu reset.
     */
    @Override public void onSave(String video) {
        saveBitmap(true,false);
    }


    /**
     * A non-VIP user is stopped before anything in the model changes. The board lists are then
     * recomputed, and only after that is the scheme saved at once (existing scheme id while
     * IS_DEMAND is 1) or, once coupons pass, through the naming dialog.
     */
    protected void confirmSaveToComplete(){

        if(!isVip){
            showNoVipTips(0);
            return;
        }

        beforeConfirmSaveToComplete();

        if (StringUtil.isValid(mStoreId) && DKApplication.IS_DEMAND == 1) {
            saveBitmap(true,false);
            return;
        }

        if (!checkCoupons()){
            return;
        }

        // setInfo refreshes the reused dialog before each show.
        if(completeDialog == null){
            completeDialog = new CustomRoomCompleteDialog(mContext,(dialog, msg) -> {
                customModel.setScheme_name(msg);
                saveBitmap(true,false);
                dialog.dismiss();
            });
        }

        completeDialog.setInfo();
        completeDialog.show();

    }


    /**
     * Recomputes board data from the cabinet layouts in order: connector boards between different
     * heights, outer side boards, then inner boards between equal heights. With the null
     * getCustomLViewList of this class it does nothing.
     */
    protected void beforeConfirmSaveToComplete() {
        if (getCustomLViewList() != null) {
            // The unchecked cast relies on the subclass list holding CustomRoomLayout items.
            List<CustomRoomLayout> lvs = (List<CustomRoomLayout>) getCustomLViewList();
            cleanDCbeans(lvs);
            changeWCBbeans(lvs);
            cleanNCBbeans(lvs);
        }
    }

    /**
     * Navigation is hidden and the scene captured at once; after 1000 ms the virtual mode is
     * stopped and navigation restored, and for isSaveDb the next step and first menu are shown.
     */
    @Override
    protected void saveBitmap(boolean isUpLoad,boolean isSaveDb){
        mOnNavigationMangerCallBack.closeAll();
        startCapture(isUpLoad);
        handler.postDelayed(() -> {
            stopVirtual();
            mOnNavigationMangerCallBack.openAll();
            if(isSaveDb){
                mOnNavigationMangerCallBack.onStep();
                mOnNavigationMangerCallBack.onShowFirstMenu();
            }
        }, 1000);
    }

    /**
     * The scene as the scheme's picture, for the designers that don't crop it their own way.
     */
    @Override
    public Bitmap getCaptureBitmap() {
        // The drawing cache is enabled only for this capture; disabling it drops the cache, so
        // createBitmap copies it first to keep the returned bitmap usable.
        mRlContent.setDrawingCacheEnabled(true);
        mRlContent.buildDrawingCache();
        Bitmap cache = mRlContent.getDrawingCache();
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        mRlContent.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 截取屏幕界面到图片
     */
    private void startCapture(boolean isUpload) {

        // A null capture ends the save chain here, with no presenter callback to continue it.
        Bitmap bitmap = getCaptureBitmap();
        if(bitmap == null) {
            return;
        }
        // Example: user 7, model hash 123 and time 1000 give yd_7_1231000.png, since the hash and
        // time are joined without a separator.
        String bitmapName = "yd_" + DKApplication.getUserId_2() + "_" + customModel.hashCode() +  System.currentTimeMillis() + ".png";
        mIPresenter.saveBitmapLocal(bitmap,bitmapName,isUpload);
    }

    /**
     * Shows every in-cabinet good while hiding doors and some components, then captures after 500
     * ms so the views have redrawn; navigation is restored even when the capture is null. The
     * goods view stays in place until saveBitmapSize, which follows the goods upload, changes it.
     */
    protected void saveBitmapWithGods(){
        onShowGods();
        mOnNavigationMangerCallBack.closeAll();
        handler.postDelayed(() -> {
            Bitmap bitmaps = getCaptureBitmap();
            mOnNavigationMangerCallBack.openAll();
            if(bitmaps == null) {
                return;
            }
            // The name depends only on the model hash, so repeated saves of the same model reuse
            // it.
            mIPresenter.saveBitmapGoodsLocal(bitmaps,"goods_"+customModel.hashCode()+".png");
        }, 500);
    }

    /**
     * Switches to the size view, captures after 500 ms, and 2000 ms later stops the virtual mode,
     * restores navigation and calls onCloseLine to bring doors, components and goods back; the
     * restore runs even when the capture is null.
     */
    protected void saveBitmapSize(){
        onShowSize();
        mOnNavigationMangerCallBack.closeAll();
        startVirtual();
        handler.postDelayed(() -> {
            Bitmap bitmaps = getCaptureBitmap();
            if(bitmaps != null) {
                mIPresenter.saveBitmapSizeLocal(bitmaps,"size_"+customModel.hashCode()+".png");
            }
            handler.postDelayed(() -> {
                stopVirtual();
                mOnNavigationMangerCallBack.openAll();
                onCloseLine();
            }, 2000);
        }, 500);
    }


    /**
     * First step of the goods-picture chain; uploadQiniuGoodsSuccess follows the upload.
     */
    @Override
    public void saveBitmapGoodsLocalSuccess(String path) {
        Logger.e("bitmapGoodsLocalPath="+path);
        this.bitmapGoodsLocalPath = path;
        mIPresenter.uploadBitmapGoodsQiniu(path);
    }

    /**
     * Stores the goods picture key on the model and moves on to the size picture.
     */
    @Override
    public void uploadQiniuGoodsSuccess(String key) {
        customModel.setScheme_internal_pic(key);
        saveBitmapSize();
    }

    /**
     * Records the relative name and the full local URI under the capture folder; with upload it
     * continues to uploadQiniu, otherwise it refreshes the case list shown by the bottom
     * navigation.
     */
    @Override
    public void saveBitmapLocalSuccess(String path, boolean isUpLoad) {
        this.bitmapLocalPath = path;
        customModel.setLocalPicUri(SDCacheDir.getInstance(this).filesDir + SDCacheDirCompat.CAPTURE + File.separator + path);
        if (isUpLoad) {
            mIPresenter.uploadQiniu(path);
        } else {
            bottomNavigationFragment.updateMyCase();
        }
    }

    /**
     * Stores the key as the scheme picture. In clothes mode the goods picture comes next and the
     * size picture after its upload; otherwise the size picture starts and routerActivity runs
     * with the last home choice, which does nothing until onHome has set one.
     */
    @Override
    public void uploadQiniuSuccess(String imgUrl) {
        mImgKey = imgUrl;
        customModel.setScheme_pic(imgUrl);

            if(baseRightNavigationFragment.isOnNavMenuClothesClick()){//如果是衣服模式
                saveBitmapWithGods();
            }else{//进行拍照
                saveBitmapSize();
                routerActivity();
            }
    }

    /**
     * Empty hook called before the goods and size captures; subclasses can override it to hide
     * their own lines.
     */
    protected void setCloseLineVisibility(boolean visiable){

    }

    /**
     * 展示商品图的时候，展示所有商品和隐藏一些展示功能
     */
    private void onShowGods(){
        // Doors and the JJ_AND_CT_GROUNP component groups are hidden and outside goods are hidden,
        // while in-cabinet goods are forced visible, so the picture shows the cabinet contents.
        setCloseLineVisibility(false);
        mDoorLayout.setVisibility(View.GONE);
        mOnInnerGoodsManager.onSetVisibleGoods(mTatViews, View.VISIBLE);
        mOnOutsideGoodsManager.onSetVisibleGoods(mRlContent,View.GONE);

        List<View> views = new ArrayList<>();
        for(int i = 0;i<mLlContainer.getChildCount();i++) {
            // The names list is rebuilt on each pass; only direct children that are
            // CustomRoomLayout are searched.
            List<String> names = Arrays.asList(CustomConstantRes.Name.JJ_AND_CT_GROUNP);
            View actionView = mLlContainer.getChildAt(i);
            if(actionView instanceof CustomRoomLayout)
                views.addAll(CustomRoomViewUtils2.searchComponentViewsByNames((ViewGroup) actionView, names));
        }
        for(View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 展示尺寸图时，隐藏门、商品和部分构件
     */
    @Override
    public void onShowSize(){
        // Same as onShowGods except that in-cabinet goods are hidden too, leaving the cabinets and
        // boards for the size picture.
        setCloseLineVisibility(false);
        mDoorLayout.setVisibility(View.GONE);
        mOnInnerGoodsManager.onSetVisibleGoods(mTatViews, View.GONE);
        mOnOutsideGoodsManager.onSetVisibleGoods(mRlContent,View.GONE);

        List<View> views = new ArrayList<>();

        for(int i = 0;i<mLlContainer.getChildCount();i++) {
            List<String> names = Arrays.asList(CustomConstantRes.Name.JJ_AND_CT_GROUNP);
            View actionView = mLlContainer.getChildAt(i);
            if(actionView instanceof CustomRoomLayout)
                views.addAll(CustomRoomViewUtils2.searchComponentViewsByNames((ViewGroup) actionView, names));
        }
        for(View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 展示尺寸图之后，恢复状态
     */
    public void onCloseLine() {
        // Reverses onShowSize: doors, the named groups and outside goods become visible again, and
        // in-cabinet goods are shown through getCustomLViewList rather than mTatViews.
        mDoorLayout.setVisibility(View.VISIBLE);

        List<View> views = new ArrayList<>();

        for(int i = 0;i<mLlContainer.getChildCount();i++) {
            List<String> names = Arrays.asList(CustomConstantRes.Name.JJ_AND_CT_GROUNP);
            View actionView = mLlContainer.getChildAt(i);
            if(actionView instanceof CustomRoomLayout)
                views.addAll(CustomRoomViewUtils2.searchComponentViewsByNames((ViewGroup) actionView, names));
        }
        for(View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        mOnInnerGoodsManager.onSetVisibleGoods((List) getCustomLViewList(), View.VISIBLE);
        mOnOutsideGoodsManager.onSetVisibleGoods(mRlContent,View.VISIBLE);
    }

    /**
     * Only remembers the colour; a null bean or other extras leave the stored colour as it was.
     */
    @Override public void onDoorColor(PopBean bean) {
        if (bean != null && bean.getDkExtras() instanceof CabinetColorBean) {
            cabinetColorBean = (CabinetColorBean) bean.getDkExtras();
        }

    }

    /**
     * Makes the door layer visible again before remembering the colour.
     */
    @Override public void onDoorColor2(PopBean bean) {
        mDoorLayout.setVisibility(View.VISIBLE);
        onDoorColor(bean);
    }

    @Override public void addGoods() {
        mOnInnerGoodsManager.addAllGoods(mTatViews);
    }

    /**
     * The flag makes storeSchemeSuccess route to jumpToCaculate after the save; error clears it.
     */
    @Override public void onComplete(String info) {
        isComplete = true;
        confirmSaveToComplete();

    }

    /**
     * which picks the action: -1 saves a preview and starts a new case from the template, -2 saves
     * a preview and opens case selection with a stripped copy, other values with null data only
     * save the preview; with data, 1 loads it as the only case and other values load it without
     * touching the list.
     */
    @Override public void onSelectDataMode(SchemesBean data, int which) {
        // The list may hold at most 5 cases. A sixth is refused only for which == -1.
        if(getDataModelList().size()>4&&which==-1){
            DkToastUtil.toToast("最多只能新建5个案例");
            return;
        }

        // With no data, the current screen is written to a PNG on the io thread and the result is
        // handled on the main thread. For which == -1 the scene is rebuilt there, after the file
        // is written.
        if (data == null) {
            showProgressDialog();
            // The capture runs on the main thread, where views are drawn; only the file write
            // moves to the io thread.
            Bitmap bitmap = getCaptureBitmap();

            Observable.just("yd_" + DKApplication.getUserId_2() + "_" + customModel.hashCode()
                +System.currentTimeMillis() + ".png")
                .map(bitmapName -> {
                    // A null capture or a write failure returns null, which RxJava 1 passes to
                    // onNext as a value rather than as an error.
                    File f = null;
                    if (bitmap != null) {
                        f = new File(SDCacheDirCompat.getInstance().getRootCacheFile() +
                            File.separator + SDCacheDirCompat.CAPTURE + File.separator + bitmapName);
                        try {
                            if (!f.exists()) {
                                f.getParentFile().mkdirs();
                                f.createNewFile();
                            }
                            // The stream is closed in finally even if compress or flush throws.
                            FileOutputStream out = new FileOutputStream(f);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();
                            } finally {
                                out.close();
                            }
                            return f.getAbsolutePath();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        DkToastUtil.toToast("图片保存失败");
                        hideProgressDialog();
                    }

                    @Override public void onNext(String path) {
                        hideProgressDialog();
                        customModel.setLocalPicUri(path);
                        // The model is written back into its own slot, so that list entry carries
                        // the new picture path.
                        int index = getDataModelList().indexOf(customModel);
                        getDataModelList().set(index, customModel);
                        // The rebuild happens only after the old case's picture is saved, so that
                        // case keeps its preview in the list.
                        if (which == -1) {
                            //恢复墙体和地板
                            resetEnviroment();
                            //清除柜内的物品
                            for (int i = 0; i < mTatViews.size(); i++) {
                                // Each cabinet's linked background view is detached from whatever
                                // parent holds it before the containers are emptied.
                                View root = mTatViews.get(i).getLinkBg();
                                ((ViewGroup) root.getParent()).removeView(root);
                            }
                            //清空柜外的物品
                            mRlContent.clearOutGoods();
                            //清空柜体，地柜
                            mGbContainer.removeAllViews();
                            mLlContainer.removeAllViews();
                            mDoorLayout.removeAllViews();

                            // A fresh deep copy of the template becomes the new current case at
                            // index 0, and the case count on the left navigation is updated.
                            customModel = new Gson().fromJson(new Gson().toJson(initSchemeBean), SchemesBean.class);
                            getDataModelList().add(0, customModel);
                            mLeftNavigationFragment.setPersonalNum(getDataModelList().size());

                            initParams();
                            initEnvironment();
                            initCabinet();
                            initCabinetColor();
                            initWallAndFloor();
                            initDoor();
                        } else if (which == -2) {
                            // The copy keeps the current scheme's settings but drops its
                            // sub-schemes, product lists and outside goods before it goes to case
                            // selection.
                            SchemesBean customModel2 = new Gson().fromJson(new Gson().toJson(getDataModel
                                ()),SchemesBean.class);

                            customModel2.setScheme_schemes(null);

                            //各种柜子的数组 置空
                            customModel2.setScheme_g_products(null);
                            customModel2.setScheme_wcb_products(null);
                            customModel2.setScheme_ncb_products(null);
                            customModel2.setScheme_dt_products(null);
                            customModel2.setScheme_dg_products(null);
                            customModel2.setScheme_outside_goods(null);

                            ARouter.getInstance().build("/custom/SelectCaseActivity")
                                .withParcelable("key_scheme_bean",customModel2)
                                .withString("custom_path",CustomRoomUtil.getPath(getCabinetType()))
                                .navigation();
                            // Leaves this screen as it is, without rebuilding.
                            return;
                        }
                    }
                });
            // The rest of the method is skipped; any rebuild for a null data happens inside
            // onNext.
            return;
        } else {
            // Loading an existing case clears the scene the same way as a new case, and data
            // becomes the current model.
            for (int i = 0; i < mTatViews.size(); i++) {
                View root = mTatViews.get(i).getLinkBg();
                ((ViewGroup) root.getParent()).removeView(root);
            }
            //清空柜外的物品
            mRlContent.clearOutGoods();
            //清空柜体，地柜
            mGbContainer.removeAllViews();
            mLlContainer.removeAllViews();
            mDoorLayout.removeAllViews();
            customModel = data;
            // Only which == 1 resets the walls and floor and replaces the whole list with this
            // case; other values leave the list as it was.
            if (which == 1) {
                resetEnviroment();
                getDataModelList().clear();
                getDataModelList().add(0, customModel);
                mLeftNavigationFragment.setPersonalNum(getDataModelList().size());
            }
        }

        // Same build order as initData, without the progress dialog or the first capture.
        initParams();
        initEnvironment();
        initCabinet();
        initCabinetColor();
        initWallAndFloor();
        initDoor();
    }


    @Override public void onQuestion() {
        DkToastUtil.toBuildToast();
    }


    /**
     * Opens the zoom popup, switches the right menu to door colour and sets the static showZoomPop
     * flag. Each zoom action focuses the request manager and scales around the scene centre;
     * cancel scales back to 1 and restores navigation, and dismissal switches the right menu back
     * to components.
     */
    @Override public void onScale(View view) {
        if (mOnRequestManager != null) {
            mOnRequestManager.onFocus2(2048);
        }


        if(zoomPopupWindow == null) {

            zoomPopupWindow = new ZoomPopupWindow(this);

            // Centre of the scene in its parent's coordinates; integer division applies first, so
            // x 100 with width 801 gives 100 + 400 = 500.
            float toZoomX = mRlContent.getX() + mRlContent.getMeasuredWidth()/2;
            float toZoomY = mRlContent.getY() + mRlContent.getMeasuredHeight()/2;
            zoomPopupWindow.setActionListener(new OnZoomActionListenerAdapter() {
                @Override public void action(float scale) {
                    if (mOnRequestManager != null) {
                        mOnRequestManager.onFocus2(4096);
                    }
                    zoomView.zoomToCenter(scale,toZoomX, toZoomY);
                }

                @Override
                public void cancel() {
                    CustomRoomUtil.showZoomPop = false;
                    if (mOnRequestManager != null) {
                        mOnRequestManager.onFocus2(1);
                    }
                    mOnNavigationMangerCallBack.openAll();

                    zoomView.zoomToCenter(1,toZoomX, toZoomY);
                }

                @Override public boolean canZoom(Map<String, Object> params) {
                    // Zoom is allowed with no request manager, or when the manager reports any of
                    // the three given states; promptMsg supplies the text for a refusal.
                    return mOnRequestManager==null || mOnRequestManager.canTryCaptureView()|| mOnRequestManager.isZoomPrepare()|| mOnRequestManager.isZoom();
                }

                @Override public String promptMsg(Map<String, Object> params) {
                    return "请结束当前的构件编辑状态";
                }
            });
        }


        // Shown at the bottom of the window that holds the tapped view.
        zoomPopupWindow.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);

        if(baseTopNavigationFragment!=null){
            baseRightNavigationFragment.onNavMenuClick(baseRightNavigationFragment.navMenuDoorColor);
        }

        // Set on every call, replacing the previous listener.
        zoomPopupWindow.setOnDismissListener(() -> {
            baseRightNavigationFragment.onNavMenuClick(baseRightNavigationFragment.navMenuComponents);
        });

        CustomRoomUtil.showZoomPop = true;

    }


    /**
     * Keeps the returned id as the scheme id and sends a pending share once. Completion takes
     * priority over 3D: jumpToCaculate(null) runs when isComplete is set, otherwise the 3D screen
     * opens and is3D is cleared.
     */
    @Override
    public void storeSchemeSuccess(String storeScheme) {
        mStoreId = storeScheme;

        // parseInt needs the stored id to be numeric, or the share request throws.
        if (isShare) {
            //分享
            mIPresenter.saveShare(mImgKey, mShareExpiredTime,Integer.parseInt(mStoreId));
            isShare = false;
        }

        if (isComplete) {
            // Calls the one-argument hook, which does nothing unless a subclass overrides it.
            jumpToCaculate(null);
        }else if (is3D){
            //跳转3D
            ARouter.getInstance().build("/custom/BigBangActivity")
                .withString("scheme_id", storeScheme)
                .withString("type", "3d")
                .withString("user_token", DKApplication.getToken()).navigation();
            is3D = false;
        }
    }

    /**
     * Same flow as the one-argument version, but the completion hook receives the appended scheme
     * instead of null.
     */
    @Override
    public void storeSchemeSuccess(String storeScheme, SchemesBean schemeAppend) {
        mStoreId = storeScheme;

        if (isShare) {
            //分享
            mIPresenter.saveShare(mImgKey, mShareExpiredTime,Integer.parseInt(mStoreId));
            isShare = false;
        }
        if (isComplete) {
            jumpToCaculate(schemeAppend);
        }else if (is3D){
            //跳转3D
            ARouter.getInstance().build("/custom/BigBangActivity")
                .withString("scheme_id", storeScheme)
                .withString("type", "3d")
                .withString("user_token", DKApplication.getToken()).navigation();
            is3D = false;
        }
    }



    @Override public SchemesBean getDataModel() {
        return customModel;
    }

    /**
     * Updates the model's door colour and border, loads handle, border and colour number into the
     * door-colour singleton and dispatches the change. For a pure-colour writing table or a ZHG
     * cabinet, the colour is also marked just4zz and dispatched as a desk colour. The progress
     * dialog closes after 1000 ms.
     */
    @Override
    public void onSetDoorColor(PopBean dkExtras) {
        showProgressDialog();
        final CabinetColorBean doorCbean = (CabinetColorBean) dkExtras.getDkExtras();

        Logger.e("ZHCustomRoomActivity.onSetDoorColor doorBean="+doorCbean.toString());
        Logger.e("ZHCustomRoomActivity.onSetDoorColor customModel="+customModel.toString());

        //更新customModel
        customModel.setScheme_door_color_no(doorCbean.getColor_no());

        customModel.setDoor_border_color(doorCbean.getBorder_color());
        /*************************************柜门**************************************/
        OnDoorColorChangeManagerImpl.getInstance().handleColor = doorCbean.getHandle_color();
        OnDoorColorChangeManagerImpl.getInstance().borderColor = doorCbean.getBorder_color();
        OnDoorColorChangeManagerImpl.getInstance().colorNo = doorCbean.getColor_no();

        OnDoorColorChangeManagerImpl.getInstance().dispathcColorChange(dkExtras);


        /*************************************书架柜体**************************************/

        if((this.isPureColor && isWritingTable)||isZHG){
            // The flag is set on the same bean object held by dkExtras, so the desk dispatch below
            // sees it.
            doorCbean.setJust4zz(1);

            OnColorChangeManagerImpl.getInstance().handleColor = doorCbean.getHandle_color();
            OnColorChangeManagerImpl.getInstance().borderColor = doorCbean.getBorder_color();

            OnColorChangeManagerImpl.getInstance().dispatchDeskColorChange(dkExtras);
        }

        // The runnable is kept in r before posting; a later call overwrites r with a new one.
        r = this::hideProgressDialog;
        handler.postDelayed(r,1000);
    }

    /**
     * Applies a cabinet colour to the model and the cabinet-colour singleton; unless
     * isIndependentDoor, the door colour number and door singleton follow the cabinet colour too.
     * The border colour always goes to door_border_color, even for an independent door.
     */
    @Override public void onCabinetColor(PopBean dkExtras, boolean isIndependentDoor) {
        isIndependentDoorColor = isIndependentDoor;
        showProgressDialog();
        final CabinetColorBean bean = (CabinetColorBean) dkExtras.getDkExtras();


        // Example: is_monochrome 1 sets pure colour, any other value clears it, which decides
        // whether onSetDoorColor recolours a writing table's desk.
        this.isPureColor = bean.getIs_monochrome() == 1;
        Logger.e("ZHCustomRoomActivity.onCabinetColor isIndependentDoor="+isIndependentDoor+" bean ="+bean.toString());
        Logger.info("TAG","ZHCustomRoomActivity.onCabinetColor customModel="+customModel.toString());
        //更新customModel
        customModel.setScheme_color_no(bean.getColor_no());
        customModel.setScheme_color_name(bean.getColor_name());

        if(!isIndependentDoor){
            customModel.setScheme_door_color_no(bean.getColor_no());
        }
        customModel.setColor_level(bean.getColor_level());
        customModel.setMaterial_color(bean.getMaterial_color());

        customModel.setDoor_border_color(bean.getBorder_color());

        /*************************************柜体**************************************/
        OnColorChangeManagerImpl.getInstance().handleColor = bean.getHandle_color();
        OnColorChangeManagerImpl.getInstance().borderColor = bean.getBorder_color();

        OnColorChangeManagerImpl.getInstance().dispathcColorChange(dkExtras);

        if(!isIndependentDoor){
            OnDoorColorChangeManagerImpl.getInstance().handleColor = bean.getHandle_color();
            OnDoorColorChangeManagerImpl.getInstance().borderColor = bean.getBorder_color();
            OnDoorColorChangeManagerImpl.getInstance().colorNo = bean.getColor_no();

            OnDoorColorChangeManagerImpl.getInstance().dispathcColorChange(dkExtras);
        }

        r = this::hideProgressDialog;
        handler.postDelayed(r,1000);
    }

    @Override
    public RecommendWorkPost onGetRecomendWorkPost() {
        // Built from the model's type, user width and height, hole heights and sub-types.
        if(recommendWorkPost== null){
            recommendWorkPost = new RecommendWorkPost(customModel.getScheme_type(),customModel.getUser_width(),customModel.getUser_height(),customModel.getScheme_hole_sl_height(),customModel.getScheme_hole_height(),customModel.getScheme_s_type(),customModel.getScheme_b_type());
        }

        return recommendWorkPost;
    }

    @Override
    public void onAllItems(ColorList<ItemClassifys> items) {
    }

    public void onDeleteDoor() {
    }

    @Override
    public void upDown() {

    }

    /**
     * Clearing the flags keeps a failed save from triggering completion or 3D navigation on a
     * later success.
     */
    @Override public void error(Throwable e) {
        super.error(e);

        is3D = false;
        isComplete = false;
    }

    @Override public void cancelBoardControl(boolean hasValidHandPoint) {
    }

    public void onOpenMoveCabinet(boolean open) {

    }

    @Override
    public List<? extends View> getWcbViewList() {
        return null;
    }

    @Override
    public List<? extends View> getNcbViewList() {
        return null;
    }

    @Override
    public List<? extends View> getGbViewList() {
        return null;
    }

    /**
     * Returns null here, which makes beforeConfirmSaveToComplete skip all board recomputation;
     * subclasses return their cabinet layouts.
     */
    @Override
    public List<? extends ViewGroup> getCustomLViewList() {
        return null;
    }

    @Override
    public List<VerticalBoardLayout> getVerticalBoardLViewList() {
        return null;
    }

    /**
     * This value also chooses the screen in routerActivity and the path sent to case selection.
     */
    @Override
    public int getCabinetType() {
        return 0;
    }

    /**
     * Builds the connector-board list from neighbouring cabinets and replaces the model's dc list.
     * For each pair, a taller left cabinet gets a bean from its own data at the right cabinet's
     * left offset, a shorter one gets a bean from the right cabinet at offset 0, and equal heights
     * add none. Example: heights 2000, 1800, 2200 give two beans, one per pair.
     */
    public void cleanDCbeans(List<CustomRoomLayout> lvs) {
        List<SchemeProductsBean> dcBeans = new ArrayList<>();
        SchemeProductsBean dcBean;

        // Stops at size-1 so i+1 stays in range; zero or one layout leaves an empty list.
        for (int i = 0; i < lvs.size()-1 ; i++) {

            SchemeSchemesBean currentLayoutBean =
                    (SchemeSchemesBean) lvs.get(i).getAction().getData();
            int cur_Height= currentLayoutBean.getScheme_height();

            SchemeSchemesBean nextLayoutBean = (SchemeSchemesBean) lvs.get(i+1).getAction().getData();
            int next_Height = nextLayoutBean.getScheme_height();

            /*****层板构件比下一个构件高**********/
            if (cur_Height > next_Height) {
                if(CustomViewUtil.getDCBean(dcBeans,i)==null){
                    dcBean = CustomRoomViewUtils2.createDCBean(false,i,currentLayoutBean,nextLayoutBean.getM_left_mm());
                    dcBeans.add(dcBean);
                }
            }else if(cur_Height < next_Height) {
                if(CustomViewUtil.getDCBean(dcBeans,i)==null) {
                    dcBean = CustomRoomViewUtils2.createDCBean(true,i,nextLayoutBean,0);
                    dcBeans.add(dcBean);
                }
            }
        }
        customModel.setScheme_dc_model(dcBeans);
    }

    /**
     * Fills missing widths of the g products, then recomputes the left and right outer boards: the
     * first wcb bean takes the first cabinet's height, the second takes the last cabinet's. The
     * wcb list must not be null; with fewer than two beans nothing is recomputed.
     */
    public void changeWCBbeans(List<CustomRoomLayout> lvs) {

        List<SchemeProductsBean> wcBeans;//改变左右侧板高度等

        wcBeans = customModel.getScheme_g_products();
        if(wcBeans!=null && wcBeans.size()>0){

            for (int i = 0; i < wcBeans.size(); i++) {
                // A width of 0 counts as unset: width 0 with s_width_mm 450 becomes 450, other
                // widths stay.
                if(wcBeans.get(i).getWidth() == 0)
                    wcBeans.get(i).setWidth(wcBeans.get(i).getS_width_mm());
            }
        }

        wcBeans = new ArrayList<>();
        /***********************************左右区别****************************/

        List<SchemeProductsBean> wcbDefaultBeans = customModel.getScheme_wcb_products(); /*返回左侧板数0，右侧板数1*/


        SchemeProductsBean outsideBean;



        /**重新计算左右侧板高度**/
        if(wcbDefaultBeans.size() > 1){
            // The beans are edited in place, so the model's wcb list itself carries the new
            // heights and product numbers.
            outsideBean = wcbDefaultBeans.get(0);//左侧板数据处理

            outsideBean.setS_height_mm(((SchemeSchemesBean) lvs.get(0).getAction().getData()).getScheme_height());
            outsideBean.setS_height(outsideBean.getS_height_mm());
            outsideBean.setHeight(outsideBean.getS_height_mm());
            // The product number depends on the product name, and for the TV connector board also
            // on CABINET_TYPE being cds.
            if ("综合柜组件外侧板".equals(outsideBean.getProduct_name())) {
                outsideBean.setProduct_no(
                        ProductOperationUtils.produceZHG_ZJWCBProduct_no(outsideBean.getS_height_mm(), outsideBean.getColor_no()));
            } else if("视听柜衔接组件-外侧板".equals(outsideBean.getProduct_name()) && "cds".equals(OnInCabinetGoodsManagerImpl.CABINET_TYPE)){
                outsideBean.setProduct_no(ProductOperationUtils.produceTVX_WCBProduct_no(outsideBean.getS_height_mm(),outsideBean.getColor_no()));
            } else {
                // Example: height 2200 and colour number C give DC2200-16-00-C.
                outsideBean.setProduct_no("DC" + outsideBean.getS_height_mm() + "-16-00-" + outsideBean.getColor_no());
            }

            wcBeans.add(outsideBean);


            // The right board uses the last layout; with one layout both boards take the same
            // height.
            outsideBean = wcbDefaultBeans.get(1);//右侧板数据处理
            outsideBean.setS_height_mm(((SchemeSchemesBean) lvs.get(lvs.size()-1).getAction().getData()).getScheme_height());

            outsideBean.setS_height(outsideBean.getS_height_mm());
            outsideBean.setHeight(outsideBean.getS_height_mm());
            if ("综合柜组件外侧板".equals(outsideBean.getProduct_name())) {
                outsideBean.setProduct_no(
                        ProductOperationUtils.produceZHG_ZJWCBProduct_no(outsideBean.getS_height_mm(), outsideBean.getColor_no()));
            } else if("视听柜衔接组件-外侧板".equals(outsideBean.getProduct_name()) && "cds".equals(OnInCabinetGoodsManagerImpl.CABINET_TYPE)){
                outsideBean.setProduct_no(ProductOperationUtils.produceTVX_WCBProduct_no(outsideBean.getS_height_mm(),outsideBean.getColor_no()));
            } else {
                outsideBean.setProduct_no("DC" + outsideBean.getS_height_mm() + "-16-00-" + outsideBean.getColor_no());
            }

            wcBeans.add(outsideBean);
        }
    }

    /**
     * 相邻构件高度相同时，生成层板数据
     * @param lvs
     */
    public void cleanNCBbeans(List<CustomRoomLayout> lvs) {

        // The model's ncb list is replaced each time, so boards for pairs whose heights no longer
        // match are dropped.
        List<SchemeProductsBean> ncBeans = new ArrayList<>();
        getNcbViewList();

        for (int i = 0; i < lvs.size()-1; i++) {
            SchemeSchemesBean currentLayoutBean =
                    (SchemeSchemesBean) lvs.get(i).getAction().getData();
            int cur_Height= currentLayoutBean.getScheme_height();

            SchemeSchemesBean nextLayoutBean = (SchemeSchemesBean) lvs.get(i+1).getAction().getData();
            int next_Height = nextLayoutBean.getScheme_height();

            if(cur_Height == next_Height){
                // The board sits at the left cabinet's right edge: m_left_mm 0 and width 800 place
                // it at 800, with that cabinet's top, height and colour.
                SchemeProductsBean bean = CustomViewUtil.createCBBean(currentLayoutBean.getM_left_mm() + currentLayoutBean.getScheme_width(),
                        currentLayoutBean.getM_top_mm(), cur_Height, currentLayoutBean.getScheme_color_no());
                ncBeans.add(bean);
            }
        }
        customModel.setScheme_ncb_products(ncBeans);
    }

    /**
     * Renames a connector side board and regenerates its product number from height, width and
     * colour according to productName; an unknown name only logs. The item must be an ActionHolder
     * whose data is a SchemeProductsBean, which is changed in place and returned.
     */
    public SchemeProductsBean changeXJCB(View item,String productName){
        ActionHolder holder = (ActionHolder) item;
        SchemeProductsBean xjcb = (SchemeProductsBean) holder.getAction().getData();//构件数据

        switch (productName) {
            case "综合柜组件衔接侧板":
                xjcb.setProduct_name("综合柜组件衔接侧板");
                xjcb.setProduct_no(ProductOperationUtils.produceZHG_XJCBProduct_no(
                        xjcb.getS_height_mm(), xjcb.getS_width_mm(), xjcb.getColor_no()));
                break;

            case "综合柜内侧板":
                xjcb.setProduct_name("综合柜内侧板");
                xjcb.setProduct_no(
                        ProductOperationUtils.produceProduct_No(xjcb.getS_height_mm(),
                                xjcb.getS_width_mm(), xjcb.getColor_no()));
                break;

            case "视听柜衔接组件-内侧板":
                xjcb.setProduct_name("视听柜衔接组件-内侧板");
                xjcb.setProduct_no(
                        ProductOperationUtils.produceTVX_NCBProduct_no(xjcb.getS_height_mm(),
                                xjcb.getS_width_mm(), xjcb.getColor_no()));
                break;

            default:
                Logger.e("connot be define xjcb type");
                break;
        }

        return xjcb;
    }

    @Override
    public void onPersonal() {
    }

    @Override
    public void finishReturn() {
        finish();
    }

    public void onCloseEditdoor() {

    }

    /**
     * The bottom edit fragment may consume back first; otherwise the save menu opens instead of
     * leaving the screen.
     */
    @Override public void onBackPressed() {
        if(mBottomEditFragment!=null){
            if (mBottomEditFragment.onBackPressed()) {
                return;
            }
        }

        mOnNavigationMangerCallBack.openNavigationMenu(3,OnNavigationCall.TAG_SAVE,null);
    }

    /**
     * Restores the default wall buttons, back wall and floor images; the model's wall and floor
     * colour ids are left as they are.
     */
    protected void resetEnviroment(){
        /*************恢复默认墙体和地板*************/
        baseTopNavigationFragment.resetWallBtn();
        mIvBackwall.setImageResource(R.drawable.backwall);
        mIvFloor.setImageResource(R.mipmap.custom_ic_floor);

        // Runtime.gc only requests a collection; the runtime may not run one.
        Runtime.getRuntime().gc();//系统回收垃圾 释放空间

    }

    public void onCloseCancelBoard() {

    }

    /**
     * Closing the module editor puts all goods back into every cabinet in mTatViews.
     */
    public void onCloseEditMoudule() {
        mOnInnerGoodsManager.addAllGoods(mTatViews);
    }

    /**
     * The shared list is cleared before finish so the next editor starts without these cases.
     */
    @Override
    protected void finishwithClear() {
        if(getDataModelList()!=null){
            getDataModelList().clear();
        }
        finish();
    }

    /**
     * Removes the in-cabinet goods from every cabinet in mTatViews through the goods manager.
     */
    @Override public void clearGoods() {
        mOnInnerGoodsManager.deleteAllGoods(mTatViews);
    }

    //由子类实现
    public void jumpToCaculate(SchemesBean schemesBean) {
    }

    public void onShowDoor(boolean himself) {

    }

    public void onCancelBoard() {}

    @Override
    public void onHideDoorColorFragment() {
    }
}
