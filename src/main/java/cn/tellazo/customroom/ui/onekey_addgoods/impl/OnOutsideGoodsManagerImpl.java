/*
 * Handles drag-and-drop for item views placed around a cabinet: onDragDrop builds a new item view
 * from the dropped GoodsBean, the drag callbacks clamp or cancel movement and shift items
 * vertically by type, and onViewReleased checks the drop and writes the final position back.
 * computeArea must run first, because it builds the region rectangles, the origin and the start
 * and stop points that every later call reads. tryCapture records the start point,
 * onDragHorizontal and onDragVertical keep the stop point current, and release commits the stop
 * point or restores the start point. Showing or hiding a side wall sets flags that later
 * wall-overlap checks read, and deletes items near that wall.
 */
package cn.tellazo.customroom.ui.onekey_addgoods.impl;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBack;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.ZHDragViewListen;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.OutsideGoodsView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnOutsideGoodsManager;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Most fields stay null or zero until computeArea runs, so it must be called after the cabinet has
 * been laid out and before any capture, drag or drop reaches this object.
 */
public class OnOutsideGoodsManagerImpl implements OnOutsideGoodsManager {


    /*踢脚线的高度默认为15*/
    private static final int SKIRTING_LINE_HEIGHT = 15;

    /* 靠墙物品默认的放大系数*/
    private static final float VIEW_ZOOM_RATE = 1.4f;

   //模型数据坐标的原点（柜子左边界与前边界）
    private Point mOrigin;

    // 开始拖动时物品的坐标
    private Point mStartPoint;

    //结束坐标
    private Point mStopPoint;


    // 左侧墙面的右边界、右侧墙面的左边界
    private float mLeftAngleWall;
    private float mRightAngleWall;



    /**
     * Holds the item views and the two wall views. Its bounds form the outer edges of every region
     * rectangle.
     */
    private ViewGroup mParent;

    /**
     * 在柜子绘制后确定的上下左右区域
     */
    private float mLeft;
    private float mTop;
    private float mRight;
    private float mFront;

    //墙面区域的上下边界
    private float mWallTop;
    private float mWallBottom;

    /*实际用到的区域*/
    //柜子的左区域
    private RectF mLeftRect;
    //柜子的顶部区域
    private RectF mTopRect;
    //柜子的右区域
    private RectF mRightRect;
    //柜子的前部区域
    private RectF mFrontRect;
    //摆件区域的左边区域
    private RectF mLeftBackWallRect;
    //摆件区域的右边区域
    private RectF mRightBackWallRect;
    //带有左侧封闭墙面的柜子部分
    private RectF mLeftWallRect;
    //带有右侧封闭墙面的柜子部分
    private RectF mRightWallRect;

    // 标记左墙面与右墙面是否显示
    private boolean isShowLeftWall;
    private boolean isShowRightWall;




    /*** 封闭墙面移除物品时使用的过滤列表**/
    private List<String> preassWallFilter = Arrays.asList(CustomConstantRes.Name.PAREASS_WALL_FILTER_GOODS);

    /**
     * Supplies the data model with its walls, the cabinet type, the cabinet view list that
     * placement searches, and the live list of item models.
     */
    protected OnNavigationMangerCallBack.OnCustomRoomModelListener mRoomModelListener;


    /**
     * Rejects a null parent or listener at once. Nothing geometric is set up here; that waits for
     * computeArea.
     */
    public OnOutsideGoodsManagerImpl(ViewGroup parent, OnNavigationMangerCallBack.OnCustomRoomModelListener listener) {
        if (parent == null) throw new NullPointerException("柜外物品绑定的layout不能为空");
        if (listener == null) throw new NullPointerException("数据模型获取接口不能为空");

        mParent = parent;
        mRoomModelListener = listener;
    }



    /**
     * Splits the parent into regions around the cabinet span from mLeft to mRight. For example,
     * with parent edges 0 and 1000, mLeft 200, mRight 800 and mTop 300, mLeftRect covers x 0 to
     * 200, mTopRect covers x 200 to 800 above y 300, mRightRect covers x 800 to 1000, and
     * mFrontRect covers x 200 to 800 from y 300 down. The two wall rectangles reach getPx1(56)
     * into the cabinet span.
     */
    @Override
    public void computeArea(float leftMaring, float topMaring, float rightMaring, float frontMaring,
                            float wallTop, float wallBottom) {
        mLeft = leftMaring;
        mTop = topMaring;
        mRight = rightMaring;
        mFront = frontMaring;
        mWallTop = wallTop;
        mWallBottom = wallBottom;

        mLeftRect = new RectF(mParent.getLeft(), mParent.getTop(), mLeft, mParent.getBottom());
        mTopRect = new RectF(mLeft, mParent.getTop(), mRight, mTop);
        mRightRect = new RectF(mRight, mParent.getTop(), mParent.getRight(), mParent.getBottom());
        mFrontRect = new RectF(mLeft, mTop, mRight, mParent.getBottom());
        mLeftBackWallRect = new RectF(mParent.getLeft(), mWallTop, mLeft, mWallBottom);
        mRightBackWallRect = new RectF(mRight, mWallTop, mParent.getRight(), mWallBottom);
        mLeftWallRect = new RectF(mParent.getLeft(), mParent.getTop(),
                mLeft + CustomRoomViewUtils2.getPx1(56.0F), mParent.getBottom());
        mRightWallRect = new RectF(mRight - CustomRoomViewUtils2.getPx1(56.0F), mParent.getTop(),
                                          mParent.getRight(), mParent.getBottom());

        // The float edges are cut to int here, so model coordinates are measured from the
        // truncated left and front.
        mOrigin = new Point((int) mLeft, (int) mFront);
        mStartPoint = new Point();
        mStopPoint = new Point();

        mLeftAngleWall = mLeft + CustomRoomViewUtils2.getPx1(56.0F);
        mRightAngleWall = mRight - CustomRoomViewUtils2.getPx1(56.0F);
    }


    /**
     * Both points are set to the view's current position, so releasing an item that never moved
     * commits the same place. Capture is allowed only for item views or views tagged leftWall or
     * rightWall, and only while the request manager's focus flag equals 1.
     */
    @Override
    public boolean tryCapture(View view) {
        // Before computeArea the points are null. The capture decision is still made, but no
        // position is recorded.
        if (mStartPoint != null) {
            mStartPoint.x = view.getLeft();
            mStartPoint.y = view.getTop();
            mStopPoint.x = view.getLeft();
            mStopPoint.y = view.getTop();
        }

        return (view instanceof OutsideGoodsView
                        || "leftWall".equals(view.getTag())
                        || "rightWall".equals(view.getTag()))
                && OnRequestManagerImpl.getInstance().getFocusFlag() == 1;
    }

    /**
     * Returns false and does nothing with the event.
     */
    @Override
    public boolean onDragHorv(DragEvent event) {
        return false;
    }


    /**
     * Reads the bean from the first clip item's Intent under the key "product_bean", corrects x,
     * then creates and adds the view. Returns true even when creation is rejected and nothing is
     * added.
     */
    @Override
    public boolean onDragDrop(DragEvent event) {

        Intent intent = event.getClipData().getItemAt(0).getIntent();
        // Uses this class's loader so the Parcelable extra can be unmarshalled into the app's
        // GoodsBean type.
        intent.setExtrasClassLoader(getClass().getClassLoader());
        GoodsBean bean = intent.getParcelableExtra("product_bean");


        DKDragEvent dkEvent = dealEventOffset(event, bean);

        addOutsideGoods(dkEvent, bean, mParent);

        return true;
    }


    /**
     * Drag的位置与模型的位置不一致，这里对物品drag的坐标进行位置校正。
     *
     * @param bean
     * @param event
     * @return
     */
    private DKDragEvent dealEventOffset(DragEvent event, GoodsBean bean) {
        float x = 0;
        if ("goods_outside".equals(bean.getDkGroup()))
            x = event.getX();
        else if (bean.getType().equals("person"))
            x = event.getX() - DragViewShadow.SHADOW_WIDTH/2- DragViewShadow.offset2;

        else
            x = event.getX() -  DragViewShadow.SHADOW_WIDTH/2- DragViewShadow.offset2
                    - CustomRoomViewUtils2.getPx1(bean.width / 2);

        // Wraps the original event so its other values stay the same and only x is replaced.
        return new DKDragEvent(event).setX(x);
    }


    /**
     * 对物品纵向进行拖动的时候做出的改变
     *
     * @param child
     * @param top
     * @return  拖动之后的View对应的位置Y轴坐标值。
     */
    @Override
    public int onDragVertical(View child, int top, int dy) {
        int newTop = 0;
        String tag = (String) child.getTag();
        if (child instanceof OutsideGoodsView)
            newTop = verticalDragGoods(child, top, dy);
        else if (TextUtils.equals(tag, "leftWall") || TextUtils.equals(tag,"rightWall"))
            return 0;
        else newTop = top - dy;

        // Remembered so that a valid release commits the last accepted vertical position.
        mStopPoint.y = newTop;
        return newTop;
    }



    /**
     * 拖动柜外物品
     *
     * @param child 被拖动的对象
     * @param top   建议移动的的位置。
     * @param dy    拖动距离
     */
    private int verticalDragGoods(View child, int top, int dy) {
        // 对物品的移动的范围做一个限制
        if (top < 0) top = 0;
        else if (top > mParent.getBottom() - child.getHeight()) top = mParent.getBottom() - child.getHeight();
        else {
            // The view's action data must be a GoodsBean for this cast to succeed.
            GoodsBean bean = (GoodsBean) ((OutsideGoodsView)child).getAction().getData();
            int type = -1;
            String goodType = bean.getType();
            // Turns the type string into a small code. Only photos get their own case below; the
            // other eight codes share one branch.
            switch (goodType) {
                case "window": type = 2; break;
                case "door": type = 3; break;
                case "vase": type = 6; break;
                case "photo": type = 0; break;
                case "person": type = 4; break;
                case "plant": type = 8; break;
                case "baby": type = 7; break;
                case "decoration_other" : type = 5; break;
                case "outside": type = 1; break;
            }

            switch (type) {
                //位于侧墙上的物品不需要拖动
                case 0: {
                    // Example with wall top 100, wall bottom 700 and a measured height of 200: the
                    // lowest allowed top is 700 - 200 - 15 = 485. A suggested top of 50 becomes
                    // 100, and 500 becomes 485.
                    if (!isAboveTheWall(child.getLeft(), child.getLeft() + child.getWidth())) {
                        //限制在墙面区域内，底部留出踢脚线的高度
                        if (top < mWallTop) {
                            top = (int) mWallTop;
                        } else if (top > mWallBottom - child.getMeasuredHeight() - SKIRTING_LINE_HEIGHT) {
                            top = (int) (mWallBottom - child.getMeasuredHeight() - SKIRTING_LINE_HEIGHT);
                        }
                    }
                    break;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // Cancels the vertical step, so these items keep their height while dragged.
                    // Their vertical position is set instead by horizontalDragGoods or by
                    // placement.
                    top -= (dy);
                    break;
            }
        }

        return top;
    }



    /**
     * @param child 拖动的view
     * @param left  当前左距离
     * @param dx    拖动距离
     * @return
     */
    @Override
    public int onDragHorizontal(View child, int left, int dx) {
        if (child instanceof OutsideGoodsView)
            left = horizontalDragGoods(child, left, dx);
        else {
            //左右墙面变化的调整区域与Group的区域不同
            ViewGroup vg = (ViewGroup) child.getParent();
            // One rectangle is reused for each child's bounds to avoid allocating one per child.
            RectF rect = new RectF();

            if ("leftWall".equals(child.getTag())) {
                // Example with mLeft 200, wall width 300 and getPx1(56) equal to P: the wall's
                // left may not go above 200 - 300 + P, nor more than 400 pixels below that value.
                // Only moves inside this range carry items with them.
                if (left > mLeft - child.getWidth() + CustomRoomViewUtils2.getPx1(56.0F))
                    left = (int) (mLeft - child.getWidth() + CustomRoomViewUtils2.getPx1(56.0F));
                else if (left + 400 < mLeft - child.getWidth() + CustomRoomViewUtils2.getPx1(56.0F))
                     left = (int) (mLeft - child.getWidth() + CustomRoomViewUtils2.getPx1(56.0F)) - 400;
                else {
                    //拖动左墙面时同步移动左墙面区域内的物品
                    for (int i = 0; i < vg.getChildCount(); i++) {
                        View voi = vg.getChildAt(i);

                        if (voi instanceof OutsideGoodsView) {
                            rect.set(voi.getLeft(), voi.getTop(), voi.getLeft() + voi.getWidth(),
                                    voi.getTop() + voi.getHeight());

                            if (RectF.intersects(rect, mLeftWallRect)) {
                                // Moves only the drawn position by dx. Layout params and bean data
                                // stay as they were until the item itself is moved again.
                                ViewCompat.offsetLeftAndRight(voi, dx);
                            }
                        }
                    }
                }


            } else if ("rightWall".equals(child.getTag())) {
                // The right wall's left may not go left of mRight minus getPx1(56). There is no
                // limit to the right.
                if (left < mRight - CustomRoomViewUtils2.getPx1(56.0F))
                    left = (int) (mRight - CustomRoomViewUtils2.getPx1(56.0F));
                else {
                    //拖动右墙面时同步移动右墙面区域内的物品
                    for (int i = 0; i < vg.getChildCount(); i++) {
                        View view = vg.getChildAt(i);
                        if (view instanceof OutsideGoodsView) {

                            rect.set(view.getLeft(), view.getTop(), view.getLeft() + view.getWidth(),
                                    view.getTop() + view.getHeight());

                            // Overlap is tested against the wall rectangle from the last release
                            // or from computeArea, not against the wall's position during the
                            // drag.
                            if (RectF.intersects(rect, mRightWallRect)) {
                                ViewCompat.offsetLeftAndRight(view, dx);
                            }
                        }
                    }
                }
            }
        }

        // Set for walls as well as items, so the last drag step of any captured view is the one
        // remembered.
        mStopPoint.x = left;

        return left;
    }


    /**
     * 对柜外物品做横向移动所触发的行为
     *
     * @param child 柜外物品
     * @param left  当前左距离
     * @param dx    拖动距离
     * @return
     */
    private int horizontalDragGoods(View child, int left, int dx) {
        OutsideGoodsView goodView = (OutsideGoodsView) child;
        GoodsBean bean = (GoodsBean) goodView.getAction().getData();
        String type = bean.getType();
        Point point = new Point(child.getLeft(), child.getTop());
        switch (type) {
            //物品底部置于柜体底边
            case "vase":
            // Vases and plants: if the item's horizontal centre is inside the front region at its
            // current top, and examineViewDirection accepts "front", the bottom goes to mFront
            // plus getPx1(20). Otherwise, when it accepts "left" or "right", the bottom goes to
            // floor level beside the cabinet.
            case "plant": {
                if (mFrontRect.contains(CustomRoomViewUtils2.getPx1(bean.getS_width_mm()) / 2 + left,
                        child.getTop())) {
                    if (CustomRoomViewUtils2.examineViewDirection(child, "front")) {
                        // Example with mFront 600, getPx1(20) equal to P and item height H: the
                        // target top is 600 + P - H. The offset passed is that target minus the
                        // current top, so the view lands exactly there.
                        ViewCompat.offsetTopAndBottom(child,
                                (int) (mFront + CustomRoomViewUtils2.getPx1(20.0F))
                                        - CustomRoomViewUtils2.getPx1(bean.getS_height_mm())
                                        - child.getTop());
                    }
                } else {
                    if (CustomRoomViewUtils2.examineViewDirection(child, "left", "right")) {
                        // Cabinet type 32 uses the same line as the front region. Other types
                        // raise the line by the skirting height, giving a target top of 600 - 15 +
                        // P - H in the example above.
                        ViewCompat.offsetTopAndBottom(child,

                                /**
                                 * 柜子类型为32时不减去踢脚线的高度
                                 */
                                (32 == mRoomModelListener.getCabinetType() ?
                                        (int) (mFront + CustomRoomViewUtils2.getPx1(20.0F)
                                                - CustomRoomViewUtils2.getPx1(bean.getS_height_mm()))
                                        : (int)(mFront - SKIRTING_LINE_HEIGHT + CustomRoomViewUtils2.getPx1(20.0F)
                                                  - CustomRoomViewUtils2.getPx1(bean.getS_height_mm())))
                                        - child.getTop());
                    }
                }
                break;
            }

            // Babies are tested by region in order: front, then the sides, then the top. The
            // left-side test probes the item's right edge (left plus its width), while the
            // right-side test probes its left edge.
            case "baby": {
                if (mFrontRect.contains(CustomRoomViewUtils2.getPx1(bean.getS_width_mm()) / 2 + left,
                        child.getTop())) {
                    //如果拖到前部柜上无需进行区域放置探测
                    if (CustomRoomViewUtils2.examineViewDirection(child, "front")) {
                        ViewCompat.offsetTopAndBottom(child,
                                (int) (mFront + CustomRoomViewUtils2.getPx1(20.0F))
                                        - CustomRoomViewUtils2.getPx1(bean.getS_height_mm())
                                        - child.getTop());
                    }
                } else if ((mLeftRect.contains(CustomRoomViewUtils2.getPx1(bean.getS_width_mm()) + left,
                                  child.getTop())  || mRightRect.contains(left , child.getTop()) )) {
                    if (CustomRoomViewUtils2.examineViewDirection(child, "left", "right")) {
                        ViewCompat.offsetTopAndBottom(child,
                                (int) (mFront - SKIRTING_LINE_HEIGHT  + CustomRoomViewUtils2.getPx1(20.0F)
                                        - CustomRoomViewUtils2.getPx1(bean.getS_height_mm()))
                                        - child.getTop());
                    }
                } else if (mTopRect.contains(CustomRoomViewUtils2.getPx1(bean.getS_width_mm()) + left,
                                  child.getTop())) {
                    // On top of the cabinet, the placeable area is looked up at the item's model x
                    // (left minus the origin). The item's bottom is then moved to that area's top
                    // in window coordinates.
                    if (CustomRoomViewUtils2.examineViewDirection(child, "top")) {

                       /****
                         * 拖动到层板柜上方
                         */
                        ViewGroup viewGroup = CustomRoomViewUtils2.findPlacableArea(
                                mRoomModelListener.getCustomLViewList(),
                                left - mOrigin.x, bean);
                        // If no placeable area exists at this x, the view's height is left as it
                        // is.
                        if (viewGroup != null) {
                            int[] location = new int[2];
                            viewGroup.getLocationInWindow(location);
                            int childBottom = child.getBottom();
                            ViewCompat.offsetTopAndBottom(child,
                                    location[1] - childBottom
                                   );
                        }
                    }
                }
                break;
            }

            // Doors switch between magnified and normal size when they cross into or out of a
            // shown side wall's area. The new state is the negation of isZoom. Leaving a wall area
            // puts the bottom on mWallBottom; entering one puts it on the parent's bottom.
            case "door": {
            /*进出侧墙区域时切换放大状态*/
                if (!isAboveTheWall(left, left + child.getWidth()) && goodView.isZoom()) {
                    goodView.setHasMagnify(!goodView.isZoom());
                    moveZoom(child, left, (int) (mWallBottom -  CustomRoomViewUtils2.getPx1(bean.getS_height_mm())) );
                } else if (isAboveTheWall(left, left + child.getWidth()) && !goodView.isZoom()) {
                    goodView.setHasMagnify(!goodView.isZoom());
                    moveZoom(child, left, mParent.getBottom() - CustomRoomViewUtils2.getPx1(bean.getS_height_mm()));
                }

                break;
            }

            // Windows follow the same switching as doors. Leaving a wall area puts the bottom
            // getPx1(950) above mWallBottom; entering one puts it getPx1(1150) above the parent's
            // bottom.
            case "window": {

            /*进出侧墙区域时切换放大状态*/
                if (!isAboveTheWall(left, left + child.getWidth()) && goodView.isZoom()) {
                    goodView.setHasMagnify(!goodView.isZoom());
                    moveZoom(child, left, (int) (mWallBottom   - CustomRoomViewUtils2.getPx1(950.0F)
                            -  CustomRoomViewUtils2.getPx1(bean.getS_height_mm())) );
                } else if (isAboveTheWall(left, left + child.getWidth()) && !goodView.isZoom()) {
                    goodView.setHasMagnify(!goodView.isZoom());
                    moveZoom(child, left, mParent.getBottom() - CustomRoomViewUtils2.getPx1(1150.0F)
                            -  CustomRoomViewUtils2.getPx1(bean.getS_height_mm()));
                }
                break;
            }

            // Photos switch size in the same way but keep their current top.
            case "photo": {
                  /*进出侧墙区域时切换放大状态*/
                if (!isAboveTheWall(left, left + child.getWidth()) && goodView.isZoom()) {
                    goodView.setHasMagnify(!goodView.isZoom());
                    moveZoom(child, left, child.getTop());
                } else if (isAboveTheWall(left, left + child.getWidth()) && !goodView.isZoom()) {
                    goodView.setHasMagnify(!goodView.isZoom());
                    moveZoom(child, left, child.getTop());
                }
                break;
            }

            // Decorations keep their suggested left, with no vertical change.
            case "decoration_other": {
                break;
            }

            default: {
                left = left - dx;
                break;
            }
        }


        return left;
    }



    /**
     * Sets position and size through layout params and requests a new layout. Width and height
     * come from the bean's S_width_mm and S_height_mm in both size states.
     */
    private void moveZoom(View child, int left, int top) {
        OutsideGoodsView goodView = (OutsideGoodsView) child;
        GoodsBean bean = (GoodsBean) goodView.getAction().getData();
        boolean zoom = goodView.isZoom();

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.width = CustomRoomViewUtils2.getPx1(bean.getS_width_mm());
        lp.height = CustomRoomViewUtils2.getPx1(bean.getS_height_mm());
        child.setLayoutParams(lp);
    }




    /**
     * Items are first checked by handleGoodsReleased, and amendLayoutParams then commits or undoes
     * the move. Wall views rebuild their wall rectangle, remove items that the wall now covers,
     * and store the new wall margin in mm in the data model.
     */
    @Override
    public void onViewReleased(View releasedChild) {
        if (releasedChild instanceof OutsideGoodsView) {
            boolean handleSucceed = handleGoodsReleased(releasedChild);

            amendLayoutParams( (OutsideGoodsView) releasedChild, handleSucceed);
        } else {
            // The tag is cast to String and switched on. A view with neither wall tag matches no
            // case, and nothing happens.
            String tag = (String) releasedChild.getTag();
            switch (tag) {
                case "leftWall":{
                  RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) releasedChild.getLayoutParams();
                    float margin = 0f;

                    margin = releasedChild.getRight() - mLeft;

                    // If the wall's right edge is at or left of mLeft, nothing is committed: the
                    // layout params, the rectangle and the wall bean all stay the same.
                    if (margin <= 0) break;
                    // The wall rectangle's right edge is mLeft minus rightMargin. For example,
                    // with mLeft 200, a rightMargin of 50 gives 150 and a rightMargin of -30 gives
                    // 230.
                    if (lp.rightMargin >= 0) {
                        margin = mLeft -  lp.rightMargin;
                    } else {
                        margin = mLeft + (lp.rightMargin < 0? Math.abs(lp.rightMargin): 0);
                    }

                    mLeftWallRect.set(lp.leftMargin, mParent.getTop(),
                           margin, mParent.getBottom());
                    releasedChild.setLayoutParams(lp);

                    /*封闭墙面拖到某一区间时，移除被墙面覆盖的物品*/
                    CustomRoomViewUtils2.wallPressesRemoveGoods(mLeftWallRect, mParent, preassWallFilter);

                    /***********************刷新底层墙面数据**************************/

                    WallBean beans = CustomRoomViewUtils2.getWallBeans("left",
                            mRoomModelListener.getDataModel().getScheme_walls());
                    if (beans != null)
                        beans.setM_margin_mm((int) CustomRoomViewUtils2.getMm(lp.rightMargin) - 56);
                    break;
                }


                case "rightWall":{
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) releasedChild.getLayoutParams();

                    float margin = 0f;
                    margin = releasedChild.getLeft() - mRight;

                    // As with the left wall, nothing is committed unless the wall has moved right
                    // of mRight.
                    if (margin <= 0) break;

                    // Example with mRight 800 and the wall's left at 850: leftMargin becomes 50
                    // and rightMargin becomes 50 plus the wall width. The rectangle's left becomes
                    // 800 + 50 = 850, which is the wall's current left.
                    lp2.leftMargin = (int) (releasedChild.getLeft() - mRight );
                    lp2.rightMargin = lp2.leftMargin + releasedChild.getWidth();

                    if (lp2.leftMargin >= 0) {
                        margin = mRight +  (lp2.leftMargin);
                    } else {
                        margin = mRight - Math.abs(lp2.leftMargin);
                    }

                    mRightWallRect.set(margin, mParent.getTop(), mParent.getRight(), mParent.getBottom());
                    releasedChild.setLayoutParams(lp2);

                    /*封闭墙面拖到某一区间时，移除被墙面覆盖的物品*/
                    CustomRoomViewUtils2.wallPressesRemoveGoods(mRightWallRect, mParent, preassWallFilter);

                    /***********************刷新底层墙面数据**************************/

                    WallBean beans = CustomRoomViewUtils2.getWallBeans("right",
                            mRoomModelListener.getDataModel().getScheme_walls());
                    if (beans != null) {
                        beans.setM_margin_mm((int) CustomRoomViewUtils2.getMm(lp2.leftMargin) - 56);
                    }
                    break;
                }
            }
        }

    }

    //判断物品是否处于显示中的左右墙面区域
    private boolean isAboveTheWall(int left, int right) {
        if (isShowLeftWall && mLeftWallRect.right > left
                || isShowRightWall && mRightWallRect.left < right)
            return true;
        else
            return false;
    }

    /**
     * @param handleSucceed 物品放下的位置是否有效，有效将其位置记录，无效回到初始位置
     */
    private void amendLayoutParams(OutsideGoodsView releasedChild, boolean handleSucceed) {

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) releasedChild.getLayoutParams();
        SchemeProductsBean bean = (SchemeProductsBean) releasedChild.getAction().getData();


        if (handleSucceed) {

            /**
             * 窗户和门位于角落里时需要另外处理
             */
            String type = bean.getType();
            switch (type) {
                case "window":
                case "door": {
                    /**
                     * 距墙角300以内时，将物品移到距墙角300处
                     */
                    if (isShowLeftWall && mLeftAngleWall > releasedChild.getLeft()) {
                        // Example with the corner at 256 and an item 100 wide: a left strictly
                        // between -144 and 156 is snapped to -144. A left at or outside those
                        // bounds keeps the stop point.
                        if (releasedChild.getLeft() > mLeftAngleWall - 300 - releasedChild.getWidth()
                                && releasedChild.getLeft() < mLeftAngleWall - releasedChild.getWidth()) {
                            lp.leftMargin = (int) (mLeftAngleWall - 300 - releasedChild.getWidth());
                            lp.topMargin = mStopPoint.y;
                        } else {
                            // The accepted position comes from mStopPoint, which capture and the
                            // drag callbacks write, not from the view's current left and top.
                            lp.leftMargin = mStopPoint.x;
                            lp.topMargin = mStopPoint.y;
                        }
                    } else if(isShowRightWall && mRightAngleWall < releasedChild.getLeft()) {
                        // Example with the corner at 744: a left strictly between 744 and 1044 is
                        // snapped to 1044.
                        if (releasedChild.getLeft() <  mRightAngleWall + 300
                                && releasedChild.getLeft() > mRightAngleWall) {
                            lp.leftMargin = (int) (mRightAngleWall + 300);
                            lp.topMargin = mStopPoint.y;
                        } else {
                            lp.leftMargin = mStopPoint.x;
                            lp.topMargin = mStopPoint.y;
                        }
                    } else {
                        lp.leftMargin = mStopPoint.x;
                        lp.topMargin = mStopPoint.y;
                    }
                    break;
                }
                default: {
                    lp.leftMargin = mStopPoint.x;
                    lp.topMargin = mStopPoint.y;
                }
            }
        } else {
            lp.leftMargin = mStartPoint.x;
            lp.topMargin = mStartPoint.y;
            // The magnify state is recomputed from the start point, because a drag may have
            // toggled it while crossing a wall area.
            releasedChild.setHasMagnify(
                    isOnTheWall(mStartPoint.x, mStartPoint.y)
            );
            // Only a failed release resets the size. A valid release keeps whatever size the drag
            // left in the params.
            lp.width = CustomRoomViewUtils2.getPx1(releasedChild.getAction().getWidthMm());
            lp.height = CustomRoomViewUtils2.getPx1(releasedChild.getAction().getHeightMm());
        }

        /*修正当前的data属性值*/
        bean.setM_left_mm(CustomRoomViewUtils2.getMm(lp.leftMargin - mOrigin.x));
        bean.setM_top_mm(CustomRoomViewUtils2.getMm(lp.topMargin - mOrigin.y));
        bean.setS_width_mm(CustomRoomViewUtils2.getMm(lp.width));
        bean.setS_height_mm(CustomRoomViewUtils2.getMm(lp.height));
        releasedChild.setLayoutParams(lp);
    }


    /**
     * 放置区域判定方法
     *
     * @param releasedChild 被放下的物品
     * @return 处理成功返回true，其余返回false
     */
    private boolean handleGoodsReleased(View releasedChild) {
        GoodsBean bean = (GoodsBean) ((ActionHolder) releasedChild).getAction().getData();
        List<String> toBeControlls1 = bean.getPosition();
        List<String> toBeControlls2 = new ArrayList<>();
        RectF rect1 = new RectF(releasedChild.getLeft(), releasedChild.getTop(), releasedChild.getRight(),
                releasedChild.getBottom());

        // An item that overlaps both the left and front regions, for example, needs both "left"
        // and "front" in its allowed list.
        if (RectF.intersects(mLeftRect, rect1))
            toBeControlls2.add("left");
        if (RectF.intersects(mTopRect, rect1))
            toBeControlls2.add("top");
        if (RectF.intersects(mRightRect, rect1))
            toBeControlls2.add("right");
        if (RectF.intersects(mFrontRect, rect1))
            toBeControlls2.add("front");

        //判定第一步，放置位置是否允许
        if (!toBeControlls1.containsAll(toBeControlls2)) {
            DkToastUtil.toToastRed("该物品不能移动到此区域");
            return false;
        } else {

            //判定第二步，与已存在的柜外物品重叠则不能放置
            ViewGroup vg = (ViewGroup) releasedChild.getParent();
            List<View> viewList = new ArrayList<>();
            RectF rect = null;

            for (int i = 0; i < vg.getChildCount(); i++) {
                View view = vg.getChildAt(i);
                if (view instanceof OutsideGoodsView)
                    viewList.add(view);
            }
            // Taken out of the list so the item is not tested against its own bounds.
            viewList.remove(releasedChild);
            for (View view : viewList) {
                rect = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                if (RectF.intersects(rect1, rect)) {
                    DkToastUtil.toToastRed("此区域已有物品");
                    return false;
                }
            }
        }
        return true;
    }



    //开关左墙面的方法
    @Override
    public void onLeftWall(boolean isShow) {
        isShowLeftWall = isShow;
        adjustmentWall("left", isShow);

        //////开关墙之后需要删除墙面里有的物品/////////
        int childCount = mParent.getChildCount();
        View child = null;
        OutsideGoodsView outsideGoodsView = null;
        for (int i = 0; i < childCount; i++) {
            child = mParent.getChildAt(i);
            if (child instanceof OutsideGoodsView
                                && child.getLeft() <   mLeftAngleWall ){
                outsideGoodsView = (OutsideGoodsView) child;
                outsideGoodsView.getCallBack().delete();
                mRoomModelListener.getOutsideGoodsModels().remove(outsideGoodsView.getAction().getData());
            }
        }
    }




    //开关右墙面的方法
    @Override
    public void onRightWall(boolean isShow) {
        isShowRightWall = isShow;
        adjustmentWall("right", isShow);

        //////开关墙之后需要删除墙面里有的物品/////////
        int childCount = mParent.getChildCount();
        View child = null;
        OutsideGoodsView outsideGoodsView = null;
        for (int i = 0; i < childCount; i++) {
            child = mParent.getChildAt(i);
            if (child instanceof OutsideGoodsView
                        && child.getLeft() > mRightAngleWall) {
                outsideGoodsView = (OutsideGoodsView) child;
                outsideGoodsView.getCallBack().delete();
                mRoomModelListener.getOutsideGoodsModels().remove(outsideGoodsView.getAction().getData());
            }
        }
    }


    /**
     * Sets is_show on the existing wall bean of this type to 1 or 0. If there is none, it appends
     * a new bean of this type with that flag and a margin of -56.
     */
    private void adjustmentWall(String type, boolean flag) {
        List<WallBean> beans = mRoomModelListener.getDataModel().getScheme_walls();
        if (beans == null)
            mRoomModelListener.getDataModel().setScheme_walls(new ArrayList<WallBean>());

        WallBean bean = CustomRoomViewUtils2.getWallBeans(type, beans);
        if (bean != null) {
            if (flag)
                bean.setIs_show(1);
            else
                bean.setIs_show(0);
        } else {
            WallBean bean1 = new WallBean();
            bean1.setIs_show(flag ? 1 : 0);
            bean1.setWall_type(type);
            bean1.setM_margin_mm(-56);
            mRoomModelListener.getDataModel().getScheme_walls().add(bean1);
        }
    }



    /*****添加靠墙物品的方法*************************************************************/
    private void addOutsideGoods(DKDragEvent event, GoodsBean bean, ViewGroup parent) {

        View child = createOutsideGoodsView(parent, bean, event.getX(), event.getY());

        if (child != null) {
            parent.addView(child);
            mRoomModelListener.getOutsideGoodsModels().add(bean);
        }

    }

    /**
     * 开始创建用来显示的类：OutsideGoodsView
     *
     * @param layout
     * @param bean
     * @param x
     * @param y
     * @return
     */
    @Nullable
    private View createOutsideGoodsView(ViewGroup layout,
                                        GoodsBean bean,
                                        float x, float y) {
        List<String> toBeControlls1 = bean.getPosition();
        // The bean's width and height are in mm and are converted to pixels for the centring and
        // bounds checks below.
        float width = CustomRoomViewUtils2.getPx1(bean.width);
        float height = CustomRoomViewUtils2.getPx1(bean.height);
        RelativeLayout.LayoutParams lp = null;

        float layoutTop = mTop;

        ViewGroup selectedGroup = CustomRoomViewUtils2.findPlacableArea(mRoomModelListener.getCustomLViewList(),
                x - mOrigin.x, bean);
        int[] location = new int[2];
        if (selectedGroup != null) {
            selectedGroup.getLocationInWindow(location);
            layoutTop = location[1];
        }

        /*判断当前坐标值合法坐标的几次判断*/
        /*门和窗户直接使用Event的坐标，其他物品需要从中心点偏移到左上角*/
        String toBeControlls2 = null;
        // Doors and windows are checked at the raw drop point. Other items are checked at their
        // top-left corner, taken as the drop point minus half the item size.
        if (bean.getType().equals("door") || bean.getType().equals("window")) {
            toBeControlls2 = checkPosition(toBeControlls1, (int) x,
                    (int) y, layoutTop, bean);
        } else {
            toBeControlls2 = checkPosition(toBeControlls1, (int) (x - width / 2f),
                    (int) (y - height / 2f), layoutTop, bean);
        }

        if (toBeControlls2 == null) {
            DkToastUtil.toToastRed("此物品不允许添加在该位置");
            return null;
        }


        OutsideGoodsView view = new OutsideGoodsView(layout.getContext());

        // The bean is changed here, before the per-type checks, so a later rejection still leaves
        // these values on it.
        bean.setProduct_pic(bean.getDkProductUrl())
                .setS_width_mm(bean.width)
                .setS_height_mm(bean.height);

        // The initial magnify state depends only on whether the drop x is over a shown side wall.
        boolean isOnTheWall = isOnTheWall(x, y);

        view.getAction().bindData(bean);
        view.setNormalSize(bean.width, bean.height)
                .setMagnifySize(bean.width * VIEW_ZOOM_RATE, bean.height * VIEW_ZOOM_RATE)
                .setHasMagnify(isOnTheWall);

        float left = 0f, top = 0f;

        switch (bean.getType()) {
            // A photo is accepted only if its whole rectangle, centred on the drop point, fits
            // inside the left or right back-wall rectangle.
            case "photo":{
                left = x - width / 2f;
                top = y - height / 2f;

                RectF rect = new RectF(left, top, left + width, top + height);

                /**
                 * 判定当前Drag的位置是否在规定的区域之中。
                 */
                if (mLeftBackWallRect.contains(rect) || mRightBackWallRect.contains(rect)) {
                    // The pixel position is converted to mm and back to pixels, so the margins
                    // match what the bean stores.
                    bean.setM_left_mm(CustomRoomViewUtils2.getMm(left - mOrigin.x))
                            .setM_top_mm(CustomRoomViewUtils2.getMm(top - mOrigin.y));

                    lp = new AutoRelativeLayout.LayoutParams(CustomRoomViewUtils2.getPx1(bean.getS_width_mm()),
                            CustomRoomViewUtils2.getPx1(bean.getS_height_mm()));
                    lp.leftMargin = CustomRoomViewUtils2.getPx1(bean.getM_left_mm()) + mOrigin.x;
                    lp.topMargin = CustomRoomViewUtils2.getPx1(bean.getM_top_mm()) + mOrigin.y;
                    view.setLayoutParams(lp);
                } else {
                    DkToastUtil.toToastRed("该物品不允许添加在此处");
                    return null;
                }
                break;
            }

                // The drop point is ignored: the person is centred on the cabinet span, with its
                // bottom at the parent's height. Example with mLeft 200, mRight 800 and a width of
                // 100 pixels: the left is 200 + 300 - 50 = 450, stored as getMm(250).
                case "person": {
                    //将物品水平放置在中央
                    bean.setM_left_mm(
                            CustomRoomViewUtils2.getMm(mLeft + (mRight - mLeft)/2 - CustomRoomViewUtils2.getPx1(bean.width)/2 - mOrigin.x));
                    bean.setM_top_mm(CustomRoomViewUtils2.getMm(mParent.getHeight() - mOrigin.y) - bean.height);
                    lp = new AutoRelativeLayout.LayoutParams(CustomRoomViewUtils2.getPx1(bean.width),
                            CustomRoomViewUtils2.getPx1(bean.height));

                    //模型数据计算出来的坐标值，需要加上模型数据相对的坐标才是放置的位置
                    lp.leftMargin = CustomRoomViewUtils2.getPx1(bean.getM_left_mm()) + mOrigin.x;
                    lp.topMargin = CustomRoomViewUtils2.getPx1(bean.getM_top_mm()) + mOrigin.y;
                    view.setLayoutParams(lp);

                    break;
                }

                // A window's left is the raw drop x, with no centring. Its bottom sits getPx1(950)
                // above mWallBottom.
                case "window": {
                    bean.setM_left_mm(
                            CustomRoomViewUtils2.getMm(
                                    x - mOrigin.x))
                            .setM_top_mm(CustomRoomViewUtils2.getMm(
                                    mWallBottom - mOrigin.y
                                            - CustomRoomViewUtils2.getPx1(950.0F) - CustomRoomViewUtils2.getPx1(bean.height)));

                    lp = new AutoRelativeLayout.LayoutParams(
                            CustomRoomViewUtils2.getPx1(bean.getS_width_mm()),
                            CustomRoomViewUtils2.getPx1(bean.getS_height_mm())
                    );

                    //模型数据计算出来的坐标值，需要加上模型数据相对的坐标才是放置的位置
                    lp.leftMargin = CustomRoomViewUtils2.getPx1(bean.getM_left_mm())  + mOrigin.x;
                    lp.topMargin = CustomRoomViewUtils2.getPx1(bean.getM_top_mm())  + mOrigin.y;
                    view.setLayoutParams(lp);
                    break;
                }

                // Rejected if the item's left edge is over a shown side wall; isOnTheWall ignores
                // the top it is given. Otherwise the bottom goes to mFront plus getPx1(20) in the
                // front region or for cabinet type 32, and is raised by the skirting height for
                // the other cases.
                case "plant": {
                    left =  x - width/2f;
                    top  =  y - height/2f;

                    if (isOnTheWall(left, top)) {
                        DkToastUtil.toToast("此处已有墙物品不能放置在该区域");
                       return null;
                    }  else {


                        if (toBeControlls2.equals("front")){
                            bean.setM_top_mm(
                                    CustomRoomViewUtils2.getMm(mFront + CustomRoomViewUtils2.getPx1(20.0F)
                                            - height - mOrigin.y));
                        }  else if(32 == mRoomModelListener.getCabinetType()) {
                            bean.setM_top_mm(
                                    CustomRoomViewUtils2.getMm( mFront + CustomRoomViewUtils2.getPx1(20.0F)
                                            - height - mOrigin.y));
                        } else {
                            bean.setM_top_mm(
                                    CustomRoomViewUtils2.getMm(
                                            mFront  - SKIRTING_LINE_HEIGHT
                                                         + CustomRoomViewUtils2.getPx1(20.0F)
                                            - height - mOrigin.y));
                        }
                        bean.setM_left_mm(CustomRoomViewUtils2.getMm(left  - mOrigin.x));

                        lp = new AutoRelativeLayout.LayoutParams(
                                CustomRoomViewUtils2.getPx1(bean.width),
                                CustomRoomViewUtils2.getPx1(bean.height)
                        );

                        //模型数据计算出来的坐标值，需要加上模型数据相对的坐标才是放置的位置
                        lp.leftMargin = CustomRoomViewUtils2.getPx1(bean.getM_left_mm()) + mOrigin.x;
                        lp.topMargin = CustomRoomViewUtils2.getPx1(bean.getM_top_mm()) + mOrigin.y;
                        view.setLayoutParams(lp);
                    }
                    break;
                }

                // A door's left is the raw drop x. If it starts magnified, its bottom is on the
                // parent's bottom; otherwise its bottom is on mWallBottom. Its size comes from the
                // action's width and height in mm, not from bean.width.
                case "door": {
                    bean.setM_left_mm(
                            CustomRoomViewUtils2.getMm(
                                    x - mOrigin.x));

                    if (view.isZoom()) {
                        bean.setM_top_mm(
                            CustomRoomViewUtils2.getMm( mParent.getBottom() - mOrigin.y)
                            - view.getAction().getHeightMm());
                    }
                    else {
                        bean.setM_top_mm(
                                CustomRoomViewUtils2.getMm(mWallBottom  - mOrigin.y)
                                        - view.getAction().getHeightMm());
                    }

                    lp = new AutoRelativeLayout.LayoutParams(
                            CustomRoomViewUtils2.getPx1(view.getAction().getWidthMm()),
                            CustomRoomViewUtils2.getPx1(view.getAction().getHeightMm())
                    );

                    //模型数据计算出来的坐标值，需要加上模型数据相对的坐标才是放置的位置
                    lp.leftMargin = CustomRoomViewUtils2.getPx1(bean.getM_left_mm()) + mOrigin.x;
                    lp.topMargin = CustomRoomViewUtils2.getPx1(bean.getM_top_mm()) + mOrigin.y;
                    view.setLayoutParams(lp);

                    break;
                }

                // A vase needs a placeable area: its bottom goes on the area's top, and its left
                // is clamped to the area's horizontal span. Example with the area at x 300 and 400
                // wide, and a vase 100 wide: a left of 250 becomes 300, and a left of 650 becomes
                // 600.
                case "vase": {
                    left =  x - width/2f;
                    top  =  y - height/2f;

                    if (isOnTheWall(left, top)) {
                        DkToastUtil.toToast("此处已有墙物品不能放置在该区域");
                        return null;
                    } else {

                        if (selectedGroup != null) {

                            //将物品底部置于对应的组件上
                            bean.setM_top_mm(
                                    CustomRoomViewUtils2.getMm(
                                            location[1] - height - mOrigin.y));

                        //限制在组件的左右范围之内
                        if (left < location[0]) left = location[0];
                        else if ((CustomRoomViewUtils2.getPx1(bean.getS_width_mm()) + left )
                                                        > location[0] + selectedGroup.getWidth())
                                  left = location[0] + selectedGroup.getWidth() - CustomRoomViewUtils2.getPx1(bean.getS_width_mm());

                        bean.setM_left_mm(CustomRoomViewUtils2.getMm(left  - mOrigin.x));

                        lp = new AutoRelativeLayout.LayoutParams(
                                (int) width,
                                (int) height
                        );

                        //模型数据计算出来的坐标值，需要加上模型数据相对的坐标才是放置的位置
                        lp.leftMargin = CustomRoomViewUtils2.getPx1(bean.getM_left_mm()) + mOrigin.x;
                        lp.topMargin = CustomRoomViewUtils2.getPx1(bean.getM_top_mm()) + mOrigin.y;
                        view.setLayoutParams(lp);
                        }else {
                            DkToastUtil.toToastRed("此处不能放置");
                            return null;
                        }
                    }
                    break;
                }

                // Babies and "outside" items need a placeable area. Their height depends on the
                // region chosen by checkPosition: on the front line, on the area's top, or on the
                // floor line raised by the skirting height.
                case "outside":
                case "baby": {


                    left = x - width/2f;
                    top  = y - height/2f;

                    if (isOnTheWall(left, top)) {
                        DkToastUtil.toToast("此处已有墙物品不能放置在该区域");
                        return null;
                    } else if (selectedGroup == null){
                        DkToastUtil.toToastRed("此处不能放置");
                        return null;
                    } else {
                        // toBeControlls2 is not null here, because a null result has already
                        // returned, so switching on it is allowed.
                        switch (toBeControlls2) {
                            case "front": {
                                bean.setM_top_mm(
                                        CustomRoomViewUtils2.getMm(
                                                mFront  + CustomRoomViewUtils2.getPx1(20.0F)
                                                        - height - mOrigin.y));
                                break;
                            }

                            // On the cabinet top the left is clamped to the area's span, in the
                            // same way as for vases.
                            case "top" : {
                                bean.setM_top_mm(
                                        CustomRoomViewUtils2.getMm(
                                                location[1] - height - mOrigin.y));

                                if (left < location[0]) left = location[0];
                                else if (CustomRoomViewUtils2.getPx1(bean.getS_width_mm()) + left
                                        > location[0] + selectedGroup.getWidth()) {
                                    left = location[0] + selectedGroup.getWidth() -
                                            CustomRoomViewUtils2.getPx1(bean.getS_width_mm());
                                }
                                break;
                            }

                            // Any other region, such as "left" or "right", puts the item on the
                            // floor line beside the cabinet.
                            default: {
                                bean.setM_top_mm(
                                        CustomRoomViewUtils2.getMm(mFront - SKIRTING_LINE_HEIGHT +
                                                                       CustomRoomViewUtils2.getPx1(20.0F)
                                                 - height - mOrigin.y));
                                break;
                            }
                        }
                    }

                    //直接获取在地上放置的位置
                    bean.setM_left_mm(CustomRoomViewUtils2.getMm(left - mOrigin.x));

                    lp = new AutoRelativeLayout.LayoutParams(
                            CustomRoomViewUtils2.getPx1(bean.width),
                            CustomRoomViewUtils2.getPx1(bean.height)
                    );

                    //模型数据计算出来的坐标值，需要加上模型数据相对的坐标才是放置的位置
                    lp.leftMargin = CustomRoomViewUtils2.getPx1(bean.getM_left_mm()) + mOrigin.x;
                    lp.topMargin = CustomRoomViewUtils2.getPx1(bean.getM_top_mm()) + mOrigin.y;
                    view.setLayoutParams(lp);


                    break;
                }

                // Uses the raw drop point. The bottom sits at mWallBottom, minus the skirting
                // height, plus getPx1(200), and the top is that line minus the bean height in mm.
                case "decoration_other": {
                    if (isOnTheWall(x, y)) {
                        DkToastUtil.toToast("此处已有墙物品不能放置在该区域");
                        return null;
                    } else {
                        bean.setM_left_mm(CustomRoomViewUtils2.getMm( x - mOrigin.x))
                                .setM_top_mm(CustomRoomViewUtils2.getMm(mWallBottom - mOrigin.y
                                              - SKIRTING_LINE_HEIGHT + CustomRoomViewUtils2.getPx1(200.0F)) - bean.height);

                        lp = new AutoRelativeLayout.LayoutParams(
                                CustomRoomViewUtils2.getPx1(bean.width),
                                CustomRoomViewUtils2.getPx1(bean.height)
                        );

                        //模型数据计算出来的坐标值，需要加上模型数据相对的坐标才是放置的位置
                        lp.leftMargin = CustomRoomViewUtils2.getPx1(bean.getM_left_mm()) + mOrigin.x;
                        lp.topMargin = CustomRoomViewUtils2.getPx1(bean.getM_top_mm()) + mOrigin.y;
                        view.setLayoutParams(lp);
                    }
                    break;
                }

                // An unknown type is rejected. The bean has already been changed by then.
                default: {
                    DkToastUtil.toToastRed("未定义的物品类型");
                    return null;
                }
            }
            return view;
        }

        /**
         * Only x is compared; y is ignored. Example: with the left wall shown and its rectangle
         * ending at 256, any x below 256 counts as on the wall.
         */
        private boolean isOnTheWall ( float x, float y){
            if ((isShowLeftWall && x <  mLeftWallRect.right)
                    || (isShowRightWall && x > mRightWallRect.left))
                return true;
            else
                return false;
        }


        /**
         * 靠墙物品的放置区域判定方法
         *
         * @param toBeControlls1 物品允许放置的区域
         * @param x
         * @param y
         * @param layoutTop 可放置组件的顶部坐标
         * @param goodsBean
         * @return
         */
        @Nullable
        private String checkPosition (List < String > toBeControlls1,
                int x, int y, float layoutTop, GoodsBean goodsBean){
            if (goodsBean.getType().equals("person"))
                return "all";


            String toBeControlls = null;
            // The probe uses the item's right edge at y 0, so it matches only if row 0 lies within
            // mLeftRect's vertical span.
            if (mLeftRect.contains(CustomRoomViewUtils2.getPx1(goodsBean.width) + x, 0))
                toBeControlls = "left";

            //获取可以放置物品的区域
            ViewGroup viewGroup = CustomRoomViewUtils2.findPlacableArea(
                            mRoomModelListener.getCustomLViewList(),
                            x - mLeft,
                            goodsBean);
            if (viewGroup == null) {
                String goodsType = goodsBean.getType();
                if (goodsType.equals("vase")){
                    DkToastUtil.toToast("物品不能放置在此处");
                    return null;
                }
            }



            // Top region: x lies strictly inside the cabinet span, and the item's bottom (y plus
            // its height) is above layoutTop.
            if (mTopRect.left < x && mTopRect.right > x && layoutTop > y + CustomRoomViewUtils2.getPx1(goodsBean.height)) {
                toBeControlls = "top";
            }

            if (mRightRect.contains(x, y))
                toBeControlls = "right";

            // Front region: x lies strictly inside the span, and the item's top is below
            // layoutTop.
            if (mFrontRect.left < x && mFrontRect.right > x && layoutTop < y) {
                toBeControlls = "front";
            }

           for (String string : toBeControlls1) {
                if (string.equals(toBeControlls)) {
                    return toBeControlls;
                }
            }
            return null;
        }





        /**
         * 多功能柜的箱格子高度发生变化后需要对靠墙物品重新进行适配
         *
         * @param group 高度发生变化的柜子
         * @param goods 靠墙物品
         * @param flag  多功能柜升高还是降低
         */
        @Override
        public void onCabinetHeightAlter (ViewGroup group, List < GoodsBean > goods, boolean flag){
            int[] location = new int[2];
            group.getLocationInWindow(location);

            mTop = location[1];
            mTopRect.bottom = location[1];
            mFrontRect.top = location[1];
            // A null goods list still updates the boundaries; only the item updates are skipped.
            if (goods == null)   return;

            float raisePercent = 0f;
            if ( group != null && group instanceof CustomRoomLayout) {

                raisePercent = ((CustomRoomLayout) group).getAverageHgbYInterval();
            }
            // If the cabinet gives no average interval, a fixed step of 320 is used instead. The
            // step is added to m_top_mm, so it is in mm.
            if (raisePercent == 0) {
                raisePercent = (float) 320f;
            }

            // The group must be a CustomRoomLayout; the item search and the cabinet's mm bounds
            // come from it.
            CustomRoomLayout roomLayout = (CustomRoomLayout) group;
            /*找出柜顶上的物品以及与柜顶相交的物品*/
            List<GoodsBean> topGoods = CustomRoomViewUtils2.findCabinetTopGoods(roomLayout, goods, mTop - mOrigin.y);
            List<GoodsBean> intersect = CustomRoomViewUtils2.findCabinetTopIntersectGoods(roomLayout, goods, mTop - mOrigin.y);
            for (GoodsBean goodsBean : topGoods) {
                // Only items that lie fully within the cabinet's horizontal span move. Example: an
                // m_top of 1000 and a step of 320 with flag true gives 680, and topMargin becomes
                // getPx1(680) plus the origin y.
                if (CustomRoomViewUtils2.getPx1(goodsBean.getM_left_mm()) >= group.getLeft() &&
                        CustomRoomViewUtils2.getPx1(goodsBean.getM_left_mm() + goodsBean.getS_width_mm()) <= group.getLeft() + group.getWidth()){
                    View child = CustomRoomViewUtils2.findChildViewByHashCode(mParent, goodsBean.getComponentViewHashCode());
                    if (child == null)  continue;
                    RelativeLayout.LayoutParams lp =  (RelativeLayout.LayoutParams) child.getLayoutParams();
                    if (flag) {
                        goodsBean.setM_top_mm(goodsBean.getM_top_mm() - raisePercent);
                        lp.topMargin = CustomRoomViewUtils2.getPx1(goodsBean.getM_top_mm()) + mOrigin.y;
                    } else {
                        goodsBean.setM_top_mm(goodsBean.getM_top_mm() + raisePercent);
                        lp.topMargin = CustomRoomViewUtils2.getPx1(goodsBean.getM_top_mm()) + mOrigin.y;
                    }
                    child.setLayoutParams(lp);
                }
            }

            for (GoodsBean goodsBean : intersect) {
                //需要处理的跨两个箱格子的情况
                if (CustomRoomViewUtils2.getPx1(goodsBean.getM_left_mm() + goodsBean.getS_width_mm() / 2)
                                                    <= group.getLeft()) {
                    goodsBean.setM_left_mm(
                            ((CustomRoomLayout)(group)).getAction().getLeftMm()  -  goodsBean.getS_width_mm() - 25);
                } else if (CustomRoomViewUtils2.getPx1(
                        goodsBean.getM_left_mm() + goodsBean.getS_width_mm() / 2)
                                         > group.getLeft() + group.getWidth())  {
                    //跨更大的柜
                    if (CustomRoomViewUtils2.getPx1(goodsBean.getM_left_mm()) <   group.getLeft())
                        goodsBean.setM_left_mm(
                                roomLayout.getAction().getLeftMm()  + 25);
                    else {
                        goodsBean.setM_left_mm(
                            roomLayout.getAction().getLeftMm() + roomLayout.getAction().getWidthMm()  -  goodsBean.getS_width_mm() - 25);
                        // Now over the cabinet's top, so it moves with the cabinet as below.
                        if (flag) {
                            goodsBean.setM_top_mm(goodsBean.getM_top_mm() - raisePercent);
                        } else {
                            goodsBean.setM_top_mm(goodsBean.getM_top_mm() + raisePercent);
                        }
                    }
                }
                else {
                    // This branch and the right-aligned one above also shift the item vertically with the cabinet.
                    goodsBean.setM_left_mm(roomLayout.getAction().getLeftMm()  + 25);
                    if (flag) {
                        goodsBean.setM_top_mm(goodsBean.getM_top_mm() - raisePercent);
                    } else {
                        goodsBean.setM_top_mm(goodsBean.getM_top_mm() + raisePercent);
                    }
                }

                // Items whose view can no longer be found keep their updated bean values but get
                // no layout change.
                View child = CustomRoomViewUtils2.findChildViewByHashCode(mParent,
                        goodsBean.getComponentViewHashCode());
                if (child == null)  continue;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) child.getLayoutParams();
                lp.leftMargin = CustomRoomViewUtils2.getPx1(goodsBean.getM_left_mm()) + mOrigin.x;
                lp.topMargin = CustomRoomViewUtils2.getPx1(goodsBean.getM_top_mm()) + mOrigin.y;
                child.setLayoutParams(lp);
            }
        }


        //设置室外物件的显示隐藏
        @Override
        public void onSetVisibleGoods (ZHDragViewListen viewGroup,int visibility){
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof OutsideGoodsView) {
                    view.setVisibility(visibility);
                }
            }
        }


    }
