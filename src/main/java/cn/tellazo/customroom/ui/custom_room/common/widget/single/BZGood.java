/*
 * Places a cabinet-accessory image ("good") inside a custom-room layout when it is dropped, and
 * keeps its product bean's position in millimetres in step with that drop. The constructor sets
 * the size and image, setType picks which product types the good may attach to, and setDragEvent
 * must supply the drop point before receiverTieheView runs. receiverTieheView finds the
 * neighbouring view under the drop point through the layout helper. It then binds the good to that
 * host as a move-Y listener and accessory product, and works out the good's left and top. moveY
 * later shifts the good vertically as its host moves. onClick toggles the outline that onDraw
 * paints.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.Action;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IZLB;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.HGB_;
import cn.tellazo.customroom.ui.custom_room.common.widget.group.ComponentCombineLayout;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BZGood extends BaseBehaviorImageView implements IBehavior, View.OnClickListener, IZLB.ZLBMOVE {

    /**
     * Hash codes of goods that registered as resting on this one; setMtopmm on the good above adds
     * its own hashCode here.
     */
    private List<Integer> goodsCodes = new ArrayList<>();

    /**
     * The product types this good may attach to, chosen by setType; receiverTieheView reads it, so
     * setType must be called first.
     */
    private String[] tieheViewType;

    /**
     * setType assigns these arrays by reference, so the identity checks against TYPE_HGB in
     * receiverTieheView hold only after "shoe", "fold" or "other".
     */
    String[] TYPE_HGB = {"ZH", "MH",};
    String[] TYPE_YTG = {"ZH-YTG", "MH-YTG",};
    String[] TYPE_TIE = {"K",};

    /**
     * Kept as Integer hash codes, so the same good added twice appears twice.
     */
    public void addLinkGoodCode(int hashCode) {
        goodsCodes.add(hashCode);
    }

    public List<Integer> getGoodsCodes() {
        return goodsCodes;
    }

    /**
     * Read by onDraw to decide whether to paint the outline rectangle; onClick toggles it.
     */
    private boolean draw;

    private float heightmm;

    private float widthmm;

    /**
     * Drop point in screen pixels, used for both axes of every placement step; it is null until
     * setDragEvent is called.
     */
    private DKDragEvent dragEvent;

    /**
     * Pixel size from the constructor's conversion of the millimetre size, used for all on-screen
     * geometry here.
     */
    int widthPX;

    int heightPX;
    private CustomLayoutParent customLayout;

    public float getHeightmm() {
        return heightmm;
    }

    /**
     * The good only scrolls horizontally; the scroll and spacing setters ignore their arguments,
     * so the getters always return the fixed values.
     */
    @Override
    public int space() {
        return 0;
    }

    @Override
    public boolean canHorizonalScroll() {
        return true;
    }

    @Override
    public boolean canVerticalScroll() {
        return false;
    }

    @Override
    public void setCanHorizontalScroll(boolean canHorizontalScroll) {

    }

    @Override
    public void setCanVerticalScroll(boolean canVerticalScroll) {

    }

    @Override
    public void setMinSpace(int minSpaceMM) {

    }

    @Override
    public int minSpace() {
        return 0;
    }

    @Override
    public void moveX(int moveX) {

    }

    /**
     * Called on a listener when its host moves; moveY is in millimetres and realMoveY is in
     * pixels.
     */
    @Override
    public void moveY(int moveY, int realMoveY, boolean useParams) {

        // The model top always moves by moveY, whichever way the view is updated below.
        int m_top_mm = getAction().getProductsBean().getM_top_mm();
        getAction().getProductsBean().setM_top_mm(m_top_mm + moveY);
        // Either the parent (which must be a CustomLayoutParent) re-applies layout params from the
        // bean, or the view is just shifted by realMoveY pixels.
        if (useParams) {
            CustomLayoutParent parent = (CustomLayoutParent) getParent();
            parent.setParams(this);
        } else
            ViewCompat.offsetTopAndBottom(this, realMoveY);

    }

    @Override
    public boolean xIs400(int width) {
        return false;
    }

    @Override
    public String tips() {
        return null;
    }

    @Override
    public Action getAction() {
        return actionHelper;
    }


    /**
     * The width and height are in millimetres and productsBean is the picture string; the picture
     * is stored on the bean and also loaded into this view.
     */
    public BZGood(Context context, float width, float height, String productsBean) {
        super(context, null);
        getAction().getProductsBean().setProduct_pic(productsBean);

        getAction().getProductsBean().setS_width_mm(width);
        getAction().getProductsBean().setS_height_mm(height);

        PicUtil.setNormalPhoto(this, productsBean, -1);
        // The pixel size becomes the layout params, so the view's size follows the millimetre
        // size.
        int px2 = CustomRoomUtil.getPx2(width);
        int px21 = CustomRoomUtil.getPx2(height);
        setLayoutParams(new ViewGroup.LayoutParams(px2, px21));
        heightmm = height;
        widthmm = width;
        widthPX = px2;
        heightPX = px21;


    }

    /**
     * 腰头柜->上柜
     */
    public BZGood setType(String type) {
        // Maps a category keyword to allowed host product types: "YTG" gives the YTG types, "tie"
        // and "KC" give "K", and "shoe", "fold" and "other" give "ZH" and "MH". Returns this so
        // calls can be chained after the constructor.
        switch (type) {
            case "YTG":
                tieheViewType = TYPE_YTG;
                break;
            case "tie":
                tieheViewType = TYPE_TIE;
                break;

            case "KC":
                tieheViewType = TYPE_TIE;
                break;

            case "shoe":
                tieheViewType = TYPE_HGB;
                break;
            case "fold":
                tieheViewType = TYPE_HGB;
                break;
            case "other":

                tieheViewType = TYPE_HGB;
                break;

            // An unknown keyword gives an empty array, so every contains check later fails and the
            // drop is rejected.
            default:
                tieheViewType = new String[]{};
        }
        return this;
    }


    /**
     * -------------------------------------拖拽放置操作--------------------------------------*
     */
    private String type;

    /**
     * 当前拖拽控件之后忽略自身本是自己的那么高
     */
    public boolean receiverTieheView(HGB_ hgb, PopBean popBean, CustomLayoutParent customLayout) {


        // Kept in the field because setValue, setMtopmm and setMleftmm all read it later. The
        // return value is true when the good is placed here, and false when it is rejected or
        // handed to a combine layout.
        this.customLayout = customLayout;

        // With no host given, the host is searched for below the drop point.
        if (hgb == null) {//操作当前的空白吊柜

            // The view whose baseline lies after the drop Y, given the good's pixel size and the
            // drop point.
            View childBaseLines = customLayout.layoutHelper.getYAfterBaseLine(
                    heightPX, widthPX,
                    (int) dragEvent.getY(), (int) dragEvent.getX());

            // Only the "ZH"/"MH" category may be dropped with no host; every other category is
            // rejected at the else below.
            if (TYPE_HGB.equals(tieheViewType)) {
                if (this.customLayout instanceof ComponentCombineLayout) {
                    if (childBaseLines == null) {
                        // With nothing found below, the good sits directly above the linked HGB,
                        // e.g. HGB top 1200 mm with heightmm 400 gives 800 mm.
                        if (((ComponentCombineLayout) customLayout).getLinkHGB() != null) {
                            int m_top_mm = ((ComponentCombineLayout) customLayout).getLinkHGB().getAction().getProductsBean().getM_top_mm();
                            getAction().setMyGoodsTop((int) (m_top_mm - heightmm));
                        }
                    } else {
                        // The local top (the found view's top minus the good's height, in mm) is
                        // added to the combine layout's own top to give a global value.
                        int m_top_mm = ((ComponentCombineLayout) customLayout).getZlbBean().getM_top_mm();
                        m_top_mm += CustomRoomUtil.getMMFromScreen(childBaseLines.getTop() - heightPX);
                        getAction().setMyGoodsTop(m_top_mm);
                    }
                } else {
                    // Outside a combine layout, a host below is required.
                    if (childBaseLines == null) {//local Y 空
                        DkToastUtil.noPlaceHere();
                        return false;
                    }
                    // Dropping onto a combine layout delegates to it: left and top are computed
                    // first, then the layout adopts the good, and false is returned.
                    if (childBaseLines instanceof ComponentCombineLayout) {
                        setValue();

                        ((ComponentCombineLayout) childBaseLines).addGood(this, dragEvent.getX());
                        return false;
                    }
                    // The good's bottom is aligned with the top of the view found below it.
                    getAction().setMyGoodsTop(CustomRoomUtil.getMMFromScreen(childBaseLines.getTop() - heightPX));

                }
                // Binding to an HGB_ host: the tag records the host's hash code, and the good
                // registers to follow the host's vertical moves and is listed as its accessory.
                if (childBaseLines instanceof HGB_) {

                    setTag(R.id.id_tag_good_linkhgb_hashcode, childBaseLines.hashCode());

                    ((HGB_) childBaseLines).addMoveYLisenter(this);
                    ((HGB_) childBaseLines).addAccProduct(getAction().getProductsBean());

                }
            } else {
                DkToastUtil.noPlaceHere();
                return false;
            }
            // setValue may overwrite the top again if another good lies below the drop point.
            return setValue();

        } else {
            // When the host is a combination, the type of its last combined product decides the
            // match.
            SchemeProductsBean zlbBean = hgb.getAction().getProductsBean();
            String product_type = zlbBean.getProduct_type();
            List<SchemeProductsBean> com_products = zlbBean.getCom_products();
            if (com_products != null && com_products.size() > 0) {
                product_type = com_products.get(com_products.size() - 1).getProduct_type();
            }

            //如果是:地柜、抽屉柜、挂高柜 直接Y定位
            if (Arrays.asList(tieheViewType).contains(product_type) && !(tieheViewType.equals(TYPE_HGB))) {
                // Direct stacking on a matching non-HGB host: only the left comes from the drop,
                // and the top is taken from the host.
                View xBeforGoodBaseLine = customLayout.layoutHelper.getXBeforeGoodBaseLine(widthPX, heightPX, (int) dragEvent.getX(), (int) dragEvent.getY());
                setMleftmm(xBeforGoodBaseLine);


                // Top is the host's bottom edge, e.g. host top 300 mm plus total height 720 mm
                // gives 1020 mm.
                int top = hgb.getAction().getProductsBean().getM_top_mm() + hgb.getAllheight();
                // A host inside a combine layout has a local top, so the layout's top is added to
                // make the value global, e.g. 1020 + 100 = 1120 mm.
                if (hgb.getParent() instanceof ComponentCombineLayout) {//获取全局高度
                    top += ((ComponentCombineLayout) hgb.getParent()).getZlbBean().getM_top_mm();

                }
                getAction().getProductsBean().setM_top_mm(top);
                hgb.addMoveYLisenter(this);
                hgb.addAccProduct(getAction().getProductsBean());// 绑定在刚拖过去的那个HGB或者 地柜上

                setTag(R.id.id_tag_good_linkhgb_hashcode, hgb.hashCode());

                return true;


            } else {
                // Otherwise the view below the drop Y is searched again, and it must be an HGB_ of
                // an allowed type.
                View zhBaseLine = customLayout.layoutHelper.getYAfterChildBaseLine(
                        heightPX,
                        (int) dragEvent.getY(), true);
                // This rejection shows no toast, unlike the other failure paths.
                if (zhBaseLine == null) return false;
                boolean contains = (zhBaseLine instanceof HGB_) && Arrays.asList(tieheViewType).contains(((HGB_) zhBaseLine).getAction().getProductsBean().getProduct_type());
                if ((zhBaseLine instanceof HGB_) && contains) {

                    ((HGB_) zhBaseLine).addMoveYLisenter(this);
                    ((HGB_) zhBaseLine).addAccProduct(getAction().getProductsBean());// 绑定在刚拖过去的那个HGB或者 地柜上
                    setTag(R.id.id_tag_good_linkhgb_hashcode, zhBaseLine.hashCode());

                    // The good's bottom is aligned with the host's top, then the left and any good
                    // below are applied.
                    getAction().setMyGoodsTop(CustomRoomUtil.getMMFromScreen(zhBaseLine.getTop() - heightPX));
                    return setValue();
                }
                DkToastUtil.noPlaceHere();
                return false;
            }
        }

    }

    /**
     * Needs customLayout and dragEvent to be set; it always returns true because setMtopmm does.
     */
    public boolean setValue() {
        View xBeforGoodBaseLine = customLayout.layoutHelper.getXBeforeGoodBaseLine(widthPX, heightPX, (int) dragEvent.getX(), (int) dragEvent.getY());
        setMleftmm(xBeforGoodBaseLine);
        return setMtopmm();
    }


    /**
     * If another good lies below the drop point, this good's bottom is aligned with its top and
     * the good is recorded on it. The cast requires that view to be a BZGood.
     */
    private boolean setMtopmm() {
        View yBeforeGoodBaseLine = customLayout.layoutHelper.getYAfterGoodBaseLine(
                heightPX, widthPX,
                (int) dragEvent.getY(), (int) dragEvent.getX());
        View view = customLayout.layoutHelper.getXBeforeGoodBaseLine(widthPX, heightPX, (int) dragEvent.getX(), (int) dragEvent.getY());
        if (yBeforeGoodBaseLine != null) {
            int top = yBeforeGoodBaseLine.getTop();
            getAction().getProductsBean().setM_top_mm(CustomRoomUtil.getMMFromScreen(top - heightPX));
            ((BZGood) yBeforeGoodBaseLine).addLinkGoodCode(hashCode());
        }
        return true;
    }


    /**
     * Centres the good on the drop X. Beside another good the value is kept as is; otherwise it is
     * clamped to the layout.
     */
    private void setMleftmm(View xBeforeGoodBaseLine) {
        // E.g. drop X 500 px with widthPX 200 gives a left edge of 400 px.
        int Mleft = ((int) dragEvent.getX() - widthPX / 2);
        if (xBeforeGoodBaseLine instanceof BZGood) {
            getAction().getProductsBean().setM_left_mm(CustomRoomUtil.getMMFromScreen(Mleft));
        } else {
            getAction().getProductsBean().setM_left_mm(CustomRoomUtil.getMMFromScreen(Mleft));
            // A negative left, meaning the good sticks out past the left edge, becomes 0 mm.
            if (Mleft < 0) {
                getAction().getProductsBean().setM_left_mm(0);
            }
            int width = customLayout.getWidth();
            // Overflow on the right pulls the good back flush with the edge, e.g. layout 1000 px,
            // drop X 950 and widthPX 200 give 850 + 200 > 1000, so the left becomes 800 px.
            if ((Mleft + widthPX) > width) {
                Mleft = width - widthPX;
                getAction().getProductsBean().setM_left_mm(CustomRoomUtil.getMm(Mleft));
            }
        }
    }


    @Override
    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    @Override
    public boolean getDraw() {
        return this.draw;
    }

    public void setDragEvent(DKDragEvent dragEvent) {
        this.dragEvent = dragEvent;
    }

    /**
     * The outline covers the whole view and uses the paint inherited from the base class.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        rect.set(0, 0, getWidth(), getHeight());
        if (draw) {
            canvas.drawRect(rect, paint);
        }
    }


    @Override
    public void onClick(View v) {
        // The view three levels up must be a ViewGroup; the colours below it are reset before this
        // good's selection is toggled.
        ViewGroup parent = (ViewGroup) getParent().getParent().getParent();
        CustomViewUtil.resetColor(parent);
        this.draw = !this.draw;
        // Reports the click to the shared delete listener, and invalidate repaints the outline
        // state.
        StaticInstance.click2DeleteListioner.click2delete(this,false);
        invalidate();
    }
}
