package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.DBDrawable;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnComponentManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnGroupBeHavior;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.RulesAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.customroom.ui.custom_room.writing_table.widget.ICustomLayoutModelDataManager;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One cabinet of a scheme: holds its boards, drawers and other parts, the 32 mm holes of its
 * sides that they sit on, and its back panel. Parts dragged in are placed on free holes; a part
 * that does not fit in the cabinet, needs used holes or overlaps another part is refused.
 */
public class CustomRoomLayout extends AutoFrameLayout implements ActionHolder<SchemeSchemesBean>, OnColorListener,
        ICustomLayoutModelDataManager, OnGroupBeHavior {
    /**
     * Distance between two holes of a side, and of the first hole from the cabinet top.
     */
    public static final float HOLE_STEP_MM = 32f;
    public static final float FIRST_HOLE_MM = 8f;

    private ZAction<SchemeSchemesBean> _action;
    private Rules<SchemeSchemesBean> _rules;

    /**
     * The transparent band of the back panel (px, from top to bottom); 0 when there is none.
     */
    public int top;
    public int bottom;

    private String scheme_type;
    private float ddHeight;
    private float averageHgbYInterval;
    private int hgbCount;
    private boolean childrenCanAdd = true;
    private boolean childrenCanDelete = true;
    private boolean childrenCanDrag = true;
    private boolean childrenCanRequestFocus = true;
    private boolean canAutoSetDoorDirection;
    private View mLinkBg;
    private final List<View> mBZHList = new ArrayList<>();
    private boolean mDragComponent;
    private OnComponentManager mOnOperatorManager;

    public CustomRoomLayout(Context context) {
        this(context, null);
    }

    public CustomRoomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        getAction();
    }

    @NonNull
    @Override
    public ZAction<SchemeSchemesBean> getAction() {
        if (_action == null)
            _action = new ZActionAdapter<SchemeSchemesBean>(this) {
                @Override
                public float getWidthMm() {
                    return getData().getScheme_width();
                }

                @Override
                public float getHeightMm() {
                    return getData().getScheme_height();
                }

                @Override
                public ZAction<SchemeSchemesBean> bindData(SchemeSchemesBean data) {
                    ZAction<SchemeSchemesBean> temp = super.bindData(data);
                    // The holes follow the cabinet height, so they are laid out again.
                    CustomRoomLayout.this.getRules().calculateHoles(null, null);
                    return temp;
                }
            };
        return _action;
    }

    @Override
    public Rules<SchemeSchemesBean> getRules() {
        if (_rules == null)
            _rules = new RulesAdapter<SchemeSchemesBean>(this) {
                /**
                 * The cabinet's own side holes, one every 32 mm from 8 mm below its top down to
                 * its height (two more below it, so the lowest part still finds its holes).
                 */
                @Override
                public void calculateHoles(List<Hole> horizontalHoles, List<Hole> verticalHoles) {
                    if (getAction().getData() == null) return;
                    float heightMm = getAction().getHeightMm();
                    List<Hole> holes = new ArrayList<>();
                    Hole previous = null;
                    int count = (int) ((heightMm - FIRST_HOLE_MM) / HOLE_STEP_MM) + 3;
                    for (int i = 0; i < count; i++) {
                        Hole hole = new Hole(i, FIRST_HOLE_MM + i * HOLE_STEP_MM);
                        if (previous != null) {
                            previous.setNextHole(hole);
                            hole.setPreviousHole(previous);
                        }
                        holes.add(hole);
                        previous = hole;
                    }
                    allHoles = new HoleCollection(getAction().getWidthMm(), heightMm, new ArrayList<Hole>(), holes);
                    _selfHoles = new HoleCollection(getAction().getWidthMm(), heightMm, new ArrayList<Hole>(), new ArrayList<Hole>(holes));
                    // Parts already in the cabinet take their holes again.
                    for (int i = 0; i < getChildCount(); i++) takeHoles(getChildAt(i));
                }

                @Override
                public HoleCollection getAllHoles() {
                    if (allHoles == null) {
                        if (getAction().getData() != null) calculateHoles(null, null);
                        else allHoles = new HoleCollection(0, 0, new ArrayList<Hole>(), new ArrayList<Hole>());
                    }
                    return allHoles;
                }
            };
        return _rules;
    }

    @Override
    public OnOperatorCallBack getCallBack() {
        return null;
    }

    @Nullable
    @Override
    public OnColorListener getColorlListener() {
        return this;
    }

    /**
     * The parts of the cabinet, those in it now and those added later, are edited through the
     * operator manager.
     */
    @Override
    public void relateMangers(@NonNull OnComponentManager operatorManager,
                              @NonNull OnRequestManager focusManager,
                              OnInCabinetGoodsManager goodsManager) {
        mOnOperatorManager = operatorManager;
        for (int i = 0; i < getChildCount(); i++) registerCallBack(getChildAt(i));
    }

    @Override
    public boolean hasAccessories() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ZHGood) return true;
        }
        return false;
    }

    private void registerCallBack(View child) {
        if (mOnOperatorManager == null || !(child instanceof ActionHolder)) return;
        OnOperatorCallBack callBack = ((ActionHolder) child).getCallBack();
        if (callBack != null) mOnOperatorManager.addCallBack(callBack);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        takeHoles(child);
        registerCallBack(child);
        if (child instanceof HGBGroup && !mBZHList.contains(child)) {
            mBZHList.add(child);
            sortBZHList();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof ActionHolder && child != mLinkBg) {
            Rules rules = ((ActionHolder) child).getRules();
            if (rules != null) rules.restoreHoles();
        }
        mBZHList.remove(child);
    }

    /**
     * A part with data takes the holes its height covers.
     */
    private void takeHoles(View child) {
        if (!(child instanceof ActionHolder) || child == mLinkBg || getAction().getData() == null) return;
        ActionHolder holder = (ActionHolder) child;
        if (holder.getAction().getData() == null || holder.getRules() == null) return;
        HoleCollection holes = getRules().getAllHoles();
        holder.getRules().calculateHoles(holes.getHorizonalHoles(), holes.getVerticalHoles());
    }

    private void sortBZHList() {
        CustomRoomViewUtils2.sortListBy(mBZHList, view -> (int) ((ActionHolder) view).getAction().getTopMm());
    }

    /**
     * The boards (HGBGroup) of the cabinet from top to bottom.
     */
    public List<View> getmBZHList() {
        return mBZHList;
    }

    /**
     * Collects the boards again, top to bottom, after the cabinet was loaded or changed.
     */
    public void measureFirstAndLast() {
        mBZHList.clear();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof HGBGroup) mBZHList.add(getChildAt(i));
        }
        sortBZHList();
        hgbCount = mBZHList.size();
    }

    public String getScheme_type() {
        return scheme_type;
    }

    public void setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
    }

    @Override
    public float getM_width_mm() {
        return getAction().getData().getScheme_width();
    }

    @Override
    public float getM_height_mm() {
        return getAction().getData().getScheme_height();
    }

    @Override
    public float getM_top_mm() {
        return getAction().getData().getM_top_mm();
    }

    public float getDdHeight() {
        return ddHeight;
    }

    public void setDdHeight(float ddHeight) {
        this.ddHeight = ddHeight;
    }

    /**
     * Height of one cell: the distance between the two top boards (320 mm until it is known).
     */
    public float getAverageHgbYInterval() {
        return averageHgbYInterval;
    }

    public void setAverageHgbYInterval(float averageHgbYInterval) {
        this.averageHgbYInterval = averageHgbYInterval;
    }

    public int getHgbCount() {
        return hgbCount;
    }

    public void setHgbCount(int hgbCount) {
        this.hgbCount = hgbCount;
    }

    public void setUpDownHgbCount(boolean isPlus) {
        hgbCount += isPlus ? 1 : -1;
    }

    /**
     * A cabinet can become one cell lower while it keeps at least one cell.
     */
    public boolean canAdjustMinHeight() {
        float cell = averageHgbYInterval == 0 ? 320 : averageHgbYInterval;
        return getM_height_mm() - cell - ddHeight >= cell;
    }

    /**
     * Height of a door covering index + 2 cells: the cells less 3 mm of play (two cells of 320 mm
     * give the 637 mm door).
     */
    public int getDoorHeight(int index) {
        float cell = averageHgbYInterval == 0 ? 320 : averageHgbYInterval;
        return (int) (cell * (index + 2) - 3);
    }

    public CustomRoomLayout setChildrenCanAdd(boolean childrenCanAdd) {
        this.childrenCanAdd = childrenCanAdd;
        return this;
    }

    public CustomRoomLayout setChildrenCanDelete(boolean childrenCanDelete) {
        this.childrenCanDelete = childrenCanDelete;
        return this;
    }

    public CustomRoomLayout setChildrenCanDrag(boolean childrenCanDrag) {
        this.childrenCanDrag = childrenCanDrag;
        return this;
    }

    public CustomRoomLayout setChildrenCanRequestFocus(boolean childrenCanRequestFocus) {
        this.childrenCanRequestFocus = childrenCanRequestFocus;
        return this;
    }

    public CustomRoomLayout setCanAutoSetDoorDirection(boolean canAutoSetDoorDirection) {
        this.canAutoSetDoorDirection = canAutoSetDoorDirection;
        return this;
    }

    public boolean getCanAutoSetDoorDirection() {
        return canAutoSetDoorDirection;
    }

    /**
     * The new size applies to the cabinet and its holes.
     */
    public void setCustomLayoutParams(ViewGroup.MarginLayoutParams lps) {
        setLayoutParams(lps);
        getRules().calculateHoles(null, null);
    }

    /**
     * The view under the parts that shows the back panel; made on first use.
     */
    public View getLinkBg() {
        if (mLinkBg == null || mLinkBg.getParent() == null) {
            if (mLinkBg == null) mLinkBg = new View(getContext());
            ViewGroup.LayoutParams lps = getLayoutParams();
            LayoutParams bgLps = new LayoutParams(lps != null ? lps.width : LayoutParams.MATCH_PARENT,
                    lps != null ? lps.height : LayoutParams.MATCH_PARENT);
            addView(mLinkBg, 0, bgLps);
        } else if (getLayoutParams() != null) {
            ViewGroup.LayoutParams bgLps = mLinkBg.getLayoutParams();
            bgLps.width = getLayoutParams().width;
            bgLps.height = getLayoutParams().height;
            mLinkBg.setLayoutParams(bgLps);
        }
        return mLinkBg;
    }

    /**
     * Paints the back panels of the cabinet again, leaving out the transparent band.
     */
    public void setBg() {
        View bg = getLinkBg();
        bg.setBackground(null);
        SchemeSchemesBean data = getAction().getData();
        if (data == null || data.getScheme_products() == null || getLayoutParams() == null) return;
        List<String> bbNames = Arrays.asList(CustomConstantRes.Name.BB_GROUP);
        for (SchemeProductsBean product : data.getScheme_products()) {
            if (!bbNames.contains(product.getProduct_name())) continue;
            DBDrawable drawable = new DBDrawable(product, this, CustomConstantRes.Res.DB);
            drawable.setTransparentRect(top, bottom);
            bg.setBackground(drawable);
        }
    }

    /**
     * Sets the transparent band (mm) of the back panel, kept in px as the partitions are placed.
     */
    public void setTransparentRect(int top, int bottom) {
        this.top = CustomRoomViewUtils2.getPxI2(top, 2);
        this.bottom = CustomRoomViewUtils2.getPxI2(bottom, 2);
        if (mLinkBg != null && mLinkBg.getBackground() instanceof DBDrawable) {
            ((DBDrawable) mLinkBg.getBackground()).setTransparentRect(this.top, this.bottom);
            mLinkBg.invalidate();
        }
    }

    @Override
    public void onChange(Bitmap bitmap, CabinetColorBean bean) {
        if (getAction().getData() != null) getAction().getData().setScheme_color_no(bean.getColor_no());
        Drawable background = getLinkBg().getBackground();
        if (background != null) background.invalidateSelf();
        invalidate();
    }

    @Override
    public int getDirection() {
        return 1;
    }

    // ---------------------------------------------------------------------------------------
    // drag and drop of parts and goods
    // ---------------------------------------------------------------------------------------

    /**
     * A drag of a part (not a door or an outside good) starts: the cabinet takes it if it accepts
     * parts.
     */
    public boolean dragStart(DragEvent event) {
        ClipDescription description = event.getClipDescription();
        CharSequence label = description == null ? null : description.getLabel();
        mDragComponent = label != null && !"door".equals(label) && !"goods_outside".equals(label) && childrenCanAdd;
        return mDragComponent;
    }

    public void dragHover(DKDragEvent event) {
        invalidate();
    }

    public void dragEnd() {
        mDragComponent = false;
        invalidate();
    }

    /**
     * A part is dropped at the event (cabinet coordinates), no wider than the cabinet: it is added
     * if it fits the rules.
     */
    public Boolean dragDrop(DKDragEvent event) {
        ClipData clipData = event.getClipData();
        if (clipData == null || clipData.getItemCount() <= 0) return false;
        Intent intent = clipData.getItemAt(0).getIntent();
        if (intent == null) return false;
        intent.setExtrasClassLoader(getClass().getClassLoader());
        PopBean popBean = intent.getParcelableExtra("product_bean");
        if (popBean == null) return false;
        SchemeProductsBean bean = new SchemeProductsBean();
        bean.setProduct_type(popBean.getDkProductType());
        bean.setProduct_name(popBean.getDkProductName());
        bean.setS_width_mm(popBean.getDkWidth() > 0 ? Math.min(popBean.getDkWidth(), getM_width_mm()) : getM_width_mm());
        bean.setS_height_mm(popBean.getDkHeight());
        bean.setM_left_mm(0);
        bean.setM_top_mm(CustomRoomViewUtils2.getMm(event.getY()) - popBean.getDkHeight() / 2f);
        return addComponent(bean) != null;
    }

    /**
     * Places the part on the free hole nearest to its top and adds it; null (with a tip) when
     * the cabinet takes no parts, the part does not fit in the cabinet, finds no free holes or
     * overlaps another part.
     */
    @Nullable
    public View addComponent(SchemeProductsBean bean) {
        String tip = checkCanAdd(bean);
        if (tip != null) {
            DkToastUtil.toToast(tip);
            return null;
        }
        SchemeSchemesBean data = getAction().getData();
        if (data.getScheme_products() == null) data.setScheme_products(new ArrayList<SchemeProductsBean>());
        data.getScheme_products().add(bean);
        View view = CustomRoomViewUtils2.createProduct(this, bean, findDependView(bean));
        if (view != null) {
            if (view.getLayoutParams() == null) CustomRoomViewUtils2.setViewLps(view, bean);
            addView(view);
        }
        return view;
    }

    /**
     * Why the part cannot be added, or null when it can (its top is then snapped to a hole).
     */
    @Nullable
    public String checkCanAdd(SchemeProductsBean bean) {
        if (!childrenCanAdd || getAction().getData() == null) return "该柜体不能添加构件";
        float heightMm = getM_height_mm();
        float widthMm = getM_width_mm();
        if (bean.getS_height_mm() <= 0 || bean.getS_height_mm() > heightMm - ddHeight
                || bean.getM_left_mm() < 0 || bean.getM_left_mm() + bean.getS_width_mm() > widthMm)
            return "构件超出柜体范围";
        // the top line of the part sits on the free hole nearest to it
        List<Hole> holes = getRules().getAllHoles().getVerticalHoles();
        int need = (int) (bean.getS_height_mm() / HOLE_STEP_MM) + 1;
        Hole best = null;
        for (Hole hole : holes) {
            float topMm = hole.getPoint() - FIRST_HOLE_MM;
            if (topMm < 0 || topMm + bean.getS_height_mm() > heightMm - ddHeight) continue;
            if (!holesFree(holes, hole.getPostion(), need)) continue;
            if (best == null || Math.abs(topMm - bean.getM_top_mm()) < Math.abs(best.getPoint() - FIRST_HOLE_MM - bean.getM_top_mm()))
                best = hole;
        }
        if (best == null) return "需要的孔位被占用";
        float top = best.getPoint() - FIRST_HOLE_MM;
        RectF self = new RectF(bean.getM_left_mm(), top, bean.getM_left_mm() + bean.getS_width_mm(), top + bean.getS_height_mm());
        List<String> bbNames = Arrays.asList(CustomConstantRes.Name.BB_GROUP);
        SchemeSchemesBean data = getAction().getData();
        if (data.getScheme_products() != null) {
            for (SchemeProductsBean other : data.getScheme_products()) {
                if (other == bean || bbNames.contains(other.getProduct_name())) continue;
                RectF o = new RectF(other.getM_left_mm(), other.getM_top_mm(),
                        other.getM_left_mm() + other.getS_width_mm(), other.getM_top_mm() + other.getS_height_mm());
                if (RectF.intersects(self, o)) return "构件出现重合";
            }
        }
        bean.setM_top_mm(top);
        return null;
    }

    private boolean holesFree(List<Hole> holes, int from, int count) {
        if (from + count > holes.size()) return false;
        for (int i = from; i < from + count; i++) {
            if (!holes.get(i).isUnused()) return false;
        }
        return true;
    }

    /**
     * Makes the view of a part for the cabinet (not added yet) at x/y px: a part without width
     * takes the cabinet's, a part without top stands at y. It depends on the nearest board under it.
     */
    @Nullable
    public View createChildView(CustomRoomLayout container, SchemeProductsBean bean, float x, float y) {
        if (bean.getS_width_mm() < 0) {
            bean.setS_width_mm(container.getM_width_mm());
            bean.setM_left_mm(0);
        }
        if (bean.getM_top_mm() == 0 && y > 0) {
            float max = container.getM_height_mm() - container.getDdHeight() - bean.getS_height_mm();
            bean.setM_top_mm(Math.max(0, Math.min(max, CustomRoomViewUtils2.getMm(y) - bean.getS_height_mm())));
        }
        SchemeSchemesBean data = container.getAction().getData();
        if (data.getScheme_products() == null) data.setScheme_products(new ArrayList<SchemeProductsBean>());
        if (!data.getScheme_products().contains(bean)) data.getScheme_products().add(bean);
        return CustomRoomViewUtils2.createProduct(container, bean, container.findDependView(bean));
    }

    /**
     * The highest board whose top lies under (or a hole above) the bottom of the part.
     */
    @Nullable
    private View findDependView(SchemeProductsBean bean) {
        for (View hgb : mBZHList) {
            if (((ActionHolder) hgb).getAction().getTopMm() >= bean.getM_top_mm() + bean.getS_height_mm() - HOLE_STEP_MM)
                return hgb;
        }
        return null;
    }

    /**
     * Puts a good on the board at the left it already has.
     */
    public void specificAddGoods(SchemeProductsBean goods, View hgbView) {
        HGBGroup hgb = (HGBGroup) hgbView;
        SchemeProductsBean board = hgb.getAction().getData();
        goods.setM_top_mm(board.getM_top_mm() - goods.getS_height_mm());
        ZHGood good = ZHGood.createGoodsView(this, goods, hgb);
        CustomRoomViewUtils2.viewBindDatas(goods, good);
        CustomRoomViewUtils2.setViewLps(good, goods);
        hgb.addGoodsView(good);
        addView(good);
    }

    /**
     * Puts a good on the board, kept inside the board's width.
     */
    public void loadGoods(SchemeProductsBean goods, View hgbView) {
        SchemeProductsBean board = ((HGBGroup) hgbView).getAction().getData();
        float left = Math.max(board.getM_left_mm(),
                Math.min(goods.getM_left_mm(), board.getM_left_mm() + board.getS_width_mm() - goods.getS_width_mm()));
        goods.setM_left_mm(left);
        specificAddGoods(goods, hgbView);
    }
}
