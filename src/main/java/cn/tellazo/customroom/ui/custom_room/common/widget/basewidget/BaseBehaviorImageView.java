package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.Action;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IActionHelper;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

/**
 * A part of a wardrobe cell shown as a picture (drawer, basket, rail, side, ...): its product and
 * how it may move are kept in its Action; it needs a minimum free space above it.
 */
@SuppressLint("AppCompatCustomView")
public class BaseBehaviorImageView extends ImageView implements IBehavior, IActionHelper {
    public Action actionHelper = new Action();
    private boolean draw;
    /**
     * Whether a tap may select the part.
     */
    protected boolean _clickable = true;
    /**
     * Frame of a selected part.
     */
    protected Paint paint = new Paint();

    public BaseBehaviorImageView(Context context) {
        this(context, null);
    }

    public BaseBehaviorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBehaviorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_XY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(getResources().getColor(R.color.red_56_23));
    }

    public BaseBehaviorImageView setProductsBean(SchemeProductsBean productsBean) {
        actionHelper.setProductsBean(productsBean);
        return this;
    }

    public BaseBehaviorImageView setClickable_(boolean clickable_) {
        this._clickable = clickable_;
        return this;
    }

    public SchemeProductsBean getProductsBean() {
        return actionHelper.getProductsBean();
    }

    @Override
    public Action getAction() {
        return actionHelper;
    }

    /**
     * The free space (mm) between this part and the one above it in its group (or the group's
     * top).
     */
    @Override
    public int space() {
        ViewGroup parent = (ViewGroup) getParent();
        int above = 0;
        if (parent != null) {
            int index = parent.indexOfChild(this);
            if (index > 0) {
                View previous = parent.getChildAt(index - 1);
                above = previous.getBottom();
            }
        }
        return CustomRoomUtil.getMMFromScreen(getTop() - above);
    }

    @Override
    public int minSpace() {
        return actionHelper.getMinSpace();
    }

    @Override
    public void setMinSpace(int minSpace) {
        actionHelper.setMinSpace(minSpace);
    }

    @Override
    public boolean canHorizonalScroll() {
        return actionHelper.isCanHorizontalScroll();
    }

    @Override
    public boolean canVerticalScroll() {
        return actionHelper.isCanVerticalScroll();
    }

    @Override
    public void setCanHorizontalScroll(boolean canHorizontalScroll) {
        actionHelper.setCanHorizontalScroll(canHorizontalScroll);
    }

    @Override
    public void setCanVerticalScroll(boolean canVerticalScroll) {
        actionHelper.setCanVerticalScroll(canVerticalScroll);
    }

    @Override
    public String tips() {
        return "至少需要" + minSpace() + "mm的空间";
    }

    @Override
    public void setDraw(boolean draw) {
        this.draw = draw;
        invalidate();
    }

    @Override
    public boolean getDraw() {
        return draw;
    }

    /**
     * The part keeps to its rule when it has at least the free space it needs.
     */
    @Override
    public boolean rule() {
        if (space() < minSpace()) {
            DkToastUtil.toToastRed(tips());
            return false;
        }
        return true;
    }

    @Override
    public void remove() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    @Override
    public void removeAll() {
        remove();
    }
}
