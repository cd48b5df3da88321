/*
 * A FrameLayout with one centred label that switches between two board actions on each click and
 * reports the new action with its bound cabinet. Set the callback and the cabinet, then call
 * build() to show the label text and attach the click listener.
 */
package cn.tellazo.customroom.ui.custom_room.common.bottomtab.Inwall;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;

/**
 * Board switch under one in-wall cabinet. The cabinet starts with its back board; a click asks to
 * cancel it (-2), the next to add it again (2), and so on.
 */
public class BottomView_EditDoor extends FrameLayout {

    public static final int ADD_BOARD = 2;
    public static final int CANCEL_BOARD = -2;

    public interface OnClickCallBack {
        void onClick(int type, CustomLayoutParent layout);
    }

    private final TextView mTvBoard;
    private OnClickCallBack mCallBack;
    private CustomLayoutParent mLayout;
    /**
     * Starts true, so the first click reports CANCEL_BOARD.
     */
    private boolean hasBoard = true;

    public BottomView_EditDoor(Context context, ViewGroup parent) {
        super(context);
        // Inflated against parent only to get its layout params; attachToRoot is false because the
        // label goes into this frame.
        mTvBoard = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_layout_edit_board, parent, false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mTvBoard, lp);
    }

    public BottomView_EditDoor setClickCallBack(OnClickCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public BottomView_EditDoor bindLayout(CustomLayoutParent layout) {
        this.mLayout = layout;
        return this;
    }

    public View build() {
        showState();
        mTvBoard.setOnClickListener(v -> {
            // The state flips first; the label then offers the opposite action, and the callback
            // receives the new state.
            hasBoard = !hasBoard;
            showState();
            // Without a callback the click only updates the label; if no cabinet was bound, the
            // callback receives null.
            if (mCallBack != null) mCallBack.onClick(hasBoard ? ADD_BOARD : CANCEL_BOARD, mLayout);
        });
        return this;
    }

    private void showState() {
        mTvBoard.setText(hasBoard ? R.string.custom_cancel_board : R.string.custom_add_board);
    }
}
