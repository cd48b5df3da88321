/*
 * Drives the cloakroom designer's bottom edit panels. Opening or closing a panel slides it, hides
 * or restores the bar that holds the hide-door and cancel-board buttons, and closes or reopens
 * navigation through mOnNavigationMangerCallBack. The move-cabinet and board-switch rows are built
 * from mRoomModelListener's cabinet list, and controlParams sizes and offsets each control so it
 * sits under its cabinet. Clicks are reported to mActonListener, and the edit module acts either
 * on an operator callback or on the view held in clickView. onBackPressed closes the edit module
 * or the door panel if it is fully open.
 */
package cn.tellazo.customroom.ui.custom_room.cloakroom;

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
import cn.tellazo.customroom.ui.custom_room.common.bottomtab.Inwall.BottomView_EditDoor;
import cn.tellazo.customroom.ui.custom_room.common.bottomtab.Inwall.BottomView_MoveCabinet;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationCall;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.SGB;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.BaseBottomEditFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.zero.lib.onSingleClick;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Bottom edit panel of the cloakroom designer: door edit, cancel-board, component edit, size-line
 * and move-cabinet panels. A panel is shown at translationY 0 and hidden one panel height down.
 */
public class BottomEditFragment extends BaseBottomEditFragment {
    /**
     * When set, the edit-module buttons act on this operator instead of clickView;
     * openEditComponentModule replaces it, and passing null returns the buttons to the clickView
     * path.
     */
    private OnOperatorCallBack mOnOperatorCallBack;

    @BindView(R2.id.ll_bt_hidedoor_cancelboard)
    LinearLayout llBtHidedoor_cancelboard;
    @BindView(R2.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R2.id.iv_delete_door)
    ImageView mIvDeleteDoor;
    @BindView(R2.id.iv_doorcolor)
    ImageView mIvDoorcolor;
    @BindView(R2.id.iv_close_editdoor)
    ImageView mIvCloseEditdoor;
    @BindView(R2.id.ll_editdoor)
    LinearLayout mLlEditdoor;
    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R2.id.iv_up)
    ImageView mIvUp;
    @BindView(R2.id.iv_down)
    ImageView mIvDown;
    @BindView(R2.id.iv_close_edit_module)
    ImageView mIvCloseEditModule;
    @BindView(R2.id.ll_edit_module)
    LinearLayout mLlEditModule;
    @BindView(R2.id.ll_cancelboard)
    AutoLinearLayout mLlCancelboard;
    @BindView(R2.id.iv_close_cancelboard)
    ImageView mIvCloseCancelboard;
    @BindView(R2.id.ll_cancelboard_parent)
    LinearLayout mLlCancelboardParent;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cancel-board icon starts hidden and disabled.
        mIvCancelboard.setVisibility(View.INVISIBLE);
        mIvCancelboard.setEnabled(false);

        // Once the height is known every panel is pushed down by it, so all start hidden.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Read only after layout, once the height is known; slide() uses it as the hidden
                // offset.
                mHeight = view.getHeight();
                mLlEditdoor.setTranslationY(mHeight);
                mLlMovecabinetParent.setTranslationY(mHeight);
                mLlEditModule.setTranslationY(mHeight);
                mIvCloseLine.setTranslationY(mHeight);
                mLlCancelboardParent.setTranslationY(mHeight);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removed after the first layout so later layouts do not push an open panel
                    // back down; this method exists from API 16, and older releases use the
                    // deprecated name.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    private void slide(View panel, boolean open) {
        // Animates from wherever the panel is now, over 125 ms, to 0 when open or to mHeight when
        // closed.
        panel.animate().translationY(open ? 0 : mHeight).setDuration(125).start();
    }

    public void openEditDoor(boolean isOpen) {
        // While the door panel is up, the button bar is hidden and navigation is closed; both come
        // back when it closes.
        slide(mLlEditdoor, isOpen);
        cancelBoardControl(!isOpen);
        if (isOpen) {
            mOnNavigationMangerCallBack.closeAll();
        } else {
            mOnNavigationMangerCallBack.openAll();
        }
    }

    /**
     * Opens the move-cabinet row with one control under each cabinet; the first moves only right
     * and the last only left. Moving swaps the cabinet with its neighbour in data and view.
     */
    @Override
    public void openMoveCabinet() {
        openMoveCabinet(true);
        List<? extends ViewGroup> cabinets = mRoomModelListener.getCustomLViewList();
        // Controls are rebuilt only when the cabinet count differs from the row's child count;
        // with equal counts only their sizes and offsets are refreshed, and each control keeps its
        // callback and captured index.
        if (cabinets != null && mLlMovecabinet.getChildCount() != cabinets.size()) {
            mLlMovecabinet.removeAllViews();
            for (int i = 0; i < cabinets.size(); i++) {
                CustomLayout customLayout = (CustomLayout) cabinets.get(i);
                BottomView_MoveCabinet cabinet = new BottomView_MoveCabinet(getContext(), (LinearLayout) mLlMovecabinet);
                // Example with three cabinets: control 0 gets a right arrow, control 2 a left
                // arrow and control 1 both, so with at least two cabinets a click never steps past
                // either end.
                if (i == 0) {
                    cabinet.setHasRight();
                } else if (i == cabinets.size() - 1) {
                    cabinet.setHasLeft();
                } else {
                    cabinet.setHasLeft().setHasRight();
                }
                // Copied to an effectively final local so the lambda can capture the position.
                int index = i;
                mLlMovecabinet.addView(cabinet.setClickCallBack(relative -> {
                    List<SchemeSchemesBean> schemes = mRoomModelListener.getDataModel().getScheme_schemes();
                    // The scheme data and the view list are swapped first, so the model order
                    // matches the reinsertion below.
                    Collections.swap(schemes, index, index + relative);
                    Collections.swap(mRoomModelListener.getCustomLViewList(), index, index + relative);
                    ViewGroup parent = (ViewGroup) customLayout.getParent();
                    // Both views are removed before either is added back, so the positions used
                    // below count only the other children.
                    parent.removeView(cabinets.get(index));
                    parent.removeView(cabinets.get(index + relative));
                    // Cabinets sit at the odd child positions between the boards.
                    int low = Math.min(index, index + relative), high = Math.max(index, index + relative);
                    // The lower position is filled first so the higher one lands correctly; for
                    // example, swapping cabinets 1 and 2 removes children 3 and 5, then adds them
                    // back at 3 and 5.
                    parent.addView(cabinets.get(low), low * 2 + 1);
                    parent.addView(cabinets.get(high), high * 2 + 1);
                }).build(), controlParams(customLayout, i));
            }
        } else if (cabinets != null) {
            for (int i = 0; i < cabinets.size(); i++) {
                mLlMovecabinet.getChildAt(i).setLayoutParams(controlParams((CustomLayout) cabinets.get(i), i));
            }
        }
        mOnNavigationMangerCallBack.closeAll();
    }

    /**
     * A control as wide as its cabinet, shifted by the board to its left: the first outer board
     * for cabinet 0, else inner board i - 1.
     */
    private LinearLayout.LayoutParams controlParams(CustomLayout customLayout, int i) {
        // The cast requires the cabinet to sit in a LinearLayout; the width in its params becomes
        // the control's width.
        LinearLayout.LayoutParams cl = (LinearLayout.LayoutParams) customLayout.getLayoutParams();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cl.width, LinearLayout.LayoutParams.MATCH_PARENT);
        // Example: cabinet 2 is offset by the width of inner board 1, and cabinet 0 by outer board
        // 0; getWidth is the measured width, so it is 0 until that board is laid out.
        lp.leftMargin = i == 0 ? mRoomModelListener.getWcbViewList().get(0).getWidth()
                : mRoomModelListener.getNcbViewList().get(i - 1).getWidth();
        return lp;
    }

    private void openMoveCabinet(boolean open) {
        // The listener is told first, then the button bar and the row slide in opposite
        // directions.
        mActonListener.onOpenMoveCabinet(open);
        cancelBoardControl(!open);
        slide(mLlMovecabinetParent, open);
    }

    @onSingleClick
    @OnClick(R2.id.iv_cancelboard)
    public void onMIvCancelboardClicked(View view) {
        mOnNavigationMangerCallBack.closeAll();
        mActonListener.onCancelBoard();
        // The switches are built or resized before the row slides up, so they appear in place.
        openEditBoardArea();
        openEditBoard(true);
    }

    /**
     * One board switch under each cabinet, built once per cabinet count.
     */
    private void openEditBoardArea() {
        List<? extends ViewGroup> cabinets = mRoomModelListener.getCustomLViewList();
        if (cabinets == null) {
            return;
        }
        // Equal counts mean the switches already exist; reusing them keeps each switch's board
        // state, and only their sizes and offsets are refreshed.
        if (mLlCancelboard.getChildCount() == cabinets.size()) {
            for (int i = 0; i < cabinets.size(); i++) {
                mLlCancelboard.getChildAt(i).setLayoutParams(controlParams((CustomLayout) cabinets.get(i), i));
            }
            return;
        }
        mLlCancelboard.removeAllViews();
        for (int i = 0; i < cabinets.size(); i++) {
            CustomLayout customLayout = (CustomLayout) cabinets.get(i);
            BottomView_EditDoor door = new BottomView_EditDoor(getContext(), mLlCancelboard);
            // Forwards the switch's type (2 to add, -2 to cancel) and its cabinet to
            // mActonListener.onEditBoard.
            mLlCancelboard.addView(door.setClickCallBack((id, borderImg) -> mActonListener.onEditBoard(id, borderImg))
                    .bindLayout(customLayout).build(), controlParams(customLayout, i));
            // The cabinet keeps a reference to its own switch.
            customLayout.setCancleBoardView(door);
        }
    }

    public void openEditBoard(boolean open) {
        slide(mLlCancelboardParent, open);
        cancelBoardControl(!open);
    }

    @Override
    public void cancelBoardControl(boolean show) {
        // show true slides the bar to 0; false slides it one panel height down.
        slide(llBtHidedoor_cancelboard, show);
    }

    @onSingleClick
    @OnClick(R2.id.iv_close_cancelboard)
    public void onMIvCloseCancelboardClicked(View view) {
        // Navigation reopens before the row slides away, and the listener is told last.
        mOnNavigationMangerCallBack.openAll();
        openEditBoard(false);
        mActonListener.onCloseCancelBoard();
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_delete_door)
    public void onMIvDeleteDoorClicked(View view) {
        // The listener deletes the doors before the panel closes.
        mActonListener.onDeleteDoor();
        openEditDoor(false);
        cancelBoardControl(true);
        // With the doors gone the hide-door button no longer applies.
        if (mIvHidedoor != null) mIvHidedoor.setVisibility(View.GONE);
        mOnNavigationMangerCallBack.openAll();
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_doorcolor)
    public void onMIvDoorcolorClicked(View view) {
        mOnNavigationMangerCallBack.openNavigationMenu(1, OnNavigationCall.TAG_DOOR_COLOR, null);
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_close_editdoor)
    public void onMIvCloseEditdoorClicked(View view) {
        mActonListener.onCloseEditdoor();
        openEditDoor(false);
        cancelBoardControl(true);
        mOnNavigationMangerCallBack.openAll();
        mOnNavigationMangerCallBack.closeNavigationMenu(1, 0);
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_close_movecabinet)
    public void onMIvCloseMovecabinetClicked(View view) {
        // Slides the row away and restores the button bar; the built controls stay in place for
        // the next open.
        openMoveCabinet(false);
        mOnNavigationMangerCallBack.openAll();
    }

    @Override
    public boolean openEditModule(View view) {
        // Kept for the edit buttons and for the size-line close handler.
        clickView = view;
        // Boards and goods cannot move up or down.
        int upDown = view instanceof SGB || view instanceof BZGood ? View.GONE : View.VISIBLE;
        mIvUp.setVisibility(upDown);
        mIvDown.setVisibility(upDown);
        mIvDelete.setVisibility(View.VISIBLE);
        return showEditModule(true);
    }

    /**
     * @return true only if the panel was already fully shown before this call.
     */
    private boolean showEditModule(boolean open) {
        if (open) {
            mOnNavigationMangerCallBack.closeAll();
        } else {
            mOnNavigationMangerCallBack.openAll();
            // Closing also draws an empty bean, which clears any size line left for the selected
            // view.
            StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
        }
        cancelBoardControl(!open);
        // Read before slide() starts the animation; any offset other than exactly 0, including
        // mid-slide, counts as not shown.
        boolean wasShown = mLlEditModule.getTranslationY() == 0;
        slide(mLlEditModule, open);
        return wasShown;
    }

    @Override
    public void openEditComponentModule(boolean open, OnOperatorCallBack onOperatorCallBack) {
        this.mOnOperatorCallBack = onOperatorCallBack;
        // Unlike showEditModule, this only slides the panel and leaves navigation and the button
        // bar as they are.
        slide(mLlEditModule, open);
        // A combined-cabinet operator offers delete (when allowed) and close only.
        if (open && onOperatorCallBack != null) {
            mIvDelete.setVisibility(onOperatorCallBack.canDelete() ? View.VISIBLE : View.GONE);
            mIvUp.setVisibility(View.GONE);
            mIvDown.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.iv_delete, R2.id.iv_up, R2.id.iv_down, R2.id.iv_close_edit_module})
    @onSingleClick(0)
    public void onViewComponentClicked(View view) {
        int id = view.getId();
        // Operator path: up and down do nothing here, and after delete or close
        // openEditComponentModule(false, null) clears the operator before showEditModule closes
        // the panel.
        if (mOnOperatorCallBack != null) {
            if (id == R.id.iv_delete) {
                mOnOperatorCallBack.delete();
                openEditComponentModule(false, null);
                showEditModule(false);
            } else if (id == R.id.iv_close_edit_module) {
                mOnOperatorCallBack.close();
                openEditComponentModule(false, null);
                showEditModule(false);
            }
            return;
        }
        // clickView path: requires openEditModule to have stored a view that implements IBehavior
        // and is still attached; up and down also require its parent to be a CustomLayoutParent.
        ViewGroup parent = (ViewGroup) clickView.getParent();
        IBehavior behavior = (IBehavior) clickView;
        if (id == R.id.iv_delete) {
            deleteComponent(parent, behavior, clickView);
            showEditModule(false);
        } else if (id == R.id.iv_up) {
            // Up and down leave the panel open.
            upComponent((CustomLayoutParent) parent, behavior, clickView);
        } else if (id == R.id.iv_down) {
            downComponent((CustomLayoutParent) parent, behavior, clickView);
        } else if (id == R.id.iv_close_edit_module) {
            closeEditModule(parent, behavior, clickView);
            showEditModule(false);
        }
    }

    @Override
    public void openSizeLine() {
        // Hides the button bar and slides up the close-line button, which serves as the size-line
        // panel.
        cancelBoardControl(false);
        slide(mIvCloseLine, true);
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_close_line)
    public void onMIvCloseLineClicked(View view) {
        // Clearing the stored lines and drawing an empty bean takes the size lines off the screen.
        CustomLayoutParent.drawViewBeans.clear();
        StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
        // The parent check skips a view that has already been removed from the layout.
        if (clickView != null && clickView.getParent() != null) {
            ((IBehavior) clickView).setDraw(false);
            ((View) clickView.getParent()).invalidate();
            // Together with setDraw(false), this repaints the view and its parent with drawing
            // turned off for the view.
            clickView.invalidate();
        }
        slide(mIvCloseLine, false);
        cancelBoardControl(true);
        mOnNavigationMangerCallBack.openAll();
        mActonListener.onCloseLine();
    }

    @Override
    public void showSizeClickView(View view) {
        // Only records the view; openSizeLine slides the panel up.
        clickView = view;
    }

    @Override
    public void openMoveCabinet(Map colors) {
    }

    @Override
    public boolean onBackPressed() {
        // The edit module closes before the door panel.
        if (mLlEditModule.getTranslationY() == 0) {
            // Goes through the click handler so the same operator or clickView path runs as for
            // the close button.
            onViewComponentClicked(mIvCloseEditModule);
            return true;
        }
        if (mLlEditdoor.getTranslationY() == 0) {
            onMIvCloseEditdoorClicked(mIvCloseEditdoor);
            return true;
        }
        return super.onBackPressed();
    }
}
