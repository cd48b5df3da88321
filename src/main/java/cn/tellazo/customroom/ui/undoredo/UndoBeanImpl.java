package cn.tellazo.customroom.ui.undoredo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;

/**
 * One step of the design that can be undone and redone: a view moved inside its parent, or a view
 * added to its parent.
 */
public class UndoBeanImpl {

    /**
     * A view moved from one position (mm) to another.
     */
    public static final int TYPE_MOVE = 4097;
    /**
     * A view added to its parent.
     */
    public static final int TYPE_ADD = 4099;

    private final View view;
    private final ViewParent parent;
    private final int type;
    private int fromLeftMm;
    private int fromTopMm;
    private int toLeftMm;
    private int toTopMm;

    public UndoBeanImpl(View view, ViewParent parent, int type) {
        this.view = view;
        this.parent = parent;
        this.type = type;
    }

    /**
     * Records a move from (fromLeftMm, fromTopMm) to (toLeftMm, toTopMm).
     */
    public void move(int fromLeftMm, int fromTopMm, int toLeftMm, int toTopMm) {
        this.fromLeftMm = fromLeftMm;
        this.fromTopMm = fromTopMm;
        this.toLeftMm = toLeftMm;
        this.toTopMm = toTopMm;
    }

    /**
     * Records that the view has just been added to its parent.
     */
    public void add() {
        UndoManagerImpl.getInstance().addToUndoStack(this);
    }

    public int getType() {
        return type;
    }

    public View getView() {
        return view;
    }

    void undo() {
        if (type == TYPE_MOVE) {
            moveTo(fromLeftMm, fromTopMm);
        } else if (type == TYPE_ADD) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    void redo() {
        if (type == TYPE_MOVE) {
            moveTo(toLeftMm, toTopMm);
        } else if (type == TYPE_ADD) {
            ((ViewGroup) parent).addView(view);
        }
    }

    /**
     * Puts the view and its product at the given position (mm).
     */
    private void moveTo(int leftMm, int topMm) {
        if (view instanceof IBehavior) {
            BaseProperty bean = ((IBehavior) view).getAction().getProductsBean();
            bean.setM_left_mm(leftMm);
            bean.setM_top_mm(topMm);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = CustomRoomUtil.getScreenPx(leftMm);
            ((ViewGroup.MarginLayoutParams) lp).topMargin = CustomRoomUtil.getScreenPx(topMm);
            view.setLayoutParams(lp);
        }
    }
}
