/*
 * Builds and runs the editing screen for a cabinet scheme held in customModel, which the activity
 * reads from the launching intent. Once the fragments are bound, initEnvironmentConfig runs
 * initParams to validate and sort the model's board and cell lists, lets the subclass set the
 * area, and fills the vertical board container with outer boards, inner boards and cell layouts.
 * After that it applies colours, wall, floor and door. Navigation fragments call back into this
 * activity to change colours, show size lines, zoom, delete parts or switch between saved cases.
 * Saving runs as a chain of delayed screen captures, each written locally, uploaded and then
 * followed by the next capture, and it ends in storeSchemeSuccess, which routes onward. Static
 * managers and caches are shared with the widgets, so resetEnviroment and onDestroy clear them
 * before another case or room is built.
 */
package cn.tellazo.customroom.ui.custom_room;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.RecommendWorkPost;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonContract;
import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.BZRequestManager;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.Click2DeleteListioner;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.ICustom;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IDrawLine;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IDrawVernier;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseTopNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.LeftNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.NavigationOperate;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationCall;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBack;
import cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav.BottomNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDragViewListen;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.HGB_;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.MRelativeLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.group.ComponentCombineLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BeiBan;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.DD;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.SGB;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.BaseBottomEditFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnComponentManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnComponentManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDGColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnOpenStandardDoorChange;
import cn.tellazo.customroom.ui.onekey_addgoods.AddGoodPrepareImpl;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnOutsideGoodsManager;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnOutsideGoodsManagerImpl;
import cn.tellazo.customroom.widget.DKImageView;
import cn.tellazo.customroom.widget.ZoomView2;
import cn.tellazo.customroom.widget.dialog.BackToHomeChoiceDialog;
import cn.tellazo.customroom.widget.dialog.CustomRoomCompleteDialog;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
import cn.tellazo.customroom.widget.dialog.tips.CustomTips;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.FloorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.customroom.widget.popup.zoom.OnZoomActionListenerAdapter;
import cn.tellazo.customroom.widget.popup.zoom.ZoomPopupWindow;
import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.cache.SDCacheDirCompat;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.DKCallBack3;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.DKHandler;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 整个自定义空间的最外层activity 第一级
 */
public abstract class BZCustomRoomActivity<T extends CommonContract.Presenter> extends CustomRoomBaseActivity<T>
        implements
        OnNavigationMangerCallBack.OnCustomRoomModelListener, NavigationOperate.OnLeftNavigationListener,
        NavigationOperate.OnBotoomNavigationListener,
        NavigationOperate.OnRightNavigationListener, NavigationOperate.OnTopNavigationListener, CommonContract.View,
        Click2DeleteListioner, IDrawVernier, CustomLayout.OnSmartDropListener, ICustom {
    /**
     * Static copy of the current model's scheme type, set in initData, so it is shared by every
     * instance and outlives this activity.
     */
    public static String schemeType;
    /**
     * One CustomLayout per cell in schemeSchemes, kept in the same order; addCustomLayout clears
     * and refills it.
     */
    protected final List<CustomLayout> mRoomLayouts = new ArrayList<>();
    public final int WALLBACK_HEIGHT = 2650;
    /**
     * Board views built from wcbProducts and ncbProducts; addWcbView and addNcb clear these lists
     * before refilling them, so a rebuild never leaves stale entries.
     */
    public List<SGB> mWcbViewList = new ArrayList<>();
    public List<SGB> mNcbViewList = new ArrayList<>();
    public ImageView mIvFloor, mIvWallTop;
    public VerticalBoardLayout mLlContainer;
    public MRelativeLayout mRlCave;
    public BaseRightNavigationFragment baseRightNavigationFragment;
    public BaseTopNavigationFragment baseTopNavigationFragment;
    public BaseBottomEditFragment mBottomEditFragment;
    public BottomNavigationFragment bottomNavigationFragment;
    /**
     * ARouter can inject this, but initViews overwrites it from the intent and blanks it when a
     * "from" value is present; storeSchemeSuccess later replaces it with the id the server
     * returns.
     */
    @Autowired(name = "scheme_id")
    protected String scheme_id;
    /**
     * Typed as ViewGroup because the layout can supply either a LinearLayout or a FrameLayout
     * here; it stays null if neither is found, and every use null-checks it.
     */
    protected ViewGroup mLlDoor;
    protected LinearLayout llHidedoorCancelboard;
    protected ArrayList<View> mOutsideGoodsViews;
    protected OnOutsideGoodsManager mOnOutsideGoodsManager;
    protected Point mOutsideGoodsOrigin;
    protected List<WallBean> mWallBeansModel;
    protected List<GoodsBean> mOutsideGoodsModel;
    /**
     * Read from the model in initParams; a count of zero or less hides the top show-door button,
     * and a positive initial count lets onDoorColor2 re-enable the door buttons.
     */
    protected int countDoor;
    protected int countDoorInit;
    /**
     * Local file names of the main capture and the size capture, recorded by the presenter
     * callbacks and copied into the completion bundle.
     */
    protected String bitmapLocalPath;
    protected String bitmapSizeLocalPath;
    protected String bitmapGoodsLocalPath;
    protected OnComponentManager mOnComponentManager;
    public String from;
    public DKImageView mIvBackWall;
    public LeftNavigationFragment mLeftNavigationFragment;
    RelativeLayout mRlContent;
    RecommendWorkPost recommendWorkPost;
    View clickView;
    public List<SchemeProductsBean> wcbProducts;
    public List<SchemeProductsBean> ncbProducts;
    protected List<SchemeSchemesBean> schemeSchemes;
    public int schemeWidth;
    public int schemeHeight;
    protected OnNavigationMangerCallBack onNavigationMangerCallBack;
    /**
     * Width in screen pixels of every inner board, converted from 25 with the same getScreenPx
     * used for the model's millimetre sizes.
     */
    int scHorizontalBoardWidth = CustomRoomUtil.getScreenPx(25);
    private ZoomPopupWindow zoomPopupWindow;
    /**
     * Set once the door slide animation has started; onHideDoorColorFragment then returns at once,
     * so the animation plays at most once per activity instance.
     */
    private boolean hasShowDoorAnimation;
    /**
     * True after a door colour is picked. While set, onCabinetColor also forwards a matching door
     * colour and onResume shows the show-door button again; onHideDoorColorFragment clears it.
     */
    protected boolean doorColor;
    /**
     * Read only when inner boards are created in addNcb, so changing it does not affect boards
     * that already exist.
     */
    private boolean canSGBScroll = true;
    private AlertDialog.Builder mHomeSaveDialog;
    private CustomRoomCompleteDialog completeDialog;
    /**
     * All cases the user can switch between, with the case being edited inserted at index 0 by
     * initData and the user's saved schemes appended by onMySchemes.
     */
    private List<Object> mDataModelList = new ArrayList<>();
    /**
     * Collects BeiBan views; addToCustomLayout records them here and sets the cell background
     * instead of adding them to the cell.
     */
    private List<BeiBan> mBeibanList = new ArrayList<>();
    private AlertDialog.Builder mSaveTempDialog;
    /**
     * Checked only for cabinet type 8 in showCaculateDialog; while false, completion is redirected
     * to the door colour menu.
     */
    protected boolean ym_door_color_setted = false;
    ZoomView2 zoomView;

    @Override
    public List<SGB> getNcbViewList() {
        return mNcbViewList;
    }

    @Override
    public List<SGB> getWcbViewList() {
        return mWcbViewList;
    }

    @Override
    public List<GoodsBean> getOutsideGoodsModels() {
        return mOutsideGoodsModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_custom_room;
    }

    /**
     * Every lookup is type-checked, so a layout that lacks a view or uses a different type leaves
     * the field null instead of throwing a ClassCastException.
     */
    @Override
    protected void initViews() {
        super.initViews();
        zoomView = findViewById(R.id.view_zoom);
        View rl_cave = findViewById(R.id.rl_cave);
        if (rl_cave instanceof MRelativeLayout) {
            mRlCave = (MRelativeLayout) rl_cave;
        }
        View ll_container = findViewById(R.id.ll_container);
        if (ll_container instanceof VerticalBoardLayout) {
            mLlContainer = (VerticalBoardLayout) ll_container;
            // Releasing a dragged vertical board calls onSmartMatching, which is empty here and
            // exists for subclasses.
            mLlContainer.setOnVerticalBoardViewReleased(new Runnable() {
                @Override
                public void run() {
                    onSmartMatching();
                }
            });
        }
        View iv_wall_top = findViewById(R.id.iv_wall_top);
        if (iv_wall_top instanceof ImageView) {
            mIvWallTop = (ImageView) iv_wall_top;
        }
        View iv_floor = findViewById(R.id.iv_floor);
        if (iv_floor instanceof ImageView) {
            mIvFloor = (ImageView) iv_floor;
        }
        View iv_backwall = findViewById(R.id.iv_backwall);
        if (iv_backwall instanceof ImageView) {
            mIvBackWall = (DKImageView) iv_backwall;
        }
        View ll_door = findViewById(R.id.ll_door);
        if (ll_door instanceof LinearLayout) {
            mLlDoor = (LinearLayout) ll_door;
        } else if (ll_door instanceof FrameLayout) {
            mLlDoor = (FrameLayout) ll_door;
        }
        View ll_bt_hidedoor_cancelboard = findViewById(R.id.ll_bt_hidedoor_cancelboard);
        if (ll_bt_hidedoor_cancelboard instanceof LinearLayout) {
            llHidedoorCancelboard = (LinearLayout) ll_bt_hidedoor_cancelboard;
        }

        mRlContent = findViewById(R.id.rl_content);
        View iv_home = findViewById(R.id.iv_home);
        if (iv_home != null) {
            iv_home.setOnClickListener(this::onMIvHomeClicked);
        }
        // The custom-mode parcelable is a required extra: it is dereferenced on the next line
        // without a null check.
        customModel = getIntent().getParcelableExtra("key_custom_mode");
        // A cabinet of type 1 that arrives without a door colour number starts with a door count
        // of zero.
        if (TextUtils.isEmpty(customModel.getScheme_door_color_no()) && getCabinetType() == 1) {
            customModel.setScheme_door_count(0);
        }
        from = getIntent().getStringExtra("key_from");

        // The content area receives the model only when it implements BZDragViewListen.
        if (mRlContent instanceof BZDragViewListen) {
            ((BZDragViewListen) mRlContent).getAction().bindData(customModel);
        }
        // The store id keeps the intent's scheme id even when scheme_id itself is blanked below;
        // confirmSaveToComplete tests mStoreId to pick the direct-save path.
        scheme_id = getIntent().getStringExtra("scheme_id");

        mStoreId = scheme_id;
        if (StringUtil.isValid(from)) {
            scheme_id = "";
        }
    }

    /**
     * Records the choice made in the back-to-home dialog; routerActivity compares it with the
     * dialog's two constants and does nothing for any other text.
     */
    @Override
    public void onHome(String text) {
        mText = text;
        routerActivity();
    }

    /**
     * Order matters: the subclass menu is built first, the two mid-board passes rewrite the model
     * before it is stored at index 0, the presenter requests the item catalogue and the first page
     * of 10 saved schemes, and the scene is built before an initial capture is taken with isSave
     * false, which only refreshes the case list.
     */
    @Override
    public void initData() {
        initMenu();
        customModel = CommonPresenter.recreateZLB(customModel, "自定义衣柜中立板");
        customModel = CommonPresenter.recreateZLB(customModel, "标准衣柜中立板");
        mDataModelList.add(0, customModel);
        schemeType = customModel.getScheme_type();

        mIPresenter.getAllItems("YG");
        mIPresenter.getMySchemes(customModel.getScheme_type(), 1, 10);
        initEnvironmentConfig();
        initCompleteBoolean = true;
        saveBitmap(false, true);
        initCompleteBoolean = false;
    }

    /**
     * The handler created here is used by every delayed step in the save chain, so it must exist
     * before saveBitmap runs. The component manager wraps the board container, and when a
     * component asks for editing it opens the bottom edit module with the returned string and
     * closes the navigation panels.
     */
    @Override
    public void initComponents() {
        super.initComponents();
        if (mIPresenter != null) {
            mIPresenter.attachView(this);
        }
        mBottomEditFragment = (BaseBottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);

        mLeftNavigationFragment = (LeftNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.left_navigation);

        bottomNavigationFragment = (BottomNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_navigation);

        baseTopNavigationFragment = (BaseTopNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.top_navigation);

        baseRightNavigationFragment = (BaseRightNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.right_navigation);

        handler = new DKHandler(this);
        mOnComponentManager = new OnComponentManagerImpl(mLlContainer);
        mOnComponentManager.bindListeners(backString -> {
            mBottomEditFragment.openEditComponentModule(true, backString);
            onNavigationMangerCallBack.closeAll();
        }, OnRequestManagerImpl.getInstance());

        // Outside goods are managed only when the content area implements BZDragViewListen;
        // otherwise mOnOutsideGoodsManager stays null.
        if (mRlContent instanceof BZDragViewListen) {
            mOnOutsideGoodsManager = new OnOutsideGoodsManagerImpl(mRlContent, this);
            ((BZDragViewListen) mRlContent).relateOutsideManager(mOnComponentManager, mOnOutsideGoodsManager);
        }

    }

    /**
     * Runs both at start-up and after resetEnviroment when another case is loaded. initParams must
     * come first because it fills wcbProducts, ncbProducts and schemeSchemes, which setCabinet
     * reads; the right navigation then selects its components menu.
     */
    public void initEnvironmentConfig() {
        showProgressDialog();
        initParams();
        setCustomArea();
        setCabinet();
        initCabinetColor();
        initWallAndFloor();
        initDoor();
        hideProgressDialog();

        if (baseRightNavigationFragment != null) {
            baseRightNavigationFragment.onNavMenuClick(baseRightNavigationFragment.navMenuComponents);
        }

    }

    /**
     * The insert positions interleave the boards. With 2 inner boards and 3 cells, the outer
     * boards give [W0,W1], inner boards at i+1 give [W0,N0,N1,W1], and cells at 2i+1 give
     * [W0,C0,N0,C1,N1,C2,W1]. This holds only because initParams enforces exactly two outer boards
     * and one more cell than inner boards.
     */
    @Override
    public void setCabinet() {
        /*添加固定部件.wcb\ncb*/
        addWcbView(mLlContainer, wcbProducts, mWcbViewList);

        addNcb(mLlContainer, ncbProducts, mNcbViewList);

        /*添加自定义部件*/
        addCustomLayout(mLlContainer, schemeSchemes, mRoomLayouts);
    }

    /**
     * Each cell is sized from the bean's millimetre width and height, gets its list index as its
     * view id, and takes the model's colour number before it is bound. Views are added without a
     * layout pass, and a single requestLayout runs at the end.
     */
    @Override
    public void addCustomLayout(VerticalBoardLayout mLlContainer, List<SchemeSchemesBean> mDataModel, List<CustomLayout> mRoomLayouts) {
        mRoomLayouts.clear();
        for (int i = 0; i < mDataModel.size(); i++) {
            SchemeSchemesBean bean = mDataModel.get(i);
            int width = CustomRoomUtil.getScreenPx(bean.getScheme_width());
            int height = CustomRoomUtil.getScreenPx(bean.getScheme_height());
            LinearLayout.LayoutParams linearlayoutparams = new LinearLayout.LayoutParams(width, height);
            CustomLayout view = getCustomLayout();
            view.setSmartDropListener(this);

            bean.setScheme_color_no(customModel.getScheme_color_no());
            view.setSchemeSchemesBean(bean);
            view.setId(i);
            addCustomInnerView(view, bean);
            view.requestLayout();

            mLlContainer.addViewNoLayout(view, 2 * i + 1, linearlayoutparams);
            mRoomLayouts.add(view);
        }

        mLlContainer.requestLayout();
    }

    /**
     * The first and last HGB beans are found before the loop so addToCustomLayout can lock them
     * for QW schemes. ZZ and ZM products with accessory products get one extra plain view per
     * accessory, added right after their parent. Product types that getView does not map return
     * null and add nothing. Links between HGB parts are set up once every part is in place.
     */
    private void addCustomInnerView(CustomLayoutParent view, SchemeSchemesBean bean) {
        List<SchemeProductsBean> mView = bean.getScheme_products();
        CustomLayout customLayout = (CustomLayout) view;
        SchemeProductsBean hgbLeft = customLayout.findFirstHGB(mView);
        SchemeProductsBean hgbRight = customLayout.findLastHGB(mView);

        for (int j = 0; j < mView.size(); j++) {
            SchemeProductsBean componentBean = mView.get(j);
            addToCustomLayout(getView(BZCustomRoomActivity.this, componentBean), view, componentBean, hgbLeft, hgbRight);
            boolean hasAcc =
                    ("ZZ".equals(componentBean.getProduct_type()) || "ZM".equals(componentBean.getProduct_type()))
                            && componentBean.getAcc_products() != null && !componentBean.getAcc_products().isEmpty();

            if (hasAcc) {
                for (SchemeProductsBean bean1 : componentBean.getAcc_products()) {
                    addToCustomLayout(getAccView(BZCustomRoomActivity.this), view, bean1, hgbLeft, hgbRight);
                }
            }
        }

        customLayout.setHgbLinkFromServer();
    }

    /**
     * Chooses how to attach the view by its type. BeiBan is recorded and styles the cell
     * background instead of being added. Other behaviour image views use the bean's millimetre
     * width and height. HGB_ uses its own total height. A ComponentCombineLayout is not added
     * itself; the cell builds the component from the bean. Any other non-null view also gets the
     * bean's top margin, and null adds nothing.
     */
    public void addToCustomLayout(View view, CustomLayoutParent view1, SchemeProductsBean componentBean, SchemeProductsBean fbgLeft, SchemeProductsBean hgbRight) {
        if (view instanceof BaseBehaviorImageView) {
            BaseBehaviorImageView imageView = (BaseBehaviorImageView) view;
            if (imageView instanceof BeiBan) {
                mBeibanList.add((BeiBan) imageView);
                setBoardBg(view1, componentBean.getProduct_pic());
            } else {
                view1.addView(imageView, new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(componentBean.getS_width_mm()), CustomRoomUtil.getScreenPx(componentBean.getS_height_mm())));
            }
        } else if (view instanceof HGB_) {
            HGB_ hgb_ = (HGB_) view;
            view1.addView(hgb_, new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(componentBean.getS_width_mm()), CustomRoomUtil.getScreenPx(hgb_.getAllheight())));
            // Beans are matched to the first and last HGB with equals, so in a QW scheme those two
            // end pieces can be neither clicked nor scrolled vertically.
            if ("QW".equals(customModel.getScheme_type())
                    && (componentBean.equals(fbgLeft)
                    || componentBean.equals(hgbRight))) {
                /*首尾两块不可点击、不可移动*/
                hgb_.setClickable_(false).setCanVerticalScroll(false);
            }
        } else if (view instanceof ComponentCombineLayout) {
            view1.addComponentFromServer(componentBean, customModel);
        } else if (view != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(componentBean.getS_width_mm()), CustomRoomUtil.getScreenPx(componentBean.getS_height_mm()));
            layoutParams.topMargin = CustomRoomUtil.getScreenPx(componentBean.getM_top_mm());
            view1.addView(view, layoutParams);
        }
    }

    /**
     * The resource argument is not read here; the cell always gets the fixed board background, and
     * subclasses can override this.
     */
    @Override
    public void setBoardBg(CustomLayoutParent parent, String resource) {
        parent.setBackgroundResource(R.mipmap.custom_board_bg);
    }

    /**
     * Outer boards are appended to the end of the container, cannot scroll horizontally and
     * stretch their image with FIT_XY to the millimetre size of the bean.
     */
    @Override
    public void addWcbView(VerticalBoardLayout mLlContainer, List<SchemeProductsBean> mDataModel, List<SGB> mWcbViewList) {
        mWcbViewList.clear();
        for (SchemeProductsBean mParams : mDataModel) {
            int width = CustomRoomUtil.getScreenPx(mParams.getS_width_mm());
            int height = CustomRoomUtil.getScreenPx(mParams.getS_height_mm());
            mParams.getProduct_pic();
            SGB sgb = new SGB(this);
            sgb.setProductsBean(mParams);
            sgb.setCanHorizontalScroll(false);

            ViewGroup.LayoutParams relativeLayoutParams = new ViewGroup.LayoutParams(width, height);
            sgb.setScaleType(ImageView.ScaleType.FIT_XY);
            mLlContainer.addViewNoLayout(sgb, relativeLayoutParams);
            mWcbViewList.add(sgb);
        }
        mLlContainer.requestLayout();
    }

    /**
     * Each inner board fills the container's height at the fixed board width. Inserting at i+1
     * places it after the left outer board and after any inner board inserted before it, which
     * keeps them in the order sorted in initParams.
     */
    @Override
    public void addNcb(VerticalBoardLayout mLlContainer, List<SchemeProductsBean> mSchemePcb, List<SGB> mNcbViewList) {
        mNcbViewList.clear();
        for (int i = 0; i < mSchemePcb.size(); i++) {
            LinearLayout.LayoutParams linearlayoutparams = new LinearLayout.LayoutParams(scHorizontalBoardWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            SGB sgb = new SGB(this);
            sgb.setProductsBean(mSchemePcb.get(i));
            sgb.setCanHorizontalScroll(getCanSGBScroll());

            mLlContainer.addViewNoLayout(sgb, i + 1, linearlayoutparams);
            mNcbViewList.add(sgb);
        }
        mLlContainer.requestLayout();
    }

    /**
     * Factory for cell layouts, so a subclass can return its own CustomLayout type while
     * addCustomLayout still does the placement.
     */
    public CustomLayout getCustomLayout() {
        return new CustomLayout(this);
    }

    /**
     * initSchemeBean is a deep copy made by a Gson round trip, so later edits to customModel do
     * not reach it; onSelectDataMode uses it to start a new case from this state. Both side-board
     * lists are sorted by left offset so that list order matches left-to-right placement.
     */
    @Override
    public void initParams() {
        initSchemeBean = new Gson().fromJson(new Gson().toJson(customModel), SchemesBean.class);
        if (mLlContainer != null) {
            mLlContainer.setSchemesBean(customModel);
        }

        schemeWidth = customModel.getScheme_width();
        schemeHeight = customModel.getScheme_height();
        wcbProducts = customModel.getScheme_wcb_products();
        // Exactly two outer boards are required, left and right; any other count aborts set-up
        // with an exception.
        if (wcbProducts.size() != 2) {
            throw new NullPointerException("外侧板数量有误.");
        }
        CustomRoomViewUtils2.sortListBy(wcbProducts, BaseProperty::getM_left_mm);
        ncbProducts = customModel.getScheme_ncb_products();
        CustomRoomViewUtils2.sortListBy(ncbProducts, BaseProperty::getM_left_mm);
        mOutsideGoodsModel = customModel.getScheme_outside_goods();
        mWallBeansModel = customModel.getScheme_walls();

        schemeSchemes = customModel.getScheme_schemes();
        /*单元格数量必须比内侧板多一个*/
        if (schemeSchemes.size() - ncbProducts.size() != 1) {
            throw new IllegalArgumentException("单元格和内侧板数据不符。");
        }
        countDoorInit = customModel.getScheme_door_count_init();
        countDoor = customModel.getScheme_door_count();
        // The top navigation fragment must already be bound by initComponents, because it is
        // dereferenced here.
        if (countDoor <= 0 || TextUtils.isEmpty(customModel.getScheme_door_color_no())) {
            baseTopNavigationFragment.ivShowDoor.setVisibility(View.GONE);
        }

    }

    /**
     * Maps a product type to a view. ZH-YTG is tested before the BB_GROUP lookup, so it always
     * becomes an HGB_ with that module. BB_GROUP types become a BeiBan, ZH and MH become an HGB_
     * with addModule3, DD becomes a DD, and ZZ becomes an empty ComponentCombineLayout that
     * addToCustomLayout hands off to the cell. Every other type returns null.
     */
    @Override
    public View getView(Context context, SchemeProductsBean mParams) {
        String mPartitionType = mParams.getProduct_type();
        if ("ZH-YTG".equals(mPartitionType)) {
            HGB_ hgbFrameLayout = new HGB_(context);
            hgbFrameLayout.actionHepler.setProductsBean(mParams);
            hgbFrameLayout.addModule("ZH-YTG");
            return hgbFrameLayout;
        } else if (Arrays.asList(CustomConstantRes.Type.BB_GROUP).contains(mPartitionType)) {
            Logger.e(JSON.toJSONString(mParams));
            return new BeiBan(context).setProductsBean(mParams);
        } else if ("ZH".equals(mPartitionType) || "MH".equals(mPartitionType)) {
            HGB_ hgbFrameLayout = new HGB_(context);
            hgbFrameLayout.actionHepler.setProductsBean(mParams);
            hgbFrameLayout.addModule3();
            return hgbFrameLayout;
        } else if ("DD".equals(mPartitionType)) {

            DD dd = new DD(context);
            dd.actionHelper.setProductsBean(mParams);
            return dd;
        } else if ("ZZ".equals(mPartitionType)) {
            return new ComponentCombineLayout(context);
        }
        return null;
    }

    /**
     * Accessory products get a plain View, which addToCustomLayout sizes from the bean and places
     * with its top margin.
     */
    public View getAccView(Context context) {
        return new View(context);
    }

    @onSingleClick
    public void onMIvHomeClicked(View view) {
        onBackPressed();
    }

    @Override
    public List<Object> getDataModelList() {
        return mDataModelList;
    }

    @Override
    public SchemesBean getDataModel() {
        return customModel;
    }

    @Override
    public List<CustomLayout> getCustomLViewList() {
        return mRoomLayouts;
    }

    /**
     * Returns a new one-element list on each call, holding the single board container.
     */
    @Override
    public List<VerticalBoardLayout> getVerticalBoardLViewList() {
        List<VerticalBoardLayout> verticalBoardLayouts = new ArrayList<>();
        verticalBoardLayouts.add(mLlContainer);
        return verticalBoardLayouts;
    }

    /**
     * Resets the vernier with an empty bean and sets the cave's draw-all flag before walking the
     * board container. The cave is used before the container null check, so mRlCave must be set
     * whenever this runs.
     */
    protected void showSize(boolean isReSetting) {
        final E_Draw_Bean eDrawBean = new E_Draw_Bean();
        drawVernier(eDrawBean);
        mRlCave.setDrawAll(isReSetting);
        mRlCave.invalidate();
        if (mLlContainer == null) return;
        customLayoutDraw(isReSetting, mLlContainer);

    }

    /**
     * Depth-first walk: only CustomLayoutParent children get the flag and are descended into, so
     * cells nested inside cells are reached, while the subtrees of other views are skipped.
     */
    private void customLayoutDraw(boolean isReSetting, ViewGroup container) {
        int childCount = container.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View childAt = container.getChildAt(j);
            if (childAt instanceof CustomLayoutParent) {
                CustomLayoutParent view = (CustomLayoutParent) childAt;
                view.setDrawAllSize(isReSetting);
                view.invalidate();
                customLayoutDraw(isReSetting,view);
            }
        }
    }

    /*设置墙纸*/
    @Override
    public void onWallColor(PopBean mParams) {
        if (mParams.getDkExtras() == null) {
            return;
        }
        WallColorBean mWallColorBean = (WallColorBean) mParams.getDkExtras();
        Logger.e("示例", mWallColorBean.getApp_back_wall_img_src());
        PicUtil.setNormalPhotoNoReducePic(mWallColorBean.getApp_back_wall_img_src(), mIvBackWall, R.drawable.backwall);
        customModel.setScheme_wall_color_id(mWallColorBean.getId());

    }

    /*设置地板*/
    @Override
    public void onFloorColor(PopBean mParams) {
        if (mParams.getDkExtras() == null) {
            return;
        }

        FloorColorBean mFloorColorBean = (FloorColorBean) mParams.getDkExtras();
        PicUtil.setNormalPhotoNoReducePic(mFloorColorBean.getFloor_img_src(), mIvFloor, R.mipmap.custom_ic_floor);
        customModel.setScheme_floor_color_id(mFloorColorBean.getId());
    }

    @Override
    public void onBoardMove() {
        mBottomEditFragment.openMoveCabinet();
    }

    public boolean getCanSGBScroll() {
        return canSGBScroll;
    }

    /**
     * Returns this so calls can be chained.
     */
    public BZCustomRoomActivity setCanSGBScroll(boolean canSGBScroll) {
        this.canSGBScroll = canSGBScroll;
        return this;
    }

    /**
     * Opening the move panel always hides the door. On close, the hide-door button's tag decides:
     * a null tag gives VISIBLE, tag true gives GONE, and tag false gives VISIBLE.
     */
    public void onOpenMoveCabinet(boolean isShow) {
        if (!isShow) {
            boolean mDorVisible = mBottomEditFragment.mIvHidedoor.getTag() != null;
            setDoorVisible((mDorVisible ? !(boolean) (mBottomEditFragment.mIvHidedoor.getTag()) : !mDorVisible) ? View.VISIBLE : View.GONE);
        } else {
            setDoorVisible(View.GONE);
        }
    }

    /**
     * Clears the static managers, caches and listener holders that the widgets share, so the next
     * room does not see this one's state and the static fields no longer point at this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BZRequestManager.destory();
        OnColorChangeManagerImpl.destory();
        OnDGColorChangeManagerImpl.destory();
        OnOpenStandardDoorChange.destory();
        OnDoorColorChangeManagerImpl.destory();
        CustomLayoutParent.drawViewBeans.clear();
        CustomRoomUtil.showZoomPop = false;
        OnRequestManagerImpl.destory();
        StaticInstance.idrawVernier = null;
        StaticInstance.click2DeleteListioner = null;
        AddGoodPrepareImpl.getInstance().destory();
    }

    /**
     * Empties the shared case list before finishing.
     */
    @Override
    protected void finishwithClear() {
        if (getDataModelList() != null) {
            getDataModelList().clear();
        }
        finish();
    }

    /**
     * Subclass hook, called first in initData, before any view is built.
     */
    protected abstract void initMenu();

    /**
     * Acts only when there is no share key. isComplete is set to false, so storeSchemeSuccess will
     * not navigate, and saveBitmap(true, false) starts the upload chain.
     */
    @Override
    public void onSave(String mShareKey) {
        if (mShareKey == null) {
            isComplete = false;
            saveBitmap(true, false);
        }
    }

    /**
     * Picks the completion route by cabinet type. Example for type 1: door colour id 0 and width
     * 1200 (at least 1182) opens the install-door dialog, while width 1000 goes straight to
     * toCaculate(0). For types 2 and 4 the same condition shows a toast and opens the door style
     * menu instead.
     */
    private void showCaculateDialog() {
        switch (getCabinetType()) {
            case 8:
                if (!ym_door_color_setted) {
                    DkToastUtil.toToast("请先选择花色");
                    onNavigationMangerCallBack.openNavigationMenu(1, OnNavigationCall.TAG_DOOR_COLOR, null);
                } else {
                    showHCQDialog();
                }
                break;
            case 1:
                if (customModel.getDoor_color_id() == 0 && customModel.getScheme_width() >= 1182) {
                    showInstallDoorDialogRQS();
                } else {
                    toCaculate(0);
                }
                break;
            case 2:
            case 4:
                if (customModel.getDoor_color_id() == 0 && customModel.getScheme_width() >= 1182) {
                    DkToastUtil.toToast(getCabinetType() == 2 ? "请选择移门样式" : "请选择平开门样式");
                    onNavigationMangerCallBack.openNavigationMenu(1, OnNavigationCall.TAG_RQS_DOOR_STYLE, null);

                } else {
                    confirmSaveToComplete();
                }
                break;
            default:
                confirmSaveToComplete();
                break;

        }

    }

    /**
     * Non-VIP users stop at the tips dialog. With a store id and demand mode 1 the save starts at
     * once, with the door hidden for designers. Otherwise coupons are checked and a naming dialog
     * is shown; it is created on first use and reused after that.
     */
    private void confirmSaveToComplete() {
        if (!isVip) {
            showNoVipTips(0);
            return;
        }
        if (StringUtil.isValid(mStoreId) && DKApplication.IS_DEMAND == 1) {
            User user = (User) DKApplication.getUserInfo();
            if (user != null && user.getIs_designer() == 1 && mLlDoor != null) {
                mLlDoor.setVisibility(View.GONE);
            }
            saveBitmap(true, false);
        } else {
            /*需要进行优惠券检测*/
            if (!checkCoupons()) return;

            if (completeDialog == null)
                completeDialog = new CustomRoomCompleteDialog(mContext, (dialog, text) -> {
                    if (mBottomEditFragment.mIvHidedoor != null) {
                        mBottomEditFragment.mIvHidedoor.setVisibility(View.GONE);
                    }
                    if (mBottomEditFragment.mIvCancelboard != null)
                        mBottomEditFragment.mIvCancelboard.setVisibility(View.GONE);

                    customModel.setScheme_name(text);
                    /*设计师隐藏门,其他用户显示门*/
                    User user = (User) DKApplication.getUserInfo();
                    if (user != null && user.getIs_designer() == 1) {
                        if (mLlDoor != null) {
                            mLlDoor.setVisibility(View.GONE);
                        }
                    } else {
                        if (mLlDoor != null) {
                            mLlDoor.setVisibility(View.VISIBLE);
                        }
                    }

                    saveBitmap(true, false);
                    dialog.dismiss();
                });
            completeDialog.setInfo();
            NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
            completeDialog.show();
        }
    }

    /**
     * The bottom edit fragment can consume back first, for example to close an open panel;
     * otherwise back opens the save menu instead of finishing.
     */
    @Override
    public void onBackPressed() {
        if (mBottomEditFragment != null) {
            if (mBottomEditFragment.onBackPressed()) {
                return;
            }
        }
        onNavigationMangerCallBack.openNavigationMenu(3, OnNavigationCall.TAG_SAVE, null);
    }

    /**
     * Choice 0 saves with no doors (count 0, no HCQ), choice 1 opens the door colour menu, and any
     * other value leaves the dialog open.
     */
    protected void showInstallDoorDialogRQS() {
        new CustomRoomTipsDialog(mContext, (dialog, which) -> {
            if (which == 0) {
                customModel.setScheme_door_count(0);
                toCaculate(0);
                dialog.dismiss();
            } else if (which == 1) {
                onNavigationMangerCallBack.openNavigationMenu(1, OnNavigationCall.TAG_RQS_DOOR_COLOR, null);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * "No" saves with zero doors and no HCQ; "Yes" opens the door colour menu.
     */
    protected void showInstallDoorDialog() {
        new AlertDialog.Builder(this)
                .setTitle("未安装门，是否安装")
                .setNegativeButton("否", (dialog, i) -> {
                    customModel.setScheme_door_count(0);
                    toCaculate(0);
                    dialog.dismiss();
                }).setNeutralButton("是", (dialog, i) -> {
            onNavigationMangerCallBack.openNavigationMenu(1, OnNavigationCall.TAG_DOOR_COLOR, null);
            dialog.dismiss();
        }).setOnDismissListener(dialog1 -> {
        }).show();
    }

    /**
     * The value picked in the tips dialog is passed to toCaculate as the HCQ flag.
     */
    protected void showHCQDialog() {
        CustomTips.play(this, "custom_gif_hcq", v -> toCaculate(v));
    }

    /**
     * Stores the flag as text on the model (0 becomes "0") before completion continues.
     */
    private void toCaculate(int v) {
        customModel.setScheme_door_have_hcq(String.valueOf(v));
        confirmSaveToComplete();
    }

    /**
     * Navigation panels and the hide-door buttons are closed first so they stay out of the image,
     * and the capture waits 500 ms for that to take effect. isSave is passed through to the
     * presenter and comes back as isUpload in saveBitmapLocalSuccess. Reopening the panels
     * afterwards does not change the image, because startCapture takes the bitmap synchronously.
     */
    @Override
    public void saveBitmap(boolean isSave, boolean isFresh) {

        onNavigationMangerCallBack.closeAll();
        if (llHidedoorCancelboard != null)
            llHidedoorCancelboard.setVisibility(View.GONE);
        handler.postDelayed(() -> {
            startCapture(bitmap -> {
                // The name combines the user id, the model's hash code twice and the current time
                // in milliseconds.
                String filename = "yd_" + DKApplication.getUserId_2() + "_" + customModel.hashCode() + customModel.hashCode() + System.currentTimeMillis() + ".png";
                mIPresenter.saveBitmapLocal(bitmap, filename, isSave);
            });
            setOtherState(isFresh);
            stopVirtual();
        }, 500);

    }

    /**
     * The bitmap is taken before storage permission is requested, so the image reflects the screen
     * as it was at capture time. Both subscriber paths show the hide-door buttons again, and only
     * the next-value path hands the bitmap on.
     */
    @TargetApi(21)
    private void startCapture(DKCallBack3<Bitmap> callback) {
        Bitmap finalBitmap = getCaptureBitmap();
        if (finalBitmap == null) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(new RxSubscriber<Boolean>() {
                @Override
                public void _next(Boolean aBoolean) {
                    callback.action(finalBitmap);
                    if (llHidedoorCancelboard != null)
                        llHidedoorCancelboard.setVisibility(View.VISIBLE);
                }

                @Override
                public void _error(Throwable e) {
                    if (llHidedoorCancelboard != null)
                        llHidedoorCancelboard.setVisibility(View.VISIBLE);
                }
            });
    }

    /**
     * Always reopens the navigation panels; when isAction is set it also advances the step and
     * shows the first menu.
     */
    private void setOtherState(boolean isAction) {
        onNavigationMangerCallBack.openAll();
        if (isAction) {
            if (onNavigationMangerCallBack != null) {
                onNavigationMangerCallBack.onStep();
                onNavigationMangerCallBack.onShowFirstMenu();

            }
        }
    }

    /**
     * With no share key, isComplete is set so that the storeSchemeSuccess reached at the end of
     * the save chain routes onward.
     */
    @Override
    public void onComplete(String mShareKey) {
        if (mShareKey == null) {
            isComplete = true;
            showCaculateDialog();

        }
    }

    /**
     * Only one branch runs: completion routing after a 300 ms delay, or opening the 3D view.
     * Sharing is checked separately. isComplete is reset at once, before the delayed runnable
     * runs.
     */
    @Override
    public void storeSchemeSuccess(String scheme_id, SchemesBean schemesBean) {
        this.scheme_id = scheme_id;
        if (isComplete) {
            Bundle bundle = new Bundle();
            bundle.putString("scheme_id", scheme_id);
            bundle.putInt("scheme_type", getCabinetType());
            bundle.putString("bitmap", bitmapLocalPath);
            bundle.putString("bitmap_size", bitmapSizeLocalPath);
            Runnable runnable = () -> {
                if (StringUtil.isValid(from)) {
                    ARouter.getInstance().build("/app/EZoneDetailActivity")
                            .withString("scheme_id", scheme_id)
                            .navigation();
                    finishwithClear();
                } else if (getCabinetType() == 2048) {
                    saveComplete(scheme_id);
                } else {

                    String url = BaseUrlApi.getSHOP_GOODS_DETAIL() + "?id=" + scheme_id + "&from=3&user_id=" + DKApplication.getUserId_2() + "&user_token=" + DKApplication.getToken() + "&entrance=edit_closet";
                    int sid;
                    // A scheme id that is not an integer is passed on as 0; for example "12" gives
                    // 12, and "a1" gives 0.
                    try {
                        sid = Integer.valueOf(scheme_id);
                    } catch (NumberFormatException e) {
                        sid = 0;
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/app/SchemeDetailActivity")
                            .withString("scheme_type", schemesBean.getScheme_type())
                            .withString("scheme_b_type", schemesBean.getScheme_b_type())
                            .withInt("scheme_id", sid)
                            .withString("url", url)
                            .navigation();
                }
            };
            handler.postDelayed(runnable, 300);
            isComplete = false;
        } else if (is3D) {
            ARouter.getInstance().build("/custom/BigBangActivity").withString("scheme_id", scheme_id)
                    .withString("type", "3d").withString("user_token", DKApplication.getToken()).navigation();
            is3D = false;
        }
        if (isShare) {
            // Here the id is parsed with Integer.parseInt, which throws NumberFormatException for
            // a non-numeric id.
            mIPresenter.saveShare(mImgKey, mShareExpiredTime, Integer.parseInt(scheme_id));
            isShare = false;
        }
    }

    /**
     * Reached through updateSchemeSuccess with the current scheme_id. It matches the two-argument
     * version except that the default route opens EZoneDetailActivity with the shop URL and
     * finishes this activity.
     */
    @Override
    public void storeSchemeSuccess(String scheme_id) {
        this.scheme_id = scheme_id;
        if (isComplete) {
            Bundle bundle = new Bundle();
            bundle.putString("scheme_id", scheme_id);
            bundle.putInt("scheme_type", getCabinetType());
            bundle.putString("bitmap", bitmapLocalPath);
            bundle.putString("bitmap_size", bitmapSizeLocalPath);
            Runnable runnable = () -> {
                if (StringUtil.isValid(from)) {
                    ARouter.getInstance().build("/app/EZoneDetailActivity")
                            .withString("scheme_id", scheme_id)
                            .navigation();
                    finishwithClear();

                } else if (getCabinetType() == 2048) {
                    saveComplete(scheme_id);
                } else {
                    String url = BaseUrlApi.getSHOP_GOODS_DETAIL() + "?id=" + scheme_id + "&from=3&user_id=" + DKApplication.getUserId_2() + "&user_token=" + DKApplication.getToken() + "&entrance=edit_closet";
                    ARouter.getInstance().build("/app/EZoneDetailActivity")
                            .withString("url", url)
                            .navigation();
                    finish();
                }
            };
            handler.postDelayed(runnable, 300);
            isComplete = false;
        } else if (is3D) {
            ARouter.getInstance().build("/custom/BigBangActivity").withString("scheme_id", scheme_id)
                    .withString("type", "3d").withString("user_token", DKApplication.getToken()).navigation();
            is3D = false;

        }
        if (isShare) {
            mIPresenter.saveShare(mImgKey, mShareExpiredTime, Integer.parseInt(scheme_id));
            isShare = false;
        }
    }

    //返回主页或重新预定
    public void routerActivity() {
        if (BackToHomeChoiceDialog.BREAK_TO_HOME.equals(mText)) {
            resetEnviroment();
            getDataModelList().clear();
            finish();
            ActivityManager.getAppManager().finishAllWithoutTopActivity();
        } else if (BackToHomeChoiceDialog.REBOOK.equals(mText)) {
            resetEnviroment();
            getDataModelList().clear();
            if (TextUtils.isEmpty(DKApplication.PRODUCT_ID)) {
                finish();
            } else {
                switch (getCabinetType()) {
                    //平开门
                    case 4:
                        ARouter.getInstance().build("/step/HingedDoorAffirmSetParamsActivity")
                                .withInt("demand_type", 8).withBoolean("is_publish", false).navigation();
                        break;
                    case 8:
                        ARouter.getInstance().build("/step/ChoiceTypeOfHoleActivity")
                                .withInt("demand_type", 16).withBoolean("is_publish", false).navigation();
                        break;
                    case 32:
                        ARouter.getInstance().build("/step/XGGSetParamsActivity")
                                .withInt("demand_type", 256).withBoolean("is_publish", false).navigation();
                        break;
                    case 512:
                        ARouter.getInstance().build("/custom/HungCupBoardActivity").withString("hung_cup_type", "hungCupboard").withString("user_token", DKApplication.getToken()).navigation();
                        break;
                    case 1024:
                    case 2048:
                        ARouter.getInstance().build("/custom/CloakRoomActivity").withString("cloak_room_type", "cloakroom").withString("user_token", DKApplication.getToken()).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/step/ChoiceTypeOfHoleActivity")
                                .withInt("demand_type", 2).withBoolean("is_publish", false).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/step/OutWallSetCabinetParamsActivity")
                                .withInt("demand_type", 4).withBoolean("is_publish", false).navigation();
                        break;
                    default:
                        break;
                }
                finish();
            }

        }
    }

    /*带物件的图片*/
    protected void saveBitmapWithGoods() {

        onNavigationMangerCallBack.closeAll();
        if (llHidedoorCancelboard != null)
            llHidedoorCancelboard.setVisibility(View.GONE);
        setDoorVisible(View.INVISIBLE);
        handler.postDelayed(() -> {
            Bitmap captureBitmap = getCaptureBitmap();
            onNavigationMangerCallBack.openAll();
            if (captureBitmap == null) {
                return;
            }
            mIPresenter.saveBitmapGoodsLocal(captureBitmap, "goods_" + customModel.hashCode() + ".png");
        }, 500);
    }

    /*带尺寸的图片*/
    protected void saveBitmapSize() {
        onNavigationMangerCallBack.closeAll();
        if (llHidedoorCancelboard != null)
            llHidedoorCancelboard.setVisibility(View.GONE);
        setDoorVisible(View.INVISIBLE);
        showSize(true);
        AddGoodPrepareImpl.getInstance().setVisibility(View.GONE);
        handler.postDelayed(() -> {
            Bitmap captureBitmap = getCaptureBitmap();
            if (captureBitmap == null) {
                return;
            }
            onNavigationMangerCallBack.openAll();
            mIPresenter.saveBitmapSizeLocal(captureBitmap, "size_" + customModel.hashCode() + ".png");
            handler.postDelayed(() -> {
                stopVirtual();
                closeSize();
                if (llHidedoorCancelboard != null)
                    llHidedoorCancelboard.setVisibility(View.VISIBLE);
                setDoorVisible(View.VISIBLE);
                AddGoodPrepareImpl.getInstance().setVisibility(View.VISIBLE);

            }, 1000);
        }, 500);

    }

    /**
     * Unlike customLayoutDraw, this resets only cells that are direct children of the board
     * container. It calls the vernier through StaticInstance, which must still be set; onDestroy
     * nulls it.
     */
    protected void closeSize() {
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View child = mLlContainer.getChildAt(i);
            if (child instanceof CustomLayout) {
                ((CustomLayout) child).setDrawAllSize(false);
                child.invalidate();
            }
        }
        mRlCave.setDrawAll(false);
        mRlCave.invalidate();
        StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
    }

    /**
     * The full local URI is built from the cache files directory, the capture folder and the key.
     * An upload request continues the chain; the non-upload case, used by the initial capture in
     * initData, only refreshes the user's case list.
     */
    @Override
    public void saveBitmapLocalSuccess(String imgKey, boolean isUpload) {
        bitmapLocalPath = imgKey;
        customModel.setLocalPicUri(SDCacheDir.getInstance(this).filesDir + SDCacheDirCompat.CAPTURE + File.separator + imgKey);
        if (isUpload) {
            mIPresenter.uploadQiniu(imgKey);
        } else {
            bottomNavigationFragment.updateMyCase();
        }
    }

    /**
     * Goods capture saved: upload it next, and continue in uploadQiniuGoodsSuccess.
     */
    @Override
    public void saveBitmapGoodsLocalSuccess(String imgKey) {
        bitmapGoodsLocalPath = imgKey;
        mIPresenter.uploadBitmapGoodsQiniu(imgKey);
    }

    /**
     * The uploaded goods image becomes the scheme's internal picture, and then the size capture
     * starts.
     */
    @Override
    public void uploadQiniuGoodsSuccess(String imgKey) {
        customModel.setScheme_internal_pic(imgKey);
        saveBitmapSize();
    }

    /**
     * The size image becomes the install picture; operateScheme then stores or updates the scheme.
     */
    @Override
    public void uploadQiniuSizeSuccess(String imgKey) {
        customModel.setScheme_install_pic(imgKey);
        operateScheme();
    }

    /**
     * Size capture saved: record its file name and upload it.
     */
    @Override
    public void saveBitmapSizeLocalSuccess(String imgKey) {
        bitmapSizeLocalPath = imgKey;
        mIPresenter.uploadBitmapSizeQiniu(imgKey);
    }

    /**
     * After an update the server returns no new id, so the existing scheme_id is passed on.
     */
    @Override
    public void updateSchemeSuccess() {
        storeSchemeSuccess(scheme_id);
    }

    //上传图片
    @Override
    public void uploadQiniuSuccess(String imgKey) {
        mImgKey = imgKey;
        customModel.setScheme_pic(imgKey);
        if (llHidedoorCancelboard != null)
            llHidedoorCancelboard.setVisibility(View.VISIBLE);
        if (AddGoodPrepareImpl.getInstance().isAddGoods()) {
            AddGoodPrepareImpl.getInstance().setVisibility(View.VISIBLE);
            saveBitmapWithGoods();
        } else {
            saveBitmapSize();
            routerActivity();
        }
    }

    /**
     * After the base class handles the scheme, the size lines are switched off.
     */
    @Override
    protected void operateScheme() {
        super.operateScheme();
        showSize(false);
    }

    /**
     * The colour fields are copied onto the model and the handle and border colours are assigned
     * to the two door managers before the three dispatches run. When a door colour was picked
     * earlier, a DoorColorBean mirroring the cabinet colour is also passed to onSetDoorColor. The
     * progress dialog closes after a fixed 1000 ms.
     */
    @Override
    public void onCabinetColor(PopBean mParams, boolean isLoud) {
        showProgressDialog();
        CabinetColorBean mCabinetColorBean = (CabinetColorBean) mParams.getDkExtras();

        customModel.setScheme_color_no(mCabinetColorBean.getColor_no());
        customModel.setScheme_color_name(mCabinetColorBean.getColor_name());
        customModel.setColor_level(mCabinetColorBean.getColor_level());
        customModel.setMaterial_color(mCabinetColorBean.getMaterial_color());
        customModel.setDoor_border_color(mCabinetColorBean.getBorder_color());
        OnColorChangeManagerImpl.getInstance().handleColor = mCabinetColorBean.getHandle_color();
        OnColorChangeManagerImpl.getInstance().borderColor = mCabinetColorBean.getBorder_color();
        OnOpenStandardDoorChange.getInstance().handleColor = mCabinetColorBean.getHandle_color();
        OnOpenStandardDoorChange.getInstance().borderColor = mCabinetColorBean.getBorder_color();
        OnOpenStandardDoorChange.getInstance().dispathcColorChange(mParams);
        OnColorChangeManagerImpl.getInstance().dispathcColorChange(mParams);
        OnDGColorChangeManagerImpl.getInstance().dispathcColorChange(mParams);

        if (doorColor) {
            PopBean<DoorColorBean> popBean = new PopBean<DoorColorBean>();
            popBean.setColor_no(mParams.getColor_no());
            popBean.setProduct_no(mParams.getColor_no());
            DoorColorBean doorColorBean = new DoorColorBean();
            doorColorBean.setColor_id(mCabinetColorBean.getColor_id());
            doorColorBean.setDoor_alloy_color(mCabinetColorBean.getDoor_alloy_color());
            doorColorBean.setAlloy_color(mCabinetColorBean.getAlloy_color());
            doorColorBean.setBorder_color(mCabinetColorBean.getBorder_color());
            doorColorBean.setDoor_border_color(mCabinetColorBean.getDoor_border_color());
            doorColorBean.setColor_no(mCabinetColorBean.getColor_no());
            doorColorBean.setColor_level(mCabinetColorBean.getColor_level());
            doorColorBean.setImg_src_row_light(mCabinetColorBean.getImg_src_row_light());
            doorColorBean.setImg_src_row_dark(mCabinetColorBean.getImg_src_row_dark());
            popBean.setDkExtras(doorColorBean);

            onSetDoorColor(doorColorBean);
        }
        r = () -> {
            hideProgressDialog();
        };
        handler.postDelayed(r, 1000);
    }

    /**
     * Clearing the hide-door tag makes onOpenMoveCabinet and onCloseLine treat the door as
     * visible; the progress dialog is shown for a fixed 1000 ms.
     */
    @Override
    public void onDoorColor(PopBean mParams) {

        mBottomEditFragment.mIvHidedoor.setTag(null);
        doorColor = true;
        showProgressDialog();
        onDoorColor2(mParams);
        r = () -> {
            hideProgressDialog();
        };
        handler.postDelayed(r, 1000);
    }

    /**
     * Makes the door visible, and when the model started with doors, resets both hide-door buttons
     * and shows the top show-door button.
     */
    @Override
    public void onDoorColor2(PopBean mParams) {
        setDoorVisible(View.VISIBLE);
        if (countDoorInit > 0) {
            mBottomEditFragment.setNextHideDoorButtonState(false);
            baseTopNavigationFragment.setNextHideDoorButtonState(false);
            baseTopNavigationFragment.ivShowDoor.setVisibility(View.VISIBLE);
            Logger.e("onDoorColor2--直接换色----");
        }
    }

    /**
     * Runs only after a fresh door colour change, and only once per activity. The last door must
     * sit at the right edge: with a container width of 1000, a door width of 200 and a left of
     * 800, the offset is 0, which is within getScreenPx(30). The door then slides left by its left
     * minus getScreenPx(443) over 1200 ms.
     */
    @Override
    public void onHideDoorColorFragment() {
        if (mLlDoor == null || hasShowDoorAnimation) return;
        if (mLlDoor.getChildCount() > 0 && doorColor) {
            doorColor = false;
            View view = mLlDoor.getChildAt(mLlDoor.getChildCount() - 1);
            if (Math.abs(view.getLeft() - (mLlDoor.getMeasuredWidth() - view.getMeasuredWidth())) < CustomRoomUtil.getScreenPx(30)) {
                hasShowDoorAnimation = true;
                int width = view.getLeft() - CustomRoomUtil.getScreenPx(443);
                /*位移量*/
                Animation translateAnimation = new TranslateAnimation(0, -width, 0, 0);
                translateAnimation.setDuration(1200);
                translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A TranslateAnimation moves only the drawing, not the layout, so clearing
                        // it returns the door to its laid-out position.
                        view.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(translateAnimation);
            }

        }

    }

    /**
     * Built once from the model's current sizes and types and then cached, so later changes to the
     * model are not reflected.
     */
    @Override
    public RecommendWorkPost onGetRecomendWorkPost() {
        if (recommendWorkPost == null) {
            recommendWorkPost = new RecommendWorkPost(customModel.getScheme_type(), customModel.getUser_width(), customModel.getUser_height(), customModel.getScheme_hole_sl_height(), customModel.getScheme_hole_height(), customModel.getScheme_s_type(), customModel.getScheme_b_type());
        }
        return recommendWorkPost;
    }

    /**
     * The popup and its zoom centre are created on the first call, using the content area's
     * position and size at that moment, and both are reused on later calls. Zooming and cancelling
     * both zoom to CustomRoomUtil.rate around that centre. Each show switches the right navigation
     * to the door style menu and sets the dismiss listener that switches it back to components.
     */
    @Override
    public void onScale(View clickView) {
        if (zoomPopupWindow == null) {
            zoomPopupWindow = new ZoomPopupWindow(this);
            float viewPointX = mRlContent.getX() + mRlContent.getMeasuredWidth() / 2;
            float viewPointY = mRlContent.getY() + mRlContent.getMeasuredHeight() / 2;
            zoomPopupWindow.setActionListener(new OnZoomActionListenerAdapter() {
                @Override
                public void action(float voiceValue) {
                    zoomView.zoomToCenter(CustomRoomUtil.rate,viewPointX,viewPointY);
                }

                @Override
                public void cancel() {
                    CustomRoomUtil.showZoomPop = false;
                    if (llHidedoorCancelboard != null)
                        llHidedoorCancelboard.setVisibility(View.VISIBLE);
                    onNavigationMangerCallBack.openAll();
                    zoomView.zoomToCenter(CustomRoomUtil.rate,viewPointX,viewPointY);
                }

                @Override
                public boolean canZoom(Map<String, Object> valueMap) {
                    return true;
                }
            });
        }

        zoomPopupWindow.showAtLocation(clickView.getRootView(), Gravity.BOTTOM, 0, 10);
        if (baseRightNavigationFragment != null)
            baseRightNavigationFragment.onNavMenuClick(baseRightNavigationFragment.navMenuDoorStyle);
        zoomPopupWindow.setOnDismissListener(() -> baseRightNavigationFragment.onNavMenuClick(baseRightNavigationFragment.navMenuComponents));
        if (llHidedoorCancelboard != null)
            llHidedoorCancelboard.setVisibility(View.GONE);
        CustomRoomUtil.showZoomPop = true;
    }

    /**
     * The view must implement IBehavior, since it is cast without a check. It is stored for
     * getClickView and for drawVernier's BZGood test, then either the edit module or its size
     * display opens, and the door is hidden.
     */
    @Override
    public void click2delete(View view, boolean isShowSize) {
        clickView = view;
        ((IBehavior) clickView).setDraw(true);

        if (!isShowSize) {
            mBottomEditFragment.openEditModule(clickView);
        } else {
            /*显示所点部件的尺寸*/
            mBottomEditFragment.showSizeClickView(clickView);
        }
        setDoorVisible(View.GONE);
    }

    @Override
    public View getClickView() {
        return clickView;
    }

    /**
     * Requests the colour pictures for the model's colour number; the result comes back through
     * the presenter.
     */
    protected void initCabinetColor() {
        mIPresenter.getColorPicsByColorNo(customModel.getScheme_color_no());
    }


    /**
     * Skipped while the selected view is a BZGood. The content area draws the size lines only if
     * it implements IDrawLine.
     */
    @Override
    public void drawVernier(E_Draw_Bean eDrawBean) {
        if (getClickView() instanceof BZGood) {
            return;
        }
        if (mRlContent instanceof IDrawLine) {
            ((IDrawLine) mRlContent).initDrawSizeBean(eDrawBean);
            mRlContent.invalidate();
        }
    }


    /**
     * selectType -1 starts a new case from initSchemeBean and -2 opens case selection; both are
     * handled only when data is null. 1 replaces the list with data and 0 switches to data.
     * Creating a sixth case is refused: size 5 with -1 shows a toast. In every branch the current
     * screen is written to a PNG on an io thread first, and its path is stored on the current
     * model.
     */
    @Override
    public void onSelectDataMode(SchemesBean data, int selectType) {
        if (getDataModelList().size() > 4 && selectType == -1) {
            DkToastUtil.toToast("最多只能新建5个案例");
            return;
        }
        if (data == null) {
            showProgressDialog();
            Bitmap bitmap = getCaptureBitmap();
            Observable.just("yd_" + DKApplication.getUserId_2() + "_" + customModel.hashCode() + System.currentTimeMillis() + ".png")//输入类型
                    .map(new Func1<String, String>() {//目标类型
                        @Override
                        public String call(String fileName) {
                            if (bitmap != null) {
                                File file = new File(SDCacheDirCompat.getInstance().getRootCacheFile() + File.separator + SDCacheDirCompat.CAPTURE + File.separator + fileName);
                                try {

                                    // Missing parent folders and the file are created before
                                    // writing; the stream is closed in finally even if compress
                                    // fails, and the absolute path is returned only after a
                                    // successful write.
                                    if (!file.exists()) {
                                        file.getParentFile().mkdirs();
                                        file.createNewFile();
                                    }
                                    // 生成图片
                                    FileOutputStream fos = new FileOutputStream(file);
                                    try {
                                        bitmap.compress(Bitmap.CompressFormat.PNG,
                                                100, fos);
                                        fos.flush();
                                    } finally {
                                        fos.close();
                                    }
                                    return file.getAbsolutePath();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            return null;
                        }
                    }).subscribeOn(Schedulers.io())//事件产生的线程
                    .observeOn(AndroidSchedulers.mainThread())//事件消费的线程
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            DkToastUtil.toToast("图片保存失败");
                            e.printStackTrace();
                            hideProgressDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            hideProgressDialog();
                            customModel.setLocalPicUri(s);
                            int indexOf = getDataModelList().indexOf(customModel);
                            getDataModelList().set(indexOf, customModel);
                            // The new case is a copy of the state from the last initParams, placed
                            // at index 0; the scene is rebuilt and captured again so that its
                            // thumbnail exists.
                            if (selectType == -1) {
                                //重新创建案例,进行调换.
                                resetEnviroment();
                                customModel = initSchemeBean;
                                getDataModelList().add(0, customModel);
                                mLeftNavigationFragment.setPersonalNum(getDataModelList().size());
                                initEnvironmentConfig();
                                saveBitmap(false, true);

                            } else if (selectType == -2) {//直接去选择案例界面
                                Logger.e("create 2");
                                // The copy sent to case selection keeps the scheme settings but
                                // has every product and goods list set to null.
                                SchemesBean bestCopyModel = new Gson().fromJson(new Gson().toJson(getDataModel()), SchemesBean.class);
                                bestCopyModel.setScheme_schemes(null);
                                bestCopyModel.setScheme_g_products(null);
                                bestCopyModel.setScheme_wcb_products(null);
                                bestCopyModel.setScheme_ncb_products(null);
                                bestCopyModel.setScheme_dt_products(null);
                                bestCopyModel.setScheme_dg_products(null);
                                bestCopyModel.setScheme_outside_goods(null);
                                ARouter.getInstance().build("/custom/SelectCaseActivity").withParcelable("key_scheme_bean", bestCopyModel).withString("custom_path",CustomRoomUtil.getPath(getCabinetType())).navigation();
                            }

                        }
                    });

        } else {
            showProgressDialog();
            Bitmap bitmap = getCaptureBitmap();
            Observable.just("yd_" + DKApplication.getUserId_2() + "_" + customModel.hashCode() + System.currentTimeMillis() + ".png")//输入类型
                    .map(new Func1<String, String>() {//目标类型
                        @Override
                        public String call(String fileName) {
                            if (bitmap != null) {
                                File file = new File(SDCacheDirCompat.getInstance().getRootCacheFile() + File.separator + SDCacheDirCompat.CAPTURE + File.separator + fileName);
                                try {
                                    if (!file.exists()) {
                                        file.getParentFile().mkdirs();
                                        file.createNewFile();
                                    }
                                    // 生成图片
                                    FileOutputStream fos = new FileOutputStream(file);
                                    try {
                                        bitmap.compress(Bitmap.CompressFormat.PNG,
                                                100, fos);
                                        fos.flush();
                                    } finally {
                                        fos.close();
                                    }
                                    return file.getAbsolutePath();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            return null;
                        }
                    }).subscribeOn(Schedulers.io())//事件产生的线程
                    .observeOn(AndroidSchedulers.mainThread())//事件消费的线程
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            DkToastUtil.toToast("图片保存失败");
                            hideProgressDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            hideProgressDialog();
                            customModel.setLocalPicUri(s);
                            int indexOf = getDataModelList().indexOf(customModel);
                            getDataModelList().set(indexOf, customModel);
                            // For type 1 the chosen case becomes the only entry in the list after
                            // the same two mid-board passes as initData; for type 0 it replaces
                            // the current case while the list stays as it is.
                            customModel = data;
                            if (selectType == 1) {
                                customModel = CommonPresenter.recreateZLB(customModel, "自定义衣柜中立板");
                                customModel = CommonPresenter.recreateZLB(customModel, "标准衣柜中立板");
                                getDataModelList().clear();
                                getDataModelList().add(0, customModel);
                                mLeftNavigationFragment.setPersonalNum(getDataModelList().size());
                                resetEnviroment();
                            } else if (selectType == 0) {
                                resetEnviroment();
                            }
                            initEnvironmentConfig();
                        }
                    });
        }
    }


    /**
     * Clears the same static managers and caches as onDestroy, except the request manager, the
     * goods helper and the static listener holders. It removes all board and door views, resets
     * the wall button and restores the default wall and floor images so the next
     * initEnvironmentConfig starts from an empty scene.
     */
    protected void resetEnviroment() {
        /*场景部分*/
        OnColorChangeManagerImpl.destory();
        OnDGColorChangeManagerImpl.destory();
        OnOpenStandardDoorChange.destory();
        OnDoorColorChangeManagerImpl.destory();

        CustomLayoutParent.drawViewBeans.clear();
        CustomRoomUtil.showZoomPop = false;
        OnRequestManagerImpl.destory();
        /*view绘制*/
        mLlContainer.removeAllViews();
        if (mLlDoor != null) {
            mLlDoor.removeAllViews();
        }
        baseTopNavigationFragment.resetWallBtn();
        mIvBackWall.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.custom_ic_wall));
        mIvFloor.setImageResource(R.mipmap.custom_ic_floor);
        Runtime.getRuntime().gc();

    }

    /**
     * Opens menu 2 on the proposal tag.
     */
    @Override
    public void onPersonal() {
        onNavigationMangerCallBack.openNavigationMenu(2, OnNavigationCall.TAG_PROPOSAL, null);
    }

    public void onShowDoor(boolean isVisible) {
        setDoorVisible(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * After returning to the screen, a door colour that has been picked brings back the top
     * show-door button if it was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomEditFragment != null) {
            if (mBottomEditFragment.mIvHidedoor != null) {
                if (mBottomEditFragment.mIvHidedoor.getVisibility() == View.GONE) {
                    if (doorColor) {
                    }
                }
            }
            if (baseTopNavigationFragment.ivShowDoor != null) {
                if (baseTopNavigationFragment.ivShowDoor.getVisibility() == View.GONE) {
                    if (doorColor) {
                        baseTopNavigationFragment.ivShowDoor.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Locks the request manager while size lines are shown; onCloseLine unlocks it.
     */
    @Override
    public void onShowSize() {
        BZRequestManager.getInstance().setLock(true);
        mBottomEditFragment.openSizeLine();
        showSize(true);
        setDoorVisible(View.GONE);
        AddGoodPrepareImpl.getInstance().setVisibility(View.GONE);
    }

    /**
     * Restores the door from the hide-door tag: true gives GONE, false gives VISIBLE, and a null
     * tag leaves the door unchanged.
     */
    public void onCloseLine() {
        BZRequestManager.getInstance().setLock(false);
        showSize(false);
        Object isVisible = mBottomEditFragment.mIvHidedoor.getTag();
        if (isVisible != null) {
            setDoorVisible(!(boolean) (mBottomEditFragment.mIvHidedoor.getTag()) ? View.VISIBLE : View.GONE);
        }
        AddGoodPrepareImpl.getInstance().setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without a door container, and sets the visibility only when it differs from the
     * current value.
     */
    public void setDoorVisible(int visible) {
        if (mLlDoor != null)
            if (mLlDoor.getVisibility() != visible)
                mLlDoor.setVisibility(visible);
    }

    /**
     * Saved schemes are appended after the current case at index 0.
     */
    @Override
    public void onMySchemes(MySchemesCase mySchemeBeans) {
        mDataModelList.addAll(mySchemeBeans.getList());
    }

    /**
     * Adds goods in one step into the board container based on the current model.
     */
    @Override
    public void addGoods() {
        AddGoodPrepareImpl.getInstance().addGoodsOneKey(mLlContainer, customModel, true);
    }

    /**
     * Receives the catalogue requested in initData with the "YG" key and binds it to the goods
     * helper under the same key.
     */
    @Override
    public void onAllItems(ColorList<ItemClassifys> listDatas) {
        AddGoodPrepareImpl.getInstance().bindAllItem(listDatas, "YG");
    }

    @Override
    public void clearGoods() {
        AddGoodPrepareImpl.getInstance().removeAllView();
    }

    @Override
    public void finishReturn() {
        finish();
    }

    /**
     * Empty here; subclasses of this abstract activity override the hooks that follow as needed.
     */
    public void onEditBoard(int action, CustomLayoutParent childAt) {

    }

    public void onCloseEditdoor() {

    }

    public void onCloseEditMoudule() {

    }

    public void onCancelBoard() {

    }

    public void onCloseCancelBoard() {

    }

    @Override
    public void onLeftWall(boolean isLeftWall) {

    }

    @Override
    public void onRightWall(boolean isRightWall) {

    }

    @Override
    public void onSmartDrop(int action, CustomLayout customLayout) {

    }

    public void onAffirmDoorDirection(int action) {

    }

    @Override
    public void onSetDoorColor(PopBean o) {

    }

    /**
     * Called when a vertical board is released, through the listener set in initViews.
     */
    @Override
    public void onSmartMatching() {

    }

    @Override
    public void cancelBoardControl(boolean isCancel) {

    }

    /**
     * Called after a completed save when the cabinet type is 2048.
     */
    public void saveComplete(String scheme_id) {

    }

    /**
     * Called by initEnvironmentConfig after initParams and before setCabinet.
     */
    @Override
    public abstract void setCustomArea();

    /**
     * Returns null here rather than an empty list.
     */
    @Override
    public List<? extends View> getGbViewList() {
        return null;
    }
}
