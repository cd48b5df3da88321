package cn.tellazo.customroom.ui.undoredo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;

import java.util.List;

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
    /** Where the view was added; a caller may name its own layout when it added the view to a child of it. */
    private ViewParent parent;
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
        } else if (type == TYPE_ADD && view.getParent() != null) {
            parent = view.getParent();
            List<SchemeProductsBean> products = productsOf(parent);
            if (products != null) products.remove(productOf(view));
            ((ViewGroup) parent).removeView(view);
        }
    }

    void redo() {
        if (type == TYPE_MOVE) {
            moveTo(toLeftMm, toTopMm);
        } else if (type == TYPE_ADD) {
            List<SchemeProductsBean> products = productsOf(parent);
            Object product = productOf(view);
            if (products != null && product instanceof SchemeProductsBean && !products.contains(product)) {
                products.add((SchemeProductsBean) product);
            }
            ((ViewGroup) parent).addView(view);
        }
    }

    /**
     * The scheme's products that a cabinet layout keeps beside its views, so that an undone part is
     * not saved with the scheme.
     */
    private static List<SchemeProductsBean> productsOf(ViewParent parent) {
        if (parent instanceof CustomLayoutParent) {
            return ((CustomLayoutParent) parent).getSchemeProducts();
        }
        if (parent instanceof CustomRoomLayout && ((CustomRoomLayout) parent).getAction().getData() != null) {
            return ((CustomRoomLayout) parent).getAction().getData().getScheme_products();
        }
        return null;
    }

    private static Object productOf(View view) {
        if (view instanceof IBehavior) {
            return ((IBehavior) view).getAction().getProductsBean();
        }
        return view instanceof ActionHolder ? ((ActionHolder) view).getAction().getData() : null;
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
