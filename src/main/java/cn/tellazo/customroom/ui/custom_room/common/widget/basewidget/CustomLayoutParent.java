package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.local.DrawViewBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.bottomtab.Inwall.BottomView_EditDoor;
import cn.tellazo.customroom.ui.custom_room.common.helper.CustomDragHelper;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IActionHelper;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One cell of a wardrobe: its boards (HGB_), modules and goods stacked from top to bottom. It
 * keeps the cell's scheme, finds the parts around a point or a part (layoutHelper), and lets the
 * boards be dragged up and down between their neighbours.
 */
public abstract class CustomLayoutParent<T extends CustomLayoutParent> extends RelativeLayout {
    /**
     * Modules above this height (mm from the floor) cannot be reached: baskets and trouser drawers
     * must stay below it.
     */
    private static final int MAX_REACH_MM = 1500;

    /**
     * Product type being dragged from a menu.
     */
    public static String cannotDragType;
    /**
     * Size lines to draw over the cells.
     */
    public static final List<DrawViewBean> drawViewBeans = new ArrayList<>();

    public final LayoutHelper layoutHelper = new LayoutHelper(this);
    protected CustomDragHelper mHelper;
    protected VerticalBoardLayout parent;
    protected SchemeSchemesBean schemeSchemesBean;
    protected HGB_ hgb_;
    protected int y1;
    protected int y2;
    protected DragViewShadow dragViewShadow;
    protected final List<SchemeProductsBean> beibanProducts = new ArrayList<>();
    protected boolean hasLL;
    protected boolean hasKC;
    protected int hgbDeep;
    /**
     * Areas (px) where a board may not be put, and where a warning is shown.
     */
    protected Path pathCannotDrag = new Path();
    protected Path pathWarning = new Path();
    private int cancleBoard = BottomView_EditDoor.ADD_BOARD;
    private BottomView_EditDoor cancleBoardView;
    private boolean drawAllSize;
    protected boolean drawAllView;
    private final Paint sizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomLayoutParent(Context context) {
        this(context, null);
    }

    public CustomLayoutParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLayoutParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        sizePaint.setColor(0xFF2196F3);
        sizePaint.setTextSize(24);
        initDragHelper();
    }

    protected abstract void initDragHelper();

    public abstract void drop(DKDragEvent event, PopBean bean, CharSequence des);

    /**
     * Fits the dragged module to the board under the drop; a layout that takes no modules
     * refuses it.
     */
    protected void tieheHGB_(DKDragEvent dragEvent, String popType, HGB_ hgb) {
        DkToastUtil.noPlaceHere();
    }

    /**
     * Adds a new board with the dragged module; a layout that takes no modules refuses it.
     */
    protected void addHGB_(DKDragEvent dragEvent, String popType) {
        DkToastUtil.noPlaceHere();
    }

    public abstract void addComponentFromServer(SchemeProductsBean bean, SchemesBean schemesBean);

    public abstract void addComponent(SchemeProductsBean bean, SchemesBean schemesBean);

    /**
     * Lays the part out again from its product (left/top/size in mm).
     */
    public void setParams(View v) {
        if (!(v instanceof IBehavior)) return;
        SchemeProductsBean bean = ((IBehavior) v).getAction().getProductsBean();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).topMargin = CustomRoomUtil.getScreenPx(bean.getM_top_mm());
            v.setLayoutParams(lp);
        }
    }

    /**
     * Adds a part without asking for a new layout pass (many parts are added in a row).
     */
    public boolean addViewNoLayout(View child, ViewGroup.LayoutParams params) {
        return addViewInLayout(child, -1, params);
    }

    /**
     * Adds the back panel data of the cell.
     */
    protected void addBeiBanDatas() {
    }

    public void checkIntersects(View v1) {
    }

    public void checkGoodsWidth() {
    }

    public SchemeSchemesBean getSchemeSchemesBean() {
        return schemeSchemesBean;
    }

    public void setSchemeSchemesBean(SchemeSchemesBean schemeSchemesBean) {
        this.schemeSchemesBean = schemeSchemesBean;
    }

    public List<SchemeProductsBean> getSchemeProducts() {
        if (schemeSchemesBean.getScheme_products() == null)
            schemeSchemesBean.setScheme_products(new ArrayList<SchemeProductsBean>());
        return schemeSchemesBean.getScheme_products();
    }

    public int getScheme_width() {
        return schemeSchemesBean.getScheme_width();
    }

    public int getScheme_height() {
        return schemeSchemesBean.getScheme_height();
    }

    public float getM_height_mm() {
        return schemeSchemesBean.getScheme_height();
    }

    /**
     * The whole scheme, held by the row the cell is in.
     */
    public SchemesBean getSchemeBean() {
        ViewGroup p = (ViewGroup) getParent();
        if (p instanceof VerticalBoardLayout) {
            parent = (VerticalBoardLayout) p;
            return parent.getSchemesBean();
        }
        return null;
    }

    /**
     * Whether the cell holds a desk.
     */
    public boolean findDesk() {
        for (SchemeProductsBean bean : getSchemeProducts()) {
            if ("ZM".equals(bean.getProduct_type())) return true;
        }
        return false;
    }

    /**
     * Highest top (px) the board may be dragged to: under the part above it, or the cell top.
     */
    public int viewBeforeY1(View hgb) {
        View above = layoutHelper.getYBeforeChildBaseLine(hgb, false);
        return above == null ? 0 : above.getBottom();
    }

    /**
     * Lowest top (px) of the board: on the part below it, or the cell bottom.
     */
    public int viewAfterY2(View hgb) {
        View below = layoutHelper.getYAfterChild(hgb, false);
        return (below == null ? getHeight() : below.getTop()) - hgb.getMeasuredHeight();
    }

    /**
     * Like viewAfterY2, measured from the point the board is dropped at.
     */
    public int viewAfterY2(View hgb, DKDragEvent event) {
        View below = layoutHelper.getYAfterChildBaseLine(hgb.getMeasuredHeight(), (int) event.getY(), false);
        return (below == null ? getHeight() : below.getTop()) - hgb.getMeasuredHeight();
    }

    /**
     * A basket (L00) or trouser drawer (K) on a board higher than 1500 mm above the floor cannot
     * be reached: it is refused with a tip.
     */
    public boolean unPass1500(String type, HGB_ hgb) {
        if (!"L00".equals(type) && !"K".equals(type)) return false;
        int topMm = hgb.getAction().getProductsBean().getM_top_mm();
        if (getScheme_height() - topMm > MAX_REACH_MM) {
            DkToastUtil.toToastRed("该位置超过" + MAX_REACH_MM + "mm,不能放置");
            return true;
        }
        return false;
    }

    /**
     * The part under the drop fits the dragged module to a board, or a new board is added.
     */
    public void checkTieheView(DKDragEvent event, PopBean bean, CharSequence des, String popType) {
        View under = layoutHelper.findViewUnder(bean, event.getY(), event.getX());
        if (under instanceof HGB_) {
            tieheHGB_(event, popType, (HGB_) under);
        } else if (under == null) {
            addHGB_(event, popType);
        } else {
            DkToastUtil.noPlaceHere();
        }
    }

    public int getCancleBoard() {
        return cancleBoard;
    }

    public void setCancleBoard(int cancleBoard) {
        this.cancleBoard = cancleBoard;
    }

    public void setCancleBoardView(BottomView_EditDoor cancleBoardView) {
        this.cancleBoardView = cancleBoardView;
    }

    /**
     * The cell gets its back panel again.
     */
    public void addBorad() {
        if (beibanProducts.isEmpty()) addBeiBanDatas();
    }

    /**
     * The cell loses its back panel.
     */
    public void cancelBorad() {
        getSchemeProducts().removeAll(beibanProducts);
        beibanProducts.clear();
    }

    /**
     * Takes the goods out of the cell.
     */
    public void clearGoods() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof BZGood) {
                getSchemeProducts().remove(((BZGood) child).getAction().getProductsBean());
                removeViewAt(i);
            }
        }
    }

    public boolean isDrawAllSize() {
        return drawAllSize;
    }

    /**
     * Shows the sizes of all parts of the cell.
     */
    public void setDrawAllSize(boolean drawAllSize) {
        this.drawAllSize = drawAllSize;
        invalidate();
    }

    /**
     * Frames every part of the cell.
     */
    public void setDrawAllView(boolean drawAllView) {
        this.drawAllView = drawAllView;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IBehavior) ((IBehavior) getChildAt(i)).setDraw(drawAllView);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!drawAllSize) return;
        // the free height between two neighbouring parts, in mm
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) views.add(getChildAt(i));
        layoutHelper.ySortList(views);
        int top = 0;
        for (View v : views) {
            if (v.getTop() > top) {
                String text = CustomRoomUtil.getMMFromScreen(v.getTop() - top) + "";
                canvas.drawText(text, getWidth() / 2f, (top + v.getTop()) / 2f, sizePaint);
            }
            top = Math.max(top, v.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mHelper != null && mHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHelper == null) return super.onTouchEvent(event);
        mHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mHelper != null && mHelper.continueSettling(true)) invalidate();
    }

    /**
     * Finds the parts of a cell around a point or around another part. Parts are the children of
     * the cell; "before" is above and "after" is below, in px of the cell.
     */
    public static class LayoutHelper {
        private final ViewGroup group;

        public LayoutHelper(ViewGroup group) {
            this.group = group;
        }

        private boolean isBoard(View v) {
            return v instanceof IActionHelper && v instanceof ViewGroup;
        }

        /**
         * Sorts the views from top to bottom.
         */
        public <V extends View> void ySortList(List<V> views) {
            Collections.sort(views, (a, b) -> a.getTop() - b.getTop());
        }

        private boolean overX(View v, float x) {
            return x >= v.getLeft() && x <= v.getRight();
        }

        /**
         * The nearest part (a board only, if onlyBoard) whose top lies at or under y.
         */
        private <V extends View> V nearestBelow(float y, float x, boolean useX, boolean onlyBoard, View self) {
            View best = null;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = group.getChildAt(i);
                if (v == self || (onlyBoard && !isBoard(v)) || (useX && !overX(v, x))) continue;
                if (v.getTop() >= y && (best == null || v.getTop() < best.getTop())) best = v;
            }
            return (V) best;
        }

        /**
         * The nearest part (a board only, if onlyBoard) whose bottom lies at or above y.
         */
        private <V extends View> V nearestAbove(float y, float x, boolean useX, boolean onlyBoard, View self) {
            View best = null;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = group.getChildAt(i);
                if (v == self || (onlyBoard && !isBoard(v)) || (useX && !overX(v, x))) continue;
                if (v.getBottom() <= y && (best == null || v.getBottom() > best.getBottom())) best = v;
            }
            return (V) best;
        }

        public <V extends View> V getYAfterChild(View view, boolean onlyBoard) {
            return nearestBelow(view.getBottom(), 0, false, onlyBoard, view);
        }

        /**
         * The nearest board under the point y, for a part height px tall.
         */
        public <V extends View> V getYAfterChild(int height, int y) {
            return nearestBelow(y, 0, false, true, null);
        }

        public <V extends View> V getYBeforeChildBaseLine(View view, boolean onlyBoard) {
            return nearestAbove(view.getTop(), 0, false, onlyBoard, view);
        }

        /**
         * The nearest part under the centre of the dragged part.
         */
        public <V extends View> V getYAfterChildBaseLine(View child, int height, int width, float centerY, float centerX) {
            return nearestBelow(centerY + height / 2f, centerX, true, false, child);
        }

        public <V extends View> V getYAfterChildBaseLine(int height, int y, boolean onlyBoard) {
            return nearestBelow(y, 0, false, onlyBoard, null);
        }

        public <V extends View> V getYAfterBaseLine(int height, int width, int y, int x) {
            return nearestBelow(y, x, true, false, null);
        }

        public <V extends View> V getYAfterGoodBaseLine(int height, int width, int y, int x) {
            return nearestBelow(y, x, true, false, null);
        }

        /**
         * The nearest part left of x at the height y.
         */
        public <V extends View> V getXBeforeGoodBaseLine(int width, int height, int x, int y) {
            View best = null;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = group.getChildAt(i);
                if (y < v.getTop() || y > v.getBottom()) continue;
                if (v.getRight() <= x && (best == null || v.getRight() > best.getRight())) best = v;
            }
            return (V) best;
        }

        /**
         * The nearest board above the centre of a part.
         */
        public <V extends View> V getYBeforeHGB(int height, float x, float centerY, boolean onlyBoard) {
            return nearestAbove(centerY - height / 2f, x, false, true, null);
        }

        /**
         * Free px under the board, down to the next part or the cell bottom.
         */
        public int getFreeBottom(View board) {
            View below = getYAfterChild(board, false);
            return (below == null ? group.getHeight() : below.getTop()) - board.getBottom();
        }

        /**
         * Free px above the board, up to the part above or the cell top.
         */
        public int getFreeTop(View board) {
            View above = getYBeforeChildBaseLine(board, false);
            return board.getTop() - (above == null ? 0 : above.getBottom());
        }

        /**
         * The part under the point, or null.
         */
        public <V extends View> V findViewUnder(PopBean bean, float y, float x) {
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View v = group.getChildAt(i);
                if (x >= v.getLeft() && x <= v.getRight() && y >= v.getTop() && y <= v.getBottom()) return (V) v;
            }
            return null;
        }
    }
}
