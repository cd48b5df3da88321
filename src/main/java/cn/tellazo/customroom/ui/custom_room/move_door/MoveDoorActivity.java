/*
 * Shows a sliding-door wardrobe set into a wall hole, drawn to scale over a back wall with
 * pillars, side walls, trims and a row of overlapping doors, and uses Presenter to save the
 * scheme. initParams places the scheme's trim products and fixes the trim width.
 * initEnvironmentConfig sizes the pillars and hole before the shared cabinet setup and then sets
 * the side walls. onWindowFocusChanged gives the bottom edit panel the hole's window position
 * once. Choosing a door colour rebuilds the doors from the hole width, trim width and door count,
 * and deleting the doors resets the colour fields.
 */
package cn.tellazo.customroom.ui.custom_room.move_door;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BottomEditContract;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationCall;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBackImpl;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDoorFrameLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.Door;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.widget.DKImageView;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkotto.event.E_PayForVip;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * @描述: 移门衣柜 (sliding doors in a wall hole)
 * @Url: /custom/MoveDoorActivity
 */
@Route(path = "/custom/MoveDoorActivity")
public class MoveDoorActivity extends BZCustomRoomActivity<Presenter>
        implements BottomEditContract.OnBaseEditActionListener {

    /**
     * The trim views; addShouKou positions, sizes and fills them from the scheme's trim products.
     */
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    /**
     * Its bottom edge is where getCaptureBitmap starts the capture.
     */
    @BindView(R2.id.iv_wall_top)
    RelativeLayout mIvWallTop;
    @BindView(R2.id.iv_backwall)
    DKImageView mIvBackwall;

    /**
     * The side wall pieces; setWall shows or hides each side from the hole type, and onWallColor
     * sets their pictures.
     */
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
     * Once the container is laid out, it is moved horizontally to the scheme's left offset.
     */
    @BindView(R2.id.rl_cave1)
    RelativeLayout mRlCave1;
    @BindView(R2.id.v_white)
    View mVWhite;
    /**
     * setPillar sets the pillar widths from the hole's left and right sizes.
     */
    @BindView(R2.id.iv_left_pillar)
    ImageView mIvLeftPillar;
    @BindView(R2.id.iv_right_pillar)
    ImageView mIvRightPillar;
    /**
     * Hidden when the scheme has trims.
     */
    @BindView(R2.id.v_top_hg)
    View vTopHg;
    @BindView(R2.id.iv_shadow)
    ImageView ivShadow;

    /**
     * The same panel is also stored as mBottomEditFragment for the base class.
     */
    private BottomEditFragment bottomEditFragment;
    /**
     * The trim products; null or empty means the scheme has no trims.
     */
    private List<SchemeProductsBean> scheme_sk_products;
    /**
     * The left pillar width in screen pixels, set by setPillar and passed to the cave in
     * setHoleParams.
     */
    private int leftBarWidth;
    /**
     * The hole width in screen pixels, used as the width of both the cave and the door row.
     */
    private int holeWidth;
    /**
     * Width taken by the trims (mm); 46 when the scheme has trim products, else 0.
     */
    private int skwidth;
    /**
     * Starts false and becomes true once the bottom panel has been given the hole offset.
     */
    private boolean isFirstLoadingUI;

    /**
     * The window is made full screen before the content view is set, and setGoogleNotch is called
     * after that.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setGoogleNotch();
    }

    /**
     * After the base teardown, OnRequestManagerImpl.destory is called on the request manager that
     * initMenu handed to the navigation callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OnRequestManagerImpl.destory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_move_door_custom_room;
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // Registers this activity as the static size-line drawer and delete listener, so
        // clearSizeLines in the bottom panel redraws through it.
        StaticInstance.idrawVernier = this;
        StaticInstance.click2DeleteListioner = this;
    }

    @Override
    protected void initMenu() {
        // The navigation callback gets this activity in every listener slot, plus the tag "YM" and
        // the request manager, which is then set to cabinet type "bz".
        onNavigationMangerCallBack = new OnNavigationMangerCallBackImpl(getSupportFragmentManager(), this,
                this, this, this, this, this, this,
                "YM", OnRequestManagerImpl.getInstance());
        OnRequestManagerImpl.getInstance().setCabinetType("bz");
        // The layout must hold a BottomEditFragment under R.id.bottom_edit; otherwise the cast or
        // the bind call below fails.
        bottomEditFragment = (BottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);
        mBottomEditFragment = bottomEditFragment;
        bottomEditFragment.bindOnNavigationMangerCallBack(onNavigationMangerCallBack, this).setActonListener(this);
        baseTopNavigationFragment.setActonListener(this);
    }

    @Override
    public void initParams() {
        super.initParams();
        scheme_sk_products = customModel.getScheme_sk_products();
        // Reset to 0, so a scheme without trims gives the doors the full hole width and height.
        skwidth = 0;
        // Sorted left to right, so index 0, 1 and 2 are the left, top and right trims.
        if (scheme_sk_products != null && !scheme_sk_products.isEmpty()) {
            CustomRoomUtil.sortList(scheme_sk_products);
            // addDoor takes these 46 mm off the hole width and 67 mm off the door height.
            skwidth = 46;
            for (int i = 0; i < scheme_sk_products.size(); i++) {
                addShouKou(i, scheme_sk_products.get(i));
            }
            vTopHg.setVisibility(View.GONE);
        }
    }

    /**
     * Pillars and hole are sized before the cabinet is built, because setHoleParams hands the left
     * pillar's width to the cave.
     */
    @Override
    public void initEnvironmentConfig() {
        setPillar();
        setHoleParams();
        super.initEnvironmentConfig();
        setWall();
        // The post waits until the container is laid out, then moves the second cave to the
        // scheme's left offset in screen pixels.
        mLlContainer.post(() -> mRlCave1.setX(CustomRoomUtil.getScreenPx(customModel.getM_left_mm())));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window locations are valid only once the window has focus; the offset is set once.
        if (!isFirstLoadingUI && hasFocus && bottomEditFragment != null) {
            isFirstLoadingUI = true;
            int[] location = new int[2];
            mRlCave.getLocationInWindow(location);
            // The panel gets the cave's x position in the window and the cave's width.
            bottomEditFragment.setBottomViewtOffSet(location[0], mRlCave.getWidth());
        }
    }

    /**
     * Both widths come from the scheme's left and right hole values through getScreenPx2;
     * leftBarWidth keeps the left one.
     */
    private void setPillar() {
        leftBarWidth = (int) CustomRoomUtil.getScreenPx2(customModel.getScheme_hole_left());
        ViewGroup.LayoutParams lp = mIvLeftPillar.getLayoutParams();
        lp.width = leftBarWidth;
        mIvLeftPillar.setLayoutParams(lp);

        lp = mIvRightPillar.getLayoutParams();
        lp.width = (int) CustomRoomUtil.getScreenPx2(customModel.getScheme_hole_right());
        mIvRightPillar.setLayoutParams(lp);
    }

    /**
     * The cave takes the hole's size and is centred in the screen less the 32 dp side bar; the
     * door row spans the hole.
     */
    private void setHoleParams() {
        // If the width is not a number, holeWidth keeps its old value; if only the height fails,
        // holeWidth is already set. In both cases no layout changes and the error is only printed.
        try {
            holeWidth = CustomRoomUtil.getScreenPx(Float.parseFloat(customModel.getScheme_hole_width()));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlCave.getLayoutParams();
            lp.height = CustomRoomUtil.getScreenPx(Float.parseFloat(customModel.getScheme_hole_height()));
            lp.width = holeWidth;
            // Halving by shift rounds down; for example, with a 2400 px screen, a 1600 px hole and
            // 32 dp = 96 px, the margin is (2400 - 1600 - 96) >> 1 = 352 px.
            lp.leftMargin = (QMUIDisplayHelper.getScreenWidth(mContext) - holeWidth - QMUIDisplayHelper.dpToPx(32)) >> 1;
            mRlCave.setLayoutParams(lp);
            mRlCave.setSchemesValue(customModel.getUser_height(),
                    customModel.getUser_width(),
                    customModel.getScheme_height(),
                    customModel.getScheme_width(),
                    leftBarWidth, false);

            ViewGroup.LayoutParams doorLp = mLlDoor.getLayoutParams();
            doorLp.width = holeWidth;
            mLlDoor.setLayoutParams(doorLp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCustomArea() {
        // The container takes the scheme's width and height, converted to screen pixels.
        ViewGroup.LayoutParams lp = mLlContainer.getLayoutParams();
        lp.width = CustomRoomUtil.getScreenPx(schemeWidth);
        lp.height = CustomRoomUtil.getScreenPx(schemeHeight);
        mLlContainer.setLayoutParams(lp);

        // The back wall is at least WALLBACK_HEIGHT (2650 mm) tall.
        ViewGroup.LayoutParams wallLp = mIvBackwall.getLayoutParams();
        // For example, a 2400 mm scheme still gets a 2650 mm wall, while a 2800 mm scheme gets a
        // 2800 mm wall.
        wallLp.height = CustomRoomUtil.getScreenPx(Math.max(schemeHeight, WALLBACK_HEIGHT));
        mIvBackwall.setLayoutParams(wallLp);
    }

    private void setWall() {
        // getWall turns the hole type into two flags; a flag of 1 shows that side's three wall
        // pieces, and any other value hides them.
        int[] wall = CustomRoomUtil.getWall(customModel.getScheme_hole_type());
        int left = wall[0] == 1 ? View.VISIBLE : View.GONE;
        int right = wall[1] == 1 ? View.VISIBLE : View.GONE;
        mIvWallLeftTop.setVisibility(left);
        mIvWallLeftMiddle.setVisibility(left);
        mIvWallLeftBottom.setVisibility(left);
        mIvWallRightTop.setVisibility(right);
        mIvWallRightMiddle.setVisibility(right);
        mIvWallRightBottom.setVisibility(right);
    }

    private void addShouKou(int index, SchemeProductsBean bean) {
        ImageView target;
        // Only the left, top and right trims have a view; any further product is skipped.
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
            default:
                return;
        }
        // Trim offsets are relative to the scheme, so the scheme's own left and top offsets are
        // added; a trim at 0 mm in a scheme placed at 300 mm lands at 300 mm.
        int m_left_mm = bean.getM_left_mm() + customModel.getM_left_mm();
        int m_top_mm = bean.getM_top_mm() + customModel.getM_top_mm();
        target.setX(CustomRoomUtil.getPx2(m_left_mm));
        target.setY(CustomRoomUtil.getPx2(m_top_mm));
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        lp.width = CustomRoomUtil.getPx2(bean.getS_width_mm());
        lp.height = CustomRoomUtil.getPx2(bean.getS_height_mm());
        // FIT_XY stretches the picture to the trim's size.
        target.setScaleType(ImageView.ScaleType.FIT_XY);
        // A valid picture URL is loaded with the SGB resource as its default. Otherwise, a product
        // number containing "004" gets the gray colour as its image, and any other trim gets a
        // white background.
        if (StringUtil.isValid(bean.getProduct_pic())) {
            PicUtil.setNormalPhoto(target, bean.getProduct_pic(), CustomConstantRes.Res.SGB_RESID);
        } else if (bean.getProduct_no() != null && bean.getProduct_no().contains("004")) {
            target.setImageResource(R.color.custom_sk_gray_color);
        } else {
            target.setBackgroundResource(R.color.custom_sk_white_color);
        }
        target.setLayoutParams(lp);
    }

    @Override
    public List<VerticalBoardLayout> getVerticalBoardLViewList() {
        // The container is the only vertical board layout on this screen.
        List<VerticalBoardLayout> list = new ArrayList<>();
        list.add(mLlContainer);
        return list;
    }

    @Override
    public List<WallBean> getWallModels() {
        return mWallBeansModel;
    }

    /**
     * A door colour (picked, or loaded for the scheme's colour number) lays the doors out anew.
     */
    @Override
    public void onDoorColor2(PopBean popBean) {
        super.onDoorColor2(popBean);
        DoorColorBean bean = (DoorColorBean) popBean.getDkExtras();
        customModel.setScheme_door_color_no(bean.getColor_no());
        customModel.setDoor_color_id(bean.getColor_id());
        // Marks the door colour as set; onDeleteDoor clears this flag.
        ym_door_color_setted = true;
        mLlDoor.setVisibility(View.VISIBLE);
        // The old doors are removed first, so a new colour does not stack a second row on top of
        // the first.
        mLlDoor.removeAllViews();
        addDoor(bean);
    }

    /**
     * The doors share the hole less the trims and overlap by 30 mm. For example, a 2400 mm hole
     * with no trims and 2 doors gives (2400 - 3 * 30) / 2 + 60 = 1215 mm per door. Without a count
     * two doors are drawn.
     */
    private void addDoor(DoorColorBean bean) {
        if (countDoor <= 0) {
            countDoor = 2;
            customModel.setScheme_door_count(countDoor);
        }
        // A hole width that is not a number throws NumberFormatException out of this method.
        int doorAreaWidth = (int) Float.parseFloat(customModel.getScheme_hole_width()) - skwidth;
        // Integer division; with trims, a 2400 mm hole gives 2354 mm, so (2354 - 90) / 2 + 60 =
        // 1192 mm per door.
        int w = CustomRoomUtil.getScreenPx((doorAreaWidth - (countDoor + 1) * 30) / countDoor + 60);
        String slHeight = customModel.getScheme_hole_sl_height();
        // A valid sl height is used as the door height, otherwise the hole height; with trims, 67
        // mm is taken off, so 2400 mm becomes 2333 mm.
        int doorHeight = (int) Float.parseFloat(StringUtil.isValid(slHeight) ? slHeight : customModel.getScheme_hole_height());
        int h = CustomRoomUtil.getScreenPx(skwidth > 0 ? doorHeight - 67 : doorHeight);
        for (int i = 0; i < countDoor; i++) {
            Door door = new Door(this);
            door.setDoorBean(bean);
            // Tapping a door opens the door colour menu.
            door.setOnClickListener(v -> onNavigationMangerCallBack.openNavigationMenu(1, OnNavigationCall.TAG_DOOR_COLOR, null));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
            // Each door starts one door width less 30 mm after the one before it, so neighbours
            // overlap; with 1215 mm doors, door 0 is at 0 mm and door 1 at 1185 mm.
            lp.leftMargin = i * (w - CustomRoomUtil.getScreenPx(30));
            ((BZDoorFrameLayout) mLlDoor).addViewNoLayout(door, i, lp);
        }
        // One layout pass is requested after all doors have been added.
        mLlDoor.requestLayout();
    }

    @Override
    public void onDeleteDoor() {
        // The colour number goes back to "000" and the id to 0, the doors are cleared and the
        // show-door button is hidden, so a later colour choice starts from an empty row.
        customModel.setScheme_door_color_no("000");
        customModel.setDoor_color_id(0);
        ym_door_color_setted = false;
        mLlDoor.removeAllViews();
        baseTopNavigationFragment.ivShowDoor.setVisibility(View.GONE);
    }

    @Override
    public void onWallColor(PopBean popBean) {
        super.onWallColor(popBean);
        WallColorBean bean = (WallColorBean) popBean.getDkExtras();
        // A popup without wall colour extras changes nothing beyond the base handler.
        if (bean == null) {
            return;
        }
        String rightMiddle = bean.getApp_right_middle_wall_img_src();
        // Without a right picture the left one is used, turned round.
        if (TextUtils.isEmpty(rightMiddle)) {
            rightMiddle = bean.getApp_left_middle_wall_img_src() + "?imageMogr2/rotate/180";
        }
        // The top wall pieces keep their pictures; each piece set here passes a bundled mipmap as
        // its default resource.
        PicUtil.setNormalPhotoNoReducePic(bean.getApp_left_middle_wall_img_src(), mIvWallLeftMiddle, R.mipmap.custom_left_middle);
        PicUtil.setNormalPhotoNoReducePic(bean.getApp_left_bottom_wall_img_src(), mIvWallLeftBottom, R.mipmap.custom_left_bottom);
        PicUtil.setNormalPhotoNoReducePic(rightMiddle, mIvWallRightMiddle, R.mipmap.custom_right_middle);
        PicUtil.setNormalPhotoNoReducePic(bean.getApp_right_bottom_wall_img_src(), mIvWallRightBottom, R.mipmap.custom_right_bottom);
    }

    @OnClick(R2.id.iv_question)
    @onSingleClick
    public void ivQuestion(View view) {
        // The question button goes through onQuestion, which shows DkToastUtil.toBuildToast.
        onQuestion();
    }

    @Override
    public void onQuestion() {
        DkToastUtil.toBuildToast();
    }

    @Override
    public void onCloseEditMoudule() {
    }

    @Override
    public void onOpenOperatorCabinet() {
    }

    @Override
    public void onCloseOperatorCabinet() {
    }

    @Override
    public void onRefreshView() {
    }

    @Override
    public Bitmap getCaptureBitmap() {
        View content = findViewById(R.id.rl_content);
        // A fresh drawing cache; the capture leaves out everything above the wall top and the
        // right-hand 82 dp.
        content.setDrawingCacheEnabled(false);
        content.setDrawingCacheEnabled(true);
        Bitmap cache = content.getDrawingCache();
        int top = mIvWallTop.getBottom();
        // For example, with a 2400 x 1080 px cache, a wall-top bottom edge at 120 px and 82 dp =
        // 246 px, the bitmap is 2154 x 960 px, taken from y = 120.
        Bitmap bitmap = Bitmap.createBitmap(cache, 0, top, cache.getWidth() - QMUIDisplayHelper.dpToPx(82), cache.getHeight() - top);
        content.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Subscribe
    public void payForVip(E_PayForVip ePayForVip) {
        // A failed VIP payment closes the screen; a successful one stops the trial timer.
        if (!ePayForVip.isSuccess()) {
            finish();
        } else {
            stopTimer();
        }
    }

    @Subscribe
    public void payForScheme(E_PayForScheme ePayForScheme) {
        // Only a successful scheme payment has an effect: setHasPayCoupons is called.
        if (ePayForScheme.isSuccess()) {
            setHasPayCoupons();
        }
    }

    @Override
    public int getCabinetType() {
        return 8;
    }
}
