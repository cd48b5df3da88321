/*
 * Door layer stacked over the cabinet container. When a door drag starts it works out which
 * regions of each CustomRoomLayout can take a door, and it draws those regions while the drag is
 * in progress. On drop it turns the drag point into a door rectangle snapped to the cabinet's HGB
 * rows, creates a DoorImageView for it and binds the door's SchemeDoorBean into the cabinet's
 * scheme data. The regions computed in dragStart are stored in the OnRequestManager under
 * "can_add_door_rectfs2" and read back at drop time, so a drop finds a region only after dragStart
 * has stored them. creteManagers must run before any drag, draw or addView call, since these use
 * the request manager, the container and mDoorList. Children added through addView or removed
 * through removeView or removeViewAt keep mDoorList and listSparseArray in step with the bound
 * bean lists.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDoorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDoorListner;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDrawCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnDoorAreaDrawImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnDoorManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.DoorBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.DoorRectF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.customroom.ui.undoredo.UndoBeanImpl;
import cn.tellazo.customroom.widget.DragAdjustHeightViewShadow;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：CustomRoomLayout 的门层
 */
public class DoorLayout extends AutoFrameLayout {
    /**
     * Views added to this layer, in add order. The list is created on the first creteManagers
     * call, so addView needs that call to have happened.
     */
    private List<View> mDoorList;
    /**
     * Maps a door view's hashCode to the scheme door list its bean was added to, so
     * removeViewAndDatas can take the bean out of that list when the view goes away.
     */
    private SparseArray<List<SchemeDoorBean>> listSparseArray = new SparseArray<>();
    /**
     * Receives the direction listener through onModule after a single door is dropped into a
     * region with no auto direction.
     */
    private OnDoorListner mDoorDirectionListner;
    private ViewGroup mLlContainer;
    /**
     * Created once, on the first creteManagers call; while it is null, mDoorList has not been
     * created yet. Door clicks are routed to its requestFouseView.
     */
    private OnDoorCallBack.OnEditListener mOnDoorManager;
    /**
     * Shared store for focus state and drag extras: the computed regions, the door height and the
     * door picture resource.
     */
    private OnRequestManager mOnRequestManager;
    /**
     * Painter for the add-door regions, created the first time dispatchDraw runs during a door-add
     * drag.
     */
    private OnDrawCallBack onDrawAddDoorArea;
    /**
     * Drag shadow bitmaps cached for one drag only; dragDrop and dragEnd reset both to null so the
     * next drag builds them again.
     */
    private Bitmap viewCache;
    private Bitmap singleViewCache;

    public DoorLayout(@NonNull Context context) {
        this(context, null);
    }

    public DoorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    /**
     * Later calls replace the container, the direction listener and the request manager, but keep
     * the door manager and door list from the first call, which was built with the first call's
     * request manager.
     */
    public void creteManagers(
            @NonNull ViewGroup llContainer,
            @NonNull OnRequestManager onRequestManager,
            @NonNull OnDoorListner<OnDoorCallBack.OnEditListener> onDoorManager,
            @NonNull OnDoorListner<OnDoorCallBack.OnDirectionListener> onDoorDirectionListner) {

        this.mLlContainer = llContainer;
        if (mOnDoorManager == null) {
            mDoorList = new ArrayList<>();
            mOnDoorManager = new OnDoorManagerImpl(this, onDoorManager, onRequestManager);
        }
        this.mDoorDirectionListner = onDoorDirectionListner;
        this.mOnRequestManager = (OnRequestManager) CustomRoomViewUtils2.checkNotNull(onRequestManager);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * 设置小谷柜标识
     *
     * @param xgg 是否是小谷柜
     */
    public void setXGG(boolean xgg) {
        // The flag reaches the manager only when it is an OnDoorManagerImpl; before creteManagers
        // the call does nothing.
        if (mOnDoorManager != null && mOnDoorManager instanceof OnDoorManagerImpl) {
            ((OnDoorManagerImpl) mOnDoorManager).setXGG(xgg);
        }
    }

    /**
     * 开始拖动事件，这里计算可以添加门的区域
     */
    public boolean dragStart(DragEvent event) {
        // Only a clip labelled "door" carrying a MyLocalState triggers the region calculation. A
        // "door" drag with any other local state still returns true, so the caller keeps receiving
        // events, but no regions are stored.
        ClipDescription description = event.getClipDescription();
        Object localState = event.getLocalState();
        boolean isCanAddDoor = description != null && "door".equals(description.getLabel());
        if (isCanAddDoor && localState instanceof MyLocalState) {
            mOnRequestManager.onFocus(1024);
            float doorHéight = ((MyLocalState) localState).getHeightMm();
            Map<Integer, List<DoorRectF>> rectFS = calculateCanAddDoorAreas2(mLlContainer, doorHéight);
            // Regions are keyed by each cabinet view's hashCode; findTopRectUnderAllowAddDoor
            // reads them back with the same key at drop time.
            mOnRequestManager.putExtra("can_add_door_rectfs2", rectFS);
            mOnRequestManager.putExtra("door_height", doorHéight);
            // Repaints so dispatchDraw can show the regions just stored.
            invalidate();
        }
        return isCanAddDoor;
    }

    /**
     * Swaps the drag shadow for one sized to the cabinet under the pointer. The width comes from
     * the cabinet's width in mm, the height from getDoorHeight(0), and the shadow is flagged as
     * double when the cabinet is 784 mm or wider. An empty cabinet structure falls back to "door";
     * with no cabinet under the pointer the shadow is left unchanged.
     */
    public void dragHover(DKDragEvent event) {
        MyLocalState localState = (MyLocalState) event.getLocalState();
        CustomRoomLayout child = findTopChildUnder(event);
        if (child != null) {
            int heightPx = CustomRoomUtil.getPx2(child.getDoorHeight(0));
            String doorName = localState.getProductName();
            String cabinetStructure = localState.getCabinetStructure();
            if (TextUtils.isEmpty(cabinetStructure)) cabinetStructure = "door";
            Logger.e("heightPx=" + heightPx + cabinetStructure);

            float widthMm = child.getAction().getWidthMm();
            int widthPx = CustomRoomUtil.getPx2(widthMm);
            DragAdjustHeightViewShadow doorShadow = new DragAdjustHeightViewShadow(widthPx, heightPx, cabinetStructure, widthMm >= 784);
            doorShadow.setProductName(doorName);
            ViewCompat.updateDragShadow(this, doorShadow);
        }
    }

    /**
     * Picks the drag shadow for the cabinet under the pointer, using the cabinet's full pixel
     * height. Cabinets 784 mm or wider count as double doors; those with SJSC or YYST scheme types
     * get a half-width shadow. Narrower cabinets use a snapshot of the dragged view.
     */
    public void drawHover(DKDragEvent event) {
        MyLocalState localState = (MyLocalState) event.getLocalState();
        CustomRoomLayout srcRoomLayout = findTopChildUnder(event);
        if (srcRoomLayout != null) {
            int heightPx = srcRoomLayout.getHeight();
            Logger.e("heightPx=" + heightPx);
            String doorName = localState.getProductName();
            float widthMm = srcRoomLayout.getAction().getWidthMm();
            int widthPx = CustomRoomUtil.getPx2(widthMm);
            //双开门
            if (widthMm >= 784) {
                DragViewShadow dragViewShadow;
                if ("SJSC".equals(((SchemeSchemesBean) srcRoomLayout.getAction().getData()).getScheme_b_type()) || "YYST".equals(((SchemeSchemesBean) srcRoomLayout.getAction().getData()).getScheme_b_type())) {
                    // Example: a 1600 mm SJSC cabinet halves to 800 mm, still at least 784, so the
                    // painted-door branch runs. A 1200 mm cabinet halves to 600 mm and falls
                    // through to the snapshot branch.
                    widthPx = widthPx / 2;
                    // The product 综合柜铝合金门 always takes its picture from getLHJRes for the door
                    // height in mm, at the dragged item's pixel height instead of the cabinet's.
                    if ("综合柜铝合金门".equals(doorName)) {
                        dragViewShadow = new DragViewShadow(getContext(), widthPx, localState.getHeightPx(), CustomRoomViewUtils2.getLHJRes((int) localState.getHeightMm()));
                    } else if ((widthMm / 2F) >= 784) {
                        // Once painted in this branch, the bitmap is reused for the rest of the
                        // drag.
                        if (viewCache == null) {
                            Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_4444);
                            Canvas canvas = new Canvas(bitmap);
                            OnDoorColorChangeManagerImpl.getInstance().drawDoor(canvas, doorName, (int) localState.getHeightMm(), heightPx, widthPx);
                            viewCache = bitmap;
                        }
                        dragViewShadow = new DragViewShadow(widthPx, heightPx, viewCache);
                    } else {
                        if (singleViewCache == null) {
                            singleViewCache = DkViewUtil.getBitmapCache(localState.getView());
                        }
                        dragViewShadow = new DragViewShadow(widthPx, heightPx, singleViewCache);
                    }
                    ViewCompat.updateDragShadow(this, dragViewShadow);
                } else {
                    if ("综合柜铝合金门".equals(doorName)) {
                        dragViewShadow = new DragViewShadow(getContext(), widthPx, localState.getHeightPx(), CustomRoomViewUtils2.getLHJRes((int) localState.getHeightMm()));
                    } else {
                        // Painted again when the cabinet under the pointer has a different pixel
                        // height from the cached bitmap, so moving between cabinets of different
                        // heights gets a shadow of matching height.
                        if (viewCache == null || viewCache.getHeight() != heightPx) {
                            Logger.e("heightPx=" + heightPx);
                            Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_4444);
                            Canvas canvas = new Canvas(bitmap);
                            OnDoorColorChangeManagerImpl.getInstance().drawDoor(canvas, doorName, (int) localState.getHeightMm(), heightPx, widthPx);
                            viewCache = bitmap;
                        }
                        dragViewShadow = new DragViewShadow(widthPx, heightPx, viewCache);
                    }
                    ViewCompat.updateDragShadow(this, dragViewShadow);
                }
            }
            //单开门
            else {
                // The snapshot of the dragged view is taken once per drag and passed with the
                // cabinet's width and height.
                if (singleViewCache == null) {
                    singleViewCache = DkViewUtil.getBitmapCache(localState.getView());
                }
                DragViewShadow dragViewShadow = new DragViewShadow(widthPx, heightPx, singleViewCache);
                ViewCompat.updateDragShadow(this, dragViewShadow);
            }
        }
    }

    /**
     * 拖拽事件
     */
    @Nullable
    public Boolean dragDrop(DKDragEvent event) {
        // Both shadow caches are dropped first, so they do not outlive the drag even when the
        // method returns early.
        viewCache = null;
        singleViewCache = null;
        ClipData clipData = event.getClipData();
        if (clipData.getItemCount() <= 0) return false;
        CustomRoomLayout srcRoomLayout = findTopChildUnder(event);
        ClipData.Item item = clipData.getItemAt(0);
        Intent intent = item.getIntent();
        // The class loader must be set before Parcelable extras are read, or DoorBean cannot be
        // unmarshalled.
        intent.setExtrasClassLoader(getClass().getClassLoader());
        // Composite-component drops carry a "zh_door_component" extra and go through
        // dragDropZHDoorComponent; this branch then returns true.
        if (intent.hasExtra("zh_door_component")) {
            dragDropZHDoorComponent(srcRoomLayout, intent, event);
            return true;
        }
        DoorBean doorBean = intent.getParcelableExtra("door");
        // Uses the regions stored by dragStart. A null cabinet or a drop point outside every
        // region both give null.
        DoorRectF underRectF = findTopRectUnderAllowAddDoor(event, srcRoomLayout, doorBean);
        if (underRectF == null) {
            DkToastUtil.toToastRed("没有找到可以添加门的柜体");
            return false;
        }
        DoorImageView.DoorAreaParams doorDenterParams = getDoorArea(event, srcRoomLayout, underRectF, doorBean);
        if (doorDenterParams != null) {
            // params holds [0] width mm, [1] height mm, [2] left mm, [3] top mm, [4] left px and
            // [5] the index of the supporting HGB, or -1.
            float[] params = doorDenterParams.getParams();
            String doorName = doorBean.getProductName();
            String doorType = doorBean.getProductType();
            // A width of 784 mm or more selects the double-door picture and skips the focus and
            // direction steps below.
            boolean isDoubleDoor = params[0] >= 784;
            //门的图片资源
            int doodDrawbleRes = isDoubleDoor ? doorBean.getDoubleDrawableRes() : doorBean.getSingleDrawableRes();
            // A measuredWidth of -1 makes createDoorView2 take the width from params[0]; the
            // height argument is params[1] truncated to int.
            View childView = createDoorView2(srcRoomLayout, doorType, doorName, doodDrawbleRes, -1, (int) params[1], params);
            if (childView == null) {
                return false;
            }
            addView(childView);
            // When the door bottom rests on an existing HGB view, that view's rules are updated
            // with the cabinet's holes and the door bottom, params[1] + params[3]; for example,
            // height 700 and top 300 give 1000.
            if (doorDenterParams.getBottomHgbView() != null) {
                HoleCollection holeCollection = srcRoomLayout.getRules().getAllHoles();
                ActionHolder actionHolder = (ActionHolder) doorDenterParams.getBottomHgbView();
                actionHolder.getRules().updateComponent(holeCollection.getHorizonalHoles(), holeCollection.getVerticalHoles(),
                        actionHolder.getAction().getLeftMm(), params[1] + params[3]);
            }
            // A non-null hgbBean means getDoorArea found no HGB close enough to the door bottom
            // and built a default one. It is added to the cabinet and, if it is an HGBGroup, given
            // a bitmap.
            SchemeProductsBean hgbBean = doorDenterParams.getHgbBean();
            if (hgbBean != null) {
                View hgbView = srcRoomLayout.createChildView(srcRoomLayout, hgbBean, CustomRoomUtil.getPx(hgbBean.getM_left_mm()), CustomRoomUtil.getPx(hgbBean.getM_top_mm()));
                if (hgbView != null) {
                    srcRoomLayout.addView(hgbView);
                    if (hgbView instanceof HGBGroup) {
                        setHgbBitmap((HGBGroup) hgbView);
                    }
                }
            }
            // Single doors get focus and a direction. A region with an auto direction applies it
            // after 200 ms; otherwise the direction listener is handed to mDoorDirectionListner so
            // a direction can be chosen.
            if (!isDoubleDoor) {
                mOnRequestManager.onFocus(4096, childView);
                mOnRequestManager.putExtra("door_photo_res", doodDrawbleRes);
                createDoorDirectionListener();
                if (underRectF.getAutoDirection() != -1) {
                    postDelayed(() -> changeDirection(underRectF.getAutoDirection()), 200);
                } else {
                    mDoorDirectionListner.onModule(ondirectionlistener);
                }
            }
            return true;
        }
        return null;
    }

    //================================================== 中华组件 ==================================================

    /**
     * 添加和、单、两门的时候，如果符合之前规则的。则添加成功。 不符合的，则不允许。并提示
     *
     * @param srcRoomLayout 柜体
     * @param intent        解析intent
     * @param event         DragEvent
     * @return 是否成功
     */
    private boolean dragDropZHDoorComponent(CustomRoomLayout srcRoomLayout, Intent intent, DKDragEvent event) {
        String cabinetStructure = intent.getStringExtra("zh_cabinet_structure_key");
        if (TextUtils.isEmpty(cabinetStructure)) cabinetStructure = "door";

        DoorBean doorBean = intent.getParcelableExtra("zh_door_component");
        if ("door".equals(cabinetStructure)) {
            doorBean.setHeight(srcRoomLayout.getDoorHeight(0));
            Logger.e("计算门高度" + doorBean.getHeight());
        } else doorBean.setHeight(srcRoomLayout.getDoorHeight(2));
        DoorRectF allowAddDoorRect = findTopRectUnderAllowAddDoor(event, srcRoomLayout, doorBean);
        if (allowAddDoorRect == null) {
            DkToastUtil.toToastRed("没有找到可以添加门的柜体");
            return false;
        }

        //新增门时不校正位置，门的 y 轴固定
        event.setY(srcRoomLayout.getTop() + 20);

        DoorImageView.DoorAreaParams doorDenterParams = getDoorArea(event, srcRoomLayout, allowAddDoorRect, doorBean);
        if (doorDenterParams != null) {
            float[] params = doorDenterParams.getParams();
            String doorName = doorBean.getProductName();
            String doorType = doorBean.getProductType();
            boolean isDoubleDoor = params[0] >= 784;
            //门的图片资源
            int doodDrawbleRes = isDoubleDoor ? doorBean.getDoubleDrawableRes() : doorBean.getSingleDrawableRes();
            View childView = null;
            //移除柜体原有的门和抽屉
            removeOriginDoors(srcRoomLayout);
            int heightDoor;
            // Records whether the main door view was kept; together with childView it decides
            // whether the focus and direction steps run.
            boolean addDoor = false;

            switch (cabinetStructure) {
                // door_ct adds an SCT double drawer at the drop x, placed from the cabinet bottom
                // using getDdHeight, and records it for undo.
                case "door_ct":
                    heightDoor = srcRoomLayout.getDoorHeight(2);
                    //橱柜添加一个双抽屉
                    SchemeProductsBean chuziCloseDoor = (SchemeProductsBean) new SchemeProductsBean().setHeight(298).setProduct_type("SCT")
                            .setProduct_picI(CustomConstantRes.Res.SCT).setWidth(-1).setHeight(314).setProduct_name("综合柜双抽屉")
                            .setS_width_mm(-1).setS_height_mm(srcRoomLayout.getAverageHgbYInterval() - 3);

                    View drawerView = srcRoomLayout.createChildView(srcRoomLayout, chuziCloseDoor
                            , DragViewShadow.getDrawEventX(event)
                            , srcRoomLayout.getBottom() - (srcRoomLayout.getDdHeight() - 30));
                    if (drawerView != null) {
                        // Only DrawerView instances are tagged with their cabinet.
                        if (drawerView instanceof DrawerView)
                            drawerView.setTag(srcRoomLayout);
                        srcRoomLayout.addView(drawerView);
                        requestLayout();
                        new UndoBeanImpl(drawerView, this, 4099).add();
                    }
                    break;
                // door_door looks up the region again and builds an extra PB door. The value named
                // top goes into the height slot, and the top slot becomes cabinet height −
                // getDdHeight − that height − 25. Example: cabinet 2000, dd height 100 and average
                // interval 403 give a height of 400 and a top of 1475.
                case "door_door":
                    DoorRectF rectF = findTopRectUnderAllowAddDoor(event, srcRoomLayout, doorBean);
                    if (rectF == null) {
                        DkToastUtil.toToastRed("没有找到可以添加门的柜体");
                        return false;
                    }
                    DoorImageView.DoorAreaParams doorArea = getDoorArea(event, srcRoomLayout, rectF, doorBean);
                    if (doorArea != null) {
                        float[] floats = doorArea.getParams();
                        int top = (int) srcRoomLayout.getAverageHgbYInterval() - 3;
                        floats[1] = top;
                        floats[3] = srcRoomLayout.getM_height_mm() - srcRoomLayout.getDdHeight() - floats[1] - 25;
                        childView = createDoorView2(srcRoomLayout, "PB", "综合柜木板门", doodDrawbleRes, -1, top, floats);
                        if (childView != null) {
                            addView(childView);
                        }
                    }
                    heightDoor = srcRoomLayout.getDoorHeight(2);
                    break;
                case "door":
                default:
                    heightDoor = srcRoomLayout.getDoorHeight(0);
                    break;
            }
            // A zero door height falls back to the height computed by getDoorArea.
            if (heightDoor == 0) {
                heightDoor = (int) params[1];
            }
            // The main door is then forced to that height with a top offset of 3 mm, replacing the
            // snapped position.
            params[1] = heightDoor;
            params[3] = 3;

            View doorView = createDoorView2(srcRoomLayout, doorType, doorName, doodDrawbleRes, -1, heightDoor, params);
            if (doorView != null) {
                // The main door is kept only for the plain "door" structure or a cabinet with at
                // least four HGBs. Otherwise the view is never added, and removeViewAndDatas takes
                // its bean back out of the cabinet's door list.
                if (srcRoomLayout.getHgbCount() >= 4 || TextUtils.equals(cabinetStructure, "door")) {
                    addView(doorView);
                    addDoor = true;
                } else {
                    removeViewAndDatas(doorView);
                }
                // Focus goes to the main door when it was kept, otherwise to the extra door_door
                // view; double doors skip this step.
                if (!isDoubleDoor && (addDoor || childView != null)) {
                    mOnRequestManager.onFocus(4096, addDoor ? doorView : childView);
                    mOnRequestManager.putExtra("door_photo_res", doodDrawbleRes);
                    createDoorDirectionListener();
                    if (allowAddDoorRect.getAutoDirection() != -1) {
                        // The auto direction here is applied to every door bound to the cabinet,
                        // not only the focused one.
                        postDelayed(() -> changeCustomLayoutDoorsDirection(allowAddDoorRect.getAutoDirection(), srcRoomLayout), 200);
                    } else {
                        mDoorDirectionListner.onModule(ondirectionlistener);
                    }
                }
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Removes from this layer the door views whose hash codes match the cabinet's door beans, then
     * every DrawerView inside the cabinet. Door views are collected before any is removed, because
     * removeView ends in removeViewAndDatas, which can delete beans from the same list being
     * iterated.
     */
    private void removeOriginDoors(CustomRoomLayout srcRoomLayout) {
        SchemeSchemesBean schemesBean = (SchemeSchemesBean) srcRoomLayout.getAction().getData();
        List<SchemeDoorBean> scheme_door_schemes = schemesBean.getScheme_door_schemes();
        if (scheme_door_schemes != null && scheme_door_schemes.size() != 0) {
            List<View> doorViews = new ArrayList<>();
            for (SchemeDoorBean doorBean : scheme_door_schemes) {
                View childView = CustomRoomViewUtils2.findChildViewByHashCode(this, doorBean.getComponentViewHashCode());
                if (childView != null) doorViews.add(childView);
            }
            for (View doorView : doorViews) {
                removeView(doorView);
            }
            doorViews.clear();
        }
        //非门构件移除
        int childCount = srcRoomLayout.getChildCount();
        // Drawers are searched only when the cabinet has more than one child. The loop runs
        // backwards so each removal leaves the indexes still to be visited in place.
        if (childCount > 1) {
            for (int i = childCount - 1; i >= 0; i--) {
                View childAt = srcRoomLayout.getChildAt(i);
                if (childAt != null && childAt instanceof DrawerView) {
                    srcRoomLayout.removeView(childAt);
                }
            }
        }
    }
    //================================================== 中华组件 ==================================================

    public void dragEnd() {
        viewCache = null;
        singleViewCache = null;
        if (mOnRequestManager.isDragAddDoor()) {
            mOnRequestManager.clearFocus();
            invalidate();
        }
    }

    /**
     * True when the drag point falls inside any door bean's rectangle, built in mm from left, top,
     * width and height; the event's coordinates are compared with those mm values as they are.
     */
    private boolean hasDoor(CustomRoomLayout srcRoomLayout, DragEvent dragEvent) {
        SchemeSchemesBean data = (SchemeSchemesBean) srcRoomLayout.getAction().getData();
        List<SchemeDoorBean> schemeDoorSchemes = data.getScheme_door_schemes();
        RectF contained = new RectF();
        for (SchemeDoorBean schemeDoorScheme : schemeDoorSchemes) {
            contained.set(
                    schemeDoorScheme.getM_left_mm(),
                    schemeDoorScheme.getM_top_mm(),
                    schemeDoorScheme.getM_left_mm() + schemeDoorScheme.getS_width_mm(),
                    schemeDoorScheme.getM_top_mm() + schemeDoorScheme.getS_height_mm()
            );
            if (contained.contains(dragEvent.getX(), dragEvent.getY()))
                return true;
        }
        return false;
    }

    // 经过拆分后的柜体面板内统一计算可以加门的区域
    private Map<Integer, List<DoorRectF>> calculateCanAddDoorAreas2(
            @NonNull final ViewGroup container,
            final float doorHeightMm
    ) {
        // 可以加门的矩形块集合
        final Map<Integer, List<DoorRectF>> result = new HashMap<>();
        // 容器在窗口的坐标
        int[] positionInWindow1 = new int[2];
        getLocationInWindow(positionInWindow1);
        Logger.e("calculateCanAddDoorAreas2", "-0-" + positionInWindow1[0] + "-1-" + positionInWindow1[1]);
        //柜体在窗口的坐标[0] x, [1] y
        int[] positionInWindow2 = new int[2];
        // 初始矩形块集合
        List<DoorRectF> rectFS1 = new ArrayList<>();
        // 经过地柜矩形拆分的矩形块集合
        List<DoorRectF> rectFS2 = new ArrayList<>();
        // 经过柜体构件拆分后的矩形块集合
        List<DoorRectF> rectFS3 = new ArrayList<>();
        // 需要排除的构件类别
        List<String> groupNamess = CustomRoomViewUtils2.asList(CustomConstantRes.Name.CT_GROUNP, CustomConstantRes.Name.JJ_GROUNP);
        // 排除名单再加上 BB 类构件
        List<String> groupNamess2 = new ArrayList<>();
        groupNamess2.addAll(groupNamess);
        groupNamess2.addAll(CustomRoomViewUtils2.asList(CustomConstantRes.Name.BB_GROUP));
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof CustomRoomLayout) {
                CustomRoomLayout dbo = (CustomRoomLayout) child;

                List<SchemeProductsBean> scheme_products = ((SchemeSchemesBean) dbo.getAction().getData()).getScheme_products();
                List<SchemeDoorBean> scheme_door_schemes = ((SchemeSchemesBean) dbo.getAction().getData()).getScheme_door_schemes();

                List<SchemeProductsBean> dbgroups = CustomRoomViewUtils2.searchComponentDatasByNames(scheme_products, CustomConstantRes.Name.BB_GROUP);
                CustomRoomViewUtils2.sortListBy(dbgroups, BaseProperty::getM_top_mm);
                List<SchemeProductsBean> all = CustomRoomViewUtils2.searchComponentDatasByExcludeNames(scheme_products, CustomConstantRes.Name.BB_GROUP);
                //拆分硬件条件[可添加门柜体将被排除的构件]
                List<SchemeProductsBean> exclude = CustomRoomViewUtils2.searchComponentDatasByNames(scheme_products, groupNamess);
                List<SchemeProductsBean> exclude2 = CustomRoomViewUtils2.searchComponentDatasByExcludeNames(scheme_products, groupNamess2);
                CustomRoomViewUtils2.sortListBy(exclude2, BaseProperty::getM_top_mm);
                // On devices whose model name contains ONEPLUS A6000 the status-bar height is
                // subtracted from the x offset; on all other devices it is 0.
                int statusBarHeight = Build.MODEL.contains("ONEPLUS A6000") ? ScreenUtils.getStatusBarHeight(getContext()) : 0;
                if (dbgroups != null && dbgroups.size() > 0) {
                    //矩形分割集合
                    List<DoorRectF> rectFGroupResult = new ArrayList<>();

                    child.getLocationInWindow(positionInWindow2);
                    // Offsets are taken relative to this layer's own window position, so the
                    // rectangles can be compared directly with the drag coordinates in
                    // findTopRectUnder.
                    positionInWindow2[0] = positionInWindow2[0] - positionInWindow1[0] - statusBarHeight;
                    positionInWindow2[1] = positionInWindow2[1] - positionInWindow1[1];
                    SchemeProductsBean firstData = dbgroups.get(0);
                    //矩形初始的顶部Y
                    int rectTopMm = firstData.getM_top_mm();
                    int rectHeightMm = 0;
                    // Boards are sorted by top, so contiguous ones stack. For example, boards at 0
                    // (height 400) and 400 (height 300) merge into one 700 mm rectangle, and a
                    // next board at 800 breaks the chain and starts a new one.
                    for (SchemeProductsBean groupData : dbgroups) {
                        //顶部Y轴与累计高度不一致时，分割出一个矩形
                        if (groupData.getM_top_mm() != rectTopMm + rectHeightMm) {
                            // Every merged rectangle takes its left and width from the first
                            // board.
                            DoorRectF rectF = new DoorRectF(firstData.getM_left_mm(), rectTopMm, firstData.getS_width_mm(), rectHeightMm);
                            rectFS1.addAll(DoorRectF.spiltRectByDoor(rectF, scheme_door_schemes, doorHeightMm));
                            //更新顶部Y轴，高度
                            rectTopMm = groupData.getM_top_mm();
                            rectHeightMm = 0;
                        }
                        rectHeightMm += groupData.getS_height_mm();
                    }
                    //分割最后一个矩形
                    DoorRectF rectF = new DoorRectF(firstData.getM_left_mm(), rectTopMm, firstData.getS_width_mm(), rectHeightMm);
                    Logger.e("calculateCanAddDoorAreas2", "rectF" + rectF.toString());
                    // Without existing doors, the last rectangle is marked blue when taller than
                    // the door height and red otherwise; with doors it is split like the earlier
                    // ones.
                    if (scheme_door_schemes == null || scheme_door_schemes.size() == 0) {
                        rectFS1.add(rectF.getHeightMm() > doorHeightMm ? rectF.blue() : rectF.red());
                    } else rectFS1.addAll(DoorRectF.spiltRectByDoor(rectF, scheme_door_schemes, doorHeightMm));

                    rectFS2.addAll(rectFS1);
                    rectFS1.clear();
                    //分割硬件
                    if (rectFS2.size() > 0 && exclude != null && exclude.size() > 0) {
                        List<DoorRectF> removeList = new ArrayList<>();
                        // An index loop is used because split pieces are appended to rectFS2
                        // during the loop and are visited as well. The rectangles they replace are
                        // removed only after the loop.
                        for (int j = 0; j < rectFS2.size(); j++) {
                            DoorRectF rectF1 = rectFS2.get(j);
                            if (rectF1.isBlue()) {
                                List<DoorRectF> spiltRects = DoorRectF.spiltRectByComponent(rectF1, doorHeightMm, exclude, exclude2);
                                if (spiltRects != null) {
                                    removeList.add(rectF1);
                                    rectFS2.addAll(spiltRects);
                                }
                            }
                        }
                        rectFS2.removeAll(removeList);
                    }

                    rectFS3.clear();

                    List<SchemeProductsBean> zcbgroups = CustomRoomViewUtils2.searchComponentDatasByNames(scheme_products, CustomConstantRes.Name.ZCB_GROUNP);
                    // Each ZCB component splits the whole rectFS2 list on its own, and every
                    // result is appended to rectFS3.
                    if (zcbgroups != null && zcbgroups.size() > 0 && rectFS2.size() > 0) {
                        boolean isRightDirection = dbo.getCanAutoSetDoorDirection();
                        for (SchemeProductsBean zcb : zcbgroups) {
                            List<DoorRectF> rectFS4 = DoorRectF.spiltRectByZcb3(zcb, rectFS2, doorHeightMm, scheme_door_schemes, isRightDirection);
                            rectFS3.addAll(rectFS4);
                        }
                    } else rectFS3.addAll(rectFS2);
                    //换算成窗口坐标，并计算矩形内的构件位置
                    for (DoorRectF rectF2 : rectFS3) {
                        //矩形内的所有位置 + child 在窗口的 offset 值； 最后得到 rectF 在窗口中的绝对位置。
                        rectF2.offset(positionInWindow2[0], positionInWindow2[1]);

                        // The offset is applied before this skip, so cabinets with no non-BB
                        // components still get window coordinates. Component rectangles are
                        // computed only for areas not marked none.
                        if (all.size() == 0) continue;
                        if (!rectF2.isNone())
                            rectF2.calculateProductRectF(all);
                    }
                    rectFGroupResult.addAll(rectFS3);

                    // The working lists are shared by all cabinets and emptied here.
                    // rectFGroupResult is created per cabinet, so the stored results are not
                    // affected.
                    rectFS2.clear();
                    rectFS3.clear();
                    if (rectFGroupResult.size() > 0)
                        result.put(child.hashCode(), rectFGroupResult);
                }
            }
        }
        return result;
    }

    /**
     * Each BB component becomes its own rectangle, with no merging and no door or component
     * splitting. Rectangles are then split by ZCB components through spiltRectByZcb2, and only the
     * entries of positionedRectFS are offset and stored in the result.
     */
    private Map<Integer, List<DoorRectF>> calculateCanAddDoorAreas(
            @NonNull final ViewGroup container,
            final float doorHeightMm
    ) {
        // 可以加门的矩形块集合
        final Map<Integer, List<DoorRectF>> result = new HashMap<>();
        // 容器在窗口的坐标
        int[] positionInWindow1 = new int[2];
        getLocationInWindow(positionInWindow1);
        //柜体在窗口的坐标[0] x, [1] y
        int[] positionInWindow2 = new int[2];
        // 初始矩形块集合
        List<DoorRectF> rectFS1 = new ArrayList<>();
        // 经过地柜矩形拆分的矩形块集合
        List<DoorRectF> rectFS2 = new ArrayList<>();
        // 经过柜体构件拆分后的矩形块集合
        List<DoorRectF> rectFS3 = new ArrayList<>();
        // 换算成窗口坐标的矩形块集合
        List<DoorRectF> positionedRectFS = new ArrayList<>();
        // 需要排除的构件类别
        List<String> groupNamess = CustomRoomViewUtils2.asList(CustomConstantRes.Name.CT_GROUNP, CustomConstantRes.Name.JJ_GROUNP);
        // 排除名单再加上 BB 类构件
        List<String> groupNamess2 = new ArrayList<>();
        groupNamess2.addAll(groupNamess);
        groupNamess2.addAll(CustomRoomViewUtils2.asList(CustomConstantRes.Name.BB_GROUP));
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof CustomRoomLayout) {
                CustomRoomLayout dbo = (CustomRoomLayout) child;

                List<SchemeProductsBean> scheme_products = ((SchemeSchemesBean) dbo.getAction().getData()).getScheme_products();

                List<SchemeProductsBean> dbgroups = CustomRoomViewUtils2.searchComponentDatasByNames(scheme_products, CustomConstantRes.Name.BB_GROUP);
                List<SchemeProductsBean> all = CustomRoomViewUtils2.searchComponentDatasByExcludeNames(scheme_products, CustomConstantRes.Name.BB_GROUP);
                if (dbgroups != null && dbgroups.size() > 0) {
                    //矩形分割集合
                    List<DoorRectF> rectFGroupResult = new ArrayList<>();

                    child.getLocationInWindow(positionInWindow2);
                    positionInWindow2[0] = positionInWindow2[0] - positionInWindow1[0];
                    positionInWindow2[1] = positionInWindow2[1] - positionInWindow1[1];
                    for (SchemeProductsBean groupData : dbgroups) {
                        //将地柜 转换成矩形
                        DoorRectF rectF = new DoorRectF(groupData.getM_left_mm(), groupData.getM_top_mm(), groupData.getS_width_mm(), groupData.getS_height_mm());
                        // Example with a 700 mm door: a board at top 0 and height 900 is blue, one
                        // at height 600 is red, and a board at top 50 is none whatever its height.
                        if (rectF.getTopMm() != 0) {
                            rectF.none();
                        } else if (rectF.getHeightMm() > doorHeightMm) {
                            rectF.blue();
                        } else {
                            rectF.red();
                        }
                        rectFS1.add(rectF);
                    }
                    List<SchemeProductsBean> zcbgroups = CustomRoomViewUtils2.searchComponentDatasByNames(scheme_products, CustomConstantRes.Name.ZCB_GROUNP);
                    if (zcbgroups != null && zcbgroups.size() != 0) {
                        for (SchemeProductsBean zcb : zcbgroups) {
                            // Stops early once no rectangles remain to split.
                            if (rectFS1.size() == 0) break;
                            List<DoorRectF> rectF = DoorRectF.spiltRectByZcb2(zcb, rectFS1, doorHeightMm);
                            rectFS2.addAll(rectF);
                        }
                    }
                    rectFS2.addAll(rectFS1);
                    rectFS1.clear();
                    rectFS3.addAll(rectFS2);
                    rectFS2.clear();

                    CustomRoomViewUtils2.searchComponentDatasByNames(scheme_products, groupNamess);
                    rectFS3.clear();
                    CustomRoomViewUtils2.sortListBy(CustomRoomViewUtils2.searchComponentDatasByExcludeNames(scheme_products, groupNamess2), BaseProperty::getM_top_mm);
                    for (DoorRectF rectF2 : positionedRectFS) {
                        //矩形内的所有位置 + child 在窗口的 offset 值； 最后得到 rectF 在窗口中的绝对位置。
                        rectF2.offset(positionInWindow2[0], positionInWindow2[1]);
                        if (!rectF2.isNone() && all.size() != 0)
                            rectF2.calculateProductRectF2(all);
                    }
                    rectFGroupResult.addAll(positionedRectFS);
                    positionedRectFS.clear();

                    if (rectFGroupResult.size() > 0)
                        result.put(child.hashCode(), rectFGroupResult);
                }
            }
        }
        return result;
    }

    /**
     * Fills the first child of a new HGB group, a ZImageView, with a random light row bitmap
     * matching the view's measured size.
     */
    private void setHgbBitmap(HGBGroup hgbGroup) {
        ZImageView hgbView = (ZImageView) hgbGroup.getChildAt(0);
        //在没有添加到窗口之前 height = 0; 所以这里先测量
        hgbView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int imageViewHeight = hgbView.getMeasuredHeight();
        int imageViewWidth = hgbView.getMeasuredWidth();
        // The height argument is passed before the width.
        Bitmap bitmap = OnColorChangeManagerImpl.getRandomBitmap(OnColorChangeManagerImpl.getInstance().getBitmapRowLight(), imageViewHeight, imageViewWidth);
        hgbView.setImageBitmap(bitmap);

    }

    /**
     * Created on first use and then reused. It reads the focused door when it is called, so one
     * instance serves every drop.
     */
    private OnDoorCallBack.OnDirectionListener ondirectionlistener;

    //监听只创建一次
    private Object createDoorDirectionListener() {
        if (ondirectionlistener == null)
            ondirectionlistener = (int doorDirection) -> {
                DoorImageView doorView = (DoorImageView) mOnRequestManager.getOnFocusView();
                if (doorView.getTag() != null && doorView.getTag() instanceof CustomRoomLayout) {
                    changeCustomLayoutDoorsDirection(doorDirection, (CustomRoomLayout) doorView.getTag());
                } else
                    changeDirection(doorDirection);
            };
        return ondirectionlistener;
    }

    /**
     * Writes the direction into the focused door's bean. Only direction 1 also redraws the
     * picture: 综合柜铝合金门 gets the "door_photo_res" drawable flipped horizontally, and other products
     * are redrawn by setDoorBitmap. Focus is cleared in every case.
     */
    private void changeDirection(int direction) {
        DoorImageView doorImageView = (DoorImageView) mOnRequestManager.getOnFocusView();
        SchemeDoorBean doorBean = (SchemeDoorBean) doorImageView.getAction().getData();
        doorBean.setScheme_door_direction(direction);

        if (direction == 1) {
            String productType = doorBean.getProduct_name();
            if (productType.equals("综合柜铝合金门")) {
                // The resource id comes from the extra stored when the door was dropped, so it
                // matches the picture chosen at that time.
                Integer photoRes = (Integer) mOnRequestManager.getExtra("door_photo_res");
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), photoRes);
                if (bitmap != null) {
                    Matrix matrixTransform = new Matrix();
                    // 水平翻转左侧柜体镜像
                    matrixTransform.postScale(-1f, 1f);
                    // The flipped copy is a new bitmap, so the decoded source can be recycled
                    // straight after.
                    doorImageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrixTransform, false));
                    bitmap.recycle();
                }
            } else
                doorImageView.setDoorBitmap(doorBean.getProduct_name());
        }
        mOnRequestManager.clearFocus();
    }

    /**
     * Sets the direction and redraws the picture of each door view in this layer bound to the
     * cabinet, then calls changeDirection, which updates the focused door again and clears focus.
     */
    private void changeCustomLayoutDoorsDirection(int direction, CustomRoomLayout customRoom) {
        SchemeSchemesBean schemesBean = (SchemeSchemesBean) customRoom.getAction().getData();
        List<SchemeDoorBean> scheme_door_schemes = schemesBean.getScheme_door_schemes();
        if (scheme_door_schemes != null && scheme_door_schemes.size() != 0) {
            for (SchemeDoorBean doorBean : scheme_door_schemes) {
                View cview = CustomRoomViewUtils2.findChildViewByHashCode(this, doorBean.getComponentViewHashCode());
                DoorImageView doorImageView;
                if (cview != null) {
                    doorImageView = (DoorImageView) cview;
                    ((SchemeDoorBean) doorImageView.getAction().getData()).setScheme_door_direction(direction);
                    doorImageView.setDoorBitmap(((SchemeDoorBean) doorImageView.getAction().getData()).getProduct_name());
                }
            }
        }
        changeDirection(direction);
    }

    //================================================== 门基础比对，绑定 判断等等 start ==================================================

    /**
     * 创建一个门的View，view tag 标记门类型
     */
    private View createDoorView2(CustomRoomLayout roomLayout, String doorType, String doorName, int doorDrawableRes, int measuredWidth,
                                 int measuredHeight, float[] floats) {
        SchemeDoorBean bean = createBean(floats);
        if ("PB".equals(doorType)) bean.setDoor_type("00");
        else if ("BL".equals(doorType)) bean.setDoor_type("01");
        else {
            if ("LHJ".equals(doorType) && floats[0] >= 784.0f)
                bean.setScheme_door_count(2);
            bean.setDoor_type("99");
        }
        if (OnDoorColorChangeManagerImpl.getInstance() != null&&
                !TextUtils.isEmpty(OnDoorColorChangeManagerImpl.getInstance().colorNo))
            bean.setScheme_color_no(OnDoorColorChangeManagerImpl.getInstance().colorNo);
        else bean.setScheme_color_no(((SchemeSchemesBean)roomLayout.getAction().getData()).getScheme_color_no());
        bean.setScheme_name(doorName).setScheme_type(doorType).setProduct_name(doorName);
        Logger.e("createDoorView2\t" + JSON.toJSONString(bean));
        bean.setDeep("PB".equals(doorType) ? 16 : 18);
        ImageView doorImageView = DoorImageView.createDoorView(roomLayout.getContext(), bean, doorDrawableRes);
        List<SchemeDoorBean> doorGroup = bindRelation(roomLayout, doorImageView, bean);

        CustomRoomViewUtils2.setViewTag1(doorImageView, doorType);

        //计算门的宽高（像素），-1 或 -2 时按区域尺寸
        int doorWidth = (measuredWidth == -1 || measuredWidth == -2) ? CustomRoomUtil.getPx2(floats[0]) : CustomRoomUtil.getPx2(measuredWidth);
        int doorHeight = (measuredHeight == -1 || measuredHeight == -2) ? CustomRoomUtil.getPx2(floats[1]) : CustomRoomUtil.getPx2(measuredHeight);
        LayoutParams layoutParams = new LayoutParams(doorWidth, doorHeight);
        // floats[4] is already in pixels. The top margin converts the door's top plus the
        // cabinet's top from mm.
        layoutParams.leftMargin = (int) floats[4];
        layoutParams.topMargin = CustomRoomUtil.getPx2(floats[3] + roomLayout.getM_top_mm());
        doorImageView.setLayoutParams(layoutParams);
        // 只有最上面的背板顶部为 0 时才可以添加门
        List<SchemeProductsBean> backFrameProducts = CustomRoomViewUtils2.searchComponentDatasByNames(((SchemeSchemesBean) roomLayout.getAction().getData()).getScheme_products(), CustomConstantRes.Name.BB_GROUP);
        if (backFrameProducts != null && backFrameProducts.size() != 0) {
            // The back board with the smallest top decides; the door is refused when its top is
            // not 0 or when the cabinet has no back boards at all.
            SchemeProductsBean backFrameProduct = CustomRoomViewUtils2.minBy(backFrameProducts, BaseProperty::getM_top_mm);
            if (backFrameProduct.getM_top_mm() != 0) {
                removeViewAndDatas(doorImageView);
                return null;
            } else {
                doorImageView.setOnClickListener((view) -> mOnDoorManager.requestFouseView(view, roomLayout, backFrameProduct, doorGroup));
            }
            return doorImageView;
        } else {
            removeViewAndDatas(doorImageView);
            return null;
        }
    }

    /**
     * 根据传入的参数 创建一个门
     */
    public DoorImageView createRelationView(CustomRoomLayout roomLayout, SchemeDoorBean doorBean, SchemeProductsBean backFrameProduct, List<SchemeDoorBean> doorGroup) {

        DoorImageView imageView = (DoorImageView) DoorImageView.createDoorView(getContext(), doorBean, R.mipmap.custom_ic_hejinmen637);
        listSparseArray.put(imageView.hashCode(), doorGroup);
        //小谷柜中顶部超过 50mm 的门不响应点击
        boolean condition = TextUtils.equals(roomLayout.getScheme_type(), "XGG");
        if (doorBean.getM_top_mm() > 50 && condition) {
            return imageView;
        }
        //点击门的事件
        imageView.setOnClickListener((view) -> mOnDoorManager.requestFouseView(view, roomLayout, backFrameProduct, doorGroup));
        return imageView;
    }

    /**
     * 绑定参数与bean的关系
     */
    private List<SchemeDoorBean> bindRelation(CustomRoomLayout roomLayout, ImageView iv2, SchemeDoorBean bean) {
        SchemeSchemesBean schemesBean = (SchemeSchemesBean) roomLayout.getAction().getData();
        List<SchemeDoorBean> doorBeans = schemesBean.getScheme_door_schemes();

        if (doorBeans == null) {
            doorBeans = new ArrayList<>();
            schemesBean.setScheme_door_schemes(doorBeans);
        }
        iv2.setTag(roomLayout);
        listSparseArray.put(iv2.hashCode(), doorBeans);
        doorBeans.add(bean);
        return doorBeans;
    }

    //================================================== 门基础比对，绑定 判断等等 over ==================================================

    /**
     * 创建一个门的数据类。坐标尺寸以 传入的尺寸为准
     */
    private SchemeDoorBean createBean(float[] floats) {
        SchemeDoorBean bean = new SchemeDoorBean();
        bean.setScheme_width((int) floats[0])
                .setScheme_height((int) floats[1])
                .setS_width_mm((int) floats[0])
                .setS_height_mm((int) floats[1]);
        bean.setM_left_mm(floats[2]);
        bean.setM_top_mm(floats[3]);
        return bean;
    }

    /**
     * 根据拖动位置和可加门区域计算门的参数，无法放置时返回 null
     */
    private DoorImageView.DoorAreaParams getDoorArea(@NonNull DKDragEvent event,
                                                     @NonNull CustomRoomLayout container,
                                                     @NonNull DoorRectF underRectF,
                                                     @NonNull DoorBean doorBean) {

        SchemeSchemesBean scheme = (SchemeSchemesBean) container.getAction().getData();
        for (SchemeProductsBean productsBean : scheme.getScheme_products()) {
            Logger.e("bean name: " + productsBean.getProduct_name() + "    bean top: " + productsBean.getM_top_mm());
        }
        List<View> hgbs = CustomRoomViewUtils2.searchComponentViewsByNames(container, CustomConstantRes.Name.HGB_GROUN);
        // HGB views are sorted by top, so the compare list built from them is ordered as the
        // search helpers need.
        CustomRoomViewUtils2.sortListBy(hgbs, (view) -> (int) ((ActionHolder) view).getAction().getTopMm());
        if (hgbs.size() > 1 && (SchemeSchemesBean) container.getAction().getData() != null) {
            DoorImageView.DoorAreaParams ret = null;
            // The drag y is converted from pixels to mm before it is compared with HGB tops.
            float touchY = CustomRoomUtil.getMm2(event.getY());

            //用于比对的集合
            List<Float> compareList = new ArrayList<>();
            for (View hgbView : hgbs) {
                compareList.add(((ActionHolder) hgbView).getAction().getTopMm());
            }
            //门的中心对准拖动点时门的顶部
            float needDoorTop = touchY - doorBean.getHeight() / 2f;
            // The auto height replaces the door height only after needDoorTop is computed, so the
            // snap uses the original height and the bottom uses the auto one.
            if (underRectF.isAuto()) {
                doorBean.setHeight(underRectF.getAutoHeight());
            }

            //减去柜体顶部，+25mm 对准合格板，-22mm
            float get1 = CustomRoomViewUtils2.dichotomizingSearch1(compareList, needDoorTop - container.getAction().getTopMm() + 25 - 22);
            float get2 = doorBean.getHeight() + get1;

            //超出区域底部时，向上找合格板重新定位
            if (get2 > underRectF.getBottomMm()) {
                // Example: a bottom of 1100 against a region bottom of 1000 gives a difference of
                // 100. The top is searched upward from get1 − 100, and the bottom becomes 1000.
                float diffNeedValue = get2 - underRectF.getBottomMm();
                float newGet1 = CustomRoomViewUtils2.dichotomizingSearchByDirection(compareList, get1 - diffNeedValue, -1) + 25 - 22;
                // Landing on the same top means there is no higher row to move to, so the drop is
                // rejected with a toast.
                if (get1 == newGet1) {
                    DkToastUtil.toToast("门的区域超出了定制区域");
                    return null;
                }
                get2 -= diffNeedValue;
                get1 = newGet1;
            }

            // Example: a 600 mm region at left 100 gives width 622 and left 89, so the door
            // overlaps the region by 11 mm on each side.
            float[] params = new float[6];
            params[0] = underRectF.getWidthMm() + 22;
            params[1] = get2 - get1;
            params[2] = underRectF.getLeftMm() - 11;
            params[3] = get1;
            params[4] = underRectF.left - CustomRoomViewUtils2.getPx1(11f);
            float remainValue = get2;
            float newGet2 = CustomRoomViewUtils2.dichotomizingSearch1(compareList, remainValue);
            float cha = remainValue - newGet2;
            SchemeProductsBean hgbBean;
            int supportDefaultHgb;
            // When the HGB found for the door bottom is more than 96 mm away, a default HGB is
            // built at the bottom and the index stays -1.
            if (Math.abs(cha) > 96f) {
                //门底部离合格板太远，补一个默认合格板
                hgbBean = HGBGroup.BeanColver.supportDefaultHgb(params[0], params[2], remainValue);
                supportDefaultHgb = -1;
            } else {
                // When the bottom lies above the HGB found, the previous HGB is taken instead if
                // it is within 96 mm of the bottom.
                if (remainValue < newGet2) {
                    supportDefaultHgb = CustomRoomViewUtils2.dichotomizingSearch2(compareList, newGet2);
                    if (Math.abs(compareList.get(supportDefaultHgb - 1) - remainValue) <= 96) {
                        supportDefaultHgb = supportDefaultHgb - 1;
                    }
                } else {
                    supportDefaultHgb = CustomRoomViewUtils2.dichotomizingSearch2(compareList, newGet2);
                }

                // Unless the bottom is within 22 mm of an HGB, recursionDecide must accept the
                // supporting HGB together with the HGB at the top, or the drop is rejected.
                boolean contain0 = Math.abs(cha) < 22;
                if (!contain0 && !OnDoorManagerImpl.recursionDecide(hgbs.get(supportDefaultHgb), hgbs.get(CustomRoomViewUtils2.dichotomizingSearch2(compareList, get1)))) {
                    DkToastUtil.toToast("由于构件之间的关联导致无法移动");
                    return null;
                }
                hgbBean = null;
            }
            //门底部依赖的合格板 index
            params[5] = supportDefaultHgb;

            Logger.e("params[]=" + JSON.toJSONString(params));

            // A default HGB that would overlap another component makes the method return ret,
            // which is still null here.
            if (checkIsCoincide(hgbBean, ((SchemeSchemesBean) container.getAction().getData()).getScheme_products())) {
                return ret;
            }

            Logger.e("params door", "hgbIndex=" + (supportDefaultHgb) + "topMm=" + get1 + "bottomMm=" + get2 + "\n-----" + JSON.toJSONString(params));
            // The supporting HGB view is passed only when an existing one was chosen; a default
            // HGB travels as hgbBean instead.
            ret = new DoorImageView.DoorAreaParams(params, supportDefaultHgb != -1 ? hgbs.get(supportDefaultHgb) : null, hgbBean);
            return ret;
        }
        return null;
    }

    /**
     * 新增的横隔板不得与其他构件重合
     */
    public boolean checkIsCoincide(SchemeProductsBean hgbBean, List<SchemeProductsBean> scheme_products2) {
        if (hgbBean != null && scheme_products2 != null && scheme_products2.size() > 0) {
            List<String> expouse = Arrays.asList("综合柜背板");
            RectF rectF11 = new RectF(hgbBean.getM_left_mm(), hgbBean.getM_top_mm(),
                    hgbBean.getM_left_mm() + hgbBean.getS_width_mm(),
                    hgbBean.getM_top_mm() + hgbBean.getS_height_mm());

            Map<String, Object> properties = null;
            RectF src = null;
            for (SchemeProductsBean productsBean : scheme_products2) {
                if (expouse.contains(productsBean.getProduct_name()))
                    continue;
                src = new RectF(productsBean.getM_left_mm(), productsBean.getM_top_mm(),
                        productsBean.getM_left_mm() + productsBean.getS_width_mm(),
                        productsBean.getM_top_mm() + productsBean.getS_height_mm());
                properties = Collections.singletonMap("product_name", productsBean.getProduct_name());

                src.left -= CustomRoomViewUtils2.getLeftOverLap(hgbBean.getProduct_name(), properties);
                src.top -= CustomRoomViewUtils2.getTopOverLap(hgbBean.getProduct_name(), properties);
                src.right += CustomRoomViewUtils2.getRightOverLap(hgbBean.getProduct_name(), properties);
                src.bottom += CustomRoomViewUtils2.getBottomOverLap(hgbBean.getProduct_name(), properties);

                if (rectF11.intersects(src.left, src.top, src.right, src.bottom)) {
                    DkToastUtil.toToast("新增横隔板会导致构件出现重合");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        mDoorList.add(child);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (isInEditMode())
            return;
        //编辑时绘制当前可加门区域
        if (mOnRequestManager.isDragAddDoor()) {
            if (onDrawAddDoorArea == null) {
                onDrawAddDoorArea = new OnDoorAreaDrawImpl(getContext(),mOnRequestManager);
            }
            onDrawAddDoorArea.onDraw(canvas,this);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void removeView(View view) {
        // The view is detached first; its bean is then dropped from the door list it was bound to.
        super.removeView(view);
        removeViewAndDatas(view);
    }

    @Override
    public void removeViewAt(int index) {
        // The child is fetched before removal, because the index no longer refers to it
        // afterwards.
        View child = getChildAt(index);
        super.removeViewAt(index);
        removeViewAndDatas(child);
    }

    /**
     * Also called for views never added to this layer, to undo bindRelation. For a bound view the
     * bean is removed from the list registered under its hashCode, which for bindRelation is the
     * cabinet's own door list.
     */
    private void removeViewAndDatas(View view) {
        mDoorList.remove(view);
        if (view instanceof ActionHolder) {
            BaseProperty property = ((ActionHolder) view).getAction().getData();
            List<SchemeDoorBean> doorBeanList = listSparseArray.get(view.hashCode());
            if (doorBeanList != null) doorBeanList.remove(property);
            listSparseArray.remove(view.hashCode());
        }
    }

    /**
     * 找到拖动时下方的对应 CustomRoomLayout ，如果没有则返回 null
     */
    public CustomRoomLayout findTopChildUnder(DKDragEvent dragEvent){
        // Uses the container given to creteManagers.
        return findTopChildUnder(dragEvent,mLlContainer);
    }
    /**
     * 找到拖动时下方的对应 CustomRoomLayout ，如果没有则返回 null
     */
    private CustomRoomLayout findTopChildUnder(DKDragEvent dragEvent, ViewGroup mLlContainer) {
        // Scans from the last child to the first, so the cabinet drawn on top wins. The bounds are
        // strict, so a point exactly on an edge matches no cabinet.
        for (int i = mLlContainer.getChildCount() - 1; i >= 0; i--) {
            View child = mLlContainer.getChildAt(i);
            float xx = dragEvent.getX();
            float yy = dragEvent.getY();
            boolean result = child instanceof CustomRoomLayout && xx > child.getLeft() && xx < child.getRight() && yy > child.getTop() && yy < child.getBottom();
            if (result) return (CustomRoomLayout) child;
        }
        return null;
    }

    /**
     * 找到拖动时下方在可拖动加门区域的区域矩形
     */
    @Nullable
    private DoorRectF findTopRectUnderAllowAddDoor(@NonNull DKDragEvent event, ViewGroup viewGroup, DoorBean doorBean) {
        // Reads the map stored by dragStart, keyed by each cabinet's hashCode.
        Map<Integer, List<DoorRectF>> rectFS2 = (Map<Integer, List<DoorRectF>>) mOnRequestManager.getExtra("can_add_door_rectfs2");
        ViewGroup target = viewGroup;
        if (target == null) return null;
        List<DoorRectF> rectFS = rectFS2.get(target.hashCode());
        if (rectFS == null || rectFS.size() == 0) return null;

        //已经确定了位置。找到具体需要添加门的柜体
        DoorRectF result = findTopRectUnder(rectFS, event, doorBean);
        if (result == null) return null;

        return result;
    }

    /**
     * 找到拖动时下方在可拖动加门区域的区域矩形
     */
    @Nullable
    private DoorRectF findTopRectUnder(@NonNull List<DoorRectF> rectFS, @NonNull DKDragEvent event, DoorBean doorBean) {
        // Returns the first rectangle, in list order, containing the drop point. Both use the
        // coordinates set up in calculateCanAddDoorAreas2.
        float x = event.getX();
        float y = event.getY();
        for (DoorRectF rectF : rectFS) {
            if (rectF.contains(x, y)) {
                return rectF;
            }
        }
        return null;
    }

}
