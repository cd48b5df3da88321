/*
 * Edits one focused door inside a custom room layout: requestFouseView captures the door view with
 * its parent layout, the door list, the obstacle components and the shelf views sorted by top, and
 * later callbacks work on that captured state until clear() drops it. Plus and minus resize the
 * door, either toggling between two fixed heights or stepping by the average shelf spacing; up and
 * down move it so its top rests on the previous or next shelf. The stepping resize and the move
 * paths test each candidate rectangle with checkArea against other doors, obstacle components and
 * the bounding area, and moves also go through checkHgb, which matches the door bottom to a shelf
 * or proposes a new one. The plus, minus, up, down and delete callbacks do nothing while no door
 * is focused, so requestFouseView must run first.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.porch.PorchActivity;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DoorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DoorLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.HGBGroup;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDoorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDoorListner;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.DoorBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnDoorManagerImpl implements OnDoorCallBack.OnEditListener {

    /**
     * The door being edited; null means nothing is focused, which onPlus, onMinus, onUp, onDown
     * and onDelete check through determineTheEmpty. getFouseView casts it to DoorImageView.
     */
    private View _fouseView;
    private OnDoorListner mModuleListner;
    private OnRequestManager mOnRequestManager;
    /**
     * Layout holding the focused door, set by requestFouseView and nulled by clear(); getHgbViews
     * and the resize and move paths read shelf data and sizes from it.
     */
    private CustomRoomLayout tabView;
    /**
     * DoorLayout given at construction; it judges whether a proposed shelf collides with other
     * products, and the focused door is removed from it on delete.
     */
    private DoorLayout mParent;
    /**
     * Shelf views sorted by top, so index i here matches index i of the list built by getTopList.
     */
    private List<View> hgbViews;
    /**
     * Components of the CT and JJ groups that a door rectangle must not overlap.
     */
    private List<View> needCheckedViews;
    /**
     * All doors of the scheme sorted by top; checkArea tests a candidate rectangle against each of
     * them except the door being edited.
     */
    private List<SchemeDoorBean> doorList;
    /**
     * Vertical limits for the door in mm: starts as the bbProduct rectangle and is widened to the
     * first addable area that contains it.
     */
    private RectF bbRectF;

    public CustomRoomLayout getTabView() {
        return tabView;
    }

    // door drawables keyed by door series name, then by door height
    public static final Map<String, Map<Float, DoorBean>> DOOR_MAP_LIST = new HashMap<>();

    /**
     * While true, canPlus and canMinus answer true before any of their checks run.
     */
    private boolean test = true;

    static {
        // Each series maps a height taken from DOOR_HEIGHTS to a DoorBean holding that height and
        // two drawable resources.
        Map<Float, DoorBean> hejinmenDoorPic = new HashMap<>();
        hejinmenDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[0], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[0], R.mipmap.custom_ic_hejinmen637, R.mipmap.custom_ic_hejinmen_shuang637));
        hejinmenDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[1], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[1], R.mipmap.custom_ic_hejinmen957, R.mipmap.custom_ic_hejinmen_shuang957));
        hejinmenDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[2], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[2], R.mipmap.custom_ic_hejinmen1277, R.mipmap.custom_ic_hejinmen_shuang1277));
        hejinmenDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[3], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[3], R.mipmap.custom_ic_hejinmen1597, R.mipmap.custom_ic_hejinmen_shuang1597));
        hejinmenDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[4], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[4], R.mipmap.custom_ic_hejinmen1917, R.mipmap.custom_ic_hejinmen_shuang1917));
        hejinmenDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[5], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[5], R.mipmap.custom_ic_hejinmen2237, R.mipmap.custom_ic_hejinmen_shuang2237));

        // This series has entries for DOOR_HEIGHTS indexes 0, 1, 2 and 4 only, so a lookup for the
        // height at index 3 or 5 returns null.
        Map<Float, DoorBean>                        kuangmuDoorPic         = new HashMap<>();
        kuangmuDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[0], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[0], R.mipmap.custom_door_tranparent_637, R.color.tranparent));
        kuangmuDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[1], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[1], R.mipmap.custom_door_tranparent_957, R.color.tranparent));
        kuangmuDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[2], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[2], R.mipmap.custom_door_tranparent_1227, R.color.tranparent));
        kuangmuDoorPic.put(CustomConstantRes.Config.DOOR_HEIGHTS[4], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[4], R.mipmap.custom_door_tranparent_1917, R.color.tranparent));

        Map<Float, DoorBean> muban = new HashMap<>();
        muban.put(CustomConstantRes.Config.DOOR_HEIGHTS[0], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[0], R.mipmap.custom_door_tranparent_637, R.color.tranparent));
        muban.put(CustomConstantRes.Config.DOOR_HEIGHTS[1], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[1], R.mipmap.custom_door_tranparent_957, R.color.tranparent));
        muban.put(CustomConstantRes.Config.DOOR_HEIGHTS[2], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[2], R.mipmap.custom_door_tranparent_1227, R.color.tranparent));
        muban.put(CustomConstantRes.Config.DOOR_HEIGHTS[3], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[3], R.mipmap.custom_door_tranparent_1597, R.color.tranparent));
        muban.put(CustomConstantRes.Config.DOOR_HEIGHTS[4], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[4], R.mipmap.custom_door_tranparent_1917, R.color.tranparent));
        muban.put(CustomConstantRes.Config.DOOR_HEIGHTS[5], new DoorBean(CustomConstantRes.Config.DOOR_HEIGHTS[5], R.mipmap.custom_door_tranparent_2237, R.color.tranparent));

        // Keys must equal the door's scheme name exactly, since minusOrPlus and canPlus look them
        // up with getScheme_name().
        DOOR_MAP_LIST.put("综合柜木板门", muban);
        DOOR_MAP_LIST.put("综合柜木框门", kuangmuDoorPic);
        DOOR_MAP_LIST.put("综合柜铝合金门", hejinmenDoorPic);
    }

    /**
     * Moves a shelf so it sits at the door's bottom edge: the holder's rules get the layout's
     * current horizontal and vertical holes, the holder's own left in mm, and door top plus door
     * height as the new position. Example: a door at top 320 with height 640 places the shelf at
     * 960.
     */
    public static void updateLpsAndHoles(SchemeDoorBean doorBean, ActionHolder holder, CustomRoomLayout tabView) {
        HoleCollection allHoles = tabView.getRules().getAllHoles();
        holder.getRules().updateComponent(
                allHoles.getHorizonalHoles(),
                allHoles.getVerticalHoles(),
                holder.getAction().getLeftMm(),
                doorBean.getM_top_mm() + doorBean.getS_height_mm());
    }

    /**
     * Tolerance in mm: subtracted from a shelf bottom to get a door top and from a door bottom
     * before overlap tests, so a door may reach this far into a shelf.
     */
    public static final float DEVIATION_VALUE = 22;

    /**
     * Height in mm used for a shelf-like product: a fixed 25 for a product named 衣通杆, otherwise
     * its own s_height_mm.
     */
    public static Float getHgbComponentHeight(SchemeProductsBean hgb) {
        if ("衣通杆".equals(hgb.getProduct_name()))
            return 25f;
        else
            return (float) hgb.getS_height_mm();
    }

    /**
     * Returns true, after a toast, when leftTop's rectangle intersects any product in tops once
     * that product's rectangle is grown on each side by the overlap allowance CustomRoomViewUtils2
     * gives for the pair of product names. Null leftTop, null tops or an empty list give false.
     */
    private static boolean checkIsCoincide(List<SchemeProductsBean> tops, SchemeProductsBean leftTop) {
        if (leftTop != null && tops != null && tops.size() > 0) {
            RectF leftRectf = new RectF(leftTop.getM_left_mm(), leftTop.getM_top_mm(), leftTop.getM_left_mm() + leftTop.getS_width_mm(), leftTop.getM_top_mm() + leftTop.getS_height_mm());
            for (SchemeProductsBean item : tops) {
                RectF rf = new RectF(item.getM_left_mm(), item.getM_top_mm(), item.getM_left_mm() + item.getS_width_mm(), item.getM_top_mm() + item.getS_height_mm());

                // The overlap lookups take a map, so the other product's name is wrapped in a
                // one-entry map under product_name.
                Map jichutiCache = Collections.singletonMap("product_name", item.getProduct_name());
                rf.left -= CustomRoomViewUtils2.getLeftOverLap(leftTop.getProduct_name(), jichutiCache);
                rf.top -= CustomRoomViewUtils2.getTopOverLap(leftTop.getProduct_name(), jichutiCache);
                rf.right += CustomRoomViewUtils2.getRightOverLap(leftTop.getProduct_name(), jichutiCache);
                rf.bottom += CustomRoomViewUtils2.getBottomOverLap(leftTop.getProduct_name(), jichutiCache);

                // RectF.intersects needs strict overlap, so rectangles that only share an edge do
                // not count.
                if (leftRectf.intersects(rf.left, rf.top, rf.right, rf.bottom)) {
                    DkToastUtil.toToast("新增横隔板会导致构件出现重合");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Door top that rests on the given shelf: shelf top plus its height minus DEVIATION_VALUE.
     * Example: a shelf at 320 with height 25 gives 323; a 衣通杆 at 320 also gives 323 because its
     * height counts as 25.
     */
    public static float getComponentTopMm(SchemeProductsBean hgbProduct) {
        return hgbProduct.getM_top_mm() + getHgbComponentHeight(hgbProduct) - DEVIATION_VALUE;
    }

    /**
     * Decides whether shelf view c may be shifted by a door change. The result is true when c can
     * move vertically, has dependoncomponent_vertical set, or has a top of 0; in any other case it
     * is false, and the walk over the views depending on c, which skips hgbView, only decides how
     * soon false is returned.
     */
    public static boolean recursionDecide(View c, View hgbView) {
        //能否垂直移动
        ZAction action = ((ActionHolder) c).getAction();
        boolean canVM = action.canVerticalMove();
        // A missing state is read as false.
        Boolean dependOnComponent = (Boolean) action.getRealState("dependoncomponent_vertical");
        boolean isDependon = dependOnComponent == null ? false : dependOnComponent.booleanValue();
        List<ActionHolder> ds = action.getDependOnSelfZactions();
        if ((!canVM && !isDependon) && action.getTopMm() != 0) {
            if (ds == null || ds.size() == 0)
                return false;
            else {
                for (ActionHolder item : ds) {
                    if (item == hgbView) continue;
                    boolean r = recursionDecide((View) item, hgbView);
                    if (!r)
                        return false;
                }
            }
            return false;
        }
        return true;
    }

    public OnDoorManagerImpl(DoorLayout parent, OnDoorListner onListenerListner, OnRequestManager onRequestManager) {
        mParent = (DoorLayout) CustomRoomViewUtils2.checkNotNull(parent, "mParent can not be null.");
        mModuleListner = (OnDoorListner) CustomRoomViewUtils2.checkNotNull(onListenerListner, "listner can not be null.");
        mOnRequestManager = (OnRequestManager) CustomRoomViewUtils2.checkNotNull(onRequestManager, "onRequestManager can not be null.");
    }

    /**
     * Returns null when nothing is focused; a focused view that is not a DoorImageView throws
     * ClassCastException.
     */
    public DoorImageView getFouseView() {
        return (DoorImageView) _fouseView;
    }

    public View getParentView() {
        return tabView;
    }

    /**
     * Chooses the resize rule for onPlus and onMinus: true toggles between the two heights of
     * minusOrPlusXGG, false steps by shelf spacing in minusOrPlusNoRules. It stays false until
     * setXGG changes it.
     */
    private boolean isXGG;

    @Override
    public void requestFouseView(View fouseView, ViewGroup parent, SchemeProductsBean bbProduct, List<SchemeDoorBean> schemeDoorBeans) {
        // When a view of the same class is already focused, its state is cleared and the new one
        // is taken without asking; in every other case, including no current focus,
        // canTryCaptureView must agree or the call returns with nothing changed.
        if (_fouseView != null && fouseView.getClass() == _fouseView.getClass()) {
            clear();
            mOnRequestManager.onFocus(1);
        } else {
            if (!mOnRequestManager.canTryCaptureView())
                return;
        }
        bbRectF = new RectF(
                bbProduct.getM_left_mm(),
                bbProduct.getM_top_mm(),
                bbProduct.getM_left_mm() + bbProduct.getS_width_mm(),
                bbProduct.getM_top_mm() + bbProduct.getS_height_mm());
        // tabView has to be set here, before getHgbViews below, because that method searches
        // getTabView().
        this.tabView = (CustomRoomLayout) CustomRoomViewUtils2.checkNotNull(parent, "mParent can not be null.");
        List<SchemeProductsBean> bbs = CustomRoomViewUtils2.searchComponentDatasByNames(((SchemeSchemesBean) tabView.getAction().getData()).getScheme_products(), CustomConstantRes.Name.BB_GROUP);
        // The first addable door area that fully contains the product rectangle replaces it, so
        // checkArea's vertical limits become that area's top and bottom; if none contains it, the
        // product rectangle stays.
        List<RectF> an = CustomViewUtil.calculateCanAddDoorAreas2(bbs);
        for (RectF rectF : an) {
            if (rectF.contains(bbRectF)) {
                bbRectF = rectF;
                break;
            }
        }
        // The request manager gets 32 on capture; clear() sends 1 on release.
        mOnRequestManager.onFocus(32);
        this._fouseView = (View) CustomRoomViewUtils2.checkNotNull(fouseView, "fouseView can not be null");
        if (parent == null) {
            throw new NullPointerException("fouseView must have parent.");
        }
        if (!(parent instanceof CustomRoomLayout)) {
            throw new IllegalArgumentException("An instance of the Custom Room Layout must be used.");
        }
        CustomRoomLayout customRoomLayout = (CustomRoomLayout) parent;
        if (customRoomLayout.getAction().getData() == null) {
            throw new NullPointerException("parent must bind datas.");
        }
        this.needCheckedViews = (List<View>) CustomRoomViewUtils2.checkNotNull(CustomRoomViewUtils2.searchComponentViewsByNames(parent, CustomRoomViewUtils2.asList(CustomConstantRes.Name.CT_GROUNP, CustomConstantRes.Name.JJ_GROUNP)), "needCheckedViews can not be null");
        this.doorList = (List<SchemeDoorBean>) CustomRoomViewUtils2.checkNotNull(schemeDoorBeans, "schemeDoorBeans can not be null.");
        this.hgbViews = getHgbViews();
        // Sorting keeps hgbViews and the top list built from it in ascending order of top, so a
        // shelf index means the same in both.
        CustomRoomViewUtils2.sortListBy(hgbViews, fc1 -> ((SchemeProductsBean) ((ActionHolder) fc1).getAction().getData()).getM_top_mm());
        CustomRoomViewUtils2.sortListBy(needCheckedViews, fc1 -> ((SchemeProductsBean) ((ActionHolder) fc1).getAction().getData()).getM_top_mm());
        CustomRoomViewUtils2.sortListBy(doorList, BaseProperty::getM_top_mm);
        if (!(fouseView instanceof ActionHolder) || ((ActionHolder) fouseView).getAction().getData() == null) {
            throw new IllegalArgumentException("fouseView must implements ActionHolder and must getData() can be null.");
        }
        // The listener receives this manager only once all state is in place, then the door draws
        // its focus shadow.
        mModuleListner.onModule(this);
        getFouseView().drawShadow();

    }

    @Override
    public void onPlus() {
        if (determineTheEmpty())
            return;
        if (isXGG) minusOrPlusXGG(1);
        else minusOrPlusNoRules(1);
    }

    public void setXGG(boolean isXGG) {
        this.isXGG = isXGG;
    }

    @Override
    public void onMinus() {
        if (determineTheEmpty())
            return;
        if (isXGG) minusOrPlusXGG(-1);
        else minusOrPlusNoRules(-1);
    }

    @Override
    public void onUp() {
        if (determineTheEmpty())
            return;
        SchemeDoorBean doorBean = (SchemeDoorBean) getFouseView().getAction().getData();
        // Position of the door top among the shelf tops; at index 0 there is no shelf above to
        // move onto.
        int index = findIndex(doorBean.getM_top_mm());
        if (index == 0) return;
        upOrDown(-1);
    }

    @Override
    public void onDown() {
        if (determineTheEmpty())
            return;

        SchemeDoorBean doorBean = (SchemeDoorBean) getFouseView().getAction().getData();
        // tops is the shared topList, rebuilt from hgbViews on each getTopList call.
        List<Float> tops = getTopList();
        int index = findIndex(doorBean.getM_top_mm(), tops);
        int size = tops.size();
        int nextIndex = index + 1;
        if (nextIndex >= size) return;

        // Refuses the move when the gap to the next shelf is larger than the room between the door
        // bottom and the lowest shelf top plus 22 mm. Example: at index 1 in tops 0, 320, 640, 960
        // with bottom 620, the gap 320 is within 340 + 22, so it moves; with bottom 900 the room
        // is 60 + 22 and it stays.
        if (Math.abs(tops.get(index) - tops.get(nextIndex)) > Math.abs(tops.get(size - 1) - (doorBean.getM_top_mm() + doorBean.getS_height_mm())) + 22f)
            return;
        upOrDown(1);
    }

    private List<View> getHgbViews() {
        // Shelf views of the HGB group currently in the tab view, sorted by top; minusOrPlus calls
        // it again after adding a shelf so the new one is included.
        List<View> hgbViews = (List<View>) CustomRoomViewUtils2.checkNotNull(CustomRoomViewUtils2.searchComponentViewsByNames(getTabView(), CustomConstantRes.Name.HGB_GROUN), "hgbViews can not be null");
        CustomRoomViewUtils2.sortListBy(hgbViews, fc -> ((ActionHolder) fc).getAction().getData().getM_top_mm());
        return hgbViews;
    }

    /**
     * Toggles the door between two heights set by shelves 2 and 3: shrinking from more than 50 mm
     * past shelf 2's top sets the height to that top plus 25, and growing from below that line
     * sets it to shelf 3's top. A call in the same direction as the current state returns
     * unchanged.
     */
    private void minusOrPlusXGG(int offset) {
        SchemeDoorBean doorData = (SchemeDoorBean) getFouseView().getAction().getData();
        float onH = (float) doorData.getScheme_height();
        List<Float> tops = getTopList();
        // Only a door whose top is at most 20 mm, and only with more than three shelves, is
        // handled; anything else returns unchanged.
        if (!(doorData.getM_top_mm() > 20)) {
            if (tops.size() > 3) {
                ViewParent hgbParent = hgbViews.get(0).getParent();
                Context context = getFouseView().getContext();
                // Example: with tops 0, 320, 640, 960 and height 960, minus gives 665 and marks
                // 665 to 960 transparent; plus from 665, which is below 690, gives 960 and clears
                // the transparent band.
                if (onH > tops.get(2) + 50f && offset < 0) {
                    onH = tops.get(2) + 25;
                    if (hgbParent != null && hgbParent instanceof CustomRoomLayout) {
                        // The band starts 25 mm under shelf 2's top, the same offset used for the
                        // new height, and ends at shelf 3's top.
                        int bottom = ((ActionHolder) hgbViews.get(2)).getAction().getData().getM_top_mm() + 25;
                        int top = ((ActionHolder) hgbViews.get(3)).getAction().getData().getM_top_mm();
                        ((CustomRoomLayout) hgbParent).setTransparentRect(bottom, top);
                        ((CustomRoomLayout) hgbParent).getLinkBg();
                        ((CustomRoomLayout) hgbParent).setBg();
                        // After the background changes, a PorchActivity host is asked to refresh
                        // through changeZCBShow.
                        if (context != null && context instanceof PorchActivity) {
                            ((PorchActivity) context).changeZCBShow();
                        }
                    }
                } else if (onH < tops.get(2) + 50f && offset > 0) {
                    onH = tops.get(3);
                    if (hgbParent != null && hgbParent instanceof CustomRoomLayout) {
                        ((CustomRoomLayout) hgbParent).setTransparentRect(0, 0);
                        ((CustomRoomLayout) hgbParent).getLinkBg();
                        ((CustomRoomLayout) hgbParent).setBg();
                        if (context != null && context instanceof PorchActivity) {
                            ((PorchActivity) context).changeZCBShow();
                        }
                    }
                } else {
                    return;
                }
                // Scheme height is stored as int while s_height_mm keeps the float; the view
                // height is converted to pixels by getPx2.
                doorData.setScheme_height((int) onH).setS_height_mm(onH);
                ViewGroup.LayoutParams layoutParams = getFouseView().getLayoutParams();
                layoutParams.height = CustomRoomUtil.getPx2(doorData.getS_height_mm());
                getFouseView().setLayoutParams(layoutParams);

            }
        }
    }

    /**
     * Resizes by one average shelf interval per call, truncated to whole mm. Example: height 640
     * with an interval of 320.7 becomes 960 on plus and 320 on minus; from 320 a minus would give
     * 0, below 315.7, so it is refused.
     */
    private void minusOrPlusNoRules(int offset) {
        SchemeDoorBean doorBean1 = (SchemeDoorBean) getFouseView().getAction().getData();
        float height1 = (float) doorBean1.getScheme_height();
        // Uses the layout stored as the door view's tag, not the tabView field; without such a tag
        // nothing happens.
        if (getFouseView().getTag() != null && getFouseView().getTag() instanceof CustomRoomLayout) {
            CustomRoomLayout tabView = (CustomRoomLayout) getFouseView().getTag();
            float dHeight = (int) tabView.getAverageHgbYInterval();
            float nextHeight = height1 + (offset) * dHeight;
            // The upper limit is the layout height less getDdHeight; the lower limit is the
            // average interval less 5 mm.
            if (nextHeight > tabView.getM_height_mm() - tabView.getDdHeight() || nextHeight < tabView.getAverageHgbYInterval() - 5)
                return;

            // The overlap test stops DEVIATION_VALUE short of the new bottom, so the door may
            // reach 22 mm into a shelf below.
            if (!checkArea(new RectF(doorBean1.getM_left_mm(), doorBean1.getM_top_mm(), doorBean1.getM_left_mm() + doorBean1.getS_width_mm(), doorBean1.getM_top_mm() + nextHeight - DEVIATION_VALUE), doorBean1))
                return;

            doorBean1.setScheme_height((int) nextHeight).setS_height_mm(nextHeight);
            ViewGroup.LayoutParams layoutParams = getFouseView().getLayoutParams();
            layoutParams.height = CustomRoomUtil.getPx2(doorBean1.getS_height_mm());
            getFouseView().setLayoutParams(layoutParams);

        }
    }

    /**
     * Resizes in 320 mm steps until the height is a key of the series map for the door's scheme
     * name, or until a bound ends the search: growing stops once top plus height reaches 1917,
     * shrinking once height reaches 0. If the search ends at a bound, the last stepped height is
     * still used; a scheme name with no map leaves the door alone.
     */
    private void minusOrPlus(int offset) {
        SchemeDoorBean doorData = (SchemeDoorBean) getFouseView().getAction().getData();
        float onH = doorData.getS_height_mm();
        Map<Float, DoorBean> drawableMap = DOOR_MAP_LIST.get(doorData.getScheme_name());
        if (drawableMap == null) return;
        DoorBean doorBean;
        do {
            onH = onH + offset * 320f;
            // Keys are Float, so a stepped value matches only when it equals a configured height
            // exactly.
            doorBean = drawableMap.get(onH);
            boolean b = offset > 0 ? (doorData.getM_top_mm() + onH < 1917) : (onH > 0);
            if (doorBean != null)
                break;
            if (!b)
                break;
        } while (true);

        // A height beyond the layout's height in mm is refused with a toast.
        if (onH > getTabView().getAction().getHeightMm()) {
            DkToastUtil.toToast("门的高度大于了定制区域的高度");
            return;
        }

        boolean b1 = checkArea(new RectF(doorData.getM_left_mm(), doorData.getM_top_mm(), doorData.getM_left_mm() + doorData.getS_width_mm(), doorData.getM_top_mm() + onH), doorData);
        // checkHgb finds the shelf at the new bottom or proposes a default one; null means a
        // dependency or collision blocks the change.
        DoorImageView.DoorAreaParams doorAreaParams = checkHgb(doorData.getM_top_mm(), doorData.getM_top_mm() + onH, null, ((SchemeSchemesBean) getTabView().getAction().getData()).getScheme_products());
        if (b1 && doorAreaParams != null) {
            doorData.setScheme_height((int) onH).setS_height_mm(onH);

            ViewGroup.LayoutParams layoutParams = getFouseView().getLayoutParams();
            layoutParams.height = CustomRoomUtil.getPx2(doorData.getS_height_mm());
            getFouseView().setLayoutParams(layoutParams);
            // An existing shelf near the new bottom is moved to sit at the door's bottom edge.
            View oldHgbView = doorAreaParams.getBottomHgbView();
            if (oldHgbView != null) {
                OnDoorManagerImpl.updateLpsAndHoles(doorData, (ActionHolder) oldHgbView, getTabView());
            }
            SchemeProductsBean newHGBData = doorAreaParams.getHgbBean();
            if (newHGBData != null) {
                // A proposed shelf becomes a new child view at its mm position converted to
                // pixels, and the shelf list is rebuilt so later index lookups see it.
                View hgbView = getTabView().createChildView(getTabView(), newHGBData, CustomRoomUtil.getPx(newHGBData.getM_left_mm()), CustomRoomUtil.getPx(newHGBData.getM_top_mm()));
                if (hgbView != null) {
                    getTabView().addView(hgbView);
                }
                this.hgbViews = getHgbViews();
            }
        }
    }

    /**
     * Moves the door so its top rests on the shelf one index up or down from the door's own index.
     * Example: a shelf at 320 with height 25 gives a door top of 323; a 640 mm door then spans to
     * 963, and the overlap test covers 323 to 941.
     */
    private void upOrDown(int offset) {
        SchemeDoorBean doorData = (SchemeDoorBean) getFouseView().getAction().getData();
        SchemeSchemesBean scheme = (SchemeSchemesBean) getTabView().getAction().getData();

        List<Float> tops = getTopList();
        int index = findIndex(doorData.getM_top_mm(), tops);
        // Callers keep the index in range: onUp stops at index 0 and onDown stops when there is no
        // next index.
        SchemeProductsBean hgbData = (SchemeProductsBean) ((ActionHolder) hgbViews.get(index + offset)).getAction().getData();
        float fixTopmM = getComponentTopMm(hgbData);
        float oh = fixTopmM + doorData.getS_height_mm();
        boolean b1 = checkArea(new RectF(doorData.getM_left_mm(), fixTopmM, doorData.getM_left_mm() + doorData.getS_width_mm(), oh - DEVIATION_VALUE), doorData);
        // Only whether checkHgb returns non-null matters here; a shelf it proposes is not added.
        DoorImageView.DoorAreaParams val1 = checkHgb(fixTopmM, oh, null, ((SchemeSchemesBean) getTabView().getAction().getData()).getScheme_products());
        if (b1 && val1 != null) {
            doorData.setM_top_mm(fixTopmM);
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) getFouseView().getLayoutParams();
            // The view margin is the door top plus the scheme's own top, converted by getPx2.
            lps.topMargin = CustomRoomUtil.getPx2(doorData.getM_top_mm() + scheme.getM_top_mm());
            getFouseView().setLayoutParams(lps);
        }

    }

    /**
     * Finds the shelf that will carry the door bottom: when the top that dichotomizingSearch1
     * returns for bottom is within 96 mm, that shelf or the one before it is chosen; otherwise a
     * default shelf of the layout's width is proposed at bottom. Returns null when a shelf that
     * must shift cannot, or when mParent reports a collision with products in ts; param is passed
     * through unchanged.
     */
    private DoorImageView.DoorAreaParams checkHgb(float top, float bottom, float[] param, List<SchemeProductsBean> ts) {
        SchemeProductsBean newHgb = null;
        View hgbView = null;
        List<Float> tops = getTopList();
        int hgbIndex;
        float nearestHgbTopmm = CustomRoomViewUtils2.dichotomizingSearch1(tops, bottom);
        float temp = bottom - nearestHgbTopmm;
        // too far from any existing shelf: a default one has to be added
        if (Math.abs(temp) > 96f) {
            newHgb = HGBGroup.BeanColver.supportDefaultHgb(getTabView().getAction().getWidthMm(), 0f, bottom);
            hgbIndex = -1;
        } else {
            // When the bottom lies above the found top, the shelf one index earlier is tried but
            // kept only if its top is within 96 mm of the bottom. Example: tops 0, 320, 640, 960,
            // bottom 600 and 640 found at index 2: shelf 1 at 320 is 280 away, so index 2 is used.
            if (bottom < nearestHgbTopmm) {
                hgbIndex = CustomRoomViewUtils2.dichotomizingSearch2(tops, nearestHgbTopmm) - 1;
                float deviationBottomTop = tops.get(hgbIndex);
                if (Math.abs(deviationBottomTop - bottom) > 96f) {
                    hgbIndex = hgbIndex + 1;
                }
            } else {
                hgbIndex = CustomRoomViewUtils2.dichotomizingSearch2(tops, nearestHgbTopmm);
            }
            // A bottom within 22 mm of the shelf needs no shift; otherwise the chosen shelf must
            // pass recursionDecide, with the shelf at the door top's index passed as the one to
            // skip.
            boolean b1 = Math.abs(temp) < DEVIATION_VALUE;
            if (!b1) {
                boolean b = recursionDecide(hgbViews.get(hgbIndex), hgbViews.get(CustomRoomViewUtils2.dichotomizingSearch2(tops, top)));
                if (!b) {
                    DkToastUtil.toToast("由于构件之间的关联导致无法移动");
                    return null;
                }
            }
        }
        // The collision test runs in both branches, including when no shelf was proposed.
        boolean intersect = mParent.checkIsCoincide(newHgb, ts);
        if (intersect) return null;
        Logger.e("params", "topMm=" + top + "bottomMm=" + bottom + "\n-----" + JSON.toJSONString(param));
        // The bottom shelf view is set only when an existing shelf was chosen; with index -1 it is
        // null and the proposed shelf is carried instead.
        return new DoorImageView.DoorAreaParams(param, hgbIndex != -1 ? hgbViews.get(hgbIndex) : hgbView, newHgb);
    }

    @Override
    public void onDelete() {
        if (determineTheEmpty())
            return;
        // Removes the door view from the DoorLayout, then releases all captured state.
        mParent.removeView(getFouseView());
        clear();
    }

    @Override
    public void onColse() {
        // Closing only releases focus; the door view stays in place.
        clear();
    }

    /**
     * Uses the same 320 mm search as minusOrPlus, but fails when no mapped height is found, when
     * the new bottom passes the last shelf's top, or when checkArea or checkHgb reject it.
     */
    @Override
    public boolean canPlus() {
        if (isXGG) return true;
        if (test) return true;
        if (getFouseView() == null) return false;
        SchemeDoorBean doorBean = (SchemeDoorBean) getFouseView().getAction().getData();
        if (doorBean == null) return false;
        float onH = (float) doorBean.getScheme_height();
        DoorBean doorBean1;
        do {
            onH = onH + 320f;
            doorBean1 = DOOR_MAP_LIST.get(doorBean.getScheme_name()) == null ? null : DOOR_MAP_LIST.get(doorBean.getScheme_name()).get(onH);
            boolean b = doorBean.getM_top_mm() + onH < 1917;
            if (doorBean1 != null)
                break;
            if (!b)
                break;
        } while (true);
        if (doorBean1 == null) return false;
        // The last shelf in the top-sorted list sets the lowest point the door bottom may reach.
        float topMm = ((ActionHolder) hgbViews.get(hgbViews.size() - 1)).getAction().getTopMm();
        if (doorBean.getM_top_mm() + onH > topMm)
            return false;
        boolean b1 = checkArea(new RectF(doorBean.getM_left_mm(), doorBean.getM_top_mm(), doorBean.getM_left_mm() + doorBean.getS_width_mm(), doorBean.getM_top_mm() + onH), doorBean);
        // checkHgb can show its dependency toast here even though this is only a query.
        DoorImageView.DoorAreaParams doorAreaParams = checkHgb(doorBean.getM_top_mm(), doorBean.getM_top_mm() + onH, null, null);
        if (!b1 || doorAreaParams == null) return false;
        return true;
    }

    @Override
    public boolean canEdit() {
        return false;
    }

    @Override
    public boolean canMinus() {
        if (test) return true;
        if (_fouseView == null) return false;
        SchemeDoorBean doorData = (SchemeDoorBean) ((ActionHolder) _fouseView).getAction().getData();
        if (doorData == null) return false;
        // Minus is offered only for doors taller than 640 mm; no focus or no data gives false.
        if (!(doorData.getS_height_mm() > 640f))
            return false;
        return true;
    }

    /**
     * Resets everything requestFouseView captured; topList is emptied rather than nulled because
     * getTopList refills that same list.
     */
    private void clear() {
        mOnRequestManager.onFocus(1);
        // The shadow is cancelled before the focus field is nulled, since getFouseView reads that
        // field.
        if (getFouseView() != null) {
            getFouseView().cancelDraw();
        }
        this._fouseView = null;
        this.hgbViews = null;
        this.needCheckedViews = null;
        this.topList.clear();
        this.doorList = null;
        this.tabView = null;
        this.bbRectF = null;
    }

    private boolean determineTheEmpty() {
        return _fouseView == null;
    }

    /**
     * Index of top among the shelf tops as given by dichotomizingSearch2, after rebuilding the top
     * list.
     */
    private int findIndex(float top) {
        List<Float> tops = getTopList();
        return CustomRoomViewUtils2.dichotomizingSearch2(tops, top);
    }

    private int findIndex(float top, List<Float> tops) {
        return CustomRoomViewUtils2.dichotomizingSearch2(tops, top);
    }

    /**
     * Accepts the rectangle only if it overlaps no other door, compared by identity so the edited
     * door is skipped, overlaps no CT or JJ component, and stays vertically within bbRectF; its
     * left and right are not compared with bbRectF.
     */
    private boolean checkArea(RectF rectF, SchemeDoorBean skipBean) {
        for (SchemeDoorBean item : doorList) {
            if (skipBean == item) continue;
            if (rectF.intersects(item.getM_left_mm(), item.getM_top_mm(), item.getM_left_mm() + item.getS_width_mm(), item.getM_top_mm() + item.getS_height_mm())) {
                return false;
            }
        }
        for (View item : needCheckedViews) {
            SchemeProductsBean productData = (SchemeProductsBean) ((ActionHolder) item).getAction().getData();
            if (rectF.intersects(productData.getM_left_mm(), productData.getM_top_mm(), productData.getM_left_mm() + productData.getS_width_mm(), productData.getM_top_mm() + productData.getS_height_mm())) {
                return false;
            }
        }
        if (rectF.top < bbRectF.top) return false;
        if (rectF.bottom > bbRectF.bottom) return false;
        return true;
    }

    /**
     * Single list reused by every getTopList call; a reference handed out earlier changes whenever
     * it is rebuilt.
     */
    private List<Float> topList = new ArrayList<Float>();

    /**
     * Rebuilds topList from the tops of hgbViews in the same order, so index i matches
     * hgbViews.get(i); hgbViews must be set first.
     */
    private List<Float> getTopList() {
        topList.clear();
        for (View item : hgbViews) {
            SchemeProductsBean productData = (SchemeProductsBean) ((ActionHolder) item).getAction().getData();
            topList.add((float) productData.getM_top_mm());
        }
        return topList;
    }
}
