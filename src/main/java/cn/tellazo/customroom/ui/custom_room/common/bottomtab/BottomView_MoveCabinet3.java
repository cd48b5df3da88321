/*
 * Builds the row of move-cabinet arrow controls shown under a row of cabinet layouts, and keeps
 * that row lined up with the cabinets. The general builder reads each cabinet's window position,
 * subtracts the reference parent's position, and sorts cabinets and positions by that x offset. It
 * then adds one instance per cabinet, using the offset as its leftMargin, so the receiving
 * container must supply MarginLayoutParams. Each arrow click passes its index, a -1 or +1 offset
 * and the shared lists to an OnDirectionListener. After cabinets move, the changeListOrder methods
 * wait for the next global layout and rewrite the same lefts arrays and margins in place.
 */
package cn.tellazo.customroom.ui.custom_room.common.bottomtab;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnInCabinetGoodsManagerImpl;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.throwable.LocalException;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are made only by the static builders below, because every constructor is private.
 */
public class BottomView_MoveCabinet3 extends AutoLinearLayout {
    /**
     * Position this control stands for. In addMoveCabinetViews it is the sorted cabinet index. In
     * the desk path it is deskIndex or 1 - deskIndex.
     */
    private final int realIndexOf;

    private BottomView_MoveCabinet3(Context context, int indexOf) {
        this(context, null, indexOf);
    }

    private BottomView_MoveCabinet3(Context context, AttributeSet attrs, int indexOf) {
        this(context, attrs, 0, indexOf);
    }

    /**
     * The index is stored last because it is a final field and the super call must come first. It
     * is never changed afterwards.
     */
    private BottomView_MoveCabinet3(Context context, AttributeSet attrs, int defStyleAttr, int indexOf) {
        super(context, attrs, defStyleAttr);
        initialize();
        AutoUtils.auto(this);
        this.realIndexOf = indexOf;
    }

    public int getRealIndexOf() {
        return realIndexOf;
    }

    private void initialize() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Only the difference direction - MIDDLE matters to click handling. LEFT gives 2 - 3 = -1 and
     * RIGHT gives 4 - 3 = +1.
     */
    private final static int MIDDLE = 3;
    public static final int LEFT = MIDDLE - 1;//2 (MIDDLE-1)
    public static final int RIGHT = MIDDLE + 1;//4  (MIDDLE+1)
    /**
     * Evaluates to 2 * 4 = 8. It is distinct from LEFT and RIGHT, so setDirection can branch on
     * it.
     */
    public static final int ALL = LEFT * RIGHT;//6 (LEFT*RIGHT)

    /**
     * An empty marker annotation on direction parameters. It declares no retention or allowed
     * values, so the compiler checks nothing.
     */
    @interface DirectionDef {
    }


    public void setDirection(@DirectionDef int direction, int indexOf, OnDirectionListener listener,
                             List<BottomView_MoveCabinet3> moveList,
                             List<? extends ViewGroup> layoutList, List<int[]> lefts, int[] parentXY) {
        setDirection(direction, indexOf, listener, moveList, layoutList, lefts, parentXY, false);
    }

    /**
     * Fills this strip for one cabinet. ALL inflates a two-arrow layout. Any other value builds a
     * frame with a white 1dp guide line and a single arrow. The lists passed in are captured by
     * the click lambdas rather than read here, so entries added or rewritten later are what the
     * listener sees.
     */
    public void setDirection(@DirectionDef int direction, int indexOf, OnDirectionListener listener,
                             List<BottomView_MoveCabinet3> moveList,
                             List<? extends ViewGroup> layoutList, List<int[]> lefts, int[] parentXY, boolean showLast) {
        // Middle cabinets get both arrows: the left one sends offset -1 and the right one +1. The
        // zero width with weight 1 stretches the inflated view across the whole strip. The early
        // return skips the guide line.
        if (direction == ALL) {
            LinearLayout.LayoutParams wllp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            wllp.weight = 1;
            View allView = LayoutInflater.from(getContext()).inflate(R.layout.custom_layout_move_cabinet_diretion_all, null);
            //设置左右的点击事件。
            allView.findViewById(R.id.direction_left).setOnClickListener(v -> listener.onDirection(indexOf, -1,
                    layoutList, moveList, lefts, parentXY));
            allView.findViewById(R.id.direction_right).setOnClickListener(v -> listener.onDirection(indexOf, 1,
                    layoutList, moveList, lefts, parentXY));
            addView(allView, wllp);
            return;
        }

        LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(getContext());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // The negative start margin pulls the centred arrow left by
        // CustomRoomUtil.getScreenPx(12).
        lp.leftMargin = -CustomRoomUtil.getScreenPx(12);
        // Only values above MIDDLE pick the right-arrow layout. LEFT, and any value of 3 or less,
        // gets the left-arrow layout.
        int layoutResId = (direction - MIDDLE > 0) ? R.layout.custom_layout_move_cabinet_diretion_right :
                R.layout.custom_layout_move_cabinet_diretion_left;
        View directionView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        // For RIGHT the listener receives offset +1, and for LEFT it receives -1.
        directionView.setOnClickListener(v -> listener.onDirection(indexOf, direction - MIDDLE, layoutList, moveList, lefts, parentXY));

        View line = new View(getContext());
        // The line spans the strip and is centred vertically. It is added before the arrow, so the
        // FrameLayout draws the arrow on top of it.
        FrameLayout.LayoutParams lineLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(1));
        lineLp.gravity = Gravity.CENTER_VERTICAL;
        line.setBackgroundColor(Color.WHITE);
        // For the first cabinet the line starts at that cabinet's horizontal centre. For the last
        // one, unless showLast is set, it stops at the centre. With a null layoutList (the desk
        // path) the line has no margins.
        if (layoutList != null && indexOf == 0) {
            lineLp.setMarginStart(layoutList.get(0).getWidth() / 2);
        } else if (layoutList != null && !showLast && indexOf == layoutList.size() - 1) {
            lineLp.setMarginEnd(layoutList.get(indexOf).getWidth() / 2);
        }

        frameLayout.addView(line, lineLp);
        frameLayout.addView(directionView, lp);


        addView(frameLayout, wlp);
    }

    /**
     * Returns false after a toast when there is a single cabinet, since nothing can be swapped. It
     * throws on an empty list or a null listener. Old children are cleared only once the listener
     * check passes.
     */
    private static boolean checkParams(ViewGroup moveCabinet, List<? extends ViewGroup> layoutList, OnDirectionListener listener) {
        if (layoutList.size() == 0) {
            throw new IllegalArgumentException("List<CustomLayoutParent> : layoutList.size must > 0.");
        }
        if (layoutList.size() == 1) {
            DkToastUtil.throwableToast(new LocalException("只有单一柜体,不可交换"));
            return false;
        }
        if (listener == null) {
            throw new NullPointerException("OnDirectionListener : listener can not be null.");

        } else if (moveCabinet.getChildCount() != 0) {
            Logger.e("already added movecabinetView.");
            moveCabinet.removeAllViews();
        }
        return true;
    }


    //工作台给的方法
    public static void addMoveCabinetViewsWithDesk(ViewGroup moveCabinet, ViewGroup parent, List<? extends ViewGroup> layoutList, OnDirectionListener listener) {
        // The scan below keeps the last CustomLayout whose findDesk() is true. The branches after
        // it call methods on deskLayout, so layoutList must contain such a desk.
        moveCabinet.removeAllViews();
        //添加工作台之后的方法
        //找到工作台。
        CustomLayout deskLayout = null;
        int deskIndex = 0;
        for (int i = 0; i < layoutList.size(); i++) {
            ViewGroup view = layoutList.get(i);
            if (view instanceof CustomLayout) {
                CustomLayout customLayout = (CustomLayout) view;
                if (customLayout.findDesk()) {
                    //找到工作台
                    deskLayout = customLayout;
                    ViewGroup viewGroup = (ViewGroup) deskLayout.getParent();
                    int index = viewGroup.indexOfChild(view);
                    // deskIndex is 0 when the desk is child 1 of its parent and 1 otherwise. It
                    // decides whether the desk's slot is entry 0 or entry 1 of lefts.
                    if (index == 1) {
                        deskIndex = 0;
                    } else {
                        deskIndex = 1;
                    }
                }
            }
        }


        {
            //解决工作台存在的样式
            BottomView_MoveCabinet3 moveCabinet1 = new BottomView_MoveCabinet3(moveCabinet.getContext(), deskIndex);
            // Paired with the desk control; it takes the other of the two indexes.
            BottomView_MoveCabinet3 moveCabinet2 = new BottomView_MoveCabinet3(moveCabinet.getContext(), 1 - deskIndex);
            List<BottomView_MoveCabinet3> moveList = new ArrayList<>();
            int[] parentXY = new int[2];
            parent.getLocationInWindow(parentXY);

            // Holds exactly two positions relative to parent. For deskIndex 0 the entries are
            // {deskX, deskY} and {deskWidth, deskY}. For deskIndex 1 they are {0, deskY} and
            // {deskX, deskY}.
            List<int[]> lefts = new ArrayList<>();
            int[] deskXY = new int[2];
            if (deskIndex == 0) {
                deskLayout.getLocationInWindow(deskXY);
                deskXY[0] -= parentXY[0];
                deskXY[1] -= parentXY[1];
                lefts.add(deskXY);

                int parentWidth = parent.getWidth();
                int deskWidth = deskLayout.getWidth();
                //计算出剩下的偏移。
                int[] leftXY = new int[2];
                leftXY[0] = deskLayout.getWidth();
                leftXY[1] = deskXY[1];
                lefts.add(leftXY);
                moveCabinet1.setDirection(RIGHT, deskIndex, listener, moveList, null, lefts, parentXY);
                moveCabinet2.setDirection(LEFT, deskIndex, listener, moveList, null, lefts, parentXY);

                // addView must come before getLayoutParams. Until the view is added it has no
                // params, and the container then assigns its defaults, which are edited in place
                // here.
                moveCabinet.addView(moveCabinet1);
                //设置第一个moveCabinet的位置？
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) moveCabinet1.getLayoutParams();
                mlp.width = deskLayout.getWidth();
                mlp.leftMargin = lefts.get(deskIndex)[0];

            } else if (deskIndex == 1) {
                // Same steps mirrored: the desk is the second slot, and the arrow on its control
                // points left.
                deskLayout.getLocationInWindow(deskXY);
                deskXY[0] -= parentXY[0];
                deskXY[1] -= parentXY[1];

                int[] leftXY = new int[2];
                leftXY[0] = 0;
                leftXY[1] = deskXY[1];
                lefts.add(leftXY);
                lefts.add(deskXY);

                moveCabinet1.setDirection(LEFT, deskIndex, listener, moveList, null, lefts, parentXY);
                moveCabinet2.setDirection(RIGHT, deskIndex, listener, moveList, null, lefts, parentXY);
                moveCabinet.addView(moveCabinet1);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) moveCabinet1.getLayoutParams();
                mlp.width = deskLayout.getWidth();
                mlp.leftMargin = lefts.get(deskIndex)[0];
            }
            // The margin and width fields were changed in place, so a new layout pass is needed
            // for them to take effect.
            moveCabinet.requestLayout();
        }

    }


    public static void addMoveCabinetViews(ViewGroup moveCabinet, ViewGroup parent, List<ViewGroup> layoutList, OnDirectionListener listener) {
        addMoveCabinetViews(moveCabinet, parent, layoutList, listener, false);
    }

    /**
     * 通过吧 layoutList 排序从x=0 排序序列
     *
     * @param moveCabinet 放置 moveCabinetView 的父容器。
     * @param parent      moveCabinetView 的参考坐标父容器。
     * @param layoutList  moveCabinetView 切换方向点击之后 交换位置的容器列表,添加分割线。
     * @param listener    moveCabinetView 切换方向的点击监听器。
     */
    public static void addMoveCabinetViews(ViewGroup moveCabinet, ViewGroup parent, List<ViewGroup> layoutList, OnDirectionListener listener, boolean showLast) {
        // Stops quietly for a single cabinet. Any views already in moveCabinet are removed first.
        if (!checkParams(moveCabinet, layoutList, listener)) {
            return;
        }

        // Window coordinates minus the parent's give offsets relative to parent. For example, a
        // cabinet at window x 420 with parent at x 20 stores 400.
        int[] parentXY = new int[2];
        parent.getLocationInWindow(parentXY);
        List<int[]> lefts = new ArrayList<>();
        for (ViewGroup layout : layoutList) {
            int[] xy = new int[2];
            layout.getLocationInWindow(xy);
            xy[0] -= parentXY[0];
            xy[1] -= parentXY[1];
            lefts.add(xy);
        }


        /*********************** Lefts 获取到缓存的orderLeft ****************************/
        CustomRoomViewUtils2.sortListBy(layoutList, lefts, new CustomRoomViewUtils2.OnSortCallBack<int[]>() {
            @Override
            public int sortBykey(int[] xy) {
                return xy[0];
            }
        }, new CustomRoomViewUtils2.OnSortCallBack2<ViewGroup, int[]>() {
            @Override
            public int sortBykey(ViewGroup viewGroup, int[] xy) {
                return xy[0];
            }
        });

        // After the sort, index i of layoutList and index i of lefts are read as the same cabinet.
        // This list is shared by every control's click lambda and is filled as the loop runs, so
        // by click time it holds all of them.
        List<BottomView_MoveCabinet3> moveList = new ArrayList<>();

        // checkParams guarantees at least two cabinets, so the first and last controls are
        // different. With three cabinets at offsets 0, 300 and 600, the controls get RIGHT, ALL
        // and LEFT with leftMargins 0, 300 and 600.
        final int moveCabinetViewCount = layoutList.size();
        for (int i = 0; i < moveCabinetViewCount; i++) {
            ViewGroup view = layoutList.get(i);
            BottomView_MoveCabinet3 moveCabinetView = new BottomView_MoveCabinet3(moveCabinet.getContext(), i);
            if (i == 0) {//第一柜体
                moveCabinetView.setDirection(RIGHT, i, listener, moveList, layoutList, lefts, parentXY);
            } else if (i == moveCabinetViewCount - 1) {
                moveCabinetView.setDirection(LEFT, i, listener, moveList, layoutList, lefts, parentXY, showLast);
            } else {
                moveCabinetView.setDirection(ALL, i, listener, moveList, layoutList, lefts, parentXY);
            }
            moveCabinet.addView(moveCabinetView);
            moveList.add(moveCabinetView);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) moveCabinetView.getLayoutParams();
            // The control is wider than its cabinet by CustomRoomUtil.getScreenPx(25).
            mlp.width = view.getWidth() + (CustomRoomUtil.getScreenPx(25));
            mlp.leftMargin = lefts.get(i)[0];
        }
        moveCabinet.requestLayout();
    }


    /**
     * 重新测量moveParent的大小位置根据layouts的大小位置信息。
     *
     * @param moveParent  包含 moveCabinetView 的父容器。
     * @param parent      参照父容器,moveCabinetView 需要通过这个view来确定全局的相对偏移x坐标(layout相对other).
     * @param layouts     moveCabinetView 切换方向点击之后 交换位置的容器列表,添加分割线。
     * @param moveList    moveCabinetView列表。
     * @param lefts       moveCabinet相对于moveParent(父View)的位置信息。
     * @param parentLocal parent相对于app的位置。
     */
    public static void changeListOrderAndMoveViewLps(ViewGroup moveParent, ViewGroup parent, List<? extends ViewGroup> layouts, List<BottomView_MoveCabinet3> moveList, List<int[]> lefts, int[] parentLocal) {
        // Defers the work until parent's next global layout, when moved cabinets report their new
        // positions. The listener removes itself after one run.
        ViewTreeObserver viewTreeObserver = parent.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //重置 lefts 的信息。
                lefts.clear();
                // lefts is cleared and refilled in place rather than replaced. The click lambdas
                // hold this same list object, so they see the new positions.
                for (ViewGroup layout : layouts) {
                    int[] xy = new int[2];
                    layout.getLocationInWindow(xy);//获取柜体在屏幕中的位置（绝对xy）
                    xy[0] -= parentLocal[0];
                    xy[1] -= parentLocal[1];
                    lefts.add(xy);
                }

                //排序分别是 相对于 父容器的 left,位置信息
                CustomRoomViewUtils2.sortListBy(layouts, lefts, xy -> xy[0], (viewGroup, xy) -> xy[0]);

                // Loops over moveList, and reads layouts and lefts at the same index, so both must
                // hold at least as many entries. Width comes from the cabinet's LayoutParams
                // width, not its measured width, and height is set to 19dp.
                for (int i = 0; i < moveList.size(); i++) {
                    int[] xy = lefts.get(i);//排序后的坐标信息
                    BottomView_MoveCabinet3 moveCabinetView = moveList.get(i);
                    ViewGroup layout = layouts.get(i);
                    MarginLayoutParams mlp = (MarginLayoutParams) moveCabinetView.getLayoutParams();
                    mlp.width = layout.getLayoutParams().width;
                    mlp.height = QMUIDisplayHelper.dpToPx(19);
                    mlp.leftMargin = xy[0];
                }
                moveParent.requestLayout();

                //移除布局监听。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN). Older releases
                    // only have removeGlobalOnLayoutListener.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                } else {
                    viewTreeObserver.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * A two-entry variant of the method above. It refreshes only the cabinets at i and i + offset,
     * and i + offset must be a valid index. The int[] objects already in lefts are overwritten, so
     * their holders see the change. Nothing is re-sorted. For example, i = 2 and offset = -1
     * update entries 2 and 1.
     */
    public static void changeListOrderAndMoveViewLps2(LinearLayout moveParent, ViewGroup parent, int i, int offset, List<? extends ViewGroup> layouts, List<BottomView_MoveCabinet3> moveList, List<int[]> lefts, int[] parentLocal) {
        ViewTreeObserver viewTreeObserver = parent.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //层级 移动中心的View.
                View moveCenterView = layouts.get(i);
                int[] xy = CustomRoomViewUtils2.getLocationInWindow(moveCenterView);
                int[] posXy = lefts.get(i);
                posXy[0] = xy[0] - parentLocal[0];
                posXy[1] = xy[1] - parentLocal[1];

                //层级 目标移动的View
                View targetMoveView = layouts.get(i + offset);
                int[] xy2 = CustomRoomViewUtils2.getLocationInWindow(targetMoveView);
                int[] posXy2 = lefts.get(i + offset);
                posXy2[0] = xy2[0] - parentLocal[0];
                posXy2[1] = xy2[1] - parentLocal[1];

                // The controls at the same two indexes get the cabinets' LayoutParams widths and
                // the new x offsets.
                BottomView_MoveCabinet3 moveCabinetView = moveList.get(i);
                BottomView_MoveCabinet3 moveCabinetView2 = moveList.get(i + offset);

                MarginLayoutParams mlp = (MarginLayoutParams) moveCabinetView.getLayoutParams();
                mlp.width = moveCenterView.getLayoutParams().width;
                mlp.leftMargin = posXy[0];

                MarginLayoutParams mlp2 = (MarginLayoutParams) moveCabinetView2.getLayoutParams();
                mlp2.width = targetMoveView.getLayoutParams().width;
                mlp2.leftMargin = posXy2[0];

                moveParent.requestLayout();

                //移除布局监听。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                } else {
                    viewTreeObserver.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * 交换以下moveView的显示boolean 等信息
     *
     * @param layouts
     */
    public static void changeMoveViewOrder(List<? extends ViewGroup> layouts, List<BottomView_MoveCabinet3> moveCabinets) {
        // Pairs the control and the cabinet at each index. The loop stops at the first layout that
        // is not a CustomRoomLayout, which leaves that entry and every later one untouched. Both
        // lists must be at least as long as layouts up to that point.
        for (int i = 0; i < layouts.size(); i++) {
            BottomView_MoveCabinet3 moveCabinet = moveCabinets.get(i);
            ViewGroup layout = layouts.get(i);
            if (!(layout instanceof CustomRoomLayout)) {
                //不是自定义layout 不切换。
                break;
            }

            CustomRoomLayout cLayout = (CustomRoomLayout) layout;
            // Both casts expect FrameLayout parents. The control copies the cabinet's leftMargin
            // and width and is re-applied with setLayoutParams.
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) moveCabinet.getLayoutParams();
            FrameLayout.LayoutParams pLayout = (FrameLayout.LayoutParams) cLayout.getLayoutParams();
            p.leftMargin = pLayout.leftMargin;
            p.width = pLayout.width;
            moveCabinet.setLayoutParams(p);

            // pDesk is set only when the desk check passes on this same layout. The branches below
            // read it only under that same check, so there it is non-null.
            FrameLayout.LayoutParams pDesk = null;
            if (CustomViewUtil.getDeskDirectionHasZZ(cLayout)) {
                View cProductLayout = CustomViewUtil.getDeskView(cLayout);
                pDesk = (FrameLayout.LayoutParams) cProductLayout.getLayoutParams();
            }

            // Icons expect child 0, and child 1 for middle entries, to be ImageViews.
            if (i == 0) {
                //控制左第一个
                if (CustomViewUtil.getDeskDirectionHasZZ(layout)) {

                    // A desk leftMargin strictly between -25 and 25 picks the right icon; anything
                    // else picks the left one. For example, 0 gives right and 25 or -40 gives
                    // left.
                    if (pDesk.leftMargin > -25 && pDesk.leftMargin < 25) {
                        ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_ic_right);
                    } else {
                        ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_ic_left);
                    }

                } else {
                    ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_ic_right);
                }
            } else if (i == layouts.size() - 1) {
                //控制最后一个
                if (CustomViewUtil.getDeskDirectionHasZZ(layout)) {
                    if (pDesk.leftMargin > -25 && pDesk.leftMargin < 25) {
                        ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_ic_right);
                    } else {
                        ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_ic_left);
                    }
                } else {
                    ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_ic_left);
                }

            } else {

                // When a middle cabinet has a desk, its second arrow is hidden whichever icon the
                // first one shows. Otherwise both centre icons are set and both are shown.
                if (CustomViewUtil.getDeskDirectionHasZZ(layout)) {
                    if (pDesk.leftMargin > -25 && pDesk.leftMargin < 25) {
                        ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_ic_right);
                        moveCabinet.getChildAt(1).setVisibility(GONE);
                    } else {
                        ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_ic_left);
                        moveCabinet.getChildAt(1).setVisibility(GONE);
                    }
                } else {
                    ((ImageView) moveCabinet.getChildAt(0)).setImageResource(R.mipmap.custom_move_cabinet_center_left);
                    ((ImageView) moveCabinet.getChildAt(1)).setImageResource(R.mipmap.custom_move_cabinet_center_right);
                    moveCabinet.getChildAt(0).setVisibility(VISIBLE);
                    moveCabinet.getChildAt(1).setVisibility(VISIBLE);
                }
            }
        }

        // Applies only when the static CABINET_TYPE equals "bws". The second cabinet decides the
        // visibility of the first two controls.
        if ("bws".equals(OnInCabinetGoodsManagerImpl.CABINET_TYPE)) {
            if (layouts.size() > 1 && layouts.get(1) instanceof CustomRoomLayout) {
                CustomRoomLayout layout = (CustomRoomLayout) layouts.get(1);
                //自定义柜体的名称
                SchemeSchemesBean data = (SchemeSchemesBean) layout.getAction().getData();
                if ("YYST".equals(data.getScheme_b_type())) {
                    //第一个控制条印柜
                    moveCabinets.get(0).setVisibility(View.GONE);
                    moveCabinets.get(1).setVisibility(View.GONE);

                } else {
                    //不为条印柜都不隐藏 标杆
                    moveCabinets.get(0).setVisibility(View.VISIBLE);
                    moveCabinets.get(1).setVisibility(View.VISIBLE);
                }
            }


            // The second-to-last cabinet decides the last two controls. It runs after the first
            // block, so where both blocks touch the same control, this block's visibility is the
            // one that stays. With three cabinets, both blocks check the same cabinet and control
            // 1 is set twice.
            if (layouts.size() > 2 && layouts.get(layouts.size() - 2) instanceof CustomRoomLayout) {
                CustomRoomLayout layout = (CustomRoomLayout) layouts.get(layouts.size() - 2);
                //自定义柜体的名称
                SchemeSchemesBean data = (SchemeSchemesBean) layout.getAction().getData();
                if ("YYST".equals(data.getScheme_b_type())) {
                    //条印柜右第一个柜体,右第二个可交换标杆。
                    moveCabinets.get(moveCabinets.size() - 1).setVisibility(View.GONE);
                    moveCabinets.get(moveCabinets.size() - 2).setVisibility(View.GONE);
                } else {
                    moveCabinets.get(moveCabinets.size() - 1).setVisibility(View.VISIBLE);
                    moveCabinets.get(moveCabinets.size() - 2).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * i is the clicked control's index, and offset is -1 or +1. layoutList is null for controls
     * from the desk builder.
     */
    public interface OnDirectionListener {
        void onDirection(int i, int offset,
                         List<? extends ViewGroup> layoutList, List<BottomView_MoveCabinet3> moveList,
                         List<int[]> lefts, int[] parentXY);
    }
}
