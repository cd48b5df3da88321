/*
 * Routes Android drag events that reach this container to the door layouts and custom room layouts
 * nested anywhere in its view tree. The clip description label picks the path: door drags search
 * for a DoorLayout, outside goods go to onDragOutsideGood, and any other label searches for
 * CustomRoomLayout children. Start, hover, drop and end are each handled by a depth-first walk
 * over the children. Hover and drop hit-test the drag point against each layout's bounds and pass
 * it on as a DKDragEvent. After any drop, a drag-end event is posted on AppBus. The ZAction it
 * supplies reads its product name and size from a bound SchemesBean.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DoorLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.Logger;

/**
 * 拖拽视图
 *
 */

public class ZHDragViewListen extends DragViewListen {

    /**
     * Created on the first call to getAction and then reused for every later call.
     */
    private ZAction mAction;
    private Rules<SchemesBean> mRules;

    public ZHDragViewListen(Context context) {
        this(context, null);
    }

    public ZHDragViewListen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHDragViewListen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *  把事件下发给子视图,在这里可以做一些额外的时间处理
     */
    @Override
    public boolean onDragEvent(DragEvent event) {
        // The end action is handled before the label check, so every drag, door drags included,
        // finishes through dragEnd, which ends CustomRoomLayout and DoorLayout children alike.
        if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            dragEnd(this);
        } else {
            // When there is no clip description, no handler runs, and the event is still accepted
            // by the return below.
            ClipDescription clipDescription = event.getClipDescription();
            if (clipDescription != null) {
                CharSequence label = clipDescription.getLabel();
                //1、拖拽的是门
                if ("door".equals(label)) {
                    // The door handler's result is returned, so a door start that DoorLayout
                    // refuses can decline the whole drag.
                    return onDragDoor(event);
                }
                //2、拖拽的是外界商品
                else if ("goods_outside".equals(label)) {
                    return onDragOutsideGood(event);
                }
                //3、拖拽的是控件
                else {
                    // The component path's own result is ignored, and control falls through to
                    // return true.
                    onDragComponent(event);
                }
            }
        }
        // Returning true keeps this view receiving location, drop and end events for the drag.
        return true;
    }

    /**
     * 拖动门
     */
    private boolean onDragDoor(DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                Logger.e("开始");
                // The result of the first DoorLayout found directly under a group decides whether
                // this view keeps receiving the drag.
                return dragDoorStart(this, event);
            case DragEvent.ACTION_DRAG_ENTERED:
                Logger.e("进入");
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                Logger.e("拖出");
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                Logger.e("区域内");
                dragDoorHover(this, event);
                break;
            case DragEvent.ACTION_DROP:
                Logger.e("掉落");
                dragDoorDrop(this, event);
                // Posted after the door has handled the drop, marking the drag as finished for bus
                // subscribers.
                AppBus.getInstance().post(E_Good_Drag.newInstance().setEnd(true));
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                Logger.e("结束");
                dragDoorEnd(this);
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * 拖动控件
     *
     * @param event
     */
    private void onDragComponent(DragEvent event) {
        // Called only with a non-null clip description, which findCustomRoomLayout relies on when
        // it reads the label.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                Logger.e("开始");
                dragStart(this, event);
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                Logger.e("进入");
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                Logger.e("拖出");
                break;
            // Hover hit-testing runs only when the local state is a MyLocalState; any other local
            // state skips it.
            case DragEvent.ACTION_DRAG_LOCATION:
                Logger.e("区域内");
                //当对象为产品是  不需要触发悬浮方法
                if (event.getLocalState() instanceof MyLocalState) {
                    dragHover(this, event);
                }
                break;
            case DragEvent.ACTION_DROP:
                Logger.e("掉落");
                dragDrop(this, event);
                // Posted after every CustomRoomLayout hit by the point has handled the drop.
                AppBus.getInstance().post(E_Good_Drag.newInstance().setEnd(true));
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                Logger.e("结束");
                dragEnd(this);
                break;
            default:
                break;
        }
    }


    /**
     * Code 0 makes findDoorLayout call dragDrop on the door that was hit.
     */
    private void dragDoorDrop(ViewGroup group, DragEvent event) {
        findDoorLayout(group, event, 0);
    }

    //门的拖拽开始
    private boolean dragDoorStart(ViewGroup group, DragEvent event) {
        // Depth-first search: in each group, the first DoorLayout child decides the result, and
        // its later siblings are not visited.
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof DoorLayout) {
                return ((DoorLayout) childAt).dragStart(event);
            } else if (childAt instanceof ViewGroup) {
                // The result from a nested group is discarded, so only a DoorLayout that is a
                // direct child of this group can return false.
                dragDoorStart((ViewGroup) childAt, event);
            }
        }
        // Reached when this group has no DoorLayout child, so the drag is accepted by default.
        return true;
    }

    //门的拖拽进入
    private void dragDoorHover(ViewGroup group, DragEvent event) {
        // Code 1 makes findDoorLayout call dragHover on the door that was hit.
        findDoorLayout(group, event, 1);
    }

    /**
     * 不需要判断是否是当前正在拖拽的项，因为，只有满足是DoorChild 的才会开始拖拽。
     *
     * @param group
     * @param event
     * @param code  门拖动事件分发流程
     */
    private void findDoorLayout(ViewGroup group, DragEvent event, int code) {
        // In each group only the first DoorLayout child is tested, because the break below runs
        // whether or not it was hit; ViewGroups before it are searched recursively.
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof DoorLayout) {
                RectF rectF1;
                //footbad只有一层，即只查询第一层是否包含拖拽事件的坐标
                if (group.getId() == R.id.ll_container_parent) {
                    // Inside ll_container_parent the bounds are placed at the parent's position
                    // and sized by the child; elsewhere they use the child's own position in its
                    // parent.
                    rectF1 = new RectF(group.getLeft(), group.getTop(), group.getLeft() + childAt.getMeasuredWidth(), group.getTop() + childAt.getMeasuredHeight());
                } else//其他模块多层递归查询
                {
                    rectF1 = new RectF(childAt.getLeft(), childAt.getTop(), childAt.getLeft() + childAt.getMeasuredWidth(), childAt.getTop() + childAt.getMeasuredHeight());
                }
                // The x coordinate is shifted left by half the shadow width plus offset2; for
                // example, with an event x of 300, a shadow width of 200 and offset2 of 10, dragX
                // is 190.
                float dragX = event.getX() - DragViewShadow.SHADOW_WIDTH / 2 - DragViewShadow.offset2;
                float dragY = event.getY();
                // A zero-size rectangle at the drag point, so the intersects test below holds only
                // when the point lies strictly inside rectF1.
                RectF rectF2 = new RectF(dragX, dragY, dragX, dragY);
                Logger.e("findDoorLayout", rectF1.toString() + "dragRect=" + rectF2.toString());
                //判断是否在区域内
                if (RectF.intersects(rectF1, rectF2)) {
                    Logger.e("findDoorLayout", "原始DKDragEvent, x=" + event.getX() + ",y=" + event.getY());
                    // Converts the point to the door's local coordinates; in the
                    // ll_container_parent case the parent's position is subtracted instead,
                    // matching how rectF1 was built.
                    float x = dragX - childAt.getLeft();
                    float y = event.getY() - childAt.getTop();
                    if (group.getId() == R.id.ll_container_parent) {
                        x = dragX - group.getLeft();
                        y = event.getY() - group.getTop();
                        Logger.e("findDoorLayout", "DKDragEvent, x=" + x + ",y=" + y);
                    }
                    // The copy carries the shifted, local x and the local y, not the raw event
                    // coordinates.
                    DKDragEvent newEvent = new DKDragEvent(event).setX(x).setY(y);
                    //有可能门自己拖出去了，这时候即使门碰到了拖拽的坐标，这时候findTopChildUnder回事null
                    if (((DoorLayout) childAt).findTopChildUnder(newEvent) == null) {
                        // When no child of the door lies under the point, neither hover nor drop
                        // is sent.
                        break;
                    }
                    //找到当前被拖拽的控件
                    if (code == 1)
                        ((DoorLayout) childAt).dragHover(newEvent);
                    // Code 0 means drop and code 1 means hover; other codes only run the hit test.
                    if (code == 0)
                        ((DoorLayout) childAt).dragDrop(newEvent);
                }
                // Stops scanning this group after its first DoorLayout, hit or not.
                break;
            } else if (childAt instanceof ViewGroup) {
                // The search continues in sibling groups even after a door is found at a deeper
                // level.
                findDoorLayout((ViewGroup) childAt, event, code);
            }
        }
    }

    /**
     * Only the first DoorLayout in each group is ended, and ViewGroups before it are searched
     * recursively.
     */
    private void dragDoorEnd(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof DoorLayout) {
                ((DoorLayout) childAt).dragEnd();
                break;
            } else if (childAt instanceof ViewGroup) {
                dragDoorEnd((ViewGroup) childAt);
            }
        }
    }


    /**
     * Code 0 selects drop in findCustomRoomLayout.
     */
    private void dragDrop(ViewGroup group, DragEvent event) {
        findCustomRoomLayout(group, event, 0);
    }

    /**
     * Code 1 selects hover in findCustomRoomLayout.
     */
    private void dragHover(ViewGroup group, DragEvent event) {
        findCustomRoomLayout(group, event, 1);
    }

    /**
     * Unlike the door search there is no break, so every CustomRoomLayout in the tree whose bounds
     * contain the point receives the call.
     */
    private void findCustomRoomLayout(ViewGroup group, DragEvent event, int code) {
        ClipDescription clipDescription = event.getClipDescription();
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof CustomRoomLayout) {
                int[] location = new int[2];
                // The bounds are built in window coordinates, and the drag point is compared to
                // them as given.
                childAt.getLocationInWindow(location);
                RectF rectF1 = new RectF(location[0], location[1], location[0] + childAt.getMeasuredWidth(), location[1] + childAt.getMeasuredHeight());
                CharSequence label = clipDescription.getLabel();
                //单品的x坐标范围是shader的x，其他的是event的x
                float x;
                // For these labels the point is shifted by the same shadow offset used for doors;
                // other labels use the raw event x.
                if ("singleComponent".equals(label) || "goods".equals(label))
                    x = event.getX() - DragViewShadow.SHADOW_WIDTH / 2 - DragViewShadow.offset2;
                else
                    x = event.getX();
                float y = event.getY();
                RectF rectF2 = new RectF(x, y, x, y);
                //判断是否在区域内，这个也是获取当前被拖拽的控件通用做法
                if (RectF.intersects(rectF1, rectF2)) {
                    // Hover passes a copy with unchanged coordinates, while drop converts the
                    // point to layout-local coordinates first.
                    DKDragEvent newEvent = new DKDragEvent(event);
                    if (code == 1)
                        ((CustomRoomLayout) childAt).dragHover(newEvent);
                    if (code == 0) {
                        // For example, a layout at window position (100, 200) and a point at (150,
                        // 260) give a drop at (50, 60).
                        x -= location[0];
                        y -= location[1];
                        newEvent.setX(x).setY(y);
                        ((CustomRoomLayout) childAt).dragDrop(newEvent);
                    }
                }
            } else if (childAt instanceof ViewGroup) {
                findCustomRoomLayout((ViewGroup) childAt, event, code);
            }
        }
    }

    private void dragStart(ViewGroup group, DragEvent event) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every CustomRoomLayout in the tree gets dragStart; the else-if keeps the walk from
            // going inside one.
            View childAt = group.getChildAt(i);
            if (childAt instanceof CustomRoomLayout) {
                ((CustomRoomLayout) childAt).dragStart(event);
            } else if (childAt instanceof ViewGroup) {
                dragStart((ViewGroup) childAt, event);
            }
        }
    }

    /**
     * Ends every CustomRoomLayout and every DoorLayout in the tree, not only the first one per
     * group as dragDoorEnd does.
     */
    private void dragEnd(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof CustomRoomLayout) {
                ((CustomRoomLayout) childAt).dragEnd();
            } else if (childAt instanceof ViewGroup) {
                dragEnd((ViewGroup) childAt);
            }
            // This is checked separately from the branch above, so a DoorLayout that is also a
            // ViewGroup is searched recursively and then ended.
            if (childAt instanceof DoorLayout) {
                ((DoorLayout) childAt).dragEnd();
            }

        }
    }


    /**
     * Builds the adapter once; product name, height and width come from the SchemesBean passed to
     * bindData, read through getData.
     */
    @NonNull
    @Override
    public ZAction<SchemesBean> getAction() {
        if (mAction == null) {
            mAction = new ZActionAdapter<SchemesBean>(this) {

                @Override
                public String getProductName() {
                    // Reads getData on each call, so the values follow whichever SchemesBean was
                    // bound last.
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

                @Override
                public ZAction<SchemesBean> bindData(SchemesBean data) {
                    return super.bindData(data);
                }
            };
        }

        return mAction;
    }

    /**
     * Always returns null, so callers must handle a missing rule set.
     */
    @Nullable
    @Override
    public Rules<SchemesBean> getRules() {
        return null;
    }


    /**
     * Always returns null; there is no operator callback.
     */
    @Nullable
    @Override
    public OnOperatorCallBack getCallBack() {
        return null;
    }

    /**
     * Always returns null; there is no color listener.
     */
    @Nullable
    @Override
    public OnColorListener getColorlListener() {
        return null;
    }
}
