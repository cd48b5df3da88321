/*
 * Mutable record for one dragged item: its View, the popup bean it came from, a label, the cabinet
 * joining method, width and height in millimetres, height in pixels, product name and a component
 * index. Most setters return this so calls can be chained.
 */
package cn.tellazo.customroom.ui.custom_room.common;

import android.view.View;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

public class MyLocalState {
    private View  dragView;//控件
    private PopBean popBean;//弹窗bean
    private String label;//标签信息
    private String cabinetStructure; //柜体拼接方式
    /**
     * The millimetre sizes are floats while the pixel height is an int. Nothing here converts
     * between them, so callers must keep the two consistent.
     */
    private float widthMm;
    private float heightMm;
    private int heightPx;
    private String productName; //产品名字
    private int componentIndex;

    /**
     * Both constructors leave every other field at Java defaults, so getters return null or zero
     * until the matching setter runs.
     */
    public MyLocalState(View dragView) {
        this.dragView = dragView;
    }

    public View getView() {
        return dragView;
    }

    public MyLocalState setView(View view) {
        this.dragView = view;
        return this;
    }

    public MyLocalState() {
    }

    public String getCabinetStructure() {
        return cabinetStructure;
    }

    public MyLocalState setCabinetStructure(String cabinetStructure) {
        this.cabinetStructure = cabinetStructure;
        return this;
    }

    public float getWidthMm() {
        return widthMm;
    }

    public MyLocalState setWidthMm(float widthMm) {
        this.widthMm = widthMm;
        return this;
    }

    public float getHeightMm() {
        return heightMm;
    }

    public MyLocalState setHeightMm(float heightMm) {
        this.heightMm = heightMm;
        return this;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public MyLocalState setHeightPx(int heightPx) {
        this.heightPx = heightPx;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public MyLocalState setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public PopBean getPopBean() {
        return popBean;
    }

    public MyLocalState setPopBean(PopBean itemsBean) {
        this.popBean = itemsBean;
        return this;
    }
    public String getLabel() {
        return label;
    }

    public MyLocalState setLabel(String label) {
        this.label = label;
        return this;
    }

    public int getComponentIndex() {
        return componentIndex;
    }

    /**
     * Returns void, unlike the other setters, so it can only come last in a setter chain.
     */
    public void setComponentIndex(int componentIndex) {
        this.componentIndex = componentIndex;
    }
}
