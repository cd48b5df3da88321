package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnComponentManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.MyRectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Default operations of a component view (an ActionHolder): it asks its manager for focus with the
 * area it may move in, draws a frame while focused, moves by one 32 mm hole and deletes itself.
 */
public class BaseOnOperatorCallBackAdapter implements OnOperatorCallBack {
    private final View mView;
    private OnComponentManager mManager;
    private boolean mDrawShadow;
    /**
     * Area in mm the component may move in. It is all zero until calculate runs, and a zero-height
     * area turns off the bounds check in move.
     */
    private final MyRectF mCanMoveRectF = new MyRectF();
    private Paint mShadowPaint;

    public BaseOnOperatorCallBackAdapter(View view) {
        this.mView = view;
    }

    @Override
    public void onBind(OnComponentManager manager) {
        this.mManager = manager;
    }

    @Override
    public View getView() {
        return mView;
    }

    private ActionHolder holder() {
        // The wrapped view must implement ActionHolder, otherwise this cast throws
        // ClassCastException.
        return (ActionHolder) mView;
    }

    /**
     * Works out the area (mm) the component may move in among its brothers.
     */
    @Override
    public void calculate() {
        ActionHolder holder = holder();
        if (holder.getRules() == null) return;
        ViewGroup parent = (ViewGroup) mView.getParent();
        // The area is reset first, so a component whose parent is not a bound ActionHolder starts
        // from an empty area rather than from the previous one.
        mCanMoveRectF.set(0, 0, 0, 0);
        if (parent instanceof ActionHolder && ((ActionHolder) parent).getAction().getData() != null) {
            ActionHolder p = (ActionHolder) parent;
            mCanMoveRectF.set(0, 0, p.getAction().getWidthMm(), p.getAction().getHeightMm());
        }
        List<Object> brothers = new ArrayList<>();
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child != mView && child instanceof ActionHolder && ((ActionHolder) child).getAction().getData() != null)
                    brothers.add(((ActionHolder) child).getAction().getData());
            }
        }
        // Siblings without bound data are left out, and the rules may then narrow the area around
        // the remaining beans.
        holder.getRules().calculateVerticalCanMoveRectF(mCanMoveRectF, brothers, null);
    }

    @Override
    public void requestFocus() {
        if (mManager != null) mManager.requestFocus(this, mCanMoveRectF);
    }

    @Override
    public void onDrawShadow() {
        mDrawShadow = true;
        mView.invalidate();
    }

    @Override
    public void cancelDraw() {
        // Skips the invalidate when no frame is shown, so repeated calls cause no redraw.
        if (!mDrawShadow) return;
        mDrawShadow = false;
        mView.invalidate();
    }

    /**
     * Frames the focused component.
     */
    @Override
    public void performDraw(Canvas canvas) {
        if (!mDrawShadow) return;
        if (mShadowPaint == null) {
            mShadowPaint = new Paint();
            mShadowPaint.setStyle(Paint.Style.STROKE);
            mShadowPaint.setStrokeWidth(4);
            mShadowPaint.setColor(Color.parseColor("#FF7A00"));
        }
        // The 4 px stroke is centred on the path, so an inset of 2 px keeps the whole frame inside
        // the view bounds.
        canvas.drawRect(2, 2, mView.getWidth() - 2, mView.getHeight() - 2, mShadowPaint);
    }

    @Override
    public boolean canDelete() {
        return holder().getAction().canDeleteEable();
    }

    @Override
    public boolean canVerticalMove() {
        return holder().getAction().canVerticalMove();
    }

    @Override
    public void delete() {
        if (!canDelete()) return;
        onDelete();
        close();
    }

    /**
     * Frees the holes and takes the view out of its parent, and its data out of the cabinet's.
     */
    @Override
    public void onDelete() {
        // Holes are released first so other components can take them.
        if (holder().getRules() != null) holder().getRules().restoreHoles();
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent == null) return;
        if (parent instanceof CustomRoomLayout) {
            SchemeSchemesBean data = ((CustomRoomLayout) parent).getAction().getData();
            // Only a CustomRoomLayout parent holds the cabinet's product list. The bean is removed
            // from it so the scheme no longer lists the deleted product.
            if (data != null && data.getScheme_products() != null)
                data.getScheme_products().remove(holder().getAction().getData());
        }
        parent.removeView(mView);
    }

    @Override
    public void close() {
        // With a manager, ending focus goes through it. Without one, the frame is cleared here
        // directly.
        if (mManager != null) mManager.cancelFocus();
        else cancelDraw();
    }

    @Override
    public void toUp() {
        move(-32);
    }

    @Override
    public void toDown() {
        move(32);
    }

    /**
     * Moves by one hole pitch, staying in the area it may move in, and snaps to its holes.
     */
    private void move(float mm) {
        ActionHolder holder = holder();
        if (!canVerticalMove()) return;
        float top = holder.getAction().getTopMm() + mm;
        if (mCanMoveRectF.bottom > mCanMoveRectF.top
                && (top < mCanMoveRectF.top || top + holder.getAction().getHeightMm() > mCanMoveRectF.bottom))
            return;
        holder.getRules().updateComponent(holder.getRules().getAllHoles().getHorizonalHoles(),
                holder.getRules().getAllHoles().getVerticalHoles(), holder.getAction().getLeftMm(), top);
    }
}
