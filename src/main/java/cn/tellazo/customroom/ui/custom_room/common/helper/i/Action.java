package cn.tellazo.customroom.ui.custom_room.common.helper.i;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;

/**
 * The state of one board or good in a cabinet: its product (sizes in mm) and how it may be moved.
 * Setters take mm and keep the product in step; getMyLeft, getMyTop and getMyWidth answer in
 * screen px for the layout params.
 */
public class Action {

    private SchemeProductsBean productsBean = new SchemeProductsBean();
    private boolean canVerticalScroll;
    private boolean canHorizontalScroll;
    private int minSpace;
    private boolean rule;
    /**
     * The widest (mm) the element may be drawn; no limit unless a product brings one.
     */
    private int maxWidth = Integer.MAX_VALUE;

    public SchemeProductsBean getProductsBean() {
        return productsBean;
    }

    public void setProductsBean(SchemeProductsBean productsBean) {
        this.productsBean = productsBean;
    }

    /**
     * Sets the product type and builds the product number from it and the sizes.
     */
    public void setParams(String type) {
        productsBean.setProduct_type(type);
        productsBean.setProductBeanParams();
    }

    /**
     * Sets type and height (mm) of the product of a board group; name is the kind the group shows,
     * and the product keeps its own name, by which goods find a rail.
     */
    public void setValue(String type, String name, float heightMm) {
        productsBean.setProduct_type(type);
        productsBean.setS_height_mm(heightMm);
    }

    public boolean isCanVerticalScroll() {
        return canVerticalScroll;
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
    }

    public boolean isCanHorizontalScroll() {
        return canHorizontalScroll;
    }

    public void setCanHorizontalScroll(boolean canHorizontalScroll) {
        this.canHorizontalScroll = canHorizontalScroll;
    }

    public int getMinSpace() {
        return minSpace;
    }

    public void setMinSpace(int minSpace) {
        this.minSpace = minSpace;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public boolean isRule() {
        return rule;
    }

    public void setRule(boolean rule) {
        this.rule = rule;
    }

    public int getMyLeft() {
        return CustomRoomUtil.getScreenPx(productsBean.getM_left_mm());
    }

    public int getMyTop() {
        return CustomRoomUtil.getScreenPx(productsBean.getM_top_mm());
    }

    public void setMyTop(int topMm) {
        productsBean.setM_top_mm(topMm);
    }

    /**
     * The top (mm) of a good standing on a board.
     */
    public void setMyGoodsTop(int topMm) {
        productsBean.setM_top_mm(topMm);
    }

    public int getMyWidth() {
        return CustomRoomUtil.getScreenPx(productsBean.getS_width_mm());
    }

    public void setMyWidth(int widthMm) {
        productsBean.setS_width_mm(widthMm);
    }
}
