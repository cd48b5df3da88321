/*
 * Builds and runs the editing screen for a sliding-door wardrobe placed against an outer wall, on
 * top of the shared custom-room activity base. Once the scheme is loaded, initParams reads the
 * door and product data. setCabinet then fills the cabinet container and two overlay layouts: dg
 * products go into mRlDg and dt products into mRlCave. setCustomArea sizes these views after the
 * first layout pass and posts onDismissTask 300 ms later, which places walls, outside goods and
 * fragment offsets. Door colour, style and inlay choices flow through the static curDoorStyle and
 * doorStyleChanged fields and the inlay fields, and addDoor uses them to rebuild the row of Door
 * views inside mLlDoor.
 */
package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BottomEditContract;
import cn.tellazo.customroom.ui.custom_room.common.navigation.LeftNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBackImpl;
import cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav.BottomNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDoorFrameLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDragViewListen;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.MRelativeLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.DD;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.DG;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.Door;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.H;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.S;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDGColorChangeManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkotto.event.E_PayForVip;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 *
 * @描述: 外墙移门衣柜
 * @Url: /custom/OutWallMoveDoorActivity
 */
@Route(path = "/custom/OutWallMoveDoorActivity")
public class OutWallMoveDoorActivity extends BZCustomRoomActivity<Presenter>
        implements
        BottomEditContract.OnBaseEditActionListener {
    @BindView(R2.id.rl_content)
    BZDragViewListen mRlContent;
    @BindView(R2.id.rl_cave)
    MRelativeLayout mRlCave;
    @BindView(R2.id.ll_container)
    VerticalBoardLayout mLlContainer;
    @BindView(R2.id.rl_dg)
    RelativeLayout mRlDg;
    @BindView(R2.id.rootView)
    ViewGroup rootView;
    @BindView(R2.id.iv_wall_top)
    ImageView mIvWallTop;
    @BindView(R2.id.iv_floor)
    ImageView mIvFloor;

    @BindView(R2.id.iv_wall_left_top)
    protected ImageView mIvWallLeftTop;
    @BindView(R2.id.iv_wall_left_middle)
    protected ImageView mIvWallLeftMiddle;
    @BindView(R2.id.iv_wall_left_middle_link)
    protected ImageView mIvWallLeftMiddleLink;
    @BindView(R2.id.iv_wall_left_bottom)
    protected ImageView mIvWallLeftBottom;
    @BindView(R2.id.iv_wall_right_top)
    protected ImageView mIvWallRightTop;
    @BindView(R2.id.iv_wall_right_middle)
    protected ImageView mIvWallRightMiddle;
    @BindView(R2.id.iv_wall_right_middle_link)
    protected ImageView mIvWallRightMiddleLink;
    @BindView(R2.id.iv_wall_right_bottom)
    protected ImageView mIvWallRightBottom;

    @BindView(R2.id.wall_left)
    protected RelativeLayout mWallLeft;
    @BindView(R2.id.wall_right)
    protected RelativeLayout mWallRight;

    /**
     * Bottom edit panel, looked up in initMenu; handlers such as onGoodDrag and onDoorColor2 call
     * it without a null check, so they rely on initMenu having run first.
     */
    private BottomEditFragment mBottomEditFragment;

    /**
     * Filled by CustomViewUtil.loadNcbView in setCabinet with the views it creates for the ncb
     * products.
     */
    private List<ImageView> mNcbViews = new ArrayList<>();
    /**
     * Filled by CustomViewUtil.loadWcbView in setCabinet with the views it creates for the wcb
     * products.
     */
    private List<ImageView> mWcbViews = new ArrayList<>();

    /**
     * dg and dt product lists taken from customModel in initParams; dtProducts is sorted by top
     * offset there, and onDestroy clears both lists.
     */
    List<SchemeProductsBean> dgProducts;
    List<SchemeProductsBean> dtProducts;

    public static boolean doorStyleChanged;                 //门样式是否改变
    public static int curDoorStyle;                         //当前门样式
    /**
     * Inlay picture and colour number for the doors; onDoorStyle sets both to null for any style
     * other than 1, 2 or 4.
     */
    private String inlayColor = "";
    private String inlay_color_no = "";
    /**
     * Records that the doors were visible when a drag started, so onGoodDrag can show them again
     * when the drag ends.
     */
    private boolean initIsShow;
    /**
     * Height in mm of the tallest dg product, or 0 when there are none; it adds to schemeHeight
     * for the cave and back wall and shifts dt views down.
     */
    int dgHeight;


    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setGoogleNotch();
        curDoorStyle = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cave stays invisible for its first 300 ms and is then made visible from a posted
        // runnable.
        mRlCave.setVisibility(View.INVISIBLE);
        mRlCave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlCave.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        // Both lists come straight from customModel, so clearing them here empties the lists the
        // model holds as well.
        if (dgProducts != null) {
            dgProducts.clear();
        }
        if (dtProducts != null) {
            dtProducts.clear();
        }
        mRlDg.removeAllViewsInLayout();
        super.onDestroy();
    }


    @Subscribe
    public void onGoodDrag(E_Good_Drag eGoodDrag) {
        if (mLlDoor.getChildCount() > 0) {
            if (eGoodDrag.isEnd()) {
                // The doors are restored only if they are gone now and were visible when the drag
                // began; initIsShow is then cleared, so the next drag starts from a fresh state.
                if (mLlDoor.getVisibility() == View.GONE && initIsShow) {
                    mBottomEditFragment.onMIvHidedoorClicked(findViewById(R.id.iv_hidedoor));
                }
                initIsShow = false;
            } else {
                if (mLlDoor.getVisibility() == View.VISIBLE && BaseRightNavigationFragment.ENVIRONMENT_GOODS != eGoodDrag.getTag()) {
                    initIsShow = true;
                    mBottomEditFragment.onMIvHidedoorClicked(findViewById(R.id.iv_hidedoor));
                }
            }
        }
        if (eGoodDrag.isEnd()) {
            onNavigationMangerCallBack.openNavigationMenu(1, eGoodDrag.getTag(), null);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_out_wall_move_door_custom_room;
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }


    @Override
    protected void initMenu() {
        // The same activity fills seven listener roles of the navigation callback; "QW" is the
        // scheme tag that is also passed to smart matching.
        onNavigationMangerCallBack = new OnNavigationMangerCallBackImpl(getSupportFragmentManager(), this, this, this, this, this, this, this, "QW", OnRequestManagerImpl.getInstance());
        // The request manager is a shared singleton, so its cabinet type is set here for this
        // screen.
        OnRequestManagerImpl.getInstance().setCabinetType("bz");
        mBottomEditFragment = (BottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit);
        mBottomEditFragment.bindOnNavigationMangerCallBack(onNavigationMangerCallBack, this).setActonListener(this);

        baseTopNavigationFragment.setActonListener(this);
        ((BottomNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_navigation))
                .onGoneView(R.id.iv_up_down);
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // Registers this activity in static slots, so these listeners reach whichever instance ran
        // initComponents last.
        StaticInstance.click2DeleteListioner = this;
        StaticInstance.idrawVernier = this;

        LeftNavigationFragment leftNavigationFragment = ((LeftNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.left_navigation));
        leftNavigationFragment.onGoneView(R.id.iv_up_down, R.id.iv_board_move);
    }


    @Override
    public List<VerticalBoardLayout> getVerticalBoardLViewList() {
        List<VerticalBoardLayout> list = new ArrayList<>();
        list.add(mLlContainer);
        return list;
    }

    @Override
    public List<WallBean> getWallModels() {
        return mWallBeansModel;
    }


    @Override
    public void initParams() {
        super.initParams();
        // Door style, inlay and colour id are read before setDoor_color_id(0) clears the id
        // further down. A colour id of 0 at load marks the door style as changed; the flag is only
        // ever set to true here.
        curDoorStyle = customModel.getDoor_style();
        inlay_color_no = customModel.getDoor_inlay_color_no();
        inlayColor = customModel.getDoor_inlay_color_pic();
        if (customModel.getDoor_color_id() == 0) {
            doorStyleChanged = true;
        }
        dtProducts = customModel.getScheme_dt_products();
        CustomRoomViewUtils2.sortListBy(dtProducts, BaseProperty::getM_top_mm);

        dgProducts = customModel.getScheme_dg_products();

        customModel.setDoor_color_id(0);
        // dgHeight takes the largest s_height_mm among dg products. For heights 300, 450 and 400
        // it becomes 450; with no dg products it stays 0.
        if (dgProducts != null && dgProducts.size() != 0) {
            dgHeight = ((SchemeProductsBean) CustomRoomViewUtils2.maxBy(dgProducts, BaseProperty::getS_height_mm)).getS_height_mm();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time focus is gained, the bottom panel receives the container's current x position
        // in the window and its width, so it can align its controls over the cabinet.
        if (hasFocus && mBottomEditFragment != null) {
            int[] loc = new int[2];
            mLlContainer.getLocationInWindow(loc);
            mBottomEditFragment.setViewOffset(loc[0], ((mLlContainer)).getWidth());
        }
    }


    @Override
    public void setCustomArea() {
        r = this::onDismissTask;
        mRlCave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams lpBackground = mIvBackWall.getLayoutParams();
                // The back wall is at least 2650 mm tall. For schemeHeight 2000 and dgHeight 400,
                // the sum 2400 is below 2650, so the wall uses 2650; for 2400 and 400 it uses
                // 2800.
                if (schemeHeight + dgHeight >= 2650) {
                    lpBackground.height = CustomRoomUtil.getScreenPx(schemeHeight + dgHeight);
                } else {
                    lpBackground.height = CustomRoomUtil.getScreenPx(2650);
                }
                mIvBackWall.setLayoutParams(lpBackground);


                ViewGroup.LayoutParams lpContainer = mLlContainer.getLayoutParams();
                lpContainer.width = CustomRoomUtil.getScreenPx(schemeWidth);
                lpContainer.height = CustomRoomUtil.getScreenPx(schemeHeight);
                mLlContainer.setLayoutParams(lpContainer);

                boolean hasDg = false;
                if (dgProducts != null && dgProducts.size() != 0) {
                    ViewGroup.LayoutParams layoutParams = mRlDg.getLayoutParams();
                    layoutParams.width = CustomRoomUtil.getScreenPx(schemeWidth);
                    layoutParams.height = CustomRoomUtil.getScreenPx(dgHeight);
                    mRlDg.setLayoutParams(layoutParams);
                    hasDg = true;
                }
                ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) mRlCave.getLayoutParams());
                layoutParams.height = CustomRoomUtil.getScreenPx(dgHeight + schemeHeight);
                // When dg products exist, the user height given to the cave is reduced by 483
                // before it is passed on; otherwise it is passed unchanged.
                mRlCave.setSchemesValue(hasDg ? customModel.getUser_height() - 483 : customModel.getUser_height(), customModel.getUser_width(), customModel.getScheme_height(), customModel.getScheme_width(), 0, true);
                // Centres the cave horizontally: the screen width minus the container width and 32
                // dp, halved by the shift. On a 1080 px screen with a 700 px container and 32 dp
                // equal to 96 px, the margin is (1080 - 700 - 96) >> 1 = 142.
                layoutParams.leftMargin = (QMUIDisplayHelper.getScreenWidth(mContext) - lpContainer.width - QMUIDisplayHelper.dpToPx(32)) >> 1;
                mRlCave.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mWallLeft.getLayoutParams();
                // The left wall's right margin is the negative of the cave's left margin, which
                // pulls the wall across by that same distance.
                layoutParams1.rightMargin = -layoutParams.leftMargin;
                mWallLeft.setLayoutParams(layoutParams1);

                // The drag listener gets the cave's horizontal bounds, so it knows where the
                // cabinet starts and ends on screen.
                mRlContent.setCabinetLeft(mRlCave.getLeft());
                mRlContent.setCabinetRight(mRlCave.getLeft() + mRlCave.getWidth());
                // The removal call differs by API level; either way the listener fires only once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRlCave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRlCave.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                handler.postDelayed(r, 300);
            }
        });
    }


    /**
     * Runs after the layout is settled. It stretches the top pieces of both side walls, sets the
     * outside goods drop area, passes offsets to both bottom panels, starts smart matching and
     * loads the outside goods views below the cabinet.
     */
    private void onDismissTask() {
        int topHeight = mIvWallTop.getHeight();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mIvWallLeftTop.getLayoutParams();
        // The side-wall top pieces become 1.5 times the top wall's height and move up by half of
        // it. For a top height of 80 px, the height is 120 and the top margin is -40.
        lp.height = topHeight * 3 / 2;
        lp.topMargin = -topHeight / 2;
        mIvWallLeftTop.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams rightTopLp = (ViewGroup.MarginLayoutParams) mIvWallRightTop.getLayoutParams();
        rightTopLp.height = lp.height;
        rightTopLp.topMargin = lp.topMargin;
        mIvWallRightTop.setLayoutParams(rightTopLp);


        int[] loc = new int[2];
        mLlContainer.getLocationInWindow(loc);
        // The goods area is the container's window rectangle with 15 px added below it, plus the
        // back wall's vertical bounds; mOutsideGoodsOrigin below uses the same 15 px offset.
        mOnOutsideGoodsManager.computeArea(loc[0], loc[1], loc[0] + mLlContainer.getWidth(), loc[1] + mLlContainer.getHeight() + 15, mIvBackWall.getTop(), mIvBackWall.getTop() + mIvBackWall.getHeight());


        if (mBottomEditFragment != null) {
            mBottomEditFragment.setHideDoorBtOffSet(mRlCave.getLeft(), mRlCave.getWidth());
        }

        bottomNavigationFragment.setSmartViewOffSet(mRlCave.getLeft(), mLlContainer.getWidth());
        // onSmartMatching also hides the door row, so after this step no doors are shown.
        onSmartMatching();

        mOutsideGoodsOrigin = new Point(loc[0], loc[1] + mLlContainer.getHeight() + 15);
        mOutsideGoodsViews = new ArrayList<>();
        CustomRoomViewUtils2.loadOutsideGoodsViews(mRlContent, mOutsideGoodsViews, mOutsideGoodsModel, mOutsideGoodsOrigin);
    }


    @Override
    public void setCabinet() {
        CustomViewUtil.loadWcbView(mLlContainer, wcbProducts, CustomConstantRes.Res.MWC3, CustomConstantRes.Flag.FLAG_FIXED, mWcbViews);
        CustomViewUtil.loadNcbView(mLlContainer, ncbProducts, CustomConstantRes.Res.MWC3, CustomConstantRes.Flag.FLAG_FIXED, mNcbViews);
        addCustomLayout(mLlContainer, schemeSchemes, mRoomLayouts);
        mRlDg.removeAllViews();
        addDgView();
        addDtView();
    }

    /**
     * Adds one view per dg product to mRlDg, sized and placed from its mm values converted to
     * screen pixels. The view class depends on product_type.
     */
    private void addDgView() {
        if (dgProducts != null && dgProducts.size() > 0) {
            int wcbWidth = (schemeWidth - 75) / 6;
            for (SchemeProductsBean dgProduct : dgProducts) {
                int mWidth = dgProduct.getS_width_mm();
                int mHeight = dgProduct.getS_height_mm();
                int mLeft = dgProduct.getM_left_mm();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(mWidth), CustomRoomUtil.getScreenPx(mHeight));
                params.topMargin = CustomRoomUtil.getScreenPx(dgProduct.getM_top_mm());
                params.leftMargin = CustomRoomUtil.getScreenPx(mLeft);

                String product_type = dgProduct.getProduct_type();
                // "YZ-N" and "YZ-W" get an S with the vertical dt background, and "YZ-M" gets a DG
                // given the bean and dgHeight. Any other type, "YZ-B" and "ZH" included, falls to
                // default and gets an H.
                switch (product_type) {
                    case "YZ-N":
                    case "YZ-W":
                        S dgTopDtImg = new S(this);
                        dgTopDtImg.setBackgroundResource(CustomConstantRes.Res.IC_DT_VERTICAL);
                        mRlDg.addView(dgTopDtImg, params);
                        break;
                    case "YZ-B":
                    case "ZH":
                    default:
                        H hangingProductView = new H(this);
                        mRlDg.addView(hangingProductView, params);
                        break;
                    case "YZ-M":
                        DG cabinetColorView = new DG(this);
                        cabinetColorView.setProductsBean(dgProduct);
                        cabinetColorView.setWCBHeight(dgHeight);
                        mRlDg.addView(cabinetColorView, params);

                        break;
                }
            }
        }
    }


    /**
     * Places each dt product in mRlCave. The local dgHeight shadows the field and is 0 when there
     * are no dg products, so dt views sit below the dg band only when that band exists. The last
     * item in list order gets a DD and every earlier one an H; the list order comes from the sort
     * in initParams.
     */
    private void addDtView() {
        int dgHeight = dgProducts != null && dgProducts.size() > 0 ?
                this.dgHeight : 0;
        for (int i = 0; i < dtProducts.size(); i++) {
            SchemeProductsBean schemeProductsBean = dtProducts.get(i);
            BaseBehaviorImageView imageView;
            if (i == dtProducts.size() - 1) {
                imageView = new DD(this);
            } else {
                imageView = new H(this);
            }
            imageView.setProductsBean(schemeProductsBean);
            imageView.setBackgroundResource(CustomConstantRes.Res.IC_DT_HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(schemeProductsBean.getS_width_mm()), CustomRoomUtil.getScreenPx(schemeProductsBean.getS_height_mm() - 0));
            // Top offset example: m_top_mm 0 with a 400 mm dg band is placed at getScreenPx(400),
            // just below the dg views.
            params.topMargin = CustomRoomUtil.getScreenPx(schemeProductsBean.getM_top_mm() + dgHeight);
            params.leftMargin = CustomRoomUtil.getScreenPx(schemeProductsBean.getM_left_mm());
            mRlCave.addView(imageView, params);
        }
    }

    @Override
    public void onShowDoor(boolean isShow) {
        mLlDoor.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDeleteDoor() {
        mLlDoor.setVisibility(View.GONE);
        customModel.setScheme_door_color_no("000");
        customModel.setDoor_color_id(0);
        mLlDoor.removeAllViews();
        baseTopNavigationFragment.ivShowDoor.setVisibility(View.GONE);
    }

    @Override
    public void onQuestion() {
        DkToastUtil.toBuildToast();
    }


    @Override
    public void onDoorColor2(PopBean popBean) {
        super.onDoorColor2(popBean);
        DoorColorBean bean = (DoorColorBean) popBean.getDkExtras();
        OnDGColorChangeManagerImpl.getInstance().dispathcColorChange(popBean);
        OnColorChangeManagerImpl.getInstance().dispathcColorChange(popBean);

        customModel.setDoor_style(curDoorStyle);
        customModel.setDoor_inlay_color_no(inlay_color_no);
        customModel.setDoor_inlay_color_pic(inlayColor);
        customModel.setScheme_door_color_no(bean.getColor_no());
        customModel.setScheme_color_no(bean.getColor_no());

        mBottomEditFragment.openShowDoor(true);
        mBottomEditFragment.setNextHideDoorButtonState(false);
        baseTopNavigationFragment.setNextHideDoorButtonState(false);
        mLlDoor.setVisibility(View.VISIBLE);
        mLlDoor.removeAllViews();
        if (customModel.getScheme_wcb_products() != null) {
            CustomViewUtil.changeColor(customModel.getScheme_wcb_products(), bean.getColor_no());
        }
        if (customModel.getScheme_ncb_products() != null) {
            CustomViewUtil.changeColor(customModel.getScheme_ncb_products(), bean.getColor_no());
        }
        if (customModel.getScheme_g_products() != null) {
            CustomViewUtil.changeColor(customModel.getScheme_g_products(), bean.getColor_no());
        }
        String[] list = new String[]{"顶底横隔板"};
        if (customModel.getScheme_dg_products() != null) {
            CustomViewUtil.changeColorUnByNames(customModel.getScheme_dg_products(), bean.getColor_no(), Arrays.asList(list));
        }
        if (customModel.getScheme_dt_products() != null) {
            CustomViewUtil.changeColor(customModel.getScheme_dt_products(), bean.getColor_no());
        }
        addDoor(bean);
    }

    @Override
    public void onSetDoorColor(PopBean popBean) {
        DoorColorBean bean = (DoorColorBean) popBean.getDkExtras();
        if (bean != null) {
            customModel.setScheme_door_color_no(bean.getColor_no());
            setDoor(bean);
        }
    }


    @Override
    public void onCabinetColor(PopBean popBean, boolean isApplyAll) {
        super.onCabinetColor(popBean, isApplyAll);
        CabinetColorBean bean = (CabinetColorBean) popBean.getDkExtras();
        String[] list = new String[]{"顶底横隔板"};
        if (customModel.getScheme_dg_products() != null) {
            CustomViewUtil.changeColorUnByNames(customModel.getScheme_dg_products(), bean.getColor_no(), Arrays.asList(list));
        }
    }

    private void setDoor(DoorColorBean bean) {
        // Casts each of the first countDoor children to Door, so countDoor must not exceed the
        // child count, and every such child must be a Door.
        if (mLlDoor.getChildCount() > 0) {
            for (int i = 0; i < countDoor; i++) {
                ((Door) mLlDoor.getChildAt(i)).setDoorBean(bean);
            }
        }
    }

    @Override
    protected void operateScheme() {

        // TextUtils.isEmpty is true for both null and "", so the scheme operation goes ahead only
        // after a door colour number is set; otherwise a toast is shown.
        if (TextUtils.isEmpty(customModel.getScheme_door_color_no())) {
            DkToastUtil.toToast("请先选择移门花色");
        } else {
            super.operateScheme();
        }
    }

    @Override
    public void onDoorStyle(int style) {
        // Any change to a different style raises doorStyleChanged; picking the current style again
        // leaves the flag as it was.
        if (style != curDoorStyle) {
            doorStyleChanged = true;
        }
        curDoorStyle = style;
        switch (curDoorStyle) {
            case 1:
            case 4:
            case 2:
                break;
            default:
                inlayColor = null;
                inlay_color_no = null;
        }
    }

    @Override
    public void onDoorInlayColor(PopBean popBean, boolean isApplyAll) {
        DoorColorBean bean = (DoorColorBean) popBean.getDkExtras();
        if (bean != null) {
            try {
                inlayColor = bean.getImg_src_row_light();
                inlay_color_no = bean.getColor_no();
                if ((countDoorInit > 0 || countDoor > 0) && isApplyAll) {
                    if (mLlDoor.getChildCount() > 0) {
                        Door door = null;
                        View childAt = mLlDoor.getChildAt(0);
                        if (childAt instanceof Door) {
                            door = (Door) childAt;
                            onDoorColor(door.getDoorColorBean());
                        }
                    }

                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                inlayColor = null;
            }

        }
    }


    /**
     * Builds the door row. The door area is the hole width minus one wcb width on each side, and
     * countDoor falls back to 2 when it is 0. Margins come from the first wcb and the first two dt
     * products, so wcbProducts needs one entry and dtProducts two. parseFloat throws on a null or
     * non-numeric hole width.
     */
    private void addDoor(DoorColorBean bean) {
        mLlDoor.setVisibility(View.VISIBLE);
        int countWidth = wcbProducts.get(0).getS_width_mm();
        customModel.setDoor_color_id(bean.getColor_id());
        int doorAreaWidth = (int) (Float.parseFloat(customModel.getScheme_hole_width()) - countWidth * 2);
        if (countDoor == 0) countDoor = 2;
        // Door width in mm is (area - (n + 1) * 30) / n + 60, using integer division. A 2400 hole
        // with 100 mm side cabinets gives an area of 2200; with n = 2 that is (2200 - 90) / 2 + 60
        // = 1055 + 60 = 1115 mm before conversion.
        int doorWidth = CustomRoomUtil.getScreenPx((doorAreaWidth - (countDoor + 1) * 30) / countDoor + 60);
        RelativeLayout.LayoutParams layoutParams1 = ((RelativeLayout.LayoutParams) mLlDoor.getLayoutParams());
        layoutParams1.leftMargin = CustomRoomUtil.getScreenPx(countWidth);
        layoutParams1.rightMargin = CustomRoomUtil.getScreenPx(countWidth);
        layoutParams1.topMargin = CustomRoomUtil.getScreenPx(dtProducts.get(0).getS_height_mm());
        layoutParams1.bottomMargin = CustomRoomUtil.getScreenPx(dtProducts.get(1).getS_height_mm());

        mLlDoor.setLayoutParams(layoutParams1);

        // Every door shares the current style, inlay and colour bean, and a click opens the door
        // editor with the show-door state off.
        for (int i = 0; i < countDoor; i++) {
            Door door = new Door(this);
            door.setOnClickListener(view -> {
                onNavigationMangerCallBack.closeAll();
                mBottomEditFragment.openEditDoor(true);
                mBottomEditFragment.openShowDoor(false);
            });
            door.setDoorStyle(curDoorStyle);
            door.setDoorInlayColor(inlayColor);
            door.setDoorBean(bean);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(doorWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            if (i > 0) {
                // Each door after the first starts 30 mm before the previous one ends.
                layoutParams.leftMargin = (doorWidth - CustomRoomUtil.getScreenPx(30)) * i;
            }
            ((BZDoorFrameLayout) mLlDoor).addViewNoLayout(door, i, layoutParams);
        }
        // addViewNoLayout adds each door without triggering a layout, so one requestLayout after
        // the loop lays out the whole row.
        mLlDoor.requestLayout();

    }


    @Override
    public void onWallColor(PopBean popBean) {
        super.onWallColor(popBean);
        WallColorBean bean = (WallColorBean) popBean.getDkExtras();
        String left_middle_wall_img_src = bean.getApp_left_middle_wall_img_src();
        String left_bottom_wall_img_src = bean.getApp_left_bottom_wall_img_src();
        String right_middle_wall_img_src = bean.getApp_right_middle_wall_img_src();
        // With no right-middle image, the right side reuses the left-middle URL and appends a
        // rotate-180 processing query to it.
        if (TextUtils.isEmpty(right_middle_wall_img_src)) {
            right_middle_wall_img_src = bean.getApp_left_middle_wall_img_src();
            OnColorChangeManagerImpl instance = OnColorChangeManagerImpl.getInstance();
            right_middle_wall_img_src += "?imageMogr2/rotate/180";
        }
        String right_bottom_wall_img_src = bean.getApp_right_bottom_wall_img_src();
        // Each wall piece loads its URL with a bundled mipmap as the default image passed to the
        // loader.
        PicUtil.setNormalPhotoNoReducePic(left_middle_wall_img_src, mIvWallLeftMiddle, R.mipmap.custom_left_middle);
        PicUtil.setNormalPhotoNoReducePic(left_bottom_wall_img_src, mIvWallLeftBottom, R.mipmap.custom_left_bottom);
        PicUtil.setNormalPhotoNoReducePic(right_middle_wall_img_src, mIvWallRightMiddle, R.mipmap.custom_right_middle);
        PicUtil.setNormalPhotoNoReducePic(right_bottom_wall_img_src, mIvWallRightBottom, R.mipmap.custom_right_bottom);
    }


    @Override
    public void onSmartMatching() {
        mLlDoor.setVisibility(View.GONE);
        bottomNavigationFragment.openSmartMatching(mLlContainer, "QW");
    }

    @Override
    public void onSmartDrop(int goodType, CustomLayout customLayout) {
        // The drop position is the layout's index in getCustomLViewList, which is -1 if the layout
        // is not in that list.
        int position = getCustomLViewList().indexOf(customLayout);
        bottomNavigationFragment.addSmartMatchingData(position, customLayout, "QW", goodType);
    }

    @Override
    public void onBoardMove() {
        mBottomEditFragment.openMoveCabinet(null);
    }


    @Override
    public void onShowSize() {
        super.onShowSize();
        mBottomEditFragment.openSizeLine();
        showSize(true);

        // Each dg child is invalidated so it redraws after the size lines are switched on.
        if (mRlDg.getChildCount() > 0) {
            for (int i = 0; i < mRlDg.getChildCount(); i++) {
                mRlDg.getChildAt(i).invalidate();
            }
        }
    }


    /**
     * This callback and the next three do nothing on this screen.
     */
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
    public void onLeftWall(boolean isShow) {
        mWallLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRightWall(boolean isShow) {
        mWallRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    @Override
    public Bitmap getCaptureBitmap() {

        // Turning the drawing cache off and then on drops any stale cache, so getDrawingCache
        // renders the current content.
        mRlContent.setDrawingCacheEnabled(false);
        mRlContent.setDrawingCacheEnabled(true);
        Bitmap drawingCache = mRlContent.getDrawingCache();
        int top = mIvWallTop.getBottom();
        // The crop starts below the top wall and drops 82 dp from the right edge. For a 1200 px
        // tall cache with the top wall ending at 100, the bitmap is 1100 px tall.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, top, drawingCache.getWidth() - QMUIDisplayHelper.dpToPx(82), drawingCache.getHeight() - top);
        mRlContent.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Subscribe
    public void payForVip(E_PayForVip ePayForVip) {
        // A failed VIP payment closes the screen; a successful one stops the base class timer.
        if (!ePayForVip.isSuccess()) {
            this.finish();
        } else {
            stopTimer();
        }
    }

    @Subscribe
    public void payForScheme(E_PayForScheme ePayForScheme) {
        if (ePayForScheme.isSuccess()) {
            setHasPayCoupons();
        }
    }


    @Override
    public int getCabinetType() {
        // Fixed cabinet type code 2 reported for this screen.
        return 2;

    }
}
