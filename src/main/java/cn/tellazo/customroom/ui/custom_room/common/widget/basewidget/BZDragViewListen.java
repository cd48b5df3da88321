/*
 * Routes drags in a wardrobe room view. Drags labelled "goods_outside" go to onDragOutsideGood.
 * Other hovers and drops go to the first CustomLayoutParent cell, searched depth-first, whose
 * bounds hold the drag point, with the point converted into that cell's coordinates. A hover
 * reaches the cell's dragHover only when the cell is a CustomLayout. A drop passes the cell the
 * PopBean parcelled as "product_bean" in the first clip item's intent. getAction builds one
 * adapter on first use that reports the scheme's name and size in mm.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.PopBean;

/**
 * The room of a wardrobe scheme: a dragged module or good is dropped on the cell under its shadow,
 * in the cell's coordinates; goods outside the wardrobe go to the outside goods manager.
 */
public class BZDragViewListen extends DragViewListen {
    /**
     * Created on the first getAction call and reused after that.
     */
    private ZAction<SchemesBean> mAction;

    public BZDragViewListen(Context context) {
        this(context, null);
    }

    public BZDragViewListen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BZDragViewListen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        ClipDescription description = event.getClipDescription();
        // With no clip description the label is null, so the event goes on to the cell search.
        CharSequence label = description == null ? null : description.getLabel();
        if ("goods_outside".equals(label)) return onDragOutsideGood(event);
        // Only hovers and drops are routed; other actions just return true, which keeps this view
        // receiving the drag.
        if (event.getAction() == DragEvent.ACTION_DROP || event.getAction() == DragEvent.ACTION_DRAG_LOCATION)
            dropOnCell(this, event, label);
        // Returns true even when no cell took the hover or drop.
        return true;
    }

    /**
     * Finds the cell under the drag and hands it the hover or the drop in its own coordinates.
     */
    private boolean dropOnCell(ViewGroup group, DragEvent event, CharSequence label) {
        // When a child group holds no matching cell, the search goes on with the next sibling.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CustomLayoutParent) {
                int[] location = new int[2];
                child.getLocationInWindow(location);
                int[] origin = new int[2];
                getLocationInWindow(origin);
                // Makes the cell's window position relative to this view, the space the event
                // coordinates are in.
                location[0] -= origin[0];
                location[1] -= origin[1];
                RectF rect = new RectF(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
                // Single components and goods are drawn left of the finger, so the cell under their
                // shadow is taken, as ZHDragViewListen does.
                float x = "singleComponent".equals(label) || "goods".equals(label)
                        ? event.getX() - DragViewShadow.SHADOW_WIDTH / 2 - DragViewShadow.offset2 : event.getX();
                if (!rect.contains(x, event.getY())) continue;
                // Example: x = 500 over a cell whose left is 200 gives the cell an x of 300.
                DKDragEvent dkEvent = new DKDragEvent(event).setX(x - location[0]).setY(event.getY() - location[1]);
                if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
                    if (child instanceof CustomLayout) ((CustomLayout) child).dragHover(dkEvent);
                    // A hover over a cell that is not a CustomLayout still ends the search here.
                    return true;
                }
                PopBean bean = popBean(event);
                // Without a product bean, the search of this group stops, but a parent group goes
                // on to its remaining children.
                if (bean == null) return false;
                ((CustomLayoutParent) child).drop(dkEvent, bean, label);
                return true;
            } else if (child instanceof ViewGroup && dropOnCell((ViewGroup) child, event, label)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private PopBean popBean(DragEvent event) {
        ClipData clipData = event.getClipData();
        if (clipData == null || clipData.getItemCount() == 0) return null;
        Intent intent = clipData.getItemAt(0).getIntent();
        if (intent == null) return null;
        // Lets the Parcelable extra be unmarshalled with the app's own classes.
        intent.setExtrasClassLoader(getClass().getClassLoader());
        return intent.getParcelableExtra("product_bean");
    }

    @NonNull
    @Override
    public ZAction<SchemesBean> getAction() {
        if (mAction == null) {
            mAction = new ZActionAdapter<SchemesBean>(this) {
                @Override
                public String getProductName() {
                    // Name, height and width come from the scheme held as the adapter's data.
                    return getData().getScheme_name();
                }

                @Override
                public float getHeightMm() {
                    return getData().getScheme_height();
                }

                @Override
                public float getWidthMm() {
                    return getData().getScheme_width();
                }
            };
        }
        return mAction;
    }

    @Nullable
    @Override
    public Rules<SchemesBean> getRules() {
        // This room has no placement rules, operator callback or colour listener, so all three
        // getters return null.
        return null;
    }

    @Nullable
    @Override
    public OnOperatorCallBack getCallBack() {
        return null;
    }

    @Nullable
    @Override
    public OnColorListener getColorlListener() {
        return null;
    }
}
