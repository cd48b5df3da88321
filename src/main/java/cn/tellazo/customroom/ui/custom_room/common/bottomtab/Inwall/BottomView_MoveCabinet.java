package cn.tellazo.customroom.ui.custom_room.common.bottomtab.Inwall;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellazo.customroom.R;

/**
 * Move control under one in-wall cabinet: a left and/or right arrow. A click reports the step to
 * the neighbour, -1 for left and +1 for right.
 */
public class BottomView_MoveCabinet extends LinearLayout {

    public interface OnClickCallBack {
        void onMove(int relative);
    }

    private final LinearLayout mParent;
    private boolean hasLeft;
    private boolean hasRight;
    private OnClickCallBack mCallBack;

    public BottomView_MoveCabinet(Context context, LinearLayout parent) {
        super(context);
        this.mParent = parent;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public BottomView_MoveCabinet setHasLeft() {
        hasLeft = true;
        return this;
    }

    public BottomView_MoveCabinet setHasRight() {
        hasRight = true;
        return this;
    }

    public BottomView_MoveCabinet setClickCallBack(OnClickCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    /**
     * Adds the arrows chosen so far; the view is then ready to be added to the parent.
     */
    public View build() {
        removeAllViews();
        if (hasLeft) addArrow(R.layout.custom_layout_move_cabinet_diretion_left, -1);
        if (hasRight) addArrow(R.layout.custom_layout_move_cabinet_diretion_right, 1);
        return this;
    }

    private void addArrow(int layoutId, int relative) {
        View arrow = LayoutInflater.from(getContext()).inflate(layoutId, mParent, false);
        arrow.setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.onMove(relative);
        });
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        addView(arrow, lp);
    }
}
