/*
 * Builds and drives the editing screen for a standard open wardrobe: it lays out the cabinet cave,
 * an optional DG strip above it and an optional side cabinet to scale, fills each vertical board
 * with cells, goods and desk decor, and draws a row of door panels over them. initParams copies
 * the scheme model into fields and static state, setCabinet builds the views from those fields,
 * and setCustomArea sizes everything in two delayed stages once a layout pass has given real
 * dimensions. Colour, door-style, inlay and direction callbacks rewrite the scheme model and
 * rebuild the door row. operateScheme later saves the model, with the chosen direction and door
 * type, through the presenter. The static door-type, scheme-height and style-changed fields are
 * shared with other classes; onDestroy resets only doorType.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.DoorNetImageBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;
import cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.menu.MoudleFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BottomEditContract;
import cn.tellazo.customroom.ui.custom_room.common.navigation.LeftNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBackImpl;
import cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav.BottomNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDoorLinearLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDragViewListen;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.HGB_;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.MRelativeLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BeiBan;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.DG;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.H;
import cn.tellazo.customroom.ui.custom_room.open_standar.widget.OpenDoorImageView;
import cn.tellazo.customroom.ui.custom_room.open_standar.widget.SideCabinetView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.onekey_addgoods.AddGoodPrepareImpl;
import cn.tellazo.customroom.widget.dialog.DoorDirectionDialog;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.dklibrary.Constant;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkotto.event.E_PayForVip;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/custom/OpenStandardActivity")
public class OpenStandardActivity extends BZCustomRoomActivity<Presenter> implements BottomEditContract.OnBaseEditActionListener {

    /**
     * Door panel styles held in doorType: flat, shoulder-European, aluminium alloy and long
     * handle. onDoorStyle keeps the inlay colour only for the aluminium style, and DOORTYPE_CB
     * (-1) is what resetEnviroment sets.
     */
    public static final int DOORTYPE_PB = 0;//平板
    public static final int DOORTYPE_JIANOU = 1;//肩欧
    public static final int DOORTYPE_LHJ = 2;//铝合金
    public static final int DOORTYPE_CB = -1;
    public static final int DOORTYPE_LONG_HANDLE = 3;//长把手

    /**
     * Evaluated once for each new instance: the instance takes the current Constant.OFFSET value
     * and the shared counter is bumped, so two instances of this screen get different ids to pass
     * to addDoorViews2.
     */
    private final int SINGLE_DOOR = Constant.OFFSET++;

    /**
     * Static, so it outlives the activity and other classes can read it. It is set to true when
     * onDoorStyle sees a different type or when initParams finds no door colour in the scheme, and
     * nothing in this class sets it back to false.
     */
    public static boolean doorStyleChanged;//门板类型是否改变

    /**
     * Current door style, static so collaborators can read it. initParams and initDoorDirection
     * set it from the model, onDoorStyle from the picker, onDestroy resets it to flat and
     * resetEnviroment to DOORTYPE_CB.
     */
    public static int doorType;
    /**
     * A value of 0 means the shoulder-European preview, which forces doorType to DOORTYPE_JIANOU
     * in both initParams and initDoorDirection; any other value leaves the style to the model.
     */
    public static int schemeDoorType;//门预览样式
    public static int schemeHeight;

    public static final int SCHEME_DOORTYPE_JIANOU = 0;//肩欧
    public static final int SCHEME_DOORTYPE_MODERN = 1;//无把手
    public static final int HANDLE_RIGHT = 0;//右开
    public static final int HANDLE_LEFT = 1;//左开

    /**
     * -1 means no opening direction has been chosen yet, which lets onDoorColor2 ask the user.
     * onAffirmDoorDirection stores the chosen value here, and every save call in operateScheme
     * passes it on.
     */
    private int diretion = -1;//门开合方向
    /**
     * True only while a drag start has hidden the door row; reset to false on every drag end.
     */
    private boolean initIsShow;//拖动商品时门板是否被临时隐藏

    /**
     * Filled with the image views that CustomViewUtil.loadNcbView creates for inner side boards
     * while the board content loads; mWcbViews below receives the outer side-board views from
     * loadWcbView in the same pass.
     */
    private List<ImageView> mNcbViews = new ArrayList<>();

    private List<ImageView> mWcbViews = new ArrayList<>();

    @BindView(R.id.ll_head_jian_ou)
    LinearLayout llHeadJianOu;
    @BindView(R.id.left_side_cabinet_view)
    SideCabinetView leftSideCabinetView;
    @BindView(R.id.right_side_cabinet_view)
    SideCabinetView rightSideCabinetView;
    @BindView(R.id.iv_floor)
    ImageView mIvFloor;
    @BindView(R.id.iv_wall_left_bottom)
    protected ImageView mIvWallLeftBottom;
    @BindView(R.id.iv_wall_left_middle)
    protected ImageView mIvWallLeftMiddle;
    @BindView(R.id.iv_wall_left_middle_link)
    protected ImageView mIvWallLeftMiddleLink;
    @BindView(R.id.iv_wall_left_top)
    protected ImageView mIvWallLeftTop;
    @BindView(R.id.iv_wall_right_bottom)
    protected ImageView mIvWallRightBottom;
    @BindView(R.id.iv_wall_right_middle)
    protected ImageView mIvWallRightMiddle;
    @BindView(R.id.iv_wall_right_middle_link)
    protected ImageView mIvWallRightMiddleLink;
    @BindView(R.id.iv_wall_right_top)
    protected ImageView mIvWallRightTop;
    @BindView(R.id.iv_wall_top)
    ImageView mIvWallTop;
    @BindView(R.id.ll_door)
    BZDoorLinearLayout mLlDoor;
    @BindView(R.id.rl_cave)
    MRelativeLayout mRlCave;
    @BindView(R.id.rl_content)
    BZDragViewListen mRlContent;
    @BindView(R.id.rl_dg)
    RelativeLayout mRlDg;
    @BindView(R.id.wall_left)
    protected RelativeLayout mWallLeft;
    @BindView(R.id.wall_right)
    protected RelativeLayout mWallRight;

    /**
     * Resolved in initMenu, which throws when the layout has no such fragment, so every later use
     * assumes it is non-null.
     */
    private BottomEditFragment mBottomEditFragment;

    /**
     * Decor sizes on the same scale as the product millimetre fields, turned into pixels with
     * CustomRoomUtil.getScreenPx in addExtraViews. Chair width 1 and the first notebook size are
     * used for ZM cells, chair width 2 and the second notebook size for ZZ cells; both cell kinds
     * share the chair height.
     */
    int chairHeight = 800, chairWidth1 = 526, chairWidth2 = 580, noteNookWidth1 = 370, noteNookHeigth1 = 280;
    int noteNookWidth2 = 370, noteNookHeigth2 = 280;

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_open_stander_custom_room;
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }

    /**
     * Injected by ARouter from the route extras, but setCabinet overwrites it with whether any
     * loaded cell holds a desk, so the extra only matters before setCabinet runs.
     */
    @Autowired(name = "hasDesk")
    boolean hasDesk;


    /**
     * Height of the tallest DG product, or 0 when there are none. It is added to schemeHeight when
     * the back wall and the cave are sized.
     */
    int dgHeight;//DG 的最大高度

    /**
     * Products of the strip above the cabinet; addDgView turns only those of type YZ-M into views,
     * but any entry at all makes the strip count as present.
     */
    List<SchemeProductsBean> dgProducts;//DG 产品


    @Override
    public int getCabinetType() {
        return 4;
    }


    /**
     * Runs before the content view is set, so the fullscreen flag and setGoogleNotch apply from
     * the first frame.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setGoogleNotch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private List<SchemeSchemesBean> schemeSchemes;

    /**
     * Collapses both side-cabinet views to zero width and zero left margin and drops their
     * children, so a scheme without a side cabinet shows none; the layout listener in
     * setCustomArea widens only the side the model asks for.
     */
    private void resetSide() {
        leftSideCabinetView.removeAllViews();
        rightSideCabinetView.removeAllViews();

        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) leftSideCabinetView.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.leftMargin = 0;
        leftSideCabinetView.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) rightSideCabinetView.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.leftMargin = 0;
        rightSideCabinetView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        // The DG list and the DG and side-cabinet children are released before the base teardown.
        // doorType is static, so it is reset to the flat style last; otherwise the next instance
        // of this screen would start with this scheme's style.
        if (dgProducts != null) {
            dgProducts.clear();
        }
        mRlDg.removeAllViewsInLayout();
        leftSideCabinetView.removeAllViewsInLayout();
        rightSideCabinetView.removeAllViewsInLayout();
        super.onDestroy();
        doorType = DOORTYPE_PB;
    }

    /**
     * Hides the door row while goods are dragged and reopens the goods menu when a drag ends. Only
     * the start of a drag hides doors, and only when doors exist and the row is visible.
     */
    @Subscribe
    public void onGoodDrag(E_Good_Drag goodDrag) {
        if (mLlDoor.getChildCount() > 0) {
            if (goodDrag.isEnd()) {
                if (mLlDoor.getVisibility() == View.GONE && initIsShow) {

                }
                initIsShow = false;
            } else {
                // Dragging environment goods leaves the doors visible; any other drag start hides
                // the door row so goods can be dropped into the cells, and initIsShow records that
                // the drag hid it.
                if (mLlDoor.getVisibility() == View.VISIBLE && BaseRightNavigationFragment.ENVIRONMENT_GOODS != goodDrag.getTag()) {
                    initIsShow = true;
                    mLlDoor.setVisibility(View.GONE);
                }
            }
        }
        if (goodDrag.isEnd()) {
            // Every drag end reopens navigation menu 1 for the dragged good's tag, whether or not
            // any door panels exist.
            onNavigationMangerCallBack.openNavigationMenu(1, goodDrag.getTag(), null);
        }
    }


    @Override
    public void initComponents() {
        super.initComponents();

        // Registers this activity in StaticInstance as the delete-click and vernier-drawing
        // listener, then hides buttons this cabinet type does not offer; the casts assume the
        // right, left and bottom navigation fragments are present in the layout.
        StaticInstance.click2DeleteListioner = this;
        StaticInstance.idrawVernier = this;

        BaseRightNavigationFragment rightNavigationFragment = (BaseRightNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.right_navigation);
        rightNavigationFragment.onGoneView(R.id.iv_group_module);

        LeftNavigationFragment leftNavigationFragment = (LeftNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.left_navigation);
        leftNavigationFragment.onGoneView(R.id.iv_up_down);

        BottomNavigationFragment bottomNavigationFragment = (BottomNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_navigation);
        bottomNavigationFragment.onGoneView(R.id.iv_up_down);
    }


    /**
     * Gives the cave a height from the scheme height alone; the layout listener in setCustomArea
     * calls this first and then enlarges the height to include the DG strip.
     */
    final void setHoleParams() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlCave.getLayoutParams();
        layoutParams.height = CustomRoomUtil.getScreenPx(customModel.getScheme_height());
        mRlCave.setLayoutParams(layoutParams);
        mRlCave.setSchemesValue(customModel.getScheme_height(), customModel.getScheme_width(), 0, true);
    }

    //中上布局
    TopNavigationFragment topNavigationFragment;

    @Override
    protected void initMenu() {
        // The static menu cabinet type is taken from the scheme height. The bottom edit fragment
        // is looked up and required, then one OnNavigationMangerCallBackImpl, created with the BZ
        // tag and the shared request manager, is wired into it, and this activity becomes the
        // action listener of the bottom edit, bottom and top navigation fragments.
        MoudleFragment.cabinet_type = customModel.getScheme_height();
        mBottomEditFragment = (BottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);
        if (mBottomEditFragment == null) {
            throw new NullPointerException("BottomEditFragment : mBottomEditFragment can not be null.");
        }

        topNavigationFragment = (TopNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.top_navigation);
        onNavigationMangerCallBack = new OnNavigationMangerCallBackImpl(getSupportFragmentManager(), this
                , this, this, this, this, this, this, "BZ", OnRequestManagerImpl.getInstance());

        OnRequestManagerImpl.getInstance().setCabinetType("bz");
        mBottomEditFragment.bindOnNavigationMangerCallBack(onNavigationMangerCallBack, this).setActonListener(this);
        bottomNavigationFragment.setActonListener(this);
        baseTopNavigationFragment.setActonListener(this);
    }

    @Override
    public void setCustomArea() {
        // Second sizing stage, posted 300 ms after the first: it reads measured values such as the
        // wall-top height, cave position and container location, which are only valid once layout
        // has run.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int itemHeight = mIvWallTop.getHeight();

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvWallLeftTop.getLayoutParams();
                // The top wall pieces become one and a half wall-top heights tall and are pulled
                // up by half a height, e.g. a 40 px wall top gives a 60 px piece with a -20 px top
                // margin.
                layoutParams.height = itemHeight * 3 / 2;
                layoutParams.topMargin = -itemHeight / 2;
                mIvWallLeftTop.setLayoutParams(layoutParams);

                layoutParams = (ViewGroup.MarginLayoutParams) mIvWallRightTop.getLayoutParams();
                layoutParams.height = itemHeight * 3 / 2;
                layoutParams.topMargin = -itemHeight / 2;
                mIvWallRightTop.setLayoutParams(layoutParams);

                // The floor offset starts at the cave's left edge; a right side cabinet (type 1)
                // adds getScreenPx(300), matching the shift applied to the cave margin in the
                // first stage. The smart-matching views and the hide-door button are positioned
                // from this value.
                int leftPaddingFloor = mRlCave.getLeft();
                if (customModel.getSide_cabinet_type() == 1) {
                    leftPaddingFloor += CustomRoomUtil.getScreenPx(300);
                }

                Logger.e("左边距", leftSideCabinetView.getWidth() + "left=" + leftPaddingFloor);
                bottomNavigationFragment.setSmartViewOffSet(leftPaddingFloor, mLlContainer.getWidth());

                onSmartMatching();

                // The button's vertical offset is the floor's top minus the cave height, with the
                // cave width as its span.
                mBottomEditFragment.setHideDoorBtOffSet(leftPaddingFloor, mRlCave.getWidth(), mIvFloor.getTop() - mRlCave.getHeight());

                // Opens the move-cabinet panel right after smart matching; both calls hide the
                // door row.
                onBoardMove();


                int[] outerArray = new int[2];
                mLlContainer.getLocationInWindow(outerArray);
                // The outside-goods area is the container's window rectangle extended 15 px below
                // its bottom, with the back wall's top and bottom as extra bounds;
                // mOutsideGoodsOrigin uses the same lower-left point, so the two values must
                // change together.
                mOnOutsideGoodsManager.computeArea(
                        outerArray[0],
                        outerArray[1],
                        outerArray[0] + mLlContainer.getWidth(),
                        outerArray[1] + mLlContainer.getHeight() + 15,
                        mIvBackWall.getTop(),
                        mIvBackWall.getTop() + mIvBackWall.getHeight());
                mOutsideGoodsOrigin = new Point(outerArray[0], outerArray[1] + mLlContainer.getHeight() + 15);
                // A new list on every run; loadOutsideGoodsViews fills it with the outside goods
                // from the model, placed relative to that origin.
                mOutsideGoodsViews = new ArrayList<>();
                CustomRoomViewUtils2.loadOutsideGoodsViews(mRlContent, mOutsideGoodsViews,
                        mOutsideGoodsModel, mOutsideGoodsOrigin);
            }
        };
        // First sizing stage, run on a global layout pass of the cave. The listener removes itself
        // at the end, so each call of setCustomArea sizes the scene once.
        mRlCave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mIvBackWall.getLayoutParams();
                // The back wall is as tall as cabinet plus DG strip, but never less than 2650,
                // e.g. 2400 + 400 = 2800 gives getScreenPx(2800), while 2000 with no strip gives
                // getScreenPx(2650).
                if (schemeHeight + dgHeight >= 2650) {
                    layoutParams.height = CustomRoomUtil.getScreenPx(schemeHeight + dgHeight);
                } else {
                    layoutParams.height = CustomRoomUtil.getScreenPx(2650);//最小高度为 2650
                }

                mIvBackWall.setLayoutParams(layoutParams);

                // The shoulder-European head strip spans the scheme width at a fixed
                // getScreenPx(85) height; setCabinet has already hidden it.
                layoutParams = llHeadJianOu.getLayoutParams();
                layoutParams.width = CustomRoomUtil.getScreenPx(schemeWidth);
                layoutParams.height = CustomRoomUtil.getScreenPx(85);
                llHeadJianOu.setLayoutParams(layoutParams);

                layoutParams = mLlContainer.getLayoutParams();
                layoutParams.height = CustomRoomUtil.getScreenPx(schemeHeight);
                mLlContainer.setLayoutParams(layoutParams);

                setHoleParams();

                // The DG container is only resized when DG products exist; without them it keeps
                // its previous size and stays empty.
                boolean hasDg = false;
                if (dgProducts != null && dgProducts.size() != 0) {
                    hasDg = true;
                    layoutParams = mRlDg.getLayoutParams();
                    layoutParams.width = CustomRoomUtil.getScreenPx(schemeWidth);
                    layoutParams.height = CustomRoomUtil.getScreenPx(dgHeight);
                    mRlDg.setLayoutParams(layoutParams);
                }
                // The cave height includes the DG strip. When a strip exists, the user height
                // handed to setSchemesValue is reduced by 483; the width and scheme sizes pass
                // through unchanged.
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mRlCave.getLayoutParams();
                layoutParams1.height = CustomRoomUtil.getScreenPx(dgHeight + schemeHeight);
                mRlCave.setSchemesValue(
                        hasDg
                                ? customModel.getUser_height() - 483
                                : customModel.getUser_height(),
                        customModel.getUser_width(),
                        customModel.getScheme_height(),
                        customModel.getScheme_width(),
                        0,
                        true);

                int currentSideCabinetType = mRlCave.getSideCabinetDirection();
                int side_cabinet_type = customModel.getSide_cabinet_type();

                // Centres the cabinet: half of screen width minus cabinet width minus 32 dp of
                // margins, e.g. 1920 - 1200 - 64 = 656, shifted right once to 328 px.
                layoutParams1.leftMargin = (QMUIDisplayHelper.getScreenWidth(mContext) - CustomRoomUtil.getScreenPx(schemeWidth) - QMUIDisplayHelper.dpToPx(16 * 2)) >> 1;
                // The cave still holds the previous side direction until setSideCabinetDirection
                // below. Only when that differs from the model and the new side is right (1) does
                // the cave move left by getScreenPx(300).
                if (currentSideCabinetType != side_cabinet_type) {
                    if (side_cabinet_type == 1) {
                        layoutParams1.leftMargin -= CustomRoomUtil.getScreenPx(300);
                    }
                }
                mRlCave.setLayoutParams(layoutParams1);
                mRlCave.requestLayout();

                //居中时要调整后墙位置
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) mWallLeft.getLayoutParams();
                // Mirrors the cave's left margin, negated, onto the left wall so the back wall
                // follows the centring shift; it must be recomputed whenever leftMargin changes.
                layoutParams2.rightMargin = -layoutParams1.leftMargin;
                mWallLeft.setLayoutParams(layoutParams2);

                // Recorded after the comparison above, so the next layout pass compares against
                // this side.
                mRlCave.setSideCabinetDirection(customModel.getSide_cabinet_type());

                // -1 means no side cabinet. Type 0 places a left cabinet 300 wide just outside the
                // cave by giving it a negative margin of its own width; any other type places a
                // right cabinet at 300 plus the scheme width. The add-wall button with the
                // cabinet's own index stays visible and the other is hidden; with no cabinet both
                // are hidden.
                if (customModel.getSide_cabinet_type() != -1) {
                    RelativeLayout.LayoutParams sideParams;
                    if (customModel.getSide_cabinet_type() == 0) {
                        topNavigationFragment.setAddWallBtnGone(0, false);
                        topNavigationFragment.setAddWallBtnGone(1, true);
                        sideParams = (RelativeLayout.LayoutParams) leftSideCabinetView.getLayoutParams();
                        sideParams.width = CustomRoomUtil.getScreenPx(300);
                        sideParams.leftMargin = -sideParams.width;
                        leftSideCabinetView.setLayoutParams(sideParams);
                        leftSideCabinetView.init(layoutParams1.height, hasDg, 0);
                    } else {
                        topNavigationFragment.setAddWallBtnGone(1, false);
                        topNavigationFragment.setAddWallBtnGone(0, true);
                        sideParams = (RelativeLayout.LayoutParams) rightSideCabinetView.getLayoutParams();
                        sideParams.width = CustomRoomUtil.getScreenPx(300);
                        sideParams.leftMargin = CustomRoomUtil.getScreenPx(300) + CustomRoomUtil.getScreenPx(schemeWidth);
                        rightSideCabinetView.setLayoutParams(sideParams);
                        rightSideCabinetView.init(layoutParams1.height, hasDg, 1);
                    }
                    // Both side views are redrawn 800 ms later, after their init and layout
                    // changes have been applied; the unused side was emptied by resetSide.
                    mRlCave.postDelayed(() -> {
                        //延时重新绘制侧柜
                        leftSideCabinetView.reDraw();
                        rightSideCabinetView.reDraw();
                    }, 800);
                } else {
                    topNavigationFragment.setAddWallBtnGone(0, true);
                    topNavigationFragment.setAddWallBtnGone(1, true);
                }

                // Drag bounds for goods are the cave's current left and right edges in its parent.
                mRlContent.setCabinetLeft(mRlCave.getLeft());
                mRlContent.setCabinetRight(mRlCave.getLeft() + mRlCave.getWidth());

                // The listener is removed with the method the running API level provides; keeping
                // it would repeat all of this sizing on every later layout pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRlCave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRlCave.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }


                handler.postDelayed(runnable, 300);

            }
        });
    }

    @Override
    public void initParams() {
        // Empties the side cabinets before any model data is read, so a side cabinet from an
        // earlier scheme never survives a reload.
        resetSide();
        Gson gson = new Gson();
        // A Gson round trip gives initSchemeBean a separate object built from the model's JSON, so
        // later edits to customModel do not change it.
        initSchemeBean = gson.fromJson(gson.toJson(customModel), SchemesBean.class);

        schemeWidth = customModel.getScheme_width();
        schemeHeight = customModel.getScheme_height();

        figure_metal_color = customModel.getFigure_metal_color();

        // A scheme with no door colour yet counts as having a changed door style.
        if (TextUtils.isEmpty(customModel.getScheme_door_color_no())) {
            doorStyleChanged = true;
        }
        // Both calls replace customModel, so the fields read after them (outside goods, door
        // count, schemes, DG products) come from the rebuilt model, while the width and metal
        // colour above were read before.
        customModel = CommonPresenter.recreateZLB(customModel, "自定义衣柜中立板");
        customModel = CommonPresenter.recreateZLB(customModel, "标准衣柜中立板");

        mOutsideGoodsModel = customModel.getScheme_outside_goods();

        if (mLlContainer != null) {
            mLlContainer.setSchemesBean(customModel);
        }
        countDoor = customModel.getScheme_door_count();

        schemeSchemes = customModel.getScheme_schemes();
        schemeHeight = customModel.getScheme_height();
        schemeDoorType = customModel.getScheme_door_type();
        // Only the shoulder-European preview (0) picks a style here; initDoorDirection later
        // refines the other case from the model.
        if (schemeDoorType == 0) {
            doorType = DOORTYPE_JIANOU;
        } else {
            doorType = DOORTYPE_PB;
        }
        dgProducts = customModel.getScheme_dg_products();
        // With DG products, dgHeight is the largest s_height_mm among them, e.g. products 300 and
        // 450 high give 450; an empty or missing list gives 0.
        if (dgProducts == null || dgProducts.size() == 0) { //没有 DG
            dgHeight = 0;
        } else {//取 DG 的最大高度
            dgHeight = CustomRoomViewUtils2.maxBy(dgProducts, BaseProperty::getS_height_mm).getS_height_mm();
        }
    }

    @Override
    public void setCabinet() {
        // Rebuilds the cabinet in order: vertical boards from the model, their content, then the
        // list of cells, then the desk flag from those cells. The DG strip and door direction come
        // last, from the fields initParams filled.
        mRoomLayouts.clear();
        CustomViewUtil.loadVerticalBoardLayout(mLlContainer, customModel, customModel.getScheme_schemes(), null);
        loadVerticalBoardLayoutContent(mLlContainer, schemeSchemes);
        CustomViewUtil.findCustomLayouts(mLlContainer, mRoomLayouts);
        hasDesk = CustomViewUtil.getHasDeskCustomLayoutIndexs(mRoomLayouts).size() != 0;
        mRlDg.removeAllViews();
        // The shoulder-European head strip starts hidden on every rebuild.
        llHeadJianOu.setVisibility(View.GONE);
        addDgView();
        initDoorDirection();
    }

    private boolean hasDg;

    private void addDgView() {
        // The move-board control in the left navigation is hidden whenever a DG strip exists.
        hasDg = dgProducts != null && dgProducts.size() > 0;

        if (mLeftNavigationFragment != null) {
            mLeftNavigationFragment.hideMoveBoard(hasDg);
        }

        if (hasDg) {
            List<DG> dgViews = new ArrayList<>();
            List<RelativeLayout.LayoutParams> dgLayoutParams = new ArrayList<>();
            int horizontalStandard = (schemeWidth - 75) / 6;
            RelativeLayout.LayoutParams layoutParams;
            for (SchemeProductsBean dgProduct : dgProducts) {
                // Only YZ-M products become DG views, each sized and placed from its own width,
                // height, left and top in mm; every DG view also gets the tallest DG height and
                // whether a left side cabinet exists.
                if ("YZ-M".equals(dgProduct.getProduct_type())) {

                    int DWidth = dgProduct.getS_width_mm();
                    int DHeight = dgProduct.getS_height_mm();
                    int DleftMargins = dgProduct.getM_left_mm();

                    layoutParams = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(DWidth)
                            , CustomRoomUtil.getScreenPx(DHeight));
                    layoutParams.topMargin = CustomRoomUtil.getScreenPx(dgProduct.getM_top_mm());
                    layoutParams.leftMargin = CustomRoomUtil.getScreenPx(DleftMargins);

                    DG dgView = new DG(this);
                    dgView.setProductsBean(dgProduct);
                    dgView.setHasLeftSideCabinet(customModel.getSide_cabinet_type() == 0);
                    dgView.setScaleType(ImageView.ScaleType.FIT_XY);
                    dgView.setWCBHeight(dgHeight);
                    dgViews.add(dgView);
                    dgLayoutParams.add(layoutParams);
                }
            }

            // The H view spanning the whole strip is added first, so the DG views added after it
            // are drawn on top of it.
            H hView = new H(this);
            RelativeLayout.LayoutParams rvLayoutParam = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(schemeWidth)
                    , CustomRoomUtil.getScreenPx(dgHeight));
            mRlDg.addView(hView, rvLayoutParam);

            for (int i = 0; i < dgViews.size(); i++) {
                mRlDg.addView(dgViews.get(i), dgLayoutParams.get(i));
            }
        }
    }

    private void initDoorDirection() {
        // The shoulder-European preview forces that style and its door image resource; other
        // previews take doorType from the model, replacing the value chosen in initParams. The
        // stored opening direction is read back too.
        if (schemeDoorType == 0) {
            doorType = DOORTYPE_JIANOU;
            CustomViewUtil.doorRes = cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes.Res.BZ_OUSHI;
        } else {
            doorType = customModel.getDoorType();
        }
        diretion = customModel.getDoorDirection();
    }


    private void loadVerticalBoardLayoutContent(ViewGroup parent, List<SchemeSchemesBean> schemes) {
        List<SchemeProductsBean> wcbProducts;
        List<SchemeProductsBean> ncbProducts;
        List<SchemeSchemesBean> subSchemes;
        VerticalBoardLayout verticalBoardLayout;

        // Scheme i is paired with child i of the parent; a child that is not a VerticalBoardLayout
        // is skipped along with its scheme.
        for (int i = 0; i < schemes.size(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof VerticalBoardLayout) {
                verticalBoardLayout = (VerticalBoardLayout) v;
                SchemeSchemesBean schemesBean = schemes.get(i);
                wcbProducts = schemesBean.getScheme_wcb_products();
                ncbProducts = schemesBean.getScheme_ncb_products();
                subSchemes = schemesBean.getScheme_schemes();

                int ncbNum = ncbProducts != null ? ncbProducts.size() : 0;
                int schemeNum = subSchemes != null ? subSchemes.size() : 0;

                // Each board must have exactly one more cell than inner side boards, e.g. 3 cells
                // with 2 inner boards; any other count aborts loading with
                // IllegalArgumentException. Outer boards are always loaded in the accepted case,
                // inner ones only when present.
                if (schemeNum - ncbNum == 1) {
                    CustomViewUtil.loadWcbView(verticalBoardLayout, wcbProducts, CustomConstantRes.Res.MWC3, CustomConstantRes.Flag.FLAG_FIXED, mWcbViews);
                    if (ncbProducts != null && !ncbProducts.isEmpty()) {
                        CustomViewUtil.loadNcbView(verticalBoardLayout, ncbProducts, CustomConstantRes.Res.MWC3, CustomConstantRes.Flag.FLAG_FIXED, mNcbViews);
                    }
                } else {
                    throw new IllegalArgumentException("单元格数量应该比内侧板数量有且只能大于1.");
                }
                List<CustomLayoutParent> subCustomLayouts = new ArrayList<>();
                CustomViewUtil.loadCustomLayoutView(verticalBoardLayout, schemes.get(i).getScheme_schemes(), subCustomLayouts, i);

                // Cell j gets smart-drop handling, its inner products, the fixed goods and the
                // desk decor, in that order. addExtraViews removes and re-adds views that
                // addCustomInnerView2 created, so it has to run after it.
                for (int j = 0; subSchemes != null && j < subCustomLayouts.size(); j++) {
                    CustomLayout customLayout = (CustomLayout) subCustomLayouts.get(j);
                    customLayout.setSmartDropListener(this::onSmartDrop);
                    addCustomInnerView2(customLayout, subSchemes.get(j));
                    AddGoodPrepareImpl.getInstance().addFixedIdGood(customLayout, true);
                    addExtraViews(customLayout, subSchemes.get(j));

                }
            }
        }
    }


    /**
     * Adds desk decor around desk products. ZZ children get notebook, lamp and chair, and ZM
     * children get notebook and chair; nothing happens when the cell has no products.
     */
    private void addExtraViews(CustomLayout customLayout, SchemeSchemesBean schemeSchemesBean) {
        List<SchemeProductsBean> innerProducts = schemeSchemesBean.getScheme_products();
        if (innerProducts != null && innerProducts.size() != 0) {
            int childCount = customLayout.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View child = customLayout.getChildAt(j);
                int width, height, leftMargin, topMargin;
                RelativeLayout.LayoutParams iconLayoutParams;
                ImageView iconView;
                // The product is taken by the child's index j, so the cell's children are expected
                // in the same order as its products.
                if ("ZZ".equals(child.getTag(R.id.custom_view_tag))) {
                    SchemeProductsBean schemeProductsBean = innerProducts.get(j);
                    width = CustomRoomUtil.getScreenPx(schemeProductsBean.getS_width_mm());
                    height = CustomRoomUtil.getScreenPx(schemeProductsBean.getS_height_mm());
                    leftMargin = CustomRoomUtil.getScreenPx(schemeProductsBean.getM_left_mm());

                    // The ZZ child is removed here and re-added after the decor, so it is drawn
                    // above the notebook, lamp and chair; the cell itself stops taking clicks.
                    customLayout.removeView(child);
                    customLayout.setClickable(false);

                    //笔记本
                    iconView = new ImageView(this);
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    iconView.setImageResource(CustomConstantRes.Res.NOTEBOOK2);
                    topMargin = height;
                    iconLayoutParams = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(noteNookWidth2), CustomRoomUtil.getScreenPx(noteNookHeigth2));
                    iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    iconLayoutParams.bottomMargin = topMargin;
                    // The notebook sits the product height above the cell bottom. leftMargin is
                    // halved and then tripled in integer maths, e.g. 101 px gives 50 * 3 = 150 px.
                    iconLayoutParams.leftMargin = (leftMargin / 2) * 3;
                    customLayout.addView(iconView, iconLayoutParams);

                    //台灯
                    iconView = new ImageView(this);
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    iconView.setImageResource(CustomConstantRes.Res.LAMP2);
                    // The lamp is half the product's width and height, right-aligned with a right
                    // margin of a seventh of the width, e.g. a 350 px wide product gives a 175 px
                    // lamp and a 50 px margin.
                    topMargin = width / 7;
                    iconLayoutParams = new RelativeLayout.LayoutParams(width / 2, height / 2);
                    iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    iconLayoutParams.bottomMargin = height;
                    iconLayoutParams.rightMargin = topMargin;
                    customLayout.addView(iconView, iconLayoutParams);

                    //椅子
                    iconView = new ImageView(this);
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    iconView.setImageResource(CustomConstantRes.Res.CHAIR2);
                    // The chair sits at the cell's bottom-left with the fixed chairWidth2 by
                    // chairHeight size.
                    iconLayoutParams = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(chairWidth2), CustomRoomUtil.getScreenPx(chairHeight));
                    iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    customLayout.addView(iconView, iconLayoutParams);

                    customLayout.addView(child);

                } else if ("ZM".equals(child.getTag(R.id.custom_view_tag))) {
                    SchemeProductsBean schemeProductsBean = innerProducts.get(j);
                    // The notebook's top is one notebook height above the product's top margin,
                    // e.g. a 300 px product top and a 100 px notebook give a 200 px margin; the
                    // chair is centred at the cell bottom.
                    topMargin = CustomRoomUtil.getScreenPx(schemeProductsBean.getM_top_mm());

                    //笔记本
                    iconView = new ImageView(this);
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    iconView.setImageResource(CustomConstantRes.Res.NOTEBOOK);
                    iconLayoutParams = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(noteNookWidth1), CustomRoomUtil.getScreenPx(noteNookHeigth1));
                    iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconLayoutParams.topMargin = topMargin - CustomRoomUtil.getScreenPx(noteNookHeigth1);
                    customLayout.addView(iconView, iconLayoutParams);

                    //椅子
                    iconView = new ImageView(this);
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    iconView.setImageResource(CustomConstantRes.Res.CHAIR);
                    iconLayoutParams = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(chairWidth1), CustomRoomUtil.getScreenPx(chairHeight));
                    iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    customLayout.addView(iconView, iconLayoutParams);
                }
            }
        }
    }


    private void addCustomInnerView2(CustomLayout childAt, SchemeSchemesBean schemeSchemesBean) {
        List<SchemeProductsBean> innerProducts = schemeSchemesBean.getScheme_products();
        // Cells with no products keep their default look and get no children here.
        if (innerProducts == null || innerProducts.size() == 0) return;

        // The first and last HGB are located before the loop so they can be locked in BZ schemes
        // below.
        SchemeProductsBean firstHgb = childAt.findFirstHGB(innerProducts);
        SchemeProductsBean lastHgb = childAt.findLastHGB(innerProducts);
        for (SchemeProductsBean productsBean : innerProducts) {
            View v = CustomViewUtil.getView3(childAt.getContext(), productsBean);
            if (v instanceof BaseBehaviorImageView) {
                BaseBehaviorImageView baseBehaviorImageView = (BaseBehaviorImageView) v;
                // A back panel is not added as a child; the cell takes the board background
                // instead.
                if (baseBehaviorImageView instanceof BeiBan) {
                    childAt.setBackgroundResource(CustomConstantRes.Res.BOARD_BG);
                } else {
                    childAt.addView(baseBehaviorImageView);
                }
            } else if (v instanceof HGB_) {
                HGB_ hgb = (HGB_) v;
                // HGB_ views are added with the layout params they already carry; other views use
                // the cell's default params.
                childAt.addView(hgb, hgb.getLayoutParams());
            } else {
                childAt.addView(v);
            }

            // In BZ schemes the first and last HGB become unclickable and can no longer scroll
            // vertically.
            if ("BZ".equals(customModel.getScheme_type()) && (productsBean.equals(firstHgb) || productsBean.equals(lastHgb))) {
                ((HGB_) v).setClickable_(false).setCanVerticalScroll(false);
            }

        }
    }


    @Override
    public List<VerticalBoardLayout> getVerticalBoardLViewList() {
        // Collects direct children of the container that are vertical boards, in layout order;
        // other children are skipped.
        List<VerticalBoardLayout> list = new ArrayList<>();
        int childCount = mLlContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mLlContainer.getChildAt(i);
            if (childAt instanceof VerticalBoardLayout) {
                list.add((VerticalBoardLayout) childAt);
            }
        }
        return list;
    }


    @Override
    public List<WallBean> getWallModels() {
        return mWallBeansModel;
    }

    @Override
    public void onQuestion() {
        DkToastUtil.toBuildToast();
    }

    @Override
    public void onBoardMove() {
        // The move-cabinet panel gets the desk flag, the cell container and the door row; the door
        // row is hidden while the cabinet is moved.
        Map<String, Object> params = new HashMap<>();
        params.put("hasDesk", hasDesk);
        params.put("component_parent", mLlContainer);
        params.put("door_parent", mLlDoor);
        mLlDoor.setVisibility(View.GONE);
        mBottomEditFragment.openMoveCabinet(params);
    }

    @Override
    public void onRefreshView() {
    }


    @Override
    public void onOpenMoveCabinet(boolean isOpen) {
    }

    @Override
    public void onRightMenuNavShow(int position) {
        mBottomEditFragment.onRightMenuNavShow(position);
    }

    @Override
    public void onSmartMatching() {
        // The door row is hidden so smart matching can work on the container's cells.
        mLlDoor.setVisibility(View.GONE);
        bottomNavigationFragment.openSmartMatching(mLlContainer, "BZ");
    }

    @Override
    public void onSmartDrop(int coodinate, CustomLayout lastCustomLayout) {
        // The cell's position in getCustomLViewList becomes the door index; indexOf gives -1 when
        // the layout is not in that list.
        int doorIndex = getCustomLViewList().indexOf(lastCustomLayout);
        bottomNavigationFragment.addSmartMatchingData(doorIndex, lastCustomLayout, "BZ", coodinate);
    }

    @Override
    public void onCloseOperatorCabinet() {

    }

    @Override
    public void onOpenOperatorCabinet() {

    }

    @Override
    public void onDeleteDoor() {

    }

    @Override
    public void onHideDoorColorFragment() {

    }


    @Override
    public void onDoorColor2(PopBean bean) {
        // Applies a door colour: it records metal colour and style into the model, swaps
        // side-cabinet images, rebuilds the door row and then either asks for or reapplies the
        // opening direction. Only a CabinetColorBean carries the per-style door images and side
        // images.
        super.onDoorColor2(bean);

        List<DoorNetImageBean> img_src_config = null;
        if (bean instanceof CabinetColorBean) {
            CabinetColorBean cabinetColorBean = (CabinetColorBean) bean;
            //保存金属装饰图色号
            figure_metal_color = cabinetColorBean.getFigure_metal_color();
            img_src_config = cabinetColorBean.getDoor_style_image_config();

            String side_cabinet_left_image = cabinetColorBean.getSide_cabinet_left_image();
            // Only the side that has a cabinet gets its image; -1 means no side cabinet.
            if (customModel.getSide_cabinet_type() != -1) {
                if (customModel.getSide_cabinet_type() == 0) {
                    leftSideCabinetView.setSideImageResource(side_cabinet_left_image);
                } else {
                    rightSideCabinetView.setSideImageResource(cabinetColorBean.getSide_cabinet_right_image());
                }
            }

            Logger.e("onDoorColor2", JSON.toJSONString(img_src_config));
        }


        // The model takes the metal colour, door colour id 1 and the current door and preview
        // types so the save sees them; doorBean is kept so onShowDoor and onDoorInlayColor can
        // rebuild the doors later.
        customModel.setFigure_metal_color(figure_metal_color);
        customModel.setDoor_color_id(1);
        doorBean = bean;

        customModel.setScheme_door_type(schemeDoorType);
        customModel.setDoorType(doorType + "");

        mBottomEditFragment.showIvHiddenDoor2();
        mBottomEditFragment.setNextHideDoorButtonState(false);
        baseTopNavigationFragment.setNextHideDoorButtonState(false);
        // The door row is emptied and rebuilt from scratch on every colour change.
        mLlDoor.setVisibility(View.VISIBLE);
        mLlDoor.removeAllViewsInLayout();

        rightSideCabinetView.setDgDoorType(doorType);
        leftSideCabinetView.setDgDoorType(doorType);

        // With no direction yet and a height other than 2019, addDoorViews2 reports whether a
        // direction choice is needed and the dialog then asks; otherwise the stored direction is
        // applied to the new doors.
        if (diretion == -1 && schemeHeight != 2019) {
            boolean needChooseDirection = CustomViewUtil.addDoorViews2(mLlDoor, mLlContainer, SINGLE_DOOR, hasDesk, hasDg, bean.getDkThumbRes(), img_src_config, inlayColor);
            baseTopNavigationFragment.setNextHideDoorButtonState(false);
            if (needChooseDirection) {//让用户选择开门方向
                showDoorDirectionDialog();
            }
        } else {
            CustomViewUtil.addDoorViews2(mLlDoor, mLlContainer, SINGLE_DOOR, hasDesk, hasDg, bean.getDkThumbRes(), img_src_config, inlayColor);
            onAffirmDoorDirection(diretion);
        }

        if (schemeDoorType == 0 && dgProducts != null && dgProducts.size() != 0) {
        }
        // The door colour number copies the scheme colour number; operateScheme refuses to save
        // while it is empty.
        customModel.setScheme_door_color_no(customModel.getScheme_color_no());
        customModel.setDoor_inlay_color_no(inlay_color_no);
        customModel.setDoor_inlay_color_pic(inlayColor);

    }

    private DoorDirectionDialog doorDirectionDialog;

    /**
     * The dialog is created once and reused. Navigation is closed while it shows and reopened
     * after the choice has been applied.
     */
    private void showDoorDirectionDialog() {
        if (doorDirectionDialog == null) {
            final OpenStandardActivity activity = this;
            doorDirectionDialog = new DoorDirectionDialog(mContext, (dialog, direction) -> {
                activity.onAffirmDoorDirection(direction);
                activity.onNavigationMangerCallBack.openAll();
                dialog.dismiss();
            });
        }
        onNavigationMangerCallBack.closeAll();
        doorDirectionDialog.show();
    }

    @Override
    public void onCabinetMoveChange() {
        // Moving the cabinet marks the doors as stale, so the next onShowDoor(true) rebuilds them;
        // smart matching is reopened as well.
        baseTopNavigationFragment.switchShowDoorStatus(true);
        hasMoveChange = true;
        onSmartMatching();
    }

    @Override
    public void setDoorVisible(int visibility) {
        super.setDoorVisible(visibility);
        // The shoulder-European head strip is hidden on every visibility change unless the preview
        // is shoulder-European.
        if (schemeDoorType != 0) {
            llHeadJianOu.setVisibility(View.GONE);
        }
    }

    private boolean hasMoveChange;


    @Override
    public void onShowDoor(boolean isShow) {
        // Doors are rebuilt only once after a cabinet move, and only if a door colour has been
        // chosen; the flag is cleared first, and the stored direction is reapplied to the new
        // doors.
        super.onShowDoor(isShow);
        if (isShow && doorBean != null && hasMoveChange) {
            hasMoveChange = false;
            List<DoorNetImageBean> img_src_config = null;
            if (doorBean instanceof CabinetColorBean) {
                CabinetColorBean cabinetColorBean = (CabinetColorBean) doorBean;
                img_src_config = cabinetColorBean.getDoor_style_image_config();
            }
            mLlDoor.removeAllViews();
            CustomViewUtil.addDoorViews2(mLlDoor, mLlContainer, SINGLE_DOOR, hasDesk, hasDg, doorBean.getDkThumbRes(), img_src_config, inlayColor);
            onAffirmDoorDirection(diretion);
        }
    }

    @Override
    public void onAffirmDoorDirection(int position) {
        // Applies an opening direction to the door row and remembers it for saving. Every child is
        // cast to ImageView, and those that are offset are handled as OpenDoorImageView.
        diretion = position;
        int childCount = mLlDoor.getChildCount();
        ImageView doorImageView;
        for (int i = 0; i < childCount; i++) {
            doorImageView = (ImageView) mLlDoor.getChildAt(i);
            // Only doors currently offset vertically are reset to 0, tagged with the direction and
            // lose their border; the others keep their state.
            if (doorImageView.getTranslationY() != 0) {
                doorImageView.setTranslationY(0);
                doorImageView.setTag(R.id.custom_single_door, position);

                OpenDoorImageView openDoorImageView = (OpenDoorImageView) doorImageView;
                openDoorImageView.setBorderWidth(0);
                openDoorImageView.setBorderColor(getResources().getColor(R.color.tranparent));
                // Left opening, or no direction at height 2019, mirrors a shoulder-European door
                // horizontally. Other styles set the direction on the view instead (with no
                // direction, the door at index 1 gets 0 and index 3 gets 1, otherwise 1) and clear
                // the door bitmap; CustomViewUtil.doorRes is reset to 0 in both cases.
                if (position == HANDLE_LEFT || (schemeHeight == 2019 && position == -1)) {
                    if (doorType == DOORTYPE_JIANOU) {
                        doorImageView.setScaleX(-1);
                    } else {
                        if (position == -1) {
                            if (openDoorImageView.getIndex() == 1) {
                                openDoorImageView.setDoorDirection(0);
                            } else if (openDoorImageView.getIndex() == 3) {
                                openDoorImageView.setDoorDirection(1);
                            }
                        } else {
                            openDoorImageView.setDoorDirection(1);
                        }
                        ((OpenDoorImageView) doorImageView).setDoorViewBitmap(null);
                    }
                    //重置门板资源
                    CustomViewUtil.doorRes = 0;
                }

            }
        }
    }

    @Override
    public void onWallColor(PopBean bean) {
        super.onWallColor(bean);
        // The extras must be a WallColorBean; the cast fails for any other type.
        WallColorBean wallColorBean = (WallColorBean) bean.getDkExtras();
        String leftMiddleWall = wallColorBean.getApp_left_middle_wall_img_src();
        String leftBottomWall = wallColorBean.getApp_left_bottom_wall_img_src();
        String rightMiddleWall = wallColorBean.getApp_right_middle_wall_img_src();//为空时用左侧图旋转180
        // A missing right middle wall image falls back to the left image with an image-processing
        // suffix that asks for a 180-degree rotation.
        if (TextUtils.isEmpty(rightMiddleWall)) {
            rightMiddleWall = wallColorBean.getApp_left_middle_wall_img_src() + "?imageMogr2/rotate/180";
        }
        String rightBottomWall = wallColorBean.getApp_right_bottom_wall_img_src();
        // Each wall image view is given its URL together with its own default mipmap.
        PicUtil.setNormalPhotoNoReducePic(leftMiddleWall, mIvWallLeftMiddle, R.mipmap.custom_left_middle);
        PicUtil.setNormalPhotoNoReducePic(leftBottomWall, mIvWallLeftBottom, R.mipmap.custom_left_bottom);
        PicUtil.setNormalPhotoNoReducePic(rightMiddleWall, mIvWallRightMiddle, R.mipmap.custom_right_middle);
        PicUtil.setNormalPhotoNoReducePic(rightBottomWall, mIvWallRightBottom, R.mipmap.custom_right_bottom);
    }


    @Override
    public void onDoorStyle(int type) {
        // Picking a different type sets the static changed flag; the inlay colour and its number
        // are cleared for every style except aluminium alloy.
        if (type != doorType) {
            doorStyleChanged = true;
        }
        doorType = type;
        if (doorType != DOORTYPE_LHJ) {
            inlayColor = null;
            inlay_color_no = null;
        }
    }

    private String inlayColor = "";
    private String inlay_color_no = "";


    @Override
    public void onDoorInlayColor(PopBean popBean, boolean is_default) {
        // Stores the inlay image and colour number, then reapplies the last door colour through
        // onDoorColor so existing doors pick up the inlay. An IllegalArgumentException thrown in
        // this block clears inlayColor.
        DoorColorBean doorColorBean = (DoorColorBean) popBean.getDkExtras();
        if (doorColorBean != null) {
            try {
                inlayColor = doorColorBean.getImg_src_row_light();
                Logger.e("onDoorInlayColor", inlayColor + "-----");
                inlay_color_no = doorColorBean.getColor_no();
                if (mLlDoor.getChildCount() > 0) {
                    if (doorBean != null) {
                        onDoorColor(doorBean);
                    }
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                inlayColor = null;
            }
        }
    }

    private String figure_metal_color;


    @Override
    public void onDoorColor(PopBean bean) {
        super.onDoorColor(bean);
        // Door colour is routed through onCabinetColor, and only when the bean carries extras.
        if (bean != null && bean.getDkExtras() != null) {
            onCabinetColor(bean, false);
        }
    }

    private PopBean doorBean;


    @Override
    protected void operateScheme() {
        // Saving is blocked until doors have a colour number.
        if (TextUtils.isEmpty(customModel.getScheme_door_color_no())) {
            DkToastUtil.toToast("请先添加门板");
            return;
        }
        normalDialog.setContent("(保存中)双击取消...");
        final OpenStandardActivity activity = this;
        // Double-tapping the progress dialog hides it and unsubscribes the presenter's pending
        // work.
        normalDialog.setOnDoubleTouchListener(() -> {
            activity.hideProgressDialog();
            mIPresenter.unSubScribe();
        });
        showProgressDialog();
        // Saving is deferred by 2000 ms and only happens if isSaving is still set then. 3D mode
        // stores a temporary scheme, demand mode with a valid store id updates scheme_id, and
        // otherwise a new scheme is stored; all three pass the door direction and door type.
        r = () -> {
            if (activity.isSaving) {
                if (is3D) {
                    mIPresenter.storeSchemeTemp(customModel, customModel.getScheme_name(), diretion, doorType);
                } else if (DKApplication.IS_DEMAND == 1 && StringUtil.isValid(mStoreId)) {
                    mIPresenter.updateScheme(customModel, customModel.getScheme_name()
                            , scheme_id, diretion, doorType);
                } else {
                    mIPresenter.storeScheme(customModel, customModel.getScheme_name(), diretion, doorType);
                }
            }
        };
        handler.postDelayed(r, 2000);
        // Size labels are switched off right after the save is scheduled.
        showSize(false);
    }


    @Override
    public void onCabinetColor(PopBean bean, boolean show) {
        // Aluminium doors reject the warm white colour with a toast and return before anything,
        // including the base handler, changes.
        if (doorType == DOORTYPE_LHJ) {
            if ("暖白色".equals(bean.getDkTitleName())) {
                DkToastUtil.toToast("铝合金门没有暖白花色！");
                return;
            }
        }
        super.onCabinetColor(bean, show);
        CabinetColorBean cabinetColorBean = (CabinetColorBean) bean.getDkExtras();

        // The colour number and current inlay values are written into the model before the nested
        // schemes are recoloured.
        customModel.setScheme_door_color_no(cabinetColorBean.getColor_no());
        customModel.setDoor_inlay_color_no(inlay_color_no);
        customModel.setDoor_inlay_color_pic(inlayColor);

        if (schemeSchemes != null) {
            String[] types = new String[]{"ZM", "MD"};
            // Every sub-scheme of every top-level scheme takes the new colour number; SJSC schemes
            // also get it in their scheme number, and each top-level scheme's outer and inner
            // boards are recoloured.
            for (int i = 0; i < schemeSchemes.size(); i++) {
                SchemeSchemesBean schemeSchemesBean = schemeSchemes.get(i);
                List<SchemeSchemesBean> schemeSchemesBeans = schemeSchemesBean.getScheme_schemes();
                if (schemeSchemesBeans != null && schemeSchemesBeans.size() > 0) {
                    for (int j = 0; j < schemeSchemesBeans.size(); j++) {
                        SchemeSchemesBean scheme = schemeSchemesBeans.get(j);
                        scheme.setScheme_color_no(cabinetColorBean.getColor_no());
                        String schemeType = scheme.getScheme_b_type();
                        if ("SJSC".equals(schemeType)) {
                            String sjscNo = scheme.getScheme_no();
                            if (!TextUtils.isEmpty(sjscNo)) {
                                // The text after the last dash is replaced with the colour number,
                                // e.g. ABC-12 with colour W01 becomes ABC-W01; a dash at position
                                // 0, or none at all, leaves the number unchanged.
                                int indexLine = sjscNo.lastIndexOf("-");
                                if (indexLine > 0 && indexLine < sjscNo.length()) {
                                    String newNo = sjscNo.substring(0, indexLine + 1) + cabinetColorBean.getColor_no();
                                    scheme.setScheme_no(newNo);
                                }
                            }
                        }
                        List<SchemeProductsBean> products = scheme.getScheme_products();
                        if (products != null) {
                            // Only products of type ZM or MD are recoloured in cells; outer and
                            // inner boards below are recoloured regardless of type.
                            CustomViewUtil.changeColorByTypes(products, cabinetColorBean.getColor_no(), Arrays.asList(types));
                        }
                        schemeSchemesBeans.set(j, scheme);
                    }
                    schemeSchemesBean.setScheme_schemes(schemeSchemesBeans);
                }

                if (schemeSchemesBean.getScheme_wcb_products() != null) {
                    CustomViewUtil.changeColor(schemeSchemesBean.getScheme_wcb_products(), cabinetColorBean.getColor_no());
                }
                if (schemeSchemesBean.getScheme_ncb_products() != null) {
                    CustomViewUtil.changeColor(schemeSchemesBean.getScheme_ncb_products(), cabinetColorBean.getColor_no());
                }
            }
        }

    }

    @Override
    protected void saveBitmapSize() {
        // Goods, doors and the cancel-board bar are hidden and size labels shown for the capture,
        // then everything is restored in reverse order.
        AddGoodPrepareImpl.getInstance().setVisibility(View.GONE);
        mLlDoor.setVisibility(View.GONE);
        if (llHidedoorCancelboard != null) {
            llHidedoorCancelboard.setVisibility(View.GONE);
        }
        showSize(true);
        Bitmap bitmap = getCaptureBitmap();
        // The file name comes from customModel.hashCode(), e.g. a hash of 12345 gives
        // size_12345.png.
        mIPresenter.saveBitmapSizeLocal(bitmap, "size_" + customModel.hashCode() + ".png");
        showSize(false);
        mLlDoor.setVisibility(View.VISIBLE);
        if (llHidedoorCancelboard != null) {
            llHidedoorCancelboard.setVisibility(View.VISIBLE);
        }
        AddGoodPrepareImpl.getInstance().setVisibility(View.VISIBLE);
    }

    @Override
    protected void showSize(boolean show) {
        // The vernier is redrawn from an empty bean, then the cave and every cell switch their
        // size drawing together.
        drawVernier(new E_Draw_Bean());
        mRlCave.setDrawAll(show);
        mRlCave.invalidate();
        showSize(show, mLlContainer);
        // When the door row is visible, onShowDoor gets the inverse of show, e.g. showSize(true)
        // passes false.
        if (mLlDoor.getVisibility() == View.VISIBLE) {//向门板设置是否显示数字
            onShowDoor(!show);
        }
    }

    private void showSize(boolean show, ViewGroup customLayout) {
        // Walks the tree depth-first: a CustomLayout gets the flag and is redrawn without its own
        // children being visited, and any other ViewGroup is searched further; null stops the
        // walk.
        if (customLayout == null) return;
        View childAt;
        ViewGroup viewGroup;
        int childCount = customLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            childAt = customLayout.getChildAt(i);
            if (childAt instanceof CustomLayout) {
                ((CustomLayout) childAt).setDrawAllSize(show);
                ((CustomLayout) childAt).invalidate();
            } else if (childAt instanceof ViewGroup) {
                viewGroup = (ViewGroup) childAt;
                showSize(show, viewGroup);
            }
        }
    }

    @Override
    public void onLeftWall(boolean is_remove) {
        // true shows the wall and false hides it.
        mWallLeft.setVisibility(is_remove ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRightWall(boolean is_remove) {
        mWallRight.setVisibility(is_remove ? View.VISIBLE : View.GONE);
    }


    public void addHeadJianOu(LinearLayout llJianou, List<SchemeSchemesBean> schemeSchemesBeans) {//添加肩欧头图
        // bingIndex ends as the last cell no wider than 456, or -1 if none. Such a cell is merged
        // with the next one into one wide head image and that next cell is skipped; the others get
        // the normal image, e.g. widths 400, 500, 500 give a 900 merged image and one 500 image.
        // The bingIndex == 0 branch does the same as the general one.
        int bingIndex = -1;
        for (int i = 0; i < schemeSchemesBeans.size(); i++) {
            if (schemeSchemesBeans.get(i).getScheme_width() <= 456) {//宽度不超过 456 的单元
                bingIndex = i;
            }
        }

        for (int i = 0; i < schemeSchemesBeans.size(); i++) {
            int width = schemeSchemesBeans.get(i).getScheme_width();
            Logger.e("door_width=" + width);
            if (bingIndex == -1) {
                llJianou.addView(getImageView(R.mipmap.custom_bz_oushi2, width));
            } else if (bingIndex == 0) {
                if (i == bingIndex) {
                    width += schemeSchemesBeans.get(i + 1).getScheme_width();
                    llJianou.addView(getImageView(R.mipmap.custom_bz_oushi3, width));
                } else if (i != 1) {
                    llJianou.addView(getImageView(R.mipmap.custom_bz_oushi2, width));
                }
            } else {
                if (i == bingIndex) {
                    width += schemeSchemesBeans.get(i + 1).getScheme_width();
                    llJianou.addView(getImageView(R.mipmap.custom_bz_oushi3, width));
                } else if (i != (bingIndex + 1)) {
                    llJianou.addView(getImageView(R.mipmap.custom_bz_oushi2, width));
                }
            }

        }
    }

    @NonNull
    private ImageView getImageView(int resId, int width) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CustomRoomUtil.getScreenPx(width)
                , LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView imgView = new ImageView(OpenStandardActivity.this);
        imgView.setImageResource(resId);
        imgView.setLayoutParams(layoutParams);
        imgView.setAdjustViewBounds(true);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imgView;
    }

    @Override
    protected void resetEnviroment() {
        // The door type is set to DOORTYPE_CB before the base reset runs.
        doorType = DOORTYPE_CB;
        super.resetEnviroment();
    }

    @Override
    public Bitmap getCaptureBitmap() {
        // Captures the content view through its drawing cache, cut below the top wall and short of
        // 82 dp at the right edge, e.g. a 1920 x 1080 cache, a wall bottom at 100 and 164 px for
        // 82 dp give a 1756 x 980 bitmap.
        mRlContent.setDrawingCacheEnabled(true);
        mRlContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRlContent.buildDrawingCache();
        Bitmap cacheBitmap = mRlContent.getDrawingCache();
        int top = mIvWallTop.getBottom();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap, 0, top, cacheBitmap.getWidth() - QMUIDisplayHelper.dpToPx(82), cacheBitmap.getHeight() - top);
        mRlContent.setDrawingCacheEnabled(false);
        return bitmap;
    }


    @Subscribe
    public void payForVip(E_PayForVip e_payForVip) {
        // A failed VIP payment closes the screen; a successful one stops the timer.
        if (!e_payForVip.isSuccess()) {
            finish();
        } else {
            stopTimer();
        }
    }

    @Subscribe
    public void payForScheme(E_PayForScheme e_payForScheme) {
        // Only a successful scheme payment marks coupons as paid; a failure changes nothing here.
        if (e_payForScheme.isSuccess()) {
            setHasPayCoupons();
        }
    }
}
