/*
 * Builds and edits a porch cabinet design on screen from customModel, and writes the user's edits
 * back into that model. initParams copies the scheme size and product lists into fields. initMenu
 * wires the request, goods, component, navigation and door managers to the container views.
 * initEnvironment sizes the walls and cabinet after the first layout pass, then a delayed task
 * sets the drag and edit bounds. initCabinet turns the panel and unit lists into views. Color and
 * door-style handlers rewrite the beans in mSchemesModel and the related lists, and saving goes
 * through the size-image upload into operateScheme.
 */
package cn.tellazo.customroom.ui.custom_room.porch;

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
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DoorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DrawerView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDoorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDoorListner;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnComponentManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.writing_table.BottomEditFragment;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnInCabinetGoodsManagerImpl;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnOutsideGoodsManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkotto.event.E_PayForVip;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description：玄关柜
 */
@Route(path = "/custom/PorchActivity")
public class PorchActivity extends ZHCustomRoomActivity<Presenter> implements BottomEditContract.OnBaseEditActionListener, CommonContract.View {

    /**
     * Returned by getDataModelList; onMySchemes appends each response to it without clearing, so
     * repeated responses accumulate.
     */
    public  List<Object> SCHEMES_BEANS = new ArrayList<>();
    /**
     * Scheme width and height copied from customModel in initParams; CustomRoomUtil.getScreenPx
     * converts them for layout, and changeZCBShow compares mSWidth with 1500.
     */
    public int mSWidth;
    public int mSHeight;

    /**
     * Tallest getS_height_mm among mGbModel; stays 0 when that list is null or empty.
     */
    public int mGbHeight;

    private String figure_metal_color;
    private String originSchemeColor = "";
    private BottomEditFragment mBottomEditFragment;
    private String bitmapSizeLocalPath;
    /**
     * Set by onShowSize and cleared by getCaptureBitmap, which redraws the size lines once before
     * capturing.
     */
    private boolean onShowSize;
    List<SchemeProductsBean> mWcbModel;
    List<SchemeProductsBean> mNcbModel;
    List<SchemeProductsBean> mGbModel;
    List<SchemeSchemesBean> mSchemesModel;
    List<GoodsBean> mOutsideGoodsModel;
    List<WallBean> mWallBeansModel;
    /**
     * Lower-bounded wildcards let the loaders add any ImageView subclass; the view-list getters
     * cast them back to List<? extends View>.
     */
    ArrayList<? super ImageView> mWcbViews;
    ArrayList<? super ImageView> mNcbViews;
    ArrayList<? super ImageView> mGbViews;
    protected ArrayList<? super ImageView> mOutViews;


    @BindView(cn.tellazo.customroom.R.id.iv_floor)
    ImageView mIvFloor;
    @BindView(com.symemex.design.R.id.iv_backwall)
    ImageView mIvBackWall;
    @BindView(cn.tellazo.customroom.R.id.rl_content)
    ZHDragViewListen mRlContent;
    @BindView(cn.tellazo.customroom.R.id.ll_container)
    CustomLayoutF mLlContainer;
    @BindView(com.symemex.design.R.id.iv_left_footer_line)
    View leftFooterLine;
    @BindView(com.symemex.design.R.id.ll_container_parent)
    RelativeLayout mLlContainerParent;
    @BindView(cn.tellazo.customroom.R.id.gbContainer)
    AutoFrameLayout mGbContainer;
    @BindView(com.symemex.design.R.id.iv_wall_top)
    ImageView mIvWallTop;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // The fullscreen flag is added here, before the content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setGoogleNotch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public List<Object> getDataModelList() {
        return SCHEMES_BEANS;
    }

    @Override
    public void onMySchemes(MySchemesCase mySchemesCase) {
        // Appends the returned page to SCHEMES_BEANS, which getDataModelList exposes.
        SCHEMES_BEANS.addAll(mySchemesCase.getList());
    }


    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    protected void initParams() {
        // Marks this screen as the ZHG variant for the shared base-class logic that reads isZHG.
        isZHG = true;
        figure_metal_color = customModel.getFigure_metal_color();
        scheme_type = customModel.getScheme_b_type();
        originSchemeColor = customModel.getScheme_color_no();
        mSWidth = customModel.getScheme_width();
        mSHeight = customModel.getScheme_height();

        mWcbModel = customModel.getScheme_wcb_products();
        mNcbModel = customModel.getScheme_ncb_products();
        mGbModel = customModel.getScheme_g_products();
        mSchemesModel = customModel.getScheme_schemes();
        mOutsideGoodsModel = customModel.getScheme_outside_goods();
        mWallBeansModel = customModel.getScheme_walls();

        // maxBy runs only on a non-empty list; for example, heights 300 and 450 give mGbHeight
        // 450.
        if (!(mGbModel == null || mGbModel.isEmpty())) {
            SchemeProductsBean maxBean = CustomRoomViewUtils2.maxBy(mGbModel, BaseProperty::getS_height_mm);
            mGbHeight = maxBean.getS_height_mm();
        }
        // Requests page 1 of saved schemes of type "ZH-CWSN", 10 per page; the result arrives in
        // onMySchemes.
        mIPresenter.getMySchemes("ZH-CWSN",1,10);
    }

    @Override
    protected void initMenu() {
        // Order matters here: the request manager must exist before the inner goods manager is
        // bound to it, and the component manager before relateMangers and relateOutsideManager
        // receive it.
        mOnRequestManager = OnRequestManagerImpl.getInstance();
        OnRequestManagerImpl.getInstance().setCabinetType("zh");
        mOnInnerGoodsManager = OnInCabinetGoodsManagerImpl.getInstans();
        mOnInnerGoodsManager.bind(mLlContainer,mOnRequestManager,"CWSN");
        mOnNavigationMangerCallBack = new OnNavigationMangerCallBackImpl(getSupportFragmentManager(), this, this, this, this, this, this, this, "XGG", mOnRequestManager);
        mOnNavigationMangerCallBack.onGoneView(0, cn.tellazo.customroom.R.id.iv_board_move, cn.tellazo.customroom.R.id.iv_up_down, cn.tellazo.customroom.R.id.rela_person);
        mBottomEditFragment = (BottomEditFragment) getSupportFragmentManager().findFragmentById(cn.tellazo.customroom.R.id.bottom_edit);
        // Fails immediately if the layout has no bottom_edit fragment, because every edit action
        // below goes through it.
        if (mBottomEditFragment == null) {
            throw new NullPointerException("BottomEditFragment : mBottomEditFragment can not be null.");
        }
        mBottomEditFragment.setXGG();
        mOnComponentManager = new OnComponentManagerImpl(mLlContainer);
        mLlContainer.relateMangers(mOnComponentManager, mOnRequestManager, mOnInnerGoodsManager);
        mOnOutsideGoodsManager = new OnOutsideGoodsManagerImpl(mRlContent, this);
        mRlContent.relateOutsideManager(mOnComponentManager, mOnOutsideGoodsManager);
        mBottomEditFragment.bindOnNavigationMangerCallBack(mOnNavigationMangerCallBack, this).setActonListener(this);
        mBottomEditFragment.bindGoodsManager(mOnOutsideGoodsManager, mOnInnerGoodsManager);
        // When the container reports a component to edit, the edit panel opens with that callback
        // and all navigation menus close, so only one panel is shown.
        mLlContainer.bindListeners((back) -> {
            mBottomEditFragment.openEditComponentModule(true, back);
            mOnNavigationMangerCallBack.closeAll();
        });
        // The first listener opens the door-body edit module and the second opens the
        // handle-direction module; both close the navigation menus first.
        mDoorLayout.creteManagers(mLlContainer, mOnRequestManager, new OnDoorListner<OnDoorCallBack.OnEditListener>() {
            @Override
            public void onModule(OnDoorCallBack.OnEditListener back) {
                mBottomEditFragment.openDoorEditModule(back);
                mOnNavigationMangerCallBack.closeAll();
            }
        }, new OnDoorListner<OnDoorCallBack.OnDirectionListener>() {
            @Override
            public void onModule(OnDoorCallBack.OnDirectionListener back) {
                mBottomEditFragment.openDoorHandleEditModule(back);//编辑门体图层
                mOnNavigationMangerCallBack.closeAll();
            }
        });
        mDoorLayout.setXGG(true);
        bottomNavigationFragment.hideRecommendMenu();
    }

    @Override
    protected void initEnvironment() {

        // Deferred work that needs final positions: it reads mOnOutsideGoodsManager and
        // mBottomEditFragment, so initMenu must have created them before this runs.
        Runnable runnable = () -> {

            // The left and right wall tops are 1.5 times the top wall's height and are shifted up
            // by half of it; for example, a 40 px wall top gives height 60 and topMargin -20.
            int wallLeftMargn = mIvWallTop.getHeight();
            ViewGroup.MarginLayoutParams wallLeftLayoutParams = (ViewGroup.MarginLayoutParams) mIvWallLeftTop.getLayoutParams();
            int height1 = wallLeftMargn * 3 / 2;
            wallLeftLayoutParams.height = height1;
            int topMargin1 = -wallLeftMargn / 2;
            wallLeftLayoutParams.topMargin = topMargin1;
            mIvWallLeftTop.setLayoutParams(wallLeftLayoutParams);

            ViewGroup.MarginLayoutParams wallRightParams = (ViewGroup.MarginLayoutParams) mIvWallRightTop.getLayoutParams();
            wallRightParams.height = height1;
            wallRightParams.topMargin = topMargin1;
            mIvWallRightTop.setLayoutParams(wallRightParams);
            //需要框选物品滑动的边界
            ViewGroup.LayoutParams layoutParams = mIvBackWall.getLayoutParams();
            int[] location = new int[2];
            mLlContainer.getLocationInWindow(location);
            // Passes the container's window x, its width, and the gap between the floor top and
            // the container height as the bounds for moving the board.
            mBottomEditFragment.setMoveBoardOffSet(location[0], mLlContainer.getWidth(), mIvFloor.getTop() - mLlContainer.getHeight());

            int[] locations = new int[2];
            mLlContainer.getLocationInWindow(locations);
            // The drag area is the container rectangle in window coordinates plus the back wall's
            // vertical band, which runs from its bottom minus its set height down to its bottom.
            mOnOutsideGoodsManager.computeArea(locations[0], locations[1],
                    locations[0] + mLlContainer.getWidth(),
                    locations[1] + mLlContainer.getHeight(),
                    mIvBackWall.getBottom() - layoutParams.height,
                    mIvBackWall.getBottom());
            // Outside goods are placed relative to the container's bottom-left corner in window
            // coordinates.
            mOutsideGoodsOrigin = new Point(locations[0], locations[1] + mLlContainer.getHeight());
            mOutViews = new ArrayList<>();
            CustomRoomViewUtils2.loadOutsideGoodsViews(mRlContent, (ArrayList<? super View>) mOutViews, mOutsideGoodsModel, mOutsideGoodsOrigin);
        };


        // Runs once, after the first layout pass, when view sizes are known; it removes itself
        // before posting the delayed runnable.
        mRlContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mIvBackWall.getLayoutParams();
                // The back wall is never shorter than 2650; for example, a scheme height of 2200
                // still gives a 2650 wall.
                layoutParams.height = (int) CustomRoomUtil.getScreenPx(Math.max(mSHeight, 2650));
                mIvBackWall.setLayoutParams(layoutParams);

                layoutParams = mLlContainer.getLayoutParams();
                // The container is set to the scheme's size, so every child view positioned from
                // mm values lines up with it.
                layoutParams.width = (int) CustomRoomUtil.getScreenPx(mSWidth);
                layoutParams.height = (int) CustomRoomUtil.getScreenPx(mSHeight);
                mLlContainer.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLlContainerParent.getLayoutParams();
                // Centers the cabinet in the width left after 32 dp; for example, screen 1080,
                // cabinet 800 and 32 dp = 96 give (1080-800-96)>>1 = 92. The result goes negative
                // when the cabinet is wider than the space.
                int margin = (QMUIDisplayHelper.getScreenWidth(mContext)
                        - (int) CustomRoomUtil.getScreenPx(mSWidth) - QMUIDisplayHelper.dpToPx(32)) >> 1;
                marginLayoutParams.leftMargin = margin;
                mLlContainerParent.setLayoutParams(marginLayoutParams);

                marginLayoutParams = (ViewGroup.MarginLayoutParams) leftFooterLine.getLayoutParams();
                // The negative margin stretches the footer line and the left wall out to the
                // screen edge, matching the cabinet offset.
                marginLayoutParams.rightMargin = -margin;
                leftFooterLine.setLayoutParams(marginLayoutParams);

                marginLayoutParams = (ViewGroup.MarginLayoutParams) mWallLeft.getLayoutParams();
                marginLayoutParams.rightMargin = -margin + QMUIDisplayHelper.dpToPx(10);
                mWallLeft.setLayoutParams(marginLayoutParams);

                // Gives the drag view the cabinet's horizontal extent, starting from the parent's
                // left edge.
                mRlContent.setCabinetLeft(mLlContainerParent.getLeft());
                mRlContent.setCabinetRight(mLlContainerParent.getLeft() + mLlContainer.getWidth());

                //墙壁显示
                WallBean leftBean = CustomRoomViewUtils2.getWallBeans("left", mWallBeansModel);
                // A wall is shown when is_show is non-zero, and the top navigation is toggled to
                // match. If neither the left nor the right wall bean exists, the left wall is
                // added by default.
                if (leftBean != null) {
                    if (leftBean.getIs_show() != 0) {
                        baseTopNavigationFragment.onAddLeftWall(baseTopNavigationFragment.mTvAddLeftWall);
                    }
                    mWallLeft.setVisibility((leftBean.getIs_show()==0 ? View.GONE : View.VISIBLE ));
                }
                WallBean rightBean = CustomRoomViewUtils2.getWallBeans("right", mWallBeansModel);
                if (rightBean != null) {
                    if (rightBean.getIs_show()!=0) {
                        baseTopNavigationFragment.onAddRightWall(baseTopNavigationFragment.mTvAddRightWall);
                    }
                    mWallRight.setVisibility((rightBean.getIs_show()==0 ? View.GONE : View.VISIBLE ));
                }
                if (rightBean == null && leftBean == null) {
                    baseTopNavigationFragment.onAddLeftWall(baseTopNavigationFragment.mTvAddLeftWall);
                }

                // removeOnGlobalLayoutListener exists only from JELLY_BEAN; older versions use the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRlContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRlContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Posted 300 ms later so the size changes made above have been laid out before the
                // runnable reads positions.
                handler.postDelayed(runnable, 300);
            }
        });
    }

    @Override
    protected void initCabinet() {
        // Build order: top panels, data binding, unit positions, outer and inner side panels, unit
        // views, drawers, cover flags, the transparent area on the inner panels, then doors and a
        // relayout.
        mGbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadGbViews(mGbContainer, mGbModel, mGbViews);

        mLlContainer.getAction().bindData(customModel);
        mRlContent.getAction().bindData(customModel);
        // 显示内部功能件
        CustomRoomViewUtils2.sortListBy(mSchemesModel, BaseProperty::getM_left_mm);
        // Units are sorted by their left edge before positions are calculated and views are
        // loaded. doorCoverSchemes[i] is paired with mTatViews.get(i), the same pairing
        // operateScheme uses when it writes the array.
        CustomRoomViewUtils2.calculateLeftAndTop(mWcbModel, mNcbModel, mSchemesModel, customModel.getScheme_height());
        mWcbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadWcbViews(mLlContainer, mWcbModel, mWcbViews);
        mNcbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadNcbViews(mLlContainer, mNcbModel, mNcbViews);

        mTatViews = new ArrayList<>();
        CustomRoomViewUtils2.loadTabViews(mLlContainer, mSchemesModel, mTatViews);
        //处理drawer
        CustomRoomViewUtils2.loadInnerViews(mTatViews, mSchemesModel, customModel.getScheme_type());
        //处理翻盖单元
        int[] doorCoverSchemes = customModel.getDoorCoverScheme();
        // Decodes the flags that operateScheme stores: 3 (a unit whose top is 0) clears that
        // unit's transparent rectangle. Each index must exist in mTatViews.
        if (doorCoverSchemes != null) {
            for (int i = 0; i < doorCoverSchemes.length; i++) {
                CustomRoomLayout customLayout = mTatViews.get(i);
                if (doorCoverSchemes[i] == 3) {
                    customLayout.setTransparentRect(0, 0);
                }
            }
        }
        // Must run after loadTabViews because it reads mTatViews; doors are loaded after it, on
        // top of the finished units.
        changeZCBShow();
        //插入木门板
        CustomRoomViewUtils2.loadDoorViews(mDoorLayout, mTatViews, mSchemesModel);

        mLlContainer.requestLayout();
    }

    /**
     * 宽度不超过1500时，按首个单元（顶部不为0时取第二个）的上下边界设置内侧板的透明区域
     */
    public void changeZCBShow() {
        if(mSWidth > 1500) return;
        // Needs at least one unit view; get(0) fails on an empty list.
        CustomRoomLayout customLayout = mTatViews.get(0);
        // If the first unit does not start at the top and a second exists, the second unit's
        // bounds are used instead.
        if (customLayout.top != 0 && mTatViews.size() > 1) {
            customLayout = mTatViews.get(1);
        }
        // Only inner panels that are ZImageView get the transparent band; other views in the list
        // are skipped.
        for (int j = 0; j < mNcbViews.size(); j++) {
            if (mNcbViews.get(j) instanceof ZImageView) {
                ((ZImageView) mNcbViews.get(j)).setTransparentRect(customLayout.top, customLayout.bottom);
                ((ZImageView) mNcbViews.get(j)).invalidate();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return cn.tellazo.customroom.R.layout.custom_activity_xgg;
    }

    @Override
    public void onComplete(String schemeColor) {
        // A scheme color number of "test2" blocks completion: the user is told to pick a cabinet
        // color, and the flow returns to step 2 when navigation exists.
        if (customModel.getScheme_color_no().equals("test2")) {
            DkToastUtil.toToast("请选择柜体花色");
            if (mOnNavigationMangerCallBack != null) {
                mOnRequestManager.setStep(2);
                mOnNavigationMangerCallBack.onStep();
            }
            return;
        }
        super.onComplete(schemeColor);
    }

    @Override
    public void onShowSize() {
        // The flag makes the next capture redraw the size lines before it takes its snapshot.
        onShowSize = true;
        Logger.e("onShowSize 1");
        super.onShowSize();
        mLlContainer.drawSize();
        mBottomEditFragment.openSizeLine();
    }

    /**
     * 保存线尺寸图片成功
     */
    @Override
    public void saveBitmapSizeLocalSuccess(String imgPath) {
        // First step of the size-image chain: the local path is kept for jumpToCaculate, the
        // upload result arrives in uploadQiniuSizeSuccess, and that calls operateScheme.
        this.bitmapSizeLocalPath = imgPath;
        mIPresenter.uploadBitmapSizeQiniu(imgPath);
    }

    @Override
    public void uploadQiniuSizeSuccess(String qiniuPath) {
        // Stores the uploaded image path in the model before saving, so the save includes it.
        customModel.setScheme_install_pic(qiniuPath);
        operateScheme();
    }

    @Override
    protected void operateScheme() {
        if (customModel.getScheme_color_no().equals("test2")) {
            DkToastUtil.toToast("请选择柜体花色");
            return;
        }
        // Encodes each unit as 3 when its top is 0, otherwise 2. For example, tops 0, 120, 0 give
        // [3,2,3], which initCabinet decodes on reload.
        int[] doorCoverScheme = new int[mTatViews.size()];
        for (int i = 0; i < mTatViews.size(); i++) {
            CustomRoomLayout customLayout = mTatViews.get(i);
            if (customLayout.top == 0) {
                doorCoverScheme[i] = 3;
            } else {
                doorCoverScheme[i] = 2;
            }
        }
        customModel.setDoorCoverScheme(doorCoverScheme);
        super.operateScheme();
    }

    @Override
    public void jumpToCaculate(SchemesBean data) {
        // Scheme type 32 matches getCabinetType; isComplete is reset afterwards so completion can
        // run again.
        Bundle e = new Bundle();
        e.putString("scheme_id", mStoreId);
        e.putInt("scheme_type", 32);
        e.putString("bitmap", bitmapLocalPath);
        e.putString("bitmap_size", bitmapSizeLocalPath);
        jumpToCaculate(e,data);
        isComplete = false;
    }

    @Override
    public void storeTempSuccess(String storeTempId) {
        // Opens the 3D view only when a 3D request set is3D, and clears it so later stores do not
        // navigate again.
        if (is3D) {
            ARouter.getInstance().build("/custom/BigBangActivity")
                    .withString("scheme_id", storeTempId)
                    .withString("type", "XGG")
                    .withString("user_token", DKApplication.getToken())
                    .navigation();
            is3D = false;
        }
    }

    @Override
    public int getCabinetType() {
        return 32;
    }

    @Override
    public void onCabinetColor(PopBean data, boolean isShowShape) {
        // The metal color is updated only for a CabinetColorBean; otherwise the previous value is
        // written back to the model unchanged.
        super.onCabinetColor(data, isShowShape);
        if (data instanceof CabinetColorBean) {
            figure_metal_color = ((CabinetColorBean) data).getFigure_metal_color();
            Logger.e("xgg", JSON.toJSONString(data));
        }

        customModel.setFigure_metal_color(figure_metal_color);

        // The color number comes from getDkExtras, cast to CabinetColorBean, and is applied to the
        // outer panels, inner panels, top panels, unit products, doors and the dc model.
        CabinetColorBean bean = (CabinetColorBean) data.getDkExtras();
        if (mWcbModel != null) {
            CustomViewUtil.changeColor(mWcbModel, bean.getColor_no());
            customModel.setScheme_wcb_products(mWcbModel);
        }
        if (mNcbModel != null) {
            CustomViewUtil.changeColor(mNcbModel, bean.getColor_no());
            customModel.setScheme_ncb_products(mNcbModel);
        }
        if (mGbModel != null) {
            CustomViewUtil.changeColor(mGbModel, bean.getColor_no());
            customModel.setScheme_g_products(mGbModel);
        }
        //柜体花色
        if (mSchemesModel != null) {
            for (int i = 0; i < mSchemesModel.size(); i++) {
                SchemeSchemesBean schemesBean = mSchemesModel.get(i);
                schemesBean.setScheme_color_no(bean.getColor_no());
                List<SchemeProductsBean> products = schemesBean.getScheme_products();
                if (products != null) {
                    // With isShowShape, products whose names are in this list are handed to
                    // changeColorUnByNames; otherwise every product in the unit is recolored.
                    String[] chouss = {"综合柜矮抽屉", "综合柜双抽屉", "综合柜单抽屉", "玄关柜抽屉", "玄关柜抽屉02", "玄关柜抽屉03", "玄关柜抽屉04"};
                    if (isShowShape) {
                        CustomViewUtil.changeColorUnByNames(schemesBean.getScheme_products(), bean.getColor_no(), Arrays.asList(chouss));
                    } else {
                        CustomViewUtil.changeColor(schemesBean.getScheme_products(), bean.getColor_no());
                    }
                }
                // Doors are recolored only when isShowShape is false; door type "99" is always
                // skipped.
                if (!isShowShape) {
                    List<SchemeDoorBean> doorBeans = schemesBean.getScheme_door_schemes();
                    for (int j = 0; j < doorBeans.size(); j++) {
                        SchemeDoorBean doorBean = doorBeans.get(j);
                        if (!"99".equals(doorBean.getDoor_type())) {
                            doorBean.setScheme_color_no(bean.getColor_no());
                            String no = doorBean.getScheme_no();
                            if (!TextUtils.isEmpty(no)) {
                                // Replaces the suffix after the last '-'; for example, "A-12-W01"
                                // with color W02 becomes "A-12-W02". No dash, or a dash at index
                                // 0, leaves the number unchanged.
                                int index = no.lastIndexOf("-");
                                if (index > 0 && index < no.length()) {
                                    doorBean.setScheme_no(no.substring(0, index + 1) + bean.getColor_no());
                                }
                            }
                            doorBeans.set(j, doorBean);
                        }
                    }
                    schemesBean.setScheme_door_schemes(doorBeans);
                }
                mSchemesModel.set(i, schemesBean);
            }
            customModel.setScheme_schemes(mSchemesModel);
        }

        // Same suffix rewrite for the dc model products; an item is set back into the list only
        // when its suffix was replaced.
        if (customModel.getScheme_dc_model() != null) {
            for (int i = 0; i < customModel.getScheme_dc_model().size(); i++) {
                SchemeProductsBean productsBean = (SchemeProductsBean) customModel.getScheme_dc_model().get(i);
                productsBean.setColor_no(bean.getColor_no());
                String no = productsBean.getProduct_no();
                if (!TextUtils.isEmpty(no)) {
                    int index = no.lastIndexOf("-");
                    if (index > 0 && index < no.length()) {
                        productsBean.setProduct_no(no.substring(0, index + 1) + bean.getColor_no());
                        customModel.getScheme_dc_model().set(i, productsBean);
                    }
                }
            }
        }
    }

    @Override
    public void onXGGDoorStyle(String title, String type) {
        // The door child count is read before the loops and used for the final loop.
        int size = mDoorLayout.getChildCount();
        String name = "综合柜矮抽屉";
        // Maps the style code to a drawer product name; "00" and any unlisted code keep "综合柜矮抽屉".
        if ("00".equals(type)) {
            name = "综合柜矮抽屉";
        } else if ("02".equals(type)) {
            name = "玄关柜抽屉02";
        } else if ("03".equals(type)) {
            name = "玄关柜抽屉03";
        } else if ("04".equals(type)) {
            name = "玄关柜抽屉04";
        }
        // Every product whose name contains "抽屉" takes the new type and name, and every door in
        // every unit takes the title and type.
        if (mSchemesModel != null) {
            for (int i = 0; i < mSchemesModel.size(); i++) {
                SchemeSchemesBean schemesBean = mSchemesModel.get(i);
                List<SchemeProductsBean> products = schemesBean.getScheme_products();
                for (int j = 0; j < products.size(); j++) {
                    SchemeProductsBean productsBean = products.get(j);
                    if (productsBean.getProduct_name().contains("抽屉")) {
                        productsBean.setCt_type(type);
                        productsBean.setProduct_type(type);
                        productsBean.setProduct_name(name);
                        products.set(j, productsBean);
                    }
                }
                schemesBean.setScheme_products(products);
                List<SchemeDoorBean> door_schemes = schemesBean.getScheme_door_schemes();
                for (int j = 0; j < door_schemes.size(); j++) {
                    SchemeDoorBean doorBean = door_schemes.get(j);
                    doorBean.setScheme_name(title).setProduct_name(title);
                    doorBean.setProduct_type(type);
                    // Door depth is 16 for type "00" and 18 for every other type.
                    doorBean.setDeep(!TextUtils.equals("00", type) ? 18 : 16);
                    doorBean.setDoor_type(type);
                    door_schemes.set(j, doorBean);
                }
                schemesBean.setScheme_door_schemes(door_schemes);
                mSchemesModel.set(i, schemesBean);
            }
            customModel.setScheme_schemes(mSchemesModel);
        }
        // The drawer views' own beans are renamed and redrawn so the screen matches the model
        // without reloading the views.
        for (int i = 0; i < mTatViews.size(); i++) {
            CustomRoomLayout customLayout = mTatViews.get(i);
            for (int j = 0; j < customLayout.getChildCount(); j++) {
                View view = customLayout.getChildAt(j);
                if (view instanceof DrawerView) {
                    DrawerView drawerView = ((DrawerView) view);
                    SchemeProductsBean productsBean = (SchemeProductsBean) drawerView.getAction().getData();
                    productsBean.setProduct_name(name);
                    drawerView.setDrawerViewBitmap();
                }
            }
        }
        // Door views get the new title on their bean and a bitmap picked by that title.
        for (int i = 0; i < size; i++) {
            View view = mDoorLayout.getChildAt(i);
            if (view instanceof DoorImageView) {
                DoorImageView doorView = ((DoorImageView) view);
                SchemeDoorBean doorBean = (SchemeDoorBean) doorView.getAction().getData();
                doorBean.setScheme_name(title).setProduct_name(title);
                doorView.setDoorBitmap(title);
            }
        }
    }

    @Override
    public void onSetDoorColor(PopBean data) {
        if (data instanceof CabinetColorBean) {
            figure_metal_color = ((CabinetColorBean) data).getFigure_metal_color();
            customModel.setFigure_metal_color(figure_metal_color);
        }
        // Remembers the chosen color. Until a cabinet color has been set, this delegates to
        // onCabinetColor with isShowShape false, which also recolors the doors, and returns.
        CabinetColorBean bean = (CabinetColorBean) data.getDkExtras();
        cabinetColorBean = bean;
        if (!hasSetCabinetColor) {
            onCabinetColor(data, false);
            return;
        }
        super.onSetDoorColor(data);
        // Drawer and door type codes passed to changeColorByTypes to choose which products take
        // the door color.
        String[] chouss = {"ACT", "SCT", "GCT", "玄关柜抽屉02", "玄关柜抽屉03", "玄关柜抽屉04", "00", "02", "03", "04"};
        if (mSchemesModel != null) {
            for (int i = 0; i < mSchemesModel.size(); i++) {
                SchemeSchemesBean schemesBean = mSchemesModel.get(i);
                List<SchemeProductsBean> products = schemesBean.getScheme_products();
                if (products != null) {
                    CustomViewUtil.changeColorByTypes(schemesBean.getScheme_products(), bean.getColor_no(), Arrays.asList(chouss));
                }
                List<SchemeDoorBean> doorBeans = schemesBean.getScheme_door_schemes();
                for (int j = 0; j < doorBeans.size(); j++) {
                    SchemeDoorBean doorBean = doorBeans.get(j);
                    if (!"99".equals(doorBean.getDoor_type())) {
                        // A door named "综合柜木板门" is forced to type "00" before its color and number
                        // suffix are rewritten.
                        if ("综合柜木板门".equals(doorBean.getProduct_name())) {
                            doorBean.setDoor_type("00");
                        }
                        doorBean.setScheme_color_no(bean.getColor_no());
                        String no = doorBean.getScheme_no();
                        if (!TextUtils.isEmpty(no)) {
                            int index = no.lastIndexOf("-");
                            if (index > 0 && index < no.length()) {
                                doorBean.setScheme_no(no.substring(0, index + 1) + bean.getColor_no());
                            }
                        }
                        doorBeans.set(j, doorBean);
                    }
                }
                schemesBean.setScheme_door_schemes(doorBeans);
                mSchemesModel.set(i, schemesBean);
            }
        }
    }

    @Override
    public void updateSchemeSuccess() {
        // After an update, the existing store id goes through the same success path as a new
        // store.
        Logger.e("update success update id: " + mStoreId);
        storeSchemeSuccess(mStoreId);
    }

    @Override
    public void onAllItems(ColorList<ItemClassifys> data) {
        // The goods classification list feeds the inner goods manager that initMenu bound to the
        // container.
        mOnInnerGoodsManager.bindData(data);
    }

    @Override
    protected void initCabinetColor() {
        // Loads the color pictures for the scheme's current color number.
        mIPresenter.getColorPicsByColorNo(customModel.getScheme_color_no());
    }

    @Override
    public void onCloseLine() {
        super.onCloseLine();
        // Removes the drawn size lines and switches the bottom size-line control off, undoing
        // onShowSize.
        mLlContainer.cancelSize();
        mBottomEditFragment.openSizeLine(false);
    }

    @Override
    public void onCloseEditMoudule() {

    }

    @Override
    public void onAffirmDoorDirection(int type) {

    }

    @Override
    public void onCancelBoard() {

    }

    @Override
    public void onCloseEditdoor() {

    }

    @Override
    public void onDeleteDoor() {

    }

    @Override
    public void onCloseOperatorCabinet() {
        // Leaves cabinet operation mode on the container.
        mLlContainer.cancelCabinet();
    }

    @Override
    public void onOpenOperatorCabinet() {
        mLlContainer.operatorCabinet();
    }

    @Override
    public void onBoardMove() {
        // The top panels, the container and the door layout are passed together so they move as
        // one cabinet.
        mLlContainer.operatorCabinet();
        mBottomEditFragment.openMoveCabinet(mGbContainer, mLlContainer, mDoorLayout);//移动柜体
    }

    @Override
    public void onShowDoor(boolean isShow) {

    }

    @Override
    public void upDown() {
        // The same three-part cabinet moves vertically, with the top-panel container and doors
        // following the board.
        mLlContainer.operatorCabinet();//左侧栏 柜体垂直更新位置,垂直移动柜体。
        mBottomEditFragment.upDown(mGbContainer, mDoorLayout);
    }

    @Override
    public void onRefreshView() {

    }

    @Override
    public void onEditBoard(int boardDynamic, CustomLayoutParent leftLayout) {

    }

    @Override
    public List<? extends ViewGroup> getCustomLViewList() {
        // These getters expose the view and model lists to the base activity and fragments; the
        // view lists are null until initCabinet has run.
        return mTatViews;
    }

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

    @Override
    public List<GoodsBean> getOutsideGoodsModels() {
        return mOutsideGoodsModel;
    }

    @Override
    public List<WallBean> getWallModels() {
        return mWallBeansModel;
    }

    @Subscribe
    public void onGoodDrag(E_Good_Drag drag) {
        // While a drag marked hideDoor is running, doors are hidden. An end event with hideDoor
        // set shows them again, because the second check sees GONE right after the first one sets
        // it.
        if (mDoorLayout.getChildCount() > 0) {
            if (drag.isHideDoor()) {
                if (mDoorLayout.getVisibility() == View.VISIBLE) {
                    mDoorLayout.setVisibility(View.GONE);
                }
                if (drag.isEnd() && mDoorLayout.getVisibility() == View.GONE) {
                    mDoorLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // At the end of a drag, navigation menu 1 opens for the dragged item's tag.
        if (drag.isEnd()) {
            mOnNavigationMangerCallBack.openNavigationMenu(1, drag.getTag(), null);
        }
    }

    @Override
    protected void setCloseLineVisibility(boolean visibility) {
        // The close-line button is toggled only when the size lines were not opened from the left
        // menu, and only if the fragment has that button.
        if (!LeftNavigationFragment.isShowSizeLineByClickLeftMemu) {
            ImageView ivCloseLine = mBottomEditFragment.getmIvCloseLine();
            if (ivCloseLine != null)
                ivCloseLine.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public Bitmap getCaptureBitmap() {
        // Redraws the size lines once if onShowSize asked for them, then clears the flag so later
        // captures skip the redraw.
        if (onShowSize) {
            mLlContainer.drawSize();
            onShowSize = false;
        }
        // Snapshot of the whole content view through the drawing cache; the cache is disabled
        // again after cropping.
        mRlContent.setDrawingCacheEnabled(true);
        mRlContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        mRlContent.buildDrawingCache();
        Bitmap bitmap = mRlContent.getDrawingCache();
        int bottomHeight = mIvWallTop.getBottom();
        // Crops off everything above the wall top's bottom and 82 dp on the right. For example,
        // 1080x1920 with bottom 200 and 246 px gives 834x1720 from y 200.
        bitmap = Bitmap.createBitmap(bitmap, 0, bottomHeight, bitmap.getWidth() - QMUIDisplayHelper.dpToPx(82), bitmap.getHeight() - bottomHeight);
        mRlContent.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Subscribe
    public void payForVip(E_PayForVip data) {
        // A failed VIP payment closes the screen; a successful one stops the timer.
        if (!data.isSuccess()) {
            finish();
        }else{
            stopTimer();
        }
    }

    @Subscribe
    public void payForScheme(E_PayForScheme data) {
        // Only a successful scheme payment marks the coupons as paid.
        if (data.isSuccess()){
            setHasPayCoupons();
        }
    }

}
