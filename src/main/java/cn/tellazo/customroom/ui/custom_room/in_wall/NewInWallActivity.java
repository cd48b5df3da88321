/*
 * Activity that lays out a wall opening around a cabinet frame, with side walls, pillars, optional
 * edge pieces from the scheme's sk products and a row of sliding doors, and writes the user's
 * wall, door and board choices back into customModel. initParams reads door state and places the
 * sk product images. initEnvironmentConfig sizes pillars, opening and walls, then posts a runnable
 * that runs after layout to place the door strip and white overlay and to compute the area for
 * outside goods. Door visibility, the overlay alpha and the static door style fields are shared by
 * drag events, colour callbacks and board editing. onWindowFocusChanged passes screen offsets to
 * the bottom edit fragment once.
 */
package cn.tellazo.customroom.ui.custom_room.in_wall;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.local.otto.E_ZCB_Refresh;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.BZRequestManager;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BottomEditContract;
import cn.tellazo.customroom.ui.custom_room.common.navigation.LeftNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBackImpl;
import cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav.BottomNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDoorFrameLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDragViewListen;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.MRelativeLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.Door;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.BaseBottomEditFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.widget.DKImageViewCanvas;
import cn.tellazo.customroom.widget.dialog.tips.CustomTips;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示固定好已经选好的空间框的设计
 */
public class NewInWallActivity extends BZCustomRoomActivity<Presenter> implements BottomEditContract.OnBaseEditActionListener {

    @BindView(R2.id.left_navigation)
    LinearLayout llEditModule;

    /**
     * Opening container: setHoleParams sizes it from the scheme hole in millimetres, and
     * setCustomArea sets its start margin.
     */
    @BindView(R2.id.rl_container)
    MRelativeLayout mRlCave;

    /**
     * Cabinet frame: setCustomArea sizes it from scheme width and height, and after layout its
     * window bounds define the drop area for outside goods.
     */
    @BindView(R2.id.container)
    VerticalBoardLayout mLlContainer;

    /**
     * Moved sideways after layout by the model's left offset, converted from millimetres.
     */
    @BindView(R2.id.rl_cave_1)
    RelativeLayout mRlCave1;

    @BindView(R2.id.ll_door)
    ViewGroup rootView;

    /**
     * Widths come from scheme_hole_left and scheme_hole_right in setPillar.
     */
    @BindView(R2.id.iv_pillar_left)
    ImageView mIvLeftPillar;
    @BindView(R2.id.iv_pillar_right)
    ImageView mIvRightPillar;

    /**
     * Host for the outside goods views, and the view that getCaptureBitmap snapshots.
     */
    @BindView(R2.id.rl_content)
    BZDragViewListen mRlContent;

    /**
     * Shown only once an image upload has succeeded.
     */
    @BindView(R2.id.ll_hidedoor_cancelboard)
    LinearLayout llHidedoorCancelboard;

    /**
     * Overlay that shows a copy of the back wall bitmap: alpha 0.8 while a good is dragged or
     * after the doors are deleted, 1 otherwise. Its height ends at the top edge piece, or at hg
     * when there are no sk products.
     */
    @BindView(R2.id.v_white)
    DKImageViewCanvas mVWhite;

    /**
     * Its top margin is set to hg after layout. It is hidden when sk products exist, but
     * setDoorVisible later makes it follow the doors' visibility.
     */
    @BindView(R2.id.view_top_hg)
    View vTopHg;

    /**
     * addShouKou fills ivLeft, ivTop and ivRight with sk products 0, 1 and 2, and
     * setMoveDoorParams measures the door gap between ivLeft and ivRight.
     */
    @BindView(R2.id.iv_top)
    ImageView ivTop;

    @BindView(R2.id.iv_left)
    ImageView ivLeft;

    @BindView(R2.id.iv_right)
    ImageView ivRight;

    /**
     * The three right wall images share one visibility in setWall and get a -56 mm left margin in
     * initParams when a right wall exists.
     */
    @BindView(R2.id.iv_wall_right_middle)
    ImageView mIvWallRightMiddle;
    @BindView(R2.id.iv_wall_right_bottom)
    ImageView mIvWallRightBottom;
    @BindView(R2.id.iv_wall_right_top)
    ImageView mIvWallRightTop;

    /**
     * The three left wall images get the same treatment on the right margin when a left wall
     * exists.
     */
    @BindView(R2.id.iv_wall_left_top)
    ImageView mIvWallLeftTop;
    @BindView(R2.id.iv_wall_left_bottom)
    ImageView mIvWallLeftBottom;
    @BindView(R2.id.iv_wall_left_middle)
    ImageView mIvWallLeftMiddle;
    @BindView(R2.id.rl_wall_top)
    RelativeLayout mIvWallTop;

    //背景墙
    public String back_wall_img_src;

    /**
     * The same fragment instance as mBottomEditFragment, kept with its concrete type so its own
     * methods can be called.
     */
    private BottomEditFragment bottomEditFragment;
    /**
     * Sorted in initParams. Null or empty means the opening has no edge pieces, which changes the
     * door strip width, the door height and the overlay height.
     */
    private List<SchemeProductsBean> scheme_sk_products;
    private String title = "";
    /**
     * 46 when sk products exist, otherwise 0. addDoor subtracts it from the hole width and uses it
     * to pick the door height formula.
     */
    private int skwidth = 0;
    /**
     * Cache filled by a successful back wall load in setBoardBg, or lazily with a plain colour in
     * getWallBitmapDrawable.
     */
    private Drawable wallBitmapDrawable;
    /**
     * Becomes true after the first focused window, so the bottom offsets are sent once.
     */
    private boolean isFristLoadingUI;

    /**
     * 35 is added for each side wall present, so it ends at 0, 35 or 70 and is subtracted from the
     * usable door width.
     */
    int dfWidth = 0;
    private int leftBarWidth;
    private int rightBarWidth;
    /**
     * Hole width in screen pixels. The door strip uses it when there are no sk products.
     */
    private int holeWidth;
    /**
     * Static, so it outlives an activity instance. beforeSetContentView resets it, initParams
     * loads it from the model, and onDoorStyle updates it. Each new Door takes it.
     */
    public static int curDoorStyle;
    /**
     * Inlay picture and number for doors. They are cleared to null when the chosen style is not 1,
     * 2 or 4.
     */
    private String inlayColor = "";
    private String inlay_color_no = "";

    /**
     * Static copy of the model's user width, refreshed on each initEnvironmentConfig.
     */
    public static int userWidth;

    /**
     * Records that the doors were visible when a drag began, so the drag's end can show them
     * again.
     */
    private boolean initIsShow;

    /**
     * Static flag set to true when the door style changes or when the model's door colour id is 0.
     * This class never sets it back to false.
     */
    public static boolean doorStyleChanged;

    /**
     * Goes fullscreen before the content view exists, and zeroes the static door style so a value
     * left by an earlier instance is not reused.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setGoogleNotch();//适配刘海屏

        //重置门类型
        curDoorStyle = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Tears down the shared request manager singleton that initMenu configured.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OnRequestManagerImpl.destory();
    }

    /**
     * Reacts to drag events only while the door strip has doors. At drag start, visible doors are
     * hidden and initIsShow remembers it. At the end they are shown again and the overlay is
     * refreshed at full alpha. The menu opens at each drag end, whether or not doors exist.
     */
    @Subscribe
    public void onGoodDrag(E_Good_Drag event) {
        if (mLlDoor.getChildCount() > 0) {
            // Example: doors visible, a drag starts, so initIsShow becomes true and the doors go
            // GONE. Later non-end events skip the toggle because the doors are already GONE. At
            // the end the doors are GONE and initIsShow is true, so they are toggled back.
            if (event.isEnd()) {

                if (mLlDoor.getVisibility() == View.GONE && initIsShow) {
                    onMIvHidedoorClicked();
                }
                initIsShow = false;
                mVWhite.setAlpha(1f);
                mVWhite.setImageBitmap(mIvBackWall.getAllBitmap());
            } else {
                if (mLlDoor.getVisibility() == View.VISIBLE) {
                    initIsShow = true;
                    onMIvHidedoorClicked();
                }
                mVWhite.setAlpha(0.8f);
            }
        }
        if (event.isEnd()) {
            // Opens navigation menu 1 for the dragged good's tag once each drag ends.
            onNavigationMangerCallBack.openNavigationMenu(1, event.getTag(), null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_new_in_wallof_custom_room;
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }

    /**
     * Registers this activity as the global vernier drawer and delete listener held in
     * StaticInstance.
     */
    @Override
    public void initComponents() {
        super.initComponents();
        StaticInstance.idrawVernier = this;
        StaticInstance.click2DeleteListioner = this;
    }

    /**
     * Builds the navigation callback with this activity in every listener slot, then hides buttons
     * that this screen does not use.
     */
    @Override
    protected void initMenu() {
        onNavigationMangerCallBack = new OnNavigationMangerCallBackImpl(getSupportFragmentManager(), this, this, this, this, this, this, this, "RQS", OnRequestManagerImpl.getInstance());
        // Sets the cabinet type to "bz" on the shared request manager.
        OnRequestManagerImpl.getInstance().setCabinetType("bz");

        // The casts require the layout's fragments to be of these concrete types, or a
        // ClassCastException is thrown.
        mBottomEditFragment = (BaseBottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);
        bottomEditFragment = (BottomEditFragment) mBottomEditFragment;
        bottomEditFragment.bindOnNavigationMangerCallBack(onNavigationMangerCallBack, this).setActonListener(this);

        LeftNavigationFragment leftNav = (LeftNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.left_navigation);
        leftNav.onGoneView(R.id.iv_up_down, R.id.iv_board_move);

        BaseRightNavigationFragment rightNav = (BaseRightNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.right_navigation);
        rightNav.onGoneView(R.id.iv_cabinet_color);

        BottomNavigationFragment bottomNav = (BottomNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_navigation);
        bottomNav.onGoneView(R.id.iv_up_down);
    }

    /**
     * setPillar runs before setHoleParams because the hole setup passes leftBarWidth to the
     * opening view. Work that needs measured positions is posted to run after layout.
     */
    @Override
    public void initEnvironmentConfig() {
        setPillar();//设置柱子
        setHoleParams();//设置框的高宽
        super.initEnvironmentConfig();
        setWall();
        mLlContainer.post(new Runnable() {
            @Override
            public void run() {
                int[] pointRl = new int[2];
                mLlContainer.getLocationInWindow(pointRl);

                // Applies the model's left offset to the inner cave only once views have real
                // positions.
                int m_left_mm = customModel.getM_left_mm();
                mRlCave1.setX(CustomRoomUtil.getScreenPx(m_left_mm));
                setMoveDoorParams();
                // Pixel height between the hole top and the sl height, minus the measured height
                // of vTopHg. Example: hole 2400 and sl height 2200 give 200 mm, converted to
                // pixels, before vTopHg's height is subtracted.
                int screenPx = CustomRoomUtil.getScreenPx(Integer.parseInt(customModel.getScheme_hole_height()) - Integer.valueOf(customModel.getScheme_hole_sl_height()));
                int hg = screenPx - vTopHg.getMeasuredHeight();
                setVTopParams(hg);

                // With sk products, addShouKou has already set the overlay height from the top
                // piece. Here it is hg, clamped so it is never negative.
                if (scheme_sk_products == null || scheme_sk_products.isEmpty()) {
                    //没有授扣
                    ViewGroup.LayoutParams layoutParams = mVWhite.getLayoutParams();
                    layoutParams.height = Math.max((int) hg, 0);
                    mVWhite.setLayoutParams(layoutParams);
                }

                int[] point = new int[2];
                mLlContainer.getLocationInWindow(point);
                // The drop area is the frame's window rectangle extended 15 px downward, plus the
                // back wall's vertical span.
                mOnOutsideGoodsManager.computeArea(point[0],
                        point[1],
                        point[0] + mLlContainer.getWidth(),
                        point[1] + mLlContainer.getHeight() + 15,
                        mIvBackWall.getTop(),
                        mIvBackWall.getTop() + mIvBackWall.getHeight());

                // Outside goods are laid out from just below the frame, using the same 15 px gap
                // as the drop area.
                mOutsideGoodsOrigin = new Point(point[0], point[1] + mLlContainer.getHeight() + 15);
                //初始化时加载允许外拖的产品视图
                mOutsideGoodsViews = new ArrayList<>();
                CustomRoomViewUtils2.loadOutsideGoodsViews(mRlContent, mOutsideGoodsViews, mOutsideGoodsModel, mOutsideGoodsOrigin);
            }

            private void setVTopParams(int hg) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vTopHg.getLayoutParams();
                layoutParams.topMargin = hg;
                vTopHg.setLayoutParams(layoutParams);
            }

            // With sk products, the door strip spans the gap between the left piece's right edge
            // and the right piece's left edge. Example: ivLeft at x 100 with width 20 and ivRight
            // at x 500 give width 380 at x 120. Without them the strip uses the hole width.
            private void setMoveDoorParams() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlDoor.getLayoutParams();
                if (scheme_sk_products != null && !scheme_sk_products.isEmpty()) {
                    layoutParams.width = (int) (ivRight.getX() - (ivLeft.getX() + ivLeft.getMeasuredWidth()));
                    mLlDoor.setX(ivLeft.getX() + ivLeft.getMeasuredWidth());
                } else {
                    layoutParams.width = holeWidth;
                }
                layoutParams.bottomMargin = CustomRoomUtil.getScreenPx(6);
                mLlDoor.setLayoutParams(layoutParams);
            }
        });

        userWidth = customModel.getUser_width();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //界面显示后基于屏幕进行一些调整
        if (!isFristLoadingUI && hasFocus && mBottomEditFragment != null) {
            isFristLoadingUI = true;
            int[] WallPoin = new int[2];
            mRlCave.getLocationInWindow(WallPoin);
            int[] bzPoin = new int[2];
            mLlContainer.getLocationInWindow(bzPoin);
            ((BottomEditFragment) mBottomEditFragment).setBottomViewtOffSet(WallPoin[0],
                    bzPoin[0], mRlCave.getWidth(), mLlContainer.getWidth());
        }
    }

    /**
     * Converts the hole width and height from the model's strings into layout pixels. When the sl
     * height string equals the hole height string, the opening gets a 40 px top margin. The
     * comparison is textual, so "2400" and "2400.0" count as different.
     */
    private void setHoleParams() {
        try {
            holeWidth = CustomRoomUtil.getScreenPx(Integer.parseInt(customModel.getScheme_hole_width()));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlCave.getLayoutParams();
            layoutParams.height = CustomRoomUtil.getScreenPx(Integer.parseInt(customModel.getScheme_hole_height()));
            layoutParams.width = holeWidth;
            if (TextUtils.equals(customModel.getScheme_hole_sl_height(), customModel.getScheme_hole_height())) {
                layoutParams.topMargin = 40;
            } else {
                layoutParams.topMargin = 0;
            }
            mRlCave.setLayoutParams(layoutParams);
            mRlCave.setSchemesValue(customModel.getUser_height(), customModel.getUser_width(), customModel.getScheme_height(), customModel.getScheme_width(), leftBarWidth, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParams() {
        super.initParams();

        // Reads the saved door style and inlay values, so later colour changes start from the
        // stored design.
        curDoorStyle = customModel.getDoor_style();
        inlayColor = customModel.getDoor_inlay_color_pic();
        inlay_color_no = customModel.getDoor_inlay_color_no();
        // A stored door colour id of 0 marks the door style as changed.
        if(customModel.getDoor_color_id()==0){
            doorStyleChanged = true;
        }

        scheme_sk_products = customModel.getScheme_sk_products();
        // Runs only when the scheme has sk products, and each run appends new WallBean entries to
        // scheme_walls.
        if (scheme_sk_products != null && !scheme_sk_products.isEmpty()) {
            CustomRoomUtil.sortList(scheme_sk_products);
            // walls[0] and walls[1] flag the left and right walls, with 1 meaning present.
            int[] walls = CustomRoomUtil.getWall(customModel.getScheme_hole_type());
            boolean left = walls[0] == 1;
            boolean right = walls[1] == 1;
            int m_margin_mm = 0;
            dfWidth = 0;
            if (left) {
                m_margin_mm = -56;
                dfWidth += 35;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvWallLeftMiddle.getLayoutParams();
                layoutParams.rightMargin = CustomRoomUtil.getPx(m_margin_mm);
                mIvWallLeftMiddle.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) mIvWallLeftTop.getLayoutParams();
                layoutParams.rightMargin = CustomRoomUtil.getPx(m_margin_mm);
                mIvWallLeftTop.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) mIvWallLeftBottom.getLayoutParams();
                layoutParams.rightMargin = CustomRoomUtil.getPx(m_margin_mm);
                mIvWallLeftBottom.setLayoutParams(layoutParams);

                WallBean leftWallBean = new WallBean();
                leftWallBean.setM_margin_mm(m_margin_mm);
                leftWallBean.setWall_type("left");
                // Always 1 here, because this branch runs only when left is true.
                leftWallBean.setIs_show(left ? 1 : 0);

                // Creates the wall list when the model has none, so the add below cannot hit null.
                if (customModel.getScheme_walls() == null) {
                    customModel.setScheme_walls(new ArrayList<>());
                }
                customModel.getScheme_walls().add(leftWallBean);
                mOnOutsideGoodsManager.onLeftWall(left);
            }
            if (right) {
                dfWidth += 35;
                m_margin_mm = -56;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvWallRightMiddle.getLayoutParams();
                layoutParams.leftMargin = CustomRoomUtil.getPx(m_margin_mm);
                mIvWallRightMiddle.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) mIvWallRightTop.getLayoutParams();
                layoutParams.leftMargin = CustomRoomUtil.getPx(m_margin_mm);
                mIvWallRightTop.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) mIvWallRightBottom.getLayoutParams();
                layoutParams.leftMargin = CustomRoomUtil.getPx(m_margin_mm);
                mIvWallRightBottom.setLayoutParams(layoutParams);

                WallBean rightWallBean = new WallBean();
                rightWallBean.setM_margin_mm(m_margin_mm);
                rightWallBean.setWall_type("right");
                rightWallBean.setIs_show(right ? 1 : 0);
                if (customModel.getScheme_walls() == null) {
                    customModel.setScheme_walls(new ArrayList<>());
                }
                customModel.getScheme_walls().add(rightWallBean);
                mOnOutsideGoodsManager.onRightWall(right);
            }
            // Only indexes 0, 1 and 2 map to an image view in addShouKou. Further products are
            // skipped.
            skwidth = 46;
            for (int i = 0; i < scheme_sk_products.size(); i++) {
                SchemeProductsBean schemeProductsBean = scheme_sk_products.get(i);
                addShouKou(i, schemeProductsBean);
            }

            // Hidden here because the top sk piece takes over the top edge. setDoorVisible can
            // show it again.
            vTopHg.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadQiniuSuccess(String imageUrl) {
        super.uploadQiniuSuccess(imageUrl);
        llHidedoorCancelboard.setVisibility(View.VISIBLE);
    }

    @Override
    public List<WallBean> getWallModels() {
        return mWallBeansModel;
    }

    /**
     * Shows progress until the back wall image finishes loading or fails. The side images load
     * with local defaults. The right middle wall reuses the left middle image URL with a
     * rotate-180 processing parameter.
     */
    @Override
    public void onWallColor(PopBean popBean) {
        showProgressDialog();
        WallColorBean wallColorBean = (WallColorBean) popBean.getDkExtras();
        back_wall_img_src = wallColorBean.getApp_back_wall_img_src();
        String app_left_middle_wall_img_src = wallColorBean.getApp_left_middle_wall_img_src();
        String app_left_bottom_wall_img_src = wallColorBean.getApp_left_bottom_wall_img_src();
        //右侧中部墙使用左侧中部墙图旋转180度
        String rotateWallSrc = wallColorBean.getApp_left_middle_wall_img_src();
        OnColorChangeManagerImpl.getInstance();
        rotateWallSrc = rotateWallSrc + "?imageMogr2/rotate/180";
        String app_right_bottom_wall_img_src = wallColorBean.getApp_right_bottom_wall_img_src();

        PicUtil.setNormalPhotoNoReducePic(app_left_middle_wall_img_src, mIvWallLeftMiddle, R.mipmap.custom_left_middle);
        PicUtil.setNormalPhotoNoReducePic(app_left_bottom_wall_img_src, mIvWallLeftBottom, R.mipmap.custom_left_bottom);
        PicUtil.setNormalPhotoNoReducePic(rotateWallSrc, mIvWallRightMiddle, R.mipmap.custom_right_middle);
        PicUtil.setNormalPhotoNoReducePic(app_right_bottom_wall_img_src, mIvWallRightBottom, R.mipmap.custom_right_bottom);

        // Asynchronous load. On success the overlay copies the new back wall; on failure the
        // bundled back wall drawable is used. Either path hides the progress dialog.
        PicUtil.getBitmap(back_wall_img_src, new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap bitmap) {
                mIvBackWall.setBitmap(bitmap);
                mVWhite.setImageBitmap(mIvBackWall.getAllBitmap());
                NewInWallActivity.this.hideProgressDialog();
            }

            @Override
            public void loaderror(Throwable e) {
                mIvBackWall.setImageResource(R.drawable.backwall);
                NewInWallActivity.this.hideProgressDialog();
            }
        });


        // Frame children whose board flag is -2, set by onEditBoard, get their background
        // refreshed for the new wall.
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View childAt = mLlContainer.getChildAt(i);
            if (childAt instanceof CustomLayout) {
                CustomLayoutParent customLayout = (CustomLayoutParent) childAt;
                if (customLayout.getCancleBoard() == -2) {
                    //之前对该位置无靠板操作,把它的背景恢复为墙板
                    setBoardBg(customLayout);
                }
            }
        }

        // The colour id is stored right away, before the back wall image has loaded.
        customModel.setScheme_wall_color_id(wallColorBean.getId());
    }

    /**
     * With no doors and a scheme width of at least 1182, only a tip is shown. With doors, the
     * doors are made visible, rebuilt with the new colour and saved to the model. With no doors
     * and a narrower width, nothing beyond super runs.
     */
    @Override
    public void onDoorColor2(PopBean popBean) {
        super.onDoorColor2(popBean);
        DoorColorBean doorColorBean = (DoorColorBean) popBean.getDkExtras();
        if (countDoorInit == 0 && customModel.getScheme_width() >= 1182) {
            //没有门且宽度 >= 1182 时不能添加门
            DkToastUtil.toToast(getString(R.string.custom_tips_notdoor));
        } else if (countDoorInit > 0) {
            if (mLlDoor.getVisibility() == View.GONE) {
                onMIvHidedoorClicked();
            }
            // Clears the doors without a layout pass; addDoor asks for one after adding the new
            // doors.
            mLlDoor.removeAllViewsInLayout();
            addDoor(doorColorBean);
            customModel.setDoor_color_id(doorColorBean.getColor_id());
            customModel.setScheme_door_color_no(doorColorBean.getColor_no());
            customModel.setScheme_door_count(countDoorInit);
            mVWhite.setAlpha(1f);
            mVWhite.setImageBitmap(mIvBackWall.getAllBitmap());
        }
    }

    /**
     * Removes the doors before the board is moved, so they do not cover the frame during the edit.
     */
    @Override
    public void onBoardMove() {
        super.onBoardMove();
        //在进行靠板操作之前先移除门
        mLlDoor.removeAllViewsInLayout();
        mBottomEditFragment.openMoveCabinet();
    }

    @Override
    public void cancelBoardControl(boolean cancel) {
        mBottomEditFragment.cancelBoardControl(cancel);
    }

    @Override
    public void onQuestion() {
        DkToastUtil.toToast(R.string.building);
        CustomTips.reset();
    }

    /**
     * Toggles the door strip. When the doors are visible, the icon switches to the show-door image
     * and the doors go GONE; otherwise the reverse.
     */
    public void onMIvHidedoorClicked() {
        int visibility = mLlDoor.getVisibility();
        boolean isShow = visibility == View.VISIBLE;
        mBottomEditFragment.mIvHidedoor.setImageResource(isShow ? R.mipmap.custom_btn_showdoor : R.mipmap.custom_btn_hidedoor);
        setDoorVisible(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Pillar widths are converted with getScreenPx2 and truncated to whole pixels. leftBarWidth is
     * later passed to the opening view.
     */
    private void setPillar() {
        leftBarWidth = (int) CustomRoomUtil.getScreenPx2(customModel.getScheme_hole_left());
        ViewGroup.LayoutParams layoutParams = mIvLeftPillar.getLayoutParams();
        layoutParams.width = leftBarWidth;
        mIvLeftPillar.setLayoutParams(layoutParams);

        rightBarWidth = (int) CustomRoomUtil.getScreenPx2(customModel.getScheme_hole_right());
        layoutParams = mIvRightPillar.getLayoutParams();
        layoutParams.width = rightBarWidth;
        mIvRightPillar.setLayoutParams(layoutParams);
        int textDrawMargin = leftBarWidth;
    }

    /**
     * Centres the scheme width within the screen width left after 286 dp, then shifts it by 102
     * dp. Example: a 2000 px screen at 2x density with an 800 px scheme gives (2000-572-800)/2 =
     * 314, plus 204, so 518.
     */
    @Override
    public void setCustomArea() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlCave.getLayoutParams();
        int marginStart = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dpToPx(286) - CustomRoomUtil.getScreenPx(customModel.getScheme_width())) / 2;
        layoutParams.setMarginStart(marginStart + QMUIDisplayHelper.dpToPx(102));
        mRlCave.setLayoutParams(layoutParams);
        //设置框
        RelativeLayout.LayoutParams caveParams = (RelativeLayout.LayoutParams) mLlContainer.getLayoutParams();
        caveParams.height = CustomRoomUtil.getScreenPx(customModel.getScheme_height());
        caveParams.width = CustomRoomUtil.getScreenPx(customModel.getScheme_width());
        Logger.e("尺寸" + caveParams.height + "x宽度" + caveParams.width);

        mLlContainer.setLayoutParams(caveParams);
    }

    /**
     * The left and right wall groups are shown or GONE based on the hole type flags.
     */
    private void setWall() {
        int[] walls = CustomRoomUtil.getWall(customModel.getScheme_hole_type());
        int leftV = walls[0] == 1 ? View.VISIBLE : View.GONE;
        int rightV = walls[1] == 1 ? View.VISIBLE : View.GONE;
        mIvWallLeftMiddle.setVisibility(leftV);
        mIvWallLeftTop.setVisibility(leftV);
        mIvWallLeftBottom.setVisibility(leftV);

        mIvWallRightMiddle.setVisibility(rightV);
        mIvWallRightTop.setVisibility(rightV);
        mIvWallRightBottom.setVisibility(rightV);
    }

    /**
     * Places sk product i at the product offset plus the model offset in millimetres and sizes it
     * from the product size. It shows the product picture when valid; otherwise it uses a colour
     * chosen by product number. A number containing "000" wins over "004", and other numbers get
     * neither.
     */
    private void addShouKou(int i, SchemeProductsBean bean) {
        int m_left_mm = bean.getM_left_mm() + customModel.getM_left_mm();
        int m_top_mm = bean.getM_top_mm() + customModel.getM_top_mm();

        int s_width_mm = bean.getS_width_mm();
        int s_height_mm = bean.getS_height_mm();

        String product_pic = bean.getProduct_pic();

        ImageView imageView = null;

        switch (i) {
            case 0: {
                imageView = ivLeft;
                break;
            }
            case 1: {
                imageView = ivTop;
                break;
            }
            case 2: {
                imageView = ivRight;
                break;
            }
        }
        if (imageView != null) {
            imageView.setX(CustomRoomUtil.getPx2(m_left_mm));
            imageView.setY(CustomRoomUtil.getPx2(m_top_mm));
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = CustomRoomUtil.getPx2(s_width_mm);
            layoutParams.height = CustomRoomUtil.getPx2(s_height_mm);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (StringUtil.isValid(product_pic)) {
                PicUtil.setNormalPhoto(imageView, product_pic, CustomConstantRes.Res.SGB_RESID);
            } else {
                String product_no = bean.getProduct_no();
                if (product_no.contains("000")) {
                    imageView.setBackgroundResource(R.color.custom_sk_white_color);
                } else if (product_no.contains("004")) {
                    imageView.setImageResource(R.color.custom_sk_gray_color);
                }
            }
            imageView.setLayoutParams(layoutParams);
            // For the top piece, the white overlay stops at the piece's y position, so the region
            // above it stays covered.
            if (i == 1) {
                //白色遮挡区域的高度到顶部授扣为止
                ViewGroup.LayoutParams layoutParams1 = mVWhite.getLayoutParams();
                layoutParams1.height = (int) imageView.getY();
                mVWhite.setLayoutParams(layoutParams1);
            }
        }
    }

    /**
     * Marks the style as changed only when it differs from the current one. Styles other than 1, 2
     * and 4 drop the inlay texture.
     */
    @Override
    public void onDoorStyle(int doorStyle) {
        if(doorStyle!=curDoorStyle){
            doorStyleChanged = true;
        }
        curDoorStyle = doorStyle;
        //清楚纹理数据
        if (curDoorStyle != 1 && curDoorStyle != 4 && curDoorStyle != 2) {
            inlayColor = null;
            inlay_color_no = null;
        }
    }

    /**
     * Stores the inlay picture and number. When doors exist and a replacement is requested, the
     * first door's colour is applied again so every door is redrawn with the new inlay. A failure
     * clears only the picture and keeps the number.
     */
    @Override
    public void onDoorInlayColor(PopBean popBean, boolean isRepalce) {
        DoorColorBean doorColorBean = (DoorColorBean) popBean.getDkExtras();
        if (doorColorBean != null) {
            try {
                inlayColor = doorColorBean.getImg_src_row_light();
                inlay_color_no = doorColorBean.getColor_no();
                //刷新门
                if (countDoorInit > 0 && isRepalce) {
                    View view = mLlDoor.getChildAt(0);
                    if (view instanceof Door) {
                        onDoorColor(((Door) view).getDoorColorBean());
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                inlayColor = null;
            }
        }
    }

    @Override
    public void addTitleType() {

    }

    @Override
    public int getCabinetType() {
        return 1;
    }

    @Override
    public void onCloseOperatorCabinet() {

    }

    @Override
    public void onOpenOperatorCabinet() {

    }

    @Override
    public void onRefreshView() {

    }

    /**
     * Requires countDoorInit > 0, or the width division fails. Usable width is hole width minus
     * skwidth and dfWidth in millimetres. Each door is (usable - 30*(n+1))/n + 60 with integer
     * division. Example: 2000, 46 and 70 give 1884; with n=2 that is (1884-90)/2+60 = 957.
     */
    private void addDoor(DoorColorBean doorColorBean) {
        Logger.e("addDoor");
        //框宽度
        int holdwidth = (int) (Float.valueOf(customModel.getScheme_hole_width()) - skwidth - dfWidth);
        //单扇门的宽度（扣除门之间的重叠后计算）
        int screenPx = CustomRoomUtil.getScreenPx((holdwidth - (30 * (countDoorInit + 1))) / countDoorInit + 60);
        for (int i = 0; i < countDoorInit; i++) {
            Door door = new Door(this);
            door.setDoorStyle(curDoorStyle);
            door.setDoorInlayColor(inlayColor);
            door.setDoorBean(doorColorBean);
            door.setOnClickListener(view -> {
                bottomEditFragment.openEditDoor(true);
            });
            FrameLayout.LayoutParams layoutParams;
            // With sk products, the door height is the sl height minus 37 mm; without them it is
            // the full sl height.
            if (skwidth > 0) {
                //需要添加的门高度为框高度减去授扣的高度
                int h = CustomRoomUtil.getScreenPx(Integer.valueOf(customModel.getScheme_hole_sl_height()) - 37);
                layoutParams = new FrameLayout.LayoutParams(screenPx, h);
            } else {
                int intsl = Integer.valueOf(customModel.getScheme_hole_sl_height());
                layoutParams = new FrameLayout.LayoutParams(screenPx, CustomRoomUtil.getScreenPx(intsl));
            }

            if (i > 0) {
                // Simplifies to i*(screenPx - 30 mm in pixels), so each door overlaps its left
                // neighbour by 30 mm. Door 0 has no margin.
                layoutParams.leftMargin = (screenPx - CustomRoomUtil.getScreenPx(30)) * (i - 1) + screenPx - CustomRoomUtil.getScreenPx(30);
            }
            ((BZDoorFrameLayout) mLlDoor).addViewNoLayout(door, i, layoutParams);
        }
        // Doors were added without layout, so one layout request is made after all of them.
        mLlDoor.requestLayout();
    }

    /**
     * Resets the door colour to number "000" and id 0, removes every door and dims the overlay as
     * during a drag.
     */
    @Override
    public void onDeleteDoor() {
        customModel.setScheme_door_color_no("000");
        customModel.setDoor_color_id(0);
        mLlDoor.removeAllViews();
        mVWhite.setAlpha(0.8f);
    }

    /**
     * Hides the doors so the frame shows, and locks the request manager while boards are
     * cancelled.
     */
    @Override
    public void onCancelBoard() {
        //隐藏门，把框的背景显示出来
        setDoorVisible(View.GONE);
        BZRequestManager.getInstance().setLock(true);
    }

    /**
     * The hide-door icon's tag holds a boolean, and the doors take its negation. With no tag,
     * doors are shown. The lock is released either way.
     */
    @Override
    public void onCloseCancelBoard() {
        Object tag = mBottomEditFragment.mIvHidedoor.getTag();
        boolean show;
        if (tag != null) {
            show = (boolean) tag;
            show = !show;
        } else {
            //没有记录时默认显示门
            show = true;
        }
        setDoorVisible(show ? View.VISIBLE : View.GONE);
        BZRequestManager.getInstance().setLock(false);
    }

    /**
     * vTopHg follows the doors, which can show it again after initParams hid it.
     */
    @Override
    public void setDoorVisible(int visibility) {
        super.setDoorVisible(visibility);
        vTopHg.setVisibility(visibility);
    }

    /**
     * Type 2 restores a board with the board background. Type -2 removes it, makes it transparent
     * and leaves the -2 flag that onWallColor looks for. Other types change nothing.
     */
    @Override
    public void onEditBoard(int type, CustomLayoutParent customLayout) {
        if (type == 2) {
            customLayout.setCancleBoard(2);
            customLayout.addBorad();
            customLayout.setBackgroundResource(R.mipmap.custom_board_bg);
        } else if (type == -2) {
            customLayout.setCancleBoard(-2);
            customLayout.cancelBorad();
            customLayout.setBackgroundResource(R.color.tranparent);
        }
    }

    /**
     * Reloads back_wall_img_src, which onWallColor sets before calling. On success it caches the
     * drawable and keeps the layout transparent. On failure it applies the cached drawable, or a
     * plain wall colour if nothing is cached.
     */
    private void setBoardBg(CustomLayoutParent customLayout) {
        PicUtil.getBitmap(back_wall_img_src, new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap bitmap) {
                wallBitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                customLayout.setBackgroundResource(R.color.tranparent);
            }

            @Override
            public void loaderror(Throwable e) {
                customLayout.setBackgroundDrawable(getWallBitmapDrawable());
            }
        });
    }

    /**
     * Lazily creates a colour fallback only when no bitmap drawable has been cached.
     */
    private Drawable getWallBitmapDrawable() {
        if (wallBitmapDrawable == null) {
            wallBitmapDrawable = new ColorDrawable(getResources().getColor(R.color.backwall_color));
        }
        return wallBitmapDrawable;
    }

    /**
     * Removes every frame child and reruns the whole environment setup, including the post-layout
     * runnable and the outside goods rebuild.
     */
    @Subscribe
    public void update(E_ZCB_Refresh event) {
        mLlContainer.removeAllViews();
        initEnvironmentConfig();
    }

    /**
     * Restores the bundled side wall images and refreshes the overlay from the current back wall.
     */
    @Override
    protected void resetEnviroment() {
        super.resetEnviroment();
        mIvWallLeftMiddle.setImageResource(R.mipmap.custom_left_middle);
        mIvWallLeftBottom.setImageResource(R.mipmap.custom_left_bottom);
        mIvWallRightMiddle.setImageResource(R.mipmap.custom_right_middle);
        mIvWallRightBottom.setImageResource(R.mipmap.custom_right_bottom);
        mVWhite.setImageBitmap(mIvBackWall.getAllBitmap());
    }

    /**
     * Sends both door colour entry points through onSetDoorColor, so the model update happens in
     * one place.
     */
    @Override
    public void onDoorColor(PopBean popBean) {
        super.onDoorColor(popBean);
        onSetDoorColor(popBean);
    }

    /**
     * Copies the current style and inlay fields and the selected colour's number, name, level,
     * material and border into the model. The pop extras must be a CabinetColorBean.
     */
    @Override
    public void onSetDoorColor(PopBean popBean) {
        super.onSetDoorColor(popBean);
        CabinetColorBean dkExtras = (CabinetColorBean) popBean.getDkExtras();
        customModel.setDoor_style(curDoorStyle);
        customModel.setDoor_inlay_color_no(inlay_color_no);
        customModel.setDoor_inlay_color_pic(inlayColor);
        customModel.setScheme_color_no(dkExtras.getColor_no());
        customModel.setScheme_color_name(dkExtras.getColor_name());
        customModel.setColor_level(dkExtras.getColor_level());
        customModel.setMaterial_color(dkExtras.getMaterial_color());
        customModel.setDoor_border_color(dkExtras.getBorder_color());
    }

    @Override
    public Bitmap getCaptureBitmap() {
        // Turning the drawing cache off then on forces a fresh capture. The copy made by
        // createBitmap stays valid after the cache is disabled again.
        mRlContent.setDrawingCacheEnabled(false);
        mRlContent.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mRlContent.getDrawingCache());
        mRlContent.setDrawingCacheEnabled(false);
        return bitmap;
    }


    /**
     * A failed payment closes the screen; a successful one stops the timer.
     */
    @Subscribe
    public void payForVip(E_PayForScheme e) {
        if (!e.isSuccess()) {
            finish();
        }else{
            stopTimer();
        }
    }
}
