/*
 * A bottom editing bar for an in-wall room layout that slides several panels (door editing,
 * cabinet moving, board cancelling, component editing and a size-line close button) up into view
 * and back down again. Each panel is hidden by moving it down by the root view's measured height
 * and shown by animating it back to translation 0, so "open" is checked as getTranslationY() == 0.
 * Opening a panel usually calls cancelBoardControl with the opposite flag and tells the navigation
 * callback to close all, and closing reverses both. The cabinet and board strips are built from
 * the room model's cabinet layouts and lined up under them using the widths of the views between
 * them.
 */
package cn.tellazo.customroom.ui.custom_room.in_wall;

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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BottomEditFragment extends BaseBottomEditFragment {
    /**
     * Offset that hides every panel. It stays 0 until the first global layout pass sets it, so a
     * panel closed before then animates to 0 and stays visible.
     */
    int mHeight;
    /**
     * The component last chosen through openEditModule or showSizeClickView. The size-line close
     * and the component edit buttons act on it when no operator callback is set.
     */
    View clickView;
    /**
     * Set by openEditComponentModule. When it is non-null, the edit module buttons go to this
     * callback instead of to clickView.
     */
    private OnOperatorCallBack mOnOperatorCallBack;

    @BindView(R2.id.ll_cancelboard)
    AutoLinearLayout mLlCancelboard;

    @BindView(R2.id.iv_cancelboard)
    ImageView mIvCancelboard;

    @BindView(R2.id.iv_close_cancelboard)
    ImageView mIvCloseCancelboard;

    @BindView(R2.id.iv_hidedoor_cancelboard)
    LinearLayout llBtHidedoor_cancelboard;

    @BindView(R2.id.ll_cancelboard_parent)
    LinearLayout mLlCancelboardParent;

    @BindView(R2.id.iv_delete_door)
    ImageView mIvDeleteDoor;

    @BindView(R2.id.iv_doorcolor)
    ImageView mIvDoorcolor;

    @BindView(R2.id.ll_editdoor)
    LinearLayout mLlEditdoor;

    @BindView(R2.id.iv_close_editdoor)
    ImageView mIvCloseEditdoor;

    @BindView(R2.id.rl_bottom)
    RelativeLayout mRlBottom;

    @BindView(R2.id.ll_edit_module)
    ViewGroup mLlEditModule;

    @BindView(R2.id.iv_close_edit_module)
    ImageView mIvCloseEditModule;

    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;

    @BindView(R2.id.iv_up)
    ImageView mIvUp;

    @BindView(R2.id.iv_down)
    ImageView mIvDown;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mIvCancelboard.setVisibility(View.INVISIBLE);
        mIvCancelboard.setEnabled(false);

        // The height is only known after layout, so the panels are pushed off-screen on the first
        // layout pass. The listener then removes itself, so later layout changes never move open
        // panels back down.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                mHeight = view.getHeight();

                mLlEditdoor.setTranslationY(mHeight);

                mLlMovecabinetParent.setTranslationY(mHeight);

                mLlEditModule.setTranslationY(mHeight);

                mIvCloseLine.setTranslationY(mHeight);

                mLlCancelboardParent.setTranslationY(mHeight);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Shows or hides the door editing panel. It hides the hide-door bar while the panel is open,
     * and collapses the navigation while open and restores it on close.
     */
    public void openEditDoor(boolean isOpen) {
        mLlEditdoor.animate()
                .translationY(isOpen ? 0 : mHeight)
                .setDuration(125)
                .start();

        cancelBoardControl(!isOpen);
        if (isOpen) {
            mOnNavigationMangerCallBack.closeAll();
        } else {
            mOnNavigationMangerCallBack.openAll();
        }
    }

    @Override
    public void openMoveCabinet() {

        openMoveCabinet(true);


        // Existing strips are re-laid out first, because cabinet widths or the widths of the views
        // between cabinets may have changed since they were built.
        if (mLlMovecabinet.getChildCount() != 0) {

            setBottomMoveCabinetParams();
        }

        // A null layout list or a matching count keeps the current strips. Only a count mismatch
        // leads to the rebuild below.
        if (mRoomModelListener.getCustomLViewList() == null || mLlMovecabinet.getChildCount() == mRoomModelListener.getCustomLViewList().size()) {

        } else {
            mLlMovecabinet.removeAllViews();
            List<? extends ViewGroup> customLViewList = mRoomModelListener.getCustomLViewList();
            for (int i = 0; i < customLViewList.size(); i++) {
                CustomLayout customLayout = (CustomLayout) customLViewList.get(i);

                LinearLayout.LayoutParams cl_ll = (LinearLayout.LayoutParams) customLayout.getLayoutParams();

                BottomView_MoveCabinet cabinet = new BottomView_MoveCabinet(getContext(), (LinearLayout) mLlMovecabinet);

                // Each strip is as wide as the cabinet above it. Its left margin equals the width
                // of the view before that cabinet, so strips and cabinets line up.
                LinearLayout.LayoutParams bt_ll = new LinearLayout.LayoutParams(cl_ll.width, LinearLayout.LayoutParams.MATCH_PARENT);

                // Arrows depend on position: the first strip can only move right, the last only
                // left, and middle strips both ways. With a single cabinet, the first branch adds
                // no arrow.
                if (i == 0) {
                    if (customLViewList.size() > 1) {
                        cabinet.setHasRight();
                    }
                } else if (i == (customLViewList.size() - 1)) {
                    cabinet.setHasLeft();
                } else {
                    cabinet.setHasLeft().setHasRight();
                }
                // The first cabinet is preceded by the first Wcb view and cabinet i by Ncb view
                // i-1. For example, with a Wcb width of 20 and Ncb widths 10 and 10, strips 0, 1
                // and 2 get left margins 20, 10 and 10.
                if (i == 0) {
                    bt_ll.leftMargin = mRoomModelListener.getWcbViewList().get(0).getWidth();
                } else {
                    bt_ll.leftMargin = mRoomModelListener.getNcbViewList().get(i - 1).getWidth();
                }
                // Copied into a final local so the lambda captures this strip's position and not
                // the changing loop variable.
                int index = i;
                mLlMovecabinet.addView(cabinet.setClickCallBack(relative -> {

                    List<SchemeSchemesBean> scheme_schemes = mRoomModelListener.getDataModel().getScheme_schemes();

                    // The scheme data and the layout list are swapped together so the model order
                    // and the view order stay the same.
                    Collections.swap(scheme_schemes, index, index + relative);
                    Collections.swap(mRoomModelListener.getCustomLViewList(), index, index + relative);

                    // The parent is read from the layout captured for this strip. Both affected
                    // views are then taken out and put back at their new slots.
                    ViewGroup parent = (ViewGroup) customLayout.getParent();
                    parent.removeView(customLViewList.get(index));
                    parent.removeView(customLViewList.get(index + relative));
                    int low = Math.min(index, index + relative);
                    int high = Math.max(index, index + relative);
                    // The insert positions low*2+1 and high*2+1 put cabinet k at child slot 2k+1,
                    // so the parent is expected to have one other child before each cabinet. The
                    // lower slot is filled first so the higher slot index is valid when used. For
                    // example, index 1 with relative +1 gives low 1 and high 2, so the views go to
                    // slots 3 and then 5.
                    parent.addView(customLViewList.get(low), low * 2 + 1);
                    parent.addView(customLViewList.get(high), high * 2 + 1);


                }).build(), bt_ll);
            }
        }
        mOnNavigationMangerCallBack.closeAll();
    }


    @onSingleClick
    @OnClick(R2.id.iv_cancelboard)
    public void onMIvCancelboardClicked(View view) {
        // Collapses the navigation, reports the cancel-board action, makes sure the board strips
        // exist and match the layouts, then slides the board panel up.
        mOnNavigationMangerCallBack.closeAll();
        mActonListener.onCancelBoard();
        openEditBoardArea();
        openEditBoard(true);
    }


    /**
     * Builds one door strip per cabinet layout, the same way the cabinet-move strips are built,
     * with the same width and margin rules. Each strip is bound to its layout and registered back
     * on it with setCancleBoardView, so the layout and the strip refer to each other.
     */
    private void openEditBoardArea() {

        if (mLlCancelboard.getChildCount() != 0) {

            setBottomEditDoorParams();
        }

        if (mRoomModelListener.getCustomLViewList() == null || mLlCancelboard.getChildCount() == mRoomModelListener.getCustomLViewList().size()) {

        } else {
            mLlCancelboard.removeAllViews();
            List<? extends ViewGroup> customLViewList = mRoomModelListener.getCustomLViewList();
            for (int i = 0; i < customLViewList.size(); i++) {
                CustomLayout customLayout = (CustomLayout) customLViewList.get(i);

                LinearLayout.LayoutParams cl_ll = (LinearLayout.LayoutParams) customLayout.getLayoutParams();

                BottomView_EditDoor door = new BottomView_EditDoor(getContext(), mLlCancelboard);

                LinearLayout.LayoutParams bt_ll = new LinearLayout.LayoutParams(cl_ll.width, LinearLayout.LayoutParams.MATCH_PARENT);

                if (i == 0) {
                    bt_ll.leftMargin = mRoomModelListener.getWcbViewList().get(0).getWidth();
                } else {
                    bt_ll.leftMargin = mRoomModelListener.getNcbViewList().get(i - 1).getWidth();
                }
                // A tap on a strip reports the board id and the border image to the action
                // listener, which does the actual editing.
                mLlCancelboard.addView(door.setClickCallBack((id, borderImg) -> mActonListener.onEditBoard(id, borderImg)).bindLayout(customLayout).build(), bt_ll);
                customLayout.setCancleBoardView(door);

            }
        }
    }

    /**
     * Recomputes the width and left margin of existing door strips. It assumes child i of the
     * strip row belongs to layout i and that there are at least as many strips as layouts.
     */
    private void setBottomEditDoorParams() {

        List<? extends ViewGroup> customLViewList = mRoomModelListener.getCustomLViewList();

        for (int i = 0; i < customLViewList.size(); i++) {
            CustomLayout customLayout = (CustomLayout) customLViewList.get(i);

            LinearLayout.LayoutParams cl_ll = (LinearLayout.LayoutParams) customLayout.getLayoutParams();

            BottomView_EditDoor door = (BottomView_EditDoor) mLlCancelboard.getChildAt(i);

            LinearLayout.LayoutParams bt_ll = new LinearLayout.LayoutParams(cl_ll.width, LinearLayout.LayoutParams.MATCH_PARENT);

            if (i == 0) {
                bt_ll.leftMargin = mRoomModelListener.getWcbViewList().get(0).getWidth();
            } else {
                bt_ll.leftMargin = mRoomModelListener.getNcbViewList().get(i - 1).getWidth();
            }
            door.setLayoutParams(bt_ll);
        }
    }

    /**
     * Same recalculation for the cabinet-move strips, with the same assumption that strip i
     * belongs to layout i.
     */
    private void setBottomMoveCabinetParams() {
        List<? extends ViewGroup> customLViewList = mRoomModelListener.getCustomLViewList();

        for (int i = 0; i < customLViewList.size(); i++) {
            CustomLayout customLayout = (CustomLayout) customLViewList.get(i);

            LinearLayout.LayoutParams cl_ll = (LinearLayout.LayoutParams) customLayout.getLayoutParams();

            BottomView_MoveCabinet cabinet = (BottomView_MoveCabinet) mLlMovecabinet.getChildAt(i);

            LinearLayout.LayoutParams bt_ll = new LinearLayout.LayoutParams(cl_ll.width, LinearLayout.LayoutParams.MATCH_PARENT);

            if (i == 0) {
                bt_ll.leftMargin = mRoomModelListener.getWcbViewList().get(0).getWidth();
            } else {
                bt_ll.leftMargin = mRoomModelListener.getNcbViewList().get(i - 1).getWidth();
            }
            cabinet.setLayoutParams(bt_ll);
        }
    }


    /**
     * Reports the open state before animating the cabinet-move panel. The hide-door bar is hidden
     * while the panel is open.
     */
    private void openMoveCabinet(boolean tag) {

        mActonListener.onOpenMoveCabinet(tag);

        cancelBoardControl(!tag);
        mLlMovecabinetParent.animate()
                .translationY(tag ? 0 : mHeight)
                .setDuration(125)
                .start();
    }

    /**
     * Remembers the chosen component for the edit buttons. SGB and BZGood views get no up or down
     * buttons, while other components get both. Delete is always shown here.
     */
    @Override
    public boolean openEditModule(View mClickView) {


        clickView = mClickView;


        if (mClickView instanceof SGB || mClickView instanceof BZGood) {
            mIvUp.setVisibility(View.GONE);
            mIvDown.setVisibility(View.GONE);
        } else {
            mIvUp.setVisibility(View.VISIBLE);
            mIvDown.setVisibility(View.VISIBLE);
        }

        mIvDelete.setVisibility(View.VISIBLE);
        return showEditModule(true);
    }

    /**
     * Shows or hides the component edit panel. Closing restores the navigation and sends a fresh
     * empty E_Draw_Bean to the vernier drawer.
     */
    private boolean showEditModule(boolean tag) {
        if (tag) {
            mOnNavigationMangerCallBack.closeAll();
        } else {
            mOnNavigationMangerCallBack.openAll();

            StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());

        }
        cancelBoardControl(!tag);
        mLlEditModule.animate()
                .translationY(tag ? 0 : mHeight)
                .setDuration(125)
                .start();

        // This is read right after start(), before the animation has run any frame, so it tells
        // whether the panel was already fully up.
        return mLlEditModule.getTranslationY() == 0;
    }


    /**
     * Shows the hide-door bar and slides the size-line close button up.
     */
    @Override
    public void openSizeLine() {
        cancelBoardControl(false);
        openSizeLine(true);
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_close_line)
    public void onMIvCloseLineClicked(View view) {

        // Clears the shared drawing list and redraws with an empty bean. If the chosen component
        // is still attached, its drawing flag is turned off and it and its parent are invalidated
        // so the size lines disappear.
        CustomLayoutParent.drawViewBeans.clear();
        StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());

        if (clickView != null) {
            // The parent is cast to CustomLayoutParent, so the chosen view must sit directly in
            // one.
            CustomLayoutParent parent = (CustomLayoutParent) clickView.getParent();
            if (parent != null) {
                ((IBehavior) clickView).setDraw(false);
                parent.invalidate();
                clickView.invalidate();
            }
        }

        openSizeLine(false);
        cancelBoardControl(true);
        mOnNavigationMangerCallBack.openAll();
        mActonListener.onCloseLine();
    }

    private void openSizeLine(boolean tag) {
        mIvCloseLine.animate()
                .translationY(tag ? 0 : mHeight)
                .setDuration(125)
                .start();

    }

    /**
     * Slides the board panel in or out, hiding the hide-door bar while the panel is up.
     */
    public void openEditBoard(boolean tag) {
        mLlCancelboardParent.animate()
                .translationY(tag ? 0 : mHeight)
                .setDuration(125)
                .start();

        cancelBoardControl(!tag);

    }

    @Override
    public void cancelBoardControl(boolean tag) {
        llBtHidedoor_cancelboard.animate()
                .translationY(tag ? 0 : mHeight)
                .setDuration(125)
                .start();
    }

    @onSingleClick
    @OnClick(R2.id.iv_close_cancelboard)
    public void onMIvCloseCancelboardClicked(View view) {

        mOnNavigationMangerCallBack.openAll();

        openEditBoard(false);
        mActonListener.onCloseCancelBoard();
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_delete_door)
    public void onMIvDeleteDoorClicked(View view) {
        // After the door is deleted, the door panel closes, the hide-door bar comes back and the
        // hide-door icon is hidden.
        mActonListener.onDeleteDoor();
        openEditDoor(false);
        cancelBoardControl(true);

        mIvHidedoor.setVisibility(View.GONE);

        mOnNavigationMangerCallBack.openAll();
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_doorcolor)
    public void onMIvDoorcolorClicked(View view) {

        // Opens navigation menu 1 with the door-colour request tag and no extra data.
        mOnNavigationMangerCallBack.openNavigationMenu(1,OnNavigationCall.TAG_RQS_DOOR_COLOR, null);
    }


    @onSingleClick(0)
    @OnClick(R2.id.iv_close_editdoor)
    public void onMIvCloseEditdoorClicked(View view) {
        // Closes the door panel with the same cleanup as a door change, and also closes navigation
        // menu 1, which the door colour button may have opened.
        mActonListener.onCloseEditdoor();

        openEditDoor(false);
        cancelBoardControl(true);
        mOnNavigationMangerCallBack.openAll();

        mOnNavigationMangerCallBack.closeNavigationMenu(1, 0);
    }

    @onSingleClick(0)
    @OnClick(R2.id.iv_close_movecabinet)
    public void onMIvCloseMovecabinetClicked(View view) {
        openMoveCabinet(false);
        mOnNavigationMangerCallBack.openAll();
    }


    /**
     * Back closes the component edit panel first, then the door panel. It goes through their click
     * handlers so the same cleanup runs. Otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        if (mLlEditModule.getTranslationY() == 0) {
            onViewComponentClicked(mIvCloseEditModule);
            return true;
        }
        if (mLlEditdoor.getTranslationY() == 0) {
            onMIvCloseEditdoorClicked(mIvCloseEditdoor);
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void openMoveCabinet(Map map) {

    }


    /**
     * The callback is stored even when hiding. Calling this with false and null clears it, so
     * later button clicks act on clickView again.
     */
    @Override
    public void openEditComponentModule(boolean tag, OnOperatorCallBack mOnOperatorCallBack) {
        this.mOnOperatorCallBack = mOnOperatorCallBack;

        mLlEditModule.animate()
                .translationY(tag ? 0 : mHeight)
                .setDuration(125)
                .start();


        // For callback-driven components, delete follows canDelete and up and down are always
        // hidden. When the callback is null, the button visibility is left as it was.
        if (tag) {
            if (mOnOperatorCallBack != null) {
                mIvDelete.setVisibility(this.mOnOperatorCallBack.canDelete() ? View.VISIBLE : View.GONE);
                mIvUp.setVisibility(View.GONE);
                mIvDown.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R2.id.iv_delete, R2.id.iv_up, R2.id.iv_down, R2.id.iv_close_edit_module})
    @onSingleClick(0)
    public void onViewComponentClicked(View view) {

        int id = view.getId();

        // With a callback, only delete and close are handled, and both hide the panel and drop the
        // callback. Up and down do nothing on this path.
        if (assertCallIsNotNull(mOnOperatorCallBack)) {

            if (id == R.id.iv_delete) { //删除
                mOnOperatorCallBack.delete();
                openEditComponentModule(false, null);
                showEditModule(false);
            } else if (id == R.id.iv_close_edit_module) {
                mOnOperatorCallBack.close();
                openEditComponentModule(false, null);
                showEditModule(false);
            }

        } else {

            // Without a callback, clickView must be non-null and implement IBehavior. Up and down
            // also need its parent to be a CustomLayoutParent. Delete and close hide the panel,
            // while up and down leave it open for repeated moves.
            ViewGroup parent = (ViewGroup) clickView.getParent();
            IBehavior view1 = (IBehavior) clickView;
            if (id == R.id.iv_delete) {
                deleteComponent(parent, view1, clickView);
                showEditModule(false);
            } else if (id == R.id.iv_up) {
                upComponent((CustomLayoutParent) parent, view1, clickView);
            } else if (id == R.id.iv_down) {
                downComponent((CustomLayoutParent) parent, view1, clickView);
            } else if (id == R.id.iv_close_edit_module) {
                closeEditModule(parent, view1, clickView);
                showEditModule(false);
            }
        }
    }

    /**
     * Returns true only for a non-null callback.
     */
    private boolean assertCallIsNotNull(OnOperatorCallBack mOnOperatorCallBack) {
        if (mOnOperatorCallBack==null)
            return false;
        return true;
    }


    /**
     * Stores the view whose size lines are shown, so the size-line close button can later turn off
     * its drawing.
     */
    @Override
    public void showSizeClickView(View view) {
        clickView = view;
    }

    /**
     * Places the panels horizontally for the chosen cabinet. The close-line button sits just past
     * the right edge of the cabinet, and the board panel moves to the parent's x.
     */
    public void setBottomViewtOffSet(int startX, int parentX, int tBottomEditLineLeftPadding, int customW) {

        mIvCloseLine.setTranslationX(startX + customW + AutoUtils.getPercentWidthSize(21));

        mLlCancelboardParent.setTranslationX(parentX);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLlEditModule.getLayoutParams();

        // Subtraction binds tighter than the shift, so this centres the panel under the cabinet
        // with a halved, floored difference. For example, customW 300, measured width 200 and
        // parentX 40 give 50 + 40 = 90. A wider panel gives a negative offset, for example -101 >>
        // 1 = -51.
        lp.leftMargin = (customW - mLlEditModule.getMeasuredWidth() >> 1) + parentX;
        // The current width is fixed into the params so the changed margin does not make the panel
        // resize.
        lp.width = mLlEditModule.getWidth();
        mLlEditModule.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams lpLe = (ViewGroup.MarginLayoutParams) mLlEditdoor.getLayoutParams();

        // The door panel is centred under the cabinet the same way, without fixing its width.
        lpLe.leftMargin = (customW - mLlEditdoor.getMeasuredWidth() >> 1) + parentX;
        mLlEditdoor.setLayoutParams(lpLe);

    }
}
