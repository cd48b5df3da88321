/*
 * Drives the bottom editing panels of the room editor: after the first layout each panel is pushed
 * down by the root view's height, and each open or close call animates its translationY to 0 or
 * back to that height in 125 ms. Several open paths ask the navigation callback to closeAll, and
 * the matching close paths call openAll. The component panel acts through an OnOperatorCallBack
 * when one is set, and otherwise on the last clicked view kept in clickView. The move-cabinet
 * panel swaps neighbouring cabinets in both the scheme list and the view tree, and a back press
 * closes the component panel first, then the door panel.
 */
package cn.tellazo.customroom.ui.custom_room.out_wall_move_door;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.bottomtab.BottomView_MoveCabinet2;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationCall;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.SGB;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.zero.lib.onSingleClick;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BottomEditFragment extends BaseBottomEditFragment {

    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R2.id.ll_bt_hidedoor_cancelboard)
    LinearLayout llBtHidedoor_cancelboard;
    @BindView(R2.id.iv_hidedoor)
    ImageView mIvDeleteDoor;
    @BindView(R2.id.ll_editdoor)
    LinearLayout mLlEditdoor;
    @BindView(R2.id.iv_close_editdoor)
    ImageView mIvCloseEditdoor;
    @BindView(R2.id.iv_close_line)
    ImageView mIvCloseLine;
    @BindView(R2.id.iv_close_movecabinet)
    ImageView mIvCloseMovecabinet;
    @BindView(R2.id.ll_parent)
    LinearLayout mLlMovecabinetParent;
    @BindView(R2.id.iv_up)
    ImageView mIvUp;
    @BindView(R2.id.iv_down)
    ImageView mIvDown;
    @BindView(R2.id.ll_move_cabinet)
    LinearLayout mLlMovecabinet;
    @BindView(R2.id.ll_edit_module)
    ViewGroup mLlEditModule;
    /**
     * Set by openEditComponentModule; while non-null, the delete, up, down and close buttons act
     * through it instead of through clickView, and delete or close clears it again.
     */
    private OnOperatorCallBack mOnOperatorCallBack;

    @Override
    protected int getLayoutId() {
        return R.layout.custom_out_wall_move_door_fragment_bottom_edit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The height is known only once the view has been laid out, so the panels are hidden from
        // inside the first global layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Every panel uses this height as its hidden translationY, so a later close slides
                // it fully out of the bottom.
                mHeight = view.getHeight();
                //设置界面隐藏
                mIvHidedoor.setTranslationY(mHeight);
                mLlEditdoor.setTranslationY(mHeight);
                mIvCloseLine.setTranslationY(mHeight);
                mLlMovecabinetParent.setTranslationY(mHeight);
                mLlEditModule.setTranslationY(mHeight);

                // The listener is removed after its first run; left in place, every later layout
                // pass would push open panels back out of sight. removeOnGlobalLayoutListener
                // exists only from API 16, so older devices use the deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * 根据偏移量设置移动柜容器的左边距，并将编辑模块和编辑门居中于右侧宽度内
     *
     * @param offset
     * @param rightEditDoorWidth
     */
    public void setHideDoorBtOffSet(int offset, int rightEditDoorWidth) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBtHidedoor_cancelboard.getLayoutParams();
        llBtHidedoor_cancelboard.setLayoutParams(layoutParams);
        // The move-cabinet container is shifted right through its left margin, and the new params
        // only take effect once they are set back at the end of the method.
        RelativeLayout.LayoutParams moveCabinerParentLayoutParams = (RelativeLayout.LayoutParams) mLlMovecabinetParent.getLayoutParams();
        moveCabinerParentLayoutParams.leftMargin = offset;
        ViewGroup.LayoutParams editModuleLayoutParams = mLlEditModule.getLayoutParams();
        // Fixing the width at its current measured value keeps the module from re-measuring while
        // it is moved sideways.
        editModuleLayoutParams.width = mLlEditModule.getWidth();
        mLlEditModule.setLayoutParams(editModuleLayoutParams);
        // Centres the panel inside the right-hand area: offset 100, area 400 and width 200 give
        // 100 + (200 >> 1) = 200. A panel wider than the area gets a negative half, and >> 1
        // rounds that down, so -3 becomes -2.
        mLlEditModule.setTranslationX(offset + ((rightEditDoorWidth - mLlEditModule.getWidth()) >> 1));
        mLlEditdoor.setTranslationX(offset + ((rightEditDoorWidth - mLlEditdoor.getWidth()) >> 1));
        mLlMovecabinetParent.setLayoutParams(moveCabinerParentLayoutParams);
    }

    public void openEditDoor(boolean open) {
        mLlEditdoor.animate()
                .translationY(open ? 0 : mHeight)
                .setDuration(125)
                .start();
    }

    public void openShowDoor(boolean open) {
        mIvHidedoor.animate()
                .translationY(open ? 0 : mHeight)
                .setDuration(125)
                .start();
    }

    @Override
    public void openSizeLine() {
        openSizeLine(true);
    }

    @Override
    public void showSizeClickView(View view) {
        this.clickView = view;
    }

    private void openSizeLine(boolean open) {
        Logger.e(mHeight + "xxxxxxxxxxxxxxxxxxx");
        mIvCloseLine.animate()
                .translationY(open ? 0 : mHeight)
                .setDuration(125)
                .start();
    }

    @Override
    public void openMoveCabinet(Map dataModel) {
        List customViewList = mRoomModelListener.getCustomLViewList();
        // The callback gets the index of the moved cabinet and a signed step; currentIndex +
        // offset must be a valid index or Collections.swap throws. The code reads only targetIndex
        // and targetIndex + 1, so it handles a step of one place.
        BottomView_MoveCabinet2.addMoveCabinetViews(mLlMovecabinet, customViewList, (currentIndex, offset, viewList, currentView, exchangeView) -> {
            List<SchemeSchemesBean> schemes = mRoomModelListener.getDataModel().getScheme_schemes();
            // Swapping the scheme data and the view list together keeps position i in both lists
            // describing the same cabinet.
            Collections.swap(schemes, currentIndex, currentIndex + offset);
            Collections.swap(mRoomModelListener.getCustomLViewList(), currentIndex, currentIndex + offset);
            // With currentIndex 2 and offset -1 the swap hits indices 1 and 2, so targetIndex is 1
            // and the pair goes back in at child positions 3 and 5.
            int targetIndex = Math.min(currentIndex, currentIndex + offset);
            CustomLayoutParent currentLView = (CustomLayoutParent) customViewList.get(targetIndex);
            CustomLayoutParent exchangeLView = (CustomLayoutParent) customViewList.get(targetIndex + 1);
            ViewGroup viewGroup = (ViewGroup) currentLView.getParent();
            // Both views are taken out before either is added back, so the indices used by the two
            // addView calls are counted from the same state. Cabinet views sit at the odd child
            // positions 2i + 1 of their parent.
            viewGroup.removeView(currentLView);
            viewGroup.removeView(exchangeLView);
            viewGroup.addView(currentLView, targetIndex * 2 + 1);
            viewGroup.addView(exchangeLView, (targetIndex + 1) * 2 + 1);
        });
        openMoveCabinet(true);
        mOnNavigationMangerCallBack.closeAll();
    }


    public void openMoveCabinet(boolean open) {
        mLlMovecabinetParent.animate()
                .translationY(open ? 0 : mHeight)
                .setDuration(125)
                .start();
    }

    @Override
    public boolean openEditModule(View view) {
        this.clickView = view;
        //SGB 和 BZGood 不能上下移动
        if (view instanceof SGB || view instanceof BZGood) {
            mIvUp.setVisibility(View.GONE);
            mIvDown.setVisibility(View.GONE);
        } else {
            mIvUp.setVisibility(View.VISIBLE);
            mIvDown.setVisibility(View.VISIBLE);
        }
        mIvDelete.setVisibility(View.VISIBLE);
        return showEditModule(true);
    }

    private boolean showEditModule(boolean isOpen) {
        if (isOpen) {
            mOnNavigationMangerCallBack.closeAll();
        } else {
            // Drawing an empty E_Draw_Bean clears the vernier, and openAll brings the navigation
            // back once the module closes.
            StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
            mOnNavigationMangerCallBack.openAll();
        }
        mLlEditModule.animate()
                .translationY(isOpen ? 0 : mHeight)
                .setDuration(125)
                .start();
        // This is read straight after the animation is started, not after it ends.
        return mLlEditModule.getTranslationY() == 0;
    }

    /**
     * Removes the door through the action listener, then hides the door panel and brings the
     * navigation back.
     */
    @OnClick(R2.id.iv_hidedoor)
    @onSingleClick(0L)
    public void onMIvDeleteDoorClicked(View view) {
        mActonListener.onDeleteDoor();
        openEditDoor(false);
        mOnNavigationMangerCallBack.openAll();
    }

    /**
     * Opens navigation menu 1 with the door-colour tag and slides the door panel up next to it.
     */
    @onSingleClick(0L)
    public void onMIvDoorcolorClicked(View view) {
        mOnNavigationMangerCallBack.openNavigationMenu(1, OnNavigationCall.TAG_RQS_DOOR_COLOR, null);
        openEditDoor(true);
    }

    @OnClick(R2.id.iv_close_editdoor)
    @onSingleClick(0L)
    public void onMIvCloseEditdoorClicked(View view) {
        openEditDoor(false);
        openShowDoor(true);
        mOnNavigationMangerCallBack.openAll();
    }

    @OnClick(R2.id.iv_close_line)
    @onSingleClick(0L)
    public void onMIvCloseLineClicked(View v) {
        // The shared drawViewBeans are emptied before the empty redraw, so no earlier size lines
        // are drawn again.
        CustomLayoutParent.drawViewBeans.clear();
        StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
        openSizeLine(false);
        mActonListener.onCloseLine();
        mOnNavigationMangerCallBack.openAll();
    }

    @OnClick(R2.id.iv_close_movecabinet)
    @onSingleClick(0L)
    public void onMIvCloseMovecabinetClicked(View view) {
        openMoveCabinet(false);
        mOnNavigationMangerCallBack.openAll();
    }

    @Override
    public void openEditComponentModule(boolean isOpen, OnOperatorCallBack onOperatorCallBack) {
        mOnOperatorCallBack = onOperatorCallBack;
        mLlEditModule.animate()
                .translationY(isOpen ? 0 : mHeight)
                .setDuration(125)
                .start();
        // Button visibility changes only when the panel opens with a callback; a close, or an open
        // with null, keeps the buttons as they were.
        if (isOpen && onOperatorCallBack != null) {
            mIvDelete.setVisibility(mOnOperatorCallBack.canDelete() ? View.VISIBLE : View.GONE);
            mIvUp.setVisibility(mOnOperatorCallBack.canVerticalMove() ? View.VISIBLE : View.GONE);
            mIvDown.setVisibility(mOnOperatorCallBack.canVerticalMove() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R2.id.iv_delete, R2.id.iv_up, R2.id.iv_down, R2.id.iv_close_edit_module})
    public void onViewComponentClicked(View view) {
        int id = view.getId();
        // With a callback, up and down move the component through it.
        if (assertCallIsNotNull(mOnOperatorCallBack)) {
            if (id == R.id.iv_delete) {
                mOnOperatorCallBack.delete();
                // Passing null both hides the panel and clears mOnOperatorCallBack, so the next
                // click goes back to the clickView path. showEditModule(false) then clears the
                // vernier and restores the navigation.
                openEditComponentModule(false, null);
                showEditModule(false);
            } else if (id == R.id.iv_up) {
                mOnOperatorCallBack.toUp();
            } else if (id == R.id.iv_down) {
                mOnOperatorCallBack.toDown();
            } else if (id == R.id.iv_close_edit_module) {
                mOnOperatorCallBack.close();
                openEditComponentModule(false, null);
                showEditModule(false);
            }
        } else {
            // This path needs clickView set by openEditModule or showSizeClickView. The view must
            // implement IBehavior, and for up or down its parent must be a CustomLayoutParent, or
            // the casts throw.
            ViewGroup parent = (ViewGroup) clickView.getParent();
            IBehavior iBehavior = (IBehavior) clickView;
            if (id == R.id.iv_delete) {
                deleteComponent(parent, iBehavior, clickView);
                showEditModule(false);
            } else if (id == R.id.iv_up) {
                upComponent((CustomLayoutParent) parent, iBehavior, clickView);
            } else if (id == R.id.iv_down) {
                downComponent((CustomLayoutParent) parent, iBehavior, clickView);
            } else if (id == R.id.iv_close_edit_module) {
                closeEditModule(parent, iBehavior, clickView);
                showEditModule(false);
            }
        }
    }

    private boolean assertCallIsNotNull(OnOperatorCallBack mOnOperatorCallBack) {
        // Reads the field, so the result depends only on whether a callback is stored.
        return this.mOnOperatorCallBack != null;
    }

    public void setViewOffset(int dx, int rightEditDoorWidth) {
        // Places the close-line button right of the edit area, with a gap of 21 design units
        // scaled by AutoUtils to the screen width.
        mIvCloseLine.setTranslationX(dx + rightEditDoorWidth + AutoUtils.getPercentWidthSize(21));
    }

    @Override
    public boolean onBackPressed() {
        // A translationY of 0 means a panel is fully open. The component panel is checked before
        // the door panel, and closing it goes through the same click handler as its close button.
        if (mLlEditModule.getTranslationY() == 0) {
            onViewComponentClicked(findViewById(R.id.iv_close_edit_module));
            return true;
        }
        if (mLlEditdoor.getTranslationY() == 0) {
            onMIvCloseEditdoorClicked(mIvCloseEditdoor);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Does nothing; opening the move-cabinet panel goes through openMoveCabinet(Map).
     */
    @Override
    public void openMoveCabinet() {}
}
