/*
 * Runs the editing screen for a composite cabinet scheme held in the inherited customModel.
 * initParams copies the scheme's size and its product lists (wcb, ncb, gb, schemes, outside goods,
 * walls) into fields, initMenu wires the request, goods, component and navigation managers to the
 * bottom edit fragment, initEnvironment sizes the container and walls after the first layout pass,
 * and initCabinet turns the model lists into views. The delayed layout runnable uses
 * mBottomEditFragment and mOnOutsideGoodsManager, which initMenu sets. Color callbacks change the
 * same model lists in place and write them back to customModel, and capture, upload and save then
 * work from that model.
 */
package cn.tellazo.customroom.ui.custom_room.book_cabinet;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.ZHDragViewListen;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnComponentManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.writing_table.BottomEditFragment;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnInCabinetGoodsManagerImpl;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnOutsideGoodsManagerImpl;
import cn.tellazo.customroom.widget.DragAdjustHeightViewShadow;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkotto.event.E_PayForVip;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers the activity under this path so ARouter can open it by route string.
 */
@Route(path = "/custom/ZHGActivity")
public class ZHGActivity extends ZHCustomRoomActivity<Presenter> implements BottomEditContract.OnBaseEditActionListener, CommonContract.View {
    /**
     * Parent of the cabinet container; initEnvironment recomputes its left margin to center the
     * cabinet horizontally.
     */
    @BindView(com.symemex.design.R.id.ll_container_parent)
    RelativeLayout mLlContainerParent;

    /**
     * Holds the wcb, ncb and scheme views; its width and height are set from mSWidth and mSHeight
     * through getScreenPx.
     */
    @BindView(R.id.ll_container)
    CustomLayoutF mLlContainer;

    /**
     * Receives the gb views, and is passed to the bottom fragment's move and up/down modes
     * together with the door layout.
     */
    @BindView(R.id.gbContainer)
    AutoFrameLayout mGbContainer;

    /**
     * Created and filled only inside the delayed layout runnable, so it stays null until that
     * runnable has run.
     */
    protected ArrayList<? super ImageView> mOutViews;

    @BindView(R.id.iv_floor)
    ImageView mIvFloor;

    @BindView(com.symemex.design.R.id.iv_wall_top)
    ImageView mIvWallTop;

    @BindView(com.symemex.design.R.id.iv_backwall)
    ImageView mIvBackWall;

    /**
     * Root content view: it carries the one-shot layout listener, bounds outside goods dragging,
     * and is the source of the screenshot.
     */
    @BindView(R.id.rl_content)
    ZHDragViewListen mRlContent;

    private BottomEditFragment mBottomEditFragment;
    /**
     * These lists are declared with a lower-bounded wildcard so the loaders can add ImageViews;
     * the getters below cast them to List<? extends View>.
     */
    ArrayList<? super ImageView> mWcbViews;
    ArrayList<? super ImageView> mNcbViews;
    ArrayList<? super ImageView> mGbViews;

    /**
     * Model lists are the same references read from customModel; color changes mutate them and
     * then pass them back through the setters.
     */
    List<WallBean> mWallBeansModel;
    List<SchemeProductsBean> mWcbModel;
    List<SchemeProductsBean> mNcbModel;
    List<SchemeProductsBean> mGbModel;
    List<SchemeSchemesBean> mSchemesModel;
    List<GoodsBean> mOutsideGoodsModel;
    /**
     * Scheme width and height as read from customModel; both are converted with
     * CustomRoomUtil.getScreenPx when sizing views.
     */
    public int mSWidth;
    public int mSHeight;
    /**
     * Height of the tallest gb product, or 0 when the gb list is null or empty.
     */
    public int mGbHeight;

    /**
     * Public list handed out by getDataModelList; each onMySchemes response is appended after
     * earlier entries.
     */
    public List<Object> SCHEMES_BEANS = new ArrayList<>();

    private String originSchemeColor = "";

    /**
     * Window flags are added before the content view is set, so the fullscreen mode applies to the
     * first layout.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setGoogleNotch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Returns the live list itself, so callers see later onMySchemes additions.
     */
    @Override
    public List<Object> getDataModelList() {
        return SCHEMES_BEANS;
    }

    /**
     * Appends rather than replaces, so paged responses accumulate in arrival order.
     */
    @Override
    public void onMySchemes(MySchemesCase data) {
        SCHEMES_BEANS.addAll(data.getList());
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    protected void initParams() {
        // Sets the inherited isZHG flag so the base activity can branch on this screen type.
        this.isZHG = true;
        this.scheme_type = customModel.getScheme_b_type();
        this.originSchemeColor = customModel.getScheme_color_no();
        mSWidth = customModel.getScheme_width();
        mSHeight = customModel.getScheme_height();
        // The limit is static and therefore shared by every DragAdjustHeightViewShadow; 130 is
        // subtracted before conversion, so a scheme height of 2400 gives getPx2(2270).
        DragAdjustHeightViewShadow.maxHeight = CustomRoomUtil.getPx2(mSHeight - 130);
        mWcbModel = customModel.getScheme_wcb_products();
        mNcbModel = customModel.getScheme_ncb_products();
        mGbModel = customModel.getScheme_g_products();
        mSchemesModel = customModel.getScheme_schemes();
        mOutsideGoodsModel = customModel.getScheme_outside_goods();
        //墙面饰板数据
        mWallBeansModel = customModel.getScheme_walls();

        // Picks the gb product with the largest s_height_mm; heights 300 and 450 give mGbHeight
        // 450.
        if (mGbModel != null && !mGbModel.isEmpty()) {
            // maxBy returns a general type, hence the cast back to SchemeProductsBean.
            SchemeProductsBean productsBean = (SchemeProductsBean) CustomRoomViewUtils2.maxBy(mGbModel, BaseProperty::getS_height_mm);
            mGbHeight = productsBean.getS_height_mm();
        }

        // Requests page 1 with page size 10 for the "ZH-CWSN" key; the response arrives through
        // onMySchemes.
        mIPresenter.getMySchemes("ZH-CWSN", 1, 10);
    }

    @Override
    protected void initMenu() {
        // The request manager is a singleton, so setting its cabinet type to "zh" changes state
        // seen by every user of that instance.
        mOnRequestManager = OnRequestManagerImpl.getInstance();
        OnRequestManagerImpl.getInstance().setCabinetType("zh");
        // The in-cabinet goods manager is also a shared singleton, bound here to this screen's
        // container under the "CWSN" key.
        mOnInnerGoodsManager = OnInCabinetGoodsManagerImpl.getInstans();
        mOnInnerGoodsManager.bind(mLlContainer, mOnRequestManager, "CWSN");

        // The activity is passed in seven listener roles, and the same "ZH-CWSN" key and request
        // manager are used as above.
        mOnNavigationMangerCallBack = new OnNavigationMangerCallBackImpl(getSupportFragmentManager(), this, this, this, this
                , this, this, this, "ZH-CWSN", mOnRequestManager);

        // 获取BottomEdit
        mBottomEditFragment = (BottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);
        // The rest of the wiring and the layout runnable call this fragment, so a layout without
        // it fails here with a clear message instead of later.
        if (mBottomEditFragment == null) {
            throw new NullPointerException("BottomEditFragment : mBottomEditFragment can not be null.");
        }
        // 单个组件编辑
        mOnComponentManager = new OnComponentManagerImpl(mLlContainer);
        // 绑定 OnComponentManagerImpl , OnRequestManager ，OnInnerGoodsManagerImpl到 mLlContainer
        mLlContainer.relateMangers(mOnComponentManager, this.mOnRequestManager, this.mOnInnerGoodsManager);

        // 外部商品
        mOnOutsideGoodsManager = new OnOutsideGoodsManagerImpl(mRlContent, this);
        // The content view gets both the component and outside goods managers, so drags outside
        // the cabinet reach the outside manager.
        mRlContent.relateOutsideManager(mOnComponentManager, mOnOutsideGoodsManager);

        // 绑定菜单到EditFragment
        mBottomEditFragment.bindOnNavigationMangerCallBack(mOnNavigationMangerCallBack, this)
                .setActonListener(this);
        // 绑定外部商品，内部商品
        mBottomEditFragment.bindGoodsManager(mOnOutsideGoodsManager, mOnInnerGoodsManager);
        // 组件编辑面板绑定
        mLlContainer.bindListeners(back -> {
            // 打开组件编辑
            mBottomEditFragment.openEditComponentModule(true, back);
            // Each time the component editor opens, every navigation menu is closed.
            mOnNavigationMangerCallBack.closeAll();
        });


        // Two callbacks are registered: one opens the door editor and one opens the door handle
        // editor, and both close the navigation menus.
        mDoorLayout.creteManagers(mLlContainer,mOnRequestManager, back -> {
            mBottomEditFragment.openDoorEditModule(back);
            mOnNavigationMangerCallBack.closeAll();
            }, listener-> {
            mBottomEditFragment.openDoorHandleEditModule(listener);
            mOnNavigationMangerCallBack.closeAll();
        });
    }


    @Override
    protected void initEnvironment() {
        // Empties the shared singleton's goods array before this screen's goods are loaded.
        OnInCabinetGoodsManagerImpl.getInstans().resetGoodsArray();
        // 布局完成后调整墙顶高度，并计算外部商品的移动范围
        Runnable runnable = () -> {
            // Runs 300 ms after the first layout pass, posted at the end of the listener below, so
            // measured sizes reflect the layout params set there.
            int topWallRadio = mIvWallTop.getHeight();

            ViewGroup.MarginLayoutParams entity = (ViewGroup.MarginLayoutParams) mIvWallLeftTop.getLayoutParams();
            // Side top walls become 1.5 times the top wall height and are shifted up by half of
            // it; a height of 80 gives height 120 and topMargin -40, so their lower edge ends
            // where the top wall's height ends.
            entity.height = topWallRadio * 3 / 2;
            entity.topMargin = -topWallRadio / 2;
            mIvWallLeftTop.setLayoutParams(entity);

            entity = (ViewGroup.MarginLayoutParams) mIvWallRightTop.getLayoutParams();
            entity.height = topWallRadio * 3 / 2;
            entity.topMargin = -topWallRadio / 2;
            mIvWallRightTop.setLayoutParams(entity);

            int[] map = new int[2];
            mLlContainer.getLocationInWindow(map);
            // Gives the bottom fragment the container's window x, its width, and the floor top
            // minus the container height as the vertical reference.
            mBottomEditFragment.setMoveBoardOffSet(map[0], mLlContainer.getWidth(), mIvFloor.getTop() - mLlContainer.getHeight());
            // 初始化外部移动的范围
            ViewGroup.LayoutParams params = mIvBackWall.getLayoutParams();
            int[] outsideMap = new int[2];
            mLlContainer.getLocationInWindow(outsideMap);
            // Outside goods are bounded by the container rectangle in window coordinates, plus a
            // vertical band from the back wall's bottom minus its param height to its bottom.
            mOnOutsideGoodsManager.computeArea(outsideMap[0], outsideMap[1],
                    outsideMap[0] + mLlContainer.getWidth(), outsideMap[1] + mLlContainer.getHeight(),
                    mIvBackWall.getBottom() - params.height, mIvBackWall.getBottom());

            // Outside goods are placed relative to the container's bottom-left corner in window
            // coordinates.
            mOutsideGoodsOrigin = new Point(outsideMap[0], outsideMap[1] + mLlContainer.getHeight());
            // 加载外部商品
            mOutViews = new ArrayList<>();
            CustomRoomViewUtils2.loadOutsideGoodsViews(mRlContent, (ArrayList<ImageView>) mOutViews, mOutsideGoodsModel, mOutsideGoodsOrigin);
        };

        // This listener removes itself after its first call, so the sizing below runs once per
        // screen.
        mRlContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 背墙的高度, 不小于2650
                ViewGroup.LayoutParams params = mIvBackWall.getLayoutParams();
                // The back wall height is never below 2650 before conversion: 2200 becomes 2650,
                // and 2800 stays 2800.
                params.height = CustomRoomUtil.getScreenPx(Math.max(mSHeight, 2650));
                mIvBackWall.setLayoutParams(params);
                // 柜子容器的宽高
                ViewGroup.MarginLayoutParams entry = (ViewGroup.MarginLayoutParams) mLlContainer.getLayoutParams();
                entry.width = CustomRoomUtil.getScreenPx(mSWidth);
                entry.height = CustomRoomUtil.getScreenPx(mSHeight);
                mLlContainer.setLayoutParams(entry);
                // 需要将组件父容器向左偏移
                ViewGroup.MarginLayoutParams entryP = (ViewGroup.MarginLayoutParams) mLlContainerParent.getLayoutParams();
                // Centers the cabinet in the screen width minus 32dp; with a 1920 px screen, a
                // 1200 px cabinet and 32dp = 64 px, leftMargin = (1920 - 1200 - 64) >> 1 = 328.
                // The shift floors a negative result toward negative infinity.
                entryP.leftMargin = (QMUIDisplayHelper.getScreenWidth(mContext) - CustomRoomUtil.getScreenPx(mSWidth)
                        - QMUIDisplayHelper.dpToPx(32)) >> 1;
                mLlContainerParent.setLayoutParams(entryP);
                // 左墙面板负偏移一定距离
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) mWallLeft.getLayoutParams();
                // The left wall panel's right margin cancels the parent's left margin.
                params2.rightMargin = -entryP.leftMargin;
                mWallLeft.setLayoutParams(params2);

                // The screen starts in board-move mode, which is why isBoardMove starts as true.
                onBoardMove();
                // Drag limits for the content view start at the parent's left edge and span the
                // container's width.
                mRlContent.setCabinetLeft(mLlContainerParent.getLeft());
                mRlContent.setCabinetRight(mLlContainerParent.getLeft() + mLlContainer.getWidth());
                // A wall whose is_show is 0 is hidden; if no bean exists for that side, its
                // visibility is left unchanged.
                WallBean wa = CustomRoomViewUtils2.getWallBeans("left", mWallBeansModel);
                if (wa != null) mWallLeft.setVisibility(wa.getIs_show() == 0 ? View.GONE : View.VISIBLE);
                wa = CustomRoomViewUtils2.getWallBeans("right", mWallBeansModel);
                if (wa != null) mWallRight.setVisibility(wa.getIs_show() == 0 ? View.GONE : View.VISIBLE);
                // The removal method was renamed in API 16, so older devices use the deprecated
                // name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRlContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRlContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // 延后计算
                handler.postDelayed(runnable, 300);
            }
        });

    }

    @Override
    protected void initCabinet() {

        // 装入果壁
        mGbViews = new ArrayList<>();
        // gb views go into their own container, not mLlContainer.
        CustomRoomViewUtils2.loadGbViews(mGbContainer, mGbModel, mGbViews);

        // Both views receive the whole customModel before any child views are created.
        mLlContainer.getAction().bindData(this.customModel);
        mRlContent.getAction().bindData(this.customModel);

        // Schemes are sorted by m_left_mm before position correction and loading, so mTatViews
        // follows left-to-right order.
        CustomRoomViewUtils2.sortListBy(mSchemesModel, BaseProperty::getM_left_mm);

        // 矫正位置
        CustomRoomViewUtils2.calculateLeftAndTop(this.mWcbModel, this.mNcbModel, this.mSchemesModel, customModel.getScheme_height());

        mWcbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadWcbViews(mLlContainer, mWcbModel, mWcbViews);

        // 中柜
        mNcbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadNcbViews(mLlContainer, mNcbModel, mNcbViews);

        // 装入综合柜
        mTatViews = new ArrayList<>();
        // mTatViews must be filled before the inner and door loaders below, because both read it
        // alongside mSchemesModel.
        CustomRoomViewUtils2.loadTabViews(mLlContainer, mSchemesModel, mTatViews);

        // 装入内柜
        CustomRoomViewUtils2.loadInnerViews(this.mTatViews, mSchemesModel);

        // 装入详细门
        CustomRoomViewUtils2.loadDoorViews(mDoorLayout, this.mTatViews, mSchemesModel);

        // Asks for a new layout pass after all child views have been added.
        mLlContainer.requestLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_zhg;
    }

    @Override
    public void onAffirmDoorDirection(int direction) {

    }

    @Override
    public void onCancelBoard() {

    }

    @Override
    public void onDeleteDoor() {

    }

    @Override
    public void onCloseEditMoudule() {

    }

    @Override
    public void onCloseEditdoor() {

    }

    @Override
    public void onEditBoard(int type, CustomLayoutParent view) {

    }

    @Override
    public void onRefreshView() {

    }

    @Override
    public void onShowDoor(boolean isShow) {

    }

    /**
     * Set by onShowSize and used once by getCaptureBitmap, which redraws the sizes before capture
     * and clears the flag.
     */
    private boolean onShowSize;

    @Override
    public void onShowSize() {
        // The flag is set before super runs, so a capture triggered during the call still sees it.
        onShowSize = true;
        Logger.e("onShowSize 1");
        super.onShowSize();
        mLlContainer.drawSize();
        mBottomEditFragment.openSizeLine();
    }

    @Override
    public void onComplete(String colorNo){
        // A color number of "test2" counts as no cabinet color chosen: the user is prompted and
        // the flow returns to step 2 instead of completing.
        if (customModel.getScheme_color_no().equals("test2")) {
            DkToastUtil.toToast("请选择柜体花色");
            if (mOnNavigationMangerCallBack != null) {
                mOnRequestManager.setStep(2);
                mOnNavigationMangerCallBack.onStep();
            }
        }else {
            super.onComplete(colorNo);
        }
    }

    @Override
    public void onCloseLine() {
        // Removes the size lines from the container and hides the size line in the bottom
        // fragment.
        super.onCloseLine();
        mLlContainer.cancelSize();
        mBottomEditFragment.openSizeLine(false);
    }

    @Override
    public void onCloseOperatorCabinet() {
        mLlContainer.cancelCabinet();
    }

    @Override
    public void onOpenOperatorCabinet() {
        mLlContainer.operatorCabinet();
    }

    /**
     * Tracks which mode the next switch opens; true means the next onSwitchOperatorCabinet opens
     * up/down mode.
     */
    private boolean isBoardMove = true;

    /**
     * Toggles modes: since the screen starts in move mode, the first call opens up/down and the
     * second opens move again.
     */
    @Override
    public void onSwitchOperatorCabinet() {
        mLlContainer.operatorCabinet();

        if (!isBoardMove) {
            mBottomEditFragment.openMoveCabinet(mGbContainer, mLlContainer, mDoorLayout);
        } else {
            mBottomEditFragment.upDown(mGbContainer, mDoorLayout);
        }
        isBoardMove = !isBoardMove;
    }

    @Override
    public void onRightMenuNavShow(int navContextType) {
        mBottomEditFragment.onRightMenuNavShow(navContextType);
    }

    @Override
    public void onBoardMove() {
        mLlContainer.operatorCabinet();
        mBottomEditFragment.openMoveCabinet(mGbContainer, mLlContainer, mDoorLayout);
    }

    @Override
    public void upDown() {
        mLlContainer.operatorCabinet();
        mBottomEditFragment.upDown(mGbContainer, mDoorLayout);
    }

    @Override
    public List<GoodsBean> getOutsideGoodsModels() {
        return this.mOutsideGoodsModel;
    }

    @Override
    public List<WallBean> getWallModels() {
        return mWallBeansModel;
    }

    /**
     * Otto event handler. While a good is dragged with hideDoor set and doors exist, the door
     * layout is hidden; on the end event it is shown again, so an end event with hideDoor goes
     * hidden then visible in one call.
     */
    @Subscribe
    public void onGoodDrag(E_Good_Drag event) {
        if (mDoorLayout.getChildCount() > 0 && event.isHideDoor()) {
            if (mDoorLayout.getVisibility() == View.VISIBLE) {
                mDoorLayout.setVisibility(View.GONE);
            }
            if (event.isEnd()) {
                if (mDoorLayout.getVisibility() == View.GONE)
                    mDoorLayout.setVisibility(View.VISIBLE);
            }
        }
        // Every end event opens navigation menu 1 with the dragged item's tag, whether or not
        // doors were hidden.
        if (event.isEnd()) {
            // 打开内部商品
            mOnNavigationMangerCallBack.openNavigationMenu(1, event.getTag(), null);
        }
    }

    @Override
    public List<? extends ViewGroup> getCustomLViewList() {
        return mTatViews;
    }

    /**
     * Unchecked casts from the wildcard lists; the elements are the ImageViews added by the
     * loaders.
     */
    @Override
    public List<? extends View> getNcbViewList() {
        return (List<? extends View>) mNcbViews;
    }

    @Override
    public List<? extends View> getWcbViewList() {
        return (List<? extends View>) mWcbViews;
    }

    @Override
    public List<? extends View> getGbViewList() {
        return (List<? extends View>) mGbViews;
    }

    /**
     * This value is also written as scheme_type into the bundle in jumpToCaculate.
     */
    @Override
    public int getCabinetType() {
        return 16;
    }

    @Override
    protected void setCloseLineVisibility(boolean isVisible) {
        // The close-line icon is only toggled when the size line was not shown through the left
        // menu; the icon may be null.
        if (!LeftNavigationFragment.isShowSizeLineByClickLeftMemu) {
            ImageView mIvCloseLine = mBottomEditFragment.getmIvCloseLine();
            if (mIvCloseLine != null)
                mIvCloseLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public Bitmap getCaptureBitmap() {
        // Redraws the size lines once if they were turned on, then clears the flag so later
        // captures skip the redraw.
        if (onShowSize) {
            mLlContainer.drawSize();
            onShowSize = false;
        }
        // Uses the drawing cache at low quality to get a bitmap of the whole content view.
        mRlContent.setDrawingCacheEnabled(true);                //设置可以截图
        mRlContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);        //设置缓存质量
        mRlContent.buildDrawingCache();//重新绘制BitMap
        Bitmap bitmap = mRlContent.getDrawingCache();        //拿到Bitmap
        //确定截图模块
        int y = mIvWallTop.getBottom(); //以墙面顶部的底边为起点
        //裁剪图片
        Bitmap bitmap1 = Bitmap.createBitmap(
                bitmap,
                0,
                y,
                bitmap.getWidth() - QMUIDisplayHelper.dpToPx(82),
                bitmap.getHeight() - y);
        // The cache is turned off again only after the crop has been created from it.
        mRlContent.setDrawingCacheEnabled(false);
        return bitmap1;
    }

    /**
     * A failed VIP payment closes the screen; a successful one stops the timer.
     */
    @Subscribe
    public void payForVip(E_PayForVip event) {
        if (!event.isSuccess()) {
            finish();
        } else {
            stopTimer();
        }
    }

    @Subscribe
    public void payForScheme(E_PayForScheme event) {
        //支付成功
        if (event.isSuccess()) {
            setHasPayCoupons();
        }
    }

    /**
     * Path of the saved size image, set when the local save succeeds and later sent as
     * "bitmap_size" in jumpToCaculate.
     */
    private String bitmapSizeLocalPath;

    /**
     * The upload of the size image starts right after the local save; its response URL becomes the
     * install picture before the scheme is saved.
     */
    @Override
    public void saveBitmapSizeLocalSuccess(String localPath) {
        this.bitmapSizeLocalPath = localPath;
        mIPresenter.uploadBitmapSizeQiniu(localPath);
    }

    @Override
    public void uploadQiniuSizeSuccess(String response) {
        customModel.setScheme_install_pic(response);
        operateScheme();
    }

    @Override
    protected void operateScheme() {//报存方案
        // Uses the same "test2" check as onComplete but only shows the prompt, without moving back
        // a step.
        if (customModel.getScheme_color_no().equals("test2")) {
            DkToastUtil.toToast("请选择柜体花色");
        } else {
            super.operateScheme();
        }
    }

    /**
     * Bundles the store id, cabinet type 16 and both local image paths, then resets isComplete so
     * the screen can complete again.
     */
    @Override
    public void jumpToCaculate(SchemesBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("scheme_id", mStoreId);
        bundle.putInt("scheme_type", ZHGActivity.this.getCabinetType());
        bundle.putString("bitmap", bitmapLocalPath);
        bundle.putString("bitmap_size", bitmapSizeLocalPath);
        jumpToCaculate(bundle, bean);
        isComplete = false;
    }

    /**
     * Applies the chosen color to every model group and writes each back to customModel. With
     * changeByName, scheme products whose names are in strNames keep their color and doors are
     * left alone; without it, all products and doors are recolored.
     */
    @Override
    public void onCabinetColor(PopBean colorNo, boolean changeByName) {
        super.onCabinetColor(colorNo, changeByName);
        CabinetColorBean dkExtras = (CabinetColorBean) colorNo.getDkExtras();

        if (mWcbModel != null) {
            CustomViewUtil.changeColor(mWcbModel, dkExtras.getColor_no());
            customModel.setScheme_wcb_products(mWcbModel);
        }

        if (mNcbModel != null) {
            //更换中柜的花色
            CustomViewUtil.changeColor(mNcbModel, dkExtras.getColor_no());
            customModel.setScheme_ncb_products(mNcbModel);
        }

        if (mGbModel != null) {
            //更换果壁的花色
            CustomViewUtil.changeColor(mGbModel, dkExtras.getColor_no());
            customModel.setScheme_g_products(mGbModel);
        }

        if (mSchemesModel!= null) {
            //更换综合柜的花色
            for (int i = 0; i < mSchemesModel.size(); i++) {
                SchemeSchemesBean product = mSchemesModel.get(i);
                product.setScheme_color_no(dkExtras.getColor_no());

                if (product.getScheme_products() != null) {
                    String[] strNames = {"综合柜矮抽屉", "综合柜双抽屉", "综合柜单抽屉"};
                    if(changeByName){
                        CustomViewUtil.changeColorUnByNames(product.getScheme_products(), dkExtras.getColor_no(),
                                Arrays.asList(strNames));
                    }else{
                        CustomViewUtil.changeColor(product.getScheme_products(), dkExtras.getColor_no());
                    }
                }

                if(!changeByName){
                    List<SchemeDoorBean> scheme_door_schemes = product.getScheme_door_schemes();
                    for (int j = 0; j < scheme_door_schemes.size(); j++) {
                        SchemeDoorBean doorBean = scheme_door_schemes.get(j);
                        // Doors of type "99" keep their color. Other doors get the new color and
                        // have the part after the last '-' in scheme_no replaced: "A-B-12" with
                        // color "C7" becomes "A-B-C7".
                        if (!"99".equals(doorBean.getDoor_type())) {
                            doorBean.setScheme_color_no(dkExtras.getColor_no());
                            String scheme_door_no = doorBean.getScheme_no();
                            if (!TextUtils.isEmpty(scheme_door_no)) {
                                int index = scheme_door_no.lastIndexOf("-");
                                // No '-' (index -1) or a '-' only at position 0 leaves the number
                                // unchanged.
                                if (index > 0 && index < scheme_door_no.length()) {
                                    scheme_door_no = scheme_door_no.substring(0, index + 1) + dkExtras.getColor_no();
                                    doorBean.setScheme_no(scheme_door_no);
                                }
                            }
                            scheme_door_schemes.set(j, doorBean);
                        }
                    }
                    product.setScheme_door_schemes(scheme_door_schemes);
                }

                mSchemesModel.set(i, product);
            }
            customModel.setScheme_schemes(mSchemesModel);
        }

        // Each dc model product gets the new color_no; its product_no suffix is rewritten by the
        // same last-'-' rule, and it is set back into the list only when rewritten.
        if (customModel.getScheme_dc_model() != null) {
            for (int i = 0; i < customModel.getScheme_dc_model().size(); i++) {
                SchemeProductsBean mProductsBean = (SchemeProductsBean) customModel.getScheme_dc_model().get(i);
                mProductsBean.setColor_no(dkExtras.getColor_no());
                String product_no = mProductsBean.getProduct_no();
                if (!TextUtils.isEmpty(product_no)) {
                    int index = product_no.lastIndexOf("-");
                    if (index > 0 && index < product_no.length()) {
                        product_no = product_no.substring(0, index + 1) + dkExtras.getColor_no();
                        mProductsBean.setProduct_no(product_no);
                        customModel.getScheme_dc_model().set(i, mProductsBean);
                    }
                }

            }
        }
    }

    @Override
    public void onSetDoorColor(PopBean colorNo) {
        CabinetColorBean dkExtras = (CabinetColorBean) colorNo.getDkExtras();
        // The chosen door color is kept in the inherited cabinetColorBean before branching.
        cabinetColorBean = dkExtras;

        // If no cabinet color has been set yet, the door color is applied as the full cabinet
        // color, with doors included.
        if(!hasSetCabinetColor){
            onCabinetColor(colorNo,false);
        }

        else {
            super.onSetDoorColor(colorNo);

            // Once a cabinet color exists, only scheme products of these three types and non-"99"
            // doors take the door color.
            String[] types = {"ACT", "SCT", "GCT"};
            if (mSchemesModel != null) {
                //更换综合柜的花色
                for (int i = 0; i < mSchemesModel.size(); i++) {
                    SchemeSchemesBean product = mSchemesModel.get(i);
                    if (product.getScheme_products() != null)
                        CustomViewUtil.changeColorByTypes(product.getScheme_products(), dkExtras.getColor_no(),
                                Arrays.asList(types));

                    List<SchemeDoorBean> scheme_door_schemes = product.getScheme_door_schemes();
                    for (int j = 0; j < scheme_door_schemes.size(); j++) {
                        SchemeDoorBean doorBean = scheme_door_schemes.get(j);
                        if (!"99".equals(doorBean.getDoor_type())) {
                            doorBean.setScheme_color_no(dkExtras.getColor_no());
                            String scheme_door_no = doorBean.getScheme_no();
                            if (!TextUtils.isEmpty(scheme_door_no)) {
                                int index = scheme_door_no.lastIndexOf("-");
                                if (index > 0 && index < scheme_door_no.length()) {
                                    scheme_door_no = scheme_door_no.substring(0, index + 1) + dkExtras.getColor_no();
                                    doorBean.setScheme_no(scheme_door_no);
                                }
                            }
                            scheme_door_schemes.set(j, doorBean);
                        }
                    }
                    product.setScheme_door_schemes(scheme_door_schemes);
                    mSchemesModel.set(i, product);
                }
            }
        }
    }


    @Override
    public void updateSchemeSuccess() {
        Logger.e("update success update id: " + mStoreId);
        // Reports success for the current mStoreId, the same id used in jumpToCaculate.
        storeSchemeSuccess(mStoreId);
    }


    @Override
    public void onAllItems(ColorList<ItemClassifys> data) {
        // The item classification list goes to the in-cabinet goods manager bound in initMenu.
        mOnInnerGoodsManager.bindData(data);
    }

    @Override
    protected void initCabinetColor() {
        // Color images are requested for the scheme's current color number.
        mIPresenter.getColorPicsByColorNo(customModel.getScheme_color_no());
    }

}
