/*
 * Drives the bottom editing panels of the TV stand screen and reports each tap to whichever
 * listener opened the panel. Every panel is hidden by translating it down by the fragment's
 * height, which is measured once after the first layout. A panel is shown by animating its
 * translationY back to 0. Opening a panel first stores the callback its buttons will use. Closing
 * it usually calls openAll on the navigation callback, and setMoveBoardOffSet lines the panels up
 * horizontally with the chosen cabinet.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.bottomtab.BottomView_MoveCabinet3;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.BaseBottomEditFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDoorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.writing_table.BottomView_UpDownCabinet;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnOutsideGoodsManager;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.zero.lib.onSingleClick;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Bottom edit panel of the TV stand screen: component edit, door edit, door handle direction,
 * up/down cabinet and cabinet move panels, each slid in (translationY 0) or out (mHeight).
 */
public class BottomEditFragment extends BaseBottomEditFragment {

    @BindView(R2.id.ll_edit_component_module)
    LinearLayout mLlEditComponentModule;
    @BindView(R2.id.iv_close_line)
    ImageView mIvCloseLine;
    @BindView(R2.id.ll_door_module)
    LinearLayout mLlDoorModule;
    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R2.id.iv_up)
    ImageView mIvUp;
    @BindView(R2.id.iv_down)
    ImageView mIvDown;
    @BindView(R2.id.ll_door_handle)
    LinearLayout mLlDoorHandle;
    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.iv_close_updown)
    ImageView mIvCloseUpDown;
    @BindView(R2.id.ll_b_updown)
    LinearLayout mLlBUpdown;
    @BindView(R2.id.iv_close_movecabinet)
    ImageView mIvCloseMoveCabinet;
    @BindView(R2.id.ll_movecabinet)
    FrameLayout mLlMoveCabinet;
    @BindView(R2.id.ll_movecabinet_parent)
    LinearLayout mLlMoveCabinetParent;

    /**
     * Handle side picked in the door handle panel; it reaches the direction listener only when
     * affirm is tapped, and each opening of that panel resets it to left.
     */
    private int direction = 0;

    /**
     * Callbacks of the part, door and door handle being edited; each is replaced when its panel is
     * opened and is what that panel's buttons report to.
     */
    private OnOperatorCallBack mOnOperatorCallBack;
    private OnDoorCallBack.OnEditListener mOnDoorEditManager;
    private OnDoorCallBack.OnDirectionListener mOnDoorDirectionManager;

    @Override
    protected int getLayoutId() {
        return R.layout.custom_tv_stand_fragment_bottom_edit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener removes itself at the end, so it runs once and later layouts do not push
        // panels that are already showing back out of sight.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is known after the first layout; every panel starts pushed out of sight.
                mHeight = view.getHeight();
                mLlEditComponentModule.setTranslationY(mHeight);
                mIvCloseLine.setTranslationY(mHeight);
                mLlDoorModule.setTranslationY(mHeight);
                mLlDoorHandle.setTranslationY(mHeight);
                mLlBUpdown.setTranslationY(mHeight);
                mIvCloseUpDown.setTranslationY(mHeight);
                mLlMoveCabinetParent.setTranslationY(mHeight);
                // removeOnGlobalLayoutListener exists from API 16; older releases only offer the
                // deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * 绑定商品管理器
     *
     * @param mOnOutsideGoodsManager 柜外物品
     * @param mOnInCabinetGoodsManager 柜内物品
     */
    public void bindGoodsManager(OnOutsideGoodsManager mOnOutsideGoodsManager, OnInCabinetGoodsManager mOnInCabinetGoodsManager) {
        // Both managers are required and stored in the fields that upDown passes to
        // BottomView_UpDownCabinet.createView, so this must run before upDown; a null throws
        // NullPointerException at once.
        if (mOnOutsideGoodsManager == null)
            throw new NullPointerException("柜外物品管理器不能为空");
        if (mOnInCabinetGoodsManager == null)
            throw new NullPointerException("柜内物品管理器不能为空");

        this.mOnInCabinetGoodsManager = mOnInCabinetGoodsManager;
        this.mOnOutsideGoodsManager = mOnOutsideGoodsManager;
    }

    /**
     * Puts the panels over the cabinet: they start at its window x and the edit modules are
     * centred over its width.
     */
    public void setMoveBoardOffSet(int moveLineWidth, int moveWidth) {
        mLlBUpdown.setTranslationX(moveLineWidth);
        mLlMoveCabinetParent.setTranslationX(moveLineWidth);
        // The size line close button sits just past the cabinet's right edge, 21 AutoLayout design
        // units further right.
        mIvCloseLine.setTranslationX(moveLineWidth + moveWidth + AutoUtils.getPercentWidthSize(21));
        // The shift binds after the subtraction, which centres the panel over the cabinet:
        // moveLineWidth 100, moveWidth 600 and a measured width 200 give 100 + (400 >> 1) = 300.
        // Before layout the measured width is 0, which would put the panel's left edge at the
        // cabinet's centre.
        mLlEditComponentModule.setTranslationX(moveLineWidth + (moveWidth - mLlEditComponentModule.getMeasuredWidth() >> 1));
        mLlDoorModule.setTranslationX(moveLineWidth + (moveWidth - mLlDoorModule.getMeasuredWidth() >> 1));
        mLlDoorHandle.setTranslationX(moveLineWidth + (moveWidth - mLlDoorHandle.getMeasuredWidth() >> 1));
    }

    @Override
    public void openSizeLine() {
        openSizeLine(true);
    }

    public void openSizeLine(boolean isOpen) {
        // Shown at translationY 0 and hidden one fragment height down; every panel here uses the
        // same 125 ms animation.
        mIvCloseLine.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
    }

    @OnClick(R2.id.iv_close_line)
    public void onMIvCloseLineClicked() {
        // Hides the close button, tells the action listener the size line is closed and calls
        // openAll on the navigation callback.
        openSizeLine(false);
        mActonListener.onCloseLine();
        mOnNavigationMangerCallBack.openAll();
    }

    private void openDoorEditModule(boolean isOpen) {
        mLlDoorModule.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
    }

    private void openDoorHandleEditModule(boolean isOpen) {
        mLlDoorHandle.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
    }

    public void openDoorEditMoudle(OnDoorCallBack.OnEditListener onDoorEditManager) {
        // The listener is stored before the panel slides in, so up, down, delete and close act on
        // the door it was opened for.
        mOnDoorEditManager = onDoorEditManager;
        openDoorEditModule(true);
    }

    public void openDoorHandleEditMoudle(OnDoorCallBack.OnDirectionListener onDoorDirectionManager) {
        mOnDoorDirectionManager = onDoorDirectionManager;
        // Every opening starts with the left side selected, whatever was chosen last time.
        resetDoorDirection(R.id.iv_left);
        openDoorHandleEditModule(true);
    }

    private void resetDoorDirection(int id) {
        // The tapped side gets the pressed icon and the other side the unselected one.
        mIvLeft.setImageResource(R.id.iv_left == id ? R.mipmap.ic_selected_pressed : R.mipmap.ic_unselected);
        mIvRight.setImageResource(R.id.iv_right == id ? R.mipmap.ic_selected_pressed : R.mipmap.ic_unselected);
        // Left gives 0, right gives 1.
        direction = id == R.id.iv_left ? 0 : 1;
    }

    @OnClick({R2.id.iv_door_close_edit_module, R2.id.iv_door_up, R2.id.iv_door_down, R2.id.iv_door_delete})
    public void onViewDoorClicked(View view) {
        int id = view.getId();
        // Up and down keep the panel open. Delete slides it out before calling onDelete, while
        // close calls onColse first; both then call openAll.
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

    @OnClick({R2.id.iv_left, R2.id.iv_right, R2.id.tv_affirm})
    @onSingleClick(0L)
    public void onDoorModuleViewClicked(View view) {
        int id = view.getId();
        // Tapping left or right only changes the selection; affirm passes the side to the
        // direction listener, calls openAll and hides the panel.
        if (id == R.id.tv_affirm) {
            mOnDoorDirectionManager.direction(direction);
            mOnNavigationMangerCallBack.openAll();
            openDoorHandleEditModule(false);
        } else {
            resetDoorDirection(id);
        }
    }

    @Override
    public void openEditComponentModule(boolean isOpen, OnOperatorCallBack operator) {
        // The operator is stored even when closing, and button visibility is refreshed only on
        // opening with a non-null operator, so a closed panel keeps its last state.
        this.mOnOperatorCallBack = operator;
        mLlEditComponentModule.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
        if (isOpen && mOnOperatorCallBack != null) {
            mIvDelete.setVisibility(mOnOperatorCallBack.canDelete() ? View.VISIBLE : View.GONE);
            mIvUp.setVisibility(mOnOperatorCallBack.canVerticalMove() ? View.VISIBLE : View.GONE);
            // Up and down both follow canVerticalMove, so they are shown or hidden together.
            mIvDown.setVisibility(mOnOperatorCallBack.canVerticalMove() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R2.id.iv_close_edit_module, R2.id.iv_up, R2.id.iv_down, R2.id.iv_delete})
    public void onViewComponentClicked(View view) {
        int id = view.getId();
        // Each action is skipped when no operator is set, yet delete and close still slide the
        // panel out and call openAll.
        if (id == R.id.iv_delete) {
            if (mOnOperatorCallBack != null) {
                mOnOperatorCallBack.delete();
            }
            // Passing the same operator keeps it stored after the panel closes.
            openEditComponentModule(false, mOnOperatorCallBack);
            mOnNavigationMangerCallBack.openAll();
        } else if (id == R.id.iv_up) {
            if (mOnOperatorCallBack != null) {
                mOnOperatorCallBack.toUp();
            }
        } else if (id == R.id.iv_down) {
            if (mOnOperatorCallBack != null) {
                mOnOperatorCallBack.toDown();
            }
        } else if (id == R.id.iv_close_edit_module) {
            if (mOnOperatorCallBack != null) {
                mOnOperatorCallBack.close();
            }
            openEditComponentModule(false, mOnOperatorCallBack);
            mOnNavigationMangerCallBack.openAll();
        }
    }

    /**
     * 上下柜
     */
    public void upDown(ViewGroup rootLayout, ViewGroup mLlCustomLayout) {
        // 柜体混高 计算最大高度
        BottomView_UpDownCabinet.setCabinetMaxHeight(CustomViewUtil.getMaxHeight((List<CustomRoomLayout>) mRoomModelListener.getCustomLViewList()));
        // The callback gets the cabinet index; when changeNum is false the cabinet must pass
        // canAdjustMinHeight, otherwise a tip is shown and nothing changes.
        BottomView_UpDownCabinet.createView(mLlBUpdown, mRoomModelListener, mOnInCabinetGoodsManager, mOnOutsideGoodsManager, (upDownLayout, cLayoutFS, mCabinet, index, changeNum) -> {
            final CustomRoomLayout customRoomLayout = (CustomRoomLayout) cLayoutFS.get(index);
            if (!changeNum) {
                if (!customRoomLayout.canAdjustMinHeight()) {
                    DkToastUtil.toToast("柜体高度不能小于一个单元格高度");
                    return;
                }
            }
            List<? extends View> gbViewList = mRoomModelListener.getGbViewList();
            // The height change is applied at the given index together with the board views and
            // the scheme's product and outside goods lists.
            mCabinet.plusOrMinusCabinetHeight(rootLayout, mLlCustomLayout, gbViewList, mRoomModelListener.getDataModel().getScheme_g_products(), mRoomModelListener.getDataModel().getScheme_outside_goods(), index, cLayoutFS, changeNum);
            // 当柜子高度改变重新显示不同的 上下柜页面显示
            List<BottomView_UpDownCabinet> mCabinetList = BottomView_UpDownCabinet.getUpDownList();
            // Every up/down view is rechecked against the new heights; the loop expects
            // getUpDownList to hold at least one entry per cabinet in cLayoutFS.
            for (int i = 0; i < cLayoutFS.size(); i++) {
                mCabinetList.get(i).checkUpOrDown(cLayoutFS, i);
            }
        });
        // The move panel is hidden before the up/down panel slides in; the request manager's
        // onFocus is then called with 1.
        openMoveView(false);
        openUpDown(true);
        OnRequestManagerImpl.getInstance().onFocus(1);
    }

    public void openUpDown(boolean isOpen) {
        // The panel and its close button always move together.
        mLlBUpdown.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
        mIvCloseUpDown.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
    }

    public void openMoveView(boolean isOpen) {
        mLlMoveCabinetParent.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();
    }

    /**
     * 移动柜: an arrow swaps a column with its neighbour, in the data and in the container.
     */
    public void onBoardMove(ViewGroup mLlCustomLayout, ViewGroup doorLayout, SchemesBean dataModel) {
        // This list is swapped in the callback along with the scheme list, so the data, the list
        // and the container keep one order.
        List<ViewGroup> customViewList = (List<ViewGroup>) mRoomModelListener.getCustomLViewList();
        BottomView_MoveCabinet3.addMoveCabinetViews(mLlMoveCabinet, mLlCustomLayout, customViewList, (index, offset, layoutList, moveList, lefts, parentXY) -> {
            // targetIndex must be a valid index in both customViewList and the scheme list,
            // because both are swapped at the same two indices.
            int targetIndex = index + offset;
            ViewGroup current = customViewList.get(index);
            ViewGroup target = customViewList.get(targetIndex);
            Collections.swap(dataModel.getScheme_schemes(), index, targetIndex);
            Collections.swap(customViewList, index, targetIndex);
            // The lower child slot is filled first so the higher index stays in range.
            int currentPosition = mLlCustomLayout.indexOfChild(current);
            int targetPosition = mLlCustomLayout.indexOfChild(target);
            // Example: current at child 3 and target at child 2 gives lower = current and higher =
            // target at positions 2 and 3. Current is re-added at 2 and target at 3, which swaps
            // the two.
            ViewGroup lower = currentPosition < targetPosition ? target : current;
            ViewGroup higher = currentPosition < targetPosition ? current : target;
            int lowerPosition = Math.min(currentPosition, targetPosition);
            int higherPosition = Math.max(currentPosition, targetPosition);
            mLlCustomLayout.removeView(current);
            mLlCustomLayout.removeView(target);
            mLlCustomLayout.addView(lower, lowerPosition);
            mLlCustomLayout.addView(higher, higherPosition);
            // The door layout is asked for a new layout after the columns change places.
            doorLayout.requestLayout();
            if (mActonListener != null) {
                mActonListener.onCabinetMoveChange();
            }
            // The move bar is rebuilt after the next layout pass so it shows the new order.
            mLlCustomLayout.post(() -> onBoardMove(mLlCustomLayout, doorLayout, dataModel));
        }, true);
        // Mirror of upDown: the up/down panel is hidden before the move panel slides in.
        openUpDown(false);
        openMoveView(true);
    }

    @OnClick(R2.id.iv_close_updown)
    public void onIvCloseUpdown(View view) {
        // Closing either cabinet panel reports onCloseOperatorCabinet and calls openAll.
        openUpDown(false);
        mActonListener.onCloseOperatorCabinet();
        mOnNavigationMangerCallBack.openAll();
    }

    @OnClick(R2.id.iv_close_movecabinet)
    @onSingleClick(0L)
    public void onMIvCloseMoveCabinetClicked() {
        openMoveView(false);
        mActonListener.onCloseOperatorCabinet();
        mOnNavigationMangerCallBack.openAll();
    }

    @Override
    public boolean openEditModule(View view) {
        // Always false on this screen; this call opens no edit module.
        return false;
    }

    @Override
    public void openMoveCabinet(Map dataModel) {
    }

    @Override
    public void openMoveCabinet() {
    }

    @Override
    public void showSizeClickView(View view) {
    }

    @Override
    public boolean onBackPressed() {
        // Only the component panel, then the door panel, is closed here, through its close-button
        // handler so its callbacks fire as on a tap; true consumes the back press, and other
        // panels fall through to the base class.
        if (mLlEditComponentModule.getTranslationY() == 0) {
            onViewComponentClicked(findViewById(R.id.iv_close_edit_module));
            return true;
        }
        if (mLlDoorModule.getTranslationY() == 0) {
            onViewDoorClicked(findViewById(R.id.iv_door_close_edit_module));
            return true;
        }
        return super.onBackPressed();
    }
}
