/*
 * Lays out a built-in wall unit inside a wall hole. It sizes the hole, the side pillars, the side
 * walls, the trim pieces and the door row from the scheme model. After layout, it positions the
 * outside-goods area and opens smart matching. initParams places the trim pieces and side-wall
 * margins, and initEnvironmentConfig sizes the pillars and hole, then posts a pass that reads
 * measured views. Door, wall-colour and board callbacks write the chosen values back into
 * customModel and rebuild the door row or wall images. Static fields share door style, a
 * style-changed flag and user width, and Otto subscriptions react to drag, refresh and payment
 * events.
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
import cn.tellazo.customroom.widget.DKImageViewCanvas;
import cn.tellazo.customroom.widget.dialog.tips.CustomTips;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkotto.event.E_PayForVip;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this router path so other screens can open it by path rather than by class
 * reference.
 */
@Route(path = "/custom/InWallActivity")
public class InWallActivity extends BZCustomRoomActivity<Presenter> implements BottomEditContract.OnBaseEditActionListener {

    /**
     * Door style applied to each Door built in addDoor. It is reset to 0 before content is set,
     * loaded from the model in initParams and changed by onDoorStyle; only styles 1, 2 and 4 keep
     * an inlay colour.
     */
    public static int curDoorStyle;
    /**
     * Back wall image URL chosen in onWallColor; setBoardBg loads the same URL again for each
     * layout whose board is cancelled.
     */
    public String back_wall_img_src;
    /**
     * Set true when the model has no door colour id or when onDoorStyle receives a different
     * style; nothing in this class sets it back to false.
     */
    public static boolean doorStyleChanged;
    //用户留下的宽度
    public static int userWidth;

    /**
     * Hosts the outside goods views and is the source view for the screenshot in getCaptureBitmap.
     */
    @BindView(R2.id.rl_content)
    BZDragViewListen mRlContent;
    /**
     * Cabinet area sized by setCustomArea; onWallColor scans its children, and update clears them
     * before rebuilding.
     */
    @BindView(R2.id.ll_container)
    VerticalBoardLayout mLlContainer;
    @BindView(R2.id.iv_left_pillar)
    ImageView mIvLeftPillar;
    @BindView(R2.id.iv_right_pillar)
    ImageView mIvRightPillar;
    /**
     * The wall hole, sized and horizontally centred in setHoleParams.
     */
    @BindView(R2.id.rl_cave)
    MRelativeLayout mRlCave;
    /**
     * Shifted horizontally by the model's m_left_mm once layout has run.
     */
    @BindView(R2.id.rl_cave1)
    RelativeLayout mRlCave1;

    @BindView(R2.id.iv_wall_top)
    RelativeLayout mIvWallTop;
    @BindView(R2.id.iv_wall_left_top)
    ImageView mIvWallLeftTop;
    @BindView(R2.id.iv_wall_left_middle)
    ImageView mIvWallLeftMiddle;
    @BindView(R2.id.iv_wall_left_bottom)
    ImageView mIvWallLeftBottom;
    @BindView(R2.id.iv_wall_right_top)
    ImageView mIvWallRightTop;
    @BindView(R2.id.iv_wall_right_middle)
    ImageView mIvWallRightMiddle;
    @BindView(R2.id.iv_wall_right_bottom)
    ImageView mIvWallRightBottom;
    /**
     * ivLeft, ivTop and ivRight are the three trim pieces that addShouKou fills by product index
     * 0, 1 and 2.
     */
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.iv_right)
    ImageView ivRight;

    @BindView(R2.id.root_view)
    ViewGroup rootView;
    /**
     * Same fragment as mBottomEditFragment, cast to the local subclass so the door click listener
     * can call openEditDoor.
     */
    private BottomEditFragment bottomEditFragment;
    /**
     * Left pillar width in px from setPillar; setHoleParams passes it to the hole, so setPillar
     * has to run first.
     */
    private int leftBarWidth;
    private int rightBarWidth;

    /**
     * Top strip whose visibility follows setDoorVisible; its top margin is set after layout, and
     * it is hidden when trim products exist.
     */
    @BindView(R2.id.v_top_hg)
    View vTopHg;
    /**
     * Row shown only after a successful upload.
     */
    @BindView(R2.id.ll_hidedoor_cancelboard)
    LinearLayout llHidedoorCancelboard;

    /**
     * Trim products from the scheme; a non-empty list makes the door row span the gap between the
     * side trims and makes doors 67 mm shorter.
     */
    private List<SchemeProductsBean> scheme_sk_products;
    private Drawable wallBitmapDrawable;
    private String title = "";
    /**
     * 46 when trim products exist, otherwise 0; addDoor subtracts it from the hole width and uses
     * it to choose the door height.
     */
    private int skwidth = 0;

    /**
     * Hole width in screen px, also used as the door row width when there are no trim products.
     */
    private int holeWidth;
    /**
     * Overlay holding a copy of the back wall bitmap: full alpha with doors shown, 0.8 while
     * dragging or after doors are deleted.
     */
    @BindView(R2.id.v_white)
    DKImageViewCanvas mVWhite;
    /**
     * Adds 35 for each side wall shown; addDoor subtracts it from the hole width.
     */
    int dfWidth = 0;
    private String inlayColor = "";
    private String inlay_color_no = "";
    /**
     * Makes onWindowFocusChanged pass the bottom view offsets only once.
     */
    private boolean isFristLoadingUI;
    /**
     * Records that a drag start hid the doors, so the drag end shows them again.
     */
    private boolean initIsShow;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Added before the content view exists, so the first layout is already full screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setGoogleNotch();
        // The static style would otherwise keep the value from a previous instance of this screen.
        curDoorStyle = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared request manager singleton that initMenu wires into navigation.
        OnRequestManagerImpl.destory();

    }

    @Subscribe
    public void onGoodDrag(E_Good_Drag event) {

        // Door hiding and the overlay alpha apply only while the door row has children.
        if (mLlDoor.getChildCount() > 0) {
            if (event.isEnd()) {
                // At drag end, doors come back only if this drag's start hid them; the flag is
                // then cleared.
                if (mLlDoor.getVisibility() == View.GONE && initIsShow) {
                    onMIvHidedoorClicked();
                }
                initIsShow = false;
                mVWhite.setAlpha(1f);
                // Copies the back wall's full bitmap into the overlay again at full opacity.
                mVWhite.setImageBitmap(mIvBackWall.getAllBitmap());
            } else {
                // At drag start, visible doors are hidden unless environment goods are being
                // dragged.
                if (mLlDoor.getVisibility() == View.VISIBLE
                        && BaseRightNavigationFragment.ENVIRONMENT_GOODS != event.getTag()) {
                    initIsShow = true;
                    onMIvHidedoorClicked();
                }
                mVWhite.setAlpha(0.8f);
            }
        }
        // Runs on every drag end, even with no doors, opening navigation menu 1 for the dragged
        // tag.
        if (event.isEnd())
            onNavigationMangerCallBack.openNavigationMenu(1, event.getTag(), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_in_wallof_custom_room;
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // Registers this activity in shared static slots, where it stays until something replaces
        // it.
        StaticInstance.idrawVernier = this;
        StaticInstance.click2DeleteListioner = this;
    }

    @Override
    protected void initMenu() {
        // This activity fills seven listener roles, plus the "RQS" tag and the shared request
        // manager.
        onNavigationMangerCallBack = new OnNavigationMangerCallBackImpl(getSupportFragmentManager(), this,
                this, this, this, this, this, this,
                "RQS", OnRequestManagerImpl.getInstance());
        OnRequestManagerImpl.getInstance().setCabinetType("bz");
        // The layout must host the BottomEditFragment subclass, or the cast on the next line
        // fails.
        mBottomEditFragment = (BaseBottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);
        bottomEditFragment = (BottomEditFragment) mBottomEditFragment;
        bottomEditFragment.bindOnNavigationMangerCallBack(onNavigationMangerCallBack, this).setActonListener(this);
        baseTopNavigationFragment.setActonListener(this);
        // Hides controls this screen does not use: up/down and board move on the left, cabinet
        // colour on the right, up/down on the bottom.
        LeftNavigationFragment leftNavigationFragment = (LeftNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.left_navigation);
        leftNavigationFragment.onGoneView(R.id.iv_up_down, R.id.iv_board_move);

        RightNavigationFragment rightNavigationFragment = (RightNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.right_navigation);
        rightNavigationFragment.onGoneView(R.id.iv_cabinet_color);

        BottomNavigationFragment bottomNavigationFragment = (BottomNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_navigation);
        bottomNavigationFragment.onGoneView(R.id.iv_up_down);
    }

    @Override
    public void initEnvironmentConfig() {
        // Pillars come before the hole because setHoleParams reads leftBarWidth; wall visibility
        // is set after the base setup.
        setPillar();
        setHoleParams();
        super.initEnvironmentConfig();
        setWall();

        // Posted so that measured sizes and window locations exist when the run reads them.
        mLlContainer.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mLlContainer.getLocationInWindow(location);
                int m_left_mm = customModel.getM_left_mm();
                mRlCave1.setX(CustomRoomUtil.getScreenPx(m_left_mm));
                setMoveDoorParams();
                // Hole height minus sl height, in px, less the top strip's height. For example,
                // 2400 and 2200 mm give the px of 200 mm minus that height.
                int childHeight = CustomRoomUtil.getScreenPx(Integer.parseInt(customModel.getScheme_hole_height())
                        - Integer.valueOf(customModel.getScheme_hole_sl_height())) - vTopHg.getMeasuredHeight();
                setVTopParams(childHeight); //手扣尺寸差计算
                // With trim products, addShouKou sets the overlay height instead; otherwise it is
                // set here, clamped at 0.
                if (scheme_sk_products != null && !scheme_sk_products.isEmpty()) {
                } else {
                    ViewGroup.LayoutParams lp = mVWhite.getLayoutParams();
                    lp.height = Math.max((int) (float) childHeight, 0);
                    mVWhite.setLayoutParams(lp);
                }

                int[] location1 = new int[2];
                mLlContainer.getLocationInWindow(location1);
                // The goods area spans the container's width and runs from its top to 15 px below
                // its bottom; the back wall's vertical range is also passed.
                mOnOutsideGoodsManager.computeArea(location1[0], location1[1], location1[0] + mLlContainer.getWidth(), location1[1] + mLlContainer.getHeight() + 15
                        , mIvBackWall.getTop(), mIvBackWall.getTop() + mIvBackWall.getHeight());
                // A new origin and view list are made on every pass, including the ones started by
                // update.
                mOutsideGoodsOrigin = new Point(location1[0], location1[1] + mLlContainer.getHeight() + 15);
                mOutsideGoodsViews = new ArrayList<>();
                CustomRoomViewUtils2.loadOutsideGoodsViews(mRlContent, mOutsideGoodsViews, mOutsideGoodsModel, mOutsideGoodsOrigin);
                bottomNavigationFragment.setSmartViewOffSet(mRlCave.getLeft(), mLlContainer.getWidth());
                // Opened last; onSmartMatching hides the door row.
                onSmartMatching();
            }

            private void setVTopParams(int height) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vTopHg.getLayoutParams();
                lp.topMargin = height;
                vTopHg.setLayoutParams(lp);
            }

            private void setMoveDoorParams() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLlDoor.getLayoutParams();
                if (scheme_sk_products != null && !scheme_sk_products.isEmpty()) {
                    // Example: ivLeft at x 100 with width 20 and ivRight at x 600 gives a row 480
                    // px wide starting at x 120.
                    int width = (int) (ivRight.getX() - (ivLeft.getX() + ivLeft.getMeasuredWidth()));
                    lp.width = width;
                    mLlDoor.setX(ivLeft.getX() + ivLeft.getMeasuredWidth());
                } else {
                    lp.width = holeWidth;
                }
                // A 6 mm bottom gap converted to screen px.
                lp.bottomMargin = CustomRoomUtil.getScreenPx(6);
                mLlDoor.setLayoutParams(lp);
            }


        });
        // Static user width refreshed from the model on every configuration pass.
        userWidth = customModel.getUser_width();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only after the first focus gain once the bottom fragment exists; without it, a
        // later focus gain tries again.
        if (!isFristLoadingUI && hasFocus) {
            if (mBottomEditFragment == null) {
                return;
            }
            isFristLoadingUI = true;
            // Window x of the hole and the container, plus their widths, let the bottom panel line
            // up with them.
            int[] location = new int[2];
            mRlCave.getLocationInWindow(location);
            int[] location1 = new int[2];
            mLlContainer.getLocationInWindow(location1);
            ((BottomEditFragment) mBottomEditFragment).setBottomViewtOffSet(location[0], location1[0],
                    mRlCave.getWidth(), mLlContainer.getWidth());
        }
    }

    private void setHoleParams() {
        try {
            // A non-numeric size throws here or below, and the catch skips the rest of the sizing,
            // so the hole keeps its layout values.
            holeWidth = CustomRoomUtil.getScreenPx(Integer.parseInt(customModel.getScheme_hole_width()));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlCave.getLayoutParams();
            lp.height = CustomRoomUtil.getScreenPx(Integer.parseInt(customModel.getScheme_hole_height()));
            lp.width = holeWidth;
//      水晶石披覆装修 添加参数 开始
            if (TextUtils.equals(customModel.getScheme_hole_sl_height(), customModel.getScheme_hole_height()))
                lp.topMargin = 20;
            else lp.topMargin = 0;
//            水晶石披覆装修 添加参数 完成
            lp.leftMargin = (QMUIDisplayHelper.getScreenWidth(mContext) - holeWidth - QMUIDisplayHelper.dpToPx(32)) >> 1;
            // The left margin centres the hole in the screen width less 32dp. For example, a 1080
            // px screen, an 800 px hole and 32dp = 96 px give (1080 - 800 - 96) >> 1 = 92.
            mRlCave.setLayoutParams(lp);
            // Receives leftBarWidth, which setPillar computed.
            mRlCave.setSchemesValue(customModel.getUser_height(),
                    customModel.getUser_width(),
                    customModel.getScheme_height(),
                    customModel.getScheme_width(),
                    leftBarWidth, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        // Replaces the reset style and inlay with the values saved in the model.
        curDoorStyle = customModel.getDoor_style();
        inlayColor = customModel.getDoor_inlay_color_pic();
        inlay_color_no = customModel.getDoor_inlay_color_no();
        // A door colour id of 0 counts as a style change.
        if (customModel.getDoor_color_id() == 0)
            doorStyleChanged = true;
        scheme_sk_products = customModel.getScheme_sk_products();
        if (scheme_sk_products != null && !scheme_sk_products.isEmpty()) {
            // addShouKou maps positions in this sorted list to trim views: 0 left, 1 top, 2 right.
            CustomRoomUtil.sortList(scheme_sk_products);
            // wall[0] flags the left wall and wall[1] the right one.
            int[] wall = CustomRoomUtil.getWall(customModel.getScheme_hole_type());
            boolean left = wall[0] == 1;
            boolean right = wall[1] == 1;
            dfWidth = 0;
            RelativeLayout.LayoutParams lp;
            if (left) {
                dfWidth += 35;
                // Unary minus binds before the shift. For example, -(184) >> 1 = -92, which pulls
                // the left wall pieces past the container's edge.
                int offsetX = -(QMUIDisplayHelper.getScreenWidth(mContext) - CustomRoomUtil.getScreenPx(schemeWidth) - QMUIDisplayHelper.dpToPx(32)) >> 1;
                lp = (RelativeLayout.LayoutParams) mIvWallLeftMiddle.getLayoutParams();
                lp.rightMargin = offsetX;
                mIvWallLeftMiddle.setLayoutParams(lp);
                lp = (RelativeLayout.LayoutParams) mIvWallLeftTop.getLayoutParams();
                lp.rightMargin = offsetX;
                mIvWallLeftTop.setLayoutParams(lp);
                lp = (RelativeLayout.LayoutParams) mIvWallLeftBottom.getLayoutParams();
                lp.rightMargin = offsetX;
                mIvWallLeftBottom.setLayoutParams(lp);

                // A left wall record with a -56 mm margin is appended, and the wall list is
                // created first if the model has none.
                WallBean wallLeft = new WallBean();
                wallLeft.setM_margin_mm(-56);
                wallLeft.setWall_type("left");
                wallLeft.setIs_show(left ? 1 : 0);
                if (customModel.getScheme_walls() == null) {
                    customModel.setScheme_walls(new ArrayList<WallBean>());
                }
                customModel.getScheme_walls().add(wallLeft);
                mOnOutsideGoodsManager.onLeftWall(left);
            }
            if (right) {
                dfWidth += 35;
                lp = (RelativeLayout.LayoutParams) mIvWallRightMiddle.getLayoutParams();
                // The right wall pieces overlap by the px of -56 mm, matching the margin stored in
                // the wall record.
                lp.leftMargin = CustomRoomUtil.getPx(-56);
                mIvWallRightMiddle.setLayoutParams(lp);
                lp = (RelativeLayout.LayoutParams) mIvWallRightTop.getLayoutParams();
                lp.leftMargin = CustomRoomUtil.getPx(-56);
                mIvWallRightTop.setLayoutParams(lp);
                lp = (RelativeLayout.LayoutParams) mIvWallRightBottom.getLayoutParams();
                lp.leftMargin = CustomRoomUtil.getPx(-56);
                mIvWallRightBottom.setLayoutParams(lp);
                WallBean wallRight = new WallBean();
                wallRight.setM_margin_mm(-56);
                wallRight.setWall_type("right");
                wallRight.setIs_show(right ? 1 : 0);
                if (customModel.getScheme_walls() == null) {
                    customModel.setScheme_walls(new ArrayList<WallBean>());
                }
                customModel.getScheme_walls().add(wallRight);
                mOnOutsideGoodsManager.onRightWall(right);
            }
            skwidth = 46;

            // Every product is passed in, but addShouKou only places indexes 0 to 2.
            int count = scheme_sk_products.size();
            for (int i = 0; i < count; i++)
                addShouKou(i, scheme_sk_products.get(i));
            // The top strip is hidden whenever trim products exist.
            vTopHg.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadQiniuSuccess(String bucketFile) {
        super.uploadQiniuSuccess(bucketFile);
        llHidedoorCancelboard.setVisibility(View.VISIBLE);
    }

    @Override
    public List<WallBean> getWallModels() {
        return mWallBeansModel;
    }

    @Override
    public void onWallColor(PopBean popBean) {
        // Both load callbacks below hide this dialog.
        showProgressDialog();
        WallColorBean dkWallColorBean = (WallColorBean) popBean.getDkExtras();
        back_wall_img_src = dkWallColorBean.getApp_back_wall_img_src();
        String left_middle_wall_img_src = dkWallColorBean.getApp_left_middle_wall_img_src();
        String app_left_bottom_wall_img_src = dkWallColorBean.getApp_left_bottom_wall_img_src();
        String app_right_middle_wall_img_src = dkWallColorBean.getApp_right_middle_wall_img_src();
        // With no right middle image, the left middle one is reused with a rotate-180 query on its
        // URL.
        if (TextUtils.isEmpty(app_right_middle_wall_img_src))
            app_right_middle_wall_img_src = dkWallColorBean.getApp_left_middle_wall_img_src() + "?imageMogr2/rotate/180";
        String app_right_bottom_wall_img_src = dkWallColorBean.getApp_right_bottom_wall_img_src();

        PicUtil.setNormalPhotoNoReducePic(left_middle_wall_img_src, mIvWallLeftMiddle, R.mipmap.custom_left_middle);
        PicUtil.setNormalPhotoNoReducePic(app_left_bottom_wall_img_src, mIvWallLeftBottom, R.mipmap.custom_left_bottom);
        PicUtil.setNormalPhotoNoReducePic(app_right_middle_wall_img_src, mIvWallRightMiddle, R.mipmap.custom_right_middle);
        PicUtil.setNormalPhotoNoReducePic(app_right_bottom_wall_img_src, mIvWallRightBottom, R.mipmap.custom_right_bottom);
        // The back wall loads as a bitmap; only success updates the overlay, and an error falls
        // back to the default drawable.
        PicUtil.getBitmap(back_wall_img_src, new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap bitmap) {
                mIvBackWall.setBitmap(bitmap);
                mVWhite.setImageBitmap(mIvBackWall.getAllBitmap());
                hideProgressDialog();
            }

            @Override
            public void loaderror(Throwable t) {
                mIvBackWall.setImageResource(R.drawable.backwall);
                hideProgressDialog();
            }
        });
        // Only layouts whose board is cancelled (-2) have their background refreshed for the new
        // wall.
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            final View view = mLlContainer.getChildAt(i);
            if (view instanceof CustomLayout) {
                CustomLayoutParent customLayoutParent = (CustomLayoutParent) view;
                if (customLayoutParent.getCancleBoard() == -2)
                    setBoardBg(customLayoutParent);
            }
        }
        // The wall colour id is saved right away, before the images finish loading.
        customModel.setScheme_wall_color_id(dkWallColorBean.getId());
    }

    @Override
    public void onDoorColor2(PopBean popBean) {
        super.onDoorColor2(popBean);
        DoorColorBean doorColorBean = (DoorColorBean) popBean.getDkExtras();
        Logger.e("onDoorColor2", JSON.toJSONString(doorColorBean.getDoor_style_image_config()));
        //门的宽度大于计算
        if (countDoorInit == 0 && customModel.getScheme_width() >= 1182) {
            DkToastUtil.toToast(getString(R.string.custom_tips_notdoor));
            return;
        }
        // Rebuilding needs a positive door count: hidden doors are shown, the row is cleared,
        // doors are added, then colour and count are saved.
        if (countDoorInit > 0) {
            if (mLlDoor.getVisibility() == View.GONE)
                onMIvHidedoorClicked();
            mLlDoor.removeAllViewsInLayout();
            addDoor(doorColorBean);
            customModel.setDoor_color_id(doorColorBean.getColor_id());
            customModel.setScheme_door_color_no(doorColorBean.getColor_no());
            customModel.setScheme_door_count(countDoorInit);
            mVWhite.setAlpha(1f);
            mVWhite.setImageBitmap(mIvBackWall.getAllBitmap());
        }
    }

    @Override
    public void onSmartMatching() {
        // The door row is hidden first so the smart matching panel sits over the bare container.
        mLlDoor.setVisibility(View.GONE);
        bottomNavigationFragment.openSmartMatching(mLlContainer, "RQS");
    }

    @Override
    public void onSmartDrop(int result, CustomLayout customLayout) {
        // Position of the dropped layout in the custom view list, or -1 if it is not there.
        int indexOf = getCustomLViewList().indexOf(customLayout);
        bottomNavigationFragment.addSmartMatchingData(indexOf, customLayout, "RQS", result);
    }

    @Override
    public void onBoardMove() {
        super.onBoardMove();
        // Doors are removed before move-cabinet mode opens.
        mLlDoor.removeAllViewsInLayout();
        mBottomEditFragment.openMoveCabinet();
    }

    @Override
    public void cancelBoardControl(boolean isVisibility) {
        mBottomEditFragment.cancelBoardControl(isVisibility);
    }

    @Override
    public void onQuestion() {
        DkToastUtil.toToast(R.string.building);
        CustomTips.reset();
    }

    /**
     * If doors are visible, the icon switches to show-door and the row is hidden; otherwise the
     * reverse.
     */
    public void onMIvHidedoorClicked() {
        int visibility = mLlDoor.getVisibility();
        baseTopNavigationFragment.ivShowDoor.setImageResource(visibility == View.VISIBLE
                ? R.drawable.custom_show_door_eye : R.drawable.custom_hide_door_eye);
        setDoorVisible(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void setPillar() {
        // Pillar widths come from the hole's left and right sizes; the left one is also passed to
        // the hole.
        leftBarWidth = (int) CustomRoomUtil.getScreenPx2(customModel.getScheme_hole_left());
        ViewGroup.LayoutParams lp = mIvLeftPillar.getLayoutParams();
        lp.width = leftBarWidth;
        mIvLeftPillar.setLayoutParams(lp);

        rightBarWidth = (int) CustomRoomUtil.getScreenPx2(customModel.getScheme_hole_right());
        lp = mIvRightPillar.getLayoutParams();
        lp.width = rightBarWidth;
        mIvRightPillar.setLayoutParams(lp);

        int topBarHeight = leftBarWidth;

    }

    @Override
    public void setCustomArea() {
        // The cabinet area is sized from the scheme height and width in px.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLlContainer.getLayoutParams();
        lp.height = CustomRoomUtil.getScreenPx(customModel.getScheme_height());
        lp.width = CustomRoomUtil.getScreenPx(customModel.getScheme_width());
        Logger.e("尺寸" + lp.height + "x宽度" + lp.width);
        mLlContainer.setLayoutParams(lp);
    }

    private void setWall() {
        // Side wall images are shown or hidden by the same flags initParams reads.
        int[] wall = CustomRoomUtil.getWall(customModel.getScheme_hole_type());
        int res = wall[0] == 1 ? View.VISIBLE : View.GONE;//左侧墙
        int res1 = wall[1] == 1 ? View.VISIBLE : View.GONE;//右侧墙
        //周围墙
        mIvWallLeftMiddle.setVisibility(res);//左侧墙
        mIvWallLeftTop.setVisibility(res);//左侧墙
        mIvWallLeftBottom.setVisibility(res);//左侧墙
        mIvWallRightMiddle.setVisibility(res1);//右侧墙
        mIvWallRightTop.setVisibility(res1);//右侧墙
        mIvWallRightBottom.setVisibility(res1);//右侧墙
    }

    private void addShouKou(int index, SchemeProductsBean schemeProductsBean) {
        //收口的 尺寸  x坐标  y坐标
        int m_left_mm = schemeProductsBean.getM_left_mm() + customModel.getM_left_mm();
        int m_top_mm = schemeProductsBean.getM_top_mm() + customModel.getM_top_mm();
        int s_width_mm = schemeProductsBean.getS_width_mm();
        int s_height_mm = schemeProductsBean.getS_height_mm();
        String product_pic = schemeProductsBean.getProduct_pic();
        ImageView target = null;

        // Only indexes 0 to 2 have a view; any later product is skipped.
        switch (index) {
            case 0:
                target = ivLeft;
                break;
            case 1:
                target = ivTop;
                break;
            case 2:
                target = ivRight;
                break;
        }
        if (target != null) {
            target.setX(CustomRoomUtil.getPx2(m_left_mm));
            int w = CustomRoomUtil.getPx2(s_width_mm);
            int h = CustomRoomUtil.getPx2(s_height_mm);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            lp.width = w;
            lp.height = h;
            target.setScaleType(ImageView.ScaleType.FIT_XY);
            int margin = CustomRoomUtil.getPx2(m_top_mm);//y坐标
            target.setY(margin);
            // Without a valid picture, product numbers containing "000" get a white background and
            // those with "004" a gray image.
            if (StringUtil.isValid(product_pic)) {
                PicUtil.setNormalPhoto((ImageView) target, product_pic, CustomConstantRes.Res.SGB_RESID);
            } else {
                String product_no = schemeProductsBean.getProduct_no();
                if (product_no.contains("000")) {
                    target.setBackgroundResource(R.color.custom_sk_white_color);
                } else if (product_no.contains("004")) {
                    ((ImageView) target).setImageResource(R.color.custom_sk_gray_color);
                }
            }
            target.setLayoutParams(lp);
            // The top trim's y offset also becomes the overlay height, so the overlay ends where
            // the top trim begins.
            if (index == 1) {
                lp = mVWhite.getLayoutParams();
                lp.height = CustomRoomUtil.getPx2(m_top_mm);
                mVWhite.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onDoorStyle(int doorStyle) {
        // Styles other than 1, 2 and 4 drop the inlay colour and number.
        if (doorStyle != curDoorStyle)
            doorStyleChanged = true;
        curDoorStyle = doorStyle;
        if (curDoorStyle != 1 && curDoorStyle != 4 && curDoorStyle != 2) {
            inlayColor = null;
            inlay_color_no = null;
        }

    }

    @Override
    public void onDoorInlayColor(PopBean popBean, boolean recall) {
        DoorColorBean doorColorBean = (DoorColorBean) popBean.getDkExtras();
        // Null extras leave the inlay unchanged.
        if (doorColorBean != null)
            try {
                inlayColor = doorColorBean.getImg_src_row_light();
                inlay_color_no = doorColorBean.getColor_no();
                // With doors present and recall set, the first door's colour is applied again
                // through onDoorColor, which saves the style and inlay to the model.
                if (countDoorInit > 0 && recall) {
                    View door = mLlDoor.getChildAt(0);
                    if (door instanceof Door) {
                        onDoorColor(((Door) door).getDoorColorBean());
                    }
                }
            } catch (IllegalArgumentException enumException) {
                // On this exception the inlay picture is cleared.
                enumException.printStackTrace();
                inlayColor = null;
            }
    }

    private void addDoor(DoorColorBean doorColorBean) {
        Logger.e("addDoor");
        // Example: hole 2000, skwidth 46, dfWidth 70 and 2 doors give ((1884 - 90) / 2) + 60 = 957
        // mm, using integer division. onDoorColor2 calls this only with countDoorInit above 0.
        int w = CustomRoomUtil.getScreenPx(((int) (Float.valueOf(customModel.getScheme_hole_width()) - skwidth - dfWidth) - (countDoorInit + 1) * 30) / countDoorInit + 60);
        for (int index = 0; index < countDoorInit; index++) {
            Door door = new Door(this);
            door.setDoorStyle(curDoorStyle);
            door.setDoorInlayColor(inlayColor);
            door.setDoorBean(doorColorBean);
            door.setOnClickListener(v -> bottomEditFragment.openEditDoor(true));
            FrameLayout.LayoutParams lp;
            // With trim present, doors are 67 mm shorter than the sl height.
            if (skwidth > 0) {
                lp = new FrameLayout.LayoutParams(w, CustomRoomUtil.getScreenPx(Integer.valueOf(customModel.getScheme_hole_sl_height()) - 67));
            } else {
                lp = new FrameLayout.LayoutParams(w, CustomRoomUtil.getScreenPx(Integer.valueOf(customModel.getScheme_hole_sl_height())));
            }
            // Each door after the first overlaps the one before it by 30 mm: door 1 starts at w -
            // 30px and door 2 at 2w - 60px.
            if (index > 0)
                lp.leftMargin = w + (w - CustomRoomUtil.getScreenPx(30)) * (index - 1) - CustomRoomUtil.getScreenPx(30);
            ((BZDoorFrameLayout) mLlDoor).addViewNoLayout(door, index, lp);
        }
        // Children were added without layout, so one layout request follows the loop.
        mLlDoor.requestLayout();
    }

    @Override
    public void onDeleteDoor() {
        // Door state in the model returns to colour "000", id 0 and count 0, and the show-door
        // icon is hidden.
        customModel.setScheme_door_color_no("000");
        customModel.setDoor_color_id(0);
        customModel.setScheme_door_count(0);
        mLlDoor.removeAllViews();
        mVWhite.setAlpha(0.8f);
        baseTopNavigationFragment.ivShowDoor.setVisibility(View.GONE);
    }

    /**
     * 开启取消板按钮
     */
    @Override
    public void onCancelBoard() {
        // Doors are hidden and the shared request manager is locked while cancel-board mode is on.
        setDoorVisible(View.GONE);

        BZRequestManager.getInstance().setLock(true);
    }

    /**
     * 关闭取消板按钮
     */
    @Override
    public void onCloseCancelBoard() {
        // A null tag means doors are shown; a true tag keeps them hidden. The manager is then
        // unlocked.
        Object tag = mBottomEditFragment.mIvHidedoor.getTag();
        setDoorVisible((tag != null ? !(boolean) tag : true) ? View.VISIBLE : View.GONE);
        BZRequestManager.getInstance().setLock(false);
    }

    @Override
    public void setDoorVisible(int visibility) {
        // The top strip always follows the door row's visibility.
        super.setDoorVisible(visibility);
        vTopHg.setVisibility(visibility);
    }

    /**
     * 设置板
     *
     * @param borderType
     */
    @Override
    public void onEditBoard(int borderType, final CustomLayoutParent customLayout) {
        // 2 adds a board with the board background, -2 cancels it and leaves it transparent, and
        // other values change nothing.
        if (borderType == 2) {
            customLayout.setCancleBoard(2);
            customLayout.addBorad();
            customLayout.setBackgroundResource(R.mipmap.custom_board_bg);
        } else if (borderType == -2) {
            customLayout.setCancleBoard(-2);
            customLayout.cancelBorad();
            customLayout.setBackgroundResource(R.color.tranparent);
        }
    }

    private void setBoardBg(final CustomLayoutParent customLayout) {
        // Each call loads the back wall URL again. Success caches the drawable and clears the
        // background; an error sets the cached or fallback drawable.
        PicUtil.getBitmap(back_wall_img_src, new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap bitmap) {
                wallBitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                customLayout.setBackgroundResource(R.color.tranparent);
            }

            @Override
            public void loaderror(Throwable t) {
                customLayout.setBackgroundDrawable(getWallBitmapDrawable());
            }
        });
    }

    private Drawable getWallBitmapDrawable() {
        // Falls back lazily to the back wall colour when no bitmap has been cached.
        if (wallBitmapDrawable == null) {
            wallBitmapDrawable = new ColorDrawable(getResources().getColor(R.color.backwall_color));
        }
        return wallBitmapDrawable;
    }

    @Subscribe
    public void update(E_ZCB_Refresh ezb) {
        // The container is cleared and the full environment setup runs again, including the posted
        // layout pass.
        mLlContainer.removeAllViews();
        initEnvironmentConfig();
    }

    @Override
    protected void resetEnviroment() {
        // Side walls go back to their default images, and the overlay copies the back wall again.
        super.resetEnviroment();
        mIvWallLeftMiddle.setImageResource(R.mipmap.custom_left_middle);
        mIvWallLeftBottom.setImageResource(R.mipmap.custom_left_bottom);
        mIvWallRightMiddle.setImageResource(R.mipmap.custom_right_middle);
        mIvWallRightBottom.setImageResource(R.mipmap.custom_right_bottom);

        mVWhite.setImageBitmap(mIvBackWall.getAllBitmap());
    }

    /**
     * 柜体颜色
     *
     * @param colorBeanPop
     */
    @Override
    public void onDoorColor(PopBean colorBeanPop) {
        // The base handling runs first, then the chosen colour, door style and inlay are saved to
        // the model.
        super.onDoorColor(colorBeanPop);
        onSetDoorColor(colorBeanPop);
    }


    @Override
    public void onSetDoorColor(PopBean colorBeanPop) {
        super.onSetDoorColor(colorBeanPop);
        // The extras must be a CabinetColorBean, or this cast fails.
        CabinetColorBean doorColorBean = (CabinetColorBean) colorBeanPop.getDkExtras();
        customModel.setDoor_style(curDoorStyle);
        customModel.setDoor_inlay_color_no(inlay_color_no);
        customModel.setDoor_inlay_color_pic(inlayColor);
        customModel.setScheme_color_no(doorColorBean.getColor_no());
        customModel.setScheme_color_name(doorColorBean.getColor_name());
        customModel.setColor_level(doorColorBean.getColor_level());
        customModel.setMaterial_color(doorColorBean.getMaterial_color());
        customModel.setDoor_border_color(doorColorBean.getBorder_color());
    }

    @Override
    public void addTitleType() {

    }

    @Override
    public int getCabinetType() {
        // Fixed cabinet type for this screen.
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

    @Override//截图
    public Bitmap getCaptureBitmap() {
        // Turning the cache off and then on makes getDrawingCache build a fresh bitmap.
        mRlContent.setDrawingCacheEnabled(false);
        mRlContent.setDrawingCacheEnabled(true);
        Bitmap bitmap = mRlContent.getDrawingCache();
        // The crop drops everything above the bottom of the top wall and 82dp on the right.
        int h = mIvWallTop.getBottom();
        Bitmap result = Bitmap.createBitmap(bitmap, 0, h, (int) (bitmap.getWidth() - QMUIDisplayHelper.dpToPx(82)), bitmap.getHeight() - h);
        mRlContent.setDrawingCacheEnabled(false);
        return result;
    }

    @Subscribe
    public void payForVip(E_PayForVip payForVip) {
        // A failed VIP payment closes this screen; a successful one stops the timer.
        if (!payForVip.isSuccess()) {
            finish();
        } else {
            stopTimer();
        }
    }


    @Subscribe
    public void payForScheme(E_PayForScheme payForScheme) {
        // Only a successful scheme payment marks coupons as paid.
        if (payForScheme.isSuccess()) {
            setHasPayCoupons();
        }
    }

}
