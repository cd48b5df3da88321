/*
 * Drives the bottom editing strip of the writing-table room editor: door, door-handle, component,
 * move-cabinet and up/down panels slide in and out by animating translationY between 0 (shown) and
 * mHeight (hidden), and button taps are routed to the door, operator and direction callbacks
 * handed in by callers. Its largest job is swapping two neighbouring cabinet columns:
 * onCabinetMove exchanges their left offsets and their order in both the scheme data and the view
 * list, repositions doors and inner side boards, renames and resizes side boards through
 * resetCeBanData, then rebuilds every top cover board through operationGB and genGaiBanData. Cover
 * boards come from mWidth and mLefSeize, which carry a running width and start position from one
 * column to the next and are reset at the start of each operationGB pass. Until setMoveBoardOffSet
 * receives a positive height, mHeight stays 0, so the hidden and shown positions are the same.
 */
package cn.tellazo.customroom.ui.custom_room.writing_table;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.bottomtab.BottomView_MoveCabinet3;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.ProductOperationUtils;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.BaseBottomEditFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.HGBGroup;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZHGood;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDoorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnOutsideGoodsManager;
import cn.tellazo.customroom.widget.dialog.DoorDirectionDialog;
import cn.tellazo.customroom.widget.plus_minus.OnPlusOrMinusListener;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.zero.lib.onSingleClick;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Bottom edit panel for the writing-table scheme, built on the shared bottom-edit base and driven
 * by callers that open a panel and pass in the callback that will receive its button taps.
 */
public class BottomEditFragment extends BaseBottomEditFragment {

    @BindView(R2.id.edit_top_margin)
    View editTopMargin;

    /**
     * Door handle side picked in the inline selector: 0 when the left option was tapped, 1 for any
     * other id passed to resetDoorDirection.
     */
    private int direction = 0;

    /**
     * Hidden translationY shared by every sliding panel; set to the negative of moveHeight, so
     * hiding moves a panel up by that many pixels and showing moves it back to 0.
     */
    private int mHeight;

    @BindView(R2.id.rootViewGroup)
    ViewGroup rootViewGroup;
    /**
     * Operator for the component currently being edited; replaced on every openEditComponentModule
     * call, including calls that close the panel.
     */
    private OnOperatorCallBack mOnOperatorCallBack;

    /**
     * Set by setXGG; trims 6dp off the top spacer height in initHeight and marks the door panel as
     * having no up, down or delete buttons.
     */
    private boolean isXgg = false;

    @BindView(R2.id.iv_up)
    ImageView mIvUp;
    @BindView(R2.id.iv_down)
    ImageView mIvDown;
    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;

    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;

    @BindView(R2.id.iv_switch_up_down)
    ImageView mIvSwitchUpDown;
    @BindView(R2.id.ll_b_updown)
    LinearLayout mLlBUpdown;
    @BindView(R2.id.ll_b_updown_parent) LinearLayout mLlBUpdownParent;
    @BindView(R2.id.ll_door_handle)
    LinearLayout mLlDoorHandle;
    @BindView(R2.id.ll_door_module)
    LinearLayout mLlDoorModule;
    @BindView(R2.id.ll_edit_component_module)
    LinearLayout mLlEditComponentModule;
    @BindView(R2.id.ll_edit_module)
    ViewGroup mLlEditModule;

    /**
     * 开关自定义板移动模块按钮
     */
    @BindView(R2.id.iv_switch_move_cabinet)
    ImageView mIvSwitchMoveCabinet;
    /**
     * 移动可父级
     */
    @BindView(R2.id.ll_movecabinet_parent)
    LinearLayout mLlMoveCabinetParent;

    /**
     * 移动柜移子级
     */
    @BindView(R2.id.ll_movecabinet)
    FrameLayout mLlMoveCabinet;
    /**
     * Receives the door panel's up, down, delete, close and plus/minus actions; the door click
     * handlers call it without a null check, so openDoorEditModule(listener) must run first.
     */
    private OnDoorCallBack.OnEditListener mOnDoorEditManager;

    /**
     * Read when the direction is confirmed, either from the dialog or the inline selector, so the
     * latest listener passed to openDoorHandleEditModule is the one notified.
     */
    private OnDoorCallBack.OnDirectionListener mOnDoorDirectionManager;

    /**
     * Created lazily on first use and reused afterwards; its callback reads the listener field at
     * click time rather than capturing it.
     */
    private DoorDirectionDialog doorDirectionDialog;
    /**
     * Root view height measured on the first layout pass; stays 0 until then, and initHeight
     * subtracts it when sizing the top spacer.
     */
    private int initHeight;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both buttons share one handler, which tells them apart by view id.
        findViewById(R.id.plus_btn).setOnClickListener(this::plusMinusClick);
        findViewById(R.id.minus_btn).setOnClickListener(this::plusMinusClick);

        // One-shot listener: it records the height and unregisters itself so later layouts do not
        // overwrite initHeight; the older removeGlobalOnLayoutListener name is used below API 16.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initHeight = view.getHeight();
                Logger.e("编辑", initHeight + "--initHeight---");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Adapter that the plus/minus checks go through; only canPlus and canMinus guard against a
     * missing door edit manager, while onPlus and onMinus call it directly.
     */
    private OnPlusOrMinusListener mOnPlusOrMinusListener = new OnPlusOrMinusListener() {
        @Override
        public void onPlus() {
            mOnDoorEditManager.onPlus();
        }

        @Override
        public void onMinus() {
            mOnDoorEditManager.onMinus();
        }

        @Override
        public boolean canPlus() {
            return mOnDoorEditManager != null && mOnDoorEditManager.canPlus();
        }

        @Override
        public boolean canMinus() {
            return mOnDoorEditManager != null && mOnDoorEditManager.canMinus();
        }
    };

    /**
     * The can-check runs first so that a null door edit manager makes the tap a no-op instead of a
     * call on null.
     */
    public void plusMinusClick(View view) {
        int id = view.getId();
        if (id == R.id.plus_btn) {
            if (mOnPlusOrMinusListener.canPlus()) {
                mOnDoorEditManager.onPlus();
            }
        } else if (id == R.id.minus_btn) {
            if (mOnPlusOrMinusListener.canMinus()) {
                mOnDoorEditManager.onMinus();
            }
        }
    }

    /**
     * 绑定商品管理器
     *
     * @param mOnOutsideGoodsManager 柜外物品
     * @param mOnInCabinetGoodsManager 柜内物品
     */
    public void bindGoodsManager(OnOutsideGoodsManager mOnOutsideGoodsManager, OnInCabinetGoodsManager mOnInCabinetGoodsManager) {
        // Both managers are required; a null one throws at once rather than failing later in
        // onCabinetMove or upDown, which use them.
        if (mOnOutsideGoodsManager == null)
            throw new NullPointerException("柜外物品管理器不能为空");
        if (mOnInCabinetGoodsManager == null)
            throw new NullPointerException("柜内物品管理器不能为空");

        this.mOnInCabinetGoodsManager = mOnInCabinetGoodsManager;
        this.mOnOutsideGoodsManager = mOnOutsideGoodsManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_writing_table_fragment_bottom_edit;
    }

    /**
     * Keeps the panels' vertical layout as it is by passing a height of 0, which skips the mHeight
     * update below.
     */
    public void setMoveBoardOffSet(int moveLineWidth, int moveWidth){
        setMoveBoardOffSet(moveLineWidth, moveWidth, 0);
    }

    public void setMoveBoardOffSet(int moveLineWidth, int moveWidth, int moveHeight) {
        // Only a positive height changes the hidden offset and schedules the spacer and panel
        // layout; the horizontal shifts below always apply.
        if (moveHeight > 0) {
            mHeight = -moveHeight;
            initHeight(editTopMargin);
        }

        mLlBUpdownParent.setTranslationX(moveLineWidth);
        mLlMoveCabinetParent.setTranslationX(moveLineWidth);

        // The close-line button sits to the right of the moved board, 21 design units beyond its
        // right edge after scaling by AutoUtils.
        mIvCloseLine.setTranslationX(moveLineWidth + moveWidth + AutoUtils.getPercentWidthSize(21));

        // Subtraction binds tighter than the shift, so this centres the panel over the board: with
        // moveWidth 300, a measured width of 200 and moveLineWidth 40, the result is (100 >> 1) +
        // 40 = 90. A panel not yet measured has width 0 and is placed at moveWidth / 2 +
        // moveLineWidth.
        mLlEditModule.setTranslationX((moveWidth - mLlEditModule.getMeasuredWidth() >> 1) + moveLineWidth);
        mLlDoorModule.setTranslationX(moveLineWidth + (moveWidth - mLlDoorModule.getMeasuredWidth() >> 1));
    }

    /**
     * Waits for the next layout pass so that initHeight and the spacer's layout params are ready,
     * then sizes the spacer and moves every panel to its hidden offset.
     */
    private void initHeight(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editTopMargin.getLayoutParams();
                // Since mHeight is -moveHeight, the spacer becomes moveHeight - initHeight; for
                // example, 800 - 300 gives 500 px.
                layoutParams.height = -mHeight - initHeight;
                if(isXgg){
                    layoutParams.height = -mHeight - initHeight - QMUIDisplayHelper.dpToPx(6);
                }
                editTopMargin.setLayoutParams(layoutParams);


                // All panels start hidden at mHeight; the root group is made visible only after
                // this, so the panels never appear at their shown position first.
                mLlEditModule.setTranslationY(mHeight);
                mLlDoorModule.setTranslationY(mHeight);
                mIvCloseLine.setTranslationY(mHeight);

                mLlDoorHandle.setTranslationY(mHeight);

                mIvSwitchUpDown.setTranslationY(mHeight);
                mIvSwitchMoveCabinet.setTranslationY(mHeight);

                mLlMoveCabinet.setTranslationY(mHeight);
                mLlMoveCabinetParent.setTranslationY(mHeight);

                rootViewGroup.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void openSizeLine() {
        openSizeLine(true);
    }

    /**
     * The size line uses a 250 ms slide, twice as long as the 125 ms used by the other panels.
     */
    public void openSizeLine(boolean isOpen) {
        mIvCloseLine.animate().translationY(isOpen ? 0 : mHeight).setDuration(250).start();
    }

    /**
     * Closing the size line also tells the action listener and reopens all navigation items.
     */
    @OnClick(R2.id.iv_close_line)
    public void onMIvCloseLineClicked() {
        openSizeLine(false);
        mActonListener.onCloseLine();

        mOnNavigationMangerCallBack.openAll();
    }

    /**
     * Opening the door panel first hides the up/down and move panels. Closing it brings back
     * whichever of those isShowBoardMove selects, but only if canOpenMoveCabinet allows it.
     */
    private void openDoorEditModule(boolean isOpen) {
        if (isOpen) {
            openUpDown(false);
            openMoveView(false);
        } else if (canOpenMoveCabinet()) {
            changeMoveOrUpDownView(true);
        }
        mLlDoorModule.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
    }

    private void openDoorHandleEditModule(boolean isOpen) {
        mLlDoorHandle.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
    }

    /**
     * Stores the listener before the panel opens, so the door buttons act on this door.
     */
    public void openDoorEditModule(OnDoorCallBack.OnEditListener onDoorEditManager) {
        mOnDoorEditManager = onDoorEditManager;
        openDoorEditModule(true);
    }

    /**
     * The handle side is chosen through the dialog; the inline left/right selector is handled
     * separately by onDoorModuleViewClicked.
     */
    public void openDoorHandleEditModule(OnDoorCallBack.OnDirectionListener onDoorDirectionManager) {
        mOnDoorDirectionManager = onDoorDirectionManager;

        showDoorDirectionDialog();
    }

    /**
     * Shows only the tapped option as selected; any id other than iv_left counts as the right
     * side.
     */
    private void resetDoorDirection(int id) {
        mIvLeft.setImageResource(R.id.iv_left == id ? R.mipmap.ic_selected_pressed : R.mipmap.ic_unselected);
        mIvRight.setImageResource(R.id.iv_right == id ? R.mipmap.ic_selected_pressed : R.mipmap.ic_unselected);

        direction = id == R.id.iv_left ? 0 : 1;
    }

    /**
     * Up and down leave the door panel open. Delete and close hide it and reopen navigation;
     * delete hides the panel before notifying the manager, while close notifies first.
     */
    @OnClick({R2.id.iv_door_close_edit_module, R2.id.iv_door_up, R2.id.iv_door_down, R2.id.iv_door_delete})
    public void onViewDoorClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_door_up) {
            mOnDoorEditManager.onUp();
        } else if (id == R.id.iv_door_down) {
            mOnDoorEditManager.onDown();
        } else if (id == R.id.iv_door_delete) {
            openDoorEditModule(false);
            mOnDoorEditManager.onDelete();
            mOnNavigationMangerCallBack.openAll();
        } else if (id == R.id.iv_door_close_edit_module) {
            mOnDoorEditManager.onColse();
            openDoorEditModule(false);
            mOnNavigationMangerCallBack.openAll();
        }
    }

    private void showDoorDirectionDialog() {
        if (doorDirectionDialog == null) {
            // After a choice the dialog reports the direction, restores navigation, hides the
            // handle panel and dismisses itself.
            doorDirectionDialog = new DoorDirectionDialog(mContext, ( v, directionValue) -> {
                mOnDoorDirectionManager.direction(directionValue);
                mOnNavigationMangerCallBack.openAll();
                openDoorHandleEditModule(false);
                v.dismiss();
            });
        }
        // Navigation stays closed while the dialog is up and is reopened only by the dialog's
        // callback.
        mOnNavigationMangerCallBack.closeAll();
        doorDirectionDialog.show();
    }

    /**
     * Left and right only change the selection; the chosen direction is sent only when tv_affirm
     * is tapped.
     */
    @OnClick({R2.id.iv_left, R2.id.iv_right, R2.id.tv_affirm})
    @onSingleClick(0L)
    public void onDoorModuleViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_affirm) {
            mOnDoorDirectionManager.direction(direction);
            mOnNavigationMangerCallBack.openAll();
            openDoorHandleEditModule(false);
        } else {
            resetDoorDirection(id);
        }
    }

    /**
     * Delete, up and down are shown or hidden according to the operator's own capabilities. A null
     * operator leaves their visibility as it was.
     */
    @Override
    public void openEditComponentModule(boolean isOpen, OnOperatorCallBack operator) {
        this.mOnOperatorCallBack = operator;
        mLlEditModule.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
        if (isOpen) {
            if (mOnOperatorCallBack != null) {
                mIvDelete.setVisibility(mOnOperatorCallBack.canDelete() ? View.VISIBLE : View.GONE);

                mIvUp.setVisibility(mOnOperatorCallBack.canVerticalMove() ? View.VISIBLE : View.GONE);
                mIvDown.setVisibility(mOnOperatorCallBack.canVerticalMove() ? View.VISIBLE : View.GONE);
            }
        }
        if (isOpen) {
            // Opening hides the move or up/down panel, whichever isShowBoardMove selects. Closing
            // brings it back only when canOpenMoveCabinet allows.
            changeMoveOrUpDownView(false);
        } else if (canOpenMoveCabinet()) {
            changeMoveOrUpDownView(true);
        }
    }

    /**
     * The door panel views must already be bound, since this looks up its buttons directly.
     */
    public void setXGG(){
        this.isXgg = true;
        mLlDoorModule.findViewById(R.id.iv_door_up).setVisibility(View.GONE);
        mLlDoorModule.findViewById(R.id.iv_door_down).setVisibility(View.GONE);
        mLlDoorModule.findViewById(R.id.iv_door_delete).setVisibility(View.GONE);
    }

    /**
     * Returns true when an operator is stored in mOnOperatorCallBack; every branch below checks
     * this before calling it.
     */
    private boolean assertCallIsNull(OnOperatorCallBack callBack) {
        return mOnOperatorCallBack != null;
    }

    @OnClick({R2.id.iv_close_edit_module, R2.id.iv_up, R2.id.iv_down, R2.id.iv_delete})
    public void onViewComponentClicked(View view) {
        int id = view.getId();
        // Delete and close also hide the panel and reopen navigation, passing the same operator
        // back so the field keeps its value. Up and down leave the panel open.
        if (id == R.id.iv_delete) {
            if (assertCallIsNull(mOnOperatorCallBack)) {
                mOnOperatorCallBack.delete();
            }
            openEditComponentModule(false, mOnOperatorCallBack);
            mOnNavigationMangerCallBack.openAll();
        } else if (id == R.id.iv_up) {
            if (assertCallIsNull(mOnOperatorCallBack)) {
                mOnOperatorCallBack.toUp();
            }
        } else if (id == R.id.iv_down) {
            if (assertCallIsNull(mOnOperatorCallBack)) {
                mOnOperatorCallBack.toDown();
            }
        } else if (id == R.id.iv_close_edit_module) {
            if (assertCallIsNull(mOnOperatorCallBack)) {
                mOnOperatorCallBack.close();
            }
            openEditComponentModule(false, mOnOperatorCallBack);
            mOnNavigationMangerCallBack.openAll();
        }
    }

    /**
     * Intentionally empty: this panel does not react to size-view clicks.
     */
    @Override
    public void showSizeClickView(View rootLayout) {
    }

    /**
     * 是否正在显示板操作模块 True: 则移动柜界面 False:上下柜界面
     */
    private boolean isShowBoardMove = false;

    //切换构件
    public void openMoveView(boolean isOpen) {
        // The parent and child move containers always slide together, and the switch button
        // follows them, so all three end up either shown or hidden.
        mLlMovecabinetParent.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
        mLlMoveCabinet.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();

        mIvSwitchMoveCabinet.animate().translationY(!isOpen ? mHeight : 0).setDuration(125).start();
    }

    /**
     * Both switch buttons use one handler: the action listener chooses between the move and
     * up/down modes, and request focus 1 is signalled.
     */
    @OnClick({R2.id.iv_switch_move_cabinet, R2.id.iv_switch_up_down})
    @onSingleClick
    public void onMIvCloseMoveCabinetClicked() {
        mActonListener.onSwitchOperatorCabinet();
        OnRequestManagerImpl.getInstance().onFocus(1);
    }

    // 判断是否为单列柜
    private boolean isSingleColumn = false;

    /**
     * Both base-class variants are empty here; moving columns goes through the three-argument
     * overload below.
     */
    @Override
    public void openMoveCabinet() {
    }

    @Override
    public void openMoveCabinet(Map map) {

    }

    /**
     * 移动柜
     */
    public void openMoveCabinet(ViewGroup rootLayout, ViewGroup mLlCustomLayout, ViewGroup mLlOptionCustomLayout) {

        // The column views and the inner and outer side-board views are taken from the room model
        // listener. A single column cannot be swapped, so the move strip is only sized to that
        // column and its parent is hidden; no panel is opened in that case.
        List<ViewGroup> scheme_schemes = (List<ViewGroup>) mRoomModelListener.getCustomLViewList();
        List<View> mNcbViewList = (List<View>) mRoomModelListener.getNcbViewList();
        List<View> mWcbViewList = (List<View>) mRoomModelListener.getWcbViewList();
        isSingleColumn = scheme_schemes.size() == 1;
        if (isSingleColumn) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlMoveCabinet.getLayoutParams();
            layoutParams.width = scheme_schemes.get(0).getWidth();
            mLlMoveCabinet.setLayoutParams(layoutParams);

            mLlMoveCabinetParent.setVisibility(View.GONE);
        } else {
            mLlMoveCabinetParent.setVisibility(View.VISIBLE);
            // Builds one move control per column. In the callback, customLayoutIndex is the tapped
            // column and moveTargetIndexLeftOrRight is the step towards its neighbour.
            BottomView_MoveCabinet3.addMoveCabinetViews(mLlMovecabinet, mLlCustomLayout, scheme_schemes, (customLayoutIndex, moveTargetIndexLeftOrRight, mCustomLayoutFList, mMoveCabinetViewList, mPointMoveCabinetList, mMovePointMoveCabinet) -> {
                // A column holding a desk with a direction is not swapped; tapping it flips the
                // desk's facing instead.
                if (CustomViewUtil.getDeskDirectionHasZZ(mCustomLayoutFList.get(customLayoutIndex))) {
                    View deskView = CustomViewUtil.getDeskView(mCustomLayoutFList.get(customLayoutIndex));

                    if (deskView != null) {
                        // The desk counts as sitting at the left edge when its left is strictly
                        // between -25 and 25 px; that flag is passed as isLeft.
                        boolean b = deskView.getLeft() > -25 && deskView.getLeft() < 25;
                        BottomView_MoveCabinet3 cabinetView = mMoveCabinetViewList.get(customLayoutIndex);
                        moveDeskDirection((CustomRoomLayout) mCustomLayoutFList.get(customLayoutIndex), b, cabinetView);
                    }
                } else {

                    Logger.e("addMoveCabinetViews", customLayoutIndex + "\t" + moveTargetIndexLeftOrRight + "\t" + mCustomLayoutFList.size() + "\t" + mMoveCabinetViewList.size() + "\t" + mNcbViewList.size() + "\t" + mWcbViewList.size());
                    // Every other column is swapped with its neighbour by onCabinetMove, using the
                    // side-board view lists captured when the move view was opened.
                    onCabinetMove(rootLayout, customLayoutIndex, moveTargetIndexLeftOrRight, mCustomLayoutFList, mMoveCabinetViewList, mPointMoveCabinetList, mMovePointMoveCabinet, mNcbViewList, mWcbViewList,mLlOptionCustomLayout, mLlCustomLayout);
                }
                // The move controls are rebuilt after the layout pass, so their indices and widths
                // match the new column order.
                mLlCustomLayout.post(() -> openMoveCabinet(rootLayout, mLlCustomLayout, mLlOptionCustomLayout));
            },true);
            // Records that the move panel is the active one, so changeMoveOrUpDownView toggles it
            // rather than the up/down panel.
            isShowBoardMove = true;
            openMoveView(true);

            openUpDown(false);
        }
    }

    /**
     * 单列高度达到该值时不生成盖板
     */
    private static final int MAX_HEIGHT = 1721;
    /**
     * Left edge, in mm, of the cover board now being gathered; carried from one genGaiBanData call
     * to the next.
     */
    private int mLefSeize = 0;
    /**
     * Width, in mm, gathered so far for the current cover board; 0 means no board is open, and the
     * next column then takes its start from its left board.
     */
    private float mWidth = 0;

    /**
     * The whole swap runs in one call, and its order matters: the height check, the desk fix-up on
     * the target, the scheme data swap, the view list swap and relayout, doors, inner boards,
     * side-board names and offsets, backgrounds, then the cover-board rebuild and the goods swap.
     */
    private void onCabinetMove(ViewGroup rootLayout, int customLayoutIndex, int moveTargetIndexLeftOrRight, List<? extends ViewGroup> mCustomLayoutFList, List<BottomView_MoveCabinet3> mMoveCabinetViewList, List<int[]> mPointMoveCabinetList, int[] mMovePointMoveCabinet, List<View> mNcbViewList, List<View> mWcbViewList, ViewGroup mLlOptionCustomLayout, ViewGroup mLlCustomLayout) {
        ViewGroup customLayoutF = mCustomLayoutFList.get(customLayoutIndex);
        int targetIndex = customLayoutIndex + moveTargetIndexLeftOrRight;
        ViewGroup targetCustomLayout = mCustomLayoutFList.get(targetIndex);

        // Only columns of equal height may swap; otherwise a toast is shown and nothing is
        // changed.
        if (((ActionHolder) customLayoutF).getAction().getHeightMm() != ((ActionHolder) targetCustomLayout).getAction().getHeightMm()) {
            DkToastUtil.toToast("交换的柜体高度必须一致！");
            return;
        }

        // Runs before anything moves, while the target column still sits at its old index.
        checkTargetCustomLayoutHasDesk(customLayoutIndex, moveTargetIndexLeftOrRight, mCustomLayoutFList, mMoveCabinetViewList);

        //得到 左右 列layout
        ViewGroup parent = (ViewGroup) customLayoutF.getParent();

        int indexOfParentF = parent.indexOfChild(customLayoutF);
        indexOfParentF = parent.indexOfChild(targetCustomLayout);

        // 索引最小的
        int minIndex = Math.min(customLayoutIndex, targetIndex);

        // Taken before the list swap, so the left and right views are the two columns in their old
        // order. This relies on the step being +1 or -1, as the changeNcbViewAndData javadoc
        // states.
        ViewGroup customLayoutLeft = mCustomLayoutFList.get(minIndex);
        ViewGroup customLayoutRight = mCustomLayoutFList.get(minIndex + 1);

        CustomRoomLayout leftLayout = (CustomRoomLayout) customLayoutLeft;
        SchemeSchemesBean schemeSchemesLeft = leftLayout.getAction().getData();
        CustomRoomLayout rightLayout = (CustomRoomLayout) customLayoutRight;
        SchemeSchemesBean schemeSchemesRight = rightLayout.getAction().getData();

        // The shared parent holds the scheme-level data whose column, inner-board and outer-board
        // lists are all updated below.
        SchemesBean schemesBean = ((CustomLayoutF) parent).getAction().getData();
        // The left column's data is passed as the old one and the right column's data as the
        // target, whichever column was tapped.
        changeCustomLayout(mNcbViewList, (CustomRoomLayout) customLayoutF, (CustomRoomLayout) targetCustomLayout, schemeSchemesLeft, schemeSchemesRight, schemesBean);

        // The view list is now reordered to match the swapped scheme list.
        Collections.swap(mCustomLayoutFList, customLayoutIndex, targetIndex);

        //重新设置左右cl的位置
        CustomRoomViewUtils2.setViewLps2(customLayoutLeft, schemeSchemesLeft);
        // Each column is laid out from its updated m_left_mm. Each column is then brought to the
        // front in list order, so the drawing order follows left-to-right order.
        CustomRoomViewUtils2.setViewLps2(customLayoutRight, schemeSchemesRight);
        for (int i = 0; i < mCustomLayoutFList.size(); i++) {
            mCustomLayoutFList.get(i).bringToFront();
        }

        // Doors are stored relative to their column, so they are repositioned from each column's
        // new left offset.
        changeDoorView(mLlOptionCustomLayout, customLayoutLeft, customLayoutRight);

        changeNcbViewAndData(customLayoutIndex, moveTargetIndexLeftOrRight, mNcbViewList, schemesBean);

        // Must run after the list swap: it reads the first and last columns from the reordered
        // list.
        resetCeBanData(customLayoutIndex, targetIndex, mCustomLayoutFList, mWcbViewList, mNcbViewList, schemesBean);

        leftLayout.getLinkBg();
        leftLayout.setBg();

        rightLayout.getLinkBg();
        rightLayout.setBg();

        // Cover boards depend on the new height order, so they are all removed and rebuilt from
        // the current view lists.
        operationGB(rootLayout, mRoomModelListener.getDataModel().getScheme_g_products(), (List<View>) mRoomModelListener.getGbViewList(), (List<CustomRoomLayout>) mCustomLayoutFList, mRoomModelListener.getWcbViewList(), mRoomModelListener.getNcbViewList());

        // The in-cabinet goods are swapped for the pair starting at the lower index.
        mOnInCabinetGoodsManager.swapCabinetPosition(minIndex);
    }

    /**
     * 交换柜子后重新调整 侧板
     * 1. 检查两侧是否为开合 如果为  1. 设置开合板的名称为综合柜组件左(右)侧板 成品编号 2. 设置另一侧黄板的名称为 综合柜外侧板(此类黄板不需要改变成品编号)
     * 2. 检查其余不为开合的内侧板 设置产品名称为产品编号
     * 3. 都不为开合 则检查两侧的 外侧板是否为开合板 （原otherList 的两侧的内侧板）
     */
    private void resetCeBanData(int oTratf, int tratf, List<? extends ViewGroup> mCustomLayoutFList, List<View> wcbViewList, List<View> ncbViewList, SchemesBean mSchemeModel) {

        // Only the two end columns decide which outer board gets the 组件 variant. The two index
        // parameters are not read.
        SchemeSchemesBean schemeSchemesFirst = (SchemeSchemesBean) ((CustomRoomLayout) mCustomLayoutFList.get(0)).getAction().getData();
        SchemeSchemesBean schemeSchemesLast = (SchemeSchemesBean) ((CustomRoomLayout) mCustomLayoutFList.get(mCustomLayoutFList.size() - 1)).getAction().getData();

        // The first and last outer-board views are taken at the list ends, along with the product
        // data bound to each.
        View firstWcbView = wcbViewList.get(0);
        View lastWcbView = wcbViewList.get(wcbViewList.size() - 1);

        SchemeProductsBean firstWcbProduct = (SchemeProductsBean) ((ActionHolder) wcbViewList.get(0)).getAction().getData();
        SchemeProductsBean lastWcbProduct = (SchemeProductsBean) ((ActionHolder) wcbViewList.get(wcbViewList.size() - 1)).getAction().getData();

        // 当柜子交换以后，其余不是开合板设置编号为综合柜编号
        if ("SJSC".equals(schemeSchemesFirst.getScheme_b_type())) {
            // 左侧变成 俩边内侧板
            if (!"综合柜组件外侧板".equals(firstWcbProduct.getProduct_name())) {
                // Widening the left outer board from 16 to 25 mm pushes everything to its right
                // over by the 9 mm difference.
                changeWcbType(firstWcbView, "综合柜组件外侧板");
                resetOtherViewLeft(mCustomLayoutFList,wcbViewList,ncbViewList,"综合柜组件外侧板");
            }
            // The last outer board reverts to the plain variant. The last board is not followed by
            // other parts, so nothing is shifted.
            if ("综合柜组件外侧板".equals(lastWcbProduct.getProduct_name())) {
                changeWcbType(lastWcbView, "综合柜外侧板");
            }

            // 若第一块内侧板为普通内侧板，设置为衔接侧板
            if ("综合柜内侧板".equals(((ActionHolder) ncbViewList.get(0)).getAction().getProductName())) {
                // Only the first inner board is renamed in this branch, and only when it still
                // carries the plain inner name.
                changeXJCB(ncbViewList.get(0), "综合柜组件衔接侧板");
            }

        } else if ("SJSC".equals(schemeSchemesLast.getScheme_b_type())) {
            if (!"综合柜组件外侧板".equals(lastWcbProduct.getProduct_name())) {
                changeWcbType(lastWcbView, "综合柜组件外侧板");
            }

            // Shrinking the left outer board from 25 back to 16 mm pulls every later part left by
            // 9 mm.
            if ("综合柜组件外侧板".equals(firstWcbProduct.getProduct_name())) {
                changeWcbType(firstWcbView, "综合柜外侧板");
                resetOtherViewLeft(mCustomLayoutFList,wcbViewList,ncbViewList,"综合柜外侧板");
            }
        } else {
            // 如果两侧都不是开合板，则重新选择 外侧板产品
            if ("综合柜组件外侧板".equals(firstWcbProduct.getProduct_name())) {
                // Same revert as above, for the case where neither end column is SJSC.
                changeWcbType(firstWcbView, "综合柜外侧板");
                resetOtherViewLeft(mCustomLayoutFList,wcbViewList,ncbViewList,"综合柜外侧板");
            }

            if ("综合柜组件外侧板".equals(lastWcbProduct.getProduct_name())) {
                changeWcbType(lastWcbView, "综合柜外侧板");
            }

            // 如果内侧板有开合需要 还原为内侧板
            for (int i = 0; i < mCustomLayoutFList.size(); i++) {
                // Each column's inner-board role is reset from its b type, going left to right.
                SchemeSchemesBean schemeSchemesBean = (SchemeSchemesBean) ((CustomRoomLayout) mCustomLayoutFList.get(i)).getAction().getData();

                // Neither end column is SJSC in this branch, so an SJSC column here has i of at
                // least 1, and both ncb i-1 and ncb i exist.
                if ("SJSC".equals(schemeSchemesBean.getScheme_b_type())) {
                    // 当前是开合 取上一个ncb 和 下一个ncb 设置为 综合柜组件衔接侧板
                    changeXJCB(ncbViewList.get(i - 1),"综合柜组件衔接侧板");
                    // Because the loop runs left to right, renaming ncb i-1 here overrides the
                    // plain name given to it on the previous pass.
                    changeXJCB(ncbViewList.get(i),"综合柜组件衔接侧板");
                } else {
                    // There is one fewer inner board than there are columns, so the last column
                    // has no board of its own to rename.
                    if (i < ncbViewList.size()) {
                        changeXJCB(ncbViewList.get(i),"综合柜内侧板");
                    }
                }
            }
        }
    }

    /**
     * Renames an inner board and regenerates its product number from its height, width and color;
     * unknown names are only logged and leave the data unchanged.
     */
    private void changeXJCB(View nvcView, String name){
        ActionHolder actionHolder = (ActionHolder) nvcView;
        SchemeProductsBean schemeProductsBean = (SchemeProductsBean) actionHolder.getAction().getData();

        switch (name){
            case "综合柜组件衔接侧板":
                schemeProductsBean.setProduct_name("综合柜组件衔接侧板");
                schemeProductsBean.setProduct_no(ProductOperationUtils.produceZHG_XJCBProduct_no(schemeProductsBean.getS_height_mm(), schemeProductsBean.getS_width_mm(), schemeProductsBean.getColor_no()));
                break;
            case "综合柜内侧板":
                schemeProductsBean.setProduct_name("综合柜内侧板");
                schemeProductsBean.setProduct_no(ProductOperationUtils.produceProduct_No(schemeProductsBean.getS_height_mm(),schemeProductsBean.getS_width_mm(),schemeProductsBean.getColor_no()));
                break;
            default:
                Logger.e("connot be define xjcb type");
                break;
        }
    }

    private void resetOtherViewLeft(List<? extends ViewGroup> mCustomLayoutFList, List<View> wcbViewList, List<View> ncbViewList, String name) {
        // 9 mm is the width difference between the 25 mm and 16 mm outer boards that changeWcbType
        // switches between.
        float offset = 9.0F;
        SchemeProductsBean schemeProductsBean = null;
        View wcbView = null;

        // The 组件 name shifts parts right and the plain name shifts them left. Every column, every
        // inner board and the last outer board move, but the first outer board stays put.
        switch (name){
            case "综合柜组件外侧板":
                // 全部 + 厚度
                for (ViewGroup mFl : mCustomLayoutFList) {
                    SchemeSchemesBean schemeSchemesBean = (SchemeSchemesBean) ((ActionHolder) mFl).getAction().getData();
                    schemeSchemesBean.setM_left_mm(schemeSchemesBean.getM_left_mm() + offset);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFl.getLayoutParams();
                    // The view margin is recomputed from the updated mm value, so the data and the
                    // drawn position stay the same.
                    layoutParams.leftMargin = CustomRoomViewUtils2.getPxI3(schemeSchemesBean.getM_left_mm(), 1);
                    mFl.setLayoutParams(layoutParams);
                    CustomRoomLayout customRoomLayout = (CustomRoomLayout) mFl;
                    customRoomLayout.getLinkBg();
                    customRoomLayout.setBg();
                }

                // Inner boards get the same shift and are laid out again from their data.
                for (View ncbView : ncbViewList) {
                    SchemeProductsBean schemeProductsBean1 = (SchemeProductsBean) ((ActionHolder) ncbView).getAction().getData();
                    schemeProductsBean1.setM_left_mm(schemeProductsBean1.getM_left_mm() + offset);
                    CustomRoomViewUtils2.setNcbLps(ncbView, schemeProductsBean1);
                }

                // The last outer board's data is shifted here; its view is laid out once, after
                // the switch.
                wcbView = wcbViewList.get(wcbViewList.size() - 1);
                schemeProductsBean = (SchemeProductsBean) ((ActionHolder) wcbView).getAction().getData();
                schemeProductsBean.setM_left_mm(schemeProductsBean.getM_left_mm() + offset);
                break;
            case "综合柜外侧板":
                for (ViewGroup mFl : mCustomLayoutFList) {
                    SchemeSchemesBean schemeSchemesBean = (SchemeSchemesBean) ((ActionHolder) mFl).getAction().getData();
                    // Mirror of the branch above, moving every part 9 mm to the left.
                    schemeSchemesBean.setM_left_mm(schemeSchemesBean.getM_left_mm() - offset);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFl.getLayoutParams();
                    layoutParams.leftMargin = CustomRoomViewUtils2.getPxI3(schemeSchemesBean.getM_left_mm(), 1);
                    mFl.setLayoutParams(layoutParams);

                    CustomRoomLayout customRoomLayout = (CustomRoomLayout) mFl;
                    customRoomLayout.getLinkBg();
                    customRoomLayout.setBg();
                }

                for (View ncbView : ncbViewList) {
                    SchemeProductsBean schemeProductsBean1 = (SchemeProductsBean) ((ActionHolder) ncbView).getAction().getData();
                    schemeProductsBean1.setM_left_mm(schemeProductsBean1.getM_left_mm() - offset);
                    CustomRoomViewUtils2.setNcbLps(ncbView, schemeProductsBean1);
                }

                wcbView = wcbViewList.get(wcbViewList.size() - 1);
                schemeProductsBean = (SchemeProductsBean) ((ActionHolder) wcbView).getAction().getData();
                schemeProductsBean.setM_left_mm(schemeProductsBean.getM_left_mm() - offset);
                break;
            default:
                Logger.e("reset other view left type not define!");
                break;
        }

        CustomRoomViewUtils2.setWcbLps(wcbView, schemeProductsBean);
    }

    /**
     * Switches an outer board between two variants by rewriting its name, width, depth and product
     * number, then lays its view out again.
     */
    private void changeWcbType(View targetWcbView, String name){
        ActionHolder actionHolder = (ActionHolder) targetWcbView;
        SchemeProductsBean schemeProductsBean = (SchemeProductsBean) actionHolder.getAction().getData();

        switch (name){
            case "综合柜组件外侧板":
                schemeProductsBean.setProduct_name("综合柜组件外侧板");
                // The 组件 variant is 25 mm wide and deep, and its product number comes from its
                // height and color.
                schemeProductsBean.setS_width_mm(25);
                schemeProductsBean.setDeep(25);
                schemeProductsBean.setProduct_no(ProductOperationUtils.produceZHG_ZJWCBProduct_no(schemeProductsBean.getS_height_mm(), schemeProductsBean.getColor_no()));
                break;
            case "综合柜外侧板":
                schemeProductsBean.setProduct_name("综合柜外侧板");
                schemeProductsBean.setS_width_mm(16);
                schemeProductsBean.setDeep(16);
                // The plain variant's number is built directly: height 2000 with color number C1
                // gives DC2000-16-00-C1.
                schemeProductsBean.setProduct_no("DC" + schemeProductsBean.getS_height_mm() + "-16-00-" + schemeProductsBean.getColor_no());
                break;
            default:
                Logger.e("change view type not define!");
                break;
        }
        Logger.e("changeWcbType" + JSON.toJSONString(schemeProductsBean));
        // Relaid even for an unknown name, so the view matches whatever the data holds.
        CustomRoomViewUtils2.setWcbLps(targetWcbView, schemeProductsBean);
    }

    /**
     * 移动操作的目标柜子中是否包含写字柜
     * 如果是第一个列 如果包含写字柜 改变写字柜的朝向
     */
    private void checkTargetCustomLayoutHasDesk(int customLayoutIndex, int moveTargetIndexLeftOrRight, List<? extends ViewGroup> mCustomLayoutFList, List<BottomView_MoveCabinet3> mMoveCabinetViewList) {
        // Only handles a target column that holds a directional desk, and only when the moving
        // column is at either end of the row.
        int targetIndex = customLayoutIndex + moveTargetIndexLeftOrRight;
        if (CustomViewUtil.getDeskDirectionHasZZ(mCustomLayoutFList.get(targetIndex))) {
            if (customLayoutIndex == 0) {
                // When moving from the first column, a desk in the target that does not sit at its
                // left edge (left outside -25..25 px) is flipped with isLeft false before the
                // swap.
                boolean b1 = CustomViewUtil.getDeskView(mCustomLayoutFList.get(targetIndex)).getLeft() > -25 && CustomViewUtil.getDeskView(mCustomLayoutFList.get(targetIndex)).getLeft() < 25;
                if (!b1) {
                    moveDeskDirection((CustomRoomLayout) mCustomLayoutFList.get(targetIndex), false, mMoveCabinetViewList.get(customLayoutIndex));
                }
            } else if (customLayoutIndex == mCustomLayoutFList.size() - 1) {
                // When moving from the last column, a desk in the target that does sit at its left
                // edge is flipped with isLeft true.
                boolean b1 = CustomViewUtil.getDeskView(mCustomLayoutFList.get(targetIndex)).getLeft() > -25 && CustomViewUtil.getDeskView(mCustomLayoutFList.get(targetIndex)).getLeft() < 25;
                if (b1) {
                    moveDeskDirection((CustomRoomLayout) mCustomLayoutFList.get(targetIndex), true, mMoveCabinetViewList.get(customLayoutIndex));
                }
            }
        }
    }

    /**
     * 交换两个柜体的左边距，并交换它们在方案数据中的顺序
     */
    private void changeCustomLayout(List<View> mNcbViewList, CustomRoomLayout oldCustmoLayout, CustomRoomLayout targetCustmoLayout, SchemeSchemesBean oldschemeSchemes, SchemeSchemesBean targetSchemeSchemes, SchemesBean schemesBean) {
        // 调整schemes的位置
        SchemeSchemesBean oOsSchemeSchemesBean = oldCustmoLayout.getAction().getData();
        // Both data objects are taken from the views themselves, not from the parameters, for the
        // equal-width swap.
        SchemeSchemesBean oTsSchemeSchemesBean = targetCustmoLayout.getAction().getData();

        // Columns of equal width simply exchange their left offsets.
        if(oldCustmoLayout.getAction().getData().getScheme_width() == targetCustmoLayout.getAction().getData().getScheme_width()){

            int oOsSchemeSchemesBeanLeft = oOsSchemeSchemesBean.getM_left_mm();
            int oTsSchemeSchemesBeanLeft = oTsSchemeSchemesBean.getM_left_mm();
            // Three XORs exchange the two ints without a temporary: lefts 16 and 632 become 632
            // and 16.
            oOsSchemeSchemesBeanLeft  = oOsSchemeSchemesBeanLeft ^ oTsSchemeSchemesBeanLeft;
            oTsSchemeSchemesBeanLeft = oTsSchemeSchemesBeanLeft ^ oOsSchemeSchemesBeanLeft;
            oOsSchemeSchemesBeanLeft = oOsSchemeSchemesBeanLeft ^ oTsSchemeSchemesBeanLeft;
            oOsSchemeSchemesBean.setM_left_mm(oOsSchemeSchemesBeanLeft);
            oTsSchemeSchemesBean.setM_left_mm(oTsSchemeSchemesBeanLeft);

        }else {
            // For unequal widths the left column moves past the right one: its new left is the
            // right column's width plus its old left plus the first inner board's width. With
            // lefts from 16, a 400 mm right column and a 16 mm board, it becomes 432, and the
            // right column takes 16.
            int oldschemeSchemesLeft = oldschemeSchemes.getM_left_mm();
            int ncbViewSize = ((ActionHolder) mNcbViewList.get(0)).getAction().getData().getS_width_mm();
            oldschemeSchemes.setM_left_mm(targetSchemeSchemes.getScheme_width() + oldschemeSchemesLeft + ncbViewSize);           // 更新右侧代替她空间的临时cl坐标
            targetSchemeSchemes.setM_left_mm(oldschemeSchemesLeft);
        }

        // 使用目标 不变的传入参数来取index 值
        int oldIndex = schemesBean.getScheme_schemes().indexOf(oldCustmoLayout.getAction().getData());
        // The scheme list is reordered by finding both data objects in it, so it ends up in the
        // same order as the views.
        int targetIndex = schemesBean.getScheme_schemes().indexOf(targetCustmoLayout.getAction().getData());
        Collections.swap(schemesBean.getScheme_schemes(), oldIndex, targetIndex);

    }

    /**
     * 移动柜 恢复门板
     */
    private void changeDoorView(ViewGroup mLlOptionCustomLayout, ViewGroup oldCustmoLayout, ViewGroup targetCustmoLayout) {
        // Door views are found by the hash code stored in each door record and placed at the
        // column's left plus the door's own left and top.
        SchemeSchemesBean oOsSchemeSchemesBean = (SchemeSchemesBean) ((ActionHolder) oldCustmoLayout).getAction().getData();
        SchemeSchemesBean oTsSchemeSchemesBean = (SchemeSchemesBean) ((ActionHolder) targetCustmoLayout).getAction().getData();

        List<SchemeDoorBean> OScheme_door_schemes = oOsSchemeSchemesBean.getScheme_door_schemes();
        List<SchemeDoorBean> OTcheme_door_schemes = oTsSchemeSchemesBean.getScheme_door_schemes();

        // A null or empty door list is skipped.
        if (OScheme_door_schemes != null && OScheme_door_schemes.size() != 0) {
            for (SchemeDoorBean doorSchemesBean : OScheme_door_schemes) {
                View view = CustomRoomViewUtils2.findChildViewByHashCode(mLlOptionCustomLayout, doorSchemesBean.getComponentViewHashCode());
                if (view != null) {
                    CustomRoomViewUtils2.setViewLpsLeft(view, oOsSchemeSchemesBean.getM_left_mm() + doorSchemesBean.getM_left_mm(), doorSchemesBean.getM_top_mm());
                }
            }
        }
        if (OTcheme_door_schemes != null && OTcheme_door_schemes.size() != 0) {
            for (SchemeDoorBean TdoorSchemesBean : OTcheme_door_schemes) {
                View tview = CustomRoomViewUtils2.findChildViewByHashCode(mLlOptionCustomLayout, TdoorSchemesBean.getComponentViewHashCode());
                if (tview != null) {
                    CustomRoomViewUtils2.setViewLpsLeft(tview, oTsSchemeSchemesBean.getM_left_mm() + TdoorSchemesBean.getM_left_mm(), TdoorSchemesBean.getM_top_mm());
                }
            }
        }
    }


    /**
     * 根据各列高度重新计算高盖板
     *
     * @param mLlCustomLayout 柜体画板
     */
    public void operationGB(ViewGroup mLlCustomLayout, List<SchemeProductsBean> scheme_g_products, List<View> mGbViewList, List<CustomRoomLayout> mCustomLayoutFList, List<? extends View> mWcbViewList, List<? extends View> mNcbViewList) {
        // Every child of the given group is removed, and the view and product lists are cleared,
        // so the group must hold only cover boards.
        mLlCustomLayout.removeAllViews();
        mGbViewList.clear();

        scheme_g_products.clear();

        List<SchemeProductsBean> genGbList = new ArrayList<>();

        // The running board state is reset so that no width leaks in from a previous rebuild.
        Logger.e("operationGB", mCustomLayoutFList.size() + "");
        // 重置左宽
        mLefSeize = 0;
        mWidth = 0;
        for (int i = 0; i < mCustomLayoutFList.size(); i++) {
            // Each column is paired with the boards on either side of it: the first outer and
            // first inner board for column 0, the last inner and last outer board for the last
            // column, and inner boards i-1 and i in between.
            if (i == 0) {
                genGaiBanData(mLlCustomLayout, ((SchemeProductsBean) ((ActionHolder) mWcbViewList.get(0)).getAction().getData()), (SchemeProductsBean) ((ActionHolder) mNcbViewList.get(0)).getAction().getData(), i, (List<CustomRoomLayout>) mCustomLayoutFList, genGbList);
            } else if (i == mCustomLayoutFList.size() - 1) {
                genGaiBanData(mLlCustomLayout, (SchemeProductsBean) ((ActionHolder) mNcbViewList.get(mNcbViewList.size() - 1)).getAction().getData(), ((SchemeProductsBean) ((ActionHolder) mWcbViewList.get(mWcbViewList.size() - 1)).getAction().getData()), i, (List<CustomRoomLayout>) mCustomLayoutFList, genGbList);
            } else {
                genGaiBanData(mLlCustomLayout, (SchemeProductsBean) ((ActionHolder) mNcbViewList.get(i - 1)).getAction().getData(), ((SchemeProductsBean) ((ActionHolder) mNcbViewList.get(i)).getAction().getData()), i, (List<CustomRoomLayout>) mCustomLayoutFList, genGbList);
            }
        }
        // Board views are created only after every column has been walked, since a board can span
        // several columns.
        createGbViews(mLlCustomLayout, genGbList, mGbViewList, scheme_g_products);
    }

    /**
     * One board view is made per product, and the view, the view list and the scheme product list
     * are filled in the same order, so index k refers to the same board in all three.
     */
    private void createGbViews(ViewGroup rootLayout, List<SchemeProductsBean> genGbList, List<View> mGbViewList, List<SchemeProductsBean> scheme_g_products) {
        for (SchemeProductsBean schemeProductsBean : genGbList) {
            ZImageView mIvGbView = new ZImageView(rootLayout.getContext());
            mIvGbView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Every board uses the current material bitmap from the color manager.
            mIvGbView.setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
            mIvGbView.getAction().bindData(schemeProductsBean);
            CustomRoomViewUtils2.setViewTag1(mIvGbView, schemeProductsBean.getProduct_name());
            CustomRoomViewUtils2.setViewLps(mIvGbView, schemeProductsBean);
            rootLayout.addView(mIvGbView);
            mGbViewList.add(mIvGbView);
            scheme_g_products.add(schemeProductsBean);
        }
    }

    /**
     * 生成需要的 高盖板数据
     */
    public void genGaiBanData(ViewGroup mLlCustomLayout, SchemeProductsBean wcbLeftPro, SchemeProductsBean rightPro, int i, List<CustomRoomLayout> mCustomLayoutFList, List<SchemeProductsBean> genGbList) {

        // Builds boards one column at a time by merging runs of equal-height neighbours. Two
        // columns 800 mm wide with 16 mm boards, both 1000 mm high: column 0 gathers 16 + 800 + 2
        // = 818 and carries it; column 1 adds 16 + 800, then 2 and the 16 mm end board, giving one
        // board 1652 mm wide.
        CustomRoomLayout leftCL = null;
        float i_leftHeight = 0;
        // A missing neighbour counts as height 0, so the ends behave like a drop next to a shorter
        // column.
        if (i - 1 >= 0) {
            leftCL = (CustomRoomLayout) mCustomLayoutFList.get(i - 1);
            i_leftHeight = leftCL.getM_height_mm();
        }

        CustomRoomLayout currentCL = mCustomLayoutFList.get(i);
        float i_currentHeight = currentCL.getM_height_mm();

        CustomRoomLayout rightCL = null;
        float i_rihgtHeight = 0;

        if (i + 1 < mCustomLayoutFList.size()) {
            rightCL = (CustomRoomLayout) mCustomLayoutFList.get(i + 1);
            i_rihgtHeight = rightCL.getM_height_mm();
        }


        // 如果当前列高大于最大高度
        if (i_currentHeight >= MAX_HEIGHT) {
            // Columns at or above MAX_HEIGHT get no board and leave mWidth and mLefSeize unchanged
            // for the next column.
            return;
        }
        Logger.e("genGaiBanData", i + "");
        // Starting a new board: its left edge is the left board of this column.
        if (mWidth <= 0) {
            mLefSeize = wcbLeftPro.getM_left_mm();
        }
        // 当第一次处理柜类 Item 应该从 左侧外封板开始累计
        if (i_leftHeight > i_currentHeight) {
            // When the left neighbour is taller, the board between them belongs to that taller
            // column, so only this column's width is added and the start moves past that board.
            mWidth += currentCL.getM_width_mm();
            mLefSeize = mLefSeize + wcbLeftPro.getS_width_mm();
        } else {
            mWidth += wcbLeftPro.getS_width_mm() + currentCL.getM_width_mm();
        }
        Logger.e("genGaiBanData", "当前 左侧板 宽度\t" + mWidth + "\t" + wcbLeftPro.getS_width_mm() + "\t" + currentCL.getM_width_mm() + "\t" + i);
        // 左侧 + 左提醒 = 2mm
        if (i_leftHeight == 0||i_leftHeight<i_currentHeight) {
            // A 2 mm allowance is added at the left end, where there is no left column or the left
            // one is shorter.
            mWidth = mWidth + 2;
        }


        // A drop to the right closes the board. It gets 2 mm plus the right board's width, and the
        // next board starts after this column.
        if (i_currentHeight > i_rihgtHeight) {
            mWidth = mWidth + 2;

            // 给宽度增加右侧板的宽度
            if (rightPro != null) {
                mWidth += rightPro.getS_width_mm();
            }
            Logger.e("genGaiBanData", "创建盖板 opHeight > rightHeight before\t" + mWidth + "\t" + mLefSeize + "\t" + i);
            createGbScheme(mWidth, mLefSeize, currentCL.getM_top_mm() - 16, genGbList);
            Logger.e("genGaiBanData", "创建盖板 opHeight > rightHeight after\t" + mWidth + "\t" + mLefSeize + "\t" + i);
            mLefSeize = (int) (wcbLeftPro.getM_left_mm() + wcbLeftPro.getS_width_mm() + currentCL.getM_width_mm());
            // 清除状态
            mWidth = 0;
        } else if (i_currentHeight < i_rihgtHeight) {
            // A step up to the right also closes the board, but without the right board, which
            // belongs to the taller neighbour.
            Logger.e("genGaiBanData", "创建盖板 opHeight < rightHeight before\t" + mWidth + "\t" + mLefSeize + "\t" + i);

            createGbScheme(mWidth, mLefSeize, currentCL.getM_top_mm() - 16, genGbList);
            Logger.e("genGaiBanData", "创建盖板 opHeight < rightHeight after\t" + mWidth + "\t" + mLefSeize + "\t" + i);

            mLefSeize = (int) (wcbLeftPro.getM_left_mm() + wcbLeftPro.getS_width_mm() + currentCL.getM_width_mm());
            // 清除状态
            mWidth = 0;
        } else if (i_rihgtHeight > 0 && rightCL != null) {
            // 两个 高度同时需要 检测是否进入下一次迭代并且 重置画板宽度
            // 总宽度计算 = 当前已经累加宽度+当前列的右侧外侧板+下一个列宽=新宽度
            // 新宽度超过 最大宽度则需要直接创建盖板
            float totalWidth = mWidth + wcbLeftPro.getS_width_mm() + rightCL.getM_width_mm() + rightPro.getS_width_mm();

            // Equal heights continue the board. At 2000 mm or less it just carries on; above that
            // it is cut here.
            if (mWidth > 0 && totalWidth > 2000) {
                // 在创建盖板的时候需要拿到下下个柜类的宽度
                // 如果加上累计宽度以后 达到2434 则创建
                if (totalWidth < 2434) {
                    // Between 2000 and 2434 mm the board is cut only if adding the column two to
                    // the right would reach 2434; with no such column, the method returns without
                    // creating a board.
                    CustomRoomLayout right2LeftCL = null;
                    int right2LeftCLIndex = i + 2;
                    if (right2LeftCLIndex >= mCustomLayoutFList.size()) {
                        return;
                    }
                    right2LeftCL = mCustomLayoutFList.get(right2LeftCLIndex);

                    float originWidth = rightCL.getM_height_mm();

                    if (right2LeftCL != null && originWidth == i_rihgtHeight) {
                        if ((mWidth + wcbLeftPro.getS_width_mm() + rightCL.getM_width_mm() + rightPro.getS_width_mm() + right2LeftCL.getM_width_mm()) >= 2434) {
                            Logger.e("genGaiBanData", "+2超过最大 裁切盖板 before\t" + mWidth + "\t" + mLefSeize + "\t" + i);
                            createGbScheme(mWidth, mLefSeize, currentCL.getM_top_mm() - 16, genGbList);

                            mLefSeize = (int) (wcbLeftPro.getM_left_mm() + wcbLeftPro.getS_width_mm() + currentCL.getM_width_mm());
                            // 清除状态
                            mWidth = 0;

                            if (i_currentHeight > i_rihgtHeight) {
                                // 左侧 + 左提醒 = 2mm
                                mWidth = mWidth + 2;
                            }
                        }
                        // In this range the method always returns after the look-ahead, whether or
                        // not a board was cut.
                        return;
                    }
                }

                Logger.e("genGaiBanData", "+1超过最大 创建盖板 opHeight > rightHeight before\t" + mWidth + "\t" + mLefSeize + "\t" + i);
                // At 2434 mm or more the board is cut at this column and a new one starts after
                // it.
                createGbScheme(mWidth, mLefSeize, currentCL.getM_top_mm() - 16, genGbList);

                mLefSeize = (int) (wcbLeftPro.getM_left_mm() + wcbLeftPro.getS_width_mm() + currentCL.getM_width_mm());
                // 清除状态
                mWidth = 0;

                if (i_currentHeight > i_rihgtHeight) {
                    // 左侧 + 左提醒 = 2mm
                    mWidth = mWidth + 2;
                }
            }
        } else {
            Logger.e("genGaiBanData", "到底 创建盖板 opHeight > rightHeight before\t" + mWidth + "\t" + mLefSeize + "\t" + i);
            // No column to the right: whatever has been gathered is closed as the final board.
            createGbScheme(mWidth, mLefSeize, currentCL.getM_top_mm() - 16, genGbList);

            mLefSeize = (int) (wcbLeftPro.getM_left_mm() + wcbLeftPro.getS_width_mm() + currentCL.getM_width_mm());
            // 清除状态
            mWidth = 0;

            if (i_currentHeight > i_rihgtHeight) {
                // 左侧 + 左提醒 = 2mm
                mWidth = mWidth + 2;
            }
        }
    }


    /**
     * 生成盖板产品并加入列表
     */
    private void createGbScheme(float mWidth, int mLefSeize, float scheme_top_height, List<SchemeProductsBean> genGbList) {
        // Each board is placed 16 mm above the top of the column that closes it, with its default
        // data coming from HGBGroup.
        SchemeProductsBean newGbPro = HGBGroup.BeanColver.supportDefaultGB(mWidth, mLefSeize, scheme_top_height);
        genGbList.add(newGbPro);

    }


    /**
     * 交换柜子后需要交换柜子存储数据中的绑定的ncbProduct位置 以及ncbview的位置 ncbview 的lps left
     *
     * @param ccni_index 被瓶体起始点柜子index
     * @param moveIndex  target index=+1   or -1
     */
    private void changeNcbViewAndData(int ccni_index, int moveIndex, List<View> ncbViewList, SchemesBean mSchemeModel) {


        // Recomputes only the inner board between the two swapped columns. The scheme list is
        // already swapped, so scheme_schemes at minIndex is the column that now sits on the left.
        List<SchemeProductsBean> OSscheme_wcb_products = mSchemeModel.getScheme_wcb_products();
        List<SchemeProductsBean> OSscheme_ncb_products = mSchemeModel.getScheme_ncb_products();

        SchemeProductsBean targetNcbProduct = null;

        int minIndex = Math.min(ccni_index, ccni_index + moveIndex);
        // At index 0 the board follows the first outer board: with a left of 0, a 16 mm board and
        // a 600 mm first column, it sits at 616.
        if (minIndex == 0) {
            SchemeSchemesBean schemeSchemes1thColumn = mSchemeModel.getScheme_schemes().get(0);
            SchemeProductsBean wcbLeftPro = OSscheme_wcb_products.get(0);
            targetNcbProduct = OSscheme_ncb_products.get(0);
            // 设置第一个ncb的lps
            targetNcbProduct.setM_left_mm(wcbLeftPro.getM_left_mm() + wcbLeftPro.getS_width_mm() + schemeSchemes1thColumn.getScheme_width());
        } else {

            // Otherwise it follows the previous inner board plus the width of the column now on
            // the left.
            SchemeSchemesBean schemeSchemesMinIndex = mSchemeModel.getScheme_schemes().get(minIndex);
            SchemeProductsBean ncbProBefore = OSscheme_ncb_products.get(minIndex - 1);

            targetNcbProduct = OSscheme_ncb_products.get(minIndex);

            // 设置 需要交换的 ncb product
            targetNcbProduct.setM_left_mm(ncbProBefore.getM_left_mm() + ncbProBefore.getS_width_mm() + schemeSchemesMinIndex.getScheme_width());
        }

        //找到原 ncb view
        View targetNcbView = ncbViewList.get(minIndex);
        // 设置需要交换的view的lps
        CustomRoomViewUtils2.setViewLps2(targetNcbView, targetNcbProduct);
    }


    /**
     * 移动写字柜朝向
     *
     * @param customLayout 需要移动的CustomLayout
     * @param isLeft       方向
     */
    public void moveDeskDirection(CustomRoomLayout customLayout, boolean isLeft, BottomView_MoveCabinet3 bottomView_moveCabinet3) {

        // The first child of the move control is its direction indicator, whose icon is changed to
        // match isLeft.
        ImageView iv_indicator = (ImageView) bottomView_moveCabinet3.getChildAt(0);
        iv_indicator.setImageResource(isLeft ? R.mipmap.custom_ic_left : R.mipmap.custom_ic_right);
        SchemeSchemesBean schemeSchemesBean = customLayout.getAction().getData();
        // ZHGood children are skipped. The chair, lamp and computer get mirrored images, and these
        // three plus the vertical desk are mirrored within the column width.
        for (int i = 0; i < customLayout.getChildCount(); i++) {
            View childAt = customLayout.getChildAt(i);
            if (!(childAt instanceof ZHGood)) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                SchemeProductsBean schemeProductsBean = (SchemeProductsBean) ((ActionHolder) childAt).getAction().getData();

                switch (schemeProductsBean.getProduct_name()) {
                    case "椅子":
                        ((ZImageView) childAt).setImageResource(isLeft ? R.mipmap.custom_zh_chair_r : R.mipmap.custom_zh_chair_l);
                        break;
                    case "台灯":
                        ((ZImageView) childAt).setImageResource(isLeft ? R.mipmap.custom_zh_desklamp : R.mipmap.custom_zh_desklamp1);
                        break;
                    case "电脑":
                        ((ZImageView) childAt).setImageResource(isLeft ? R.mipmap.custom_zh_notebook2 : R.mipmap.custom_zh_notebook1);
                        break;
                    default:
                        break;
                }
                if (schemeProductsBean.getProduct_name().equals("垂直写字桌") || schemeProductsBean.getProduct_name().equals("椅子") || schemeProductsBean.getProduct_name().equals("台灯") || schemeProductsBean.getProduct_name().equals("电脑")) {
                    int mSchemeW = (int) schemeSchemesBean.getScheme_width();
                    float leftMm;
                    // Mirroring uses scheme width - (left + width): in an 800 mm column, an item
                    // at 100 mm that is 200 mm wide moves to 500, and flipping again gives 800 -
                    // 700 = 100.
                    leftMm = mSchemeW - (((SchemeProductsBean) ((ZImageView) childAt).getAction().getData()).getM_left_mm() + ((SchemeProductsBean) ((ZImageView) childAt).getAction().getData()).getS_width_mm());
                    // 按柜宽镜像左边距
                    layoutParams.leftMargin = (int) CustomRoomUtil.getScreenPx2(leftMm);
                    // The stored left is updated too, so the next flip and later layouts start
                    // from the mirrored position.
                    childAt.setLayoutParams(layoutParams);
                    ((SchemeProductsBean) ((ZImageView) childAt).getAction().getData()).setM_left_mm(leftMm);
                }
            }
        }
    }

    /**
     * 上下柜
     */
    public void upDown(ViewGroup rootLayout, ViewGroup mLlCustomLayout) {
        /**
         * 柜体混高 计算最大高度
         */
        BottomView_UpDownCabinet.setCabinetMaxHeight(CustomViewUtil.getMaxHeight((List<CustomRoomLayout>) mRoomModelListener.getCustomLViewList()));
        // The tallest column sets the cabinet's height limit before the up/down controls are
        // built. The callback then handles each height change of column index.
        BottomView_UpDownCabinet.createView(mLlBUpdown, mRoomModelListener, mOnInCabinetGoodsManager, mOnOutsideGoodsManager, (upDownLayout, cLayoutFS, mCabinet, index, changeNum) -> {
            final CustomRoomLayout customRoomLayout = (CustomRoomLayout) cLayoutFS.get(index);
            // When changeNum is false, the change is refused with a toast if the column cannot
            // shrink below one cell.
            if (!changeNum){
                if(!customRoomLayout.canAdjustMinHeight()){
                    DkToastUtil.toToast("柜体高度不能小于一个单元格高度");
                    return;
                }
            }

            List<View> gbViewList = (List<View>) mRoomModelListener.getGbViewList();

            // Cover boards and outside goods are passed along, so the height change can update
            // them together.
            mCabinet.plusOrMinusCabinetHeight(rootLayout, mLlCustomLayout, gbViewList, mRoomModelListener.getDataModel().getScheme_g_products(), mRoomModelListener.getDataModel().getScheme_outside_goods(), index, cLayoutFS, changeNum);

            // 当柜子高度改变重新显示不同的 上下柜页面显示
            List<BottomView_UpDownCabinet> mCabinetList = BottomView_UpDownCabinet.getUpDownList();
            // Every column's up/down control is checked again, since changing one height can
            // change the limits of the others.
            for (int i = 0; i < cLayoutFS.size(); i++) {
                mCabinetList.get(i).checkUpOrDown(cLayoutFS, i);
            }
        });

        // 仅表示开关操作
        isShowBoardMove = false;
        // The up/down panel becomes the active one, and the move panel is hidden.
        openUpDown(true);
        openMoveView(false);

        OnRequestManagerImpl.getInstance().onFocus(1);
    }


    /**
     * Opening also makes the views visible, so they are not left GONE from an earlier state.
     * Closing only slides them to mHeight and leaves visibility alone.
     */
    public void openUpDown(boolean isOpen) {
        if (isOpen) {
            mLlBUpdown.setVisibility(View.VISIBLE);
            mIvSwitchUpDown.setVisibility(View.VISIBLE);
        }
        mLlBUpdown.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
        mLlBUpdownParent.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();

        mIvSwitchUpDown.animate().translationY(!isOpen ? mHeight : 0).setDuration(125).start();
    }

    /**
     * A single column has nothing to swap with, so the move or up/down panel is never restored for
     * it.
     */
    @Override
    protected boolean canOpenMoveCabinet() {
        return super.canOpenMoveCabinet() && !isSingleColumn;
    }

    @Override
    public void onRightMenuNavShow(int open) {
        super.onRightMenuNavShow(open);

        // Shows or hides the active panel when the right menu changes.
        changeMoveOrUpDownView(canOpenMoveCabinet());
    }

    /**
     * Chooses the move panel or the up/down panel from isShowBoardMove, so callers need not know
     * which one is active.
     */
    private void changeMoveOrUpDownView(boolean isOpen) {
        if (isShowBoardMove) {
            openMoveView(isOpen);
        } else {
            openUpDown(isOpen);
        }
    }

    @Override
    public boolean openEditModule(View rootLayout) {
        return false;
    }


    @Override
    public boolean onBackPressed() {
        // A panel counts as open when its translationY is exactly 0. Back closes it through the
        // same close handler as its button, so the close callbacks still run.
        if (mLlEditModule.getTranslationY() == 0) {
            onViewComponentClicked(findViewById(R.id.iv_close_edit_module));
            return true;
        }
        if(mLlDoorModule.getTranslationY() == 0){
            onViewDoorClicked(findViewById(R.id.iv_door_close_edit_module));
            return true;
        }
        // With neither panel open, the base class handles back.
        return super.onBackPressed();
    }
}
