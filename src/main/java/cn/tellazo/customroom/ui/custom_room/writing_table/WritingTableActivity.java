/*
 * Sets up the editing screen for a writing-table cabinet scheme held in customModel. initParams
 * copies the scheme's size and product lists (WCB, NCB, GB, schemes, outside goods, walls) into
 * fields. initMenu builds the request, goods, component and navigation managers and binds them to
 * the container views and the bottom edit fragment. initEnvironment and initCabinet then size the
 * walls and container and load every view from those lists. Later callbacks change the same lists
 * in place and write them back to customModel: colour changes, size lines, dragging, board moves
 * and rebuilding the NCB list. Completion runs through saving a size bitmap, uploading it, then
 * operateScheme.
 */
package cn.tellazo.customroom.ui.custom_room.writing_table;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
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
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ARouter route lets other screens open this activity by path instead of by class.
 */
@Route(path = "/custom/WritingTableActivity")
public class WritingTableActivity extends ZHCustomRoomActivity<Presenter> implements CommonContract.View, BottomEditContract.OnBaseEditActionListener {
    @BindView(R2.id.rl_wall)
    ZHDragViewListen mRlContent;
    @BindView(R2.id.iv_floor)
    ImageView mIvFloor;
    @BindView(R2.id.iv_size)
    ImageView mIvSize;
    @BindView(R2.id.iv_board_move)
    ImageView mIvBoardMove;

    @BindView(R2.id.iv_back_wall)
    ImageView mIvBackWall;
    @BindView(R2.id.iv_wall_top)
    ImageView mIvWallTop;
    @BindView(R2.id.gb_container)
    AutoFrameLayout mGbContainer;

    /**
     * Filled by CustomRoomViewUtils2.loadOutsideGoodsViews inside the delayed block of
     * initEnvironment, so it stays null until that block has run.
     */
    protected ArrayList<? super ImageView> mOutViews;
    protected List<SchemeSchemesBean> mSchemesModel;
    protected List<GoodsBean> mOutsideGoodsModel;
    protected List<SchemeProductsBean> mWcbModel;
    protected List<SchemeProductsBean> mNcbModel;
    protected List<SchemeProductsBean> mGbModel;
    /**
     * These three lists are filled by the load helpers in initCabinet and handed out by the
     * getters near the end of the class, which cast them to List<? extends View>. They are null
     * until initCabinet has run.
     */
    protected ArrayList<? super ImageView> mWcbViews;
    protected ArrayList<? super ImageView> mNcbViews;
    protected ArrayList<? super ImageView> mGbViews;
    List<WallBean> mWallBeansModel;
    private BottomEditFragment mBottomEditFragment;
    /**
     * Handed out by getDataModelList and emptied in onBackPressed.
     */
    public List<Object> SCHEMES_BEANS = new ArrayList<>();
    /**
     * Set in saveBitmapSizeLocalSuccess and read again in jumpToCaculate, so it stays null until
     * the size bitmap has been saved.
     */
    private String bitmapSizeLocalPath;
    public int mSHeight;
    public int mSWidth;
    /**
     * Holds the largest s_height_mm among the GB products; it stays 0 when that list is null or
     * empty.
     */
    public int mGbHeight;

    @Override
    public void onBackPressed() {
        // Emptied before the default back handling, so the list returned by getDataModelList is
        // empty once the screen is left.
        SCHEMES_BEANS.clear();
        super.onBackPressed();
    }

    @Override
    public List<Object> getDataModelList() {
        return SCHEMES_BEANS;
    }

    @Override
    public int getCabinetType() {
        // The same value is put under "scheme_type" in jumpToCaculate; change both together.
        return 64;
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    protected void initParams() {
        isWritingTable = true;
        scheme_type = customModel.getScheme_b_type();
        mRlContent.setDrawingCacheEnabled(true);
        mIvBoardMove.setVisibility(View.VISIBLE);

        mSWidth = customModel.getScheme_width();
        mSHeight = customModel.getScheme_height();
        mWcbModel = customModel.getScheme_wcb_products();
        mNcbModel = customModel.getScheme_ncb_products();
        mGbModel = customModel.getScheme_g_products();
        mSchemesModel = customModel.getScheme_schemes();
        mOutsideGoodsModel = customModel.getScheme_outside_goods();
        mWallBeansModel = customModel.getScheme_walls();
        // maxBy is only reached with a non-empty list. For example, GB heights 720 and 900 give
        // mGbHeight 900.
        if (mGbModel != null && !mGbModel.isEmpty()) {
            mGbHeight = CustomRoomViewUtils2.maxBy(mGbModel, BaseProperty::getS_height_mm).getS_height_mm();
        }
        // Asks the presenter for page 1, ten entries, under the same "ZH-SJSC" key that initMenu
        // gives the navigation callback.
        mIPresenter.getMySchemes("ZH-SJSC", 1, 10);
    }

    @Override
    protected void initMenu() {

        mOnRequestManager = OnRequestManagerImpl.getInstance();
        // setCabinetType is called on the shared singleton, so the "zh" type applies to every
        // holder of that instance, not just this screen.
        OnRequestManagerImpl.getInstance().setCabinetType("zh");
        mOnInnerGoodsManager = OnInCabinetGoodsManagerImpl.getInstans();
        mOnInnerGoodsManager.bind(mLlContainer, mOnRequestManager, "SJSC");
        mOnNavigationMangerCallBack = new OnNavigationMangerCallBackImpl(getSupportFragmentManager(), this, this, this, this, this, this, this, "ZH-SJSC", mOnRequestManager);


        // The fragment must be declared in the layout. The check fails fast because the listeners
        // wired below and later callbacks use mBottomEditFragment without null checks.
        mBottomEditFragment = ((BottomEditFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_edit));
        if (mBottomEditFragment == null) {
            throw new NullPointerException("BottomEditFragment : mBottomEditFragment can not be null.");
        }
        // The component manager must exist before relateMangers and relateOutsideManager receive
        // it. The outside goods manager works on mRlContent, the wall view, not on the cabinet
        // container.
        mOnComponentManager = new OnComponentManagerImpl(mLlContainer);
        mLlContainer.relateMangers(mOnComponentManager, mOnRequestManager, mOnInnerGoodsManager);
        mOnOutsideGoodsManager = new OnOutsideGoodsManagerImpl(mRlContent, this);


        mRlContent.relateOutsideManager(mOnComponentManager, mOnOutsideGoodsManager);
        mBottomEditFragment.bindOnNavigationMangerCallBack(mOnNavigationMangerCallBack, this).setActonListener(this);
        mBottomEditFragment.bindGoodsManager(mOnOutsideGoodsManager, mOnInnerGoodsManager);

        // Tapping a component opens its edit module in the bottom fragment and closes any open
        // navigation menus, so only one panel is shown at a time.
        mLlContainer.bindListeners((d) -> {
            mBottomEditFragment.openEditComponentModule(true, d);
            mOnNavigationMangerCallBack.closeAll();
        });

        // The first listener handles a tap on a door and the second a tap on a door handle; each
        // opens its own edit module and closes the navigation menus.
        mDoorLayout.creteManagers(mLlContainer, mOnRequestManager, (d) -> {
            mBottomEditFragment.openDoorEditModule(d);
            mOnNavigationMangerCallBack.closeAll();
        }, (d) -> {
            mBottomEditFragment.openDoorHandleEditModule(d);
            mOnNavigationMangerCallBack.closeAll();
        });


    }

    @Override
    protected void initEnvironment() {
        // The 500 ms delay lets the body read measured heights, bottoms and window locations after
        // layout has had time to run; run straight away, those values could still be zero.
        mRlContent.postDelayed(() -> {
            //设置墙板的高度
            ViewGroup.LayoutParams lp = mIvBackWall.getLayoutParams();
            // The same converted height is used for the back wall and, with the measured top strip
            // added, for both side walls, so the three walls line up.
            lp.height = CustomRoomUtil.getScreenPx(2650);
            mIvBackWall.setLayoutParams(lp);

            //设置左侧墙面和右侧墙面高度
            ViewGroup.LayoutParams lp2 = mIvWallLeftMiddle.getLayoutParams();
            lp2.height = CustomRoomUtil.getScreenPx(2650) + mIvWallTop.getMeasuredHeight();
            mIvWallLeftMiddle.setLayoutParams(lp2);

            ViewGroup.LayoutParams lp3 = mIvWallRightMiddle.getLayoutParams();
            lp3.height = CustomRoomUtil.getScreenPx(2650) + mIvWallTop.getMeasuredHeight();
            mIvWallRightMiddle.setLayoutParams(lp3);

            int[] location = new int[2];
            mLlContainer.getLocationInWindow(location);
            // The movable area for outside goods is the container's rectangle in window
            // coordinates, plus a vertical band that ends at the back wall's bottom and is as tall
            // as the height just assigned.
            mOnOutsideGoodsManager.computeArea(location[0], location[1], location[0] + mLlContainer.getWidth(), location[1] + mLlContainer.getHeight(), mIvBackWall.getBottom() - lp.height, mIvBackWall.getBottom());
            // Outside goods are placed from the container's bottom-left corner.
            // loadOutsideGoodsViews at the end of this block reads this origin, so this line must
            // come first.
            mOutsideGoodsOrigin = new Point(location[0], location[1] + mLlContainer.getHeight());

            //设置删除区域的宽度
            mRlContent.setCabinetLeft(mLlContainer.getLeft());
            // The delete area covers exactly the container's horizontal span, from its left edge
            // to left plus width.
            mRlContent.setCabinetRight(mLlContainer.getLeft() + mLlContainer.getWidth());

            //设置左侧墙面左右的偏移量
            WallBean leftWallBeanmLeft = CustomRoomViewUtils2.getWallBeans("left", mWallBeansModel);
            if (leftWallBeanmLeft != null)
                mWallLeft.setVisibility(leftWallBeanmLeft.getIs_show() == 0 ? View.GONE : View.VISIBLE);
            // When no "left" wall bean exists, visibility is left unchanged and the margin falls
            // back to -56 before conversion. An is_show of 0 hides the wall. The right wall below
            // mirrors this, with the margins swapped.
            RelativeLayout.LayoutParams refkl1 = (RelativeLayout.LayoutParams) mWallLeft.getLayoutParams();
            refkl1.leftMargin = AutoUtils.getPercentWidthSize(-400);
            refkl1.rightMargin = CustomRoomViewUtils2.getPx1(leftWallBeanmLeft == null ? -56 : leftWallBeanmLeft.getM_margin_mm());
            mWallLeft.setLayoutParams(refkl1);

            //设置右侧墙面左右的偏移量
            WallBean rightWallBeanm = CustomRoomViewUtils2.getWallBeans("right", mWallBeansModel);
            if (rightWallBeanm != null)
                mWallRight.setVisibility(rightWallBeanm.getIs_show() == 0 ? View.GONE : View.VISIBLE);
            RelativeLayout.LayoutParams refkl2 = (RelativeLayout.LayoutParams) mWallRight.getLayoutParams();
            refkl2.leftMargin = CustomRoomViewUtils2.getPx1(rightWallBeanm == null ? -56 : rightWallBeanm.getM_margin_mm());
            refkl2.rightMargin = AutoUtils.getPercentWidthSize(-400);
            mWallRight.setLayoutParams(refkl2);

            ViewGroup.LayoutParams layoutParams = mLlContainer.getLayoutParams();
            // The container is resized from the scheme's own width and height through the same
            // conversion used for the wall heights.
            layoutParams.width = CustomRoomUtil.getScreenPx(mSWidth);
            layoutParams.height = CustomRoomUtil.getScreenPx(mSHeight);
            mLlContainer.setLayoutParams(layoutParams);

            //加载散件Views
            mOutViews = new ArrayList<>();
            CustomRoomViewUtils2.loadOutsideGoodsViews(mRlContent, mOutViews, mOutsideGoodsModel, mOutsideGoodsOrigin);
        }, 500);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // mBottomEditFragment is only set in initMenu, so the null check skips focus events that
        // arrive before the menu is built.
        if (hasFocus && mBottomEditFragment != null) {
            int[] location = new int[2];
            mLlContainer.getLocationInWindow(location);
            int navigationHeight = 0;
            // navigationHeight stays 0 unless the screen has a notch or the device model matches.
            // In either case it becomes the status bar height, which is then taken off the
            // container's x position.
            if (NotchScreenUtil.hasNotchInScreen(this)) {
                int statusHeight = ScreenUtils.getStatusBarHeight(this);
                navigationHeight = statusHeight;
            }
            if (Build.MODEL.contains("ONEPLUS A6000")) {
                navigationHeight = ScreenUtils.getStatusBarHeight(this);
            }

            // The third value is the y at which the container's bottom would sit on the floor's
            // top. For example, floor top 900 and container height 600 give 300.
            mBottomEditFragment.setMoveBoardOffSet(location[0] - navigationHeight, mLlContainer.getWidth(), mIvFloor.getTop() - mLlContainer.getHeight());
        }


    }

    @Override
    protected void initCabinet() {
        // GB views go into their own container, mGbContainer, not mLlContainer, so board moves and
        // upDown pass that container along separately.
        mGbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadGbViews(mGbContainer, mGbModel, mGbViews);


        mLlContainer.getAction().bindData(customModel);
        mRlContent.getAction().bindData(customModel);

        //排序集合mSchemesModel以及计算M_top_mm及M_left_mm
        CustomRoomViewUtils2.sortListBy(mSchemesModel, BaseProperty::getM_left_mm);
        CustomRoomViewUtils2.calculateLeftAndTop(mWcbModel, mNcbModel, mSchemesModel);

        mWcbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadWcbViews(mLlContainer, mWcbModel, mWcbViews);
        mNcbViews = new ArrayList<>();
        CustomRoomViewUtils2.loadNcbViews(mLlContainer, mNcbModel, mNcbViews);
        //这里需要把需要把减掉NCB高度的铺板M_left_mm改0 因为地板已经从左侧加载了
        CustomRoomViewUtils2.resetDeskLeft(mSchemesModel);
        //加载桌面找高度时需要去掉NCB的高度
        mTatViews = new ArrayList<>();
        // mTatViews is filled here and then read by loadInnerViews and loadDoorViews, so those two
        // calls must stay after this one. getCustomLViewList also returns this list.
        CustomRoomViewUtils2.loadTabViews(mLlContainer, mSchemesModel, mTatViews);
        //加载铺板下方的组件
        CustomRoomViewUtils2.loadInnerViews(mTatViews, mSchemesModel);
        //加载门
        CustomRoomViewUtils2.loadDoorViews(mDoorLayout, mTatViews, mSchemesModel);
        // A single layout request is made after all side panels, desks, inner parts and doors have
        // been added.
        mLlContainer.requestLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_writing_table;
    }

    @Override
    public void onCabinetColor(PopBean bean, boolean isReverse) {
        // The superclass handles the colour first. Then the new colour number goes into the WCB,
        // NCB and GB lists, and each changed list is written back into customModel.
        super.onCabinetColor(bean, isReverse);
        CabinetColorBean cabinetColorBean = ((CabinetColorBean) bean.getDkExtras());
        if (mWcbModel != null) {
            CustomViewUtil.changeColor(mWcbModel, cabinetColorBean.getColor_no());
            customModel.setScheme_wcb_products(mWcbModel);
        }
        if (mNcbModel != null) {
            CustomViewUtil.changeColor(mNcbModel, cabinetColorBean.getColor_no());
            customModel.setScheme_ncb_products(mNcbModel);
        }
        if (mGbModel != null) {
            CustomViewUtil.changeColor(mGbModel, cabinetColorBean.getColor_no());
            customModel.setScheme_g_products(mGbModel);
        }
        if (mSchemesModel != null) {
            for (int i = 0; i < mSchemesModel.size(); i++) {
                SchemeSchemesBean schemeSchemesBean = mSchemesModel.get(i);
                schemeSchemesBean.setScheme_color_no(cabinetColorBean.getColor_no());
                String scheme_no = schemeSchemesBean.getScheme_no();
                if (!TextUtils.isEmpty(scheme_no)) {
                    // Each ':'-separated part has everything after its last '-' replaced by the
                    // colour number, and the trailing ':' is dropped. For example,
                    // "A-12-W1:B-3-W1" with "C9" becomes "A-12-C9:B-3-C9". A part without a '-'
                    // after its first character is left out; if no part qualifies, scheme_no keeps
                    // its old value.
                    String[] split = scheme_no.split(":");
                    if (split.length > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (String str : split) {
                            int index = str.lastIndexOf("-");
                            if (index > 0 && index < str.length()) {
                                builder.append(str.substring(0, index)).append("-").append(cabinetColorBean.getColor_no()).append(":");
                            }
                        }
                        if (builder.length() > 0) {
                            schemeSchemesBean.setScheme_no(builder.substring(0, builder.length() - 1));
                        }
                    }
                }
                if (schemeSchemesBean.getScheme_products() != null)
                    CustomViewUtil.changeColor(schemeSchemesBean.getScheme_products(), cabinetColorBean.getColor_no());
                //修改验证数据展示
                List<SchemeDoorBean> scheme_door_schemes = schemeSchemesBean.getScheme_door_schemes();
                for (int j = 0; j < scheme_door_schemes.size(); j++) {
                    SchemeDoorBean schemeDoorBean = scheme_door_schemes.get(j);
                    // Doors of type "99" keep their colour and number. Every other door gets the
                    // colour, and the text after the last '-' of its number is replaced, so
                    // "D-05-W1" becomes "D-05-C9".
                    if (!"99".equals(schemeDoorBean.getDoor_type())) {
                        schemeDoorBean.setScheme_color_no(cabinetColorBean.getColor_no());
                        String tempNumber = schemeDoorBean.getScheme_no();
                        if (!TextUtils.isEmpty(tempNumber)) {
                            int index = tempNumber.lastIndexOf("-");
                            if (index > 0 && index < tempNumber.length()) {
                                schemeDoorBean.setScheme_no(tempNumber.substring(0, index + 1) + cabinetColorBean.getColor_no());
                            }
                        }
                        scheme_door_schemes.set(j, schemeDoorBean);
                    }
                }
                schemeSchemesBean.setScheme_door_schemes(scheme_door_schemes);
                //修改验证数据展示结束
                mSchemesModel.set(i, schemeSchemesBean);
            }
            customModel.setScheme_schemes(mSchemesModel);
        }
        // The same rewrite after the last '-' is done on product_no in the dc model. color_no is
        // set even when product_no is empty and left as it is.
        if (customModel.getScheme_dc_model() != null) {
            for (int i = 0; i < customModel.getScheme_dc_model().size(); i++) {
                SchemeProductsBean schemeProductsBean = customModel.getScheme_dc_model().get(i);
                schemeProductsBean.setColor_no(cabinetColorBean.getColor_no());
                String productNumber = schemeProductsBean.getProduct_no();
                if (!TextUtils.isEmpty(productNumber)) {
                    int index = productNumber.lastIndexOf("-");
                    if (index > 0 && index < productNumber.length()) {
                        schemeProductsBean.setProduct_no(productNumber.substring(0, index + 1) + cabinetColorBean.getColor_no());
                        customModel.getScheme_dc_model().set(i, schemeProductsBean);
                    }
                }

            }
        }
    }

    @Override
    public void onSetDoorColor(PopBean bean) {
        super.onSetDoorColor(bean);
        CabinetColorBean cabinetColorBean = ((CabinetColorBean) bean.getDkExtras());
        // Only products whose type is in this list are recoloured. Door schemes are rewritten the
        // same way as in onCabinetColor, again skipping type "99".
        String[] types = {"ACT", "SCT", "GCT", "ZM"};
        if (mSchemesModel != null) {
            for (int i = 0; i < mSchemesModel.size(); i++) {
                SchemeSchemesBean schemeSchemesBean = mSchemesModel.get(i);
                List<SchemeProductsBean> scheme_products = schemeSchemesBean.getScheme_products();
                if (scheme_products != null)
                    CustomViewUtil.changeColorByTypes(scheme_products, cabinetColorBean.getColor_no(), Arrays.asList(types));
                //修改验证数据展示
                List<SchemeDoorBean> scheme_door_schemes = schemeSchemesBean.getScheme_door_schemes();
                for (int j = 0; j < scheme_door_schemes.size(); j++) {
                    SchemeDoorBean schemeDoorBean = scheme_door_schemes.get(j);
                    if (!"99".equals(schemeDoorBean.getDoor_type())) {
                        schemeDoorBean.setScheme_color_no(cabinetColorBean.getColor_no());
                        String tempNumber = schemeDoorBean.getScheme_no();
                        if (!TextUtils.isEmpty(tempNumber)) {
                            int index = tempNumber.lastIndexOf("-");
                            if (index > 0 && index < tempNumber.length()) {
                                schemeDoorBean.setScheme_no(tempNumber.substring(0, index + 1) + cabinetColorBean.getColor_no());
                            }
                        }
                        scheme_door_schemes.set(j, schemeDoorBean);
                    }
                }
                schemeSchemesBean.setScheme_door_schemes(scheme_door_schemes);
                //修改验证数据展示结束
                mSchemesModel.set(i, schemeSchemesBean);
            }
        }
    }

    @Override
    public void onAffirmDoorDirection(int sign) {

    }

    @Override
    public void onComplete(String bitmapLocalPath) {
        // While the scheme colour is still "test2", the user is asked to pick a cabinet colour,
        // and completion stops before super.onComplete.
        if (customModel.getScheme_color_no().equals("test2")) {
            DkToastUtil.toToast("请选择柜体花色");
            return;
        }
        super.onComplete(bitmapLocalPath);
    }

    @Override
    public void onShowSize() {
        super.onShowSize();
        // Doors are hidden while size lines are drawn; onCloseLine shows them again and cancels
        // the lines.
        mDoorLayout.setVisibility(View.GONE);
        mLlContainer.drawSize();
        mBottomEditFragment.openSizeLine();
    }

    @Override
    public void updateSchemeSuccess() {
        // Once the update succeeds, the scheme is stored under mStoreId.
        storeSchemeSuccess(mStoreId);
    }

    @Override
    public void onAllItems(ColorList<ItemClassifys> classifysColorList) {
        mOnInnerGoodsManager.bindData(classifysColorList);
    }

    @Override
    public void saveBitmapSizeLocalSuccess(String pathLocal) {
        this.bitmapSizeLocalPath = pathLocal;
        // The saved size bitmap is uploaded next. Its result returns through
        // uploadQiniuSizeSuccess, which stores the image as the install picture and then calls
        // operateScheme.
        mIPresenter.uploadBitmapSizeQiniu(bitmapSizeLocalPath);
    }


    @Override
    public void uploadQiniuSizeSuccess(String images) {
        customModel.setScheme_install_pic(images);
        operateScheme();
    }

    @Override
    public void jumpToCaculate(SchemesBean bitmapBeans) {
        super.jumpToCaculate(bitmapBeans);
        Bundle bundle = new Bundle();
        // The bundle carries the stored scheme id, the cabinet type, and the paths of the main and
        // size bitmaps. isComplete is then reset so completion can run again.
        bundle.putString("scheme_id", mStoreId);
        bundle.putInt("scheme_type", 64);
        bundle.putString("bitmap", bitmapLocalPath);
        bundle.putString("bitmap_size", bitmapSizeLocalPath);
        jumpToCaculate(bundle, bitmapBeans);
        isComplete = false;
    }

    @Override
    protected void initCabinetColor() {
        // Colour pictures are fetched for the colour number already stored in the scheme.
        mIPresenter.getColorPicsByColorNo(customModel.getScheme_color_no());
    }


    @Override
    public void onCloseLine() {
        super.onCloseLine();
        mLlContainer.cancelSize();
        mDoorLayout.setVisibility(View.VISIBLE);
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

    @Override
    public void onBoardMove() {
        // The cabinet is put into operating mode before the move panel opens, which receives the
        // GB, main and door containers.
        mLlContainer.operatorCabinet();
        mBottomEditFragment.openMoveCabinet(mGbContainer, mLlContainer, mDoorLayout);
    }

    @Override
    public void onMySchemes(MySchemesCase mySchemesCase) {

    }

    @Override
    public void onEditBoard(int key, CustomLayoutParent layout) {
    }

    @Override
    public void upDown() {
        // Same sequence as onBoardMove, but opens the up-down panel with only the GB and door
        // containers.
        mLlContainer.operatorCabinet();
        mBottomEditFragment.upDown(mGbContainer, mDoorLayout);
    }

    @Override
    public List<CustomRoomLayout> getCustomLViewList() {
        return mTatViews;
    }

    @Override
    public List<? extends View> getNcbViewList() {
        // The unchecked cast holds because the load helpers fill these lists with ImageViews. It
        // returns null before initCabinet.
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

    /**
     * This Otto subscriber handles drag events. When doors exist and the event asks to hide them,
     * they are hidden, and an end event shows them again; so an end event with hideDoor set leaves
     * the doors visible.
     */
    @Subscribe
    public void onGoodDrag(E_Good_Drag e_good_drag) {
        if (mDoorLayout.getChildCount() > 0 && e_good_drag.isHideDoor()) {
            if (mDoorLayout.getVisibility() == View.VISIBLE) {
                mDoorLayout.setVisibility(View.GONE);
            }
            if (e_good_drag.isEnd() && mDoorLayout.getVisibility() == View.GONE) {
                mDoorLayout.setVisibility(View.VISIBLE);
            }
        }
        if (e_good_drag.isEnd()) {
            // Every finished drag opens navigation menu 1 for the dragged item's tag.
            mOnNavigationMangerCallBack.openNavigationMenu(1, e_good_drag.getTag(), null);
        }
    }

    @Override
    public void cleanNCBbeans(List<CustomRoomLayout> items) {
        // Builds a fresh NCB list from pairs of neighbouring modules and replaces the model's list
        // with it. A pair whose scheme_height values differ adds nothing.
        List<SchemeProductsBean> ncbList = new ArrayList<>();
        List<? extends View> ncbViews = getNcbViewList();
        Logger.e(items.size() + "\t" + ncbViews.size());
        // ncbViews is read at the same index as items, so it needs at least as many entries as the
        // items it is read for.
        for (int i = 1; i < items.size(); i++) {
            int preIndex = i - 1;
            SchemeSchemesBean data1 = (SchemeSchemesBean) items.get(preIndex).getAction().getData();
            int top1 = data1.getScheme_height();
            SchemeSchemesBean data2 = (SchemeSchemesBean) items.get(i).getAction().getData();
            int top2 = data2.getScheme_height();
            if (top1 != top2) {
                continue;
            }
            if (i == 1 && "SJSC".equals(data1.getScheme_b_type())) {//第二个模块被替换为书架时，前面放上综合侧板
                ncbList.add(changeXJCB((View) ncbViews.get(preIndex), "综合柜组件衔接侧板"));
            } else if ("SJSC".equals(data2.getScheme_b_type())) { //当前位置将要被替换为书架时，当前和前方都为综合侧板
                ncbList.add(changeXJCB((View) ncbViews.get(preIndex), "综合柜组件衔接侧板"));
                if (i < items.size() - 1) {//是否显示综合侧版
                    ncbList.add(changeXJCB((View) ncbViews.get(i), "综合柜组件衔接侧板"));
                    // The extra i++ skips the next pair. For example, types [X, SJSC, Y] with
                    // equal heights add the NCB views at 0 and 1, then jump from i=2 to 3, so the
                    // pair (1,2) gets no entry.
                    i++;
                }
            } else {
                // The new side panel starts at the previous module's right edge (m_left_mm plus
                // scheme_width). It takes that module's m_top_mm, the current module's height and
                // the current module's colour. For example, left 0 and width 800 give a panel at
                // 800.
                SchemeProductsBean cbs = CustomViewUtil.createCBBean(((SchemeSchemesBean) items.get(preIndex).getAction().getData()).getM_left_mm() +
                                ((SchemeSchemesBean) items.get(preIndex).getAction().getData()).getScheme_width(),
                        ((SchemeSchemesBean) items.get(preIndex).getAction().getData()).getM_top_mm(),
                        ((SchemeSchemesBean) items.get(i).getAction().getData()).getScheme_height(), data2.getScheme_color_no());
                ncbList.add(cbs);
            }
        }
        customModel.setScheme_ncb_products(ncbList);
    }

    @Override
    protected void setCloseLineVisibility(boolean visible) {
        // When the size line was opened from the left menu, the close button's visibility is left
        // as it is.
        if (!LeftNavigationFragment.isShowSizeLineByClickLeftMemu) {
            ImageView imageView = mBottomEditFragment.getmIvCloseLine();
            if (imageView != null) {
                imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onRefreshView() {

    }
}
