package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IActionHelper;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseTopNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BottomEditContract;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBack;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnOutsideGoodsManager;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;

import java.util.Map;

/**
 * Bottom edit panel shared by the custom room screens. It holds the host callbacks, the views
 * every panel layout has (hide-door, cancel-board, size-line close button, move-cabinet row) and
 * the component edit actions (delete, up, down, close).
 */
public abstract class BaseBottomEditFragment extends BaseFragment {

    protected int mHeight;
    protected View clickView;

    public ImageView mIvHidedoor;
    public ImageView mIvCancelboard;
    protected ImageView mIvCloseLine;
    protected ViewGroup mLlMovecabinet;
    protected LinearLayout mLlMovecabinetParent;

    protected OnNavigationMangerCallBack mOnNavigationMangerCallBack;
    protected OnNavigationMangerCallBack.OnCustomRoomModelListener mRoomModelListener;
    protected BottomEditContract.OnBaseEditActionListener mActonListener;

    /**
     * Goods outside and inside the cabinets; panels that move cabinets bind them.
     */
    protected OnOutsideGoodsManager mOnOutsideGoodsManager;
    protected OnInCabinetGoodsManager mOnInCabinetGoodsManager;

    /**
     * Last type passed to onRightMenuNavShow.
     */
    protected int rightMenuType = BaseTopNavigationFragment.TITLE_TYPE_FUNCTION;

    @Override
    protected int getLayoutId() {
        return R.layout.custom_fragment_bottom_edit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views the subclass did not bind itself are looked up by id; a layout may lack any of them.
        if (mIvHidedoor == null) mIvHidedoor = findImageView(view, R.id.iv_hidedoor);
        if (mIvCancelboard == null) mIvCancelboard = findImageView(view, R.id.iv_cancelboard);
        if (mIvCloseLine == null) mIvCloseLine = findImageView(view, R.id.iv_close_line);
        // The move-cabinet row is whichever view group the panel's layout makes it.
        View moveCabinet = view.findViewById(R.id.ll_movecabinet);
        if (mLlMovecabinet == null && moveCabinet instanceof ViewGroup) mLlMovecabinet = (ViewGroup) moveCabinet;
        View moveCabinetParent = view.findViewById(R.id.ll_movecabinet_parent);
        if (mLlMovecabinetParent == null && moveCabinetParent instanceof LinearLayout) mLlMovecabinetParent = (LinearLayout) moveCabinetParent;
        super.onViewCreated(view, savedInstanceState);
    }

    private static ImageView findImageView(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof ImageView ? (ImageView) v : null;
    }

    @Override
    protected void init() {
    }

    public BaseBottomEditFragment bindOnNavigationMangerCallBack(OnNavigationMangerCallBack callBack,
                                                                OnNavigationMangerCallBack.OnCustomRoomModelListener roomModelListener) {
        this.mOnNavigationMangerCallBack = callBack;
        this.mRoomModelListener = roomModelListener;
        return this;
    }

    public BaseBottomEditFragment setActonListener(BottomEditContract.OnBaseEditActionListener actonListener) {
        this.mActonListener = actonListener;
        return this;
    }

    public ImageView getmIvCloseLine() {
        return mIvCloseLine;
    }

    /**
     * The hide-door button: the tag holds the state the next tap sends (a missing tag counts as
     * false); the host is told and the button flips to the other state.
     */
    public void onMIvHidedoorClicked(View view) {
        Object tag = mIvHidedoor.getTag();
        boolean state = tag != null && (boolean) tag;
        if (mActonListener != null) {
            mActonListener.onShowDoor(state);
        }
        setNextHideDoorButtonState(!state);
    }

    /**
     * Sets the hide-door icon and keeps the state the next tap sends in its tag.
     */
    public void setNextHideDoorButtonState(boolean visible) {
        if (mIvHidedoor == null) return;
        mIvHidedoor.setImageResource(visible ? R.drawable.custom_show_door_eye : R.drawable.custom_hide_door_eye);
        mIvHidedoor.setTag(visible);
    }

    /**
     * Slides the hide-door / cancel-board button in (true) or out (false).
     */
    public void cancelBoardControl(boolean show) {
        if (mIvHidedoor != null) {
            mIvHidedoor.animate().translationY(show ? 0 : mHeight).setDuration(125).start();
        }
    }

    public void onRightMenuNavShow(int type) {
        rightMenuType = type;
    }

    /**
     * Cabinets are moved only from the function menu.
     */
    protected boolean canOpenMoveCabinet() {
        return rightMenuType == BaseTopNavigationFragment.TITLE_TYPE_FUNCTION;
    }

    /**
     * @return true when the back press closed a panel.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Removes the component and its product from the cabinet.
     */
    protected void deleteComponent(ViewGroup parent, IBehavior behavior, View view) {
        SchemeProductsBean bean = behavior.getAction().getProductsBean();
        if (parent instanceof CustomLayout) {
            ((CustomLayout) parent).removeComponentData(bean);
        }
        if (view instanceof IActionHelper) {
            ((IActionHelper) view).removeAll();
        } else if (parent != null) {
            parent.removeView(view);
        }
        clearSizeLines();
        clickView = null;
        if (parent != null) parent.invalidate();
    }

    /**
     * Swaps the component with the one right above it.
     */
    protected void upComponent(CustomLayoutParent parent, IBehavior behavior, View view) {
        View above = parent.layoutHelper.getYBeforeChildBaseLine(view, false);
        if (above instanceof IBehavior) {
            swapVertical(parent, (IBehavior) above, above, behavior, view);
        }
    }

    /**
     * Swaps the component with the one right under it.
     */
    protected void downComponent(CustomLayoutParent parent, IBehavior behavior, View view) {
        View below = parent.layoutHelper.getYAfterChild(view, false);
        if (below instanceof IBehavior) {
            swapVertical(parent, behavior, view, (IBehavior) below, below);
        }
    }

    /**
     * The lower part takes the top of the upper one, and the upper part is put so that its bottom
     * is where the lower one's bottom was.
     */
    private void swapVertical(CustomLayoutParent parent, IBehavior upper, View upperView, IBehavior lower, View lowerView) {
        SchemeProductsBean upperBean = upper.getAction().getProductsBean();
        SchemeProductsBean lowerBean = lower.getAction().getProductsBean();
        int top = upperBean.getM_top_mm();
        int bottom = lowerBean.getM_top_mm() + lowerBean.getS_height_mm();
        lowerBean.setM_top_mm(top);
        upperBean.setM_top_mm(bottom - upperBean.getS_height_mm());
        parent.setParams(upperView);
        parent.setParams(lowerView);
        clearSizeLines();
        parent.invalidate();
    }

    /**
     * Ends the edit of the component: it is no longer drawn as selected.
     */
    protected void closeEditModule(ViewGroup parent, IBehavior behavior, View view) {
        behavior.setDraw(false);
        clearSizeLines();
        clickView = null;
        if (parent != null) parent.invalidate();
        view.invalidate();
    }

    private void clearSizeLines() {
        CustomLayoutParent.drawViewBeans.clear();
        if (StaticInstance.idrawVernier != null) {
            StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
        }
    }

    public abstract boolean openEditModule(View view);

    public abstract void openEditComponentModule(boolean open, OnOperatorCallBack onOperatorCallBack);

    public abstract void openMoveCabinet(Map dataModel);

    public abstract void openMoveCabinet();

    public abstract void openSizeLine();

    public abstract void showSizeClickView(View view);
}
