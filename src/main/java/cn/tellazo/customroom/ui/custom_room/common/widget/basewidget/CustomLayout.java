/*
 * Hosts one cabinet section's editable contents as child views: HGB_ boards, BZGood goods images
 * linked to their board by its hash code, and ComponentCombineLayout children given a fixed ID.
 * Each change keeps the views and the section's SchemeProductsBean list in step, and most paths
 * end by asking AddGoodPrepareImpl to redo goods for the enclosing VerticalBoardLayout. Boards
 * move only vertically, through a CustomDragHelper whose callback clamps the drag, records undo
 * entries and reverts moves that fail unPass1500. Palette drops are routed by their descriptor
 * string. Module matching rewrites bean tops through executeBean, rebuilds every view, and keeps a
 * first snapshot in originalData so that clearSmartMatching can restore it.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.BZRequestManager;
import cn.tellazo.customroom.ui.custom_room.common.helper.CustomDragHelper;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IZLB;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.ProductOperationUtils;
import cn.tellazo.customroom.ui.custom_room.common.widget.group.ComponentCombineLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BeiBan;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.DD;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.KuChou;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.YTG;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.onekey_addgoods.AddGoodPrepareImpl;
import cn.tellazo.customroom.ui.undoredo.UndoBeanImpl;
import cn.tellazo.customroom.ui.undoredo.UndoManagerImpl;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.dialog.tips.CustomTips;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CombineBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ModuleBean;
import cn.tellazo.dklibrary.dkotto.DKHandler;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * hgb_, y1, y2, layoutHelper, mHelper and schemeSchemesBean are inherited from CustomLayoutParent.
 * The drag callback writes hgb_, y1 and y2 on capture and clears hgb_ on release, so the clamp and
 * position callbacks depend on a capture having run first.
 */
public class CustomLayout extends CustomLayoutParent<CustomLayout> {

    /**
     * Adjust-type codes. The switch in executeBean uses the same values as literals: 1 runs
     * typeNoAddBoard, 2 runs typeAddBoard and 3 runs typeAutoChooseBoard. Any other value, such as
     * the 0 passed by setSmartMatchingModuleComponent, skips re-layout and runs only the width and
     * product-number pass.
     */
    public static final int TYPE_ADD_BOARD = 2;
    public static final int TYPE_AUTO_CHOOSE_BOARD = 3;
    public static final int TYPE_NO_BOARD = 1;

    /**
     * Receives palette drops whose descriptor is singleComponent or grounpComponent; while it is
     * null those drops are dropped without any effect.
     */
    private OnSmartDropListener smartDropListener;

    @Override
    protected void initDragHelper() {
        // The callback keeps the drag origin both in pixels and in bean millimetres, so a release
        // can tell a tap from a move and can record the undo step.
        mHelper = CustomDragHelper.create(this, 1.0F, new CustomDragHelper.Callback() {
            // Pixel left/top at capture. onViewReleased compares it with the released position to
            // detect a tap, and settles the view back to it when a move fails unPass1500.
            Point mPoint = new Point();
            // Bean m_left_mm/m_top_mm at capture; these become the starting values of the move's
            // undo entry.
            Point mleftmm_mtopmm = new Point();
            // Only an HGB_ that allows vertical scroll is captured, and only while
            // BZRequestManager is not locked; goods, combine layouts and other children never
            // start a drag here. Capture also fixes the allowed band, with y1 taken from the view
            // before the board and y2 from the view after it.
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Refreshed on every capture because the release path reads parent and its parent
                // to decide where goods are redone.
                parent = (VerticalBoardLayout) CustomLayout.this.getParent();
                if (child instanceof HGB_) {
                    HGB_ hgb = (HGB_) child;
                    if (hgb.canVerticalScroll() && !BZRequestManager.getInstance().isLock()) {
                        y1 = viewBeforeY1(child);
                        y2 = viewAfterY2(child);
                        CustomLayout.this.hgb_ = hgb;
                        hgb.setDraw(true);
                        // When the view just above is a combine layout, the board is linked to it
                        // if it has no link yet. y1 is pushed down by the layout's height so the
                        // board cannot be dragged into it; for example y1 = 300 px and a 200 px
                        // layout give a top limit of 500 px.
                        View view = layoutHelper.getYBeforeChildBaseLine(hgb_, true);
                        if (view instanceof ComponentCombineLayout) {
                            ComponentCombineLayout combineLayout = (ComponentCombineLayout) view;
                            if (combineLayout.getLinkHGB() == null) {
                                combineLayout.setLinkHGB(hgb_);
                            }
                            y1 += view.getMeasuredHeight();
                        }
                        return true;
                    }
                }
                return false;
            }


            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                mPoint.set(capturedChild.getLeft(), capturedChild.getTop());
                mleftmm_mtopmm.set(((IBehavior)capturedChild).getAction().getProductsBean().getM_left_mm(),
                        ((IBehavior)capturedChild).getAction().getProductsBean().getM_top_mm());
            }

            // Returning top - dy keeps the current top, because the helper proposes top = current
            // + dy. Every early return below therefore freezes the board for this step instead of
            // moving it.
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                //  此处阻止Y方向拖动
                if (!BZRequestManager.getInstance().isCanScroll()) {
                    return top - dy;
                }

                // Freezes the step when no board is captured. It also freezes when the captured
                // board's rule() is false and the step is downward or zero, so upward steps still
                // pass in that case.
                if (hgb_ != null && !hgb_.rule() && dy >= 0 || hgb_ == null) {
                    return top - dy;
                }

                if (child instanceof HGB_) {
                    CustomRoomViewUtils2.localIn(child, CustomLayout.this.pathWarning);
                    //如果是拖到锁头那里 提示不可放在这里
                    if (CustomRoomViewUtils2.localIn(child, CustomLayout.this.pathCannotDrag)) {
                        // The pathCannotDrag test runs before any clamping, so a board touching
                        // that region shows a toast on every step and stays where it was.
                        DkToastUtil.toToastRed(getResources().getString(R.string.custom_tips4, "523"));
                        return top - dy;
                    }

                    // Four cases, depending on whether y1 is zero and whether y2 equals the lowest
                    // top the board can take (layout height minus board height). A limit that is
                    // not at the edge keeps a gap of getScreenPx(32) pixels on that side; the
                    // lower gap applies in the first case only when the neighbour below is another
                    // HGB_.
                    if (y1 != 0 && y2 != getHeight() - child.getMeasuredHeight()) {
                        View view = layoutHelper.getYAfterChildBaseLine(child, child.getMeasuredHeight(), child.getMeasuredWidth(), child.getTop() + child.getMeasuredHeight() / 2.0F,
                                child.getLeft() + child.getMeasuredWidth() / 2.0F);
                        if (view instanceof HGB_) {
                            // For example y1 = 100, y2 = 900 and a 40 px gap: a proposed top of
                            // 120 becomes 140, 880 becomes 860, and 500 stays 500.
                            return Math.min(y2 - CustomRoomUtil.getScreenPx(32), Math.max(y1 + CustomRoomUtil.getScreenPx(32), top));
                        } else
                            return Math.min(y2, Math.max(y1 + CustomRoomUtil.getScreenPx(32), top));
                    } else {
                        if (y1 == 0 && y2 != getHeight() - child.getMeasuredHeight()) {
                            return Math.min(y2 - CustomRoomUtil.getScreenPx(32), Math.max(y1, top));
                        } else if (y1 != 0 && y2 == getHeight() - child.getMeasuredHeight()) {
                            return Math.min(y2, Math.max(y1 + CustomRoomUtil.getScreenPx(32), top));
                        } else {
                            // Both ends are at the edges, so the top is clamped to [y1, y2] with
                            // no gaps; if y1 exceeds y2 the result is y2.
                            return Math.max(y1, top) > y2 ? y2 : Math.max(y1, top);
                        }
                    }
                }
                return top - dy;
            }


            // Horizontal steps are cancelled the same way with left - dx, so boards only travel
            // vertically.
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // 此处阻止X方向拖动
                return left - dx;
            }

            // A release at the captured pixel position counts as a tap. The layout params are
            // re-applied, canClick is set and the click is forwarded, and nothing goes to the undo
            // stack.
            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                //如果是点击事件
                if (mPoint.x == releasedChild.getLeft() && mPoint.y == releasedChild.getTop()) {
                    BZRequestManager.getInstance().setCanClick(true);
                    CustomLayout.this.setParams(releasedChild);
                    releasedChild.performClick();
                    return;
                }
                CustomLayout.this.setParams(releasedChild);
                // The undo entry pairs the millimetres saved at capture with the bean's current
                // millimetres, which onViewPositionChanged updated during the drag.
                addToUndoStack(releasedChild, (IBehavior) releasedChild);
                boolean hasKC = false;
                boolean hasLL = false;
                if (releasedChild instanceof HGB_) {
                    HGB_ hgb = (HGB_) releasedChild;
                    // The board's goods are cleared, and every BZGood child whose hit rect now
                    // overlaps the board is removed, before the linked goods are re-positioned.
                    hgb.removGoods();
                    //拖啊拖啊拖到衣柜中 消除选配图
                    checkIntersects(releasedChild);
                    // Goods registered as move listeners followed the board in
                    // onViewPositionChanged; setParams copies their updated positions into layout
                    // margins.
                    for (IZLB.ZLBMOVE module : hgb_.getMoveYLisenters()) {
                        if (module instanceof BZGood) {
                            BZGood bzGood = (BZGood) module;
                            CustomLayout.this.setParams(((View) bzGood));
                        }
                    }
                    hasKC = CustomLayout.this.hgb_.hasKC;
                    hasLL = CustomLayout.this.hgb_.hasLL;
                    // The type checked depends on what the board holds: L00 when hasLL, otherwise
                    // K when hasKC, otherwise an empty type. When unPass1500 rejects the new
                    // position, the view is animated back to the captured point and the undo entry
                    // just pushed is undone.
                    if (CustomLayout.this.unPass1500(hasLL ? "L00" : hasKC ? "K" : "", hgb_)) {
                        mHelper.settleCapturedViewAt(mPoint.x, mPoint.y);
                        UndoManagerImpl.getInstance().undo();
                    }
                    // Drag drawing is switched off and the board, the layout and the vernier are
                    // redrawn. hgb_ is cleared last, so clamp calls that arrive without a capture
                    // freeze movement.
                    drawAllView = false;
                    hgb.setDraw(false);
                    releasedChild.postInvalidate();
                    ViewCompat.postInvalidateOnAnimation(CustomLayout.this);
                    StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
                    hgb_ = null;
                }
                // Goods are redone after every real move. For a ZH-YTG board released inside
                // pathWarning, the tip is shown first until hasShowTips is set. Choice 0 undoes
                // the move; any other choice marks the tip shown and redoes goods. Goods are
                // redone on the grandparent when it is a VerticalBoardLayout, and otherwise on the
                // captured parent.
                if (releasedChild instanceof HGB_) {
                    HGB_ hgb = (HGB_) releasedChild;
                    if (hgb.getAction().getProductsBean().getProduct_type().equals("ZH-YTG")) {
                        //根据矩形区域判断是否拖到应该显示提示的地方
                        if (CustomRoomViewUtils2.localIn(releasedChild, CustomLayout.this.pathWarning)) {
                            if (!isHasShowTips()) {
                                CustomTips.play(getContext(), "custom_gif_ytg", choice -> {
                                    if (choice == 0) {
                                        UndoManagerImpl.getInstance().undo();
                                    } else {
                                        setHasShowTips(true);
                                        if (CustomLayout.this.parent.getParent() instanceof VerticalBoardLayout) {
                                            AddGoodPrepareImpl.getInstance().addGoods((VerticalBoardLayout) CustomLayout.this.parent.getParent(), CustomLayout.this.getSchemeBean());
                                        } else {
                                            AddGoodPrepareImpl.getInstance().addGoods(CustomLayout.this.parent, CustomLayout.this.getSchemeBean());
                                        }
                                    }
                                });
                            } else {
                                if (CustomLayout.this.parent.getParent() instanceof VerticalBoardLayout) {
                                    AddGoodPrepareImpl.getInstance().addGoods((VerticalBoardLayout) CustomLayout.this.parent.getParent(), CustomLayout.this.getSchemeBean());
                                } else {
                                    AddGoodPrepareImpl.getInstance().addGoods(CustomLayout.this.parent, CustomLayout.this.getSchemeBean());
                                }
                            }
                        } else {
                            if (CustomLayout.this.parent.getParent() instanceof VerticalBoardLayout) {
                                AddGoodPrepareImpl.getInstance().addGoods((VerticalBoardLayout) CustomLayout.this.parent.getParent(), CustomLayout.this.getSchemeBean());
                            } else {
                                AddGoodPrepareImpl.getInstance().addGoods(CustomLayout.this.parent, CustomLayout.this.getSchemeBean());
                            }
                        }
                    } else {
                        if (CustomLayout.this.parent.getParent() instanceof VerticalBoardLayout) {
                            AddGoodPrepareImpl.getInstance().addGoods((VerticalBoardLayout) CustomLayout.this.parent.getParent(), CustomLayout.this.getSchemeBean());
                        } else {
                            AddGoodPrepareImpl.getInstance().addGoods(CustomLayout.this.parent, CustomLayout.this.getSchemeBean());
                        }
                    }
                } else {
                    if (CustomLayout.this.parent.getParent() instanceof VerticalBoardLayout) {
                        AddGoodPrepareImpl.getInstance().addGoods((VerticalBoardLayout) CustomLayout.this.parent.getParent(), CustomLayout.this.getSchemeBean());
                    } else {
                        AddGoodPrepareImpl.getInstance().addGoods(CustomLayout.this.parent, CustomLayout.this.getSchemeBean());
                    }
                }
            }


            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Inside pathCannotDrag the bean and the linked goods are not updated and the base
                // callback is skipped, so the stored millimetres stay at the last allowed
                // position.
                if (CustomRoomViewUtils2.localIn(changedView, CustomLayout.this.pathCannotDrag)) {
                    DkToastUtil.toToastRed(getResources().getString(R.string.custom_tips4, "523"));
                    return;
                }
                if (changedView instanceof HGB_) {
                    IBehavior iBehavior = (IBehavior) changedView;
                    // The pixel top is turned into millimetres. When the board's bottom reaches
                    // the layout bottom, the value is pinned to the scheme height minus the
                    // board's full height; for example a 2400 mm scheme and a 352 mm board give
                    // 2048.
                    int mm_top_mm = CustomRoomUtil.getBoardTopHorizonMM(top);

                    if ((changedView.getTop() + changedView.getMeasuredHeight()) >= getMeasuredHeight()) {
                        mm_top_mm = getScheme_height() - ((HGB_) changedView).getAllheight();
                    }
                    // changeHeight is the millimetre step measured from the bean's stored top,
                    // read before setMyTop writes the new value; the linked goods are moved by
                    // this amount.
                    int changeHeight = mm_top_mm - iBehavior.getAction().getProductsBean().getM_top_mm();
                    iBehavior.getAction().setMyTop(mm_top_mm);

                    ViewCompat.postInvalidateOnAnimation(changedView);
                    ViewCompat.postInvalidateOnAnimation(CustomLayout.this);

                    //同步移动关联的选配图
                    HGB_ hgb = (HGB_) changedView;
                    // moveY is only called when goods are listening, with the millimetre change
                    // and the pixel step.
                    if (!hgb.getMoveYLisenters().isEmpty()) {
                        hgb.moveY(changeHeight, dy, false);
                    }
                }
                super.onViewPositionChanged(changedView, left, top, dx, dy);
            }


            // Records a type-4097 entry on the undo manager, with the captured millimetres as the
            // start and the bean's current millimetres as the end.
            private void addToUndoStack(View releasedChild, IBehavior iBehavior) {
                UndoBeanImpl undoBean = new UndoBeanImpl(releasedChild, releasedChild.getParent(), 4097);
                undoBean.move(((int) mleftmm_mtopmm.x), ((int) mleftmm_mtopmm.y), iBehavior.getAction().getProductsBean().getM_left_mm(), iBehavior.getAction().getProductsBean().getM_top_mm());
                UndoManagerImpl.getInstance().addToUndoStack(undoBean);
            }

            // While scrolling is allowed a range of 1 is reported for every child; otherwise the
            // base callback's value is used.
            @Override
            public int getViewVerticalDragRange(View child) {
                //  此处阻止Y方向拖动
                if (!BZRequestManager.getInstance().isCanScroll()) {
                    return super.getViewVerticalDragRange(child);
                }
                return 1;
            }

            @Override
            public void onViewDragStateChanged(int state) {

            }
        });
    }

    /**
     * Cached VerticalBoardLayout. It is set on drag capture and refreshed by getSl_height and
     * getSchemeBean, and the release and drop paths read it without refreshing it.
     */
    VerticalBoardLayout parent;
    private int d_value;//此值=板式内高-单元格内高的值
    private int firstTopMM;//最上面的拉手行高的绝对位置mm,围绕这个进行排款
    /**
     * Whether the ZH-YTG placement tip has been acknowledged; both smart-matching paths reset it
     * to false.
     */
    private boolean hasShowTips;


    public CustomLayout(Context context) {
        this(context, null);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Child clipping is off, so children may draw outside their own bounds.
        setClipChildren(false);
    }


    /**
     * Returns this so the call can be chained.
     */
    public CustomLayout setSmartDropListener(OnSmartDropListener smartDropListener) {
        this.smartDropListener = smartDropListener;
        return this;
    }

    /**
     * Forwards the component index together with this layout; does nothing when no listener is
     * set.
     */
    public void onSmartDrop(int componentIndex) {
        if (smartDropListener != null) {
            smartDropListener.onSmartDrop(componentIndex, this);
        }
    }

    @Override
    public void drop(DKDragEvent event, PopBean bean, CharSequence des) {
        // Routing by des: singleComponent and grounpComponent go straight to the smart-drop
        // listener with the index from MyLocalState, or 0 without one, and return. moudleComponent
        // replaces the whole layout unless findDesk() is true. Everything else is checked against
        // pathCannotDrag and the width rules before checkTieheView places it.
        if ("singleComponent".equals(des) || "grounpComponent".equals(des)) {
            if (event.getLocalState() instanceof MyLocalState) {
                MyLocalState localState = (MyLocalState) event.getLocalState();
                onSmartDrop(localState.getComponentIndex());
            } else {
                onSmartDrop(0);
            }
            return;
        }
        Logger.e("drop\t" + JSON.toJSONString(bean) + des);
        /**
         * 将虚拟拖动设置成null
         */
        dragViewShadow = null;
        //如果是放置组合图
        if ("moudleComponent".equals(des)) {
            if (findDesk()) {
                DkToastUtil.noPlaceHere();
            } else {
                setMoudleComponent(bean);
            }
            return;
        }

        // popType drives both the forbidden-region test, which K skips, and the width rules. The
        // point tested is the event y plus half of the dragged item's pixel height.
        String popType = bean.getDkProductType();
        if (event.getLocalState() instanceof MyLocalState) {
            MyLocalState localState = (MyLocalState) event.getLocalState();
            if (CustomRoomViewUtils2.localIn(event.getX(), event.getY() + localState.getHeightPx() / 2, pathCannotDrag) &&
                    !popType.equals("K")) {
                DkToastUtil.noPlaceHere();
                return;
            }
        }
        /**
         * 找到事件坐标点下的子view
         */
        View v2 = layoutHelper.findViewUnder(bean, event.getY(), event.getX());


        /**
         * 当移动的选配图 衣柜替换
         */
        boolean good = v2 instanceof BZGood;
        // When a BZGood is under the point, its board is found through the hash-code tag set in
        // addGood, and that board's accessories of the same product type are removed.
        if (good) {
            if ("singleComponent".equals(des)) {
                ((HGB_) CustomRoomViewUtils2.findChildViewByHashCode(this, ((Integer) v2.getTag(R.id.id_tag_good_linkhgb_hashcode)).intValue()))
                        .removeAccProducts(((BZGood) v2).getAction().getProductsBean().getProduct_type());
            }
        }
        //如果是放置组合柜体
        if ("grounpComponent".equals(des)) {
            // The combine branch accepts an empty spot or a goods image; any other view under the
            // point refuses the drop.
            if (v2 != null && !good) {
                DkToastUtil.noPlaceHere();
            } else {
                setComponent(bean, DragViewShadow.getDrawEventY(event));
            }
            return;
        }

        //如果宽度不满足放置条件则提示
        if (checkComponentWidth(popType, des)) return;

        // The width rules return true when the drop must be refused, and placement is skipped only
        // then.
        checkTieheView(event, bean, des, popType);
    }


    /**
     * Rebuilds the drag shadow only when needed. An existing shadow with this layout's width, the
     * item's pixel height and the same product name is reused, so hover events do not recreate
     * bitmaps each time.
     */
    public void dragHover(DKDragEvent dragEvent) {
        if (dragEvent.getLocalState() instanceof MyLocalState) {
            MyLocalState localState = (MyLocalState) dragEvent.getLocalState();

            if (dragViewShadow != null && dragViewShadow.getWidth() == CustomLayout.this.getWidth() &&
                    dragViewShadow.getHeight() == localState.getHeightPx() && TextUtils.equals(localState.getProductName(), dragViewShadow.getProductName())) {
                ViewCompat.updateDragShadow(localState.getView(), dragViewShadow);
                return;
            }

            // A resource id of 0 means the shadow is a snapshot of the dragged view, taken through
            // its drawing cache, which is enabled only for the capture. Otherwise the product
            // resource is decoded; both shadows are sized to this layout's width and the item's
            // height.
            int dkProductRes = localState.getPopBean().getDkProductRes();
            if (dkProductRes == 0) {
                localState.getView().setDrawingCacheEnabled(true);
                dragViewShadow = new DragViewShadow(CustomLayout.this.getWidth(),
                        localState.getHeightPx(),
                        DkViewUtil.getBitmapCache(localState.getView()));
                ViewCompat.updateDragShadow(localState.getView(), dragViewShadow);
                dragViewShadow.setProductName(localState.getProductName());
                localState.getView().setDrawingCacheEnabled(false);
            } else {
                dragViewShadow = new DragViewShadow(CustomLayout.this.getWidth(), localState.getHeightPx(), BitmapFactory.decodeResource(getResources(), dkProductRes));
                ViewCompat.updateDragShadow(localState.getView(), dragViewShadow);
                dragViewShadow.setProductName(localState.getProductName());
            }

        }
    }


    /**
     * 如果宽度不满足条件提示
     * 400<= L00 <=944
     * 400<= K <=944
     * YTG 最小宽度为400
     */
    private boolean checkComponentWidth(String type, CharSequence des) {
        // Returns true to refuse. For example a 950 mm section refuses L00 with a toast, and a BZ
        // section 424 mm wide refuses it with no message. YTG types skip the width test when des
        // is goods.
        if ("L00".equals(type)) {
            if (schemeSchemesBean.getScheme_width() < 400 || schemeSchemesBean.getScheme_width() > 944) {
                DkToastUtil.toToastRed("抽屉最大宽度为944mm!");
                return true;
            }
            if ("BZ".equals(BZCustomRoomActivity.schemeType) && (schemeSchemesBean.getScheme_width() == 424 || schemeSchemesBean.getScheme_width() == 368)) {
                return true;
            }
        }
        if ("K".equals(type)) {
            if (schemeSchemesBean.getScheme_width() < 400 || schemeSchemesBean.getScheme_width() > 944) {
                DkToastUtil.toToastRed("不能放在此处");
                return true;
            }
            if ("BZ".equals(BZCustomRoomActivity.schemeType) && (schemeSchemesBean.getScheme_width() == 424 || schemeSchemesBean.getScheme_width() == 368)) {
                return true;
            }
        }
        if (type.contains("YTG")) {//组合柜最小 400mm
            if (!TextUtils.equals(des, "goods") && (schemeSchemesBean.getScheme_width() < 400)) {
                DkToastUtil.toToastRed("不能放在此处");
                return true;
            }
        }
        return false;
    }

    /**
     * 满足组合柜添加
     */
    @Override
    protected void tieheHGB_(DKDragEvent dragEvent, String popType, HGB_ hgb) {
        // A board with exactly one child accepts only L00, K or ZH-YTG, and ZH-YTG only while its
        // bean has no com_products. With more children the last one decides: after a KuChou
        // nothing is accepted, after a YTG the item becomes a new board, and a ZH-YTG always
        // becomes a new board.
        if (hgb.getChildCount() == 1) {
            if (popType.equals("L00") || popType.equals("K") || popType.equals("ZH-YTG")) {
                if (popType.equals("ZH-YTG") && hgb.getAction().getProductsBean().getCom_products().size() > 0) {
                    DkToastUtil.noPlaceHere();
                    return;
                }
                // addModule runs before unPass1500, so the check sees the board with the module in
                // place; on failure hgb.remove() is called and the drop ends.
                hgb.addModule(popType);
                if (unPass1500(popType, hgb)) {
                    hgb.remove();
                    return;
                }
                excuteKuChou(popType, hgb, dragEvent);
            } else {
                DkToastUtil.noPlaceHere();
            }
        } else {
            View lastV = hgb.getChildAt(hgb.getChildCount() - 1);
            if (lastV instanceof KuChou) {
                DkToastUtil.noPlaceHere();
            } else if (lastV instanceof YTG) {
                // A new board is created at the drop point, and the existing board's margins are
                // re-applied afterwards.
                addHGB_(dragEvent, popType);
                setParams(hgb);
            } else {
                if (popType.equals("ZH-YTG")) {
                    addHGB_(dragEvent, "ZH-YTG");
                    setParams(hgb);
                    return;
                }
                hgb.addModule(popType);
                if (unPass1500(popType, hgb)) {
                    hgb.remove();
                    return;
                }
                excuteKuChou(popType, hgb, dragEvent);
            }
        }
    }

    /**
     * 执行孔洞
     */
    private void excuteKuChou(String popType, HGB_ hgb, DKDragEvent dragEvent) {
        //执行孔洞
        if (popType.equals("K")) {
            // afterY2 is the board's lower limit, taken from the drag event when one is given. A K
            // needs getScreenPx(523) pixels above that limit: every other child whose bottom lies
            // strictly inside that band is removed, and the board's top is set to the band's top.
            int afterY2 = dragEvent == null ? viewAfterY2(hgb) : viewAfterY2(hgb, dragEvent);
            int listTop = afterY2 - CustomRoomUtil.getScreenPx(523);
            // Children are collected first and removed afterwards, so that removal does not shift
            // the child indices still being scanned.
            List<HGB_> removeViews = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int myBottom = child.getBottom();
                // For example afterY2 = 1500 and a 700 px band give listTop = 800: children ending
                // at 900 or 1400 are removed, and those ending exactly at 800 or 1500 stay.
                if (myBottom > listTop && myBottom < afterY2 && hgb != child) {
                    removeViews.add((HGB_) (child));
                }
            }
            for (int i = 0; i < removeViews.size(); i++) {
                removeView(removeViews.get(i));
            }
            hgb.getAction().setMyTop(CustomRoomUtil.getBoardTopHorizonMM(listTop));
        }
        // setParams always runs, so drops other than K also get their margins from the action's
        // current position.
        setParams(hgb);
    }

    /**
     * 拖动图块添加模块到衣柜
     */
    @Override
    protected void addHGB_(final DKDragEvent dragEvent, String popType) {
        // The new board takes the section's width and colour, with hgbDeep as its height field;
        // its position is set from the drop before it is added.
        SchemeProductsBean productsBean = new SchemeProductsBean();
        HGB_ hgb_ = new HGB_(getContext());
        productsBean.setS_width_mm(schemeSchemesBean.getScheme_width());
        productsBean.setHeight(hgbDeep);
        productsBean.setColor_no(schemeSchemesBean.getScheme_color_no());
        hgb_.setProductsBean(productsBean);
        hgb_.addModule(popType);


        //执行孔洞
        if (popType.equals("K")) {
            excuteKuChou(popType, hgb_, dragEvent);
        } else {
            // Modules other than K are centred on the drop: the top is the shadow y minus half of
            // the module's height in pixels, then converted to millimetres. For example y = 600 px
            // and a 200 px module give 500 px before conversion.
            hgb_.getAction().setMyTop(CustomRoomUtil.getBoardTopHorizonMM(((int) DragViewShadow.getDrawEventY(dragEvent) - CustomRoomUtil.getScreenPx(hgb_.getSingleHeight(popType) / 2))));
        }


        // This is only a warning. When the space under the drop is not more than minSpace() pixels
        // plus 1, the tip toast is shown, but the board is still added.
        if (!(getMeasuredHeight() - DragViewShadow.getDrawEventY(dragEvent) - hgb_.getMeasuredHeight() > CustomRoomUtil.getScreenPx(hgb_.minSpace()) + 1)) {
            DkToastUtil.toToastRed(hgb_.tips());
        }
        hasLL = hgb_.hasLL;
        hasKC = hgb_.hasKC;
        getSchemeProducts().add(hgb_.getAction().getProductsBean());
        addView(hgb_);
        // The type-4099 undo entry is recorded after the board is attached; an unPass1500 failure
        // then removes the view.
        UndoBeanImpl undoBean = new UndoBeanImpl(hgb_, this, 4099);
        undoBean.add();
        if (unPass1500(popType, hgb_)) {
            removeView(hgb_);
        }
    }

    /**
     * Fills the space above startMM with empty boards spaced 352 mm apart (11 steps of 32),
     * stopping before lockMM. Only beans are created and added to schemeProducts with the
     * section's width and colour; views come later. For example startMM 1400 and lockMM 327 give
     * tops 1048, 696 and 344, and the next, -8, is below the lock.
     */
    protected void addHGB_(int startMM, List<SchemeProductsBean> schemeProducts, int lockMM) {
        for (int top = startMM - 11 * 32; top >= lockMM; top = top - 11 * 32) {
            SchemeProductsBean productsBean = new SchemeProductsBean();
            HGB_ hgb_ = new HGB_(getContext());
            productsBean.setS_width_mm(schemeSchemesBean.getScheme_width());
            productsBean.setHeight(hgbDeep);
            productsBean.setColor_no(schemeSchemesBean.getScheme_color_no());
            hgb_.setProductsBean(productsBean);
            hgb_.getAction().setMyTop(top);
            hasLL = hgb_.hasLL;
            hasKC = hgb_.hasKC;
            schemeProducts.add(hgb_.getAction().getProductsBean());
        }
    }

    /**
     * True when bean touches the reference vertically: its bottom equals the reference's top, or
     * its top equals the reference's bottom. For example a reference at 1000 mm with height 400
     * matches a bean at 800 with height 200, or a bean at 1400; a null reference gives false.
     */
    private boolean isDontMove(SchemeProductsBean zhYtgBean, SchemeProductsBean bean) {
        return zhYtgBean != null && (bean.getM_top_mm() + bean.getS_height_mm() == zhYtgBean.getM_top_mm() ||
                bean.getM_top_mm() == zhYtgBean.getM_top_mm() + zhYtgBean.getS_height_mm());
    }

    /**
     * Collects the beans whose top lies in the half-open span [top, top + height), skipping names
     * in BB_GROUP; the reference itself is included unless its name is in that group. Returns null
     * rather than an empty list when there is no reference, and callers use that to skip the
     * component step. For example top 1000 and height 400 collect tops 1000 to 1399.
     */
    private List<SchemeProductsBean> filterBeans(List<SchemeProductsBean> copyDatas, SchemeProductsBean zhYtgBean) {
        if (zhYtgBean == null) {
            return null;
        }
        List<SchemeProductsBean> newBeans = new ArrayList<>();
        int top = zhYtgBean.getM_top_mm();
        int height = zhYtgBean.getS_height_mm();
        for (SchemeProductsBean bean : copyDatas) {
            int m_top_mm = bean.getM_top_mm();
            if (m_top_mm >= top && m_top_mm < (top + height)) {
                if (!Arrays.asList(CustomConstantRes.Name.BB_GROUP).contains(bean.getProduct_name())) {
                    newBeans.add(bean);
                }
            }
        }
        return newBeans;
    }

    //组合大模块排款
    public void setComponent(PopBean bean, float dragEvent) {
        // When a layout with the fixed ID exists, it is emptied, its linked board's goods are
        // removed and its bean is dropped from the product list. The new component is then added
        // straight away, without the lookup and accessory clean-up below.
        ComponentCombineLayout hasHadCombineLayout = (ComponentCombineLayout) findViewById(ComponentCombineLayout.ID);
        if (hasHadCombineLayout != null) {
            hasHadCombineLayout.removeAllViews();
            if (hasHadCombineLayout.getLinkHGB() != null) {
                hasHadCombineLayout.getLinkHGB().removGoods();
            }
            removeView(hasHadCombineLayout);
            getSchemeProducts().remove(hasHadCombineLayout.getZlbBean());

            addComponent(bean, dragEvent);
            return;
        }

        // dkHeight is converted to pixels to find the board that would sit right under a component
        // of that height dropped at this y. When there is none, the drop is refused with a toast.
        int height = CustomRoomUtil.getPx2(bean.getDkHeight());
        View v2 = layoutHelper.getYAfterChild(height, (int) dragEvent);
        if (v2 == null) {
            DkToastUtil.toToastRed(getResources().getString(R.string.custom_tips6));
            return;
        } else {
            // When the spot is a goods image, its board is found through the hash-code tag and
            // loses its accessories through removeAccProducts("other") before the component is
            // placed.
            if (v2 instanceof BZGood) {
                HGB_ hgb_ = (HGB_) CustomRoomViewUtils2.findChildViewByHashCode(this, ((Integer) v2.getTag(R.id.id_tag_good_linkhgb_hashcode)).intValue());
                //如果这个板体上有其他配件的话 先移除
                List<SchemeProductsBean> accProducts = hgb_.getAction().getProductsBean().getAcc_products();
                if (accProducts.size() > 0) {
                    hgb_.removeAccProducts("other");
                }
            }
        }
        addComponent(bean, dragEvent);
    }

    /**
     * Used when the section is narrower than the component. Instead of one combine layout, each
     * child of the last matching product that has children of its own becomes a separate view at
     * the section width, placed directly above v2. Children without com_products are skipped, and
     * no undo entry is recorded.
     */
    private void splitComponentAsSingleComponent(PopBean bean, View v2) {
        if (bean == null || bean.getDkExtras() == null) {
            DkToastUtil.toToast("数据为空");
            return;
        }
        CombineBean combineBean = (CombineBean) bean.getDkExtras();
        if (combineBean.getProducts().size() == 0) {
            DkToastUtil.toToast("数据为空");
            return;
        }
        List<SchemeProductsBean> products = combineBean.getProducts();
        CustomRoomUtil.sortList(products);
        SchemeProductsBean zlbBean = null;
        for (SchemeProductsBean p : products) {
            //查找自定义衣柜中立板
            if ("自定义衣柜中立板".equals(p.getProduct_name())) {
                zlbBean = p;
            }
        }
        if (zlbBean == null) {
            return;
        }
        for (SchemeProductsBean m : zlbBean.getCom_products()) {
            Logger.e(JSON.toJSONString(m));
            if (m.getCom_products() == null || m.getCom_products().size() == 0) {
                continue;
            }
            int width = schemeSchemesBean.getScheme_width();
            int height = CustomRoomUtil.getScreenPx(zlbBean.getS_height_mm());
            m.setWidth(width);
            m.setS_width_mm(width);
            // Every piece gets the same top, v2's top minus the matching product's height, so the
            // pieces share one position rather than stacking.
            m.setM_left_mm(0.0F).setM_top_mm(CustomRoomViewUtils2.getMm(v2.getTop() - height));
            View view = CustomViewUtil.getView3(getContext(), m, false);
            if (view instanceof HGB_) {
                HGB_ hgb_ = (HGB_) view;
                //设置子模块宽度
                for (int p = 0; p < m.getCom_products().size(); p++) {
                    SchemeProductsBean mm = m.getCom_products().get(p);
                    mm.setS_width_mm(width);
                    mm.setWidth(width);
                    mm.setProductBeanParams();
                }
                // The children were resized to the section width and their derived params
                // recomputed, so addModule3 builds the board's modules from the new sizes.
                hgb_.addModule3();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMeasuredWidth(), height);
                params.topMargin = v2.getTop() - height;
                params.leftMargin = 0;
                hgb_.setLayoutParams(params);
                hgb_.setClickable_(true).setCanVerticalScroll(true);
                hasLL = hgb_.hasLL;
                hasKC = hgb_.hasKC;
                addView(hgb_);
            } else if (view instanceof BaseBehaviorImageView) {
                BaseBehaviorImageView imageView = (BaseBehaviorImageView) view;
                imageView.setProductsBean(m);
                imageView.setClickable_(false).setCanVerticalScroll(false);
                imageView.setCanHorizontalScroll(false);
                addView(imageView);
            }
        }
    }

    //单独模块-组合柜排款
    private void addComponent(PopBean bean, float dragEvent) {
        // Refused unless an HGB_ sits directly under the component and that board's
        // topSpaceWithoutComponent() is at least dkHeight. A section narrower than dkWidth is
        // handed to splitComponentAsSingleComponent instead.
        int height = CustomRoomUtil.getPx2(bean.getDkHeight());
        View v2 = layoutHelper.getYAfterChild(height, (int) dragEvent);
        if (v2 == null || !(v2 instanceof HGB_)) {
            DkToastUtil.toToastRed(getResources().getString(R.string.custom_tips6));
            return;
        }
        HGB_ hgb_ = (HGB_) v2;
        //控制组合大模块的高度不覆盖展开区域
        if (hgb_.topSpaceWithoutComponent() < bean.getDkHeight()) {
            DkToastUtil.toToastRed(getResources().getString(R.string.custom_tips8));
            return;
        }
        if (getScheme_width() < bean.getDkWidth()) {
            splitComponentAsSingleComponent(bean, v2);
            return;
        }

        // isLast tells the combine layout whether this section is the final one. For BZ schemes,
        // the last scheme's first child is compared by identity with this section's bean.
        // Otherwise the section's index is compared with the last index, using the parent's second
        // scheme bean list when there is no SchemesBean.
        SchemesBean schemesBean = ((VerticalBoardLayout) getParent()).getSchemesBean();
        SchemeSchemesBean zlbBean = ((VerticalBoardLayout) getParent()).getSchemesBean2();
        List<SchemeSchemesBean> scheme_schemes = schemesBean == null ? null : schemesBean.getScheme_schemes();
        if (schemesBean == null && zlbBean != null) {
            scheme_schemes = zlbBean.getScheme_schemes();
        }
        boolean isLast = false;
        if (schemesBean != null && TextUtils.equals(schemesBean.getScheme_type(), "BZ")) {//标准款式
            int size = schemesBean.getScheme_schemes().size();
            if (size > 0) {
                SchemeSchemesBean lastBean = schemesBean.getScheme_schemes().get(size - 1);
                if (lastBean != null && lastBean.getScheme_schemes().size() > 0) {
                    SchemeSchemesBean schemeSchemesBean1 = lastBean.getScheme_schemes().get(0);
                    if (schemeSchemesBean1 == schemeSchemesBean) {
                        isLast = true;
                    }
                }
            }
        } else {
            if (scheme_schemes.indexOf(schemeSchemesBean) == scheme_schemes.size() - 1) {
                isLast = true;
            }
        }


        ComponentCombineLayout comBineLayout = new ComponentCombineLayout(getContext(), bean, isLast, schemeSchemesBean.getScheme_width());
        comBineLayout.setId(ComponentCombineLayout.ID);
        // The component bean's top is the board's top minus the component height, in millimetres,
        // and the view's top margin is the board's pixel top minus the pixel height. For a board
        // at 1200 mm and a 400 mm component the bean gets 800 mm.
        addComponentData(comBineLayout.getZlbBean(), hgb_.getAction().getProductsBean().getM_top_mm() - (int) bean.getDkHeight());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMeasuredWidth(), height);
        params.topMargin = v2.getTop() - height;//此top 位置 = hgb_的top - 组合模块高度

        comBineLayout.setLinkHGB(hgb_);
        addView(comBineLayout);
        comBineLayout.setLayoutParams(params);
        comBineLayout.setMoveListener();
        UndoBeanImpl undoBean = new UndoBeanImpl(comBineLayout, this, 4099);
        undoBean.add();

        // Goods are redone on a later handler turn rather than inline, after the layout has been
        // added.
        new DKHandler(getContext()).post(() -> AddGoodPrepareImpl.getInstance().addGoods((VerticalBoardLayout) getParent(), getSchemeBean()));
    }

    /**
     * Restores a combine layout from saved data. Size and top come from the bean's millimetres,
     * and isLast from this section's index in schemesBean. The link to the board below is made on
     * a later handler turn, because the lookup works from the views' positions.
     */
    @Override
    public void addComponentFromServer(SchemeProductsBean bean, SchemesBean schemesBean) {

        if (schemesBean == null) {
            Logger.e("柜体数据不为空");
            return;
        }
        int height = CustomRoomUtil.getScreenPx(bean.getS_height_mm());

        boolean isLast = false;
        List<SchemeSchemesBean> scheme_schemes = schemesBean.getScheme_schemes();
        if (scheme_schemes.indexOf(schemeSchemesBean) == scheme_schemes.size() - 1) {
            isLast = true;
        }


        // This variant passes false as the constructor's last flag, while addComponent passes true
        // and addComponent2 uses the four-argument constructor.
        ComponentCombineLayout comBineLayout = new ComponentCombineLayout(CustomLayout.this, bean, isLast, schemeSchemesBean.getScheme_width(), false);
        comBineLayout.setId(ComponentCombineLayout.ID);
        //当前scheme的width
        int width = schemeSchemesBean.getScheme_width();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(width), height);
        params.topMargin = CustomRoomUtil.getScreenPx(bean.getM_top_mm());

        addView(comBineLayout);
        comBineLayout.setLayoutParams(params);
        comBineLayout.setMoveListener();
        new DKHandler(getContext()).post(() -> {
            View view = layoutHelper.getYAfterChild(comBineLayout, true);
            if (view instanceof HGB_) {
                comBineLayout.setLinkHGB(((HGB_) view));
            }
        });
    }

    /**
     * Same placement as addComponentFromServer, but with the flag set to true. setMoudleComponent
     * uses it for the component bean that was set aside during re-layout; no undo entry is
     * recorded.
     */
    @Override
    public void addComponent(SchemeProductsBean bean, SchemesBean schemesBean) {
        if (schemesBean == null) {
            Logger.e("柜体数据不为空");
            return;
        }
        int height = CustomRoomUtil.getScreenPx(bean.getS_height_mm());

        boolean isLast = false;
        List<SchemeSchemesBean> scheme_schemes = schemesBean.getScheme_schemes();
        if (scheme_schemes.indexOf(schemeSchemesBean) == scheme_schemes.size() - 1) {
            isLast = true;
        }

        ComponentCombineLayout comBineLayout = new ComponentCombineLayout(CustomLayout.this, bean, isLast, schemeSchemesBean.getScheme_width(), true);
        comBineLayout.setId(ComponentCombineLayout.ID);
        //当前scheme的width
        int width = schemeSchemesBean.getScheme_width();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(width), height);
        params.topMargin = CustomRoomUtil.getScreenPx(bean.getM_top_mm());

        addView(comBineLayout);
        comBineLayout.setLayoutParams(params);
        comBineLayout.setMoveListener();
        new DKHandler(getContext()).post(() -> {
            View view = layoutHelper.getYAfterChild(comBineLayout, true);
            if (view instanceof HGB_) {
                comBineLayout.setLinkHGB(((HGB_) view));
            }
        });
    }

    /**
     * Takes isLast from the caller instead of computing it; setSmartMatchingModuleComponent uses
     * it, and schemesBean is only checked for null.
     */
    public void addComponent2(SchemeProductsBean bean, SchemesBean schemesBean, boolean isLast) {
        if (schemesBean == null) {
            Logger.e("柜体数据不为空");
            return;
        }
        int height = CustomRoomUtil.getScreenPx(bean.getS_height_mm());

        ComponentCombineLayout comBineLayout = new ComponentCombineLayout(CustomLayout.this, bean, isLast, schemeSchemesBean.getScheme_width());
        comBineLayout.setId(ComponentCombineLayout.ID);
        //当前scheme的width
        int width = schemeSchemesBean.getScheme_width();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(width), height);
        params.topMargin = CustomRoomUtil.getScreenPx(bean.getM_top_mm());

        addView(comBineLayout);
        comBineLayout.setLayoutParams(params);
        comBineLayout.setMoveListener();
        new DKHandler(getContext()).post(() -> {
            View view = layoutHelper.getYAfterChild(comBineLayout, true);
            if (view instanceof HGB_) {
                comBineLayout.setLinkHGB(((HGB_) view));
            }
        });
    }

    /**
     * Links each combine layout child to the board found below it; a layout with no HGB_ under it
     * is left without a link.
     */
    public void setHgbLinkFromServer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ComponentCombineLayout) {
                ComponentCombineLayout combineLayout = (ComponentCombineLayout) getChildAt(i);
                View hgb = layoutHelper.getYAfterChild(combineLayout, true);
                if (hgb instanceof HGB_) {
                    combineLayout.setLinkHGB(((HGB_) hgb));
                }
            }
        }
    }

    //添加数据容器 组合柜
    private void addComponentData(SchemeProductsBean bean, int topMM) {
        // Sets the component bean's top in millimetres and appends it to the product list; unlike
        // addBean, there is no duplicate check.
        bean.setM_top_mm(topMM);
        getSchemeProducts().add(bean);
    }

    //删除组合柜数据
    public void removeComponentData(SchemeProductsBean bean) {
        getSchemeProducts().remove(bean);
    }

    //还原初始化的智能数据
    private List<SchemeProductsBean> originalData;

    /**
     * Without a snapshot, only the goods views held by AddGoodPrepareImpl are removed. Otherwise
     * every view is dropped and rebuilt from originalData. Back-panel beans are skipped, and a
     * BeiBan view sets the background instead of being added. Boards get their children widened to
     * the bean width and their height from getAllheight. In BZ schemes the first and last boards
     * are locked against clicks and drags.
     */
    public void clearSmartMatching() {
        if (originalData == null) {
            AddGoodPrepareImpl.getInstance().removeAllView();
            return;
        }
        setHasShowTips(false);
        removeAllViews();
        setBackgroundResource(R.color.tranparent);
        getSchemeProducts().clear();
        getSchemeProducts().addAll(originalData);
        // findLastHGB sorts the product list descending and then ascending, so the loop below
        // walks the beans in ascending top order.
        SchemeProductsBean firstHGB = findFirstHGB(getSchemeProducts());
        SchemeProductsBean lastHGB = findLastHGB(getSchemeProducts());
        for (int i = 0; i < getSchemeProducts().size(); i++) {
            SchemeProductsBean bean = getSchemeProducts().get(i);
            View view;
            if (bean.getProduct_type().equals("自定义衣柜背板")) continue;
            view = CustomViewUtil.getView3(getContext(), bean);
            if (view instanceof BeiBan) {
                setBackgroundResource(cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes.Res.BOARD_BG);
            } else {
                if (view instanceof HGB_) {
                    HGB_ hgb_ = (HGB_) view;
                    Logger.e(JSON.toJSONString(hgb_.getAction().getProductsBean()));
                    List<SchemeProductsBean> comProducts = hgb_.getAction().getProductsBean().getCom_products();
                    if (comProducts != null && comProducts.size() > 0) {
                        for (int s = 0; s < comProducts.size(); s++) {
                            SchemeProductsBean m = comProducts.get(s);
                            m.setS_width_mm(bean.getS_width_mm()).setWidth(bean.getS_width_mm());
                            Logger.e("setMoudleComponent\t" + JSON.toJSONString(m));
                        }
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = CustomRoomUtil.getScreenPx(hgb_.getAllheight());
                    view.setLayoutParams(layoutParams);
                }

                addView(view);


                if ("BZ".equals(getScheme_type()) && (firstHGB.equals(bean) || lastHGB.equals(bean))) {
                    ((HGB_) view).setClickable_(false).setCanVerticalScroll(false);
                }
                // MD beans shown as DD take the material bitmap held by OnColorChangeManagerImpl
                // and are redrawn.
                if ("MD".equals(bean.getProduct_type())) {
                    if (view instanceof DD) {
                        DD imageView = (DD) view;
                        imageView.setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
                        imageView.invalidate();
                    }
                }
            }


        }
    }

    final boolean isHasShowTips() {
        return hasShowTips;
    }

    final void setHasShowTips(boolean showTips) {
        hasShowTips = showTips;
    }

    /**
     * The current product list is snapshotted only on the first call, so clearSmartMatching
     * restores the state from before any matching. Current back panels are kept, or the defaults
     * in beibanProducts, along with MD beans; the module's own back panels and its MB and MD beans
     * are dropped. The module's beans are used as they are, not copied, so the re-layout changes
     * them in place.
     */
    public void setSmartMatchingModuleComponent(ModuleBean moduleBean, SchemeSchemesBean schemeSchemesBean, boolean isLast) {
        if (originalData == null) {
            originalData = new ArrayList<>(getSchemeProducts());
        }

        setHasShowTips(false);
        int minWidth = schemeSchemesBean.getScheme_width();
        int maxWidth = schemeSchemesBean.getScheme_width();
        float maxHeight = schemeSchemesBean.getScheme_height();
        removeAllViews();
        setBackgroundResource(R.color.tranparent);
        List<SchemeProductsBean> bbProduct = getBean(getSchemeProducts(), "自定义衣柜背板");
        if (bbProduct.isEmpty()) {
            bbProduct.addAll(beibanProducts);
        }
        List<SchemeProductsBean> mdProduct = getBeanByType(getSchemeProducts(), "MD");
        getSchemeProducts().clear();
        List<SchemeProductsBean> getDoubleTypeComparatorProducts = new ArrayList<>();
        for (SchemeProductsBean bean : moduleBean.getProducts()) {
            if (!"自定义衣柜背板".equals(bean.getProduct_name()) &&
                    !"MB".equals(bean.getProduct_type()) &&
                    !"MD".equals(bean.getProduct_type())) {
                getDoubleTypeComparatorProducts.add(bean);
            }
        }
        List<SchemeProductsBean> copyDatas = new ArrayList<>();
        getDoubleTypeComparatorProducts.addAll(bbProduct);
        getDoubleTypeComparatorProducts.addAll(mdProduct);
        copyDatas.addAll(getDoubleTypeComparatorProducts);

        // The last bean with either listed name becomes the component bean. filterBeans then takes
        // it and the other beans inside its span out of the list that is re-laid out.
        SchemeProductsBean zhYtgBean = null;
        for (SchemeProductsBean bean : getDoubleTypeComparatorProducts) {
            if ("标准衣柜中立板".equals(bean.getProduct_name()) || "自定义衣柜中立板".equals(bean.getProduct_name())) {
                zhYtgBean = bean;
            }
        }
        //以中竖版挤缩
        List<SchemeProductsBean> newBeans = filterBeans(getDoubleTypeComparatorProducts, zhYtgBean);
        if (newBeans != null) {
            getDoubleTypeComparatorProducts.removeAll(newBeans);
        }

        minWidth = this.schemeSchemesBean.getScheme_width();

        // Adjust type 0 matches no case in executeBean, so this path sorts the list, sets d_value
        // and firstTopMM, and runs only the width and product-number pass; no tops are shifted.
        executeBean(getDoubleTypeComparatorProducts, 0, maxHeight);
        getSchemeProducts().addAll(getDoubleTypeComparatorProducts);//替换初始化数据

        SchemeProductsBean firstHGB = findFirstHGB(getSchemeProducts());
        SchemeProductsBean lastHGB = findLastHGB(getSchemeProducts());
        for (int k = 0; k < getSchemeProducts().size(); k++) {
            SchemeProductsBean bean = getSchemeProducts().get(k);
            View view;
            if (bean.getProduct_type().equals("自定义衣柜背板")) continue;
            view = CustomViewUtil.getView3(getContext(), bean);
            if (view instanceof BeiBan) {
                setBackgroundResource(cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes.Res.BOARD_BG);
            } else {
                if (view instanceof HGB_) {
                    HGB_ hgb_ = (HGB_) view;
                    Logger.e(JSON.toJSONString(hgb_.getAction().getProductsBean()));
                    List<SchemeProductsBean> comProducts = hgb_.getAction().getProductsBean().getCom_products();
                    if (comProducts != null && comProducts.size() > 0) {
                        for (int s = 0; s < comProducts.size(); s++) {
                            SchemeProductsBean m = comProducts.get(s);
                            m.setS_width_mm(bean.getS_width_mm()).setWidth(bean.getS_width_mm());
                            Logger.e("setMoudleComponent\t" + JSON.toJSONString(m));
                        }
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = CustomRoomUtil.getScreenPx(hgb_.getAllheight());
                    view.setLayoutParams(layoutParams);
                }

                addView(view);


                if ("BZ".equals(getScheme_type()) && (firstHGB.equals(bean) || lastHGB.equals(bean))) {
                    ((HGB_) view).setClickable_(false).setCanVerticalScroll(false);
                }
                if ("MD".equals(bean.getProduct_type())) {
                    if (view instanceof DD) {
                        DD imageView = (DD) view;
                        imageView.setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
                        imageView.invalidate();
                    }
                }
            }

        }

        // Without a component bean the method ends once the views are rebuilt.
        if (newBeans == null) {
            return;
        }
        //多的排款结束 单独添加zhYtgBean
        //添加时候，要修改zhYtgBean的最高值,矫正
        zhYtgBean.setM_top_mm(zhYtgBean.getM_top_mm() + (getScheme_height() - maxHeight));
        // For example a 2400 mm scheme and a 2200 mm matched height move a component top of 1000
        // mm to 1200 mm before it is placed.
        addComponent2(zhYtgBean, getSchemeBean(), isLast);
    }

    /**
     * Replaces the section's contents with a palette module. Unlike
     * setSmartMatchingModuleComponent, it takes no snapshot, works on copies of the module's
     * beans, and re-lays them with the module's adjust type and dkHeight; the component bean goes
     * back through addComponent.
     */
    public void setMoudleComponent(PopBean bean) {
        Logger.e("setMoudleComponent\t" + JSON.toJSONString(bean));
        if (bean == null || bean.getDkExtras() == null) {
            DkToastUtil.toToast("数据为空");
            return;
        }
        ModuleBean moduleBean = (ModuleBean) bean.getDkExtras();
        if (moduleBean.getProducts().size() == 0) {
            DkToastUtil.toToast("数据为空");
            return;
        }
        int type = moduleBean.getAdjust_type();
        int maxWidth = moduleBean.getMax_width();
        int minWidth = moduleBean.getMin_width();
        float maxHeight = moduleBean.getDkHeight();
        removeAllViews();
        setBackgroundResource(R.color.tranparent);
        List<SchemeProductsBean> bbProduct = getBean(getSchemeProducts(), "自定义衣柜背板");
        if (bbProduct.isEmpty()) {
            bbProduct.addAll(beibanProducts);
        }
        List<SchemeProductsBean> mdProduct = getBeanByType(getSchemeProducts(), "MD");
        getSchemeProducts().clear();
        // The Gson serialise-and-parse round trip yields independent bean objects, so
        // executeBean's edits do not reach moduleBean.
        List<SchemeProductsBean> products = new Gson().fromJson(new Gson().toJson(moduleBean.getProducts()), new TypeToken<List<SchemeProductsBean>>() {
        }.getType());
        List<SchemeProductsBean> getDoubleTypeComparatorProducts = new ArrayList<>();
        for (SchemeProductsBean bean1 : products) {
            if (!"自定义衣柜背板".equals(bean1.getProduct_name()) &&
                    !"MB".equals(bean1.getProduct_type()) &&
                    !"MD".equals(bean1.getProduct_type())) {
                getDoubleTypeComparatorProducts.add(bean1);
            }
        }
        // This clears the copied list, so afterwards it holds the filtered beans plus this
        // layout's back panels and MD beans.
        products.clear();
        getDoubleTypeComparatorProducts.addAll(bbProduct);
        getDoubleTypeComparatorProducts.addAll(mdProduct);
        products.addAll(getDoubleTypeComparatorProducts);

        SchemeProductsBean zhYtgBean = null;
        for (SchemeProductsBean bean1 : products) {
            if ("标准衣柜中立板".equals(bean1.getProduct_name()) || "自定义衣柜中立板".equals(bean1.getProduct_name())) {
                zhYtgBean = bean1;
            }
        }
        //以中竖版挤缩
        List<SchemeProductsBean> newBeans = filterBeans(products, zhYtgBean);
        if (newBeans != null) {
            products.removeAll(newBeans);
        }

        minWidth = schemeSchemesBean.getScheme_width();

        // type selects the re-layout strategy in executeBean, and maxHeight is the module height
        // that the tops are stretched from.
        executeBean(products, type, maxHeight);
        getSchemeProducts().addAll(products);//替换初始化数据

        SchemeProductsBean firstHGB = findFirstHGB(getSchemeProducts());
        SchemeProductsBean lastHGB = findLastHGB(getSchemeProducts());
        for (int k = 0; k < getSchemeProducts().size(); k++) {
            SchemeProductsBean bean1 = getSchemeProducts().get(k);
            View view;
            if (bean1.getProduct_type().equals("自定义衣柜背板")) continue;
            view = CustomViewUtil.getView3(getContext(), bean1);
            if (view instanceof BeiBan) {
                setBackgroundResource(cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes.Res.BOARD_BG);
            } else {
                if (view instanceof HGB_) {
                    HGB_ hgb_ = (HGB_) view;
                    Logger.e(JSON.toJSONString(hgb_.getAction().getProductsBean()));
                    List<SchemeProductsBean> comProducts = hgb_.getAction().getProductsBean().getCom_products();
                    if (comProducts != null && comProducts.size() > 0) {
                        for (int s = 0; s < comProducts.size(); s++) {
                            SchemeProductsBean m = comProducts.get(s);
                            m.setS_width_mm(bean1.getS_width_mm()).setWidth(bean1.getS_width_mm());
                            Logger.e("setMoudleComponent\t" + JSON.toJSONString(m));
                        }
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = CustomRoomUtil.getScreenPx(hgb_.getAllheight());
                    view.setLayoutParams(layoutParams);
                }

                addView(view);


                if ("BZ".equals(getScheme_type()) && (firstHGB.equals(bean1) || lastHGB.equals(bean1))) {
                    ((HGB_) view).setClickable_(false).setCanVerticalScroll(false);
                }
                if ("MD".equals(bean1.getProduct_type())) {
                    if (view instanceof DD) {
                        DD imageView = (DD) view;
                        imageView.setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
                        imageView.invalidate();
                    }
                }
            }

        }

        if (newBeans == null) {
            return;
        }
        //多的排款结束 单独添加zhYtgBean
        //添加时候，要修改zhYtgBean的最高值,矫正
        List<SchemeSchemesBean> scheme_schemes = getSchemeBean().getScheme_schemes();
        int indexOf = scheme_schemes.indexOf(schemeSchemesBean);
        int length = scheme_schemes.size() - 1;
        // Same top correction as in setSmartMatchingModuleComponent, with maxHeight taken from the
        // module's dkHeight.
        zhYtgBean.setM_top_mm(zhYtgBean.getM_top_mm() + (getScheme_height() - maxHeight));
        addComponent(zhYtgBean, getSchemeBean());
    }

    /**
     * 获取指定名称的产品
     */
    private List<SchemeProductsBean> getBean(List<SchemeProductsBean> scheme_products, String productName) {
        // Matches the product name exactly and returns a new list, empty for null or empty input,
        // so callers can add to it without changing the source.
        List<SchemeProductsBean> products = new ArrayList<>();
        if (scheme_products == null || scheme_products.isEmpty()) {
            return products;
        }
        for (SchemeProductsBean bean : scheme_products)
            if (productName.equals(bean.getProduct_name()))
                products.add(bean);
        return products;
    }

    private List<SchemeProductsBean> getBeanByType(List<SchemeProductsBean> scheme_products, String productType) {
        // Same as getBean, but matches the product type and only returns early for null input.
        List<SchemeProductsBean> products = new ArrayList<>();
        if (scheme_products == null) {
            return products;
        }
        for (SchemeProductsBean bean : scheme_products)
            if (productType.equals(bean.getProduct_type()))
                products.add(bean);
        return products;
    }

    /**
     * 根据调整类型重新排款
     */
    private void executeBean(List<SchemeProductsBean> newProducts, int adjust_type, float maxHeight) {
        // Sorts by ascending top first; findFirstHGB and the strategies take the first HGB-group
        // bean in this order. d_value is the scheme height minus the usable height. For schemes
        // other than RQS the two are equal, so d_value and firstTopMM are both 0.
        CustomRoomViewUtils2.sortListBy(newProducts, BaseProperty::getM_top_mm);
        d_value = getScheme_height() - getValidHeight();
        // RQS example: scheme height 2400 and slot height 2000 give d_value 400 and firstTopMM
        // 727. Any negative d_value gives 327.
        if (d_value < 0) {
            firstTopMM = 327;
        } else {
            firstTopMM = isRQS() ? d_value + 327 : 0;
        }
        switch (adjust_type) {
            case 1:
                typeNoAddBoard(newProducts, maxHeight);
                break;
            case 2:
                typeAddBoard(newProducts, maxHeight);
                break;
            case 3:
                // typeAutoChooseBoard also gets a Gson deep copy of the list, so it can fall back
                // to the unchanged beans when boards cannot be added.
                typeAutoChooseBoard(new Gson().fromJson(new Gson().toJson(newProducts), new TypeToken<List<SchemeProductsBean>>() {
                }.getType()), newProducts, maxHeight);
                break;
        }
        // Afterwards every bean, and each of its com_products, takes the section width, and
        // product numbers for the listed types are rebuilt from it. For example in a BZ scheme, an
        // MH bean in a 900 mm section with colour number C gets MH-900-00-C.
        for (SchemeProductsBean bean : newProducts) {
            bean.setS_width_mm(getScheme_width());
            if ("BZ".equals(BZCustomRoomActivity.schemeType)) {
                if ("MH".equals(bean.getProduct_type())) {
                    bean.setProduct_no("MH-" + getScheme_width() + "-00-" + bean.getColor_no());
                } else if ("MH-YTG".equals(bean.getProduct_type())) {
                    bean.setProduct_no("MH-" + getScheme_width() + "-00-" + bean.getColor_no() + "ytg");
                }
            } else {
                if ("顶底横隔板".equals(bean.getProduct_name())) {
                    bean.setProduct_no("YD-" + getScheme_width() + "-01-00-" + bean.getColor_no());
                } else if ("ZH".equals(bean.getProduct_type())) {
                    bean.setProduct_no("ZH" + getScheme_width() + "-00-" + bean.getColor_no());
                } else if ("ZH-YTG".equals(bean.getProduct_type())) {
                    bean.setProduct_no("ZH" + getScheme_width() + "-00-" + bean.getColor_no() + "ytg");
                }
            }
            if (bean.getCom_products() != null && bean.getCom_products().size() > 0) {
                for (SchemeProductsBean m : bean.getCom_products()) {
                    m.setS_width_mm(getScheme_width());
                }
            }
        }
    }

    /**
     * Picks the pivot for re-layout. With a YTG-group bean, resetMTopMM works around it.
     * Otherwise, with a board found by findFirstKC, findFirstLL or findFirstZLB, moveBoard uses
     * the one with the greatest top. When neither applies, moveBoard2 shifts everything. The
     * branches are tested in that order, and only the first true one runs.
     */
    private void typeNoAddBoard(List<SchemeProductsBean> newProducts, float maxHeight) {
        SchemeProductsBean zhYtgBean = findFirstYTG(newProducts);


        SchemeProductsBean kcBean = findFirstKC(newProducts);
        SchemeProductsBean llBean = findFirstLL(newProducts);
        SchemeProductsBean zlbBean = findFirstZLB(newProducts);

        boolean typeNoAddBoard_1_3_5_7_8 = zhYtgBean != null;
        boolean typeNoAddBoard_2_4_6 = zhYtgBean == null && (kcBean != null || zlbBean != null || llBean != null);
        boolean typeNoAddBoard_1_5 = zhYtgBean == null && kcBean == null || zlbBean == null || llBean == null;
        if (typeNoAddBoard_1_3_5_7_8) {
            //以ytg 作为基准
            resetMTopMM(newProducts, maxHeight);
        } else if (typeNoAddBoard_2_4_6) {
            //以第二大板体作为基准
            moveBoard(newProducts, maxHeight);
        } else if (typeNoAddBoard_1_5) {
            //以最上层作为基准，向下进行偏移
            moveBoard2(newProducts, maxHeight);
        }

    }

    /**
     * HGB-group beans are shifted by the scheme height minus the module height. The freed space
     * before the first board is then filled with new boards, and finally that first board is
     * snapped and the back panels are re-split.
     */
    private void typeAddBoard(List<SchemeProductsBean> newProducts, float maxHeight) {
        CustomRoomViewUtils2.sortListBy(newProducts, BaseProperty::getM_top_mm);
        List<String> xualMoveNames = Arrays.asList(CustomConstantRes.Name.BZ_ALL_HGB_GROUP);
        float valueMM = getScheme_height() - maxHeight;
        for (SchemeProductsBean bean : newProducts) {
            if (xualMoveNames.contains(bean.getProduct_name())) {
                bean.setM_top_mm(bean.getM_top_mm() + valueMM);
            }
        }
        SchemeProductsBean firstHGB = findFirstHGB(newProducts);
        // With d_value > 0, boards are added down to 327 only when the first top minus d_value is
        // at least 679. Otherwise they are added down to lockMM.
        if (d_value > 0) {
            if (firstHGB.getM_top_mm() - d_value >= 679) {
                // New boards go into the section's product list, not newProducts, so resetBeiBan
                // below does not see them; the caller appends newProducts after them.
                addHGB_(firstHGB.getM_top_mm(), getSchemeProducts(), 327);
            }
        } else {
            // lockMM is 327 minus |d_value|, and 0 once d_value is below -327. For example d_value
            // -100 gives 227; for schemes other than RQS d_value is 0, so the lock is 327.
            int lockMM = d_value < -327 ? 0 : 327 - Math.abs(d_value);
            addHGB_(firstHGB.getM_top_mm(), getSchemeProducts(), lockMM);
        }
        checkBoardTopMM(firstHGB);//矫正板子的值
        resetBeiBan(newProducts);//重新计算背板
    }

    /**
     * copyDatas is the caller's unchanged deep copy. Only HGB-group beans with a greater top than
     * the first board shift by the height difference, and the first board shifts too, snapped
     * through getBoardTopHorizonMM. If the first top minus d_value is then at least 679, boards
     * are added as in typeAddBoard. Otherwise newProducts is refilled from the copy and
     * typeNoAddBoard runs.
     */
    private void typeAutoChooseBoard(List<SchemeProductsBean> copyDatas, List<SchemeProductsBean> newProducts, float maxHeight) {
        CustomRoomViewUtils2.sortListBy(newProducts, BaseProperty::getM_top_mm);
        //拿到顶部第一个可能动的板
        SchemeProductsBean firstHGB = findFirstHGB(newProducts);

        int zhYtgTopMM = firstHGB != null ? firstHGB.getM_top_mm() : -1;
        List<SchemeProductsBean> aboveIL = new ArrayList<>();
        List<String> xualMoveNames = Arrays.asList(CustomConstantRes.Name.BZ_ALL_HGB_GROUP);

        if (zhYtgTopMM != -1) {
            for (int i = 0; i < newProducts.size(); i++) {
                SchemeProductsBean bean = newProducts.get(i);
                if (xualMoveNames.contains(bean.getProduct_name())) {
                    if (bean.getM_top_mm() > zhYtgTopMM) {
                        aboveIL.add(bean);
                    }
                }
            }
        }

        float valueMM = getScheme_height() - maxHeight;
        for (SchemeProductsBean bean : aboveIL) {
            if (xualMoveNames.contains(bean.getProduct_name())) {
                bean.setM_top_mm(bean.getM_top_mm() + valueMM);
            }
        }

        resetSepecialBoard(firstHGB, valueMM);
        // Example with d_value 400: a first top of 1200 gives 800 and adds boards down to 327,
        // while a first top of 1000 gives 600, so the copy is restored.
        int firstDValue = firstHGB.getM_top_mm() - d_value;
        if (d_value > 0) {
            if (firstDValue >= 679) {
                addHGB_(firstHGB.getM_top_mm(), getSchemeProducts(), 327);
                checkBoardTopMM(firstHGB);//矫正板子的值
                resetBeiBan(newProducts);//重新计算背板
            } else {
                //恢复原状
                newProducts.clear();
                newProducts.addAll(copyDatas);
                typeNoAddBoard(newProducts, maxHeight);
            }
        } else {
            if (firstDValue >= 679) {
                int lockMM = d_value < -327 ? 0 : 327 - Math.abs(d_value);
                addHGB_(firstHGB.getM_top_mm(), getSchemeProducts(), lockMM);
                checkBoardTopMM(firstHGB);//矫正板子的值
                resetBeiBan(newProducts);//重新计算背板 的高度 平分
            } else {
                //恢复原状
                newProducts.clear();
                newProducts.addAll(copyDatas);
                typeNoAddBoard(newProducts, maxHeight);
            }
        }
    }

    /**
     * Moves the pivot board by valueMM and snaps the result through getBoardTopHorizonMM.
     */
    private void resetSepecialBoard(SchemeProductsBean firstHGB, float valueMM) {
        firstHGB.setM_top_mm(CustomRoomUtil.getBoardTopHorizonMM(firstHGB.getM_top_mm() + valueMM));
    }

    /**
     * HGB-group beans with a greater top than the first YTG-group bean move by the height
     * difference. Beans with a smaller top are restacked. For RQS, each one's top grows by
     * firstTopMM. Otherwise the first goes to the snapped 327 unless it is at 0, and each next one
     * starts 327 mm after the end of the one before. The YTG bean then starts 327 mm after the
     * last of them, or at firstTopMM when there are none.
     */
    private void resetMTopMM(List<SchemeProductsBean> newProducts, float maxHeight) {
        CustomRoomViewUtils2.sortListBy(newProducts, BaseProperty::getM_top_mm);
        SchemeProductsBean zhYtgBean = findFirstYTG(newProducts);
        List<SchemeProductsBean> below = new ArrayList<>();
        List<SchemeProductsBean> above = new ArrayList<>();
        int zhYtgTopMM = zhYtgBean != null ? zhYtgBean.getM_top_mm() : -1;
        List<String> xualMoveNames = Arrays.asList(CustomConstantRes.Name.BZ_ALL_HGB_GROUP);

        if (zhYtgTopMM != -1) {
            for (int i = 0; i < newProducts.size(); i++) {
                SchemeProductsBean bean = newProducts.get(i);
                if (xualMoveNames.contains(bean.getProduct_name())) {
                    if (bean.getM_top_mm() < zhYtgTopMM) {
                        below.add(bean);
                    } else if (bean.getM_top_mm() > zhYtgTopMM) {
                        above.add(bean);
                    }
                }
            }
        }
        //同步排高
        float valueMM = getScheme_height() - maxHeight;
        for (SchemeProductsBean bean : above) {
            if (xualMoveNames.contains(bean.getProduct_name())) {
                bean.setM_top_mm(bean.getM_top_mm() + valueMM);
            }
        }

        if (isRQS()) {
            for (SchemeProductsBean bean : below) {
                bean.setM_top_mm(CustomRoomUtil.getBoardTopHorizonFromMM(bean.getM_top_mm() + firstTopMM));
            }
        } else {
            if (!below.isEmpty() && below.get(0).getM_top_mm() != 0) {//如果当前这件的值不是0，才调整
                below.get(0).setM_top_mm(CustomRoomUtil.getBoardTopHorizonFromMM(327));
            }
            // For example a first bean at 327 with height 25 puts the next one at the snapped
            // value of 327 + 327 + 25 = 679.
            for (int i = 1; i < below.size(); i++) {
                SchemeProductsBean beforeBean = below.get(i - 1);
                below.get(i).setM_top_mm(CustomRoomUtil.getBoardTopHorizonFromMM(beforeBean.getM_top_mm() + 327 + beforeBean.getS_height_mm()));
            }
        }

        if (!below.isEmpty()) {
            CustomRoomViewUtils2.sortListBy(below, BaseProperty::getM_top_mm);
            SchemeProductsBean productsBean = below.get(below.size() - 1);
            zhYtgBean.setM_top_mm(CustomRoomUtil.getBoardTopHorizonFromMM(productsBean.getM_top_mm() + 327 + productsBean.getS_height_mm()));
        } else {
            zhYtgBean.setM_top_mm(CustomRoomUtil.getBoardTopHorizonFromMM(firstTopMM));
        }

        resetBeiBan(newProducts);
    }

    //具有中间件的 除了中间件以上以下都联动
    private void moveBoard(List<SchemeProductsBean> newProducts, float maxHeight) {
        // The pivot is the board with the greatest top among those found by findFirstKC,
        // findFirstLL and findFirstZLB. Beans with a greater top and the pivot itself move by the
        // height difference. Beans with a smaller top are then reduced by an equal step, clamped
        // at firstTopMM.
        SchemeProductsBean specialHGB = findSecondTypeBoard(newProducts);
        int specialTopMM = specialHGB != null ? specialHGB.getM_top_mm() : -1;
        List<SchemeProductsBean> below = new ArrayList<>();
        List<SchemeProductsBean> above = new ArrayList<>();
        List<String> xualMoveNames = Arrays.asList(CustomConstantRes.Name.BZ_ALL_HGB_GROUP);


        if (specialTopMM != -1) {
            for (int i = 0; i < newProducts.size(); i++) {
                SchemeProductsBean bean = newProducts.get(i);
                if (xualMoveNames.contains(bean.getProduct_name())) {
                    if (bean.getM_top_mm() < specialTopMM) {
                        below.add(bean);
                    } else if (bean.getM_top_mm() > specialTopMM) {
                        above.add(bean);
                    }
                }
            }
        }
        //同步排高
        float valueMM = getScheme_height() - maxHeight;
        for (SchemeProductsBean bean : above) {
            if (xualMoveNames.contains(bean.getProduct_name())) {
                bean.setM_top_mm(bean.getM_top_mm() + valueMM);
            }
        }
        resetSepecialBoard(specialHGB, valueMM);

        // The step uses integer division. For example a pivot at 1200, firstTopMM 0 and three
        // beans at 1000, 600 and 200 give a step of 400, so the beans end at 600, 200 and 0, the
        // last one clamped from -200.
        int ratio = below.size() == 0 ? 0 : (specialHGB.getM_top_mm() - firstTopMM) / below.size();
        CustomRoomViewUtils2.sortListBy(below, BaseProperty::getM_top_mm, true);//降序
        for (SchemeProductsBean bean : below) {
            if (xualMoveNames.contains(bean.getProduct_name())) {
                int value = bean.getM_top_mm() - ratio;
                if (value < firstTopMM) {
                    bean.setM_top_mm(firstTopMM);
                } else {
                    bean.setM_top_mm(value);
                }
            }
        }
        //此刻就剩下背板 重排
        resetBeiBan(newProducts);
    }

    /**
     * Used when there is no pivot. The whole list is sorted by descending top and the HGB-group
     * beans shift by the height difference. Each of them is then reduced by (largest top -
     * firstTopMM) / list size, clamped at firstTopMM and snapped.
     */
    private void moveBoard2(List<SchemeProductsBean> newProducts, float maxHeight) {
        CustomRoomViewUtils2.sortListBy(newProducts, BaseProperty::getM_top_mm, true);
        List<String> xualMoveNames = Arrays.asList(CustomConstantRes.Name.BZ_ALL_HGB_GROUP);
        float valueMM = getScheme_height() - maxHeight;
        for (SchemeProductsBean bean : newProducts) {
            if (xualMoveNames.contains(bean.getProduct_name())) {
                bean.setM_top_mm(bean.getM_top_mm() + valueMM);
            }
        }
        // The divisor is the size of the full list, back panels included. For example four beans
        // with a largest top of 1600 and firstTopMM 0 give a step of 400.
        int ratio = newProducts.size() == 0 ? 0 : (newProducts.get(0).getM_top_mm() - firstTopMM) / newProducts.size();
        for (SchemeProductsBean bean : newProducts) {
            if (xualMoveNames.contains(bean.getProduct_name())) {
                int value = bean.getM_top_mm() - ratio;
                if (value < firstTopMM) {
                    bean.setM_top_mm(CustomRoomUtil.getBoardTopHorizonMM(firstTopMM));
                } else {
                    bean.setM_top_mm(CustomRoomUtil.getBoardTopHorizonMM(value));
                }
            }
        }
        //此刻就剩下背板 重排
        resetBeiBan(newProducts);
    }

    //矫正为不小于firstTopMM的32的倍数
    private void checkBoardTopMM(SchemeProductsBean firstHGB) {
        if (firstHGB != null && firstHGB.getM_top_mm() < firstTopMM) {
            firstHGB.setM_top_mm(firstTopMM);
        }
        // A floor that ends below firstTopMM goes one step of 32 up. For example, with firstTopMM
        // 727 a top of 727 or 730 becomes 736.
        firstHGB.setM_top_mm(firstHGB.getM_top_mm() / 32 * 32);
        if (firstHGB.getM_top_mm() < firstTopMM) {
            firstHGB.setM_top_mm(firstHGB.getM_top_mm() + 32);
        }
    }

    //重新计算背板
    private void resetBeiBan(List<SchemeProductsBean> newProducts) {
        // Every bean whose name contains the literal 背板 is resized to an equal share of the scheme
        // height and stacked from 0.
        List<SchemeProductsBean> bbList = new ArrayList<>();
        for (SchemeProductsBean bean : newProducts) {
            if (bean.getProduct_name().contains("背板")) {
                bbList.add(bean);
            }
        }
        int uploadCount = bbList.size();
        if (uploadCount == 0) return;
        // The division is integer, so any remainder is lost: 2000 mm over 3 panels gives 666 mm
        // each, at tops 0, 666 and 1332.
        int averageHeight = Math.round(getScheme_height() / uploadCount);
        for (int i = 0; i < uploadCount; i++) {
            SchemeProductsBean bean = bbList.get(i);
            bean.setS_height_mm(averageHeight).setM_top_mm(i * averageHeight);
        }
    }

    /**
     * For RQS schemes the usable height is the slot height; otherwise it is the full scheme
     * height, which makes d_value 0.
     */
    private int getValidHeight() {
        return isRQS() ? getSl_height() : getScheme_height();
    }

    private boolean isRQS() {
        return "RQS".equals(getScheme_type());
    }

    /**
     * Returns the first HGB-group bean in the list's current order; executeBean and findLastHGB
     * sort ascending beforehand.
     */
    public SchemeProductsBean findFirstHGB(List<SchemeProductsBean> newProducts) {
        return CustomRoomViewUtils2.searchComponentDataByName(newProducts, CustomConstantRes.Name.BZ_ALL_HGB_GROUP);
    }

    /**
     * Sorts descending to pick the bean with the greatest top, then sorts ascending again, so the
     * caller's list is left in ascending order.
     */
    public SchemeProductsBean findLastHGB(List<SchemeProductsBean> newProducts) {
        CustomRoomViewUtils2.sortListBy(newProducts, BaseProperty::getM_top_mm, true);//从大到小
        SchemeProductsBean bean = CustomRoomViewUtils2.searchComponentDataByName(newProducts, CustomConstantRes.Name.BZ_ALL_HGB_GROUP);
        CustomRoomViewUtils2.sortListBy(newProducts, BaseProperty::getM_top_mm);
        return bean;
    }

    /**
     * Parses the parent's scheme_hole_sl_height string. Returns 0 outside a VerticalBoardLayout or
     * when there is no SchemesBean, and refreshes the cached parent along the way.
     */
    public int getSl_height() {
        ViewGroup p = (ViewGroup) getParent();
        if (p != null && p instanceof VerticalBoardLayout) {
            parent = (VerticalBoardLayout) p;
            if (parent.getSchemesBean() != null) {
                return Integer.valueOf(parent.getSchemesBean().getScheme_hole_sl_height());
            }
        }
        return 0;
    }

    /**
     * Returns null outside a VerticalBoardLayout or when the parent has no SchemesBean;
     * getScheme_type reads its result directly.
     */
    public SchemesBean getSchemeBean() {
        ViewGroup p = (ViewGroup) getParent();
        if (p != null && p instanceof VerticalBoardLayout) {
            parent = (VerticalBoardLayout) p;
            if (parent.getSchemesBean() != null) {
                return parent.getSchemesBean();
            }
        }
        return null;
    }

    private SchemeProductsBean findFirstYTG(List<SchemeProductsBean> copyDatas) {
        return CustomRoomViewUtils2.searchComponentDataByName(copyDatas, CustomConstantRes.Name.BZ_YTG_GROUP);
    }


    /**
     * Returns the first HGB-group bean that has a child in BZ_KC_GROUP; findFirstLL does the same
     * with BZ_LL_GROUP.
     */
    private SchemeProductsBean findFirstKC(List<SchemeProductsBean> copyDatas) {
        List<SchemeProductsBean> products = CustomRoomViewUtils2.searchComponentDatasByNames(copyDatas, CustomConstantRes.Name.BZ_HGB_GROUP);
        for (SchemeProductsBean bean : products) {
            for (SchemeProductsBean m : bean.getCom_products()) {
                if (Arrays.asList(CustomConstantRes.Name.BZ_KC_GROUP).contains(m.getProduct_name())) {
                    return bean;
                }
            }
        }
        return null;

    }


    private SchemeProductsBean findFirstLL(List<SchemeProductsBean> copyDatas) {
        List<SchemeProductsBean> products = CustomRoomViewUtils2.searchComponentDatasByNames(copyDatas, CustomConstantRes.Name.BZ_HGB_GROUP);
        for (SchemeProductsBean bean : products) {
            for (SchemeProductsBean m : bean.getCom_products()) {
                if (Arrays.asList(CustomConstantRes.Name.BZ_LL_GROUP).contains(m.getProduct_name())) {
                    return bean;
                }
            }
        }
        return null;
    }


    private SchemeProductsBean findFirstZLB(List<SchemeProductsBean> copyDatas) {
        return CustomRoomViewUtils2.searchComponentDataByName(copyDatas, "自定义衣柜中立板");
    }

    /**
     * Returns whichever of the three found beans has the greatest top. On equal tops the later one
     * in the order KC, LL, ZLB wins because of >=. Returns null only when all three are missing.
     */
    private SchemeProductsBean findSecondTypeBoard(List<SchemeProductsBean> newProducts) {
        SchemeProductsBean kcBean = findFirstKC(newProducts);
        SchemeProductsBean llBean = findFirstLL(newProducts);
        SchemeProductsBean zlbBean = findFirstZLB(newProducts);
        SchemeProductsBean secondBean = null;
        int topMM = 0;
        List<SchemeProductsBean> keyValueList = new ArrayList<>();
        keyValueList.add(kcBean);
        keyValueList.add(llBean);
        keyValueList.add(zlbBean);
        for (SchemeProductsBean bean : keyValueList) {
            if (bean == null) continue;
            int m_top_mm = bean.getM_top_mm();
            if (m_top_mm >= topMM) secondBean = bean;
            if (m_top_mm >= topMM) topMM = m_top_mm;
        }
        return secondBean;
    }


    /**
     * Every child is positioned by setParams right after it is attached. A board whose bean is not
     * yet in the section's product list has the bean added and its accessory beans turned into
     * goods views; a board already listed gets no goods here, which avoids duplicate goods.
     * Combine layouts register their bean the same way through addBean.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        setParams(child);
        if (child instanceof HGB_) {
            HGB_ hgb_ = (HGB_) child;
            SchemeProductsBean bean = hgb_.getAction().getProductsBean();
            if (getSchemeSchemesBean().getScheme_products().indexOf(bean) == -1) {
                getSchemeSchemesBean().getScheme_products().add(bean);
                addGood(child, bean);
            }
        }
        if (child instanceof ComponentCombineLayout) {
            ComponentCombineLayout layout = (ComponentCombineLayout) child;
            SchemeProductsBean bean = layout.getZlbBean();
            addBean(bean);
        }
    }

    /**
     * 添加板体上的选配图
     */
    private void addGood(View child, SchemeProductsBean bean) {
        List<SchemeProductsBean> accProducts = bean.getAcc_products();

        if (accProducts == null || accProducts.size() <= 0) return;
        for (SchemeProductsBean g : accProducts) {
            BZGood goods = new BZGood(getContext(), g.getS_width_mm(), g.getS_height_mm(), g.getProduct_pic());
            goods.setProductsBean(g);
            // The tag links the goods view to its board by hash code; drop and setComponent use it
            // to find the board again.
            goods.setTag(R.id.id_tag_good_linkhgb_hashcode, child.hashCode());
            if (child instanceof HGB_) {
                HGB_ hgb_ = (HGB_) child;
                // As a move listener, the goods image follows the board's vertical drags through
                // moveY.
                hgb_.addMoveYLisenter(goods);
            }
            addView(goods);
            // addView re-enters the override above, which only applies setParams to a BZGood; the
            // view is then also registered with AddGoodPrepareImpl.
            AddGoodPrepareImpl.getInstance().addView(goods);
        }
    }

    /**
     * Unlike addView(View), this creates goods for every board added here, whether or not its bean
     * is already listed.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setParams(child);
        if (child instanceof HGB_) {
            HGB_ hgb_ = (HGB_) child;
            SchemeProductsBean bean = hgb_.getAction().getProductsBean();
            addGood(child, bean);
        }
    }

    /**
     * Turns the action's stored position into layout margins. For a board, its first child and the
     * board itself get MATCH_PARENT width (-1), the board gets WRAP_CONTENT height (-2), and a
     * linked combine layout has its top margin recomputed from the component bean's millimetres. A
     * goods image gets fresh params copied from its current ones, with new margins. Other views
     * are left unchanged.
     */
    @Override
    public void setParams(View v) {
        if (v instanceof IBehavior) {
            IBehavior iBehavior = (IBehavior) v;
            if (iBehavior instanceof HGB_) {
                HGB_ hgb_ = (HGB_) iBehavior;
                //设置layout 的width
                ViewGroup.LayoutParams layoutParams2 = hgb_.getChildAt(0).getLayoutParams();
                layoutParams2.width = -1;
                hgb_.getChildAt(0).setLayoutParams(layoutParams2);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hgb_.getLayoutParams();
                int x = hgb_.actionHepler.getMyLeft();
                int y = hgb_.actionHepler.getMyTop();
                params.topMargin = y;
                params.leftMargin = x;
                params.width = -1;
                params.height = -2;
                hgb_.setLayoutParams(params);
                //设置大的模块子模块的位置
                View view = (View) hgb_.getCombineComponent();
                if (view != null) {
                    ComponentCombineLayout combineLayout = (ComponentCombineLayout) view;
                    RelativeLayout.LayoutParams combineParams = (RelativeLayout.LayoutParams) combineLayout.getLayoutParams();
                    combineParams.topMargin = CustomRoomUtil.getScreenPx(combineLayout.getZlbBean().getM_top_mm());
                    combineParams.width = -1;
                    combineParams.height = -2;
                    combineLayout.setLayoutParams(combineParams);
                }

            } else if (iBehavior instanceof BZGood) {
                BZGood bzGood = (BZGood) iBehavior;
                int left = bzGood.getAction().getMyLeft();
                int top = bzGood.getAction().getMyTop();
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(bzGood.getLayoutParams());
                params2.topMargin = top;
                params2.leftMargin = left;
                bzGood.setLayoutParams(params2);
            }
        }
    }

    /**
     * Appends only when the bean is not already present by equals, so adding the same combine
     * layout again does not duplicate its bean.
     */
    private void addBean(SchemeProductsBean bean) {
        if (getSchemeSchemesBean().getScheme_products().indexOf(bean) == -1) {
            getSchemeSchemesBean().getScheme_products().add(bean);
        }
    }

    /**
     * Creates two default back panels. Each is half of getM_height_mm() tall and 24 mm wider than
     * the section, with a -12 mm left offset, so it overhangs 12 mm on each side; the second
     * starts at half the scheme height. For example a 900 mm section gives 924 mm panels. Both go
     * into the section's product list and into beibanProducts, which the matching paths fall back
     * to when no back panel is listed.
     */
    @Override
    protected void addBeiBanDatas() {
        SchemeProductsBean bean = new SchemeProductsBean();
        bean.setS_width_mm(getScheme_width() + 24).setM_left_mm(-12.0F).setS_height_mm(getM_height_mm() / 2.0F);
        bean.setWidth(bean.getS_width_mm() / 8).setHeight(bean.getS_height_mm() / 8).setDeep(5.0F);
        bean.setProduct_type(getBeibanType());
        bean.setProduct_name(getBeibanName());
        bean.setProduct_no(ProductOperationUtils.produceBBProduct_No(bean.getProduct_type(), bean.getS_height_mm(), bean.getS_width_mm()));
        schemeSchemesBean.getScheme_products().add(bean);
        beibanProducts.add(bean);

        bean = new SchemeProductsBean();
        bean.setS_width_mm(getScheme_width() + 24).setM_left_mm(-12.0F).setS_height_mm(getM_height_mm() / 2.0F);
        bean.setProduct_type(getBeibanType());
        bean.setProduct_name(getBeibanName());
        bean.setM_top(bean.getM_top_mm() / 8).setWidth(bean.getS_width_mm() / 8).setHeight(bean.getS_height_mm() / 8).setDeep(5.0F);
        bean.setM_top_mm(getScheme_height() / 2);

        bean.setProduct_no(ProductOperationUtils.produceBBProduct_No(bean.getProduct_type(), bean.getS_height_mm(), bean.getS_width_mm()));
        schemeSchemesBean.getScheme_products().add(bean);
        beibanProducts.add(bean);
    }

    /**
     * BZ schemes get one name literal and every other type gets the other; getBeibanType returns
     * MB and ZB for the same two cases.
     */
    private String getBeibanName() {
        String scheme_type = getScheme_type();
        String type;
        switch (scheme_type) {

            case "BZ":
                type = "标准衣柜背板";
                break;
            default:
                type = "自定义衣柜背板";
                break;
        }
        return type;
    }

    private String getBeibanType() {
        String scheme_type = getScheme_type();
        String type;
        switch (scheme_type) {

            case "BZ":
                type = "MB";
                break;
            default:
                type = "ZB";
                break;
        }
        return type;
    }

    /**
     * Reads the type from the parent's SchemesBean; see getSchemeBean for when that is null.
     */
    private String getScheme_type() {
        return getSchemeBean().getScheme_type();
    }


    //组合柜消除碰撞到的选配图
    @Override
    public void checkIntersects(View v1) {
        // Removes every BZGood whose hit rectangle overlaps the rectangle of v1.
        Rect r1 = new Rect();
        v1.getHitRect(r1);
        // Runs from the last child down to index 1, backwards so that a removal does not shift the
        // indices still to visit.
        for (int i = getChildCount() - 1; i > 0; i--) {
            View v2 = getChildAt(i);
            if (v2 instanceof BZGood) {
                Rect r2 = new Rect();
                v2.getHitRect(r2);
                if (Rect.intersects(r1, r2)) {
                    removeView(v2);
                }
            }
        }

    }

    //移除超出scheme_width的选配图
    @Override
    public void checkGoodsWidth() {
        // Removes goods whose left edge plus width exceeds the section width. For example a 400 mm
        // item at 600 mm in a 900 mm section ends at 1000 mm and is removed.
        for (int i = getChildCount(); i > 0; i--) {
            View v1 = getChildAt(i);
            if (v1 instanceof BZGood) {
                BZGood Good = (BZGood) v1;
                if (Good.getAction().getProductsBean().getM_left_mm()
                        + Good.getAction().getProductsBean().getS_width_mm() > getScheme_width()) {
                    // removeViewInLayout detaches the view without requesting a new layout pass.
                    removeViewInLayout(v1);
                }
            }

        }

    }

    /**
     * Implemented by whoever handles smart drops; it receives the component index from the drag
     * state and the layout the item was dropped on.
     */
    public interface OnSmartDropListener {
        void onSmartDrop(int index, CustomLayout customLayout);
    }


}
