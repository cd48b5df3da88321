package cn.tellazo.customroom.ui.custom_room.common.widget.group;

import android.content.Context;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IZLB;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.HGB_;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.S;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CombineBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A combined module standing on a board of a cell: a middle board splits it into a left and a
 * right part, each with its own boards (HGB_). It moves with the board it stands on.
 */
public class ComponentCombineLayout extends CustomLayoutParent<ComponentCombineLayout> implements IZLB.ZLBMOVE {
    /**
     * A cell holds at most one combined module, found by this id.
     */
    public static final int ID = R.id.custom_component_combine_layout;
    /**
     * Thickness (mm) of the middle board.
     */
    private static final int ZLB_MM = 25;

    private final SchemeProductsBean zlbBean;
    private CustomLayout cell;
    private final int schemeWidth;
    private HGB_ linkHGB;
    private int ytgLeftOffset;
    private int ytgRightOffset;
    private final List<SchemeProductsBean> leftBeans = new ArrayList<>();
    private final List<SchemeProductsBean> rightBeans = new ArrayList<>();
    private final List<HGB_> leftViews = new ArrayList<>();
    private final List<HGB_> rightViews = new ArrayList<>();

    public ComponentCombineLayout(Context context) {
        this(context, new SchemeProductsBean(), false, 0);
    }

    /**
     * A module dropped from the menu: its parts come with the bean.
     */
    public ComponentCombineLayout(Context context, PopBean bean, boolean isLast, int schemeWidth) {
        this(context, toBean(bean, schemeWidth), isLast, schemeWidth);
    }

    /**
     * A module of a saved scheme.
     */
    public ComponentCombineLayout(CustomLayout layout, SchemeProductsBean bean, boolean isLast, int schemeWidth) {
        this(layout.getContext(), bean, isLast, schemeWidth);
        this.cell = layout;
    }

    /**
     * withBean: whether the module's bean is added to the cell's products.
     */
    public ComponentCombineLayout(CustomLayout layout, SchemeProductsBean bean, boolean isLast, int schemeWidth, boolean withBean) {
        this(layout.getContext(), bean, isLast, schemeWidth);
        this.cell = layout;
        if (withBean && !layout.getSchemeProducts().contains(bean)) layout.getSchemeProducts().add(bean);
    }

    private ComponentCombineLayout(Context context, SchemeProductsBean bean, boolean isLast, int schemeWidth) {
        super(context);
        this.zlbBean = bean;
        this.schemeWidth = schemeWidth;
        splitParts();
    }

    private static SchemeProductsBean toBean(PopBean bean, int schemeWidth) {
        SchemeProductsBean result = new SchemeProductsBean();
        result.setProduct_type(bean.getDkProductType());
        result.setProduct_name(bean.getDkProductName());
        result.setS_width_mm(ZLB_MM);
        result.setM_left_mm((schemeWidth - ZLB_MM) / 2);
        result.setS_height_mm(bean.getDkHeight());
        if (bean instanceof CombineBean && ((CombineBean) bean).getProducts() != null)
            result.setCom_products(new ArrayList<>(((CombineBean) bean).getProducts()));
        return result;
    }

    /**
     * The parts left of the middle board go to the left, the others to the right; each part gets
     * the view a cell gives it (a board with the drawers it holds, a rail). The middle board is
     * shown as a cell's 中立板.
     */
    private void splitParts() {
        List<SchemeProductsBean> parts = zlbBean.getCom_products();
        if (parts == null) return;
        int middle = getLeftMM();
        S zlbView = new S(getContext());
        zlbView.setImageResource(CustomConstantRes.Res.ZZ);
        zlbView.setProductsBean(zlbBean);
        RelativeLayout.LayoutParams zlb = new RelativeLayout.LayoutParams(
                CustomRoomUtil.getScreenPx(ZLB_MM), CustomRoomUtil.getScreenPx(zlbBean.getS_height_mm()));
        zlb.leftMargin = CustomRoomUtil.getScreenPx(middle);
        for (SchemeProductsBean part : parts) {
            boolean left = part.getM_left_mm() < middle;
            (left ? leftBeans : rightBeans).add(part);
            HGB_ board = (HGB_) CustomViewUtil.getView3(getContext(), part);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    CustomRoomUtil.getScreenPx(part.getS_width_mm()), RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = CustomRoomUtil.getScreenPx(part.getM_left_mm());
            lp.topMargin = CustomRoomUtil.getScreenPx(part.getM_top_mm());
            addView(board, lp);
            (left ? leftViews : rightViews).add(board);
        }
        addView(zlbView, zlb);
    }

    public SchemeProductsBean getZlbBean() {
        return zlbBean;
    }

    public HGB_ getLinkHGB() {
        return linkHGB;
    }

    /**
     * The board the module stands on.
     */
    public void setLinkHGB(HGB_ linkHGB) {
        this.linkHGB = linkHGB;
        linkHGB.setCombineComponent(this);
    }

    /**
     * The module follows its board when the board is moved.
     */
    public void setMoveListener() {
        if (linkHGB != null) linkHGB.addMoveYLisenter(this);
    }

    @Override
    public int getScheme_width() {
        return schemeWidth;
    }

    @Override
    public int getScheme_height() {
        return zlbBean.getS_height_mm();
    }

    /**
     * The boards of a module are placed by the module and are not dragged on their own.
     */
    @Override
    protected void initDragHelper() {
        mHelper = null;
    }

    /**
     * A drop on the module is a drop on its cell.
     */
    @Override
    public void drop(DKDragEvent event, PopBean bean, CharSequence des) {
        CustomLayoutParent target = cell();
        if (target != null) target.drop(event, bean, des);
    }

    @Override
    public void addComponentFromServer(SchemeProductsBean bean, SchemesBean schemesBean) {
        CustomLayoutParent target = cell();
        if (target != null) target.addComponentFromServer(bean, schemesBean);
    }

    @Override
    public void addComponent(SchemeProductsBean bean, SchemesBean schemesBean) {
        CustomLayoutParent target = cell();
        if (target != null) target.addComponent(bean, schemesBean);
    }

    private CustomLayoutParent cell() {
        if (cell != null) return cell;
        return getParent() instanceof CustomLayoutParent ? (CustomLayoutParent) getParent() : null;
    }

    /**
     * Width (mm) of the left part: half the cell less half the middle board.
     */
    public int getLeftMM() {
        return (schemeWidth - ZLB_MM) / 2;
    }

    public int getRightMM() {
        return schemeWidth - ZLB_MM - getLeftMM();
    }

    public List<SchemeProductsBean> getLeftBeans() {
        return leftBeans;
    }

    public List<SchemeProductsBean> getRightBeans() {
        return rightBeans;
    }

    public List<HGB_> getLeftViews() {
        return leftViews;
    }

    public List<HGB_> getRightViews() {
        return rightViews;
    }

    public int getYtgLeftOffset() {
        return ytgLeftOffset;
    }

    public void setYtgLeftOffset(int ytgLeftOffset) {
        this.ytgLeftOffset = ytgLeftOffset;
    }

    public int getYtgRightOffset() {
        return ytgRightOffset;
    }

    public void setYtgRightOffset(int ytgRightOffset) {
        this.ytgRightOffset = ytgRightOffset;
    }

    /**
     * A good dropped on the module at x (px) stands in the part under it.
     */
    public void addGood(BZGood good, float x) {
        boolean left = x < CustomRoomUtil.getScreenPx(getLeftMM());
        SchemeProductsBean bean = good.getAction().getProductsBean();
        if (!left) bean.setM_left_mm(bean.getM_left_mm() + getLeftMM() + ZLB_MM);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                CustomRoomUtil.getScreenPx(bean.getS_width_mm()), CustomRoomUtil.getScreenPx(bean.getS_height_mm()));
        lp.leftMargin = CustomRoomUtil.getScreenPx(bean.getM_left_mm());
        lp.topMargin = CustomRoomUtil.getScreenPx(bean.getM_top_mm());
        ViewParent oldParent = good.getParent();
        if (oldParent instanceof android.view.ViewGroup) ((android.view.ViewGroup) oldParent).removeView(good);
        addView(good, lp);
    }

    /**
     * A module spans its cell, so it does not follow a sideways move.
     */
    @Override
    public void moveX(int dx) {
    }

    /**
     * A module is not made narrower than 400 mm.
     */
    public boolean xIs400(int dX) {
        if (schemeWidth + dX < 400) {
            DkToastUtil.toToastRed("不能小于400mm");
            return true;
        }
        return false;
    }

    /**
     * Moves with its board: the top follows by the same distance.
     */
    @Override
    public void moveY(int startY, int endY, boolean onActionMove) {
        int dy = endY - startY;
        zlbBean.setM_top_mm(zlbBean.getM_top_mm() + CustomRoomUtil.getMMFromScreen(dy));
        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        if (lp != null) {
            lp.topMargin = CustomRoomUtil.getScreenPx(zlbBean.getM_top_mm());
            setLayoutParams(lp);
        }
    }
}
